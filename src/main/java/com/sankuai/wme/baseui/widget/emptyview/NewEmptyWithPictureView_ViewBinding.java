/*
 * Binds the child views of NewEmptyWithPictureView to its fields by resource id, and clears them
 * again. The public constructor looks up seven views under a given root and writes each one
 * straight into a field of the target: an image, two texts, two buttons and two constraint Groups.
 * unbind nulls the same seven fields and the target reference, so a binding instance can be
 * unbound once only.
 */
package com.sankuai.wme.baseui.widget.emptyview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class NewEmptyWithPictureView_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept so unbind can reach the view whose fields it must clear; it is null after unbind, and
     * that is how a second unbind is detected.
     */
    public NewEmptyWithPictureView target;

    static {
        Paladin.record(3201474292154876786L);
    }

    @UiThread
    private NewEmptyWithPictureView_ViewBinding(NewEmptyWithPictureView newEmptyWithPictureView) {
        // The view itself is passed as the lookup root, so every id below must exist inside its
        // own hierarchy.
        this(newEmptyWithPictureView, newEmptyWithPictureView);
        Object[] objArr = {newEmptyWithPictureView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // This check runs after the delegating constructor has already bound the fields, so a
        // dispatch here does not stop the binding.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4f649226a24ba54c3227997b9a962283", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4f649226a24ba54c3227997b9a962283");
        }
    }

    @UiThread
    public NewEmptyWithPictureView_ViewBinding(NewEmptyWithPictureView newEmptyWithPictureView, View view) {
        Object[] objArr = {newEmptyWithPictureView, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy.isSupport returns true, the call goes to accessDispatch and returns
        // early, so none of the lookups below run and target is left unset.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "74a980eaf0499cb868c09e2d1fb69393", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "74a980eaf0499cb868c09e2d1fb69393");
            return;
        }
        this.target = newEmptyWithPictureView;
        // findRequiredViewAsType fails if the id is absent or the view is not of the given class.
        // The quoted field name is only used to describe that failure.
        newEmptyWithPictureView.mEmptyImg = Utils.findRequiredViewAsType(view, R.id.img_empty, "field 'mEmptyImg'", ImageView.class);
        newEmptyWithPictureView.mEmptyText = Utils.findRequiredViewAsType(view, R.id.text_empty, "field 'mEmptyText'", TextView.class);
        newEmptyWithPictureView.mEmptyTextSub = Utils.findRequiredViewAsType(view, R.id.text_empty_sub, "field 'mEmptyTextSub'", TextView.class);
        newEmptyWithPictureView.mTakePictureMenu = Utils.findRequiredViewAsType(view, R.id.btn_take_picture_menu, "field 'mTakePictureMenu'", Button.class);
        newEmptyWithPictureView.mBottomView = Utils.findRequiredViewAsType(view, R.id.bottom_view_group, "field 'mBottomView'", Group.class);
        newEmptyWithPictureView.mNetworkErrorPage = Utils.findRequiredViewAsType(view, R.id.network_error_group, "field 'mNetworkErrorPage'", Group.class);
        newEmptyWithPictureView.mRefreshButton = Utils.findRequiredViewAsType(view, R.id.refresh_button, "field 'mRefreshButton'", Button.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        NewEmptyWithPictureView newEmptyWithPictureView = this.target;
        // A null target means unbind already ran on this instance, so a repeated call fails loudly
        // instead of silently.
        if (newEmptyWithPictureView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first marks the binding as spent before the fields are released.
        this.target = null;
        newEmptyWithPictureView.mEmptyImg = null;
        newEmptyWithPictureView.mEmptyText = null;
        newEmptyWithPictureView.mEmptyTextSub = null;
        newEmptyWithPictureView.mTakePictureMenu = null;
        newEmptyWithPictureView.mBottomView = null;
        newEmptyWithPictureView.mNetworkErrorPage = null;
        newEmptyWithPictureView.mRefreshButton = null;
    }
}
