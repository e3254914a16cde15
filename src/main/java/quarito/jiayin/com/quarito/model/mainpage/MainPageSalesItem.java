/*
 * Holds one sales record for the main page. Its string fields default to empty, and
 * indexInOneMonth starts at -1.
 */
package quarito.jiayin.com.quarito.model.mainpage;

public class MainPageSalesItem{
    public String id = "";
    public String iconURL = "";
    public String amount = "";
    public String title = "";
    public String type = "";
    public String date = "";
    public String yearMonth = "";
    public long indexInOneMonth = -1;
    public String orderId = "";
    public String totalAmount = "";
}
