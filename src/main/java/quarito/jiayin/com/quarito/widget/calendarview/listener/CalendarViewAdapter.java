/*
 * Declares a hook that takes a calendar cell's view and its DateBean and returns an array of
 * TextViews.
 */
package quarito.jiayin.com.quarito.widget.calendarview.listener;

import android.view.View;
import android.widget.TextView;

import quarito.jiayin.com.quarito.widget.calendarview.bean.DateBean;

/**
 * 日历Item适配器（给格子视图设置自定义视图）
 */
public interface CalendarViewAdapter {

    TextView[] convertView(View convertView, DateBean date);
}
