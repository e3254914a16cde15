/*
 * Declares the server's endpoints as annotated, body-less methods for a separate HTTP framework to
 * carry out: each names the verb (POST on every method here), a URL path, a readable alias and a
 * result type of OBJECT, STRING or LIST. Callers put request parameters in a raw Map and get the
 * outcome through an ICreateDataCallback whose type argument is the bean the reply is read into,
 * or String where the result type is STRING. Some methods take a BaseView as a leading @Param and
 * others do not. getShopList and getShopListStr share one path and differ only in result type and
 * that view parameter.
 */
package quarito.jiayin.com.quarito.model;

import com.basic.framework.http.ICreateDataCallback;
import com.basic.framework.http.httpAnnotation.annotation.HttpMethod;
import com.basic.framework.http.httpAnnotation.annotation.HttpRequstParam;
import com.basic.framework.http.httpAnnotation.annotation.Param;
import com.basic.framework.http.httpAnnotation.annotation.ResponseCallback;
import com.basic.framework.http.httpAnnotation.enums.HttpMethodType;
import com.basic.framework.http.httpAnnotation.enums.ResultType;
import com.basic.framework.mvp.view.BaseView;

import quarito.jiayin.com.quarito.bean.ResultEntity;
import quarito.jiayin.com.quarito.bean.addshop.BankListBean;
import quarito.jiayin.com.quarito.bean.addshop.BankUnionListBean;
import quarito.jiayin.com.quarito.bean.addshop.ChooseCurrentShopBean;
import quarito.jiayin.com.quarito.bean.addshop.MerchantInfoNotifyBean;
import quarito.jiayin.com.quarito.bean.addshop.ProvincesBean;
import quarito.jiayin.com.quarito.bean.addshop.ShopAllDataBean;
import quarito.jiayin.com.quarito.bean.addshop.TradeInfoBean;
import quarito.jiayin.com.quarito.bean.advertisement.MainPageAdvertisementBannerBean;
import quarito.jiayin.com.quarito.bean.cashier.CashierBean;
import quarito.jiayin.com.quarito.bean.cashier.CashiersListBean;
import quarito.jiayin.com.quarito.bean.login.SMSCodeBean;
import quarito.jiayin.com.quarito.bean.login.UserBean;
import quarito.jiayin.com.quarito.bean.notification.CurrentNotificationBean;
import quarito.jiayin.com.quarito.bean.push.PushBindBean;
import quarito.jiayin.com.quarito.bean.push.PushUnbindBean;
import quarito.jiayin.com.quarito.bean.sales.SaleReportBean;
import quarito.jiayin.com.quarito.bean.sales.SaleReportDayOrMonthBean;
import quarito.jiayin.com.quarito.bean.sales.SalesAnalysisReportBean;
import quarito.jiayin.com.quarito.bean.sales.SalesItemList;
import quarito.jiayin.com.quarito.bean.sales.TransactionItemDetailBean;
import quarito.jiayin.com.quarito.bean.settings.ShopBean;
import quarito.jiayin.com.quarito.bean.settings.ShopDetilsBean;
import quarito.jiayin.com.quarito.bean.settings.UpdateAppVersionBean;

import java.util.Map;

/**
 * http请求的Model接口
 */

public interface QuariToHttpModel {

    /**
     * Links the user's ID with a JPush registration ID through /jpush/relationJPushId;
     * HttpRequestKey defines REGISTRATION_ID ("registration_id") as a key name for that kind of
     * ID. No BaseView is passed here, unlike the login and registration calls, so the call carries
     * only the parameter map and the callback. The reply is read as a single object into
     * PushBindBean, and removeJPushId below is the matching call that undoes the link.
     */
    @HttpMethod(HttpMethodType.POST)
    @HttpRequstParam(urlPath = "/jpush/relationJPushId", alias = "用户ID和极光regId关联",
            resultType = ResultType.OBJECT)
    void relationJPushId(@Param Map map, @ResponseCallback ICreateDataCallback<PushBindBean> pICreateDataCallback);

