/*
 * Banner list response with getters only; each entry pairs an image address with the page it
 * opens. getResultList returns null until the list field is filled.
 */
package quarito.jiayin.com.quarito.bean.advertisement;

import java.util.List;

/**
 * 首页广告：图片地址和点击打开的网页
 */
public class MainPageAdvertisementBannerBean {

    private List<ResultListBean> resultList;

    public List<ResultListBean> getResultList() {
        return resultList;
    }

    public static class ResultListBean {

        private String imgUrl;
        private String linkedUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getLinkedUrl() {
            return linkedUrl;
        }
    }
}
