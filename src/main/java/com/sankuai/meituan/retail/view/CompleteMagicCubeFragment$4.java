/*
 * Listener for the first-level category popup. A click on a list item or a header tab casts the
 * clicked object to a MagicCubeCategoryBean and passes it to the fragment's selectFirstCategory,
 * which moves the second-level popup to that category's children. Each method first asks
 * PatchProxy whether the call is redirected. If it is, the same arguments go to
 * PatchProxy.accessDispatch and the local body is skipped. The position argument is only packed
 * into that argument array and is never used for selection.
 */
package com.sankuai.meituan.retail.view;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.widget.recyclerpopup.CombinePopupWindowView;
import com.sankuai.meituan.retail.magiccube.domain.bean.MagicCubeCategoryBean;

public final class CompleteMagicCubeFragment$4 implements CombinePopupWindowView.OnItemClickListener {
    /**
     * Static and not assigned in this class; every method passes it to PatchProxy.isSupport and
     * PatchProxy.accessDispatch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public final CompleteMagicCubeFragment fragment;

    public CompleteMagicCubeFragment$4(final CompleteMagicCubeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPopupItemClick(final Object o, final int n) {
        // The cast throws ClassCastException if the popup hands over anything other than a
        // MagicCubeCategoryBean.
        final MagicCubeCategoryBean bean = (MagicCubeCategoryBean) o;
        final Object[] array = { bean, n };
        final ChangeQuickRedirect changeQuickRedirect = CompleteMagicCubeFragment$4.changeQuickRedirect;
        // The key string identifies this handler to PatchProxy; on the redirected path the method
        // returns before the fragment is touched.
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "3895648da1ae144e60d11a0230722f6c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "3895648da1ae144e60d11a0230722f6c");
            return;
        }
        CompleteMagicCubeFragment.selectFirstCategory(this.fragment, bean);
    }

    @Override
    public final void onHeaderItemClick(final Object o, final int n) {
        final MagicCubeCategoryBean bean = (MagicCubeCategoryBean) o;
        final Object[] array = { bean, n };
        final ChangeQuickRedirect changeQuickRedirect = CompleteMagicCubeFragment$4.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "ed68e4e7409a264c258229c45bf9d773", 4611686018427387904L)) {
            PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "ed68e4e7409a264c258229c45bf9d773");
            return;
        }
        CompleteMagicCubeFragment.selectFirstCategory(this.fragment, bean);
    }

    /**
     * Same flow and the same PatchProxy key string as onHeaderItemClick.
     */
    private void handleFirstSelect(final MagicCubeCategoryBean bean, final int n) {
        final Object[] array = { bean, n };
        final ChangeQuickRedirect changeQuickRedirect = CompleteMagicCubeFragment$4.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "ed68e4e7409a264c258229c45bf9d773", 4611686018427387904L)) {
            PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "ed68e4e7409a264c258229c45bf9d773");
            return;
        }
        CompleteMagicCubeFragment.selectFirstCategory(this.fragment, bean);
    }

    /**
     * Same flow and the same PatchProxy key string as onPopupItemClick.
     */
    private void handleFirstChange(final MagicCubeCategoryBean bean, final int n) {
        final Object[] array = { bean, n };
        final ChangeQuickRedirect changeQuickRedirect = CompleteMagicCubeFragment$4.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "3895648da1ae144e60d11a0230722f6c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "3895648da1ae144e60d11a0230722f6c");
            return;
        }
        CompleteMagicCubeFragment.selectFirstCategory(this.fragment, bean);
    }
}
