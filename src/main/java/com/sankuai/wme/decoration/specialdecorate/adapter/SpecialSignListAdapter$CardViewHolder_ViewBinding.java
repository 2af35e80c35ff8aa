/*
 * Connects a CardViewHolder to the views of its inflated card layout and later detaches them. The
 * constructor looks up seven views in source by resource id and writes each one into the holder's
 * matching public field, so the holder's bind code can use them. unbind sets those same fields and
 * this binding's target to null. The constructor must run before unbind, and unbind can succeed
 * only once per binding.
 */
package com.sankuai.wme.decoration.specialdecorate.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class SpecialSignListAdapter$CardViewHolder_ViewBinding<T extends SpecialSignListAdapter.CardViewHolder> implements Unbinder {
    /**
     * When PatchProxy reports support for a method through this field, the call goes to
     * PatchProxy.accessDispatch and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;

    @UiThread
    public SpecialSignListAdapter$CardViewHolder_ViewBinding(T target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3ed0675790e4e09995e0fdde4c0428ca", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3ed0675790e4e09995e0fdde4c0428ca");
            return;
        }
        this.target = target;
        // Each lookup throws an exception naming the quoted field if the id is missing from source
        // or the view is not of the given class, so a layout change shows up when the holder is
        // created rather than at first use.
        target.mBoardPic = Utils.findRequiredViewAsType(source, R.id.shop_sign_list_item_pic, "field 'mBoardPic'", ImageView.class);
        target.mImagePlay = Utils.findRequiredViewAsType(source, R.id.image_play, "field 'mImagePlay'", ImageView.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.shop_sign_list_item_status, "field 'status'", TextView.class);
        target.mContentView = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContentView'", TextView.class);
        target.mNoticeIcon = Utils.findRequiredViewAsType(source, R.id.icon_notice, "field 'mNoticeIcon'", ImageView.class);
        target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
        target.mDelete = Utils.findRequiredViewAsType(source, R.id.id_shop_sign_list_item_delete, "field 'mDelete'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bd6e890e226e19ca79600a6e309cc444", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bd6e890e226e19ca79600a6e309cc444");
            return;
        }
        // A non-null target marks a live binding. Clearing it makes a second unbind throw instead
        // of running again.
        T t = this.target;
        if (t != null) {
            t.mBoardPic = null;
            t.mImagePlay = null;
            t.status = null;
            t.mContentView = null;
            t.mNoticeIcon = null;
            t.mFlContent = null;
            t.mDelete = null;
            this.target = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
