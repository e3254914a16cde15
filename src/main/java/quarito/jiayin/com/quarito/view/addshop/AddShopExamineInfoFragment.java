/*
 * Runs the third step of shop enrolment, where the user enters a credit code, contact name, phone,
 * email, licence validity and photos, and then submits them. init fills the fields from
 * shopAllDataTextBean, and a text watcher on each editable field or photo label calls
 * checkBottomBtn, which enables the submit view once every required value is present. Submit
 * validates the input, writes the values into the bean, hands the bean to AddShopActivity and asks
 * AddMerchantPresenter to create the merchant. addMerchantSuccess takes the merId from the
 * response and uploads each stored photo through PicUploadPresenter. picUploadSuccess counts the
 * replies and, when the count reaches uploadPhotoInfoSize, opens the result page and finishes the
 * activity. The static isPublic flag decides whether the bank-card photo rows are shown and
 * required.
 */
package quarito.jiayin.com.quarito.view.addshop;

import android.app.DatePickerDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.basic.framework.Util.PhoneNumberUtil;
import com.basic.framework.Util.PhotoUtils;
import com.basic.framework.Util.TextUtil;
import com.basic.framework.Util.ToastUtil;
import com.basic.framework.base.BaseFragment;
import com.basic.framework.widget.custom.BaseLayout;
import com.basic.framework.widget.edit.ClearEditText;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import quarito.jiayin.com.quarito.R;
import quarito.jiayin.com.quarito.bean.addshop.MerchantInfoNotifyBean;
import quarito.jiayin.com.quarito.bean.addshop.ShopAllTextDataBean;
import quarito.jiayin.com.quarito.model.router.RouterManager;
import quarito.jiayin.com.quarito.presenter.addshop.AddMerchantPresenter;
import quarito.jiayin.com.quarito.presenter.addshop.PicUploadPresenter;
import quarito.jiayin.com.quarito.utils.DateUtils;
import quarito.jiayin.com.quarito.utils.EditTextUtils;
import quarito.jiayin.com.quarito.utils.StoreUtil;
import quarito.jiayin.com.quarito.utils.TakePhotoUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：商户入驻-第三步-审核信息页面
 */

