package quarito.jiayin.com.quarito.view.cashiers;

import com.basic.framework.base.BaseBarActivity;

public class CashiersListActivity extends BaseBarActivity {
}
