/*
 * Connects EditVideoActivity's six public view fields to views found in a root view, and clears
 * them on unbind. The two-argument constructor looks up each required view and assigns it by type,
 * including text fields, a relative layout, an edit box and the video wrapper. The one-argument
 * form uses the activity's window decor view as the root, so the content view must already be set.
 * unbind clears the fields and the stored activity reference, and a second unbind throws.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.view.WMBaseVideoViewWrapper;

public class EditVideoActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Target activity; it is null once unbind has run, which is what the double-unbind check
     * relies on.
     */
    private EditVideoActivity boundActivity;

    @UiThread
    private EditVideoActivity_ViewBinding(EditVideoActivity editVideoActivity) {
        // The binding happens inside the chained constructor, before the patch check below can
        // run.
        this(editVideoActivity, editVideoActivity.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{editVideoActivity}, this, changeQuickRedirect, false, "51a0ea8c0e01ed9bf5a2c74d2d7562c8", 6917529027641081856L, new Class[]{EditVideoActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{editVideoActivity}, this, changeQuickRedirect, false, "51a0ea8c0e01ed9bf5a2c74d2d7562c8", new Class[]{EditVideoActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public EditVideoActivity_ViewBinding(EditVideoActivity editVideoActivity, View view) {
        if (PatchProxy.isSupport(new Object[]{editVideoActivity, view}, this, changeQuickRedirect, false, "72edb0de88019a2ec9099fac6d15e96f", 6917529027641081856L, new Class[]{EditVideoActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{editVideoActivity, view}, this, changeQuickRedirect, false, "72edb0de88019a2ec9099fac6d15e96f", new Class[]{EditVideoActivity.class, View.class}, Void.TYPE);
            return;
        }
        this.boundActivity = editVideoActivity;
        // Each lookup fails with an exception naming its field if the id is absent from the layout
        // or the view is not of the requested class. The six assignments happen in order, so a
        // failure leaves the earlier fields set.
        editVideoActivity.tvRelationChoose = Utils.findRequiredViewAsType(view, R.id.tv_relation_choose, "field 'tvRelationChoose'", TextView.class);
        editVideoActivity.rlRelationFoods = Utils.findRequiredViewAsType(view, R.id.rl_relation_foods, "field 'rlRelationFoods'", RelativeLayout.class);
        editVideoActivity.tvRelationFoods = Utils.findRequiredViewAsType(view, R.id.tv_relation_foods, "field 'tvRelationFoods'", TextView.class);
        editVideoActivity.etVideoName = Utils.findRequiredViewAsType(view, R.id.et_video_name, "field 'etVideoName'", EditText.class);
        editVideoActivity.tvSaveEdit = Utils.findRequiredViewAsType(view, R.id.tv_save_edit, "field 'tvSaveEdit'", TextView.class);
        editVideoActivity.vvVideo = Utils.findRequiredViewAsType(view, R.id.vv_video, "field 'vvVideo'", WMBaseVideoViewWrapper.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "39df156c0faddeef6d5cb8bf35987b1f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "39df156c0faddeef6d5cb8bf35987b1f", new Class[0], Void.TYPE);
            return;
        }
        EditVideoActivity editVideoActivity = this.boundActivity;
        // A repeated unbind finds boundActivity already null and throws, not silently clearing
        // nothing.
        if (editVideoActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.boundActivity = null;
        // All six fields are set back to null, matching the six assigned in the constructor. A
        // field added there needs a matching line here.
        editVideoActivity.tvRelationChoose = null;
        editVideoActivity.rlRelationFoods = null;
        editVideoActivity.tvRelationFoods = null;
        editVideoActivity.etVideoName = null;
        editVideoActivity.tvSaveEdit = null;
        editVideoActivity.vvVideo = null;
    }
}
