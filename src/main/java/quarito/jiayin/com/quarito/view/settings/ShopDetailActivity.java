/*
 * Shows one shop's details. onCreate asks ShopDetilsPresenter for them, and the presenter reads
 * the shop id from the "merId_key" extra and the merchant id from StoreUtil through the getters.
 * The success callback loads the logo and fills ten text fields from the bean, and a failure shows
 * a toast.
 */
package quarito.jiayin.com.quarito.view.settings;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.basic.framework.Util.ToastUtil;
import com.basic.framework.base.BaseBarActivity;
import com.bumptech.glide.Glide;

import quarito.jiayin.com.quarito.R;
import quarito.jiayin.com.quarito.bean.settings.ShopDetilsBean;
import quarito.jiayin.com.quarito.presenter.settings.ShopDetilsPresenter;
import quarito.jiayin.com.quarito.utils.CornersTransform;
import quarito.jiayin.com.quarito.utils.StoreUtil;

/**
 * 门店详情
 */
public class ShopDetailActivity extends BaseBarActivity implements ShopDetilsView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_detail);
        setTitle(getString(R.string.shop_detail_title));
        new ShopDetilsPresenter(this, this).getShopDetilsRequest();
    }

    @Override
    public String getMerid() {
        return getIntent().getStringExtra("merId_key");
    }

    @Override
    public String getMid() {
        return StoreUtil.getMid(this);
    }

    @Override
    public void onShopDetilsSuccess(ShopDetilsBean bean) {
        // Glide loads the logo with 8.0 corner rounding through CornersTransform and shows
        // store_icon until the image arrives.
        Glide.with(this).load(bean.merPicUrl).transform(new CornersTransform(this, 8.0F))
                .placeholder(R.drawable.store_icon).into((ImageView) findViewById(R.id.image_shop_detail_logo));
        // Every field is shown exactly as the bean holds it, with no formatting.
        setText(R.id.tv_shop_detail_name, bean.merName);
        setText(R.id.tv_shop_detail_no, bean.merNo);
        setText(R.id.tv_shop_detail_region, bean.provCity);
        setText(R.id.tv_shop_detail_address, bean.merAddress);
        setText(R.id.tv_shop_detail_type, bean.merBizType);
        setText(R.id.tv_shop_detail_contact, bean.contactPerson);
        setText(R.id.tv_shop_detail_phone, bean.contactPhone);
        setText(R.id.tv_shop_detail_account_name, bean.actName);
        setText(R.id.tv_shop_detail_bank, bean.actBankName);
        setText(R.id.tv_shop_detail_account_no, bean.actBankNo);
    }

    @Override
    public void onShopDetilsFailure(String msg) {
        ToastUtil.show(msg);
    }

    /**
     * Looks the view up on every call and casts it to TextView, so each id used here must be a
     * TextView in this layout.
     */
    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }
}
