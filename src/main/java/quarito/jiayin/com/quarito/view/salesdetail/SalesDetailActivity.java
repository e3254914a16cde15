package quarito.jiayin.com.quarito.view.salesdetail;

import com.basic.framework.base.BaseBarActivity;

public class SalesDetailActivity extends BaseBarActivity {

    public static final String KEY_TARGET_DATE_FROM_SALES_ANALYSIS_PAGE = "key_target_date_from_sales_analysis_page";
}
