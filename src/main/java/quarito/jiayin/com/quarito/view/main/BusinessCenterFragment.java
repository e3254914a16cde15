/*
 * Builds the account center page. It has a title bar with a settings button, entry rows that route
 * to shop, cashier, receipt code, the service phone and two web pages, and a notification switch.
 * Rows that depend on a shop check the stored state in StoreUtil before routing and show a warning
 * toast otherwise. onStart paints the notification icon from the stored flag, and onResume rereads
 * the saved user each time the page comes back, so the cashier row and the name line follow the
 * current user type. Each click handler is wrapped in tracing enter and exit calls.
 */
package quarito.jiayin.com.quarito.view.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.basic.framework.Util.TextUtil;
import com.basic.framework.Util.ToastUtil;
import com.basic.framework.base.BaseFragment;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import quarito.jiayin.com.quarito.R;
import quarito.jiayin.com.quarito.application.QuariToApplication;
import quarito.jiayin.com.quarito.bean.login.UserBean;
import quarito.jiayin.com.quarito.model.router.RouterManager;
import quarito.jiayin.com.quarito.utils.StoreUtil;
import quarito.jiayin.com.quarito.widget.dialog.CommonDialog;

public class BusinessCenterFragment extends BaseFragment {
    private View topRightLayout;
    private RelativeLayout layout_business_center_shop;
    private RelativeLayout layout_business_center_cashier;
    private RelativeLayout layout_business_center_service;
    private RelativeLayout layout_business_center_receipt_code;
    private RelativeLayout layout_business_center_receipt_finance;
    private RelativeLayout layout_business_center_loans;
    private TextView business_center_name;
    private ImageView settingView;
    /**
     * Built on first use in showPhoneDlg and kept for later taps.
     */
    private CommonDialog phoneDlg;
    private View divider_business_center_cashier;
    private RelativeLayout layout_business_center_voice;
    private ImageView notification_status;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setTitle(getString(R.string.main_tag_mine_page));
        hideBackBtn();
        // The settings button sits in a separately inflated layout that is handed to the base view
        // as the title bar's right-hand view.
        topRightLayout = LayoutInflater.from(getContext()).inflate(R.layout.titlerbar_business_center_right_top, null);
        settingView = (ImageView) topRightLayout.findViewById(R.id.titlebar_business_center_setting);
        settingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                RouterManager.jumpToSettingsActivity();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        getBaseView().setRightView(topRightLayout);
        layout_business_center_shop = (RelativeLayout) view.findViewById(R.id.layout_business_center_shop);
        layout_business_center_cashier = (RelativeLayout) view.findViewById(R.id.layout_business_center_cashier);
        layout_business_center_service = (RelativeLayout) view.findViewById(R.id.layout_business_center_service);
        layout_business_center_receipt_code = (RelativeLayout) view.findViewById(R.id.layout_business_center_receipt_code);
        layout_business_center_receipt_finance = (RelativeLayout) view.findViewById(R.id.layout_business_center_receipt_finance);
        layout_business_center_loans = (RelativeLayout) view.findViewById(R.id.layout_business_center_loans);
        divider_business_center_cashier = view.findViewById(R.id.divider_business_center_cashier);
        layout_business_center_voice = (RelativeLayout) view.findViewById(R.id.layout_business_center_voice);
        notification_status = (ImageView) view.findViewById(R.id.notification_status);
        layout_business_center_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Order matters here. A business account goes to the shop list even if it also has
                // a shop. Otherwise a single shop opens its detail by the stored merchant id. With
                // neither, a toast warns.
                if (StoreUtil.isBusiness()) {
                    RouterManager.jumpToShopListActivity();
                } else if (StoreUtil.isHaveShop()) {
                    RouterManager.jumpToShopDetailActivity(StoreUtil.getStoreMerID());
                } else {
                    ToastUtil.show(getString(R.string.notification_no_shop_warning));
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        layout_business_center_cashier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                String merId = StoreUtil.getStoreMerID();
                // Needs both a non-empty stored merchant id and the has-shop flag. The early
                // return must close the tracing call itself, because the exit call at the end is
                // skipped.
                if (TextUtils.isEmpty(merId) || !StoreUtil.isHaveShop()) {
                    ToastUtil.show(getString(R.string.notification_no_shop_warning));
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                RouterManager.jumpToCashierListPage();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        layout_business_center_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                showPhoneDlg();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        layout_business_center_receipt_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                String merId = StoreUtil.getStoreMerID();
                // Same gate as the cashier row, applied before opening the receipt code page.
                if (TextUtils.isEmpty(merId) || !StoreUtil.isHaveShop()) {
                    ToastUtil.show(getString(R.string.notification_no_shop_warning));
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                RouterManager.jumpToReceiptCode();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        layout_business_center_receipt_finance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // The fixed address ends in an open query parameter; jumpToCommonWebView appends
                // the user's mid as its value.
                String webUrl = "https://m.lending.example/index.do?method=acReg&artId=5820160000015243&nwd_ext_aid=5020160645334751&source_id=";
                jumpToCommonWebView(webUrl);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        layout_business_center_loans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                String webUrl = "https://ka.lending.example/loans-mobile/product.do?method=index&sc=EcryptedeCLvXUanTGOWf+EOBQ7amw==&nwd_ext_aid=5020160640751044&source_id=";
                jumpToCommonWebView(webUrl);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        layout_business_center_voice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Each tap flips the stored notification setting and the icon together.
                resetNotificationStatus();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        business_center_name = (TextView) view.findViewById(R.id.business_center_name);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Repaints the icon every time the fragment starts, so a flag changed elsewhere is shown.
        setNotificationStatus();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rereads the saved user on every resume, so a login or an account switch updates the
        // page.
        refreshLayout();
    }

    @Override
    protected void init() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_business_center;
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Picks the layout by the saved user's userType string. "0" shows the cashier row and divider
     * with a masked phone. "1" hides them and shows the real name. Anything else hides them and
     * clears the name, including no saved user, which leaves the type empty.
     */
    private void refreshLayout() {
        UserBean userBean = StoreUtil.getSaveUserBean(QuariToApplication.quariToApplication);
        String userType = "";
        if (userBean != null) {
            userType = userBean.userType;
        }
        if ("0".equals(userType)) {
            layout_business_center_cashier.setVisibility(View.VISIBLE);
            divider_business_center_cashier.setVisibility(View.VISIBLE);
            String phoneStr = "";
            if (userBean != null) {
                phoneStr = userBean.phone;
                if(!TextUtils.isEmpty(phoneStr) && phoneStr.length() > 7) {
                    // Keeps the first three characters and everything from index 7 on, with four
                    // stars over indexes 3 to 6: 12345678901 becomes 123****8901, and 12345678
                    // becomes 123****8. Numbers of seven characters or fewer are shown unmasked.
                    phoneStr = phoneStr.substring(0,3) + "****" + phoneStr.substring(7);
                }
            }
            business_center_name.setText(phoneStr);
        } else if ("1".equals(userType)) {
            layout_business_center_cashier.setVisibility(View.GONE);
            divider_business_center_cashier.setVisibility(View.GONE);
            // userBean cannot be null here, because a missing user leaves userType empty. If the
            // real name is empty, the previous text stays as it was.
            String cashierName = userBean.realName;
            if(!TextUtils.isEmpty(cashierName)) {
                business_center_name.setText(cashierName);
            }
        } else {
            layout_business_center_cashier.setVisibility(View.GONE);
            divider_business_center_cashier.setVisibility(View.GONE);
            business_center_name.setText("");
        }
    }

    /**
     * Returns without navigating when there is no saved user or TextUtil.isNull flags its mid.
     * Otherwise it opens the web page with the mid appended to the given address.
     */
    private void jumpToCommonWebView(String laodUrl) {
        UserBean saveUserBean = StoreUtil.getSaveUserBean(getHoldingActivity());
        if (saveUserBean == null || TextUtil.isNull(saveUserBean.mid)) {
            return;
        }
        RouterManager.jumpToCommonWebViewActivity(laodUrl + saveUserBean.mid);
    }

    private void showPhoneDlg() {
        // Created once and reused, so repeated taps show the same dialog instead of building a new
        // one.
        if (phoneDlg == null) {
            phoneDlg = new CommonDialog(getHoldingActivity())
                    .setContentHintHide()
                    .setCancelTextColor(ContextCompat.getColor(getHoldingActivity(), R.color.calendar_cancel_btn_text_color))
                    .setContent(getString(R.string.setting_service_phone_no))
                    .setConfirmListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSEventTraceEngine.onClickEventEnter(v, this);
                            // ACTION_DIAL opens the dialer with the number filled in, and the user
                            // still places the call. The dialed number comes from a different
                            // string resource than the one shown in the dialog.
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + getString(R.string.setting_service_phone_no_call));
                            intent.setData(data);
                            startActivity(intent);
                            phoneDlg.dismiss();
                            NBSEventTraceEngine.onClickEventExit();
                        }
                    });
        }
        phoneDlg.show();
    }

    /**
     * Sets the stored flag to the opposite of its current value and picks the icon to match.
     * Allowed becomes off, and not allowed becomes on.
     */
    private void resetNotificationStatus() {
        boolean isAllowed = StoreUtil.isNotificationAllowed();
        if (isAllowed) {
            StoreUtil.setNotificationAllowedOrNot(false);
            notification_status.setImageResource(R.drawable.notification_off);
        } else {
            StoreUtil.setNotificationAllowedOrNot(true);
            notification_status.setImageResource(R.drawable.notification_on);
        }
    }

    /**
     * Only reads the flag; unlike resetNotificationStatus, it never changes the stored value.
     */
    private void setNotificationStatus() {
        boolean isAllowed = StoreUtil.isNotificationAllowed();
        if (isAllowed) {
            notification_status.setImageResource(R.drawable.notification_on);
        } else {
            notification_status.setImageResource(R.drawable.notification_off);
        }
    }
}
