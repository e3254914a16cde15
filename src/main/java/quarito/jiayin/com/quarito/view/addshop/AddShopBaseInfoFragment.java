/*
 * Collects a merchant's basic details (name, region, address, industry and referrer code) as one
 * step of the AddShopActivity registration flow. The region comes back from RegionListAc through
 * onActivityResult. The industry list is fetched by TradeInfoPresenter and picked in a
 * single-choice dialog. Text watchers keep the next button enabled only while name, region,
 * address and industry are all non-empty. On next, the lengths are checked, the values are written
 * into shopAllDataTextBean and handed to the activity, which is then asked to display its next
 * page. The public fields shopAllDataTextBean, merchantInfoNotifyBean and addShopMark must be set
 * before the view is built, because initView and init read them.
 */
package quarito.jiayin.com.quarito.view.addshop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.basic.framework.Util.TextUtil;
import com.basic.framework.Util.ToastUtil;
import com.basic.framework.base.BaseFragment;
import com.basic.framework.widget.custom.BaseLayout;
import com.basic.framework.widget.edit.ClearEditText;

import quarito.jiayin.com.quarito.R;
import quarito.jiayin.com.quarito.bean.addshop.MerchantInfoNotifyBean;
import quarito.jiayin.com.quarito.bean.addshop.ShopAllTextDataBean;
import quarito.jiayin.com.quarito.bean.addshop.TradeInfoBean;
import quarito.jiayin.com.quarito.presenter.addshop.TradeInfoPresenter;
import quarito.jiayin.com.quarito.utils.EditTextUtils;
import quarito.jiayin.com.quarito.utils.TakePhotoUtils;
import quarito.jiayin.com.quarito.widget.dialog.CommonDialog;
import quarito.jiayin.com.quarito.widget.dialog.singlechoicedialog.Callback;
import quarito.jiayin.com.quarito.widget.dialog.singlechoicedialog.SingleChoiceDialog;

import java.util.List;

/**
 * @describe：商户基本信息录入
 */
public class AddShopBaseInfoFragment extends BaseFragment implements TradeInfoView, AddShopActivity.OnkeyDownCallBack {


    /**
     * Name input; with the length filter in initView and the check on next, a non-empty name ends
     * up between 2 and 20 characters.
     */
    private ClearEditText et_shopName;
    /**
     * Labels that are never typed into: they are filled from the region picker, the industry
     * dialog or the restored bean, and each change still runs setBottomButn.
     */
    private TextView tv_provinceCity, tv_trade;
    private ClearEditText et_address;
    private ClearEditText et_referee;
    /**
     * Built on the first successful industry fetch and then reused for every later tap.
     */
    private SingleChoiceDialog singleChoiceDialog;//单选弹窗
    /**
     * The next button; its enabled state and background are set only by setBottomButn.
     */
    private TextView tv_registerProcess_first_tep;
    /**
     * Set by the host before init; it is read to prefill the fields and written back on next, and
     * while it is null the next button does nothing.
     */
    public ShopAllTextDataBean shopAllDataTextBean;
    /**
     * This field and the region fields below come either from the bean in init or from
     * RegionListAc in onActivityResult, and are copied into the bean on next.
     */
    private String provinceCode;
    private String tradeCode;
    private String cityCode;
    private String districtCode;
    /**
     * In backDailogTips, "SHOPCHECK_FAILE_KEY" finishes the activity without asking, "register"
     * sends a confirmed back to jumpToMian, and any other value finishes after confirmation.
     */
    public String addShopMark;  //用来区分添加商户的标志
    /**
     * Optional; when present, its four notify flags decide which error icons initView shows.
     */
    public MerchantInfoNotifyBean merchantInfoNotifyBean;
    private ImageView image_shopName;
    private ImageView image_shopDiscunst;
    private ImageView image_shopAdress;
    private ImageView image_shopTrade;
    private String provinceName;
    private String cityName;
    private String districtName;
    private TradeInfoPresenter tradeInfoPresenter;
    private String tradeName;
    /**
     * Position of the chosen industry in the fetched list; it stays -1 until the user picks one or
     * setTradeIndex finds the stored code.
     */
    private int tradeIndex = -1;
    /**
     * Back-confirmation dialog, built once and reused.
     */
    private CommonDialog commonDialog;