    /**
     * Undoes the link made by relationJPushId, posting to /jpush/removeJPushId with the same shape
     * of arguments: a parameter map and a callback, with no BaseView. Its reply is read as one
     * object into PushUnbindBean rather than PushBindBean, so a caller handling both calls needs
     * two callback types. The order between the two calls is left to the caller; nothing in this
     * interface ties them together.
     */
    @HttpMethod(HttpMethodType.POST)
    @HttpRequstParam(urlPath = "/jpush/removeJPushId", alias = "取消用户ID和极光regId关联",
            resultType = ResultType.OBJECT)
    void removeJPushId(@Param Map map, @ResponseCallback ICreateDataCallback<PushUnbindBean> pICreateDataCallback);

    /**
     * 获取短信验证码请求接口
     */
    @HttpMethod(HttpMethodType.POST)
    @HttpRequstParam(urlPath = "/msg/sendMessage", alias = "获取短信验证码", resultType = ResultType.OBJECT)
    void getVerificationCodeFromSMS(@Param BaseView viewInterface, @Param Map map, @ResponseCallback ICreateDataCallback<SMSCodeBean> pICreateDataCallback);

    /**
     * 商户注册请求接口
     */
    @HttpMethod(HttpMethodType.POST)
    @HttpRequstParam(urlPath = "/user/merchantRegister", alias = "用户注册", resultType = ResultType.OBJECT)
    void getRegisterRequest(@Param BaseView viewInterface, @Param Map map, @ResponseCallback ICreateDataCallback<UserBean> pICreateDataCallback);

    /**
     * 登录请求接口
     */
    @HttpMethod(HttpMethodType.POST)
    @HttpRequstParam(urlPath = "/user/login", alias = "获取登录的用户信息", resultType = ResultType.OBJECT)
    void getLoginRequest(@Param BaseView viewInterface, @Param Map map, @ResponseCallback ICreateDataCallback<UserBean> pICreateDataCallback);


    @HttpMethod(HttpMethodType.POST)
    @HttpRequstParam(urlPath = "/user/merFindPwd", alias = "忘记密码", resultType = ResultType.OBJECT)
    void getForgetPasswordRequest(@Param BaseView viewInterface, @Param Map map, @ResponseCallback ICreateDataCallback<ResultEntity> pICreateDataCallback);

    /**
     * Changes the password from the settings screen via /user/merModifyPwd, whereas
     * getForgetPasswordRequest targets /user/merFindPwd. Both take BaseView, map, callback in that
     * order and both read their reply into ResultEntity, so the callback type does not tell the
     * two apart; only the path does. The map is a raw Map, so neither its keys nor its values are
     * type-checked at compile time.
     */
    @HttpMethod(HttpMethodType.POST)
    @HttpRequstParam(urlPath = "/user/merModifyPwd", alias = "设置_修改密码", resultType = ResultType.OBJECT)
    void changePasswordRequest(@Param BaseView viewInterface, @Param Map map, @ResponseCallback ICreateDataCallback<ResultEntity> pICreateDataCallback);

    //设置_门店列表
    @HttpMethod(HttpMethodType.POST)
    @HttpRequstParam(urlPath = "/merchant/getMainFlagMerchantList", alias = "模糊查询商户", resultType = ResultType.OBJECT)
    void getMainFlagMerchantList(@Param BaseView viewInterface, @Param Map map, @ResponseCallback ICreateDataCallback<ChooseCurrentShopBean> pICreateDataCallback);

    //获取当前通知
    @HttpMethod(HttpMethodType.POST)
    @HttpRequstParam(urlPath = "/bmermsg/firstmsg", alias = "获取当前通知", resultType = ResultType.OBJECT)
    void getCurrentNotification(@Param BaseView viewInterface, @Param Map map, @ResponseCallback ICreateDataCallback<CurrentNotificationBean> pICreateDataCallback);

    //门店详情
    @HttpMethod(HttpMethodType.POST)
    @HttpRequstParam(urlPath = "/merchant/merchantInfo", alias = "门店详情", resultType = ResultType.OBJECT)
    void getShopDetilsRequest(@Param BaseView baseView, @Param Map map, @ResponseCallback ICreateDataCallback<ShopDetilsBean> shopDetilsBeanICreateDataCallback);

