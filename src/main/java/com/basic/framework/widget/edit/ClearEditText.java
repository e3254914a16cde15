/*
 * An EditText that shows a clear icon in its right compound-drawable slot only while it has focus
 * and holds text, and empties itself when a touch is released over that icon. Text changes and
 * focus changes both call updateClearIcon, which recomputes whether the icon shows. onTouchEvent
 * reads the right slot to learn whether the icon is currently visible, so the slot itself is the
 * shared state.
 */
package com.basic.framework.widget.edit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.basic.framework.R;

/**
 * 有内容且有焦点时右侧显示清除图标，点击清空
 */
public class ClearEditText extends EditText {

    /**
     * Loaded once, with its bounds set to its intrinsic size, because setCompoundDrawables (unlike
     * the WithIntrinsicBounds variant) draws a drawable only within bounds that were already set.
     */
    private Drawable clearDrawable;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearDrawable = ContextCompat.getDrawable(context, R.drawable.framework_clear);
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearIcon();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Sets the starting state; the icon appears only if the view already has focus and text at
        // this point.
        updateClearIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    private void updateClearIcon() {
        Drawable[] drawables = getCompoundDrawables();
        boolean show = hasFocus() && length() > 0;
        // Keeps the left, top and bottom drawables as they are and swaps only the right one (index
        // 2).
        setCompoundDrawables(drawables[0], drawables[1], show ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Clears only on finger release, only while the icon is shown, and only when x lies at or
        // right of the icon's left edge inside the right padding; e.g. width 400, paddingRight 10
        // and icon width 40 give a threshold of 350.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - clearDrawable.getIntrinsicWidth()) {
            // setText fires onTextChanged, which hides the icon again; returning true consumes the
            // release so the normal touch handling does not also run.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
