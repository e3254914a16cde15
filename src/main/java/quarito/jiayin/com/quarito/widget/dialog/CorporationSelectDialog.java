/*
 * Shows a yes/no picker that keeps the current choice in seletvalue as "1" (yes) or "0" (no). The
 * constructor inflates the layout, applies the default selection and wires the option taps.
 * Tapping either option restyles both options and updates the value. Callers read the choice with
 * getCorporationSelectValue, typically from the listener they pass to onCofirmSetOnclik. Back
 * press and outside touches are disabled, so only the cancel button or caller code closes the
 * dialog.
 */
package quarito.jiayin.com.quarito.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.basic.framework.Util.ScreenUtil;
import com.basic.framework.Util.TextUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import quarito.jiayin.com.quarito.R;

/**
 * 是/否二选一的选择框
 */
public class CorporationSelectDialog extends Dialog {


    private Context context;
    private LinearLayout layout_croporation_yes, layout_croporation_no;
    private TextView tv_corporation_no, tv_corporation_yes;
    private TextView tv_confirm;
    private TextView tv_cancle;
    /**
     * Always "1" or "0" after construction, because the constructor overwrites it through
     * setCroporationYes or setCroporationNo.
     */
    private String seletvalue="1";//1是yes，0是no 默认yes


    public CorporationSelectDialog(Context context,String defalutvalue) {
        super(context, R.style.dialog_black_bg);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        this.context=context;
        // The raw default is stored here but normalized just below. For example, null, an empty
        // value or "1" select yes ("1"), while "0" or "2" select no ("0").
        this.seletvalue=defalutvalue;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_corporation_select, null);

        layout_croporation_yes= (LinearLayout) view.findViewById(R.id.layout_croporation_yes);
        layout_croporation_no= (LinearLayout) view.findViewById(R.id.layout_croporation_no);

        tv_corporation_no= (TextView) view.findViewById(R.id.tv_corporation_no);
        tv_corporation_yes= (TextView) view.findViewById(R.id.tv_corporation_yes);

        tv_cancle= (TextView) view.findViewById(R.id.tv_cancle);
        tv_confirm= (TextView) view.findViewById(R.id.tv_confirm);

        if(TextUtil.isNull(defalutvalue) || "1".equals(defalutvalue)){
            //如果默认值为空，则按照默认是yes处理
            setCroporationYes();
        }else{
            setCroporationNo();
        }
        // The selection styles are applied before setContentView. They only touch the inflated
        // views, so the order does not matter to them.
        setContentView(view);
        setOnclikLisenter();
    }

    private void setOnclikLisenter(){
        layout_croporation_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                setCroporationYes();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        layout_croporation_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                setCroporationNo();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                cancel();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        if (params != null) {
            int width = ScreenUtil.getScreenWidth(getContext());
            // The width is 80% of the screen, truncated by the cast. For example, 1080 px becomes
            // 864 px.
            params.width = (int) (width * 0.8);
            getWindow().setAttributes(params);
        }
    }

    /**
     * 获取弹框选中的值，"1"为yes，"0"为no
     */
    public String getCorporationSelectValue(){
        return seletvalue;
    }

    /**
     * 确定按钮的监听器
     */
    public void onCofirmSetOnclik(View.OnClickListener clickListener){
        // The confirm button has no listener until this is called, and the dialog does not dismiss
        // itself on confirm. The supplied listener must read the value and close the dialog.
        tv_confirm.setOnClickListener(clickListener);
    }

    /**
     * The two backgrounds swap between the two states: the selected option gets coporation_yes and
     * black text, and the other gets coporation_no and the unselected tab color.
     */
    private void setCroporationYes(){
        layout_croporation_yes.setBackgroundResource(R.drawable.coporation_yes);
        layout_croporation_no.setBackgroundResource(R.drawable.coporation_no);
        tv_corporation_yes.setTextColor(ContextCompat.getColor(context,R.color.colorBlack));
        tv_corporation_no.setTextColor(ContextCompat.getColor(context,R.color.main_tab_unselected));
        seletvalue="1";
    }

    private void setCroporationNo(){
        layout_croporation_yes.setBackgroundResource(R.drawable.coporation_no);
        layout_croporation_no.setBackgroundResource(R.drawable.coporation_yes);
        tv_corporation_yes.setTextColor(ContextCompat.getColor(context,R.color.main_tab_unselected));
        tv_corporation_no.setTextColor(ContextCompat.getColor(context,R.color.colorBlack));
        seletvalue="0";
    }
}