    //发布通知
    @HttpMethod(HttpMethodType.POST)
    @HttpRequstParam(urlPath = "/bmermsg/addmsg", alias = "发布通知", resultType = ResultType.OBJECT)
    void issueNotification(@Param BaseView baseView, @Param Map map, @ResponseCallback ICreateDataCallback<ResultEntity> resultEntityICreateDataCallback);

    //销售分析_获取交易统计数据
    @HttpMethod(HttpMethodType.POST)
    @HttpRequstParam(urlPath = "/saleReport/transactioStatistics", alias = "销售分析_获取交易统计数据", resultType = ResultType.OBJECT)
    void getSaleReport(@Param Map map, @ResponseCallback ICreateDataCallback<SalesAnalysisReportBean> resultEntityICreateDataCallback);

    //销售分析_获取交易统计数据_日期选择接口
    @HttpMethod(HttpMethodType.POST)
    @HttpRequstParam(urlPath = "/saleReport/dayOrMonthReportList", alias = "销售分析_获取交易统计数据_日期选择接口", resultType = ResultType.OBJECT)
    void getSaleReportDayOrMonthReportList(@Param BaseView baseView, @Param Map map, @ResponseCallback ICreateDataCallback<SaleReportDayOrMonthBean> resultEntityICreateDataCallback);

    //交易记录列表
    @HttpMethod(HttpMethodType.POST)
    @HttpRequstParam(urlPath = "/merOrder/orderListPage", alias = "交易记录列表", resultType = ResultType.OBJECT)
    void getSalesItemList(@Param Map map, @ResponseCallback ICreateDataCallback<SalesItemList> iCreateDataCallback);

    //交易记录详情
    @HttpMethod(HttpMethodType.POST)
    @HttpRequstParam(urlPath = "/merOrder/orderDetail", alias = "交易记录详情", resultType = ResultType.OBJECT)
    void getOrderDetail(@Param Map map, @ResponseCallback ICreateDataCallback<TransactionItemDetailBean> iCreateDataCallback);

    //销售日对账单
    @HttpMethod(HttpMethodType.POST)
    @HttpRequstParam(urlPath = "/saleReport/dayDataCensus", alias = "销售日对账单", resultType = ResultType.OBJECT)
    void saleReport(@Param Map map, @ResponseCallback ICreateDataCallback<SaleReportBean> iCreateDataCallback);

    //用户注册提交审核
    @HttpMethod(HttpMethodType.POST)
    @HttpRequstParam(urlPath = "/merchant/addMerchant", alias = "商户录入", resultType = ResultType.STRING)
    public void addMerchant(@Param Map map, @ResponseCallback ICreateDataCallback<String> iCreateDataCallback);

    //地区请求
    @HttpMethod(HttpMethodType.POST)
    @HttpRequstParam(urlPath = "/qrpayCity/cityInfo", alias = "地区请求", resultType = ResultType.OBJECT)
    public void getRegionInfo(@Param BaseView baseView, @Param Map map, @ResponseCallback ICreateDataCallback<ProvincesBean> iCreateDataCallback);

    //所属行业接口
    @HttpMethod(HttpMethodType.POST)
    @HttpRequstParam(urlPath = "/merchant/indusInfo", alias = "所在行业", resultType = ResultType.OBJECT)
    public void getTradeInfo(@Param BaseView baseView, @Param Map map, @ResponseCallback ICreateDataCallback<TradeInfoBean> iCreateDataCallback);

    //所属银行支行接口
    @HttpMethod(HttpMethodType.POST)
    @HttpRequstParam(urlPath = "/bank/bankUnionList", alias = "查询银行支行", resultType = ResultType.LIST)
    public void getBankUnionList(@Param BaseView baseView, @Param Map map, @ResponseCallback ICreateDataCallback<BankUnionListBean> iCreateDataCallback);


    //所属银行接口
    @HttpMethod(HttpMethodType.POST)
    @HttpRequstParam(urlPath = "/bank/banklist", alias = "查询银行列表", resultType = ResultType.LIST)
    public void getBankList(@Param BaseView baseView, @Param Map map, @ResponseCallback ICreateDataCallback<BankListBean> iCreateDataCallback);

