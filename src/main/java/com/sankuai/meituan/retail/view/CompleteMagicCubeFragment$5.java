/*
 * Touch-down listener set on the first-level category popup: unless PatchProxy redirects the call,
 * a touch there closes the second-level popup so the two dropdowns are not open together.
 */
package com.sankuai.meituan.retail.view;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.widget.recyclerpopup.CombinePopupWindowView;

public final class CompleteMagicCubeFragment$5 implements CombinePopupWindowView.OnTouchDownListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final CompleteMagicCubeFragment fragment;

    public CompleteMagicCubeFragment$5(final CompleteMagicCubeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTouchDown() {
        // The argument array is empty because onTouchDown has no parameters.
        final Object[] array = new Object[0];
        final ChangeQuickRedirect changeQuickRedirect = CompleteMagicCubeFragment$5.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "ab9d57a4d1a1a953837e8264eae0de8a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "ab9d57a4d1a1a953837e8264eae0de8a");
            return;
        }
        // Reads the fragment's public secondCategoryPopup field directly, so that view must
        // already be bound by initViews.
        this.fragment.secondCategoryPopup.dismissPopup();
    }
}
