/*
 * Drives the merchant home screen: it loads the shop list, then, when a shop exists, loads
 * yesterday's sales totals, the recent order list and an advertisement banner. It switches between
 * the sales list, a no-shop panel and a network-error panel. Each refresh of the page starts from
 * ShopListPresenter.getShopListStr. That call runs on resume, on pull-to-refresh of the two
 * fallback panels and after a shop is picked. Its success callback stores the list in StoreUtil
 * and then starts the other presenters, whose callbacks fill the list header, the adapter and the
 * banner. The isChooseShop flag carries a pending shop change from onActivityResult to the next
 * shop-list success, which posts it as an EventBus event.
 */
package quarito.jiayin.com.quarito.view.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.basic.framework.Util.ScreenUtil;
import com.basic.framework.Util.TextUtil;
import com.basic.framework.Util.ToastUtil;
import com.basic.framework.base.BaseFragment;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import de.greenrobot.event.EventBus;

import quarito.jiayin.com.quarito.R;
import quarito.jiayin.com.quarito.application.QuariToApplication;
import quarito.jiayin.com.quarito.bean.advertisement.MainPageAdvertisementBannerBean;
import quarito.jiayin.com.quarito.bean.login.UserBean;
import quarito.jiayin.com.quarito.bean.sales.SalesAnalysisReportBean;
import quarito.jiayin.com.quarito.bean.sales.SalesItemList;
import quarito.jiayin.com.quarito.bean.settings.ShopBean;
import quarito.jiayin.com.quarito.model.mainpage.MainPageSalesItem;
import quarito.jiayin.com.quarito.model.router.RouterManager;
import quarito.jiayin.com.quarito.presenter.advertisement.AdvertisementBannerPresenter;
import quarito.jiayin.com.quarito.presenter.main.SalesItemListPresenter;
import quarito.jiayin.com.quarito.presenter.push.PushPresenter;
import quarito.jiayin.com.quarito.presenter.sales.SalesAnalysisReportPresenter;
import quarito.jiayin.com.quarito.presenter.settings.ShopListPresenter;
import quarito.jiayin.com.quarito.utils.DateUtils;
import quarito.jiayin.com.quarito.utils.StoreUtil;
import quarito.jiayin.com.quarito.view.advertisement.IAdvertisementView;
import quarito.jiayin.com.quarito.view.salesanalysis.AnalysisResultDateVlaueBean;
import quarito.jiayin.com.quarito.view.salesanalysis.SalesAnalysisReportView;
import quarito.jiayin.com.quarito.view.settings.ShopListView;
import quarito.jiayin.com.quarito.widget.VerticalSwipeRefreshLayout;
import quarito.jiayin.com.quarito.widget.banner.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Main page
 */
