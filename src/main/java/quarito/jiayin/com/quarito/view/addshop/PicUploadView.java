/*
 * Receives an uploaded picture's URL or a failure message, and supplies the merchant ID.
 */
package quarito.jiayin.com.quarito.view.addshop;

public interface PicUploadView {

    void picUploadSuccess(String picUrl);

    void picUploadFaile(String faileMsg);

    //获取商户ID
    String getMerId();
}
