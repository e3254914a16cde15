/*
 * One shop entry: name, address, id, status and logo URL, all strings.
 */
package quarito.jiayin.com.quarito.bean.settings;

/**
 * 门店
 */
public class ShopBean {
    public String merName;
    public String merAddress;
    public String merId;
    public String merStatus;
    public String logoUrl;

}
