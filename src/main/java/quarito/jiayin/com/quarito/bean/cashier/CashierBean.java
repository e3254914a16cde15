package quarito.jiayin.com.quarito.bean.cashier;

public class CashierBean {
}
