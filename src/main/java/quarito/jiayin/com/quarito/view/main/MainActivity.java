/*
 * Builds the main pager and a tab bar from the same adapter and keeps tab highlight and page in
 * step: taps set the page, and page changes set the highlight. After setup it may show a dialog
 * suggesting that notifications be enabled.
 */
package quarito.jiayin.com.quarito.view.main;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.basic.framework.Util.PushUtils;
import com.basic.framework.base.BaseBarActivity;

import quarito.jiayin.com.quarito.R;
import quarito.jiayin.com.quarito.widget.dialog.NotificationSuggestDialog;

/**
 * 首页：首页、统计、商户中心三个页签。页签里startActivityForResult的结果由FragmentActivity交回给该页签。
 * 不能发通知时，每个版本提示一次打开通知
 */
public class MainActivity extends BaseBarActivity {

    private ViewPager viewPager;
    private LinearLayout tabBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        viewPager = (ViewPager) findViewById(R.id.main_view_pager);
        tabBar = (LinearLayout) findViewById(R.id.main_tab_bar);
        MainActivityPagerAdapter adapter = new MainActivityPagerAdapter(this, getSupportFragmentManager(), new String[]{
                getString(R.string.main_tag_main_page), getString(R.string.main_tag_sales_analysis), getString(R.string.main_tag_mine_page)});
        viewPager.setAdapter(adapter);
        // One tab per adapter page, built from getTabView, so tabs and pages match in count.
        for (int i = 0; i < adapter.getCount(); i++) {
            // Copied into a final local so the anonymous listener can capture it.
            final int position = i;
            View tab = adapter.getTabView(i);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // false switches pages without the scroll animation.
                    viewPager.setCurrentItem(position, false);
                }
            });
            // Width 0 with weight 1 gives each tab an equal share of the bar.
            tabBar.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // Selects the first tab by hand, since onPageSelected is not called for the initial page.
        selectTab(0);
        // Shown only when notifications are off and the dialog has not yet been shown for this
        // version.
        if (!PushUtils.isNotificationEnabled(this) && !PushUtils.isCurrentVersionNotificationSugOpenDlgShowed(this)) {
            new NotificationSuggestDialog(this, R.style.dialog_black_bg).show();
        }
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            tabBar.getChildAt(i).setSelected(i == position);
        }
    }
}
