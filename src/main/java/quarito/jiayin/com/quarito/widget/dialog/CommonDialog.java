/*
 * Shows a confirm/cancel dialog whose setters can be called before or after the dialog is created.
 * Each setter stores its value in a field and, if the views already exist, applies it at once.
 * onCreate inflates the layout, and initView then replays the stored values onto the views it has
 * just found. Setters return this, so calls can be chained. The cancel button dismisses by default
 * unless a cancel listener replaces that; the confirm button has no handler until one is supplied.
 */
package quarito.jiayin.com.quarito.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import quarito.jiayin.com.quarito.R;

public class CommonDialog extends Dialog {

    private Context context;
    private TextView common_dlg_content;//提示内容
    private TextView common_dlg_content_hint;
    private TextView common_dlg_cancel;
    private TextView common_dlg_confirm;
    private View common_dlg_divider_confirm_cancel;
    /**
     * Empty rather than null, so initView can always call setText, and the emptiness checks treat
     * "not set" the same as "".
     */
    private String content = "";
    private String contentHint = "";
    //是否显示左边按钮，可以取消弹框
    public boolean isShowCancelLayout = true;
    private View.OnClickListener confirmListener;
    private View.OnClickListener cancelListener;
    private String confirmStr = "";
    private String cancelStr = "";
    /**
     * Zero means "not set", and initView skips it. A color of 0 (fully transparent) passed before
     * onCreate is therefore never applied.
     */
    private int cancelTextColor;

    public CommonDialog(@NonNull Context context) {
        super(context);
        // requestWindowFeature must run before any content is set, which is why it sits in the
        // constructor ahead of the setContentView in onCreate. Android throws if a feature is
        // requested after content is added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common);
        // Runs after setContentView because findViewById only finds views once the layout is
        // installed.
        initView();

    }

    private void initView() {
        common_dlg_content = (TextView) findViewById(R.id.common_dlg_content);
        common_dlg_content_hint = (TextView) findViewById(R.id.common_dlg_content_hint);
        common_dlg_cancel = (TextView) findViewById(R.id.common_dlg_cancel);
        common_dlg_confirm = (TextView) findViewById(R.id.common_dlg_confirm);
        common_dlg_divider_confirm_cancel = findViewById(R.id.common_dlg_divider_confirm_cancel);
        common_dlg_content.setText(content);
        // The hint line is shown only for non-empty text. Otherwise it is hidden and cleared, so
        // no stale text can reappear.
        if (!TextUtils.isEmpty(contentHint)) {
            common_dlg_content_hint.setVisibility(View.VISIBLE);
            common_dlg_content_hint.setText(contentHint);
        } else {
            common_dlg_content_hint.setVisibility(View.GONE);
            common_dlg_content_hint.setText("");
        }
        // An empty confirm or cancel string leaves the button text from the layout unchanged.
        if (!TextUtils.isEmpty(confirmStr)) {
            common_dlg_confirm.setText(confirmStr);
        }
        if (!TextUtils.isEmpty(cancelStr)) {
            common_dlg_cancel.setText(cancelStr);
        }
        if (confirmListener != null) {
            common_dlg_confirm.setOnClickListener(confirmListener);
        }
        if (isShowCancelLayout) {
            common_dlg_divider_confirm_cancel.setVisibility(View.VISIBLE);
            common_dlg_cancel.setVisibility(View.VISIBLE);
        } else {
            common_dlg_divider_confirm_cancel.setVisibility(View.GONE);
            common_dlg_cancel.setVisibility(View.GONE);
        }
        // The default dismiss handler is installed first so that a stored cancelListener can
        // overwrite it below. A view keeps only one click listener.
        common_dlg_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        if (cancelListener != null) {
            common_dlg_cancel.setOnClickListener(cancelListener);
        }

        if (cancelTextColor != 0) {
            setCancelTextColor(cancelTextColor);
        }
    }

    public CommonDialog setContent(String content) {
        // The views are null until onCreate. The value is also kept in the field so initView can
        // apply it later.
        if (common_dlg_content != null) {
            common_dlg_content.setText(content);
        }
        this.content = content;
        return this;
    }

    public CommonDialog setContentHint(String contentHint) {
        if (common_dlg_content_hint != null) {
            // When the views exist, this always makes the hint visible, even for an empty string.
            // initView instead hides it when the stored hint is empty.
            common_dlg_content_hint.setVisibility(View.VISIBLE);
            common_dlg_content_hint.setText(contentHint);
        }
        this.contentHint = contentHint;
        return this;
    }

    public CommonDialog setConfirmText(String text) {
        if (common_dlg_confirm != null) {
            common_dlg_confirm.setText(text);
        }
        this.confirmStr = text;
        return this;
    }

    public CommonDialog setCancelText(String text) {
        if (common_dlg_cancel != null) {
            common_dlg_cancel.setText(text);
        }
        this.cancelStr = text;
        return this;
    }

    public CommonDialog hideCancelLayout() {
        // The flag is set first so that the choice also holds when this is called before onCreate,
        // when only initView can apply it.
        isShowCancelLayout = false;
        if (common_dlg_divider_confirm_cancel != null && common_dlg_cancel != null) {
            common_dlg_divider_confirm_cancel.setVisibility(View.GONE);
            common_dlg_cancel.setVisibility(View.GONE);
        }
        return this;
    }

    public CommonDialog setConfirmListener(View.OnClickListener clickListener) {
        if (common_dlg_confirm != null) {
            common_dlg_confirm.setOnClickListener(clickListener);
        }
        this.confirmListener = clickListener;
        return this;
    }

    /**
     * The listener replaces the default dismiss handler, so it has to dismiss the dialog itself if
     * the dialog should close.
     */
    public CommonDialog setCancelListener(View.OnClickListener clickListener) {
        if (common_dlg_cancel != null) {
            common_dlg_cancel.setOnClickListener(clickListener);
        }
        this.cancelListener = clickListener;
        return this;
    }

    public CommonDialog setCancelTextColor(@ColorInt int textColor) {
        if (common_dlg_cancel != null) {
            common_dlg_cancel.setTextColor(textColor);
        }
        this.cancelTextColor = textColor;
        return this;
    }

    /**
     * Nothing is stored here, so calling this before onCreate has no lasting effect. initView then
     * decides visibility from contentHint alone.
     */
    public CommonDialog setContentHintHide() {
        if(common_dlg_content_hint != null){
            common_dlg_content_hint.setVisibility(View.GONE);
        }
        return this;
    }
}
