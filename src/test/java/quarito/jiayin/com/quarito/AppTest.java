package quarito.jiayin.com.quarito;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.basic.framework.http.OKHttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.TestBackend;
import okhttp3.Dispatcher;
import quarito.jiayin.com.quarito.utils.ShopListManager;
import quarito.jiayin.com.quarito.utils.StoreUtil;
import quarito.jiayin.com.quarito.view.login.LoginActivity;
import quarito.jiayin.com.quarito.view.main.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Tests run the app in Robolectric against the backend stand-in, whose state starts afresh from
 * its data file for each test.
 */
@RunWith(AppTestRunner.class)
public abstract class AppTest {

    protected static final String OWNER_PHONE = "13800000001";
    protected static final String PASSWORD = "123456";

    /** The server's state and the app's in-memory shop list (a static that outlives each test's app). */
    @Before
    public void resetBackend() throws IOException {
        backend().reset();
        ShopListManager.getInstance().clearAll();
    }

    /**
     * ARouter keeps its Application in static state, which the next test's Application must
     * replace: its destroy (debug mode only) lets the next start initialise it again.
     */
    @After
    public void releaseRouter() {
        awaitRequests();
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    protected static BackendServer backend() {
        return TestBackend.get();
    }

    /** Logs in through the login screen, as a user does, and leaves the main screen started. */
    protected static void loginAs(String account, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_account)).setText(account);
        ((EditText) login.findViewById(R.id.et_login_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        waitFor(() -> StoreUtil.isLogin(RuntimeEnvironment.getApplication()));
        assertStarted(MainActivity.class);
    }

    /** Logs in and opens the main screen, whose main page then loads the user's shop list. */
    protected static MainActivity startMain(String account, String password) {
        loginAs(account, password);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** As startMain, for a user with a shop: waits until the main page has the shop list. */
    protected static MainActivity startMainWithShop(String account, String password) {
        MainActivity main = startMain(account, password);
        waitFor(() -> StoreUtil.getShopListSize() > 0);
        return main;
    }

    /** Waits until every request is answered and its answer handled. */
    protected static void awaitRequests() {
        Dispatcher dispatcher = OKHttpUtils.getOkHttpClient().dispatcher();
        waitFor(() -> dispatcher.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /**
     * Runs the main looper until the condition holds: requests and ARouter's navigation finish on
     * other threads.
     */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the next Activity that the app starts. */
    protected static Intent nextStartedActivity() {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    protected static Intent assertStarted(Class<? extends Activity> activity) {
        Intent intent = nextStartedActivity();
        assertEquals(activity.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Waits for a toast and gives its text. */
    protected static String awaitToast() {
        waitFor(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }
}
