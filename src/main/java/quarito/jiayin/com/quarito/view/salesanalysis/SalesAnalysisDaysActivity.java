package quarito.jiayin.com.quarito.view.salesanalysis;

import com.basic.framework.base.BaseBarActivity;

public class SalesAnalysisDaysActivity extends BaseBarActivity {
}
