package quarito.jiayin.com.quarito.view.login;

import com.basic.framework.base.BaseBarActivity;

public class RegisterActivity extends BaseBarActivity {
}
