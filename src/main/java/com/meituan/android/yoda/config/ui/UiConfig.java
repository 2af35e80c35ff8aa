package com.meituan.android.yoda.config.ui;

import android.graphics.drawable.Drawable;

import com.meituan.android.yoda.R;
import com.meituan.android.yoda.util.ResourceUtils;

/**
 * The look the host asks the verification pages to take: a theme colour, texts and drawables for
 * the slider and nine-diagram dialogs. Whatever the host leaves unset falls back to the pages' own
 * theme (their styled attributes and colour resources); the getters of drawables and texts answer
 * null then, and the pages keep their built-in ones.
 */
public final class UiConfig {

    private static final UiConfig INSTANCE = new UiConfig();

    private Integer themeColor;
    private Integer buttonTextColor;
    private String title;
    private String sliderTip;
    private Drawable sliderMainDrawable;
    private Drawable sliderKeyDrawable;
    private Drawable sliderSuccessDrawable;
    private Drawable sliderFailedDrawable;
    private Drawable sliderFailedIconDrawable;
    private Drawable dividerBackground;
    private Drawable closeBackground;

    private UiConfig() {
    }

    public static UiConfig getInstance() {
        return INSTANCE;
    }

    public static UiConfig get() {
        return INSTANCE;
    }

    // ---- theme ----

    public boolean hasThemeColor() {
        return themeColor != null;
    }

    public boolean isThemeColorSet() {
        return hasThemeColor();
    }

    public boolean isButtonTextColorSet() {
        return buttonTextColor != null;
    }

    /** True while the host sets no theme colour: the pages keep their own theme. */
    public boolean isDefault() {
        return !hasThemeColor();
    }

    public boolean isDefaultTheme() {
        return isDefault();
    }

    public boolean isDefaultStyle() {
        return isDefault();
    }

    public boolean usesDefaultTheme() {
        return isDefault();
    }

    /** Views read their colours from their styled attributes unless the host set a theme colour. */
    public boolean usesThemeAttributes() {
        return isDefault();
    }

    public boolean useThemeAttributes() {
        return usesThemeAttributes();
    }

    /** Built-in icons are tinted with the theme colour only when the host set one. */
    public boolean isTintEnabled() {
        return hasThemeColor();
    }

    // ---- colours ----

    public int getThemeColor() {
        return themeColor != null ? themeColor : ResourceUtils.getColor(R.color.yoda_colorPrimary);
    }

    public int getPrimaryColor() {
        return getThemeColor();
    }

    public int getTextColor() {
        return getThemeColor();
    }

    public int getIconColor() {
        return getThemeColor();
    }

    public int getRefreshIconColor() {
        return getThemeColor();
    }

    public int getArrowColor() {
        return getThemeColor();
    }

    public int getTipTextColor() {
        return getThemeColor();
    }

    public int getCursorColor() {
        return themeColor != null ? themeColor : ResourceUtils.getColor(R.color.yoda_default_cursor_color);
    }

    public int getFrameColor() {
        return ResourceUtils.getColor(R.color.yoda_default_frame_color);
    }

    public int getButtonTextColor() {
        return buttonTextColor != null ? buttonTextColor : getThemeColor();
    }

    // ---- texts and drawables (null: keep the built-in one) ----

    public String getTitle() {
        return title;
    }

    public String getSliderTip() {
        return sliderTip;
    }

    public Drawable getSliderMainDrawable() {
        return sliderMainDrawable;
    }

    public Drawable getSliderKeyDrawable() {
        return sliderKeyDrawable;
    }

    public Drawable getSliderSuccessDrawable() {
        return sliderSuccessDrawable;
    }

    public Drawable getSliderFailedDrawable() {
        return sliderFailedDrawable;
    }

    public Drawable getSliderFailedIconDrawable() {
        return sliderFailedIconDrawable;
    }

    public Drawable getDividerBackground() {
        return dividerBackground;
    }

    public Drawable getCloseBackground() {
        return closeBackground;
    }
}
