/*
 * Submits the merchant form that AddMerchantView supplies to the server and reports the outcome
 * back to that same view. The view provides the form bean and merId, and mid is read from
 * StoreUtil. Public parameters and a sign are then appended. The request goes through the shared
 * HTTP model, and CreateDataCallbackImp forwards either the success text or a failure message to
 * addMerchantSuccess or addMerchantFaile.
 */
package quarito.jiayin.com.quarito.presenter.addshop;

import com.basic.framework.mvp.view.BaseView;

import quarito.jiayin.com.quarito.application.QuariToApplication;
import quarito.jiayin.com.quarito.bean.addshop.ShopAllTextDataBean;
import quarito.jiayin.com.quarito.http.CreateDataCallbackImp;
import quarito.jiayin.com.quarito.model.QuariToBasePresenter;
import quarito.jiayin.com.quarito.utils.NetworkUtils;
import quarito.jiayin.com.quarito.utils.StoreUtil;
import quarito.jiayin.com.quarito.view.addshop.AddMerchantView;

import java.util.HashMap;

/**
 * Des:增加商户请求业务处理
 */
public class AddMerchantPresenter extends QuariToBasePresenter {

    /**
     * Supplies the form data and receives the results; when it is null, addMerchantRequest does
     * nothing.
     */
    private AddMerchantView addMerchantView;

    public AddMerchantPresenter(BaseView baseView,
                                AddMerchantView addMerchantView) {
        super(baseView);
        this.addMerchantView = addMerchantView;
    }

    /**
     * Nothing is sent when the view or its shop bean is null, and no callback reaches the view in
     * that case.
     */
    public void addMerchantRequest() {
        if(addMerchantView!=null){
            ShopAllTextDataBean shopAllTextDataBean = addMerchantView.getShopInfo();
            if(shopAllTextDataBean!=null){
                HashMap<String,String> params = new HashMap<>();
                // mid comes from application storage rather than from the view, so it must already
                // be stored for the request to carry it.
                params.put("mid", StoreUtil.getMid(QuariToApplication.quariToApplication));
                params.put("merId", addMerchantView.getMerId());
                params.put("merName",shopAllTextDataBean.merName);
                params.put("provCode",shopAllTextDataBean.provCode);
                params.put("provName",shopAllTextDataBean.provName);
                params.put("cityCode",shopAllTextDataBean.cityCode);
                params.put("cityName",shopAllTextDataBean.cityName);
                params.put("countyCode",shopAllTextDataBean.countyCode);
                params.put("countyName",shopAllTextDataBean.countyName);
                params.put("address",shopAllTextDataBean.address);
                params.put("indusOne",shopAllTextDataBean.indusOne);
                params.put("recCode",shopAllTextDataBean.recCode);
                params.put("isPub",shopAllTextDataBean.isPub);

                // The acc-prefixed and bank fields that follow are copied straight from the bean,
                // with no validation here.
                params.put("accProvCode",shopAllTextDataBean.accProvCode);

                params.put("accProvName",shopAllTextDataBean.accProvName);

                params.put("accCityName",shopAllTextDataBean.accCityName);

                params.put("accCityCode",shopAllTextDataBean.accCityCode);

                params.put("accCountyCode",shopAllTextDataBean.accCountyCode);

                params.put("accCountyName",shopAllTextDataBean.accCountyName);

                params.put("accName",shopAllTextDataBean.accName);

                params.put("bankCode",shopAllTextDataBean.bankCode);

                params.put("bankName",shopAllTextDataBean.bankName);

                params.put("subBankCode",shopAllTextDataBean.subBankCode);

                params.put("subBankName",shopAllTextDataBean.subBankName);

                params.put("bankCard",shopAllTextDataBean.bankCard);

                params.put("isOwner",shopAllTextDataBean.isOwner);

                params.put("uniCreditCode",shopAllTextDataBean.uniCreditCode);

                // The licence and contact fields close the form; like the rest, they go out
                // exactly as the bean holds them.
                params.put("licenseDateType",shopAllTextDataBean.licenseDateType);

                params.put("licenseDate",shopAllTextDataBean.licenseDate);

                params.put("contacts",shopAllTextDataBean.contacts);

                params.put("tel",shopAllTextDataBean.tel);

                params.put("mail",shopAllTextDataBean.mail);


                // 固定参数
                params = NetworkUtils.addPublicParameters(getBaseView().getContext(), params);
                // sign生成
                String sign = NetworkUtils.generateSign(params);
                // The sign is computed from the map as it stood after the public parameters were
                // merged, and it is put in last. Any field added after this point would not be
                // part of what was signed.
                params.put("sign", sign);
                // Unlike the bank list, branch list and region calls, this one passes no BaseView
                // to the HTTP model.
                getHttpModel().addMerchant(params,
                        new CreateDataCallbackImp<String>() {
                            // super runs first so the base callback's own handling happens before
                            // info is forwarded to the view.
                            @Override
                            public void onCreateObjectSucceed(String info) throws Exception {
                                super.onCreateObjectSucceed(info);
                                addMerchantView.addMerchantSuccess(info);
                            }

                            // The failure message reaches the view unchanged through
                            // addMerchantFaile.
                            @Override
                            protected void onFailure(String msg) {
                                addMerchantView.addMerchantFaile(msg);
                            }
                        });
            }
        }
    }
}
