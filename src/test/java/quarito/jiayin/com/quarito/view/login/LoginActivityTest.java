package quarito.jiayin.com.quarito.view.login;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import quarito.jiayin.com.quarito.AppTest;
import quarito.jiayin.com.quarito.bean.login.UserBean;
import quarito.jiayin.com.quarito.utils.StoreUtil;
import quarito.jiayin.com.quarito.view.main.MainActivity;

import static org.junit.Assert.assertTrue;

public class LoginActivityTest extends AppTest {

    @Test
    public void savedUserGoesStraightToMainScreen() {
        UserBean user = new UserBean();
        user.mid = "1";
        user.userType = "0";
        StoreUtil.saveUserBean(RuntimeEnvironment.getApplication(), user);
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        assertStarted(MainActivity.class);
        assertTrue(controller.get().isFinishing());
    }
}
