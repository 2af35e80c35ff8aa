/*
 * Default concrete adapter that RecyclerPopupWindow installs at construction. It adds nothing
 * beyond wrapping each inflated row in a plain PopupViewHolder, so rows use the base layout, the
 * base binding and no selection model.
 */
package com.sankuai.meituan.retail.common.widget.recyclerpopup.adapter;

import android.content.Context;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.widget.recyclerpopup.vh.PopupViewHolder;

/**
 * T is left open to match whatever the popup's items are.
 */
public final class PopupItemAdapter<T> extends BasePopupAdapter<T, PopupViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4091043997609283957L);
    }

    /**
     * super(context) runs before the PatchProxy check, so the empty item list exists even when
     * this call is dispatched. It also leaves selectionModel null, so no row is drawn as selected.
     */
    public PopupItemAdapter(Context context) {
        super(context);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect = PopupItemAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect,
                false, "b3ddcbefd3dd8f03a9a46fea5fbf96a0", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect,
                    false, "b3ddcbefd3dd8f03a9a46fea5fbf96a0");
            return;
        }
    }

    @Override
    public PopupViewHolder createViewHolder(View itemView) {
        Object[] objArr = {itemView};
        ChangeQuickRedirect changeQuickRedirect = PopupItemAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect,
                false, "d081b89e7320f1368e1d0c50f5da4659", 4611686018427387904L)) {
            return (PopupViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect,
                    false, "d081b89e7320f1368e1d0c50f5da4659");
        }
        // Wraps the row inflated from the base layout; bindItemView checks the holder's text and
        // underline views for null.
        return new PopupViewHolder(itemView);
    }
}
