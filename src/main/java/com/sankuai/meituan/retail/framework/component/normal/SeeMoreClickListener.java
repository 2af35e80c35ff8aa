/*
 * Click handler for the popup's see-more link; it only runs the popup's dismissCallback when one
 * was given, and does nothing else.
 */
package com.sankuai.meituan.retail.framework.component.normal;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

public final class SeeMoreClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SearchSuggestPopup popup;

    public SeeMoreClickListener(SearchSuggestPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View v) {
        if (SearchSuggestPopup.getDismissCallback(popup) != null) {
            SearchSuggestPopup.getDismissCallback(popup).run();
        }
    }
}
