/*
 * Toggles a dropdown popup when the sliding tab strip's pop button is clicked. The open/closed
 * flag lives on the SlidingTabLayout, while the popup window and its preferred height come from
 * the enclosing MtTabLayout. Closing resets the button icon and dismisses a visible popup; opening
 * sizes the popup to the outer layout's width, shows it below the strip and refreshes its data.
 */
package com.meituan.android.uitool.view;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public final class MtTabLayout$SlidingTabLayout$2 implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The SlidingTabLayout whose flag, button and outer layout this handler reads and updates.
     */
    public final MtTabLayout.SlidingTabLayout this$1;

    public MtTabLayout$SlidingTabLayout$2(MtTabLayout.SlidingTabLayout layout) {
        this$1 = layout;
    }

	@Override
	public final void onClick(View view) {
        // Already open: clear the flag, switch the icon back, and dismiss only if the popup exists
        // and is visible.
        if (MtTabLayout.SlidingTabLayout.isPopupShowing(this$1)) {
            MtTabLayout.SlidingTabLayout.setPopupShowing(this$1, false);
            MtTabLayout.SlidingTabLayout.popButtonOf(this$1).setImageDrawable(ContextCompat.getDrawable(this$1.getContext(), Paladin.trace(R.drawable.commonui_pop_btn_hide)));
            if (MtTabLayout.popupWindowOf(this$1.outer()) != null && MtTabLayout.popupWindowOf(this$1.outer()).isShowing()) {
                MtTabLayout.popupWindowOf(this$1.outer()).dismiss();
            }
        } else {
            // The flag is set even when the popup is null or already showing; the icon is not
            // changed in this branch.
            MtTabLayout.SlidingTabLayout.setPopupShowing(this$1, true);
            if (MtTabLayout.popupWindowOf(this$1.outer()) != null && !MtTabLayout.popupWindowOf(this$1.outer()).isShowing()) {
                // A MATCH_PARENT height (-1) becomes WRAP_CONTENT at the outer width; a positive
                // height is used as given; any other value leaves the popup's size unchanged.
                if (MtTabLayout.popupWindowHeightOf(this$1.outer()) == ViewGroup.LayoutParams.MATCH_PARENT) {
                    MtTabLayout.popupWindowOf(this$1.outer()).setWidth(this$1.outer().getWidth());
                    MtTabLayout.popupWindowOf(this$1.outer()).setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                } else if (MtTabLayout.popupWindowHeightOf(this$1.outer()) > 0) {
                    MtTabLayout.popupWindowOf(this$1.outer()).setWidth(this$1.outer().getWidth());
                    MtTabLayout.popupWindowOf(this$1.outer()).setHeight(MtTabLayout.popupWindowHeightOf(this$1.outer()));
                }
                // Anchored below the strip itself, then told to refresh its content after it is on
                // screen.
                MtTabLayout.popupWindowOf(this$1.outer()).showAsDropDown(this$1);
                MtTabLayout.popupWindowOf(this$1.outer()).notifyDataChanged();
            }
        }
    }

}
