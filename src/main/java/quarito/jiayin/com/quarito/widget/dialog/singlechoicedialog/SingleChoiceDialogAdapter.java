/*
 * Backs the dialog's ListView, where each row is a checkbox beside a title and the row whose
 * position equals targetIndex is shown checked. Tapping a row or ticking its checkbox moves
 * targetIndex to that row and passes the position and string to the callback. notifyDataSetChanged
 * then redraws the rows so only the new target stays checked. setContentAndSelectedItem supplies
 * the data; until it is called, getCount is 0.
 */
package quarito.jiayin.com.quarito.widget.dialog.singlechoicedialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import quarito.jiayin.com.quarito.R;

import java.util.ArrayList;

/**
 * SingleChoiceDialog适配器
 */

public class SingleChoiceDialogAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private ArrayList<String> items = new ArrayList<>();
    private int targetIndex = -1;
    private Callback callback;

    public SingleChoiceDialogAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored, so each checkbox gets
        // its own listeners bound to its position.
        View view = inflater.inflate(R.layout.dialog_single_choice_item, null);
        final CheckBox checkBox = (CheckBox) view.findViewById(R.id.dialog_single_choice_tag);
        TextView content = (TextView) view.findViewById(R.id.dialog_single_choice_title);
        String title = items.get(position);
        content.setText(title);
        // The checked state is set before the listener is attached, so setting it here does not
        // fire the callback.
        if (position == targetIndex) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        checkBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unticking the target's own checkbox leaves targetIndex unchanged, but the
                // callback still fires. The redraw then checks that box again: with targetIndex 2,
                // unticking row 2 still reports 2, and row 2 redraws checked.
                if (isChecked) {
                    targetIndex = position;
                }
                if (callback != null) {
                    callback.OnItemSelected(position, getItem(position));
                }
                notifyDataSetChanged();
            }
        });
        // The trace engine's enter and exit calls bracket the click handling.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // A tap on the row that is already checked only reports it again, and the rows are
                // not redrawn.
                if (checkBox.isChecked()) {
                    targetIndex = position;
                    if (callback != null) {
                        callback.OnItemSelected(position, getItem(position));
                    }
                } else {
                    // Checking the box fires onCheckedChanged above, which updates targetIndex,
                    // calls the callback and redraws.
                    checkBox.setChecked(true);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        return view;
    }

    /**
     * 设置adapter待展示的内容和选中的单项item
     */
    public void setContentAndSelectedItem(ArrayList<String> items, int targetIndex, Callback callback) {
        // No redraw happens here, so calling this after the list is attached changes nothing on
        // screen until the adapter is notified.
        this.items = items;
        this.targetIndex = targetIndex;
        this.callback = callback;
    }

}
