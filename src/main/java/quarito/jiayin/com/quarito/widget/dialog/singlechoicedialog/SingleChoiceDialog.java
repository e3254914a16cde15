/*
 * Shows a title-less dialog that lists strings, with one of them marked as pre-selected; the
 * strings come from a string-array resource or from a list the caller passes in. The constructors
 * only store the items, the pre-selected index and the callback. onCreate builds the layout and
 * hands all three to a SingleChoiceDialogAdapter, which handles each selection and fires the
 * callback.
 */
package quarito.jiayin.com.quarito.widget.dialog.singlechoicedialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Window;
import android.widget.ListView;

import quarito.jiayin.com.quarito.R;

import java.util.ArrayList;

/**
 * 单选通用dialog
 */

public class SingleChoiceDialog extends Dialog {

    private Context context;
    private ListView choicesListView;
    private ArrayList<String> items = new ArrayList<>();
    private SingleChoiceDialogAdapter singleChoiceDialogAdapter;
    private int targetIndex = -1;
    private Callback callback;

    public SingleChoiceDialog(@NonNull Context context, int arrayResourceId, int targetIndex,
                              Callback callback) {
        super(context);
        // A window feature must be requested before any content is added, so it is done here,
        // ahead of the setContentView call in onCreate.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.context = context;
        this.targetIndex = targetIndex;
        this.callback = callback;
        // The resource strings are copied one by one into the dialog's own list, which was created
        // empty at the field.
        String[] itemArray = context.getResources().getStringArray(arrayResourceId);
        for (int index = 0; index < itemArray.length; index++) {
            items.add(itemArray[index]);
        }
    }

    /**
     * 外部调用的实例化接口方法
     *
     * @param context
     * @param items       单项列表
     * @param targetIndex 默认选中的index
     * @param callback    回调方法
     */
    public SingleChoiceDialog(@NonNull Context context, ArrayList<String> items, int targetIndex,
                              Callback callback) {
        super(context);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Only this constructor makes the dialog non-cancelable, so the back key and outside
        // touches do not close it.
        this.setCancelable(false);
        this.context = context;
        // The caller's list is kept by reference and later given to the adapter unchanged.
        this.items = items;
        this.targetIndex = targetIndex;
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_single_choice);
        initView();
    }

    private void initView() {
        // The list view can only be found once setContentView has run, which is why initView is
        // called after it in onCreate.
        choicesListView = (ListView) findViewById(R.id.listview_dialog_single_choice);
        singleChoiceDialogAdapter = new SingleChoiceDialogAdapter(context);
        singleChoiceDialogAdapter.setContentAndSelectedItem(items, targetIndex, callback);
        choicesListView.setAdapter(singleChoiceDialogAdapter);
    }

}
