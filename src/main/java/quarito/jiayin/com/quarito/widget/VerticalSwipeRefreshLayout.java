/*
 * Lets a swipe-refresh layout ignore horizontal drags. For each gesture it records the down point,
 * marks the gesture horizontal once the sideways move passes the touch slop and exceeds the
 * vertical move, and from then on declines to intercept, so children get the events.
 */
package quarito.jiayin.com.quarito.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * 只响应竖直下拉的刷新布局：横向滑动（如广告轮播）留给子控件
 */
public class VerticalSwipeRefreshLayout extends SwipeRefreshLayout {

    private final int touchSlop;
    private float startX;
    private float startY;
    private boolean horizontal;

    public VerticalSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            startX = ev.getX();
            startY = ev.getY();
            horizontal = false;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && !horizontal) {
            float dx = Math.abs(ev.getX() - startX);
            // With a touch slop of 8, moving 30 sideways and 10 down marks the gesture horizontal;
            // it stays so until the next ACTION_DOWN, because this branch is skipped once the flag
            // is set.
            horizontal = dx > touchSlop && dx > Math.abs(ev.getY() - startY);
        }
        return !horizontal && super.onInterceptTouchEvent(ev);
    }
}
