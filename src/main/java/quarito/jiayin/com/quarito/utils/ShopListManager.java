/*
 * Keeps shop state for the whole process in a lazily created singleton: the raw shop list string
 * and the id and name of the current merchant, all empty until set.
 */
package quarito.jiayin.com.quarito.utils;

public class ShopListManager {

    private ShopListManager(){}

    private static ShopListManager shopListManager = null;

    private String shopListStr = "";

    private String currentMerId = "";

    private String currentMerName = "";

    public static ShopListManager getInstance(){
        synchronized (ShopListManager.class){
            if(shopListManager == null){
                shopListManager = new ShopListManager();
            }
            return shopListManager;
        }
    }

    public String getShopListStr() {
        return shopListStr;
    }

    /**
     * Setting a new list also clears the current merchant id and name, so callers must set those
     * after the list, not before.
     */
    public void setShopListStr(String shopListStr) {
        // 当前门店（如切换门店后）从新的列表里重新读取
        clearAll();
        this.shopListStr = shopListStr;
    }

    public String getCurrentMerId() {
        return currentMerId;
    }

    public void setCurrentMerId(String currentMerId) {
        this.currentMerId = currentMerId;
    }

    public String getCurrentMerName() {
        return currentMerName;
    }

    public void setCurrentMerName(String currentMerName) {
        this.currentMerName = currentMerName;
    }

    /**
     * Resets all three fields to empty strings rather than null.
     */
    public void clearAll(){
        shopListStr = "";
        currentMerId = "";
        currentMerName = "";
    }
}
