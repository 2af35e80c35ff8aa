/*
 * Binds a PromotePicViewHolder's image, position label and button from its item view, and releases
 * them again. The constructor assigns three fields on the holder from views found by id in the
 * item view. unbind() nulls those fields and the stored holder, and throws if it is called a
 * second time.
 */
package com.sankuai.wme.wmproduct.exfood.picture.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class PromotePicAdapter$PromotePicViewHolder_ViewBinding<T extends PromotePicAdapter.PromotePicViewHolder> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holder being bound; it stays set until unbind, which also uses its null state to detect a
     * repeated call.
     */
    protected T target;

    @UiThread
    public PromotePicAdapter$PromotePicViewHolder_ViewBinding(T t, View view) {
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "50a5b245df041df96d7552693af527f6", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "50a5b245df041df96d7552693af527f6");
            return;
        }
        this.target = t;
        // Each lookup throws if the item layout lacks the id or the view has a different type, so
        // a broken row layout fails when the holder is created.
        t.mPicImg = Utils.findRequiredViewAsType(view, R.id.pic_image, "field 'mPicImg'", ImageView.class);
        t.mPicPos = Utils.findRequiredViewAsType(view, R.id.pic_pos_tv, "field 'mPicPos'", TextView.class);
        t.mPromoteBtn = Utils.findRequiredViewAsType(view, R.id.promote_btn, "field 'mPromoteBtn'", Button.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "926d4017263c0d02127a8cc03e158023", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "926d4017263c0d02127a8cc03e158023");
            return;
        }
        T t = this.target;
        // Reached on a second unbind, because the first one set target to null.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.mPicImg = null;
        t.mPicPos = null;
        t.mPromoteBtn = null;
        this.target = null;
    }
}
