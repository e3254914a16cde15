/*
 * Shows a merchant's sales totals by day or by month, lets the user pick the date, and in day mode
 * shows a settlement statement with a voucher payout status. The fragment is the view for three
 * presenters. The shop-list reply decides whether the shop page or the add-shop page is visible.
 * The analysis reply fills the four totals and then starts the statement request. Date state lives
 * in one AnalysisResultDateVlaueBean that arrives through the event bus: dayDateValue and
 * monthDateValue keep each mode's label, and currentDateValue is what getDate sends. The
 * presenters are created in init, and lazyLoad and every listener depend on them.
 */
package quarito.jiayin.com.quarito.view.main;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.basic.framework.Util.TextUtil;
import com.basic.framework.Util.ToastUtil;
import com.basic.framework.base.BaseFragment;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import de.greenrobot.event.EventBus;

import quarito.jiayin.com.quarito.PubConstants;
import quarito.jiayin.com.quarito.R;
import quarito.jiayin.com.quarito.bean.sales.SaleReportBean;
import quarito.jiayin.com.quarito.bean.sales.SalesAnalysisReportBean;
import quarito.jiayin.com.quarito.bean.settings.ShopBean;
import quarito.jiayin.com.quarito.model.router.RouterManager;
import quarito.jiayin.com.quarito.presenter.sales.SaleReportPresenter;
import quarito.jiayin.com.quarito.presenter.sales.SalesAnalysisReportPresenter;
import quarito.jiayin.com.quarito.presenter.settings.ShopListPresenter;
import quarito.jiayin.com.quarito.utils.StoreUtil;
import quarito.jiayin.com.quarito.view.salesanalysis.AnalysisResultDateVlaueBean;
import quarito.jiayin.com.quarito.view.salesanalysis.SaleReportView;
import quarito.jiayin.com.quarito.view.salesanalysis.SalesAnalysisReportView;
import quarito.jiayin.com.quarito.view.settings.ShopListView;
import quarito.jiayin.com.quarito.widget.VerticalSwipeRefreshLayout;
import quarito.jiayin.com.quarito.widget.calendarview.utils.CalendarUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class SalesAnalysisFragment extends BaseFragment implements SalesAnalysisReportView, ShopListView, SaleReportView {
    /**
     * Values of an event's dateType that onEvent compares: a picked day, a picked month, or a shop
     * change.
     */
    public static final String analysis_daysRequest = "analysis_daysRequest";
    public static final String analysis_monthsRequest = "analysis_monthsRequest";
    public static final String CHOOSE_SHOP = "choose_shop";
    public static final String analysis_selectedDateKey = "analysis_selectedDateKey";
    private SalesAnalysisReportPresenter salesAnalysisReportPresenter;
    /**
     * Holds the first event object that arrives and is reused after that. It stays null until
     * then, so each reader checks for null and falls back to today's date.
     */
    private AnalysisResultDateVlaueBean analysisResultDateVlaueBean;
    private SaleReportPresenter saleReportPresenter;
    private ShopListPresenter shopListPresenter;


    /**
     * Last trade date in yyyy-MM-dd form, set by geTradeDate or by the details click.
     * onSaleReportSuccess ignores any reply whose tradeDate differs, so a late reply for an
     * earlier date cannot overwrite the statement.
     */
    private String currentDayDate;
    //判断显示的是日数据统计还是月数据统计
    private boolean isAnalysisDays = true;
    /**
     * True from the start of a pull-to-refresh until either analysis callback clears it; while
     * true, getDate sends an empty date.
     */
    private boolean isRefresh = false;

    private VerticalSwipeRefreshLayout layout_sales_analysis;


    //统计信息bar
    private TextView tv_sales_analysis_days;
    private TextView tv_sales_analysis_moths;
    private TextView tv_sales_analysis_date;
    private LinearLayout image_sales_analysis_date;

    //统计信息数据
    private TextView tv_sales_analysis_totale;
    private TextView tv_sales_analysis_pepoles;
    private TextView tv_sales_analysis_money_totale;
    private TextView tv_sales_analysis_money;

    private ScrollView layout_page_shop;

    private LinearLayout layout_page_have_shop;
    private FrameLayout layout_page_no_shop;
    //添加门店
    private TextView sales_analysis_page_add_shop;

    //对账单详情
    private LinearLayout layout_duizhangdan;
    //查看详情
    private TextView tv_order_details;
    //商户资金
    private TextView tv_shop_fun;
    //实收金额
    private TextView tv_shishou_fun;
    //手续费
    private TextView tv_shouxufei_fund;
    //实付金额
    private TextView tv_shifu_fund;
    //结算金额
    private TextView tv_jiesuanjine;
    //已打款手续费
    private TextView tv_yidakuan_shouxufei;
    //优惠券总款
    private TextView tv_youhuiquan;
    //打款中结算金额
    private TextView tv_dakuanzhong_jiesuanjine;
    //打款中手续费
    private TextView tv_dakuanzhong_shouxufei;

    /**
     * Voucher payout row, its status image and the divider line. All three are shown or hidden
     * together according to voucherPayStatusCode.
     */
    private LinearLayout layout_voucher;
    private ImageView image_duizhangdan_help;
    private ImageView image_voucher;
    private View line_sale_report;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        showTitle();
        hideBackBtn();
        setTitle(getString(R.string.main_tag_sales_analysis));
        layout_sales_analysis = (VerticalSwipeRefreshLayout) view.findViewById(R.id.layout_sales_analysis);
        tv_sales_analysis_days = (TextView) view.findViewById(R.id.tv_sales_analysis_days);
        tv_sales_analysis_moths = (TextView) view.findViewById(R.id.tv_sales_analysis_moths);
        tv_sales_analysis_date = (TextView) view.findViewById(R.id.tv_sales_analysis_date);
        image_sales_analysis_date = (LinearLayout) view.findViewById(R.id.image_sales_analysis_date);

        tv_sales_analysis_totale = (TextView) view.findViewById(R.id.tv_sales_analysis_totale);
        tv_sales_analysis_pepoles = (TextView) view.findViewById(R.id.tv_sales_analysis_pepoles);
        tv_sales_analysis_money_totale = (TextView) view.findViewById(R.id.tv_sales_analysis_money_totale);
        tv_sales_analysis_money = (TextView) view.findViewById(R.id.tv_sales_analysis_money);

        layout_page_shop = (ScrollView) view.findViewById(R.id.layout_page_shop);
        layout_page_have_shop = (LinearLayout) view.findViewById(R.id.layout_page_have_shop);
        layout_page_no_shop = (FrameLayout) view.findViewById(R.id.layout_page_no_shop);

        sales_analysis_page_add_shop = (TextView) view.findViewById(R.id.sales_analysis_page_add_shop);

        layout_duizhangdan = (LinearLayout) view.findViewById(R.id.layout_duizhangdan);
        tv_order_details = (TextView) view.findViewById(R.id.tv_order_details);
        tv_shop_fun = (TextView) view.findViewById(R.id.tv_shop_fun);
        tv_shishou_fun = (TextView) view.findViewById(R.id.tv_shishou_fun);
        tv_shouxufei_fund = (TextView) view.findViewById(R.id.tv_shouxufei_fund);
        tv_shifu_fund = (TextView) view.findViewById(R.id.tv_shifu_fund);
        tv_jiesuanjine = (TextView) view.findViewById(R.id.tv_jiesuanjine);
        tv_yidakuan_shouxufei = (TextView) view.findViewById(R.id.tv_yidakuan_shouxufei);
        tv_youhuiquan = (TextView) view.findViewById(R.id.tv_youhuiquan);
        tv_dakuanzhong_jiesuanjine = (TextView) view.findViewById(R.id.tv_dakuanzhong_jiesuanjine);
        tv_dakuanzhong_shouxufei = (TextView) view.findViewById(R.id.tv_dakuanzhong_shouxufei);
        image_duizhangdan_help = (ImageView) view.findViewById(R.id.image_duizhangdan_help);

        layout_voucher = (LinearLayout) view.findViewById(R.id.layout_voucher);
        image_voucher = (ImageView) view.findViewById(R.id.image_voucher);
        line_sale_report = view.findViewById(R.id.line_sale_report);

        // Needed so onEvent receives picker and shop events; onDestroy unregisters, which keeps
        // the registration balanced.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void init() {
        setOnClickListener();
        // The label starts at today in yyyy年MM月dd日 form. getDateValue pads the parts, so month 3
        // and day 5 become "03" and "05".
        tv_sales_analysis_date.setText(CalendarUtil.getCurrentDate()[0] + "年" + getDateValue(CalendarUtil.getCurrentDate()[1]) + "月" + getDateValue(CalendarUtil.getCurrentDate()[2]) + "日");
        salesAnalysisReportPresenter = new SalesAnalysisReportPresenter(this, this);
        shopListPresenter = new ShopListPresenter(this, this);
        saleReportPresenter = new SaleReportPresenter(this,this);
        // The shop list is requested first; getShopSuccessStr then chooses between the shop page
        // and the add-shop page.
        shopListPresenter.getShopListStr();

    }

    /**
     * Sets up pull-to-refresh, the day/month toggle, the date picker, add-shop, statement details
     * and the help icon. Each click body is wrapped in NBSEventTraceEngine enter and exit calls.
     */
    private void setOnClickListener() {
        layout_sales_analysis.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Set before the request so that getDate sends an empty date for this refresh.
                isRefresh = true;
                salesAnalysisReportPresenter.getSaleAnalyReport();
                // Resets the label and the active mode's stored value to today or to this month,
                // so the screen and the bean agree after a refresh. The other mode's stored label
                // is left unchanged.
                if (isAnalysisDays) {
                    //当前时间
                    tv_sales_analysis_date.setText(CalendarUtil.getCurrentDate()[0] + "年" + getDateValue(CalendarUtil.getCurrentDate()[1]) + "月" + getDateValue(CalendarUtil.getCurrentDate()[2]) + "日");
                    if (analysisResultDateVlaueBean != null) {
                        analysisResultDateVlaueBean.dayDateValue = CalendarUtil.getCurrentDate()[0] + "年" + getDateValue(CalendarUtil.getCurrentDate()[1]) + "月" + getDateValue(CalendarUtil.getCurrentDate()[2]) + "日";
                    }
                } else {
                    tv_sales_analysis_date.setText(CalendarUtil.getCurrentDate()[0] + "年" + getDateValue(CalendarUtil.getCurrentDate()[1]) + "月");
                    if (analysisResultDateVlaueBean != null) {
                        analysisResultDateVlaueBean.monthDateValue = CalendarUtil.getCurrentDate()[0] + "年" + getDateValue(CalendarUtil.getCurrentDate()[1]) + "月";
                    }
                }
            }
        });
        tv_sales_analysis_days.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // The selected tab gets the selector background and white text, and the other tab
                // is set back to normal and gray.
                tv_sales_analysis_days.setBackgroundResource(R.drawable.btn_sales_analysis_selector);
                tv_sales_analysis_days.setTextColor(getResources().getColor(R.color.colorWhite));
                tv_sales_analysis_moths.setBackgroundResource(R.drawable.btn_sales_analysis_normal);
                tv_sales_analysis_moths.setTextColor(getResources().getColor(R.color.colorGray));
                isAnalysisDays = true;
                // Only day mode shows the statement block; month mode hides it.
                layout_duizhangdan.setVisibility(View.VISIBLE);
                // Restores the last day label that was picked, and otherwise today.
                if (analysisResultDateVlaueBean != null && !TextUtil.isNull(analysisResultDateVlaueBean.dayDateValue)) {
                    tv_sales_analysis_date.setText(analysisResultDateVlaueBean.dayDateValue);
                } else {
                    tv_sales_analysis_date.setText(CalendarUtil.getCurrentDate()[0] + "年" + getDateValue(CalendarUtil.getCurrentDate()[1]) + "月" + getDateValue(CalendarUtil.getCurrentDate()[2]) + "日");
                }

                if (analysisResultDateVlaueBean != null) {
                    // Copies the day label into currentDateValue so that getDate sends a day. If
                    // no event has arrived yet, the bean is null and getDate sends an empty date.
                    analysisResultDateVlaueBean.currentDateValue = analysisResultDateVlaueBean.dayDateValue;
                }
                // With isAnalysisDays true, getType returns "0" for this request.
                salesAnalysisReportPresenter.getSaleAnalyReport();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        tv_sales_analysis_moths.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                tv_sales_analysis_moths.setBackgroundResource(R.drawable.btn_sales_analysis_selector);
                tv_sales_analysis_moths.setTextColor(getResources().getColor(R.color.colorWhite));
                tv_sales_analysis_days.setBackgroundResource(R.drawable.btn_sales_analysis_normal);
                tv_sales_analysis_days.setTextColor(getResources().getColor(R.color.colorGray));
                isAnalysisDays = false;
                // Hides the statement block; getType returns "1" from here on.
                layout_duizhangdan.setVisibility(View.GONE);
                if (analysisResultDateVlaueBean != null && !TextUtil.isNull(analysisResultDateVlaueBean.monthDateValue)) {
                    tv_sales_analysis_date.setText(analysisResultDateVlaueBean.monthDateValue);
                } else {
                    tv_sales_analysis_date.setText(CalendarUtil.getCurrentDate()[0] + "年" + getDateValue(CalendarUtil.getCurrentDate()[1]) + "月");
                }

                if (analysisResultDateVlaueBean != null) {
                    analysisResultDateVlaueBean.currentDateValue = analysisResultDateVlaueBean.monthDateValue;
                }
                salesAnalysisReportPresenter.getSaleAnalyReport();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        image_sales_analysis_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Passes the visible label text as the starting value for the day or month picker.
                if (isAnalysisDays) {
                    RouterManager.jumpToSalesAnalysisDaysActivity(tv_sales_analysis_date.getText().toString());
                } else {
                    RouterManager.jumpToSalesAnalysisMothsActivity(tv_sales_analysis_date.getText().toString());
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // Turns pull-to-refresh on or off depending on the scroll position.
        layout_page_shop.setOnTouchListener(new TouchListenerImpl());
        sales_analysis_page_add_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                String merid = StoreUtil.getStoreMerID();
                // Acts only when no store ID is set or no shop exists. Business accounts are taken
                // to the shop list; other accounts see a toast asking them to contact a manager.
                if (TextUtils.isEmpty(merid) || !StoreUtil.isHaveShop()) {
                    if (StoreUtil.isBusiness()) {
                        RouterManager.jumpToShopListActivity();
                    } else {
                        ToastUtil.show(getString(R.string.contact_managers_to_add_store));
                    }
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        tv_order_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Turns the stored day label into dash form: yyyy年MM月dd日 becomes yyyy-MM-dd.
                // Without a label, today is built directly in that form.
                if (analysisResultDateVlaueBean != null && !TextUtil.isNull(analysisResultDateVlaueBean.dayDateValue)) {
                    currentDayDate = analysisResultDateVlaueBean.dayDateValue.replace("年", "-").replace("月", "-").replace("日", "");
                } else {

                    currentDayDate = CalendarUtil.getCurrentDate()[0] + "-" + getDateValue(CalendarUtil.getCurrentDate()[1]) + "-" + getDateValue(CalendarUtil.getCurrentDate()[2]);
                }
                RouterManager.jumpToSalesDetailList(currentDayDate);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        image_duizhangdan_help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                RouterManager.jumpToCommonWebViewActivity(PubConstants.FORMALITY_RATE_STATEMENT);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_sales_analysis;
    }

    @Override
    protected void lazyLoad() {
        // Fetches the totals when the fragment loads lazily, using the presenter created in init.
        salesAnalysisReportPresenter.getSaleAnalyReport();
    }


    /**
     * Handles picker and shop-change events. A day event sets the label and the stored day value,
     * shows progress and fetches the statement. A month event sets the label and the stored month
     * value. A shop event resets the label for the active mode and both stored values to today and
     * this month. Afterwards currentDateValue is copied across and the totals are fetched again.
     */
    @Subscribe
    public void onEvent(AnalysisResultDateVlaueBean analysisResultDateVlaueBean) {
        if (analysisResultDateVlaueBean != null) {
            // Once the first event is adopted as state, the field writes below change that same
            // object.
            if (this.analysisResultDateVlaueBean == null) {
                this.analysisResultDateVlaueBean = analysisResultDateVlaueBean;
            }
            if (analysis_daysRequest.equals(analysisResultDateVlaueBean.dateType)) {
                tv_sales_analysis_date.setText(analysisResultDateVlaueBean.currentDateValue);
                this.analysisResultDateVlaueBean.dayDateValue = analysisResultDateVlaueBean.currentDateValue;
                showProgress();
                // The totals request at the end of this method starts another statement fetch when
                // it succeeds.
                saleReportPresenter.getSaleReport();
            }
            if (analysis_monthsRequest.equals(analysisResultDateVlaueBean.dateType)) {
                tv_sales_analysis_date.setText(analysisResultDateVlaueBean.currentDateValue);
                this.analysisResultDateVlaueBean.monthDateValue = analysisResultDateVlaueBean.currentDateValue;
            }
            if (CHOOSE_SHOP.equals(analysisResultDateVlaueBean.dateType)) {
                if (isAnalysisDays) {
                    tv_sales_analysis_date.setText(CalendarUtil.getCurrentDate()[0] + "年" + getDateValue(CalendarUtil.getCurrentDate()[1]) + "月" + getDateValue(CalendarUtil.getCurrentDate()[2]) + "日");
                } else {
                    tv_sales_analysis_date.setText(CalendarUtil.getCurrentDate()[0] + "年" + getDateValue(CalendarUtil.getCurrentDate()[1]) + "月");
                }

                if (this.analysisResultDateVlaueBean != null) {
                    this.analysisResultDateVlaueBean.dayDateValue = CalendarUtil.getCurrentDate()[0] + "年" + getDateValue(CalendarUtil.getCurrentDate()[1]) + "月" + getDateValue(CalendarUtil.getCurrentDate()[2]) + "日";
                    this.analysisResultDateVlaueBean.monthDateValue = CalendarUtil.getCurrentDate()[0] + "年" + getDateValue(CalendarUtil.getCurrentDate()[1]) + "月";
                }
            }
            // Runs after the branches, so getDate uses the event's date. For a shop event this is
            // the event's own value, not the labels that were just reset.
            this.analysisResultDateVlaueBean.currentDateValue = analysisResultDateVlaueBean.currentDateValue;
            salesAnalysisReportPresenter.getSaleAnalyReport();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public String getMid() {
        return StoreUtil.getMid(getHoldingActivity());
    }

    @Override
    public String geTradeDate() {

        // Also updates currentDayDate, which onSaleReportSuccess compares with the reply. The
        // statement always uses the day label, even in month mode.
        if (analysisResultDateVlaueBean != null && !TextUtil.isNull(analysisResultDateVlaueBean.dayDateValue)) {
            currentDayDate = analysisResultDateVlaueBean.dayDateValue.replace("年", "-").replace("月", "-").replace("日", "");
        } else {
            currentDayDate = CalendarUtil.getCurrentDate()[0] + "-" + getDateValue(CalendarUtil.getCurrentDate()[1]) + "-" + getDateValue(CalendarUtil.getCurrentDate()[2]);
        }
        return currentDayDate;
    }

    @Override
    public void onSaleReportFailure(String message) {
        // Only ends the progress indicator; the statement fields keep their previous values.
        hideProgress();

    }

    @Override
    public void onSaleReportSuccess(SaleReportBean saleReportBean) {
        hideProgress();
        // Requires a reply whose tradeDate equals the last date sent in yyyy-MM-dd form.
        if (saleReportBean != null && !TextUtil.isNull(currentDayDate) && currentDayDate.equals(saleReportBean.tradeDate)) {
            tv_shop_fun.setText("¥ " + saleReportBean.merTotalMoney);
            tv_shishou_fun.setText("¥ " + saleReportBean.merTotalFactMoney);
            tv_shouxufei_fund.setText("¥ " + saleReportBean.merTotalPoundageMoney);
            tv_shifu_fund.setText("¥ " + saleReportBean.userPayMoney);
            tv_jiesuanjine.setText("¥ " + saleReportBean.userFactPayMoney);
            tv_yidakuan_shouxufei.setText("¥ " + saleReportBean.userPoundageMoney);
            tv_youhuiquan.setText("¥ " + saleReportBean.voucherMoney);
            tv_dakuanzhong_jiesuanjine.setText("¥ " + saleReportBean.voucherFactMoney);
            tv_dakuanzhong_shouxufei.setText("¥ " + saleReportBean.voucherPoundageMoney);
            //voucherPayStatusCode: 0 隐藏优惠券打款; 1 未打款, 2 打款中, 3 已打款, 4 打款失败 显示并设置状态图片

            if ("0".equals(saleReportBean.voucherPayStatusCode)) {
                layout_voucher.setVisibility(View.GONE);
                line_sale_report.setVisibility(View.GONE);
            } else if ("1".equals(saleReportBean.voucherPayStatusCode)) {
                layout_voucher.setVisibility(View.VISIBLE);
                line_sale_report.setVisibility(View.VISIBLE);
                image_voucher.setBackground(getResources().getDrawable(R.drawable.duizhangdan_weidakuan));
            } else if ("4".equals(saleReportBean.voucherPayStatusCode)) {
                layout_voucher.setVisibility(View.VISIBLE);
                line_sale_report.setVisibility(View.VISIBLE);
                image_voucher.setBackground(getResources().getDrawable(R.drawable.duizhangdan_dakuanshibai));
            } else if ("2".equals(saleReportBean.voucherPayStatusCode)) {
                layout_voucher.setVisibility(View.VISIBLE);
                line_sale_report.setVisibility(View.VISIBLE);
                image_voucher.setBackground(getResources().getDrawable(R.drawable.duizhangdan_dakuanzhong));
            } else if ("3".equals(saleReportBean.voucherPayStatusCode)) {
                layout_voucher.setVisibility(View.VISIBLE);
                line_sale_report.setVisibility(View.VISIBLE);
                image_voucher.setBackground(getResources().getDrawable(R.drawable.duizhangdan_yidakuan));
            }

        }
    }

    @Override
    public String getType() {
        // Type sent to the analysis request: "0" for day totals and "1" for month totals.
        return isAnalysisDays ? "0" : "1";
    }

    @Override
    public String getDate() {
        // Sends an empty date during a pull-to-refresh or before any date event has arrived.
        // Otherwise it reformats the stored label, e.g. "yyyy年MM月dd日" becomes "yyyy.MM.dd" and
        // "yyyy年MM月" becomes "yyyy.MM" (a closing 月 is dropped, not turned into a dot).
        return isRefresh ? "" : (analysisResultDateVlaueBean == null ? "" : analysisResultDateVlaueBean.currentDateValue.replaceAll("月$", "").replace("年", ".").replace("月", ".").replace("日", ""));
    }

    @Override
    public void onSalesAnalysisReportFailure(String message) {
        // Stops the spinner and leaves refresh mode, so the next getDate sends the stored date
        // again.
        layout_sales_analysis.setRefreshing(false);
        isRefresh = false;
    }

    @Override
    public void onSalesAnalysisReportSuccess(SalesAnalysisReportBean saleAnalyReporbean) {
        layout_sales_analysis.setRefreshing(false);
        isRefresh = false;
        if (saleAnalyReporbean != null) {
            // Each successful totals reply also requests the statement. Day picks, toggles and
            // refreshes therefore update it, even in month mode where the block is hidden.
            saleReportPresenter.getSaleReport();
            //统计信息内容显示
            tv_sales_analysis_totale.setText("¥" + saleAnalyReporbean.amount);
            tv_sales_analysis_pepoles.setText(saleAnalyReporbean.customerNum);
            tv_sales_analysis_money_totale.setText(saleAnalyReporbean.orderNum);
            tv_sales_analysis_money.setText(saleAnalyReporbean.orderAverage);
        }
    }

    @Override
    public void getShopSuccess(List<ShopBean> list) {

    }

    @Override
    public void getShopFailed(String failedMsg) {

    }

    @Override
    public void getShopSuccessStr(String result) {
        // Returns early when the views have not been bound yet.
        if (layout_page_no_shop == null || layout_page_shop == null)
            return;
        // Stores the parsed list first, because the check below reads its result back through
        // StoreUtil.
        StoreUtil.doShopList(result);
        // The shop page is shown only when a store ID is set and a shop exists; otherwise the
        // add-shop page is shown.
        if (!TextUtil.isNull(StoreUtil.getStoreMerID()) && StoreUtil.isHaveShop()) {
            layout_page_no_shop.setVisibility(View.GONE);
            layout_page_have_shop.setVisibility(View.VISIBLE);
        } else {
            layout_page_no_shop.setVisibility(View.VISIBLE);
            layout_page_have_shop.setVisibility(View.GONE);
        }
    }

    @Override
    public void getShopFailedStr(String failureMessage) {

    }

    /**
     * On ACTION_MOVE, pull-to-refresh is enabled only while the scroll view is at scrollY 0, so
     * dragging inside scrolled content does not refresh. It returns false so the ScrollView still
     * handles the touch itself.
     */
    private class TouchListenerImpl implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    int scrollY = v.getScrollY();
                    int height = v.getHeight();
                    int scrollViewMeasuredHeight = layout_page_shop.getChildAt(0).getMeasuredHeight();
                    //只有滚动到顶部时才允许下拉刷新
                    if (scrollY == 0) {
                        layout_sales_analysis.setEnabled(true);
                    } else {
                        layout_sales_analysis.setEnabled(false);
                    }
                    break;
            }
            return false;
        }
    }

    /**
     * Zero-pads single-digit values: 3 becomes "03" and 12 stays "12". Used for the month and day
     * in each date label and trade date.
     */
    private String getDateValue(int date) {
        String dateValue = String.valueOf(date);
        if (!TextUtil.isNull(dateValue) && dateValue.length() == 1) {
            dateValue = "0" + dateValue;
        }
        return dateValue;
    }
}
