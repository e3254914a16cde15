/*
 * Draws a horizontal progress bar in three parts: a reached line, the "N%" text and an unreached
 * line. onDraw recomputes every position from the view size and the stored progress, and
 * setProgress redraws the view by calling invalidate.
 */
package quarito.jiayin.com.quarito.widget.prograss;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import quarito.jiayin.com.quarito.R;

/**
 * 带百分比数字的进度条（0~100）：已完成的一段、"N%"、未完成的一段
 */
public class NumberProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixels per dp; used for the text gap and for the bar's thickness.
     */
    private final float density;
    private int progress;

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        // 12 sp, so the text follows the user's font scale.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = progress + "%";
        float gap = 4 * density;
        // The text slot is the measured text plus one gap on each side.
        float textWidth = paint.measureText(text) + 2 * gap;
        // For example, width 300 px with a slot of 46 px (text 30, density 2) at 50% puts the
        // reached end at (300 - 46) * 0.5 = 127.
        float reachedEnd = (getWidth() - textWidth) * progress / 100f;
        // Each bar is 2 dp thick and vertically centred.
        float top = getHeight() / 2f - density;
        float bottom = getHeight() / 2f + density;
        paint.setColor(ContextCompat.getColor(getContext(), R.color.colorBlue));
        canvas.drawRect(0, top, reachedEnd, bottom, paint);
        // The baseline is shifted by half of (descent + ascent) so that the glyphs sit centred on
        // the bar.
        canvas.drawText(text, reachedEnd + gap, getHeight() / 2f - (paint.descent() + paint.ascent()) / 2, paint);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.settings_progress_unreached));
        // The unreached line starts after the text slot; at 100% it starts at getWidth() and has
        // zero width.
        canvas.drawRect(reachedEnd + textWidth, top, getWidth(), bottom, paint);
    }
}
