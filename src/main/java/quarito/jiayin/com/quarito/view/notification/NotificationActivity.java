package quarito.jiayin.com.quarito.view.notification;

import com.basic.framework.base.BaseBarActivity;

public class NotificationActivity extends BaseBarActivity {
}
