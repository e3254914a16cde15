/*
 * Hosts NotificationFragment under the base bar, without a layout of its own.
 */
package quarito.jiayin.com.quarito.view.notification;

import android.os.Bundle;

import com.basic.framework.base.BaseBarActivity;

import quarito.jiayin.com.quarito.R;

/**
 * 发布通知：标题栏下是NotificationFragment
 */
public class NotificationActivity extends BaseBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.notice_title));
        // After recreation the FragmentManager restores the fragment itself; adding it again would
        // stack a second copy.
        if (savedInstanceState == null) {
            // 框架外框的内容区就是Fragment的容器
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.framework_content, new NotificationFragment()).commit();
        }
    }
}
