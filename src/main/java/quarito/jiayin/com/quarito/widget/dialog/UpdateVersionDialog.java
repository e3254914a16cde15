package quarito.jiayin.com.quarito.widget.dialog;

import android.content.Context;
import android.support.v7.app.AppCompatDialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.basic.framework.Util.ScreenUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import quarito.jiayin.com.quarito.R;

/**
 * Shows an update prompt with caller-supplied text. Confirm runs the caller's callback and then
 * dismisses. The close icon only dismisses and is shown only when isVisiableImageColse is true.
 * Back press and outside touches are disabled, so hiding the icon leaves confirm as the only way
 * to close the dialog.
 */
public class UpdateVersionDialog extends AppCompatDialog {
    /**
     * May be null, in which case confirm only dismisses.
     */
    View.OnClickListener btnOnclick;

    public UpdateVersionDialog(Context context, String content, boolean isVisiableImageColse, View.OnClickListener mbtnOnclick) {
        super(context, R.style.dialog_black_bg);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        View mView = getLayoutInflater().inflate(R.layout.dialog_update_version, null);
        this.btnOnclick = mbtnOnclick;
        setContentView(mView);
        ImageView image_version_update_close = (ImageView) mView.findViewById(R.id.image_version_update_close);
        TextView tvContent = (TextView) mView.findViewById(R.id.tv_content);
        tvContent.setText(content);
        Button btnConfirm = (Button) mView.findViewById(R.id.btn_version_update_submit);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                if (btnOnclick != null) {
                    btnOnclick.onClick(view);
                }
                // dismiss runs after the callback, so the callback still sees the dialog showing.
                dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        image_version_update_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        if (isVisiableImageColse) {
            image_version_update_close.setVisibility(View.VISIBLE);
        } else {
            image_version_update_close.setVisibility(View.GONE);
        }

    }

    @Override
    public void show() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        int width = ScreenUtil.getScreenWidth(getContext());
        // The window is 80% of the screen width, set before showing. For example, 720 px becomes
        // 576 px.
        params.width = (int) (width * 0.8);
        getWindow().setAttributes(params);
        super.show();
    }

}
