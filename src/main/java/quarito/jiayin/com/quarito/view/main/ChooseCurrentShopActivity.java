package quarito.jiayin.com.quarito.view.main;

import com.basic.framework.base.BaseBarActivity;

public class ChooseCurrentShopActivity extends BaseBarActivity {
}
