/*
 * Callback for a single-select calendar pick, receiving the chosen cell view and its DateBean.
 */
package quarito.jiayin.com.quarito.widget.calendarview.listener;

import android.view.View;

import quarito.jiayin.com.quarito.widget.calendarview.bean.DateBean;

/**
 * 单选事件
 */
public interface OnSingleChooseListener {

    void onSingleChoose(View v, DateBean date);
}
