/*
 * Connects EditVideoActivity's six annotated view fields to views looked up by id under a root
 * view, and clears those fields again on unbind. The activity-only constructor uses the window's
 * decor view as that root.
 */
package com.sankuai.wme.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.video.view.WMBaseVideoViewWrapper;

public class EditVideoActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public EditVideoActivity target;

    static {
        Paladin.record(7037682874326667279L);
    }

    @UiThread
    private EditVideoActivity_ViewBinding(EditVideoActivity target) {
        // Delegates to the two-argument constructor using the window's decor view, so the content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
        // This patch check runs after the bindings are done and has no early return, so a patch
        // here only adds to them.
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "98d8f604fad333635439217700deb197", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "98d8f604fad333635439217700deb197");
        }
    }

    @UiThread
    public EditVideoActivity_ViewBinding(EditVideoActivity target, View source) {
        // When a patch is installed, it replaces all binding and target stays null.
        if(PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "be513e4355f5648156e59fe7de4de4b1",6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "be513e4355f5648156e59fe7de4de4b1");
            return;
        }
        this.target = target;
        // Each lookup finds the view by id and casts it to the field's type. The quoted text names
        // the field in the error raised when the view is missing.
        target.tvRelationChoose = Utils.findRequiredViewAsType(source,R.id.tv_relation_choose,"field 'tvRelationChoose'",TextView.class);
        target.rlRelationFoods = Utils.findRequiredViewAsType(source,R.id.rl_relation_foods,"field 'rlRelationFoods'",RelativeLayout.class);
        target.tvRelationFoods = Utils.findRequiredViewAsType(source,R.id.tv_relation_foods,"field 'tvRelationFoods'",TextView.class);
        target.etVideoName = Utils.findRequiredViewAsType(source,R.id.et_video_name,"field 'etVideoName'",EditText.class);
        target.tvSaveEdit = Utils.findRequiredViewAsType(source,R.id.tv_save_edit,"field 'tvSaveEdit'",TextView.class);
        target.vvVideo = Utils.findRequiredViewAsType(source,R.id.vv_video,"field 'vvVideo'",WMBaseVideoViewWrapper.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditVideoActivity target = this.target;
        // A second unbind throws, because the first call clears target.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target and every view field releases the references to the activity and its
        // views.
        this.target = null;
        target.tvRelationChoose = null;
        target.rlRelationFoods = null;
        target.tvRelationFoods = null;
        target.etVideoName = null;
        target.tvSaveEdit = null;
        target.vvVideo = null;
    }
}
