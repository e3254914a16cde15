/*
 * Opens the address given in the intent under LOADURL_KEY in a WebView created in code, with
 * JavaScript enabled. The bar title starts empty and is replaced with the page's title once the
 * page reports one.
 */
package quarito.jiayin.com.quarito.widget;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.basic.framework.base.BaseBarActivity;

/**
 * 网页：打开LOADURL_KEY给出的地址，标题用网页的标题
 */
public class CommonWebViewActivity extends BaseBarActivity {

    public static final String LOADURL_KEY = "loadurl_key";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("");
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                setTitle(title);
            }
        });
        // The WebView is placed through getBaseView() rather than through a layout resource.
        getBaseView().setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra(LOADURL_KEY));
    }
}
