/*
 * Shows a bottom sheet with take photo, pick photo and cancel rows. The caller supplies the two
 * action listeners, and the cancel row closes the sheet. Back press and outside touches are
 * disabled, so the action listeners must dismiss the sheet themselves if it should close.
 */
package quarito.jiayin.com.quarito.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.basic.framework.Util.ScreenUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import quarito.jiayin.com.quarito.R;

public class TakePhotoBottomDialog extends Dialog {
    private View mView;
    private TextView tvTakePhoto;
    private TextView tvPickPhoto;
    private TextView tvCancle;

    public TakePhotoBottomDialog(@NonNull Context context) {
        super(context, R.style.dialog_black_bg);
        mView = LayoutInflater.from(context).inflate(R.layout.dialog_transferphotoinfo, null);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setContentView(mView);
        // initViews runs after setContentView because the dialog's findViewById searches the
        // installed content.
        initViews();
    }

    private void initViews() {
        tvTakePhoto = (TextView) findViewById(R.id.tv_takePhoto);
        tvPickPhoto = (TextView) findViewById(R.id.tv_pickPhoto);
        tvCancle = (TextView) findViewById(R.id.tv_cancle);

        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                cancel();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    /**
     * The views are found in the constructor, so these setters can be called at any time after
     * construction.
     */
    public void setTakePhotoListener(View.OnClickListener clickListener){
        tvTakePhoto.setOnClickListener(clickListener);
    }

    public void setPickPhotoListener(View.OnClickListener clickListener){
        tvPickPhoto.setOnClickListener(clickListener);
    }

    @Override
    public void cancel() {
        super.cancel();
    }

    @Override
    public void show() {
        // Width and gravity are set before super.show, so the window first appears at full screen
        // width (for example 1080 px) pinned to the bottom.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        int width = ScreenUtil.getScreenWidth(getContext());
        params.width = width;
        getWindow().setAttributes(params);
        getWindow().setGravity(Gravity.BOTTOM);//设置居于低端
        super.show();
    }
}
