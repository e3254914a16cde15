package quarito.jiayin.com.quarito.widget.dialog.singlechoicedialog;

/**
 * 单选通用callback
 */

public interface Callback {

    /**
     * item 选中  id
     */
    void OnItemSelected(int index, Object item);
}
