package quarito.jiayin.com.quarito.bean.sales;

public class SalesItemList {
}
