package quarito.jiayin.com.quarito.view.salesdetail;

import com.basic.framework.base.BaseBarActivity;

public class SalesDetailPageActivity extends BaseBarActivity {
}
