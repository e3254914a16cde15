/*
 * Shows a shop's review result, chosen by the "ADD_SHOP_KEY" intent extra. The failed status shows
 * red failure text, loads the review notice and reveals a modify button, while any other value
 * only shows the in-review description. The modify button queries the shop's full data; on success
 * that data and the stored notice are serialized to JSON and passed to the add-shop screen in
 * "SHOPCHECK_FAILE_KEY" mode. Both presenters get the shop id from "merId_key" and the merchant id
 * from StoreUtil through the view getters.
 */
package quarito.jiayin.com.quarito.view.settings;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.basic.framework.Util.ToastUtil;
import com.basic.framework.base.BaseBarActivity;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;

import quarito.jiayin.com.quarito.R;
import quarito.jiayin.com.quarito.bean.addshop.MerchantInfoNotifyBean;
import quarito.jiayin.com.quarito.bean.addshop.ShopAllDataBean;
import quarito.jiayin.com.quarito.model.router.RouterManager;
import quarito.jiayin.com.quarito.presenter.addshop.MerchantInfoNotifyPresenter;
import quarito.jiayin.com.quarito.presenter.addshop.QueryShopInfoPresenter;
import quarito.jiayin.com.quarito.utils.StoreUtil;
import quarito.jiayin.com.quarito.view.addshop.MerchantInfoNotifyView;
import quarito.jiayin.com.quarito.view.addshop.QueryShopInfoView;

/**
 * 门店审核结果：审核中，或审核失败时显示原因并可修改资料（重新打开添加门店）
 */
public class ShopCheckResultAc extends BaseBarActivity implements MerchantInfoNotifyView, QueryShopInfoView {

    /**
     * Holds the last notice received; it stays null until getMerchantInfoNotifySuccess runs, and
     * it is what queryShopInfoSucess sends on to the add-shop screen.
     */
    private MerchantInfoNotifyBean merchantInfoNotifyBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_check_result);
        setTitle(getString(R.string.shop_check_result_title));
        if (StoreUtil.ADD_SHOP_STATUS_FAILED.equals(getIntent().getStringExtra("ADD_SHOP_KEY"))) {
            TextView result = (TextView) findViewById(R.id.tv_shop_check_result);
            result.setText(R.string.add_shop_state_no_run);
            result.setTextColor(ContextCompat.getColor(this, R.color.red));
            // Created only in the failed branch; the click listener captures it as a final local.
            final QueryShopInfoPresenter queryShopInfoPresenter = new QueryShopInfoPresenter(this, this);
            View modify = findViewById(R.id.btn_shop_check_modify);
            modify.setVisibility(View.VISIBLE);
            modify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    queryShopInfoPresenter.queryShopInfo();
                }
            });
            // The notice request is sent on creation, independently of any tap on the modify
            // button.
            new MerchantInfoNotifyPresenter(this, this).getMerchantInfoNotify();
        } else {
            ((TextView) findViewById(R.id.tv_shop_check_desc)).setText(R.string.shop_check_result_ing_desc);
        }
    }

    @Override
    public void getMerchantInfoNotifySuccess(MerchantInfoNotifyBean merchantInfoNotifyBean) {
        this.merchantInfoNotifyBean = merchantInfoNotifyBean;
        ((TextView) findViewById(R.id.tv_shop_check_desc)).setText(merchantInfoNotifyBean.notifyDesc);
    }

    @Override
    public void getMerchantInfoNotifyFaile(String faileMsg) {
        ToastUtil.show(faileMsg);
    }

    @Override
    public void queryShopInfoSucess(ShopAllDataBean shopAllDataBean) {
        Gson gson = new Gson();
        // The shop id from the intent goes along with both JSON strings; serialization goes
        // through NBSGsonInstrumentation.toJson rather than calling gson.toJson directly.
        RouterManager.jumpToAddShopActivity("SHOPCHECK_FAILE_KEY", getMerId(),
                NBSGsonInstrumentation.toJson(gson, shopAllDataBean), NBSGsonInstrumentation.toJson(gson, merchantInfoNotifyBean));
    }

    @Override
    public void queryShopInfoFaile(String faileMsg) {
        ToastUtil.show(faileMsg);
    }

    @Override
    public String getMerId() {
        return getIntent().getStringExtra("merId_key");
    }

    @Override
    public String getMid() {
        return StoreUtil.getMid(this);
    }
}
