package quarito.jiayin.com.quarito.bean.advertisement;

public class MainPageAdvertisementBannerBean {
}
