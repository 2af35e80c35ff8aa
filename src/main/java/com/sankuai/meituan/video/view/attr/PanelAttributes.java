/*
 * Holds one panel item's visibility rules: two boolean arrays, one for normal mode and one for
 * fullscreen mode, each with one slot per SimpleControlPanel.PanelStatus value, plus the item's
 * type code and its parent panel. Items call loadAttributes from their constructors to fill both
 * arrays from the panelItemVisibility attributes. They call parseVisibility later to replace the
 * arrays from strings. Each item then indexes the array for the current mode by status ordinal to
 * decide whether it shows.
 */
package com.sankuai.meituan.video.view.attr;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.video.view.panel.SimpleControlPanel;

public final class PanelAttributes {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean[] fullscreenVisibility;
    public SimpleControlPanel controlPanel;
    public boolean[] visibility;
    /**
     * Type code the owning item reports; the no-argument constructor leaves it at 0 until the
     * owner sets it.
     */
    public int type;

    static {
        Paladin.record(-3745901983176307785L);
    }

    public PanelAttributes() {
        // Both arrays are sized to the number of statuses, so any status ordinal is a valid index.
        // They start all false until a parse runs.
        this.visibility = new boolean[SimpleControlPanel.PanelStatus.values().length];
        this.fullscreenVisibility = new boolean[SimpleControlPanel.PanelStatus.values().length];
    }

    public PanelAttributes(int type) {
        this.type = type;
        this.visibility = new boolean[SimpleControlPanel.PanelStatus.values().length];
        this.fullscreenVisibility = new boolean[SimpleControlPanel.PanelStatus.values().length];
    }

    public final void loadAttributes(Context context, AttributeSet attrs) {
        Object[] objArr = {context, attrs};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy.isSupport reports a replacement for this method, the call goes to
        // accessDispatch and the body below is skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d66b7e4da02289d1c6276b9f6d5dcccc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d66b7e4da02289d1c6276b9f6d5dcccc");
        } else if (context != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, new int[]{R.attr.panelItemVisibility, R.attr.panelItemVisibilityFullscreen});
            try {
                String visibility2 = ta.getString(0);
                // When the fullscreen attribute is absent, the normal string is reused, so
                // fullscreen mode then behaves like normal mode.
                parseVisibility(visibility2, ta.hasValue(1) ? ta.getString(1) : visibility2);
            } finally {
                // Recycling in finally releases the TypedArray even if parsing throws.
                ta.recycle();
            }
        }
    }

    public final void parseVisibility(String visibility2, String fullscreenVisibility2) {
        Object[] objArr = {visibility2, fullscreenVisibility2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2adff2448b6c31dbc47d1f861c4aa7d4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2adff2448b6c31dbc47d1f861c4aa7d4");
            return;
        }
        parseFlags(visibility2, this.visibility);
        parseFlags(fullscreenVisibility2, this.fullscreenVisibility);
    }

    // Each character maps to a panel status ('1' = visible); statuses not covered stay visible.
    private static void parseFlags(String visibility2, boolean[] result) {
        Object[] objArr = {visibility2, result};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "36bb4ffa8691abc26cbbd26748c4141b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "36bb4ffa8691abc26cbbd26748c4141b");
            return;
        }
        int i = 0;
        // A null string skips this loop, so every slot becomes true. Any character other than '1'
        // hides its status, and characters past the array length are ignored; for example "01x"
        // gives false, true, false, and the rest are filled with true below.
        while (visibility2 != null && i < visibility2.length() && i < result.length) {
            result[i] = visibility2.charAt(i) == '1';
            i++;
        }
        while (i < SimpleControlPanel.PanelStatus.values().length) {
            result[i] = true;
            i++;
        }
    }
}
