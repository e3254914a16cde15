/*
 * Holds one main-page banner's id, title, description and background image address, which defaults
 * to a fixed remote image rather than empty.
 */
package quarito.jiayin.com.quarito.model.mainpage;

public class MainPageBannerBean {
    public String id = "";
    public String bannerBgUrl = "http://pic18.nipic.com/20111206/1384561_092654510000_2.jpg";
    public String title = "";
    public String desc = "";
}
