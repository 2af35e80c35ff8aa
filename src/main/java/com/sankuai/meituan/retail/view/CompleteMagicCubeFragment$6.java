/*
 * Listener for the second-level category popup. List item clicks and header tab clicks both cast
 * the clicked object to a MagicCubeCategoryBean and pass it to the fragment's
 * selectSecondCategory. That method closes the popup, marks the item selected and sends its id to
 * the presenter. Unlike the first-level listener, no PatchProxy check is made, and the position
 * argument is ignored.
 */
package com.sankuai.meituan.retail.view;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.widget.recyclerpopup.CombinePopupWindowView;
import com.sankuai.meituan.retail.magiccube.domain.bean.MagicCubeCategoryBean;

public final class CompleteMagicCubeFragment$6 implements CombinePopupWindowView.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final CompleteMagicCubeFragment fragment;

    public CompleteMagicCubeFragment$6(final CompleteMagicCubeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPopupItemClick(final Object o, final int n) {
        // An item that is not a MagicCubeCategoryBean throws ClassCastException here.
        final MagicCubeCategoryBean bean = (MagicCubeCategoryBean) o;
        CompleteMagicCubeFragment.selectSecondCategory(this.fragment, bean);
    }

    @Override
    public final void onHeaderItemClick(final Object o, final int n) {
        final MagicCubeCategoryBean bean = (MagicCubeCategoryBean) o;
        CompleteMagicCubeFragment.selectSecondCategory(this.fragment, bean);
    }

    private void handleSecondSelect(final MagicCubeCategoryBean bean, final int n) {
        CompleteMagicCubeFragment.selectSecondCategory(this.fragment, bean);
    }

    private void handleSecondChange(final MagicCubeCategoryBean bean, final int n) {
        CompleteMagicCubeFragment.selectSecondCategory(this.fragment, bean);
    }
}
