/*
 * A username field whose popup uses a custom item layout and opens with no focus check. Both show
 * paths go through showDropDownExternal.
 */
package com.meituan.epassport.base.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.sankuai.meituan.meituanwaimaibusiness.R;

public class PrettyUserNameInputText extends UserNameInputText {
    public PrettyUserNameInputText(Context context) {
        super(context);
    }

    public PrettyUserNameInputText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PrettyUserNameInputText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initPopWindowLayout() {
        // Builds the popup with epassport_poplist_item rather than the default list setup.
        popupListWindowManager.initSelf(this, list, R.layout.epassport_poplist_item);
    }

    @Override
    public void showDropDownInternal() {
        // Taps reuse the external path, so the list opens even when the field is not focused.
        showDropDownExternal();
    }

    @Override
    public void showDropDownExternal() {
        if (!isDrawableVisibility() || isListEmpty()) {
            return;
        }
        // Uses the overload taking true instead of the no-argument call used by the base class.
        popupListWindowManager.showListPopupWindow(true);
    }
}
