package com.sankuai.wme.baseui.dialog;

import android.view.View;

/**
 * BottomSheetDialog reads the result this way: true keeps its dialog open, and false dismisses it.
 */
public interface ActionHandler<T> {

    /**
     * On action click.
     *
     * @param view The target view
     * @param dialog The target dialog
     * @return true if the action has been handled
     */
    boolean onActionClick(View view, T dialog);
}
