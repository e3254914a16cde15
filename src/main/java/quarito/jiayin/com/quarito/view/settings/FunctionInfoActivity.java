/*
 * Shows a web page in the layout's WebView, loading the address passed in the intent under
 * CommonWebViewActivity.LOADURL_KEY, so callers use the same extra key for both screens.
 */
package quarito.jiayin.com.quarito.view.settings;

import android.os.Bundle;
import android.webkit.WebView;

import com.basic.framework.base.BaseBarActivity;

import quarito.jiayin.com.quarito.R;
import quarito.jiayin.com.quarito.widget.CommonWebViewActivity;

/**
 * 功能介绍：显示传入地址的网页
 */
public class FunctionInfoActivity extends BaseBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_function_info);
        setTitle(getString(R.string.settings_function_info));
        ((WebView) findViewById(R.id.settings_web_view)).loadUrl(getIntent().getStringExtra(CommonWebViewActivity.LOADURL_KEY));
    }
}