    /**
     * Binds the views, applies the input limits, sends the toolbar back action to the back
     * confirmation, and shows per-field error icons when a notify bean was supplied.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setTitle(getString(R.string.register_process_baseinfo));
        et_shopName = (ClearEditText) view.findViewById(R.id.et_shopName);
        tv_provinceCity = (TextView) view.findViewById(R.id.tv_provinceCity);
        et_address = (ClearEditText) view.findViewById(R.id.et_address);
        tv_trade = (TextView) view.findViewById(R.id.tv_trade);
        et_referee = (ClearEditText) view.findViewById(R.id.et_referee);
        tv_registerProcess_first_tep = (TextView) view.findViewById(R.id.tv_registerProcess_first_tep);
        image_shopName = (ImageView) view.findViewById(R.id.image_shopName);
        image_shopDiscunst = (ImageView) view.findViewById(R.id.image_shopDiscunst);
        image_shopAdress = (ImageView) view.findViewById(R.id.image_shopAdress);
        image_shopTrade = (ImageView) view.findViewById(R.id.image_shopTrade);

        //限制输入长度，禁止输入空格
        et_shopName.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(20), EditTextUtils.setEditTextInhibitInputSpace()});
        // Combined with the minimums checked on next, a non-empty address ends up 5 to 50
        // characters and a non-empty referrer code 4 to 10.
        et_address.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(50), EditTextUtils.setEditTextInhibitInputSpace()});
        et_referee.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(10), EditTextUtils.setEditTextInhibitInputSpace()});

        // The host is assumed to be AddShopActivity, and the cast throws ClassCastException for
        // any other host; registering this fragment lets the activity's key handling reach
        // backDailogTips.
        final AddShopActivity holdingActivity = (AddShopActivity) getHoldingActivity();
        if (holdingActivity != null) {
            holdingActivity.setOnkeyDownCallBack(this);
        }

        final BaseLayout baseView = getBaseView();
        if (baseView != null) {
            baseView.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    backDailogTips();
                }
            });
        }

        if (merchantInfoNotifyBean != null) {
            TakePhotoUtils.setImageErrorVisiable(image_shopName, merchantInfoNotifyBean.merNameNotify);  //商户名称提示
            TakePhotoUtils.setImageErrorVisiable(image_shopDiscunst, merchantInfoNotifyBean.provCityNameNotify); //商户所在省市区
            TakePhotoUtils.setImageErrorVisiable(image_shopAdress, merchantInfoNotifyBean.addressNotify);   //详细地址
            TakePhotoUtils.setImageErrorVisiable(image_shopTrade, merchantInfoNotifyBean.indusOneNotify);    //所属行业
        }
    }

    /**
     * Uses the views bound in initView. Listeners are attached before the stored values are
     * restored, so each restoring setText fires a watcher and the next button matches the restored
     * data.
     */
    @Override
    protected void init() {
        // This fragment is passed for both arguments; results come back in getTradeInfoSuccess or
        // getTradeInfoFaile.
        tradeInfoPresenter = new TradeInfoPresenter(this, this);

        //输入完成之后设置底部按钮为可以使用
        et_shopName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setBottomButn();
            }
        });

        // The region label changes only through code, but watching it keeps the button in step
        // when a pick or a restore fills it.
        tv_provinceCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setBottomButn();
            }
        });

        et_address.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setBottomButn();
            }
        });

        tv_trade.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setBottomButn();
            }
        });

        tv_registerProcess_first_tep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //保存商户注册信息。跳转页面
                //1、验证商户名称长度。商户地址长度。推荐码长度
                String shopName = et_shopName.getText().toString();
                // A non-empty name shorter than 2 characters is refused: "A" shows the tip and
                // stops. An empty name skips this check, and setBottomButn keeps the button
                // disabled while the name is empty.
                if (!TextUtil.isNull(shopName) && shopName.length() < 2) {
                    ToastUtil.show(getString(R.string.add_shop_name_length_tips));
                    return;
                }

                String shopAddress = et_address.getText().toString();
                // Same rule for the address with a minimum of 5: a 4-character address such as "Rd
                // 9" is refused, while 5 characters pass.
                if (!TextUtil.isNull(shopAddress) && shopAddress.length() < 5) {
                    ToastUtil.show(getString(R.string.add_shop_address_length_tips));
                    return;
                }

                // The referrer code is optional; only a non-empty code shorter than 4 is refused,
                // so 3 characters fail and 4 pass.
                if (!TextUtil.isNull(et_referee.getText().toString()) && et_referee.getText().length() < 4) {
                    ToastUtil.show(getString(R.string.add_shop_refe_length_tips));
                    return;
                }

                AddShopActivity holdingActivity = (AddShopActivity) getHoldingActivity();
                // Name, address and referrer are trimmed before saving. Region and industry take
                // the codes and names held in fields, not the label text. The bean is handed back
                // to the activity before it is asked to display the next page.
                if (holdingActivity != null && shopAllDataTextBean != null) {
                    shopAllDataTextBean.merName = et_shopName.getText().toString().trim();
                    shopAllDataTextBean.provCode = provinceCode;
                    shopAllDataTextBean.provName = provinceName;
                    shopAllDataTextBean.cityName = cityName;
                    shopAllDataTextBean.cityCode = cityCode;
                    shopAllDataTextBean.countyName = districtName;
                    shopAllDataTextBean.countyCode = districtCode;
                    shopAllDataTextBean.address = et_address.getText().toString().trim();
                    shopAllDataTextBean.indusOne = tradeCode;
                    shopAllDataTextBean.indusOneName = tradeName;
                    shopAllDataTextBean.recCode = et_referee.getText().toString().trim();
                    holdingActivity.setShopAllDataTextBean(shopAllDataTextBean);
                    holdingActivity.displaySettlementInfoFragmentPage(false);

                }
            }
        });
        setOnclick();


        // Restores earlier input into the fields. The region label is shown only when province,
        // city and county names are all present; names P, C and D show as "P C D".
        if (shopAllDataTextBean != null) {
            if (!TextUtil.isNull(shopAllDataTextBean.merName)) {
                et_shopName.setText(shopAllDataTextBean.merName);
            }
            if (!TextUtil.isNull(shopAllDataTextBean.provName) && !TextUtil.isNull(shopAllDataTextBean.cityName)
                    && !TextUtil.isNull(shopAllDataTextBean.countyName)) {
                tv_provinceCity.setText(shopAllDataTextBean.provName + " " + shopAllDataTextBean.cityName + " " + shopAllDataTextBean.countyName);
            }
            // Codes and names are copied even when the label was not set, so a partly filled
            // region still stays in the fields.
            provinceCode = shopAllDataTextBean.provCode;
            provinceName = shopAllDataTextBean.provName;
            cityName = shopAllDataTextBean.cityName;
            cityCode = shopAllDataTextBean.cityCode;
            districtName = shopAllDataTextBean.countyName;
            districtCode = shopAllDataTextBean.countyCode;
            if (!TextUtil.isNull(shopAllDataTextBean.address)) {
                et_address.setText(shopAllDataTextBean.address);
            }

            if (!TextUtil.isNull(shopAllDataTextBean.indusOneName)) {
                tv_trade.setText(shopAllDataTextBean.indusOneName);
            }
            // Restoring the trade code lets setTradeIndex preselect it in the dialog later.
            tradeCode = shopAllDataTextBean.indusOne;
            tradeName = shopAllDataTextBean.indusOneName;
            if (!TextUtil.isNull(shopAllDataTextBean.recCode)) {
                et_referee.setText(shopAllDataTextBean.recCode);
            }
        }

    }


    /**
     * Each industry tap starts a new fetch. A region tap opens RegionListAc with request code 101,
     * which onActivityResult answers.
     */
    private void setOnclick() {
        tv_trade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tradeInfoPresenter.getTradeInfo();
            }
        });

        tv_provinceCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(getHoldingActivity(), RegionListAc.class), 101);
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register_base_info;
    }

    /**
     * Nothing is loaded lazily; all setup happens in initView and init.
     */
    @Override
    protected void lazyLoad() {

    }
    /**
     * 设置底部按钮是否可以按下
     */
    private void setBottomButn() {
        String shopName = et_shopName.getText().toString();
        String provinceCity = tv_provinceCity.getText().toString();
        String address = et_address.getText().toString();
        String trade = tv_trade.getText().toString();
        // All four required texts must pass TextUtil.isNull for the button to be enabled; the
        // referrer is not required. The background switches between the enable and disable
        // drawables to match.
        if (!TextUtil.isNull(shopName) && !TextUtil.isNull(provinceCity) && !TextUtil.isNull(address) && !TextUtil.isNull(trade)) {
            tv_registerProcess_first_tep.setEnabled(true);
            tv_registerProcess_first_tep.setBackground(ContextCompat.getDrawable(getHoldingActivity(), R.drawable.btn_conner_blue_enable));
        } else {
            tv_registerProcess_first_tep.setEnabled(false);
            tv_registerProcess_first_tep.setBackground(ContextCompat.getDrawable(getHoldingActivity(), R.drawable.btn_conner_blue_disable));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an RESULT_OK answer to request code 101 is handled, so a cancelled pick keeps the
        // previous region. The extras are read under six fixed keys, and the label is rebuilt as
        // "province city district", which also fires its watcher.
        if (resultCode == Activity.RESULT_OK && 101 == requestCode) {
            Bundle bundle = data.getExtras();
            provinceName = bundle.getString("provinceName");
            provinceCode = bundle.getString("provinceCode");
            cityName = bundle.getString("cityName");
            cityCode = bundle.getString("cityCode");
            districtName = bundle.getString("districtName");
            districtCode = bundle.getString("districtCode");
            tv_provinceCity.setText(provinceName + " " + cityName + " " + districtName);
        }
    }

    @Override
    public void getTradeInfoSuccess(final TradeInfoBean tradeInfoBean) {
        // A null bean or list does nothing. The dialog is built on the first usable result and
        // only reshown after that, so the list and callback from that first fetch stay in use.
        if (tradeInfoBean != null && tradeInfoBean.resultList != null) {
            if (singleChoiceDialog != null) {
                singleChoiceDialog.show();
            } else {
                //所属行业选择
                singleChoiceDialog = new SingleChoiceDialog(
                        getHoldingActivity(),//上下文
                        tradeInfoBean.getTradeName(tradeInfoBean),//数据源
                        setTradeIndex(tradeInfoBean.resultList),//默认选中位置
                        new Callback() {
                            @Override
                            public void OnItemSelected(int index, Object target) {
                                // The callback relies on index lining up with resultList; target
                                // is the shown name, cast to String, and it becomes the label
                                // text.
                                tradeIndex = index;
                                tradeCode = tradeInfoBean.resultList.get(index).id;
                                tradeName = tradeInfoBean.resultList.get(index).name;
                                tv_trade.setText((String) target);
                                singleChoiceDialog.dismiss();
                            }
                        });
                singleChoiceDialog.show();
            }
        }
    }

    /**
     * Shows the presenter's failure message as it is.
     */
    @Override
    public void getTradeInfoFaile(String faileMsg) {
        ToastUtil.show(faileMsg);
    }


    /**
     * 回退到主界面提示框
     */
    private void backDailogTips() {

        // The host is read once here; the confirm listener keeps the instance captured when the
        // dialog was first built.
        final AddShopActivity addShopActivity = (AddShopActivity) getHoldingActivity();
        if (!"SHOPCHECK_FAILE_KEY".equals(addShopMark)) {
            if (null != commonDialog) {
                commonDialog.show();
            } else {
                commonDialog = new CommonDialog(getHoldingActivity())
                        .setContent(getString(R.string.add_shop_back_dialog_tips))
                        .setCancelText(getString(R.string.dialog_cancel))//设置取消按钮的文字和颜色
                        .setCancelTextColor(ContextCompat.getColor(getHoldingActivity(), R.color.calendar_cancel_btn_text_color))
                        .setConfirmListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (addShopActivity != null) {
                                    if ("register".equals(addShopMark)) {
                                        addShopActivity.jumpToMian();
                                    } else {
                                        addShopActivity.finish();
                                    }
                                }
                            }
                        });
                commonDialog.setCancelable(false);
                commonDialog.show();
            }
        } else {
            addShopActivity.finish();
        }
    }

    /**
     * The activity forwards key presses here after the registration in initView. They lead to the
     * same confirmation as the toolbar back action.
     */
    @Override
    public void onkeyDownCallBack() {
        backDailogTips();
    }

    /**
     * 设置所属行业默认选中的位置
     */
    private int setTradeIndex(List<TradeInfoBean.TradeItemBean> resultList) {
        // Scans for the item whose id equals tradeCode, then stores and returns its position; ids
        // [a, b, c] with tradeCode "b" give 1. With no stored code the first pass returns the
        // current tradeIndex, which is -1 before any pick. With no match or an empty list, the
        // current value is also returned.
        if (resultList != null && resultList.size() > 0) {
            for (int i = 0; i < resultList.size(); i++) {
                TradeInfoBean.TradeItemBean tradeItemBean = resultList.get(i);
                if (TextUtil.isNull(tradeCode)) {
                    return tradeIndex;
                } else {
                    if (tradeCode.equals(tradeItemBean.id)) {
                        tradeIndex = i;
                        return tradeIndex;
                    }
                }
            }
        }
        return tradeIndex;
    }
}
