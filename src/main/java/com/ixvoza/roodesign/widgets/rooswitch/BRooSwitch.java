/*
 * A switch that takes its default style from R.attr.rooSwitchStyle and, when no track tint has
 * been set, builds one from theme colors when it is attached to a window. The colors are read from
 * the view's theme through ThemeColors and combined with the surface color once for each
 * enabled/checked pair. The result is cached in trackColors, so later attaches reuse the same list
 * and do not read the theme again.
 */
package com.ixvoza.roodesign.widgets.rooswitch;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.ixvoza.roodesign.widgets.color.ThemeColors;

/**
 * 自定义开关样式
 */
public class BRooSwitch extends SwitchCompat {

    /**
     * The order of these state sets must match the indices of the colors array: 0 is enabled and
     * checked, 1 is enabled and unchecked, 2 is disabled and checked, 3 is disabled and unchecked.
     * ColorStateList returns the color of the first set that matches.
     */
    private static final int[][] CHECKED_STATES = {
            new int[]{android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked},
            new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked},
    };

    @Nullable
    private ColorStateList trackColors;

    public BRooSwitch(@NonNull Context context) {
        this(context, null);
    }

    public BRooSwitch(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, R.attr.rooSwitchStyle);
    }

    public BRooSwitch(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A track tint set in XML or code takes precedence: the generated colors are applied only
        // while no tint is present.
        if (getTrackTintList() == null) {
            if (trackColors == null) {
                int[] colors = new int[CHECKED_STATES.length];
                int colorSurface = ThemeColors.getColor(this, R.attr.colorSurface);
                int colorControlActivated = ThemeColors.getColor(this, R.attr.colorControlActivated);
                int colorGray = ThemeColors.getColor(this, R.attr.rooGray);
                colors[0] = ThemeColors.layer(colorSurface, colorControlActivated, 1.0f);
                colors[1] = ThemeColors.layer(colorSurface, colorGray, 1.0f);
                // The disabled states pass 0.5f instead of 1.0f to layer, so they are not drawn
                // like the enabled ones.
                colors[2] = ThemeColors.layer(colorSurface, colorControlActivated, 0.5f);
                colors[3] = ThemeColors.layer(colorSurface, colorGray, 0.5f);
                trackColors = new ColorStateList(CHECKED_STATES, colors);
            }
            setTrackTintList(trackColors);
        }
    }

    /**
     * Builds the same four-color list as onAttachedToWindow, only if none exists yet, and stores
     * it in the same trackColors field, so either path leaves the other with the cached list.
     */
    private ColorStateList getOrCreateTrackColors() {
        if (trackColors == null) {
            int[] colors = new int[CHECKED_STATES.length];
            int colorSurface = ThemeColors.getColor(this, R.attr.colorSurface);
            int colorControlActivated = ThemeColors.getColor(this, R.attr.colorControlActivated);
            int colorGray = ThemeColors.getColor(this, R.attr.rooGray);

            colors[0] = ThemeColors.layer(colorSurface, colorControlActivated, 1.0f);
            colors[1] = ThemeColors.layer(colorSurface, colorGray, 1.0f);
            colors[2] = ThemeColors.layer(colorSurface, colorControlActivated, 0.5f);
            colors[3] = ThemeColors.layer(colorSurface, colorGray, 0.5f);

            trackColors = new ColorStateList(CHECKED_STATES, colors);
        }
        return trackColors;
    }

}
