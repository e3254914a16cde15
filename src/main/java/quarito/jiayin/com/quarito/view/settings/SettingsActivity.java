package quarito.jiayin.com.quarito.view.settings;

import com.basic.framework.base.BaseBarActivity;

public class SettingsActivity extends BaseBarActivity {
}
