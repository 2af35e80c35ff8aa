/*
 * Binds the child views of an AddSignImageView into its public fields and clears them again. The
 * public constructor looks up each required id under the given root, checks the view's type and
 * assigns the matching field. unbind nulls the same six fields and may run only once per binding.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.specialdecorate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class AddSignImageView_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The view whose fields were filled. It becomes null after unbind, which is how a second
     * unbind is detected.
     */
    private AddSignImageView boundView;

    /**
     * Uses the view itself as the search root for its own children.
     */
    @UiThread
    private AddSignImageView_ViewBinding(AddSignImageView addSignImageView) {
        this(addSignImageView, addSignImageView);
        if (PatchProxy.isSupport(new Object[]{addSignImageView}, this, patchRedirect, false, "a41c84d6ac9c8df62a05055ebcd3ff80", 6917529027641081856L, new Class[]{AddSignImageView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{addSignImageView}, this, patchRedirect, false, "a41c84d6ac9c8df62a05055ebcd3ff80", new Class[]{AddSignImageView.class}, Void.TYPE);
        }
    }

    /**
     * Each findRequiredViewAsType call throws if the id is missing under view or the view has
     * another type. The quoted field name goes into that error message.
     */
    @UiThread
    public AddSignImageView_ViewBinding(AddSignImageView addSignImageView, View view) {
        if (PatchProxy.isSupport(new Object[]{addSignImageView, view}, this, patchRedirect, false, "409caf990af2904e5c2d6285fa548e0b", 6917529027641081856L, new Class[]{AddSignImageView.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{addSignImageView, view}, this, patchRedirect, false, "409caf990af2904e5c2d6285fa548e0b", new Class[]{AddSignImageView.class, View.class}, Void.TYPE);
            return;
        }
        this.boundView = addSignImageView;
        addSignImageView.mLlStatusEmpty = Utils.findRequiredViewAsType(view, R.id.ll_status_empty, "field 'mLlStatusEmpty'", LinearLayout.class);
        addSignImageView.mLlStatusUpload = Utils.findRequiredViewAsType(view, R.id.ll_status_upload, "field 'mLlStatusUpload'", LinearLayout.class);
        addSignImageView.mTvUploadType = Utils.findRequiredViewAsType(view, R.id.tv_upload_type, "field 'mTvUploadType'", TextView.class);
        addSignImageView.mTvUploadProgress = Utils.findRequiredViewAsType(view, R.id.iv_upload_progress, "field 'mTvUploadProgress'", TextView.class);
        addSignImageView.mSignImg = Utils.findRequiredViewAsType(view, R.id.iv_sign, "field 'mSignImg'", ImageView.class);
        addSignImageView.mPlayImg = Utils.findRequiredViewAsType(view, R.id.image_play, "field 'mPlayImg'", ImageView.class);
    }

    /**
     * Call at most once per binding. Afterwards the view's bound fields are null, so any of its
     * methods that touch them will throw NullPointerException.
     */
    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "e417a20a79ea151a8e847e281ba2bd5c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "e417a20a79ea151a8e847e281ba2bd5c", new Class[0], Void.TYPE);
            return;
        }
        AddSignImageView addSignImageView = this.boundView;
        if (addSignImageView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference before the fields makes any later unbind hit the
        // IllegalStateException above.
        this.boundView = null;
        addSignImageView.mLlStatusEmpty = null;
        addSignImageView.mLlStatusUpload = null;
        addSignImageView.mTvUploadType = null;
        addSignImageView.mTvUploadProgress = null;
        addSignImageView.mSignImg = null;
        addSignImageView.mPlayImg = null;
    }
}
