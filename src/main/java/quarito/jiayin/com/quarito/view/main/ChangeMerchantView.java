/*
 * Supplies the merchant id to switch to, and receives success or a failure message.
 */
package quarito.jiayin.com.quarito.view.main;

public interface ChangeMerchantView {
    String getMerId();

    void onChangeMerchantSuccess();

    void onChangeMerchantFaile(String errorMessage);
}
