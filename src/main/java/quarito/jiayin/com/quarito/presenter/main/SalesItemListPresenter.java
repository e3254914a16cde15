/*
 * Loads one page of sales items for a month and the current merchant and passes the parsed
 * SalesItemList or an error message to the view. Both overloads build the same signed request from
 * the stored mid and merchant id plus the view's year-month and page index; the one taking a type
 * also sends it, so a caller filters by passing a type and gets the plain query otherwise.
 * Requests go through the extended base presenter and callback, and the HTTP call here takes no
 * BaseView.
 */
package quarito.jiayin.com.quarito.presenter.main;

import com.basic.framework.mvp.view.BaseView;

import quarito.jiayin.com.quarito.application.QuariToApplication;
import quarito.jiayin.com.quarito.bean.sales.SalesItemList;
import quarito.jiayin.com.quarito.http.CreateDataCallbackImpExtend;
import quarito.jiayin.com.quarito.model.QuariToBasePresenterExtend;
import quarito.jiayin.com.quarito.utils.NetworkUtils;
import quarito.jiayin.com.quarito.utils.StoreUtil;
import quarito.jiayin.com.quarito.view.main.ISalesItemListView;

import java.util.HashMap;

public class SalesItemListPresenter extends QuariToBasePresenterExtend {

    private ISalesItemListView salesItemListView;

    public SalesItemListPresenter(BaseView pView, ISalesItemListView pSalesItemListView) {
        super(pView);
        this.salesItemListView = pSalesItemListView;
    }

    public void getSalesItemList(){
        // Without a view no page index or month can be read, so the call is dropped silently.
        if (salesItemListView != null){

            HashMap<String, String> map = new HashMap<>();

            map.put("mid", StoreUtil.getMid(QuariToApplication.quariToApplication));
            map.put("date",salesItemListView.getYearMonth());
            // The page index arrives from the view as a string and is sent unchanged; paging is
            // tracked by the view, not here.
            map.put("pageIndex", salesItemListView.getPageIndex());
            map.put("merId",StoreUtil.getStoreMerID());

            map = NetworkUtils.addPublicParameters(this.getBaseView().getContext(), map);
            String sign = NetworkUtils.generateSign(map);
            map.put("sign", sign);

            getHttpModel()
                    .getSalesItemList(map, new CreateDataCallbackImpExtend<SalesItemList>() {
                        @Override
                        protected void onFailure(String msg) {
                            salesItemListView.onGetSalesItemListFailed(msg);
                        }

                        @Override
                        public void onCreateObjectSucceed(SalesItemList pObject) throws Exception {
                            // The parent handler runs first, then the view receives the page.
                            super.onCreateObjectSucceed(pObject);
                            salesItemListView.onGetSalesItemListSuccess(pObject);
                        }
                    });

        }
    }

    public void getSalesItemList(String type){
        if (salesItemListView != null){

            HashMap<String, String> map = new HashMap<>();

            map.put("mid", StoreUtil.getMid(QuariToApplication.quariToApplication));
            map.put("date",salesItemListView.getYearMonth());
            // This is the only difference from the no-argument overload; a null type is stored as
            // a null value in the HashMap.
            map.put("type",type);
            map.put("pageIndex", salesItemListView.getPageIndex());
            map.put("merId",StoreUtil.getStoreMerID());

            map = NetworkUtils.addPublicParameters(this.getBaseView().getContext(), map);
            String sign = NetworkUtils.generateSign(map);
            map.put("sign", sign);

            getHttpModel()
                    .getSalesItemList(map, new CreateDataCallbackImpExtend<SalesItemList>() {
                        @Override
                        protected void onFailure(String msg) {
                            salesItemListView.onGetSalesItemListFailed(msg);
                        }

                        @Override
                        public void onCreateObjectSucceed(SalesItemList pObject) throws Exception {
                            super.onCreateObjectSucceed(pObject);
                            salesItemListView.onGetSalesItemListSuccess(pObject);
                        }
                    });

        }
    }
}
