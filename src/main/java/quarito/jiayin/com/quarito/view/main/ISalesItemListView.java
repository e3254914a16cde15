/*
 * Supplies the month, closing time and page index for a sales-list request, and receives its
 * result or an error.
 */
package quarito.jiayin.com.quarito.view.main;

import quarito.jiayin.com.quarito.bean.sales.SalesItemList;

public interface ISalesItemListView {

	String getYearMonth();

	String getCloseDoorTime();

	String getPageIndex();

	void onGetSalesItemListSuccess(SalesItemList bean);

	void onGetSalesItemListFailed(String errMsg);
}
