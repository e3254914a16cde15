/*
 * Callback for a multi-select calendar pick, giving the cell view, its date and an isClick flag.
 */
package quarito.jiayin.com.quarito.widget.calendarview.listener;

import android.view.View;

import quarito.jiayin.com.quarito.widget.calendarview.bean.DateBean;

/**
 * 多选监听
 */
public interface OnMultiChooseListener {

    void onMultiChoose(View v, DateBean date, boolean isClick);
}
