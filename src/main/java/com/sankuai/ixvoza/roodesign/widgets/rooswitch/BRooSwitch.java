/*
 * A SwitchCompat whose track is tinted from theme colors when it is attached, unless a track tint
 * is already set. onAttachedToWindow calls buildTrackTintList, which resolves three theme
 * attributes and blends each against the surface color. It caches the resulting ColorStateList in
 * trackColors, so later attaches reuse the same list. The state sets and the color array are
 * paired by index.
 */
package com.sankuai.ixvoza.roodesign.widgets.rooswitch;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.ixvoza.roodesign.widgets.color.ColorUtils;

public class BRooSwitch extends SwitchCompat {

    /**
     * Passed to the PatchProxy.isSupport check in each method; when that check returns true,
     * PatchProxy.accessDispatch takes the call and the rest of the method is skipped.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * ColorStateList picks the first set the view's state matches, and a negative id means that
     * state must be absent. These four sets cover every enabled/checked combination, and each
     * index pairs with the same index in the colors built below.
     */
    private static final int[][] trackStateSets = new int[][]{
            {android.R.attr.state_enabled, android.R.attr.state_checked},
            {android.R.attr.state_enabled, -android.R.attr.state_checked},
            {-android.R.attr.state_enabled, android.R.attr.state_checked},
            {-android.R.attr.state_enabled, -android.R.attr.state_checked},
    };

    /**
     * Null until buildTrackTintList first runs, then reused as is.
     */
    @Nullable
    private ColorStateList trackColors;

    static {
        b.a("a13730dfc1c6e7f06828ed93388834a4");
    }

    /**
     * Chains to the two-argument constructor with no attributes, which supplies
     * R.attr.rooSwitchStyle as the default style attribute.
     */
    public BRooSwitch(@NonNull Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, quickRedirect, false, "022b71d4ff4d4cc59276572870aa4956", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, quickRedirect, false, "022b71d4ff4d4cc59276572870aa4956");
            return;
        }
    }

    public BRooSwitch(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, R.attr.rooSwitchStyle);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, quickRedirect, false, "1a4b5dc92dd7b0c2bb6b6b0ace10b51d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, quickRedirect, false, "1a4b5dc92dd7b0c2bb6b6b0ace10b51d");
            return;
        }
    }

    public BRooSwitch(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, quickRedirect, false, "103e9a1e048e88af2ede19340b1db2b3", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, quickRedirect, false, "103e9a1e048e88af2ede19340b1db2b3");
            return;
        }
    }

    @Override
    public void onAttachedToWindow() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "dbeadb091a1960995f0a16a179612006", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "dbeadb091a1960995f0a16a179612006");
            return;
        }
        super.onAttachedToWindow();

        // Keeps a tint already set from XML or code; only a view without one gets the theme-based
        // list.
        if (getTrackTintList() == null)
            setTrackTintList(buildTrackTintList());
    }

    private ColorStateList buildTrackTintList() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "b9bd946d0ed08713d5de90d0b8098076", 4611686018427387904L)) {
            return (ColorStateList) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "b9bd946d0ed08713d5de90d0b8098076");
        }
        // Checked states end at colorControlActivated and unchecked at rooGray, enabled at alpha 1
        // and disabled at 0.5; e.g. index 2 (disabled, checked) blends surface with
        // colorControlActivated at 0.5. Theme attributes are read only on this first build.
        if (trackColors == null) {
            final int[] colors = new int[trackStateSets.length];
            final int startingColor = ColorUtils.getColor(this, R.attr.colorSurface);
            final int endingColorActivated = ColorUtils.getColor(this, R.attr.colorControlActivated);
            final int endingColorDisabled = ColorUtils.getColor(this, R.attr.rooGray);
            final float fullAlpha = 1f;
            final float halfAlpha = 0.5f;
            colors[0] = ColorUtils.blend(startingColor, endingColorActivated, fullAlpha);
            colors[1] = ColorUtils.blend(startingColor, endingColorDisabled, fullAlpha);
            colors[2] = ColorUtils.blend(startingColor, endingColorActivated, halfAlpha);
            colors[3] = ColorUtils.blend(startingColor, endingColorDisabled, halfAlpha);
            trackColors = new ColorStateList(trackStateSets, colors);
        }
        return trackColors;
    }
}
