/*
 * The shared ShopAllTextDataBean is the state carried from step to step: each new fragment
 * receives the activity's current reference, and setShopAllDataTextBean can swap it before the
 * next step is shown. The back key goes to whichever fragment last registered through
 * setOnkeyDownCallBack, with default handling when none did. isPublic reaches the settlement
 * fragment as an instance field but the examine fragment as a static one.
 */
package quarito.jiayin.com.quarito.view.addshop;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.basic.framework.Util.TextUtil;
import com.basic.framework.base.BaseBarActivity;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;

import quarito.jiayin.com.quarito.R;
import quarito.jiayin.com.quarito.bean.addshop.MerchantInfoNotifyBean;
import quarito.jiayin.com.quarito.bean.addshop.ShopAllTextDataBean;
import quarito.jiayin.com.quarito.model.router.RouterManager;

/**
 * 添加门店：基本信息、结算信息、审核信息三步。
 * ADD_SHOP_KEY 区分入口（"register" 门店列表添加，"SHOPCHECK_FAILE_KEY" 修改审核未通过的门店），
 * 修改时带上门店资料（ADD_SHOP_OBJECT_DATA_KEY）和未通过的项（ADD_SHOP_OBJECT_DATA_ERROR_TIPS_KEY），均为JSON。
 * 每一步显示时都新建页面，页面从 shopAllDataTextBean 恢复已保存的内容。
 */
public class AddShopActivity extends BaseBarActivity {

    /**
     * 返回键交给当前页面处理
     */
    public interface OnkeyDownCallBack {
        void onkeyDownCallBack();
    }

    /**
     * 结算信息页返回第一步时置为true
     */
    public boolean isBackFirstPage;
    /**
     * Holds one callback; a later registration replaces the earlier one, and it stays set after
     * its fragment is replaced unless set to null.
     */
    private OnkeyDownCallBack onkeyDownCallBack;
    /**
     * Never null after onCreate: parsed from the intent JSON when present, otherwise a new empty
     * bean.
     */
    private ShopAllTextDataBean shopAllDataTextBean;
    /**
     * Stays null when no error-tips JSON was passed, so fragments on the plain add path receive
     * null.
     */
    private MerchantInfoNotifyBean merchantInfoNotifyBean;
    private String addShopMark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addshop);
        addShopMark = getIntent().getStringExtra("ADD_SHOP_KEY");
        String shopData = getIntent().getStringExtra("ADD_SHOP_OBJECT_DATA_KEY");
        String errorTips = getIntent().getStringExtra("ADD_SHOP_OBJECT_DATA_ERROR_TIPS_KEY");
        Gson gson = new Gson();
        if (!TextUtil.isNull(shopData)) {
            // Gson can yield null, e.g. for the JSON text "null"; the next check turns that into
            // an empty bean.
            shopAllDataTextBean = NBSGsonInstrumentation.fromJson(gson, shopData, ShopAllTextDataBean.class);
        }
        if (shopAllDataTextBean == null) {
            shopAllDataTextBean = new ShopAllTextDataBean();
        }
        // The merId_key extra is used only when the parsed data has no merId, so an id inside the
        // JSON wins.
        if (TextUtil.isNull(shopAllDataTextBean.merId)) {
            shopAllDataTextBean.merId = getIntent().getStringExtra("merId_key");
        }
        if (!TextUtil.isNull(errorTips)) {
            merchantInfoNotifyBean = NBSGsonInstrumentation.fromJson(gson, errorTips, MerchantInfoNotifyBean.class);
        }
        // Always opens at step one, whatever the entry point.
        displayBaseInfoFragmentPage();
    }

    public void setOnkeyDownCallBack(OnkeyDownCallBack onkeyDownCallBack) {
        this.onkeyDownCallBack = onkeyDownCallBack;
    }

    public void setShopAllDataTextBean(ShopAllTextDataBean shopAllDataTextBean) {
        this.shopAllDataTextBean = shopAllDataTextBean;
    }

    public void displayBaseInfoFragmentPage() {
        AddShopBaseInfoFragment fragment = new AddShopBaseInfoFragment();
        // Passes the same object, not a copy, so every step works on one instance until
        // setShopAllDataTextBean replaces it.
        fragment.shopAllDataTextBean = shopAllDataTextBean;
        fragment.merchantInfoNotifyBean = merchantInfoNotifyBean;
        fragment.addShopMark = addShopMark;
        showPage(fragment);
    }

    public void displaySettlementInfoFragmentPage(boolean isPublic) {
        AddShopSettlementInfoFragment fragment = new AddShopSettlementInfoFragment();
        fragment.shopAllDataTextBean = shopAllDataTextBean;
        fragment.merchantInfoNotifyBean = merchantInfoNotifyBean;
        fragment.isPublic = isPublic;
        showPage(fragment);
    }

    public void displayExamineInfoFragmentPage(boolean isPublic) {
        AddShopExamineInfoFragment fragment = new AddShopExamineInfoFragment();
        fragment.shopAllDataTextBean = shopAllDataTextBean;
        fragment.merchantInfoNotifyBean = merchantInfoNotifyBean;
        fragment.addShopMark = addShopMark;
        // A static field on the class, so the value is shared by every instance and remains set
        // after this fragment is replaced.
        AddShopExamineInfoFragment.isPublic = isPublic;
        showPage(fragment);
    }

    private void showPage(Fragment fragment) {
        // replace removes the previous step's fragment, and nothing goes onto the back stack, so
        // the back key never pops steps. commitAllowingStateLoss lets the switch happen after
        // state is saved, but it is then lost if the activity is restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.addshop_container, fragment).commitAllowingStateLoss();
    }

    /**
     * 放弃添加，回到首页
     */
    public void jumpToMian() {
        // Finishing after the jump takes this activity out of the task.
        RouterManager.jumpToMainActivity();
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key, and only with a callback set; returning true skips the default
        // handling. Every other case falls through to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && onkeyDownCallBack != null) {
            onkeyDownCallBack.onkeyDownCallBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
