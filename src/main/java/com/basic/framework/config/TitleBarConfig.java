/*
 * Carries title bar styling: a background color id, a back button given as a resource id or a
 * Drawable, and a title text size. Constructors fill any subset of these, and the setters return
 * this so values can be chained in one expression. Fields left unset keep Java defaults: 0 for the
 * ids and the size, null for the drawable.
 */
package com.basic.framework.config;

import android.graphics.drawable.Drawable;

public class TitleBarConfig {

    private int backgoundColorId;
    private int backBtnDrawableId;
    /**
     * The Drawable and the id can both be set; nothing here decides which one takes precedence.
     */
    private Drawable backBtnDrawable;
    /**
     * Held as a float although the constructors take int, so only setTitleTextSize can give a
     * fractional size.
     */
    private float titleTextSize;

    public TitleBarConfig(Drawable backBtnDrawable) {
        this.backBtnDrawable = backBtnDrawable;
    }

    /**
     * Only the back button id is set; the color and size stay 0.
     */
    public TitleBarConfig(int backBtnDrawableId) {
        this.backBtnDrawableId = backBtnDrawableId;
    }

    /**
     * Sets all four fields; every other constructor fills a subset of them.
     */
    public TitleBarConfig(int backgoundColorId, int backBtnDrawableId, Drawable backBtnDrawable, int titleTextSize) {
        this.backgoundColorId = backgoundColorId;
        this.backBtnDrawableId = backBtnDrawableId;
        this.backBtnDrawable = backBtnDrawable;
        this.titleTextSize = titleTextSize;
    }

    public TitleBarConfig(int backgoundColorId, Drawable backBtnDrawable, int titleTextSize) {
        this.backgoundColorId = backgoundColorId;
        this.backBtnDrawable = backBtnDrawable;
        this.titleTextSize = titleTextSize;
    }

    public TitleBarConfig(int backgoundColorId, int backBtnDrawableId) {
        this.backgoundColorId = backgoundColorId;
        this.backBtnDrawableId = backBtnDrawableId;
    }

    public TitleBarConfig(int backgoundColorId, int backBtnDrawableId, int titleTextSize) {
        this.backgoundColorId = backgoundColorId;
        this.backBtnDrawableId = backBtnDrawableId;
        this.titleTextSize = titleTextSize;
    }

    public TitleBarConfig setBackgoundColorId(int backgoundColorId) {
        this.backgoundColorId = backgoundColorId;
        return this;
    }

    public TitleBarConfig setBackBtnDrawableId(int backBtnDrawableId) {
        this.backBtnDrawableId = backBtnDrawableId;
        return this;
    }

    public TitleBarConfig setBackBtnDrawable(Drawable backBtnDrawable) {
        this.backBtnDrawable = backBtnDrawable;
        return this;
    }

    public TitleBarConfig setTitleTextSize(float textSize) {
        this.titleTextSize = textSize;
        return this;
    }

    public int getBackgoundColorId() {
        return backgoundColorId;
    }

    public int getBackBtnDrawableId() {
        return backBtnDrawableId;
    }

    public Drawable getBackBtnDrawable() {
        return backBtnDrawable;
    }

    public float getTitleTextSize() {
        return titleTextSize;
    }
}
