/*
 * Callback that receives the calendar's date as an int array when the page changes.
 */
package quarito.jiayin.com.quarito.widget.calendarview.listener;

/**
 * 日历监听
 */
public interface OnPagerChangeListener {
    void onPagerChanged(int[] date);
}
