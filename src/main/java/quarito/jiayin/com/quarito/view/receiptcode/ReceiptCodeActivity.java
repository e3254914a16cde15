package quarito.jiayin.com.quarito.view.receiptcode;

import com.basic.framework.base.BaseBarActivity;

public class ReceiptCodeActivity extends BaseBarActivity {
}