@NBSInstrumented
public class AddShopExamineInfoFragment extends BaseFragment implements AddShopActivity.OnkeyDownCallBack, AddMerchantView, PicUploadView {
    /**
     * Labels for the photo slots; TakePhotoUtils sets their text in onResume, and checkBottomBtn
     * treats any non-blank label text as a chosen photo.
     */
    private TextView tv_qiyejiesuanleixing, tv_corporation_face_photo, tv_corporation_back_photo, tv_bankcard_face_photo, tv_bankcard_back_photo;
    private TextView tv_door_head_photo, tv_door_face_photo, tv_zuzhijigoudaimazheng, tv_shuiwudengjizheng, tv_yingyezhizhaofuben;
    private TextView tv_kaihuxukezheng_photo, tv_yingyezhizhaoyouxiaoqi, tv_registerProcess_third_tep;
    private ClearEditText et_yingyezhizhaohao, et_contacts, et_contact_phone, et_contact_email, et_tongyishehuixinyongdaima;
    private ImageView image_corporation_face_photo, image_corporation_back_photo, image_kaihuxukezheng_photo, image_bankcard_face_photo;
    private ImageView image_bankcard_back_photo, image_door_head_photo, image_door_face_photo, image_yingyezhizhaofuben_photo;
    private ImageView image_tongyishehuixinyongdaima;
    private ImageView image_contacts, image_contact_phone, image_contact_email, image_yingyezhizhaoyouxiaoqi;
    private LinearLayout layout_changqi, layout_changqi_circle, layout_zidingyi, layout_zidingyi_circle;
    private LinearLayout layout_bankcard_face_photo,layout_bankcard_back_photo,line_bankFacePhoto,line_bankBackPhoto;
    private ImageView register_changqiIamge, register_zidingyiImage;
    private TextView tv_register_process_changqi, tv_register_process_zidingyi;
    /**
     * Being static, the value outlives any one fragment instance; init, checkBottomBtn and back
     * all read it.
     */
    public static boolean isPublic = false;//判断是对公账户还是对私账户
    /**
     * Static flag, set true by setChangqiLayout and false by setZiDingYiLayout.
     */
    public static boolean isForever = false;//判断是否是长期有效
    /**
     * Static merchant id, first copied from shopAllDataTextBean in init and then replaced by the
     * id in the add-merchant response; getMerId returns the current value.
     */
    private static String merId;
    /**
     * Created on the first custom-date click and reused after that, so its starting date is fixed
     * when it is first built.
     */
    private DatePickerDialog dateDialogYiYeZhiZhao;
    /**
     * year, month and day hold the chosen licence date with a 1-based month; year 0 means no date
     * has been loaded or picked yet, and creatDatePickerDialog then starts at today.
     */
    private int year;
    private int month;
    private int day;
    public MerchantInfoNotifyBean merchantInfoNotifyBean;
    public ShopAllTextDataBean shopAllDataTextBean;
    private AddMerchantPresenter addMerchantPresenter;
    /**
     * Reset to false before each upload round and set by picUploadFaile; the upload loop stops
     * queueing photos once it is true.
     */
    public boolean isUpLoadFaile = false;//判断是否有图片上传失败
    private PicUploadPresenter picUploadPresenter;
    /**
     * uploadSuccessCount counts upload success callbacks; uploadPhotoInfoSize is the number of
     * photos queued in addMerchantSuccess.
     */
    private int uploadSuccessCount = 0, uploadPhotoInfoSize;
    /**
     * Passed to RouterManager when the last photo upload succeeds.
     */
    public String addShopMark;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register_examine_info;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Sets the toolbar title for this step.
        setTitle(getString(R.string.register_process_shenheinfo));
        tv_qiyejiesuanleixing = (TextView) view.findViewById(R.id.tv_qiyejiesuanleixing);
        tv_corporation_face_photo = (TextView) view.findViewById(R.id.tv_corporation_face_photo);
        tv_corporation_back_photo = (TextView) view.findViewById(R.id.tv_corporation_back_photo);
        tv_bankcard_face_photo = (TextView) view.findViewById(R.id.tv_bankcard_face_photo);
        tv_bankcard_back_photo = (TextView) view.findViewById(R.id.tv_bankcard_back_photo);
        tv_door_head_photo = (TextView) view.findViewById(R.id.tv_door_head_photo);
        tv_door_face_photo = (TextView) view.findViewById(R.id.tv_door_face_photo);
        tv_zuzhijigoudaimazheng = (TextView) view.findViewById(R.id.tv_zuzhijigoudaimazheng);
        tv_shuiwudengjizheng = (TextView) view.findViewById(R.id.tv_shuiwudengjizheng);
        tv_yingyezhizhaofuben = (TextView) view.findViewById(R.id.tv_yingyezhizhaofuben);
        tv_kaihuxukezheng_photo = (TextView) view.findViewById(R.id.tv_kaihuxukezheng_photo);
        tv_yingyezhizhaoyouxiaoqi = (TextView) view.findViewById(R.id.tv_yingyezhizhaoyouxiaoqi);
        et_yingyezhizhaohao = (ClearEditText) view.findViewById(R.id.et_yingyezhizhaohao);
        et_tongyishehuixinyongdaima = (ClearEditText) view.findViewById(R.id.et_tongyishehuixinyongdaima);
        layout_changqi = (LinearLayout) view.findViewById(R.id.layout_changqi);
        layout_changqi_circle = (LinearLayout) view.findViewById(R.id.layout_changqi_circle);
        layout_bankcard_face_photo= (LinearLayout) view.findViewById(R.id.layout_bankcard_face_photo);
        layout_bankcard_back_photo= (LinearLayout) view.findViewById(R.id.layout_bankcard_back_photo);
        layout_zidingyi = (LinearLayout) view.findViewById(R.id.layout_zidingyi);
        layout_zidingyi_circle = (LinearLayout) view.findViewById(R.id.layout_zidingyi_circle);
        line_bankFacePhoto= (LinearLayout) view.findViewById(R.id.line_bankFacePhoto);
        line_bankBackPhoto= (LinearLayout) view.findViewById(R.id.line_bankBackPhoto);
        register_changqiIamge = (ImageView) view.findViewById(R.id.register_changqiIamge);
        register_zidingyiImage = (ImageView) view.findViewById(R.id.register_zidingyiImage);
        tv_register_process_changqi = (TextView) view.findViewById(R.id.tv_register_process_changqi);
        tv_register_process_zidingyi = (TextView) view.findViewById(R.id.tv_register_process_zidingyi);
        et_contacts = (ClearEditText) view.findViewById(R.id.et_contacts);
        et_contact_phone = (ClearEditText) view.findViewById(R.id.et_contact_phone);
        et_contact_email = (ClearEditText) view.findViewById(R.id.et_contact_email);
        tv_registerProcess_third_tep = (TextView) view.findViewById(R.id.tv_registerProcess_third_tep);

