package quarito.jiayin.com.quarito.view.addshop;

import com.basic.framework.base.BaseBarActivity;

public class AddShopActivity extends BaseBarActivity {
}