public class MainPageFragment extends BaseFragment implements ISalesItemListView, SalesAnalysisReportView, ShopListView, IAdvertisementView {
    /**
     * Header text views for yesterday's amount, customer count and order count, filled by
     * refreshDataYesterday.
     */
    private TextView mainpage_amount, mainpage_numoftraders, mainpage_numoftransactions;
    private LinearLayout layout_see_sales_list, layout_main_page_top, layout_main_page_top_publish_message, layout_shopName,
            layout_main_page_top_receipt_code;
    /**
     * Backs the sales list; the adapter is built over this same list, and it is cleared and
     * refilled on each successful list load and on a shop change.
     */
    private ArrayList<MainPageSalesItem> items = new ArrayList<MainPageSalesItem>();
    private MainPageSalesListAdapter mainPageSalesListAdapter;
    private ListView main_page_list_view;
    /**
     * headerView holds yesterday's totals and the banner; listFooterView holds the empty-list
     * placeholder, so the placeholder scrolls with the list instead of replacing it.
     */
    private View headerView, listFooterView;
    private FrameLayout layout_empty_view_for_list;
    private SalesItemListPresenter salesItemListPresenter;
    private SalesAnalysisReportPresenter salesAnalysisReportPresenter;
    //top
    private ImageView image_shopName;
    private TextView text_shopName;
    /**
     * Three alternate content panels: the sales list, the no-shop panel and the network-error
     * panel; the shop-list callbacks make one visible at a time, and pulling either fallback panel
     * re-requests the shop list.
     */
    private VerticalSwipeRefreshLayout main_page_list_swiperefreshlayout, layout_main_page_no_shop, main_page_network_error_swiperefreshlayout;
    private TextView main_page_add_shop;
    private ShopListPresenter shopListPresenter;
    /**
     * Time in milliseconds of the last shop-name click that was let through; used by
     * isFastDoubleClick.
     */
    private long mLastClickTime;
    /**
     * Set when a new shop is picked, and cleared once the next shop-list success has posted the
     * CHOOSE_SHOP event.
     */
    private boolean isChooseShop = false;
    private Intent currentShopIntent;
    private AdvertisementBannerPresenter advertisementBannerPresenter;
    private Banner main_page_scroll_banner;
    /**
     * Last non-null banner result; kept so banner clicks can look up the link for a position.
     */
    private MainPageAdvertisementBannerBean mainPageAdvertisementBannerBean;
    private ImageView main_page_advertisement_empty;
    private PushPresenter pushPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_main_page;
    }

    /**
     * Left empty: loading is started from onResume through the shop-list request.
     */
    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        layout_main_page_top = (LinearLayout) view.findViewById(R.id.layout_main_page_top);
        layout_main_page_no_shop = (VerticalSwipeRefreshLayout) view.findViewById(R.id.layout_main_page_no_shop);
        layout_main_page_top_publish_message = (LinearLayout) view.findViewById(R.id.layout_main_page_top_publish_message);
        layout_main_page_top_receipt_code = (LinearLayout) view.findViewById(R.id.layout_main_page_top_receipt_code);
        layout_shopName = (LinearLayout) view.findViewById(R.id.layout_shopName);
        text_shopName = (TextView) view.findViewById(R.id.text_shopName);
        main_page_network_error_swiperefreshlayout = (VerticalSwipeRefreshLayout) view.findViewById(R.id.main_page_network_error_swiperefreshlayout);
        main_page_list_swiperefreshlayout = (VerticalSwipeRefreshLayout) view.findViewById(R.id.main_page_list_swiperefreshlayout);
        main_page_add_shop = (TextView) view.findViewById(R.id.main_page_add_shop);
        image_shopName = (ImageView) view.findViewById(R.id.image_shopName);
        // Disabled until getShopSuccessStr finds more than one shop, so the picker cannot open
        // before the list is known.
        layout_shopName.setEnabled(false);
        // Inflated with no parent, so the root's layout params from the XML are not applied; it is
        // attached as the list footer below.
        listFooterView = LayoutInflater.from(getContext()).inflate(R.layout.empty_view_for_list, null);
        layout_empty_view_for_list = (FrameLayout) listFooterView.findViewById(R.id.layout_empty_view_for_list);
        // move main page layout below the status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (getContext() instanceof Activity) {
                int statusBarHeight = ScreenUtil.getStatusBarHeight(getContext());
                // The cast requires the top bar's parent to be a LinearLayout; only the top margin
                // is replaced, set to the status bar height in pixels.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layout_main_page_top.getLayoutParams();
                layoutParams.setMargins(0, statusBarHeight, 0, 0);
                layout_main_page_top.setLayoutParams(layoutParams);
            }
        }
        layout_shopName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only business accounts may switch shops; others just get a tip toast.
                if (StoreUtil.isBusiness()) {
                    // A second tap within 500 ms is dropped, so the picker is not started twice.
                    if (isFastDoubleClick()) {
                        return;
                    } else {
                        currentShopIntent = new Intent(getHoldingActivity(), ChooseCurrentShopActivity.class);
                        // Request code 100 is matched in onActivityResult, which reloads the page
                        // for the chosen shop.
                        startActivityForResult(currentShopIntent, 100);
                    }
                } else {
                    ToastUtil.show(getString(R.string.main_page_choose_current_shop_tips));
                }

            }
        });
        layout_main_page_top_publish_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String merid = StoreUtil.getStoreMerID();
                // Needs both a stored merchant id and a shop; if either is missing, the no-shop
                // warning is shown.
                if (TextUtils.isEmpty(merid) || !StoreUtil.isHaveShop()) {
                    ToastUtil.show(getString(R.string.notification_no_shop_warning));
                } else {
                    UserBean userBean = StoreUtil.getSaveUserBean(QuariToApplication.quariToApplication);
                    // Only a saved user whose userType is the string "0" may open notifications; a
                    // missing user or any other type gets the owner-only toast.
                    if (userBean == null || !"0".equals(userBean.userType)) {
                        ToastUtil.show(getString(R.string.notification_only_store_owner_has_right));
                    } else {
                        RouterManager.jumpToNotificationPage();
                    }

                }
            }
        });

        layout_main_page_top_receipt_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String merid = StoreUtil.getStoreMerID();
                if (TextUtils.isEmpty(merid) || !StoreUtil.isHaveShop()) {
                    ToastUtil.show(getString(R.string.notification_no_shop_warning));
                } else {
                    RouterManager.jumpToReceiptCode();
                }

            }
        });
        //add store
        main_page_add_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String merid = StoreUtil.getStoreMerID();
                // The add-shop action does something only while there is no shop: business
                // accounts go to the shop list, others are told to contact a manager.
                if (TextUtils.isEmpty(merid) || !StoreUtil.isHaveShop()) {
                    if (StoreUtil.isBusiness()) {
                        RouterManager.jumpToShopListActivity();
                    } else {
                        ToastUtil.show(getString(R.string.contact_managers_to_add_store));
                    }
                }

            }
        });
        main_page_list_swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The null checks cover a refresh that arrives before the presenters are created
                // at the end of initView.
                if (salesItemListPresenter != null) {
                    salesItemListPresenter.getSalesItemList();
                }
                if (salesAnalysisReportPresenter != null) {
                    salesAnalysisReportPresenter.getSaleAnalyReport();
                }
                if (advertisementBannerPresenter != null) {
                    advertisementBannerPresenter.queryAdvertisementBanner();
                }
            }
        });
        main_page_network_error_swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped at once here; getShopSuccessStr or getShopFailedStr then
                // decide which panel shows.
                shopListPresenter.getShopListStr();
                main_page_network_error_swiperefreshlayout.setRefreshing(false);
            }
        });
        layout_main_page_no_shop.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                shopListPresenter.getShopListStr();
            }
        });
        main_page_list_view = (ListView) view.findViewById(R.id.main_page_list_view);
        // The footer and header are added before setAdapter, since older Android versions reject
        // addHeaderView and addFooterView after an adapter is set.
        main_page_list_view.addFooterView(listFooterView);
        initSalesListView();
        salesItemListPresenter = new SalesItemListPresenter(this, this);
        salesAnalysisReportPresenter = new SalesAnalysisReportPresenter(this, this);
        shopListPresenter = new ShopListPresenter(this, this);
        advertisementBannerPresenter = new AdvertisementBannerPresenter(this, this);
        // Binds the push registration id once at creation; getShopSuccessStr binds again whenever
        // a shop is found.
        pushPresenter = new PushPresenter(this);
        pushPresenter.bindRegIdWithUserId();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume re-reads the shop list, and its success callback then reloads the rest of
        // the page.
        shopListPresenter.getShopListStr();
        // Autoplay is only resumed for a visible banner; initScrollBanner hides the banner when
        // there are no ads.
        if (main_page_scroll_banner != null && main_page_scroll_banner.getVisibility() == View.VISIBLE) {
            main_page_scroll_banner.startAutoPlay();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the slide timer while the page is not shown.
        if (main_page_scroll_banner != null && main_page_scroll_banner.getVisibility() == View.VISIBLE) {
            main_page_scroll_banner.stopAutoPlay();
        }
    }

    private void initSalesListView() {
        headerView = LayoutInflater.from(QuariToApplication.quariToApplication).inflate(R.layout.mainpage_sales_header_view, null, false);
        mainpage_amount = (TextView) headerView.findViewById(R.id.mainpage_amount);
        mainpage_numoftraders = (TextView) headerView.findViewById(R.id.mainpage_numoftraders);
        mainpage_numoftransactions = (TextView) headerView.findViewById(R.id.mainpage_numoftransactions);
        layout_see_sales_list = (LinearLayout) headerView.findViewById(R.id.layout_see_sales_list);
        main_page_scroll_banner = (Banner) headerView.findViewById(R.id.main_page_scroll_banner);
        main_page_advertisement_empty = (ImageView) headerView.findViewById(R.id.main_page_advertisement_empty);
        layout_see_sales_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterManager.jumpToSalesDetailList();
            }
        });
        // Makes the header position 0 in the list, which is why item clicks subtract one.
        main_page_list_view.addHeaderView(headerView);
        mainPageSalesListAdapter = new MainPageSalesListAdapter(QuariToApplication.quariToApplication, items);
        main_page_list_view.setAdapter(mainPageSalesListAdapter);
        main_page_list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
                // Clicks are ignored while the adapter reports no real items.
                if (mainPageSalesListAdapter != null && mainPageSalesListAdapter.getItemRealSize() > 0) {
                    // the list header takes position 0
                    int realPosition = position - 1;
                    // A click on the header gives -1 and is skipped; for example, a tap at list
                    // position 3 opens items.get(2).
                    if (realPosition >= 0) {
                        MainPageSalesItem mainPageSalesItem = items.get(realPosition);
                        RouterManager.jumpToSalesDetailPage(mainPageSalesItem.orderId);
                    }
                }
            }
        });
    }

    /**
     * Supplies no year-month filter, and page index "0", to the sales list request.
     */
    @Override
    public String getYearMonth() {
        return "";
    }

    @Override
    public String getPageIndex() {
        return String.valueOf(0);
    }

    @Override
    public void onGetSalesItemListSuccess(SalesItemList result) {
        // Stops the pull spinner first, whatever the result.
        if (null != main_page_list_swiperefreshlayout) {
            main_page_list_swiperefreshlayout.setRefreshing(false);
        }
        // The list is rebuilt from scratch, so a reply replaces the previous orders instead of
        // appending to them.
        items.clear();
        // Orders are nested in groups and are flattened in order, so groups of 3 and 2 orders give
        // 5 rows; a null result or missing list leaves items empty and skips addData.
        if (null != result && null != result.getResult() && null != result.getResult().getResultList()) {
            List<SalesItemList.ResultBean.ResultListBean> resultListBeans = result.getResult().getResultList();
            for (SalesItemList.ResultBean.ResultListBean resultListBean : resultListBeans) {
                List<SalesItemList.ResultBean.ResultListBean.OrdersBean> orders = resultListBean.getOrders();
                if (orders != null) {
                    for (SalesItemList.ResultBean.ResultListBean.OrdersBean ordersBean : orders) {
                        MainPageSalesItem mainPageSalesItem = new MainPageSalesItem();
                        // A real amount of 12.50 is shown as "+ ¥ 12.50"; id and orderId both take
                        // the order id, and orderId is the value that item clicks open.
                        mainPageSalesItem.amount = "+ ¥ " + ordersBean.getRealAmount();
                        mainPageSalesItem.type = ordersBean.getPayType();
                        mainPageSalesItem.id = ordersBean.getOrderId();
                        mainPageSalesItem.iconURL = ordersBean.getLogoUrl();
                        mainPageSalesItem.date = ordersBean.getFinishTime();
                        mainPageSalesItem.orderId = ordersBean.getOrderId();
                        items.add(mainPageSalesItem);
                    }
                }
            }
            mainPageSalesListAdapter.addData(items);
        }
        // The placeholder footer shows only when the adapter has nothing to display.
        if (mainPageSalesListAdapter != null && mainPageSalesListAdapter.isEmpty()) {
            layout_empty_view_for_list.setVisibility(View.VISIBLE);
        } else {
            layout_empty_view_for_list.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetSalesItemListFailed(String failureMessage) {
        if (null != main_page_list_swiperefreshlayout) {
            main_page_list_swiperefreshlayout.setRefreshing(false);
        }
        // On failure the list keeps whatever it showed; only the spinner and the placeholder are
        // updated.
        if (mainPageSalesListAdapter != null && mainPageSalesListAdapter.isEmpty()) {
            layout_empty_view_for_list.setVisibility(View.VISIBLE);
        } else {
            layout_empty_view_for_list.setVisibility(View.GONE);
        }
    }

    @Override
    public String getCloseDoorTime() {
        return "";
    }

    /**
     * Read from StoreUtil on every call rather than cached in the fragment.
     */
    @Override
    public String getMid() {
        return StoreUtil.getMid(QuariToApplication.quariToApplication);
    }

    /**
     * Left empty; this page reacts only to the string-form shop callbacks below.
     */
    @Override
    public void getShopSuccess(List<ShopBean> list) {

    }

    @Override
    public void getShopFailed(String failedMsg) {

    }

    @Override
    public void getShopSuccessStr(String result) {
        // Stores the raw reply before the StoreUtil lookups below, which decide the title, the
        // arrow and the panel.
        StoreUtil.doShopList(result);
        // These checks keep a reply that arrives without views from touching them.
        if (null != layout_main_page_no_shop && null != main_page_list_view && null != main_page_network_error_swiperefreshlayout && null != layout_main_page_no_shop) {
            main_page_network_error_swiperefreshlayout.setRefreshing(false);
            // The title changes only when a shop name is stored; otherwise the previous text
            // stays.
            if (!TextUtil.isNull(StoreUtil.getStoreMerName()) && StoreUtil.isHaveShop()) {
                text_shopName.setText(StoreUtil.getStoreMerName());
            }
            // The switch arrow and the click are enabled only when there is more than one shop;
            // with one shop the arrow is invisible but keeps its space, and the row is disabled.
            if (StoreUtil.getShopListSize() > 1 && StoreUtil.isHaveShop()) {
                image_shopName.setVisibility(View.VISIBLE);
                layout_shopName.setEnabled(true);
            } else {
                image_shopName.setVisibility(View.INVISIBLE);
                layout_shopName.setEnabled(false);
            }
            main_page_network_error_swiperefreshlayout.setVisibility(View.GONE);
            layout_main_page_no_shop.setRefreshing(false);
            // With a shop, the list, report, banner and push requests all start, and the list is
            // shown at once, with the placeholder until rows arrive; without a shop, only the
            // no-shop panel remains.
            if (StoreUtil.isHaveShop()) {
                salesItemListPresenter.getSalesItemList();
                salesAnalysisReportPresenter.getSaleAnalyReport();

                main_page_list_view.setVisibility(View.VISIBLE);
                if (mainPageSalesListAdapter.isEmpty()) {
                    layout_empty_view_for_list.setVisibility(View.VISIBLE);
                } else {
                    layout_empty_view_for_list.setVisibility(View.GONE);
                }
                layout_main_page_no_shop.setVisibility(View.GONE);
                if (advertisementBannerPresenter != null) {
                    advertisementBannerPresenter.queryAdvertisementBanner();
                }
                if (pushPresenter != null) {
                    pushPresenter.bindRegIdWithUserId();
                }
            } else {
                main_page_list_view.setVisibility(View.GONE);
                layout_main_page_no_shop.setVisibility(View.VISIBLE);
            }
            // A pending shop change is announced once, with CHOOSE_SHOP and an empty date value,
            // and the flag is then cleared so later refreshes do not repeat it.
            if (isChooseShop) {
                AnalysisResultDateVlaueBean analysisResultDateVlaueBean = new AnalysisResultDateVlaueBean();
                analysisResultDateVlaueBean.dateType = SalesAnalysisFragment.CHOOSE_SHOP;
                analysisResultDateVlaueBean.currentDateValue = "";
                EventBus.getDefault().post(analysisResultDateVlaueBean);
                isChooseShop = false;
            }
        }
    }

    @Override
    public void getShopFailedStr(String failureMessage) {
        if (null != layout_main_page_no_shop && null != main_page_list_view && null != main_page_network_error_swiperefreshlayout && null != layout_main_page_no_shop) {
            // Clears the stored shop data, then shows only the network-error panel, which the user
            // can pull to retry.
            StoreUtil.removeShopListData();
            main_page_network_error_swiperefreshlayout.setRefreshing(false);
            main_page_network_error_swiperefreshlayout.setVisibility(View.VISIBLE);
            main_page_list_view.setVisibility(View.GONE);
            layout_main_page_no_shop.setRefreshing(false);
            layout_main_page_no_shop.setVisibility(View.GONE);
        }
    }

    /**
     * The report is requested with type "0" for yesterday's date, and its totals fill the list
     * header.
     */
    @Override
    public String getType() {
        return "0";
    }

    @Override
    public String getDate() {
        return DateUtils.getYesterday();// 昨天
    }

    @Override
    public void onSalesAnalysisReportFailure(String message) {
        // Empty messages are not toasted; the list is still shown in place of the no-shop panel,
        // with the placeholder if it has no rows.
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.show(message);
        }
        main_page_list_view.setVisibility(View.VISIBLE);
        layout_main_page_no_shop.setVisibility(View.GONE);
        if (mainPageSalesListAdapter.isEmpty()) {
            layout_empty_view_for_list.setVisibility(View.VISIBLE);
        } else {
            layout_empty_view_for_list.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSalesAnalysisReportSuccess(SalesAnalysisReportBean salesAnalysisReportBean) {
        refreshDataYesterday(salesAnalysisReportBean);
    }

    /**
     * Empty counts and amount are shown as "0"; for example, an empty orderNum sets the
     * transactions text to "0". A null report or missing header views leave everything unchanged,
     * including the panels.
     */
    private void refreshDataYesterday(SalesAnalysisReportBean salesAnalysisReportBean) {
        if (salesAnalysisReportBean != null && mainpage_numoftransactions != null && mainpage_numoftraders != null && mainpage_amount != null) {
            if (!TextUtils.isEmpty(salesAnalysisReportBean.orderNum)) {
                mainpage_numoftransactions.setText(salesAnalysisReportBean.orderNum);
            } else {
                mainpage_numoftransactions.setText("0");
            }
            if (!TextUtils.isEmpty(salesAnalysisReportBean.amount)) {
                mainpage_amount.setText(salesAnalysisReportBean.amount);
            } else {
                mainpage_amount.setText("0");
            }
            if (!TextUtils.isEmpty(salesAnalysisReportBean.customerNum)) {
                mainpage_numoftraders.setText(salesAnalysisReportBean.customerNum);
            } else {
                mainpage_numoftraders.setText("0");
            }

            main_page_list_view.setVisibility(View.VISIBLE);
            layout_main_page_no_shop.setVisibility(View.GONE);
            if (mainPageSalesListAdapter.isEmpty()) {
                layout_empty_view_for_list.setVisibility(View.VISIBLE);
            } else {
                layout_empty_view_for_list.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onQueryAdvertisementSuccess(MainPageAdvertisementBannerBean result) {
        // A null result keeps the previous banner data, so initScrollBanner redraws the last known
        // ads or the empty image.
        if (result != null) {
            mainPageAdvertisementBannerBean = result;
        }
        initScrollBanner();
    }

    /**
     * On failure the banner is left as it was.
     */
    @Override
    public void onQueryAdvertisementFailed(String failureMessage) {
    }

    /**
     * Fixed banner slot id sent with the advertisement query.
     */
    @Override
    public String getAdvertisementPosition() {
        return "2018071110001";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the shop picker (request 100) triggers a reload; cancelling
        // leaves the page as it is.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            // Clears the old shop's data first, so nothing stale shows while the new shop list
            // loads.
            clearMainPageData();
            isChooseShop = true;
            shopListPresenter.getShopListStr();
        }
    }

    private void initScrollBanner() {
        //configuration of the banner
        if (main_page_scroll_banner != null) {
            // The banner shows only when there is at least one ad; otherwise the static empty
            // image replaces it.
            if (mainPageAdvertisementBannerBean != null && mainPageAdvertisementBannerBean.getResultList() != null && mainPageAdvertisementBannerBean.getResultList().size() > 0) {
                main_page_scroll_banner.setVisibility(View.VISIBLE);
                main_page_advertisement_empty.setVisibility(View.GONE);
                ArrayList<String> images = new ArrayList<>();
                int size = mainPageAdvertisementBannerBean.getResultList().size();
                for (int num = 0; num < size; num++) {
                    // The image order matches the result order, so a banner position indexes the
                    // same entry for its link.
                    images.add(mainPageAdvertisementBannerBean.getResultList().get(num).getImgUrl());
                }
                main_page_scroll_banner.setBannerStyle(1);
                main_page_scroll_banner.setImageLoader(new GlideImageLoader());
                main_page_scroll_banner.setImages(images);
                main_page_scroll_banner.setBannerAnimation(Transformer.DepthPage);
                // A single image does not auto-scroll; two or more rotate every 5000 ms.
                if (size > 1) {
                    main_page_scroll_banner.isAutoPlay(true);
                } else {
                    main_page_scroll_banner.isAutoPlay(false);
                }
                main_page_scroll_banner.setDelayTime(5000);
                main_page_scroll_banner.setIndicatorGravity(6);
                main_page_scroll_banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // Checks the position against the current list, since a later query can
                        // replace the bean after this listener is set.
                        if (mainPageAdvertisementBannerBean != null && mainPageAdvertisementBannerBean.getResultList() != null &&
                                mainPageAdvertisementBannerBean.getResultList().size() > position) {
                            RouterManager.jumpToCommonWebViewActivity(mainPageAdvertisementBannerBean.getResultList().get(position).getLinkedUrl());
                        }
                    }
                });
                //start
                main_page_scroll_banner.start();
            } else {
                main_page_scroll_banner.setVisibility(View.GONE);
                main_page_advertisement_empty.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Puts the page in its loading state for a new shop: the banner is stopped and hidden, rows
     * are removed from both the list and the adapter, the no-shop panel is shown, and the
     * placeholder and error panel are hidden.
     */
    private void clearMainPageData() {
        if (main_page_scroll_banner != null) {
            main_page_scroll_banner.stopAutoPlay();
            main_page_scroll_banner.setVisibility(View.GONE);
        }
        items.clear();
        if (mainPageSalesListAdapter != null) {
            mainPageSalesListAdapter.clearAll();
        }
        if (main_page_list_view != null) {
            main_page_list_view.setVisibility(View.GONE);
        }
        layout_main_page_no_shop.setVisibility(View.VISIBLE);
        layout_empty_view_for_list.setVisibility(View.GONE);
        main_page_network_error_swiperefreshlayout.setVisibility(View.GONE);
    }

    //to avoid double click
    public boolean isFastDoubleClick() {
        // Returns true for a click within 500 ms of the last accepted one without updating the
        // time, so a burst stays blocked: of clicks at 1000, 1300 and 1450 ms only the first
        // passes, while one at 1600 ms passes and becomes the new mark. A clock set back gives a
        // negative gap and is let through.
        long time = System.currentTimeMillis();
        long timeD = time - mLastClickTime;
        if (0 <= timeD && timeD <= 500) {
            return true;
        }
        mLastClickTime = time;
        return false;
    }
}
