/*
 * Turns a text view into a countdown button. The constructor reads the interval, the total time
 * and two labels from XML attributes, and init then builds one CountDownTimer from those values.
 * onStart runs the timer. Each tick disables clicks and shows the seconds left, and the finish
 * re-enables clicks and shows the resend label. reOnStart ends a countdown at once, and detaching
 * the view from its window cancels the timer.
 */
package quarito.jiayin.com.quarito.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

import com.basic.framework.Util.TextUtil;

import quarito.jiayin.com.quarito.R;

/***
 * 验证码按钮
 */
public class TimeCountTextView extends AppCompatTextView {
    /**
     * 减去的时间间隔
     */
    private long declineTime = 1000;

    /**
     * 倒计时总时间
     */
    private long totalTime = 60*1000;

    /**
     * Used inside the timer callbacks to read the text colour.
     */
    private Context mContext;

    /**
     * 倒计时描述
     */
    private String declineTimeDescStr;

    /**
     * 重新发送描述
     */
    private String reSendStr;

    /**
     * Built once in init from the totalTime and declineTime read in the constructor. Callers can
     * also start or cancel it directly.
     */
    public CountDownTimer countDownTimer;

    public TimeCountTextView(Context context, AttributeSet attrs){
        super(context, attrs);
        this.mContext = context;
        // Each attribute overrides its field default only when set. Otherwise getInteger returns
        // the default passed in: 1000 ms for the interval and 60000 ms for the total.
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.textview_time);
        // 属性下标依次为：间隔时间、总时间、倒计时描述、重新发送描述
        this.declineTime = mTypedArray.getInteger(R.styleable.textview_time_login_declineTime,(int)declineTime);
        this.totalTime = mTypedArray.getInteger(R.styleable.textview_time_login_totalTime,(int)totalTime);
        this.declineTimeDescStr = mTypedArray.getString(R.styleable.textview_time_login_declineTimeDescStr);
        this.reSendStr = mTypedArray.getString(R.styleable.textview_time_login_reSendStr);

        // Recycled only after every attribute has been read.
        mTypedArray.recycle();
        // The two labels are replaced as a pair. If XML sets only one of them, both fall back to
        // the string resources.
        if (TextUtil.isNull(declineTimeDescStr) || TextUtil.isNull(reSendStr)) {
            declineTimeDescStr = mContext.getString(R.string.declineTimeDescStr);
            reSendStr = mContext.getString(R.string.reSendStr);
        }
        // Must run after the attributes are read, because the timer captures totalTime and
        // declineTime when it is built. Changing them later does not affect it.
        init();
    }

    public void init(){// 初始化控件
        setSingleLine();
        // setEms fixes the width at six ems, so the view keeps its width as the text switches
        // between the countdown and resend labels.
        setEms(6);
        setGravity(Gravity.CENTER);

        countDownTimer = new CountDownTimer(totalTime,declineTime) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 变为不可点击状态
                TimeCountTextView.this.setClickable(false);

                // Integer division drops the fraction of a second. For example, 42700 ms left
                // shows the description followed by (42s).
                TimeCountTextView.this.setText(declineTimeDescStr+ "("+millisUntilFinished/1000+"s)");
                TimeCountTextView.this.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
                TimeCountTextView.this.setBackground(getResources().getDrawable(R.drawable.verificationcode_conner_disable));
            }

            @Override
            public void onFinish() {
                // 恢复可点击状态
                TimeCountTextView.this.setClickable(true);
                TimeCountTextView.this.setText(reSendStr);
                TimeCountTextView.this.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
                TimeCountTextView.this.setBackground(getResources().getDrawable(R.drawable.verificationcode_conner));
            }
        };
    }

    public void onStart(){
        countDownTimer.start();
    }
    public void onCancel(){
        countDownTimer.cancel();
    }
    public void reOnStart(){
        // Cancelling first stops further ticks, so a later tick cannot overwrite the clickable
        // resend state that the direct onFinish call sets.
        countDownTimer.cancel();
        countDownTimer.onFinish();
    }
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the ticks once the view leaves its window, so the callbacks no longer update it.
        countDownTimer.cancel();
    }
}