        image_corporation_face_photo = (ImageView) view.findViewById(R.id.image_corporation_face_photo);
        image_corporation_back_photo = (ImageView) view.findViewById(R.id.image_corporation_back_photo);
        image_kaihuxukezheng_photo = (ImageView) view.findViewById(R.id.image_kaihuxukezheng_photo);
        image_bankcard_face_photo = (ImageView) view.findViewById(R.id.image_bankcard_face_photo);
        image_bankcard_back_photo = (ImageView) view.findViewById(R.id.image_bankcard_back_photo);
        image_door_head_photo = (ImageView) view.findViewById(R.id.image_door_head_photo);
        image_door_face_photo = (ImageView) view.findViewById(R.id.image_door_face_photo);
        image_yingyezhizhaofuben_photo = (ImageView) view.findViewById(R.id.image_yingyezhizhaofuben_photo);
        image_tongyishehuixinyongdaima = (ImageView) view.findViewById(R.id.image_tongyishehuixinyongdaima);
        image_contacts = (ImageView) view.findViewById(R.id.image_contacts);
        image_contact_phone = (ImageView) view.findViewById(R.id.image_contact_phone);
        image_contact_email = (ImageView) view.findViewById(R.id.image_contact_email);
        image_yingyezhizhaoyouxiaoqi = (ImageView) view.findViewById(R.id.image_yingyezhizhaoyouxiaoqi);

