/*
 * Robolectric tests of registration and password reset, both reached from the login screen, and of
 * the code button's countdown. sendCode types a phone, presses the code button and waits until the
 * backend holds a code for that phone and SMS type; fill then enters that code and the two
 * passwords. submit clears earlier toasts, clicks, and returns the next toast. SMS type "1" is
 * used for registering and "2" for resetting. A successful flow builds the result screen from its
 * Intent, clicks its button, and logs in with the new password.
 */
package quarito.jiayin.com.quarito.view.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import quarito.jiayin.com.quarito.AppTest;
import quarito.jiayin.com.quarito.R;
import quarito.jiayin.com.quarito.utils.StoreUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RegisterAndForgetPasswordTest extends AppTest {

    /**
     * This phone differs from OWNER_PHONE, which the code button refuses as already registered, so
     * it can be registered from the start.
     */
    private static final String NEW_PHONE = "13900000009";

    @Test
    public void registerFromLoginScreenThenLogIn() {
        RegisterActivity register = open(R.id.tv_login_register, RegisterActivity.class);
        String code = sendCode(register, NEW_PHONE, "1");
        fill(register, code, "abc123", "abc123");
        // The agreement box is toggled by a click rather than set, so a second click would clear
        // it; each register test clicks it at most once.
        register.<TextView>findViewById(R.id.cb_register_agree).performClick();
        register.findViewById(R.id.btn_register).performClick();
        Intent result = assertStarted(RegisterResultActivity.class);
        assertTrue(register.isFinishing());

        Activity done = Robolectric.buildActivity(RegisterResultActivity.class, result).setup().get();
        done.findViewById(R.id.btn_login_result).performClick();
        assertTrue(done.isFinishing());
        loginAs(NEW_PHONE, "abc123");
    }

    @Test
    public void registerShowsServerMessageForMissingAgreementWrongCodeAndDifferentPasswords() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        String code = sendCode(register, NEW_PHONE, "1");
        fill(register, code, "abc123", "abc123");
        // The first submit has no agreement. The second uses a code that can never equal the sent
        // one: 222222 if the sent code is 111111, otherwise 111111.
        assertEquals("请阅读并同意用户协议", submit(register, R.id.btn_register));

        register.<TextView>findViewById(R.id.cb_register_agree).performClick();
        fill(register, code.equals("111111") ? "222222" : "111111", "abc123", "abc123");
        assertEquals("验证码错误", submit(register, R.id.btn_register));

        fill(register, code, "abc123", "abc124");
        assertEquals("两次密码不一致", submit(register, R.id.btn_register));
        // This register screen was built directly rather than through a start, so a null next
        // start means none of the three submits launched any activity.
        assertFalse(register.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void codeButtonCountsDownAndCanBePressedAgainAfterFailureOrTheEnd() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        TextView getCode = register.findViewById(R.id.tv_login_get_code);
        type(register, R.id.et_login_phone, OWNER_PHONE);
        getCode.performClick();
        // A refused request puts the button back at once to its resend text and leaves it
        // clickable, so the next sendCode on the same screen can press it again.
        assertEquals("该手机号已注册", awaitToast());
        assertEquals("重新发送", getCode.getText().toString());
        assertTrue(getCode.isClickable());

        sendCode(register, NEW_PHONE, "1");
        assertTrue(getCode.getText().toString().startsWith("发送中("));
        assertFalse(getCode.isClickable());
        // Idling the main looper for 61 seconds is expected to run the countdown to its end, after
        // which the button shows the resend text and can be clicked again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新发送", getCode.getText().toString());
        assertTrue(getCode.isClickable());
    }

    @Test
    public void resetPasswordFromLoginScreenThenOnlyTheNewOneLogsIn() {
        ForgetPasswordActivity forget = open(R.id.tv_login_forget_password, ForgetPasswordActivity.class);
        String code = sendCode(forget, OWNER_PHONE, "2");
        fill(forget, code, "abc123", "abc123");
        forget.findViewById(R.id.btn_forget_password).performClick();
        Intent result = assertStarted(ChangePasswordResultActivity.class);
        assertTrue(forget.isFinishing());

        Activity done = Robolectric.buildActivity(ChangePasswordResultActivity.class, result).setup().get();
        done.findViewById(R.id.btn_login_result).performClick();
        assertTrue(done.isFinishing());
        // The result button is expected to start the login screen. Building that screen from the
        // started Intent lets the test check that the old PASSWORD is refused before the new one
        // logs in.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, assertStarted(LoginActivity.class)).setup().get();
        type(login, R.id.et_login_account, OWNER_PHONE);
        type(login, R.id.et_login_password, PASSWORD);
        assertEquals("密码错误", submit(login, R.id.btn_login));
        loginAs(OWNER_PHONE, "abc123");
    }

    /** Where changing the password in the settings ends: the logged-in user logs in again. */
    @Test
    public void changePasswordResultLogsOutALoggedInUser() {
        loginAs(OWNER_PHONE, PASSWORD);
        // Built with no Intent and after a real login, this stands for arriving from the settings'
        // password change rather than from the reset screen.
        Activity done = Robolectric.buildActivity(ChangePasswordResultActivity.class).setup().get();
        done.findViewById(R.id.btn_login_result).performClick();
        assertFalse(StoreUtil.isLogin(done));
        assertTrue(done.isFinishing());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, assertStarted(LoginActivity.class)).setup().get();
        assertFalse(login.isFinishing());
    }

    /** Opens a screen through its link on the login screen. */
    private static <T extends Activity> T open(int link, Class<T> screen) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(link).performClick();
        return Robolectric.buildActivity(screen, assertStarted(screen)).setup().get();
    }

    /** Asks for a code for the phone and gives the code the backend sent. */
    private static String sendCode(Activity screen, String phone, String smsType) {
        type(screen, R.id.et_login_phone, phone);
        screen.findViewById(R.id.tv_login_get_code).performClick();
        // Polls until the backend records a code, then reads it a second time to return it.
        waitFor(() -> backend().lastSmsCode(phone, smsType) != null);
        return backend().lastSmsCode(phone, smsType);
    }

    /**
     * The register and reset screens share these field ids, so one helper fills both.
     */
    private static void fill(Activity screen, String code, String password, String surePassword) {
        type(screen, R.id.et_login_code, code);
        type(screen, R.id.et_login_new_password, password);
        type(screen, R.id.et_login_sure_password, surePassword);
    }

    private static String submit(Activity screen, int button) {
        // Clearing shown toasts first makes sure the toast read after the click came from this
        // click, not from an earlier submit or code request.
        ShadowToast.reset();
        screen.findViewById(button).performClick();
        return awaitToast();
    }

    private static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }
}
