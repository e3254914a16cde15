package quarito.jiayin.com.quarito.view.settings;

import com.basic.framework.base.BaseBarActivity;

public class FunctionInfoActivity extends BaseBarActivity {
}
