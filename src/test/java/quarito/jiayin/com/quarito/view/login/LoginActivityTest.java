/*
 * Robolectric tests of the login screen against the test backend. The right password stores a
 * UserBean of type "0" for the owner. A wrong password leaves the screen open, shows the server's
 * message and saves nothing. An already saved user makes the screen start the main screen and
 * finish during setup.
 */
package quarito.jiayin.com.quarito.view.login;

import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import quarito.jiayin.com.quarito.AppTest;
import quarito.jiayin.com.quarito.R;
import quarito.jiayin.com.quarito.bean.login.UserBean;
import quarito.jiayin.com.quarito.utils.StoreUtil;
import quarito.jiayin.com.quarito.view.main.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LoginActivityTest extends AppTest {

    @Test
    public void rightPasswordSavesUserAndOpensMainScreen() {
        loginAs(OWNER_PHONE, PASSWORD);
        UserBean user = StoreUtil.getSaveUserBean(RuntimeEnvironment.getApplication());
        assertEquals(OWNER_PHONE, user.phone);
        assertEquals("0", user.userType);
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_account)).setText(OWNER_PHONE);
        ((EditText) login.findViewById(R.id.et_login_password)).setText("wrong-password");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("密码错误", awaitToast());
        // Both checks are needed: isLogin shows no user was stored, and isFinishing shows the
        // screen stayed open.
        assertFalse(StoreUtil.isLogin(login));
        assertFalse(login.isFinishing());
    }

    @Test
    public void savedUserGoesStraightToMainScreen() {
        // Only mid and userType are set before the screen is built. The start of the main screen
        // is then read right after setup, without any click.
        UserBean user = new UserBean();
        user.mid = "U1001";
        user.userType = "0";
        StoreUtil.saveUserBean(RuntimeEnvironment.getApplication(), user);
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        assertStarted(MainActivity.class);
        assertTrue(controller.get().isFinishing());
    }
}
