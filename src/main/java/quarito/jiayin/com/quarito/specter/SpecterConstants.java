package quarito.jiayin.com.quarito.specter;

public class SpecterConstants {

    //enter main page.
    public static final String SPECTER_ENTER_MAIN_PAGE = "entermainpage";
    //enter receipt code page.
    public static final String SPECTER_ENTER_RECEIPT_CODE_PAGE = "enterreceiptcode";
    //enter notifications page.
    public static final String SPECTER_ENTER_NOTIFICATION_PAGE = "enternotification";
    //enter sales list.
    public static final String SPECTER_ENTER_SALES_LIST = "entersaleslist";
    //enter shop list.
    public static final String SPECTER_ENTER_SHOP_LIST = "entershoplist";
    //enter sales item detail.
    public static final String SPECTER_ENTER_SALES_ITEM_DETAIL = "entersalesitemdetail";
    //publish notification success.
    public static final String SPECTER_PUBLISH_NOTIFICATION_SUCCESS = "publishnotificationsuccess";
    //publish notification failed.
    public static final String SPECTER_PUBLISH_NOTIFICATION_FAILED = "publishnotificationfailed";
    //add shop failed.
    public static final String SPECTER_ADD_SHOP_FAILED = "addshopfailed";

}
