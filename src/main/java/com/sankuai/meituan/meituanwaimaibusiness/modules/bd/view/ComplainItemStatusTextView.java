/*
 * Shows a complaint's status by adding one custom drawable state, chosen by type, to the text
 * view's state set, so state-list backgrounds or text colors in resources can style each status.
 * setType stores the code and asks the view to rebuild its drawable state, which runs
 * onCreateDrawableState. Codes 1 to 5 map to the five attribute arrays, and any other code is
 * drawn as complaint-in-process.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.bd.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.sankuai.meituan.meituanwaimaibusiness.R;

/***
 * BD投诉详情 状态的控件
 *
 */
public class ComplainItemStatusTextView extends AppCompatTextView {
    private static final int COMPLAIN_PROCESS = 1;
    private static final int COMPLAIN_DONE = 2;
    private static final int COMMENTED = 3;
    private static final int APPEAR_PROCESS = 4;
    private static final int APPEAR_DONE = 5;

    public static final int[] COMPLAIN_PROCESS_ATTRS = {R.attr.complain_process};
    public static final int[] COMPLAIN_DONE_ATTRS = {R.attr.complain_done};
    public static final int[] APPEAR_PROCESS_ATTRS = {R.attr.appear_process};
    public static final int[] APPEAR_DONE_ATTRS= {R.attr.appear_done};
    public static final int[] COMMENTED_ATTRS = {R.attr.commented};

    /**
     * Status code; all three constructors start it at COMPLAIN_PROCESS.
     */
    private int type;

    public ComplainItemStatusTextView(Context context) {
        super(context);
        type = COMPLAIN_PROCESS;
    }

    public ComplainItemStatusTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        type = COMPLAIN_PROCESS;
    }

    public ComplainItemStatusTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        type = COMPLAIN_PROCESS;
    }

    public void setType(int type) {
        this.type = type;
        // Without this the new status would not appear until something else refreshed the drawable
        // state.
        refreshDrawableState();
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Reserves one extra slot so mergeDrawableStates has room for the single status attribute
        // added below.
        int[] drawableState = super.onCreateDrawableState(extraSpace + 1);

        // If this runs during the super constructor, type is still 0 and the default branch gives
        // the same in-process state the constructors set.
        switch (type) {
            case COMPLAIN_PROCESS:
                mergeDrawableStates(drawableState, COMPLAIN_PROCESS_ATTRS);
                break;
            case COMPLAIN_DONE:
                mergeDrawableStates(drawableState, COMPLAIN_DONE_ATTRS);
                break;
            case APPEAR_PROCESS:
                mergeDrawableStates(drawableState, APPEAR_PROCESS_ATTRS);
                break;
            case APPEAR_DONE:
                mergeDrawableStates(drawableState, APPEAR_DONE_ATTRS);
                break;
            case COMMENTED:
                mergeDrawableStates(drawableState, COMMENTED_ATTRS);
                break;

            // Unknown codes such as 0 or 6 fall back to the in-process look, so every path merges
            // exactly one status state.
            default:mergeDrawableStates(drawableState, COMPLAIN_PROCESS_ATTRS);
                break;
        }
        return drawableState;
    }
}
