package quarito.jiayin.com.quarito.widget;

import com.basic.framework.base.BaseBarActivity;

public class CommonWebViewActivity extends BaseBarActivity {

    public static final String LOADURL_KEY = "loadurl_key";
}