    //商户基本信息错误提示接口
    @HttpMethod(HttpMethodType.POST)
    @HttpRequstParam(urlPath = "/merchant/merchantInfoNotify", alias = "商户基本信息错误提示", resultType = ResultType.OBJECT)
    public void merchantInfoNotify(@Param Map map, @ResponseCallback ICreateDataCallback<MerchantInfoNotifyBean> iCreateDataCallback);

    //查询商户基本信息
    @HttpMethod(HttpMethodType.POST)
    @HttpRequstParam(urlPath = "/merchant/queryMerchantInfo", alias = "商户基本信息查询", resultType = ResultType.OBJECT)
    public void queryMerchantInfo(@Param Map map, @ResponseCallback ICreateDataCallback<ShopAllDataBean> iCreateDataCallback);

    //版本更新
    @HttpMethod(HttpMethodType.POST)
    @HttpRequstParam(urlPath = "/qrpayAppVersion/updateAppVersion", alias = "版本更新", resultType = ResultType.OBJECT)
    void updateAppVersion(@Param BaseView baseView, @Param Map params, @ResponseCallback ICreateDataCallback<UpdateAppVersionBean> callback);

    //创建收银员
    @HttpMethod(HttpMethodType.POST)
    @HttpRequstParam(urlPath = "/user/addCasher", alias = "创建收银员", resultType = ResultType.OBJECT)
    void createCashier(@Param BaseView baseView, @Param Map map, @ResponseCallback ICreateDataCallback<CashierBean> iCreateDataCallback);

    //收银员列表
    @HttpMethod(HttpMethodType.POST)
    @HttpRequstParam(urlPath = "/user/myCashers", alias = "获取收银员列表", resultType = ResultType.OBJECT)
    void getCashiers(@Param Map map, @ResponseCallback ICreateDataCallback<CashiersListBean> iCreateDataCallback);

    //图片上传接口
    @HttpMethod(HttpMethodType.POST)
    @HttpRequstParam(urlPath = "/pic/picUpload", alias = "图片上传接口", resultType = ResultType.STRING)
    public void picUpload(@Param Map map, @ResponseCallback ICreateDataCallback<String> iCreateDataCallback);

    //查询门店列表
    @HttpMethod(HttpMethodType.POST)
    @HttpRequstParam(urlPath = "/merchant/getMerchantList", alias = "获取门店列表", resultType = ResultType.LIST)
    void getShopList(@Param Map map, @ResponseCallback ICreateDataCallback<ShopBean> iCreateDataCallback);

    //查询门店列表(返回字符串)
    @HttpMethod(HttpMethodType.POST)
    @HttpRequstParam(urlPath = "/merchant/getMerchantList", alias = "获取门店列表(返回字符串)", resultType = ResultType.STRING)
    void getShopListStr(@Param BaseView baseView, @Param Map map, @ResponseCallback ICreateDataCallback<String> iCreateDataCallback);

    /**
     * Fetches the advertisement list from /qrpayAdvert/findAdvertList and reads it as one object
     * into MainPageAdvertisementBannerBean. It takes no BaseView, only the map and the callback.
     * HttpRequestKey gives ADVERTISEMENT_BANNER_POSITION the name "advertPosition" as a key for a
     * banner position. Unlike the STRING-typed changeMerchant that follows, whose callback
     * receives the raw String, this call hands its callback a parsed bean.
     */
    @HttpMethod(HttpMethodType.POST)
    @HttpRequstParam(urlPath = "/qrpayAdvert/findAdvertList", alias = "查询广告列表", resultType = ResultType.OBJECT)
    void qrpayAdvert(@Param Map map, @ResponseCallback ICreateDataCallback<MainPageAdvertisementBannerBean> pICreateDataCallback);

    /**
     * 商户切换接口
     */
    @HttpMethod(HttpMethodType.POST)
    @HttpRequstParam(urlPath = "/merchant/changeMerchant", alias = "商户切换接口", resultType = ResultType.STRING)
    void changeMerchant(@Param BaseView viewInterface, @Param Map map, @ResponseCallback ICreateDataCallback<String> pICreateDataCallback);

}
