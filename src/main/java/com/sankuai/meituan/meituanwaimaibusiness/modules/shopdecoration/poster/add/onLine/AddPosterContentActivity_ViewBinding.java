/*
 * Binds the views of AddPosterContentActivity's layout to its fields and clears them again. The
 * public constructor looks up eight views by resource id in a given root view. It casts each view
 * to its expected widget type and stores it on the activity. unbind later nulls those same fields
 * and drops the activity reference. Construction must come before unbind, and unbind may run only
 * once, because a second call finds no target and throws.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.add.onLine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class AddPosterContentActivity_ViewBinding implements Unbinder {
    /**
     * Static hook read by every PatchProxy.isSupport check in this class; when it reports support,
     * accessDispatch runs instead of the code that follows.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The activity whose fields were filled; it is non-null from construction until unbind, which
     * uses null as its already-cleared marker.
     */
    private AddPosterContentActivity target;

    @UiThread
    private AddPosterContentActivity_ViewBinding(AddPosterContentActivity activity) {
        // Uses the window's decor view as the search root, so every id must be found somewhere in
        // the activity's whole window.
        this(activity, activity.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{activity}, this, patchRedirect, false, "b33701110007b815d632ca07def8b260", 6917529027641081856L, new Class[]{AddPosterContentActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, patchRedirect, false, "b33701110007b815d632ca07def8b260", new Class[]{AddPosterContentActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public AddPosterContentActivity_ViewBinding(AddPosterContentActivity addPosterContentActivity, View view) {
        if (PatchProxy.isSupport(new Object[]{addPosterContentActivity, view}, this, patchRedirect, false, "54c2b79f5e0a956c87f995eea6529270", 6917529027641081856L, new Class[]{AddPosterContentActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{addPosterContentActivity, view}, this, patchRedirect, false, "54c2b79f5e0a956c87f995eea6529270", new Class[]{AddPosterContentActivity.class, View.class}, Void.TYPE);
            // A dispatched patch replaces the whole binding, so no field is set on that path.
            return;
        }
        this.target = addPosterContentActivity;
        // findRequiredViewAsType throws if the id is absent or the view is not of the given class;
        // the quoted field name only feeds that error message.
        addPosterContentActivity.mPosterFrame = Utils.findRequiredViewAsType(view, R.id.poster_frame, "field 'mPosterFrame'", FrameLayout.class);
        addPosterContentActivity.mPosterThemeImage = Utils.findRequiredViewAsType(view, R.id.poster_theme_image, "field 'mPosterThemeImage'", ImageView.class);
        addPosterContentActivity.mPosterTxtTitle = Utils.findRequiredViewAsType(view, R.id.poster_txt_title, "field 'mPosterTxtTitle'", TextView.class);
        addPosterContentActivity.mPosterTxtRecycle = Utils.findRequiredViewAsType(view, R.id.poster_txt_recycle, "field 'mPosterTxtRecycle'", RecyclerView.class);
        addPosterContentActivity.mPosterImageTitle = Utils.findRequiredViewAsType(view, R.id.poster_image_title, "field 'mPosterImageTitle'", TextView.class);
        addPosterContentActivity.mPosterImageContainer = Utils.findRequiredViewAsType(view, R.id.poster_image_container, "field 'mPosterImageContainer'", FrameLayout.class);
        addPosterContentActivity.mPosterComplate = Utils.findRequiredViewAsType(view, R.id.poster_complate, "field 'mPosterComplate'", TextView.class);
        addPosterContentActivity.mPoseterScroll = Utils.findRequiredViewAsType(view, R.id.poseter_scroll, "field 'mPoseterScroll'", NestedScrollView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "be4008609448d5b991be803d8af5db33", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "be4008609448d5b991be803d8af5db33", new Class[0], Void.TYPE);
            return;
        }
        AddPosterContentActivity target = this.target;
        // A second unbind lands here, because the first one already set target to null below.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are nulled, so any later call fails the check above instead of
        // touching the activity again.
        this.target = null;
        target.mPosterFrame = null;
        target.mPosterThemeImage = null;
        target.mPosterTxtTitle = null;
        target.mPosterTxtRecycle = null;
        target.mPosterImageTitle = null;
        target.mPosterImageContainer = null;
        target.mPosterComplate = null;
        target.mPoseterScroll = null;
    }
}
