/*
 * Shows a fixed publish-success layout under the notice title, with no behavior beyond display.
 */
package quarito.jiayin.com.quarito.view.notification;

import android.os.Bundle;

import com.basic.framework.base.BaseBarActivity;

import quarito.jiayin.com.quarito.R;

/**
 * 通知发布成功
 */
public class NotificationPublishSuccessActivity extends BaseBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_publish_success);
        setTitle(getString(R.string.notice_title));
    }
}
