/*
 * Runs the settlement-information step of adding a shop inside AddShopActivity. It prefills its
 * fields from shopAllDataTextBean and lets the user pick the region, bank, branch,
 * legal-representative flag and two photos through other screens or a dialog. On the next step it
 * writes everything back into the bean and asks the activity to show the following page. Every
 * field carries a TextWatcher that reruns checkBottomBtn, so the next-step button is enabled only
 * while all eight displayed values are non-empty. Picker results come back through
 * onActivityResult under request codes 100, 101 and 105, and both back paths return to the base
 * info page.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.basic.framework.Util.TextUtil;
import com.basic.framework.Util.ToastUtil;
import com.basic.framework.base.BaseFragment;
import com.basic.framework.widget.custom.BaseLayout;
import com.basic.framework.widget.edit.ClearEditText;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import quarito.jiayin.com.quarito.R;
import quarito.jiayin.com.quarito.bean.addshop.BankListBean;
import quarito.jiayin.com.quarito.bean.addshop.BankUnionListBean;
import quarito.jiayin.com.quarito.bean.addshop.MerchantInfoNotifyBean;
import quarito.jiayin.com.quarito.bean.addshop.ShopAllTextDataBean;
import quarito.jiayin.com.quarito.model.router.RouterManager;
import quarito.jiayin.com.quarito.utils.EditTextUtils;
import quarito.jiayin.com.quarito.utils.TakePhotoUtils;
import quarito.jiayin.com.quarito.widget.dialog.CorporationSelectDialog;

@NBSInstrumented
public class AddShopSettlementInfoFragment extends BaseFragment implements AddShopActivity.OnkeyDownCallBack {
    private LinearLayout layout_duisi;
    private LinearLayout layout_duisi_circle;
    private LinearLayout layout_duigong;
    private LinearLayout layout_duigong_circle;
    private ImageView register_settlement_duisi;
    private ImageView register_settlement_duigong;
    private TextView tv_register_process_duisi;
    private TextView tv_register_process_duisi_beizhu;
    private TextView tv_register_process_duigong;
    private TextView tv_register_process_duigong_beizhu;
    private TextView tv_shop_open_account_bank;
    private TextView tv_shop_open_account_next_bank;
    private TextView tv_provinceCity;
    private ClearEditText et_openAccountName, et_banlCardNo;

    private TextView tv_is_corporation;
    private TextView tv_settlement_face_photo;
    private TextView tv_settlement_back_photo;
    private TextView tv_registerProcess_second_tep;

    private ImageView image_region;
    private ImageView image_openAccountName;
    private ImageView image_openAccountBank;
    private ImageView image_openAccountBranchBank;
    private ImageView image_bankCardNo;
    private ImageView image_is_corporation;
    private ImageView image_settlement_face_photo;
    private ImageView image_settlement_back_photo;

    /**
     * Bank chosen in BankListActivity, or rebuilt in init from the saved bean. Its bankPbccode is
     * sent to both the bank and branch pickers and is copied into bankCode on the next step.
     */
    private BankListBean bankListBean;
    /**
     * Branch chosen in BranchBankListAc, or rebuilt in init from the saved bean. Its name and code
     * are blanked whenever the bank label's text changes.
     */
    private BankUnionListBean bankUnionListBean;

    /**
     * Built on the first tap and reused afterwards, so the value it is constructed with is the
     * corporationSelectValue at that first tap.
     */
    private CorporationSelectDialog corporationSelectDialog;
    /**
     * "1" shows the yes string and any other non-empty value shows the no string. It stays empty
     * until the saved bean or the dialog supplies a value, and it is saved as isOwner.
     */
    private String corporationSelectValue = "";
    /**
     * True highlights the duigong layout and saves isPub as "1"; false highlights duisi and saves
     * "2".
     */
    public boolean isPublic = false;//标示对公/对私

    /**
     * Read only in initView to show per-field error icons, so it has effect only if assigned
     * before the view is built.
     */
    public MerchantInfoNotifyBean merchantInfoNotifyBean;
    /**
     * Read by init to prefill the form, then updated in place and handed back through
     * setShopAllDataTextBean when the user moves on.
     */
    public ShopAllTextDataBean shopAllDataTextBean;

    /**
     * Region names and codes, taken from the saved bean or the region picker (request 101). They
     * are kept apart from tv_provinceCity, whose text shows only the three names.
     */
    private String provinceCode;
    private String provinceName;
    private String cityName;
    private String cityCode;
    private String districtName;
    private String districtCode;


    /**
     * Binds every view, caps the two text inputs, and shows or hides the error icons from
     * merchantInfoNotifyBean.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setTitle(getString(R.string.register_process_jiesuaninfo));
        layout_duisi = (LinearLayout) view.findViewById(R.id.layout_duisi);
        layout_duisi_circle = (LinearLayout) view.findViewById(R.id.layout_duisi_circle);
        layout_duigong = (LinearLayout) view.findViewById(R.id.layout_duigong);
        layout_duigong_circle = (LinearLayout) view.findViewById(R.id.layout_duigong_circle);

        register_settlement_duisi = (ImageView) view.findViewById(R.id.register_settlement_duisi);
        register_settlement_duigong = (ImageView) view.findViewById(R.id.register_settlement_duigong);

        tv_register_process_duisi = (TextView) view.findViewById(R.id.tv_register_process_duisi);
        tv_register_process_duisi_beizhu = (TextView) view.findViewById(R.id.tv_register_process_duisi_beizhu);
        tv_register_process_duigong = (TextView) view.findViewById(R.id.tv_register_process_duigong);
        tv_register_process_duigong_beizhu = (TextView) view.findViewById(R.id.tv_register_process_duigong_beizhu);

        tv_provinceCity = (TextView) view.findViewById(R.id.tv_provinceCity);
        et_openAccountName = (ClearEditText) view.findViewById(R.id.et_openAccountName);
        tv_shop_open_account_bank = (TextView) view.findViewById(R.id.tv_shop_open_account_bank);
        tv_shop_open_account_next_bank = (TextView) view.findViewById(R.id.tv_shop_open_account_next_bank);
        et_banlCardNo = (ClearEditText) view.findViewById(R.id.et_banlCardNo);
        tv_is_corporation = (TextView) view.findViewById(R.id.tv_is_corporation);
        tv_settlement_face_photo = (TextView) view.findViewById(R.id.tv_settlement_face_photo);
        tv_settlement_back_photo = (TextView) view.findViewById(R.id.tv_settlement_back_photo);
        tv_registerProcess_second_tep = (TextView) view.findViewById(R.id.tv_registerProcess_second_tep);

        image_region = (ImageView) view.findViewById(R.id.image_region);
        image_openAccountName = (ImageView) view.findViewById(R.id.image_openAccountName);
        image_openAccountBank = (ImageView) view.findViewById(R.id.image_openAccountBank);
        image_openAccountBranchBank = (ImageView) view.findViewById(R.id.image_openAccountBranchBank);
        image_bankCardNo = (ImageView) view.findViewById(R.id.image_bankCardNo);
        image_is_corporation = (ImageView) view.findViewById(R.id.image_is_corporation);
        image_settlement_face_photo = (ImageView) view.findViewById(R.id.image_settlement_face_photo);
        image_settlement_back_photo = (ImageView) view.findViewById(R.id.image_settlement_back_photo);

        // Name input is limited to 15 characters and the card input to 19, each also passing
        // through the filter from EditTextUtils.setEditTextInhibitInputSpace. The next-step check
        // later requires at least 2 and 16 characters respectively.
        et_openAccountName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15), EditTextUtils.setEditTextInhibitInputSpace()});
        et_banlCardNo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(19), EditTextUtils.setEditTextInhibitInputSpace()});

        // Each notify flag decides through TakePhotoUtils.setImageErrorVisiable whether the icon
        // beside its field shows. Without this bean, the icons keep their layout state.
        if (merchantInfoNotifyBean != null) {
            TakePhotoUtils.setImageErrorVisiable(image_region, merchantInfoNotifyBean.accProvCityNameNotify);
            TakePhotoUtils.setImageErrorVisiable(image_openAccountName, merchantInfoNotifyBean.accNameNotify);
            TakePhotoUtils.setImageErrorVisiable(image_openAccountBank, merchantInfoNotifyBean.bankNameNotify);
            TakePhotoUtils.setImageErrorVisiable(image_openAccountBranchBank, merchantInfoNotifyBean.subBankNameNotify);
            TakePhotoUtils.setImageErrorVisiable(image_bankCardNo, merchantInfoNotifyBean.bankCardNotify);
            TakePhotoUtils.setImageErrorVisiable(image_is_corporation, merchantInfoNotifyBean.isOwnerNotify);
            TakePhotoUtils.setImageErrorVisiable(image_settlement_face_photo, merchantInfoNotifyBean.type100Notify);
            TakePhotoUtils.setImageErrorVisiable(image_settlement_back_photo, merchantInfoNotifyBean.type102Notify);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register_settlement_info;
    }


    /**
     * Registers for key-down callbacks, points the navigation icon at back(), sets the initial
     * button state and attaches all listeners, then prefills from the shared bean. Because
     * setOnClick runs before the prefill, each setText below also fires its field's watcher.
     */
    @Override
    protected void init() {
        BaseLayout baseView = getBaseView();
        AddShopActivity holdingActivity = (AddShopActivity) getHoldingActivity();
        if (holdingActivity != null) {
            holdingActivity.setOnkeyDownCallBack(this);
        }
        if (baseView != null) {
            baseView.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    back();
                }
            });
        }
        checkBottomBtn();
        setOnClick();

        if (shopAllDataTextBean != null) {
            // isPub "1" selects duigong and any other non-empty value selects duisi. A null or
            // empty isPub keeps the current isPublic, which starts as false.
            if (!TextUtil.isNull(shopAllDataTextBean.isPub)) {
                if ("1".equals(shopAllDataTextBean.isPub)) {
                    isPublic = true;
                } else {
                    isPublic = false;
                }
            }
            if (isPublic) {
                setLayoutDuigong();
            } else {
                setLayoutDuisi();
            }

            // The label is filled only when all three names are present, for example "A B C". The
            // codes and names are still copied so they go back to the bean unchanged even when
            // some are missing.
            if (!TextUtil.isNull(shopAllDataTextBean.accProvName) && !TextUtil.isNull(shopAllDataTextBean.accCityName) && !TextUtil.isNull(shopAllDataTextBean.accCountyName)) {
                tv_provinceCity.setText(shopAllDataTextBean.accProvName + " " + shopAllDataTextBean.accCityName + " " + shopAllDataTextBean.accCountyName);
            }
            provinceCode = shopAllDataTextBean.accProvCode;
            provinceName = shopAllDataTextBean.accProvName;
            cityName = shopAllDataTextBean.accCityName;
            cityCode = shopAllDataTextBean.accCityCode;
            districtName = shopAllDataTextBean.accCountyName;
            districtCode = shopAllDataTextBean.accCountyCode;

            if (!TextUtil.isNull(shopAllDataTextBean.accName)) {
                et_openAccountName.setText(shopAllDataTextBean.accName);
            }
            // Order matters here. Setting the bank label fires its watcher, which clears the
            // branch label and any branch bean fields. The branch label is therefore set after the
            // bank, and bankUnionListBean is filled only further down.
            if (!TextUtil.isNull(shopAllDataTextBean.bankName)) {
                tv_shop_open_account_bank.setText(shopAllDataTextBean.bankName);
            }
            if (!TextUtil.isNull(shopAllDataTextBean.subBankName)) {
                tv_shop_open_account_next_bank.setText(shopAllDataTextBean.subBankName);
            }
            // Rebuilding the bank bean from the saved code and name gives the branch picker a
            // BankCode and lets the next step write the same values back.
            if (bankListBean == null) {
                bankListBean = new BankListBean();
            }
            bankListBean.bankPbccode = shopAllDataTextBean.bankCode;
            bankListBean.bankName = shopAllDataTextBean.bankName;
            if (!TextUtil.isNull(shopAllDataTextBean.bankCard)) {
                et_banlCardNo.setText(shopAllDataTextBean.bankCard);
            }

            if (bankUnionListBean == null) {
                bankUnionListBean = new BankUnionListBean();
            }
            bankUnionListBean.unionName = shopAllDataTextBean.subBankName;
            bankUnionListBean.unionCode = shopAllDataTextBean.subBankCode;

            // Keeps the raw flag for the dialog and the next step. The label shows the yes string
            // for "1" and the no string otherwise.
            if (!TextUtil.isNull(shopAllDataTextBean.isOwner)) {
                corporationSelectValue = shopAllDataTextBean.isOwner;
                tv_is_corporation.setText("1".equals(shopAllDataTextBean.isOwner) ? getString(R.string.register_process_coporation_yes) : getString(R.string.register_process_coporation_no));
            }
        }
    }

    /**
     * Refreshes both photo labels through TakePhotoUtils each time the fragment resumes, for
     * example after returning from the photo screen opened with "type100" or "type102". Any text
     * change reruns checkBottomBtn through the watchers.
     */
    @Override
    public void onResume() {
        super.onResume();
        TakePhotoUtils.setTVTextForTakePhoto(getHoldingActivity(), "type100", tv_settlement_face_photo);
        TakePhotoUtils.setTVTextForTakePhoto(getHoldingActivity(), "type102", tv_settlement_back_photo);
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Called once from init. Attaches the text watchers that keep the button state current, plus
     * the click handlers that open the pickers, the photo screen, the dialog or the next step.
     */
    private void setOnClick() {
        //省市区 内容变化后刷新按钮状态
        tv_provinceCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkBottomBtn();
            }
        });
        //开户姓名
        et_openAccountName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkBottomBtn();
            }
        });
        //开户银行 内容变化后刷新按钮状态
        tv_shop_open_account_bank.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the branch label below fires the branch watcher too, which reruns
                // checkBottomBtn and disables the button until a new branch is chosen.
                checkBottomBtn();

                //银行变更后清空支行
                tv_shop_open_account_next_bank.setText("");
                //SubBankCode 置空
                if (bankUnionListBean != null) {
                    bankUnionListBean.unionName = "";
                    bankUnionListBean.unionCode = "";
                }
            }
        });

        //开户支行 内容变化后刷新按钮状态
        tv_shop_open_account_next_bank.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkBottomBtn();
            }
        });

        //银行卡号
        et_banlCardNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkBottomBtn();
            }
        });

        //是否是法人代表
        tv_is_corporation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkBottomBtn();
            }
        });

        //结算正面照片
        tv_settlement_face_photo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkBottomBtn();
            }
        });

        //结算反面照片
        tv_settlement_back_photo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkBottomBtn();
            }
        });

        //对私
        layout_duisi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isPublic is updated before restyling, so the next step saves the isPub value
                // that matches the highlighted layout.
                isPublic = false;
                setLayoutDuisi();

            }
        });

        //对公
        layout_duigong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPublic = true;
                setLayoutDuigong();
            }
        });

        //省市区选择页面
        tv_provinceCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The result returns to onActivityResult under request code 101, carrying names
                // and codes for province, city and district.
                Intent intent = new Intent(getHoldingActivity(), RegionListAc.class);
                startActivityForResult(intent, 101);
            }
        });

        //开户银行
        tv_shop_open_account_bank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the current bank code under "bankListBean_seclet", or an empty string when
                // no bank exists yet. The chosen bank returns as JSON under request code 100.
                Intent intent = new Intent(getHoldingActivity(), BankListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("bankListBean_seclet", bankListBean == null ? "" : bankListBean.bankPbccode);
                intent.putExtras(bundle);
                startActivityForResult(intent, 100);
            }
        });

        //开户支行
        tv_shop_open_account_next_bank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The branch list needs a bank, so an empty bank label shows a toast instead of
                // opening it. Otherwise the bank code goes as "BankCode" and the chosen branch
                // returns as JSON under request code 105.
                if (TextUtil.isNull(tv_shop_open_account_bank.getText().toString())) {
                    ToastUtil.show(getString(R.string.add_shop_bank_code_null_tips));
                } else {
                    Intent intent = new Intent(getHoldingActivity(), BranchBankListAc.class);
                    intent.putExtra("BankCode", bankListBean.bankPbccode);
                    startActivityForResult(intent, 105);
                }
            }
        });

        //结算正面照片
        tv_settlement_face_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The photo is taken on another screen; its label is refreshed in onResume when
                // this fragment comes back.
                RouterManager.jumpToTakePhotoActivity("type100");
            }
        });

        //结算反面照片
        tv_settlement_back_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RouterManager.jumpToTakePhotoActivity("type102");
            }
        });

        //是否是法人
        tv_is_corporation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After the first tap the same dialog is shown again, so it still carries the
                // previous selection. Its confirm handler is attached only once, at creation.
                if (corporationSelectDialog != null) {
                    corporationSelectDialog.show();
                } else {
                    corporationSelectDialog = new CorporationSelectDialog(getHoldingActivity(), corporationSelectValue);
                    corporationSelectDialog.onCofirmSetOnclik(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Confirm always overwrites corporationSelectValue with the dialog's
                            // value, but the label changes only when that value is non-empty. The
                            // dialog is then cancelled.
                            corporationSelectValue = corporationSelectDialog.getCorporationSelectValue();
                            if (!TextUtil.isNull(corporationSelectValue)) {
                                tv_is_corporation.setText("1".equals(corporationSelectValue) ? getString(R.string.register_process_coporation_yes) : getString(R.string.register_process_coporation_no));
                            }
                            corporationSelectDialog.cancel();
                        }
                    });
                    corporationSelectDialog.setCancelable(false);
                    corporationSelectDialog.show();
                }
            }
        });
        //校验后保存数据并进入下一步
        tv_registerProcess_second_tep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks before saving. A name shorter than 2 characters, such as one letter,
                // shows a toast. The card is trimmed and checked only when non-empty: 15 digits
                // shows a toast, while 16 to 19 pass. The button stays disabled while the card
                // field is empty, so a blank card does not normally reach this point.
                if (et_openAccountName.getText().length() < 2) {
                    ToastUtil.show(getString(R.string.add_shop_account_name_length_tips));
                } else {
                    String bankCardNo = et_banlCardNo.getText().toString().trim();
                    if (!TextUtil.isNull(bankCardNo) && bankCardNo.length() < 16) {
                        ToastUtil.show(getString(R.string.add_shop_bankcard_no_length_tips));
                    } else {
                        AddShopActivity holdingActivity = (AddShopActivity) getHoldingActivity();
                        if (holdingActivity != null) {
                            // Values come from fields and beans, not label text: isPub, region
                            // names and codes, name, bank, branch, card and flag. The bean then
                            // goes back to the activity, and displayExamineInfoFragmentPage
                            // receives isPublic.
                            shopAllDataTextBean.isPub = isPublic ? "1" : "2";
                            shopAllDataTextBean.accProvName = provinceName;
                            shopAllDataTextBean.accProvCode = provinceCode;
                            shopAllDataTextBean.accCityName = cityName;
                            shopAllDataTextBean.accCityCode = cityCode;
                            shopAllDataTextBean.accCountyName = districtName;
                            shopAllDataTextBean.accCountyCode = districtCode;
                            shopAllDataTextBean.accName = et_openAccountName.getText().toString();

                            if (bankListBean != null) {
                                shopAllDataTextBean.bankName = bankListBean.bankName;
                                shopAllDataTextBean.bankCode = bankListBean.bankPbccode;
                            }
                            if (bankUnionListBean != null) {
                                shopAllDataTextBean.subBankName = bankUnionListBean.unionName;
                                shopAllDataTextBean.subBankCode = bankUnionListBean.unionCode;
                            }

                            // The card is saved as typed, without the trim used in the length
                            // check above.
                            shopAllDataTextBean.bankCard = et_banlCardNo.getText().toString();
                            shopAllDataTextBean.isOwner = corporationSelectValue;

                            holdingActivity.setShopAllDataTextBean(shopAllDataTextBean);
                            holdingActivity.displayExamineInfoFragmentPage(isPublic);
                        }
                    }
                }
            }
        });

    }


    /**
     * 检测底部按钮的状态
     */
    private void checkBottomBtn() {
        // Reads the eight displayed texts. If any one is empty per TextUtil.isNull, the button is
        // disabled with the disabled drawable; otherwise it is enabled with the enabled drawable.
        // For example, everything filled except the back-photo label keeps it disabled. Only label
        // text is checked, so a branch label with blank branch codes still counts as filled.
        String provinceCity = tv_provinceCity.getText().toString();
        String openAccountName = et_openAccountName.getText().toString();
        String open_account_bank = tv_shop_open_account_bank.getText().toString();
        String open_account_next_bank = tv_shop_open_account_next_bank.getText().toString();
        String banlCardNo = et_banlCardNo.getText().toString();
        String is_corporation = tv_is_corporation.getText().toString();
        String face_photo = tv_settlement_face_photo.getText().toString();
        String back_photo = tv_settlement_back_photo.getText().toString();

        if (TextUtil.isNull(provinceCity) || TextUtil.isNull(openAccountName) || TextUtil.isNull(open_account_bank) || TextUtil.isNull(open_account_next_bank) || TextUtil.isNull(banlCardNo)
                || TextUtil.isNull(is_corporation) || TextUtil.isNull(face_photo) || TextUtil.isNull(back_photo)) {
            tv_registerProcess_second_tep.setEnabled(false);
            tv_registerProcess_second_tep.setBackground(ContextCompat.getDrawable(getHoldingActivity(), R.drawable.btn_conner_blue_disable));
        } else {
            tv_registerProcess_second_tep.setEnabled(true);
            tv_registerProcess_second_tep.setBackground(ContextCompat.getDrawable(getHoldingActivity(), R.drawable.btn_conner_blue_enable));
        }
    }

    /**
     * Called by AddShopActivity after init registers this fragment. It takes the same path as the
     * navigation icon.
     */
    @Override
    public void onkeyDownCallBack() {
        back();
    }

    /**
     * Switches the activity to the base info page and sets isBackFirstPage. It does nothing when
     * there is no holding activity.
     */
    private void back() {
        AddShopActivity holdingActivity = (AddShopActivity) getHoldingActivity();
        if (holdingActivity != null) {
            holdingActivity.displayBaseInfoFragmentPage();
            holdingActivity.isBackFirstPage = true;
        }
    }

    /**
     * Dispatches on request code. Only RESULT_OK with non-null data is handled; any other result
     * leaves the current selections as they are.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 100 && data != null) {
            // Bank JSON arrives under "bankListBean" and replaces bankListBean. Setting the label
            // fires its watcher, which clears the branch even when the same bank is picked again.
            String jsonStr = data.getExtras().getString("bankListBean");
            if (!TextUtil.isNull(jsonStr)) {
                Gson gson = new Gson();
                bankListBean = NBSGsonInstrumentation.fromJson(gson, jsonStr, BankListBean.class);
                if (bankListBean != null) {
                    tv_shop_open_account_bank.setText(bankListBean.bankName);
                }
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 105 && data != null) {
            // Branch JSON arrives under "RBACH_BANKINFO" and replaces bankUnionListBean; the label
            // then shows its unionName.
            String jsonStr = data.getExtras().getString("RBACH_BANKINFO");
            if (!TextUtil.isNull(jsonStr)) {
                Gson gson = new Gson();
                bankUnionListBean = NBSGsonInstrumentation.fromJson(gson, jsonStr, BankUnionListBean.class);
                if(bankUnionListBean!=null){
                    tv_shop_open_account_next_bank.setText(bankUnionListBean.unionName);
                }
            }
        } else if (resultCode == Activity.RESULT_OK && 101 == requestCode && data != null) {
            // The six region extras replace the stored names and codes, and the label joins the
            // three names with single spaces.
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

    /**
     * 设置对私的布局
     */
    private void setLayoutDuisi() {
        // Highlights duisi: its circle gets the select background, its texts turn colorBlue and
        // its check image shows. The duigong circle returns to normal, its texts take tv_585C64
        // and its image is hidden. Called from the init prefill and the duisi click.
        layout_duisi_circle.setBackgroundResource(R.drawable.regiseter_process_bg_select);
        layout_duigong_circle.setBackgroundResource(R.drawable.regiseter_process_bg_normal);

        register_settlement_duisi.setBackgroundResource(R.drawable.register_settlement_seleted);
        tv_register_process_duisi.setTextColor(ContextCompat.getColor(getHoldingActivity(), R.color.colorBlue));
        tv_register_process_duisi_beizhu.setTextColor(ContextCompat.getColor(getHoldingActivity(), R.color.colorBlue));

        tv_register_process_duigong.setTextColor(ContextCompat.getColor(getHoldingActivity(), R.color.tv_585C64));
        tv_register_process_duigong_beizhu.setTextColor(ContextCompat.getColor(getHoldingActivity(), R.color.tv_585C64));

        register_settlement_duisi.setVisibility(View.VISIBLE);
        register_settlement_duigong.setVisibility(View.GONE);
    }

    /**
     * 设置对公的布局
     */
    private void setLayoutDuigong() {
        // Mirrors setLayoutDuisi for the duigong side: duigong gets the select background,
        // colorBlue texts and the visible check image, while duisi is reset and its image hidden.
        // Called from the init prefill and the duigong click.
        layout_duigong_circle.setBackgroundResource(R.drawable.regiseter_process_bg_select);
        layout_duisi_circle.setBackgroundResource(R.drawable.regiseter_process_bg_normal);

        register_settlement_duigong.setBackgroundResource(R.drawable.register_settlement_seleted);
        tv_register_process_duigong.setTextColor(ContextCompat.getColor(getHoldingActivity(), R.color.colorBlue));
        tv_register_process_duigong_beizhu.setTextColor(ContextCompat.getColor(getHoldingActivity(), R.color.colorBlue));

        tv_register_process_duisi.setTextColor(ContextCompat.getColor(getHoldingActivity(), R.color.tv_585C64));
        tv_register_process_duisi_beizhu.setTextColor(ContextCompat.getColor(getHoldingActivity(), R.color.tv_585C64));

        register_settlement_duigong.setVisibility(View.VISIBLE);
        register_settlement_duisi.setVisibility(View.GONE);
    }

}
