/*
 * A TextView that adds one custom drawable state, R.attr.state_label_select, while its boolean
 * selected flag is on. This lets state-list drawables and colors restyle the label. The int select
 * field is a separate value that only its getter and setter touch. It has no effect on drawing.
 */
package com.sankuai.wme.baseui.customview;

import android.content.Context;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class LabelTextView extends TextView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A single-entry state set merged into the view's drawable state while selected is true.
     */
    public static final int[] LABEL_SELECT_STATE;
    /**
     * A plain stored number with no link to the boolean selected flag or to the drawable state.
     */
    public int select = 0;
    public boolean selected;

    static {
        Paladin.record(-6947767153583269829L);
        LABEL_SELECT_STATE = new int[]{R.attr.state_label_select};
    }

    public LabelTextView(Context context) {
        super(context);
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        Object[] objArr = {Integer.valueOf(extraSpace)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "10d4ffe1f6d9d339660b2084c5c37145", 4611686018427387904L)) {
            return (int[]) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "10d4ffe1f6d9d339660b2084c5c37145");
        }
        if (this.selected) {
            extraSpace++;
            int[] drawableState = super.onCreateDrawableState(extraSpace);
            mergeDrawableStates(drawableState, LABEL_SELECT_STATE);
            return drawableState;
        }
        return super.onCreateDrawableState(extraSpace);
    }

    /**
     * An overload of the int setSelect that changes the drawable state. When the value is the
     * same, it does nothing. A change triggers refreshDrawableState, which calls
     * onCreateDrawableState above and redraws the selector-based styling.
     */
    public void setSelect(boolean selected) {
        // The boolean is packed as a Byte, 1 for true and 0 for false, for the patch dispatch
        // argument array.
        Object[] objArr = {Byte.valueOf(selected ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "78503bdee69f5318154c813bbafabb79", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "78503bdee69f5318154c813bbafabb79");
        } else if (this.selected != selected) {
            this.selected = selected;
            refreshDrawableState();
        }
    }
}
