/*
 * Shows the merchant's receipt QR code, shop name, logo and contact phone for the store marked
 * current in the locally stored shop list JSON. init creates the presenter and parses that list.
 * The current store's merId feeds refreshReceiptCode, which asks the presenter for an image URL
 * and loads it with Glide. Pull-to-refresh re-runs refreshReceiptCode with the cached merId.
 * parseShopListJSON writes to views that initView looks up, so those fields must be set before
 * init runs.
 */
package quarito.jiayin.com.quarito.view.receiptcode;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.basic.framework.Util.TextUtil;
import com.basic.framework.base.BaseFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.networkbench.agent.impl.NBSAppAgent;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import quarito.jiayin.com.quarito.R;
import quarito.jiayin.com.quarito.presenter.main.StoreQRCodeInfoPresenter;
import quarito.jiayin.com.quarito.specter.SpecterManager;
import quarito.jiayin.com.quarito.utils.StoreUtil;
import quarito.jiayin.com.quarito.widget.VerticalSwipeRefreshLayout;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class ReceiptCodeMineFragment extends BaseFragment {

    private VerticalSwipeRefreshLayout layout_my_receipt_code;

    private ImageView receipt_code_qr_code;
    private TextView receipt_code_shop_name, receipt_code_phone_number;
    private ImageView receipt_code_shop_icon;
    /**
     * Raw shop list JSON read from StoreUtil in init and passed straight to parseShopListJSON.
     */
    private String shopListStr;
    private String contactPhone;
    /**
     * Label prefix read once in initView and joined in front of the contact phone number.
     */
    private String phoneStr;
    private String merName;
    private String logoUrl;
    /**
     * Empty or null until parsing finds an entry marked current. Both the first load and every
     * pull-to-refresh reuse it.
     */
    private String merId;
    /**
     * Created in init. refreshReceiptCode calls it whenever merId is non-empty, so it must exist
     * before any such refresh.
     */
    private StoreQRCodeInfoPresenter storeQRCodeInfoPresenter;


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        phoneStr = getString(R.string.receipt_code_phone);
        receipt_code_qr_code = (ImageView) view.findViewById(R.id.receipt_code_qr_code);
        layout_my_receipt_code = (VerticalSwipeRefreshLayout) view.findViewById(R.id.layout_my_receipt_code);
        // Refresh reloads the code for the cached merId. If merId is still empty, the spinner is
        // simply stopped.
        layout_my_receipt_code.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                refreshReceiptCode(merId);
            }
        });
        receipt_code_phone_number = (TextView) view.findViewById(R.id.receipt_code_phone_number);
        receipt_code_shop_name = (TextView) view.findViewById(R.id.receipt_code_shop_name);
        receipt_code_shop_icon = (ImageView) view.findViewById(R.id.receipt_code_shop_icon);
        // The same entry event is sent to both analytics channels each time the view is set up.
        SpecterManager.getInstance().doEvent("enterreceiptcode");
        NBSAppAgent.onEvent("enterreceiptcode");

    }

    @Override
    protected void init() {
        setTitle(getString(R.string.receipt_code_mine));
        storeQRCodeInfoPresenter = new StoreQRCodeInfoPresenter(this);
        shopListStr = StoreUtil.getShopListJSON();
        parseShopListJSON(shopListStr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_receipt_code_mine;
    }

    @Override
    protected void lazyLoad() {

    }

    private void parseShopListJSON(String shopListStr) {
        try {
            // A string that is not valid JSON throws JSONException, which is caught at the end of
            // this method.
            JSONObject jsonObject = NBSJSONObjectInstrumentation.init(shopListStr);
            // A missing code defaults to -1, so only a response whose code is exactly 200 is read.
            int code = jsonObject.optInt("code", -1);
            if (code == 200) {
                JSONArray jsonArray = jsonObject.optJSONArray("result");
                if (jsonArray != null) {
                    int length = jsonArray.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject item = jsonArray.getJSONObject(i);
                        // optString turns a JSON boolean true into "true" as well, so either form
                        // marks the current store.
                        String selected = item.optString("isCurrent", "");
                        // The loop does not stop at the first match. If two entries are marked
                        // current, both are applied in order and the later one's merId, name, logo
                        // and phone are what remain.
                        if ("true".equals(selected)) {
                            merId = item.optString("merId", "");
                            // The QR code load starts before the name and logo are filled. It uses
                            // the merId just stored, which is also what later refreshes use.
                            refreshReceiptCode(merId);
                            merName = item.optString("merName", "");
                            receipt_code_shop_name.setText(merName);
                            logoUrl = item.optString("logoUrl", "");
                            // An empty logo URL leaves the icon as the layout set it. Otherwise
                            // Glide shows store_icon while loading and on failure.
                            if (!TextUtils.isEmpty(logoUrl)) {
                                try {
                                    Glide.with(getActivity())
                                            .load(logoUrl)
                                            .placeholder(R.drawable.store_icon)
                                            .error(R.drawable.store_icon)
                                            .into(receipt_code_shop_icon);
                                } catch (Exception e) {
                                    // An exception while starting the logo load is logged and
                                    // skipped, so the phone field below is still filled.
                                    e.printStackTrace();
                                }
                            }
                            contactPhone = item.optString("contactPhone", "");
                            // When TextUtil.isNull reports the phone as null, the phone view keeps
                            // its layout text instead of showing the bare label.
                            if (!TextUtil.isNull(contactPhone)) {
                                receipt_code_phone_number.setText(phoneStr + contactPhone);
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            // A parse error stops at the entry where it occurs. Fields already set from earlier
            // entries stay as they are.
            e.printStackTrace();
        }
    }

    /**
     * The pull-to-refresh spinner is stopped whether the merid is empty, or the image loads, fails,
     * has no view, or has an empty URL.
     */
    private void refreshReceiptCode(String merid) {
        // All three branches end in stopRefreshingLayout: an empty merid, a missing view or URL,
        // and, through the Glide target callbacks, success or failure.
        if (!TextUtils.isEmpty(merid)) {
            String receiptCodeUrl = storeQRCodeInfoPresenter.getReceiptCodeUrl(merid);
            if (receipt_code_qr_code != null && !TextUtils.isEmpty(receiptCodeUrl)) {
                // A subclassed image view target is used so the refresh spinner can be stopped
                // when loading ends. The super calls keep Glide's normal drawing of the loaded or
                // error image.
                Glide.with(this).load(Uri.parse(receiptCodeUrl)).into(new GlideDrawableImageViewTarget(receipt_code_qr_code) {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                        super.onResourceReady(resource, animation);
                        stopRefreshingLayout();
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        stopRefreshingLayout();
                    }
                });
            } else {
                stopRefreshingLayout();
            }
        } else {
            stopRefreshingLayout();
        }
    }

    private void stopRefreshingLayout(){
        // Guarded because this can run from parsing or a Glide callback before or after the
        // refresh layout field is set.
        if (layout_my_receipt_code!=null) {
            layout_my_receipt_code.setRefreshing(false);
        }
    }
}
