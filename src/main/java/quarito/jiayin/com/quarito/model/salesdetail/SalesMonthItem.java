/*
 * Groups one month's sales records with that month's date label and total; items starts as an
 * empty list.
 */
package quarito.jiayin.com.quarito.model.salesdetail;

import quarito.jiayin.com.quarito.model.mainpage.MainPageSalesItem;

import java.util.ArrayList;

public class SalesMonthItem {
    public String date="";
    public String totalAmount="";
    public ArrayList<MainPageSalesItem> items=new ArrayList<>();
}
