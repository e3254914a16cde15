/*
 * Frame that wraps every page: a title bar with back button, title and right-side slot, a content
 * area, and a progress view. It is inflated from framework_base_layout. Global styling comes from
 * FrameworkConfig's TitleBarConfig when one is set. BaseActivity and BaseFragment put their
 * layouts into the content area and forward title and progress calls here. The title bar becomes
 * visible through setTitle or showTitle.
 */
package com.basic.framework.widget.custom;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.basic.framework.R;
import com.basic.framework.config.FrameworkConfig;
import com.basic.framework.config.TitleBarConfig;

/**
 * 页面外框：标题栏（返回键、标题、右侧视图，设置标题后显示）、内容、进度
 */
public class BaseLayout extends FrameLayout {

    private View titleBar;
    private ImageView backBtn;
    private TextView titleView;
    private FrameLayout rightLayout;
    private FrameLayout contentLayout;
    private View progress;

    public BaseLayout(Context context) {
        super(context);
        // attachToRoot true makes the inflated views children of this FrameLayout, which the
        // findViewById calls below need.
        LayoutInflater.from(context).inflate(R.layout.framework_base_layout, this, true);
        titleBar = findViewById(R.id.framework_title_bar);
        backBtn = (ImageView) findViewById(R.id.framework_back);
        titleView = (TextView) findViewById(R.id.framework_title);
        rightLayout = (FrameLayout) findViewById(R.id.framework_right);
        contentLayout = (FrameLayout) findViewById(R.id.framework_content);
        progress = findViewById(R.id.framework_progress);
        TitleBarConfig config = FrameworkConfig.getTitleBarConfig();
        // Without a config, the layout's own styling is kept. Zero ids and a non-positive text
        // size also mean that setting stays as is.
        if (config != null) {
            if (config.getBackgoundColorId() != 0) {
                titleBar.setBackgroundColor(ContextCompat.getColor(context, config.getBackgoundColorId()));
            }
            // A Drawable object takes precedence over a resource id; the id is used only when no
            // Drawable is set.
            if (config.getBackBtnDrawable() != null) {
                backBtn.setImageDrawable(config.getBackBtnDrawable());
            } else if (config.getBackBtnDrawableId() != 0) {
                backBtn.setImageResource(config.getBackBtnDrawableId());
            }
            // Size is in sp. For example, 18 gives 18sp, which scales with the user's font
            // setting.
            if (config.getTitleTextSize() > 0) {
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.getTitleTextSize());
            }
        }
    }

    public ViewGroup getContentLayout() {
        return contentLayout;
    }

    public void setContentView(View view) {
        // Clears earlier content first, so each call replaces the page body instead of stacking
        // views.
        contentLayout.removeAllViews();
        contentLayout.addView(view);
    }

    public void setTitle(String title) {
        titleView.setText(title);
        // Setting any title, even an empty one, makes the bar visible.
        showTitle();
    }

    public void showTitle() {
        titleBar.setVisibility(VISIBLE);
    }

    public void hideBackBtn() {
        backBtn.setVisibility(GONE);
    }

    public void setNavigationOnClickListener(OnClickListener listener) {
        backBtn.setOnClickListener(listener);
    }

    public void setRightView(View view) {
        // Replaces any earlier right view; null simply clears the slot.
        rightLayout.removeAllViews();
        if (view != null) {
            rightLayout.addView(view);
        }
    }

    public void showProgress() {
        progress.setVisibility(VISIBLE);
    }

    public void hideProgress() {
        progress.setVisibility(GONE);
    }
}