        // Caps the contact name at 15 characters and the credit code at 18, each with extra
        // EditTextUtils filters; submit also requires at least 2 contact characters and, when a
        // credit code is given, at least 15.
        et_contacts.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15), EditTextUtils.setEditTextInhibitInputSpace()});
        et_tongyishehuixinyongdaima.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18), EditTextUtils.setEditTextNoChinese(), EditTextUtils.setEditTextInhibitInputSpeChat()});
        // Each notify field toggles the error mark on its matching image through TakePhotoUtils;
        // when the bean is null no mark is touched and the layout defaults stay.
        if (merchantInfoNotifyBean != null) {
            TakePhotoUtils.setImageErrorVisiable(image_corporation_face_photo, merchantInfoNotifyBean.type103Notify);
            TakePhotoUtils.setImageErrorVisiable(image_corporation_back_photo, merchantInfoNotifyBean.type104Notify);
            TakePhotoUtils.setImageErrorVisiable(image_kaihuxukezheng_photo, merchantInfoNotifyBean.type105Notify);
            TakePhotoUtils.setImageErrorVisiable(image_bankcard_face_photo, merchantInfoNotifyBean.type113Notify);
            TakePhotoUtils.setImageErrorVisiable(image_bankcard_back_photo, merchantInfoNotifyBean.type114Notify);
            TakePhotoUtils.setImageErrorVisiable(image_door_head_photo, merchantInfoNotifyBean.type109Notify);
            TakePhotoUtils.setImageErrorVisiable(image_door_face_photo, merchantInfoNotifyBean.type110Notify);
            TakePhotoUtils.setImageErrorVisiable(image_yingyezhizhaofuben_photo, merchantInfoNotifyBean.type108Notify);
            TakePhotoUtils.setImageErrorVisiable(image_tongyishehuixinyongdaima, merchantInfoNotifyBean.uniCreditCodeNotify);
            TakePhotoUtils.setImageErrorVisiable(image_contacts, merchantInfoNotifyBean.contactsNotify);
            TakePhotoUtils.setImageErrorVisiable(image_contact_phone, merchantInfoNotifyBean.telNotify);
            TakePhotoUtils.setImageErrorVisiable(image_contact_email, merchantInfoNotifyBean.mailNotify);
            TakePhotoUtils.setImageErrorVisiable(image_yingyezhizhaoyouxiaoqi, merchantInfoNotifyBean.licenseDateTypeNotify);
        }
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void init() {
        BaseLayout baseLayout = getBaseView();
        AddShopActivity addShopActivity = (AddShopActivity) getHoldingActivity();
        // Registers this fragment for the activity's key-down callback, so the back key reaches
        // back() just as the toolbar navigation does.
        if (addShopActivity != null) {
            addShopActivity.setOnkeyDownCallBack(this);
        }
        if (baseLayout != null) {
            baseLayout.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The NBSEventTraceEngine enter and exit calls bracket each click handler;
                    // every exit path of a handler calls onClickEventExit.
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    back();
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
        // The fragment implements AddMerchantView and PicUploadView, so these presenters report
        // back through addMerchantSuccess/Faile and picUploadSuccess/Faile.
        addMerchantPresenter = new AddMerchantPresenter(this, this);
        picUploadPresenter = new PicUploadPresenter(this, this);
        // A public account hides both bank-card photo rows and their divider lines, and
        // checkBottomBtn likewise leaves the bank-card photos out of its required fields.
        if (isPublic) {
            tv_qiyejiesuanleixing.setText(getString(R.string.register_process_duigongzhanghao));
            layout_bankcard_face_photo.setVisibility(View.GONE);
            layout_bankcard_back_photo.setVisibility(View.GONE);
            line_bankFacePhoto.setVisibility(View.GONE);
            line_bankBackPhoto.setVisibility(View.GONE);
        } else {
            tv_qiyejiesuanleixing.setText(getString(R.string.register_process_duisizhanghao));
            layout_bankcard_face_photo.setVisibility(View.VISIBLE);
            layout_bankcard_back_photo.setVisibility(View.VISIBLE);
            line_bankFacePhoto.setVisibility(View.VISIBLE);
            line_bankBackPhoto.setVisibility(View.VISIBLE);
        }
        // Listeners are attached after the account-type layout is applied and before the bean
        // prefill, so the setText calls below already trigger checkBottomBtn.
        setOnclick();
        if (shopAllDataTextBean != null) {
            merId=shopAllDataTextBean.merId;
            // licenseDateType "1" selects long-term with an empty date, and "0" selects a custom
            // date showing the stored licenseDate; any other value leaves both options as the
            // layout sets them.
            if (!TextUtil.isNull(shopAllDataTextBean.licenseDateType)) {
                if ("1".equals(shopAllDataTextBean.licenseDateType)) {
                    tv_yingyezhizhaoyouxiaoqi.setText("");
                    setChangqiLayout();
                } else if ("0".equals(shopAllDataTextBean.licenseDateType)) {
                    tv_yingyezhizhaoyouxiaoqi.setText(shopAllDataTextBean.licenseDate);
                    setZiDingYiLayout();
                }
            }
            if (!TextUtil.isNull(shopAllDataTextBean.uniCreditCode)) {
                et_tongyishehuixinyongdaima.setText(shopAllDataTextBean.uniCreditCode);
            }
            if (!TextUtil.isNull(shopAllDataTextBean.contacts)) {
                et_contacts.setText(shopAllDataTextBean.contacts);
            }
            if (!TextUtil.isNull(shopAllDataTextBean.tel)) {
                et_contact_phone.setText(shopAllDataTextBean.tel);
            }
            if (!TextUtil.isNull(shopAllDataTextBean.mail)) {
                et_contact_email.setText(shopAllDataTextBean.mail);
            }
            if (!TextUtil.isNull(shopAllDataTextBean.licenseDate)) {
                // Loads a "yyyy-MM-dd" date into the fields so the picker opens on it; for example
                // "2030-05-09" gives 2030, 5 and 9. A part that is not numeric throws
                // NumberFormatException.
                if (shopAllDataTextBean.licenseDate.split("-").length >= 3) {
                    year = Integer.valueOf(shopAllDataTextBean.licenseDate.split("-")[0]);
                    month = Integer.valueOf(shopAllDataTextBean.licenseDate.split("-")[1]);
                    day = Integer.valueOf(shopAllDataTextBean.licenseDate.split("-")[2]);
                }
            }
        }
    }

    /**
     * 设置点击事件
     */
    private void setOnclick() {
        // Each call binds a type key to its label so that tapping the label starts the photo flow
        // for that key; onResume uses the same keys to refresh the labels.
        TakePhotoUtils.jumpTakePhoto("type103", tv_corporation_face_photo);
        TakePhotoUtils.jumpTakePhoto("type104", tv_corporation_back_photo);
        TakePhotoUtils.jumpTakePhoto("type105", tv_kaihuxukezheng_photo);
        TakePhotoUtils.jumpTakePhoto("type113", tv_bankcard_face_photo);
        TakePhotoUtils.jumpTakePhoto("type114", tv_bankcard_back_photo);
        TakePhotoUtils.jumpTakePhoto("type109", tv_door_head_photo);
        TakePhotoUtils.jumpTakePhoto("type110", tv_door_face_photo);
        TakePhotoUtils.jumpTakePhoto("type108", tv_yingyezhizhaofuben);
        // Long-term needs no date, so this click only switches the layout, which also clears the
        // date label.
        layout_changqi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                setChangqiLayout();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // Switches to the custom layout first and then opens the picker; the date label keeps its
        // previous text until a date is accepted.
        layout_zidingyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                setZiDingYiLayout();
                creatDatePickerDialog(datelistenerYiYeZhiZhao);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        tv_registerProcess_third_tep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                // The credit code is optional at submit: an empty code passes, while a code of 1
                // to 14 characters shows a toast and stops; 15 to 18 characters pass.
                String creditCode = et_tongyishehuixinyongdaima.getText().toString();
                if (!TextUtil.isNull(creditCode)) {
                    if (creditCode.length() < 15) {
                        ToastUtil.show(getString(R.string.add_shop_shehui_code_no_length_tips));
                        NBSEventTraceEngine.onClickEventExit();
                        return;
                    }
                }
                // The checks run in order, and only the first failing one shows its toast. The
                // contact length is measured before trimming, so two spaces would count as 2.
                if (et_contacts.getText().length() < 2) {
                    ToastUtil.show(getString(R.string.add_shop_conacts_length_tips));
                } else if (!PhoneNumberUtil.checkPhoneNumber(et_contact_phone.getText().toString())) {
                    ToastUtil.show(getString(R.string.login_register_phone_tip));
                } else if (!TextUtil.isEmail(et_contact_email.getText().toString().trim())) {
                    ToastUtil.show(getString(R.string.add_shop_email_tips));
                } else {
                    // The visible check image decides the licence type; if neither is visible, the
                    // bean keeps its earlier type and date.
                    if (register_changqiIamge.getVisibility() == View.VISIBLE) {
                        shopAllDataTextBean.licenseDateType = "1";
                        shopAllDataTextBean.licenseDate = "";
                    } else if (register_zidingyiImage.getVisibility() == View.VISIBLE) {
                        shopAllDataTextBean.licenseDateType = "0";
                        shopAllDataTextBean.licenseDate = tv_yingyezhizhaoyouxiaoqi.getText().toString().trim();
                    }
                    // Values are stored trimmed, but the checks above ran on the untrimmed phone
                    // and contact text.
                    shopAllDataTextBean.uniCreditCode = et_tongyishehuixinyongdaima.getText().toString().trim();
                    shopAllDataTextBean.contacts = et_contacts.getText().toString().trim();
                    shopAllDataTextBean.tel = et_contact_phone.getText().toString().trim();
                    shopAllDataTextBean.mail = et_contact_email.getText().toString().trim();
                    // Progress stays visible until addMerchantFaile, picUploadFaile or the final
                    // picUploadSuccess hides it.
                    showProgress();
                    AddShopActivity addShopActivity = (AddShopActivity) getHoldingActivity();
                    if (addShopActivity != null) {
                        addShopActivity.setShopAllDataTextBean(shopAllDataTextBean);
                    }
                    // Disabled to block a repeat submit while the request runs; the failure
                    // callbacks enable it again, and any later text change re-runs checkBottomBtn,
                    // which may enable it too.
                    tv_registerProcess_third_tep.setEnabled(false);
                    addMerchantPresenter.addMerchantRequest();
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // Every edit of this field and the three below re-runs checkBottomBtn, so the submit state
        // follows the input as it is typed.
        et_tongyishehuixinyongdaima.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                checkBottomBtn();
            }
        });
        et_contacts.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                checkBottomBtn();
            }
        });
        et_contact_phone.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                checkBottomBtn();
            }
        });
        et_contact_email.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                checkBottomBtn();
            }
        });
        // The photo labels are watched as well, because onResume rewrites their text after a photo
        // is chosen, and that change must update the submit state.
        tv_corporation_face_photo.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                checkBottomBtn();
            }
        });
        tv_corporation_back_photo.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                checkBottomBtn();
            }
        });
        tv_bankcard_face_photo.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                checkBottomBtn();
            }
        });
        tv_bankcard_back_photo.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                checkBottomBtn();
            }
        });
        tv_door_head_photo.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                checkBottomBtn();
            }
        });
        tv_door_face_photo.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                checkBottomBtn();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes each photo label from TakePhotoUtils for its type key when the page becomes
        // visible again, for example after returning from taking a photo; a changed text fires the
        // watchers.
        TakePhotoUtils.setTVTextForTakePhoto(getHoldingActivity(), "type103", tv_corporation_face_photo);
        TakePhotoUtils.setTVTextForTakePhoto(getHoldingActivity(), "type104", tv_corporation_back_photo);
        TakePhotoUtils.setTVTextForTakePhoto(getHoldingActivity(), "type105", tv_kaihuxukezheng_photo);
        TakePhotoUtils.setTVTextForTakePhoto(getHoldingActivity(), "type113", tv_bankcard_face_photo);
        TakePhotoUtils.setTVTextForTakePhoto(getHoldingActivity(), "type114", tv_bankcard_back_photo);
        TakePhotoUtils.setTVTextForTakePhoto(getHoldingActivity(), "type109", tv_door_head_photo);
        TakePhotoUtils.setTVTextForTakePhoto(getHoldingActivity(), "type110", tv_door_face_photo);
        TakePhotoUtils.setTVTextForTakePhoto(getHoldingActivity(), "type108", tv_yingyezhizhaofuben);
    }

    /**
     * 判断底部的按钮状态
     */
    private void checkBottomBtn() {
        // All values are trimmed, so text made only of spaces counts as missing.
        String tongyishehuixinyongdaima = et_tongyishehuixinyongdaima.getText().toString().trim();
        String contacts = et_contacts.getText().toString().trim();
        String contact_phone = et_contact_phone.getText().toString().trim();
        String contact_email = et_contact_email.getText().toString().trim();

        String corporation_face_photo = tv_corporation_face_photo.getText().toString().trim();
        String corporation_back_photo = tv_corporation_back_photo.getText().toString().trim();
        String kaihuxukezheng_photo = tv_kaihuxukezheng_photo.getText().toString().trim();
        String bankcard_face_photo = tv_bankcard_face_photo.getText().toString().trim();
        String bankcard_back_photo = tv_bankcard_back_photo.getText().toString().trim();

        String door_head_photo = tv_door_head_photo.getText().toString().trim();
        String door_face_photo = tv_door_face_photo.getText().toString().trim();
        String yingyezhizhaofuben = tv_yingyezhizhaofuben.getText().toString().trim();

        // A public account needs the credit code, contact, phone, email, both corporation photos
        // and both door photos; a private account also needs both bank-card photos. A blank credit
        // code keeps the button disabled here, even though the submit check allows an empty one.
        if (isPublic) {
            if (!TextUtil.isNull(tongyishehuixinyongdaima) && !TextUtil.isNull(contacts) && !TextUtil.isNull(contact_phone)
                    && !TextUtil.isNull(contact_email) && !TextUtil.isNull(corporation_face_photo) && !TextUtil.isNull(corporation_back_photo) && !TextUtil.isNull(door_head_photo)
                    && !TextUtil.isNull(door_face_photo)) {
                tv_registerProcess_third_tep.setEnabled(true);
                // The background drawable is switched together with the enabled state, so the look
                // of the button matches whether it can be tapped.
                tv_registerProcess_third_tep.setBackground(ContextCompat.getDrawable(getHoldingActivity(), R.drawable.btn_conner_blue_enable));
            } else {
                tv_registerProcess_third_tep.setEnabled(false);
                tv_registerProcess_third_tep.setBackground(ContextCompat.getDrawable(getHoldingActivity(), R.drawable.btn_conner_blue_disable));
            }
        } else {
            if (!TextUtil.isNull(tongyishehuixinyongdaima) && !TextUtil.isNull(contacts) && !TextUtil.isNull(contact_phone)
                    && !TextUtil.isNull(contact_email) && !TextUtil.isNull(corporation_face_photo) && !TextUtil.isNull(corporation_back_photo) && !TextUtil.isNull(bankcard_face_photo)
                    && !TextUtil.isNull(bankcard_back_photo) && !TextUtil.isNull(door_head_photo) && !TextUtil.isNull(door_face_photo)) {
                tv_registerProcess_third_tep.setEnabled(true);
                tv_registerProcess_third_tep.setBackground(ContextCompat.getDrawable(getHoldingActivity(), R.drawable.btn_conner_blue_enable));
            } else {
                tv_registerProcess_third_tep.setEnabled(false);
                tv_registerProcess_third_tep.setBackground(ContextCompat.getDrawable(getHoldingActivity(), R.drawable.btn_conner_blue_disable));
            }
        }
    }

    /**
     * 选择营业执照有效期时间
     */
    private DatePickerDialog.OnDateSetListener datelistenerYiYeZhiZhao = new DatePickerDialog.OnDateSetListener() {
        // 设置日期
        @Override
        public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {
            // DatePicker months are 0-based, so picking May gives monthOfYear 4, which is stored
            // as 5.
            year = myyear;
            month = monthOfYear + 1;
            day = dayOfMonth;
            // 更新日期
            updateDate();
        }

        // 当DatePickerDialog关闭时，更新日期显示
        private void updateDate() {
            // Formats with zero padding, so 2030, 5 and 9 become "2030-05-09". The label is set
            // only when DateUtils.timeCompare of today's date against it returns true; otherwise a
            // toast is shown and the label keeps its old text, although the fields already hold
            // the new date.
            String txt = String.format("%d-%02d-%02d", year, month, day);
            if (DateUtils.timeCompare(DateUtils.getCurrntDate(), txt)) {
                tv_yingyezhizhaoyouxiaoqi.setText(txt);
            } else {
                ToastUtil.show(getString(R.string.register_process_zidingyi_tips));
            }
        }
    };

    /**
     * 弹出时间选择器
     */
    private void creatDatePickerDialog(DatePickerDialog.OnDateSetListener Datelistener) {
        // These locals shadow the fields, which is why the stored date is read through this;
        // today's date is used only when this.year is 0.
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setTime(new Date());
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // After the first call the existing dialog is shown again, so the listener argument and
        // the stored date are ignored and the dialog keeps its own last state.
        if (dateDialogYiYeZhiZhao != null) {
            dateDialogYiYeZhiZhao.show();
        } else {
            if (this.year == 0) {
                dateDialogYiYeZhiZhao = new DatePickerDialog(getHoldingActivity(), Datelistener, year, month, day);
            } else {
                // Converts the 1-based stored month back to the 0-based month DatePickerDialog
                // expects, so stored month 5 becomes 4.
                dateDialogYiYeZhiZhao = new DatePickerDialog(getHoldingActivity(), Datelistener, this.year, this.month - 1, this.day);
            }
            dateDialogYiYeZhiZhao.show();
        }
    }


    /**
     * 设置长期有效时 的布局
     */
    private void setChangqiLayout() {
        // Highlights the long-term option and dims the custom one; submit later reads which check
        // image is visible to choose licenseDateType "1".
        layout_changqi_circle.setBackgroundResource(R.drawable.regiseter_process_bg_select);
        layout_zidingyi_circle.setBackgroundResource(R.drawable.regiseter_process_bg_normal);
        register_changqiIamge.setBackgroundResource(R.drawable.register_settlement_seleted);
        tv_register_process_changqi.setTextColor(ContextCompat.getColor(getHoldingActivity(), R.color.colorBlue));
        tv_register_process_zidingyi.setTextColor(ContextCompat.getColor(getHoldingActivity(), R.color.tv_585C64));
        register_changqiIamge.setVisibility(View.VISIBLE);
        register_zidingyiImage.setVisibility(View.GONE);
        // Clears the date label, so switching back to custom shows an empty date until a new one
        // is picked.
        tv_yingyezhizhaoyouxiaoqi.setText("");
        isForever = true;
    }

    /**
     * 设置自定义有效期时 的布局
     */
    private void setZiDingYiLayout() {
        // Unlike setChangqiLayout, this leaves the date label as it is, so a date loaded in init
        // stays shown.
        layout_changqi_circle.setBackgroundResource(R.drawable.regiseter_process_bg_normal);
        layout_zidingyi_circle.setBackgroundResource(R.drawable.regiseter_process_bg_select);
        register_zidingyiImage.setBackgroundResource(R.drawable.register_settlement_seleted);
        tv_register_process_changqi.setTextColor(ContextCompat.getColor(getHoldingActivity(), R.color.tv_585C64));
        tv_register_process_zidingyi.setTextColor(ContextCompat.getColor(getHoldingActivity(), R.color.colorBlue));
        register_zidingyiImage.setVisibility(View.VISIBLE);
        register_changqiIamge.setVisibility(View.GONE);
        isForever = false;
    }

    @Override
    public void onkeyDownCallBack() {
        // The hardware back key leads to the same backward step as the toolbar navigation.
        back();
    }

    /**
     * 回退
     */
    private void back() {
        // Registers the callback again and asks the activity to show the settlement page for the
        // current isPublic; nothing typed on this page is written to the bean on the way back.
        AddShopActivity addShopActivity = (AddShopActivity) getHoldingActivity();
        if (addShopActivity != null) {
            addShopActivity.setOnkeyDownCallBack(this);
            addShopActivity.displaySettlementInfoFragmentPage(isPublic);
        }
    }

    @Override
    public ShopAllTextDataBean getShopInfo() {
        // Returns the shared bean, which is null if it was never set.
        return shopAllDataTextBean;
    }

    @Override
    public void addMerchantSuccess(String merchantSuccessJsonStr) {
        // A blank response is ignored without changing the UI.
        if (!TextUtil.isNull(merchantSuccessJsonStr)) {
            try {
                // The merId in the response's result object replaces the static merId, and
                // getMerId returns it from then on.
                merId = NBSJSONObjectInstrumentation.init(merchantSuccessJsonStr).optJSONObject("result").optString("merId");
                if (!TextUtil.isNull(merId)) {
                    // StoreUtil holds the photo type keys as one ";"-separated string, and each
                    // key maps to a stored file path; for example "type103;type104" gives two
                    // entries.
                    String strPhotoBase64Type = StoreUtil.getPhotoBase64Type();
                    if (!TextUtil.isNull(strPhotoBase64Type)) {
                        String[] strPhotoBase64Types = strPhotoBase64Type.split(";");//获取到了所有的图片type
                        // A TreeMap keeps the keys sorted, so uploads start in key order, and a
                        // repeated key collapses into one entry, so the size counts distinct
                        // types.
                        TreeMap<String, String> uploadPhotoInfo = new TreeMap<>();//要上传的图片集合
                        if (strPhotoBase64Types != null && strPhotoBase64Types.length >= 1) {
                            for (int i = 0; i < strPhotoBase64Types.length; i++) {
                                String photoPath = StoreUtil.getPhotoBase64(strPhotoBase64Types[i]);//获取到的是图片的路径
                                uploadPhotoInfo.put(strPhotoBase64Types[i], photoPath);
                            }
                            // Set before any upload starts, less each photo skipped below;
                            // picUploadSuccess finishes the flow only when its success count
                            // equals this size.
                            uploadPhotoInfoSize = uploadPhotoInfo.size();
                            Iterator<Map.Entry<String, String>> iterator = uploadPhotoInfo.entrySet().iterator();
                            isUpLoadFaile = false;
                            uploadSuccessCount = 0;
                            // Each pass queues at most one upload; the loop stops early once
                            // picUploadFaile has set isUpLoadFaile.
                            while (iterator.hasNext() && !isUpLoadFaile) {
                                Map.Entry<String, String> entry = iterator.next();
                                String upLoadFile = entry.getValue();
                                // A type with an empty path is skipped, and the later types are
                                // still uploaded.
                                if (TextUtil.isNull(upLoadFile)) {
                                    uploadPhotoInfoSize--;
                                    continue;
                                }
                                // A path that decodes to no bitmap is skipped like an empty path,
                                // and the expected count drops by one so that the finishing check
                                // can still match.
                                Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeFile(upLoadFile);
                                if (bitmap != null) {
                                    String type = entry.getKey();
                                    if (!TextUtil.isNull(type)) {
                                        // Removes the "type" text from the key, so "type103" is
                                        // sent as type "103".
                                        type = type.replace("type", "");
                                    } else {
                                        // An empty key, such as an empty segment between two ";"
                                        // would give, ends the whole method, and no later photo is
                                        // queued.
                                        return;
                                    }
                                    // The bitmap is sent as a Base64 string together with the
                                    // stripped type.
                                    picUploadPresenter.picUpload(type, PhotoUtils.bitmapToBase64(bitmap));
                                } else {
                                    uploadPhotoInfoSize--;
                                }
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                // A malformed response is only printed; the progress and the disabled button stay
                // as they are.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void addMerchantFaile(String faileStr) {
        // Hides the progress, enables submit again so the user can retry, and shows the server
        // message.
        hideProgress();
        tv_registerProcess_third_tep.setEnabled(true);
        ToastUtil.show(faileStr);
    }

    @Override
    public String getMerId() {
        return merId;
    }

    @Override
    public void picUploadSuccess(String successStr) {
        // Counts the success callbacks of this upload round. With 8 stored photo types, the
        // 8th success hides progress, opens the check-success page with addShopMark and finishes
        // AddShopActivity.
        uploadSuccessCount++;
        try {
            // optString returns an empty string rather than null when picType is missing, so the
            // null check passes for any parsed result.
            JSONObject response = NBSJSONObjectInstrumentation.init(successStr);
            JSONObject result = response.optJSONObject("result");
            String picType = result.optString("picType");
            if (picType != null) {
                // Uses equality rather than a bound, so the finishing step runs once per round;
                // for example 8 types with one empty path give a size of 7, and the 7th success
                // finishes.
                if (uploadSuccessCount == uploadPhotoInfoSize) {
                    hideProgress();
                    AddShopActivity addShopActivity = (AddShopActivity) getHoldingActivity();
                    if (addShopActivity != null) {
                        // Opens the check-success page and then finishes AddShopActivity; when the
                        // activity is no longer attached, neither step runs.
                        RouterManager.jumpToShopCheckSuccessResultAc(addShopMark);
                        addShopActivity.finish();
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void picUploadFaile(String failStr) {
        // Hides the progress, enables submit again and shows the message; setting the flag also
        // stops the upload loop from queueing more photos.
        hideProgress();
        tv_registerProcess_third_tep.setEnabled(true);
        ToastUtil.show(failStr);
        isUpLoadFaile = true;
    }
}
