/*
 * Declares a single method through which an adapter reports the id of the view whose alpha
 * changes.
 */
package quarito.jiayin.com.quarito.widget.ecogallery;

public interface IWGalleryAdapter {

    /**
     * 周围图其他变化更默认渐变色不一至，使用此接口可自义定
     */
    int getChangeAlphaViewId();
}
