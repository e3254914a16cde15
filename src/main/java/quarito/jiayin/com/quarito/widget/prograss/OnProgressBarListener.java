/*
 * Receives progress as the current value together with its maximum.
 */
package quarito.jiayin.com.quarito.widget.prograss;

/**
 * 进度条回调
 */
public interface OnProgressBarListener {

    void onProgressChange(int current, int max);
}
