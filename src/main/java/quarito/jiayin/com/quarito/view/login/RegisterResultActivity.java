package quarito.jiayin.com.quarito.view.login;

import com.basic.framework.base.BaseBarActivity;

public class RegisterResultActivity extends BaseBarActivity {
}
