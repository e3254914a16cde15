/*
 * Shows one order's details. onCreate asks TransactionDetailPresenter for the transaction, and the
 * presenter gets the order number from the intent through getOrderNum. The success callback fills
 * the icon and text fields of the layout from the result, while a failure or a missing result ends
 * in a toast.
 */
package quarito.jiayin.com.quarito.view.salesdetail;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.basic.framework.Util.ToastUtil;
import com.basic.framework.base.BaseBarActivity;

import quarito.jiayin.com.quarito.R;
import quarito.jiayin.com.quarito.bean.sales.TransactionItemDetailBean;
import quarito.jiayin.com.quarito.presenter.sales.TransactionDetailPresenter;

/**
 * 订单详情
 */
public class SalesDetailPageActivity extends BaseBarActivity implements ITransactionDetailView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_detail_page);
        setTitle(getString(R.string.sales_detail_page_title));
        new TransactionDetailPresenter(this, this).getTransactionDetail();
    }

    @Override
    public String getOrderNum() {
        // Returns null when the intent lacks the "key_transaction_detail_order_number" extra.
        return getIntent().getStringExtra("key_transaction_detail_order_number");
    }

    /**
     * When a result exists, payType "1" picks the WeChat icon and any other value, null included,
     * picks the Alipay icon; the four money fields get a "¥ " prefix and the rest are shown as
     * received.
     */
    @Override
    public void onGetTransactionDetailSuccess(TransactionItemDetailBean responseBean) {
        // 整个返回体都会到这里，code 不是 200 时没有 result，显示服务端的提示
        TransactionItemDetailBean.ResultBean order = responseBean.result;
        if (order == null) {
            ToastUtil.show(responseBean.message);
            return;
        }
        ((ImageView) findViewById(R.id.sales_detail_page_icon)).setImageResource("1".equals(order.payType) ? R.drawable.icon_wechat : R.drawable.icon_alipay);
        setText(R.id.sales_detail_page_amount, "¥ " + order.realAmount);
        setText(R.id.sales_detail_page_pay_type, order.payTypeName);
        setText(R.id.sales_detail_page_status, order.orderStatus);
        setText(R.id.sales_detail_page_order_amount, "¥ " + order.orderAmount);
        setText(R.id.sales_detail_page_discount, "¥ " + order.discountAmount);
        setText(R.id.sales_detail_page_poundage, "¥ " + order.poundage);
        setText(R.id.sales_detail_page_time, order.finishTime);
        setText(R.id.sales_detail_page_order_id, order.orderId);
        setText(R.id.sales_detail_page_shop, order.merName);
    }

    /**
     * Looks the view up on every call and casts it to TextView, so each id passed here must belong
     * to a TextView in this layout.
     */
    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    @Override
    public void onGetTransactionDetailFailed(String msg) {
        ToastUtil.show(msg);
    }
}
