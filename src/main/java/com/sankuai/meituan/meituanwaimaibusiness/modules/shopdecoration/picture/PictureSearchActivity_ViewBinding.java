/*
 * Binds three views of a PictureSearchActivity to its fields and later clears them, following
 * Butter Knife's Unbinder contract. The two-argument constructor looks up each view by id under a
 * given root and keeps the activity as target. unbind then nulls those fields and the target, so
 * it works once per binding. Each method first asks PatchProxy whether a replacement exists and,
 * if so, dispatches to it and skips its own body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.picture;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.viewpager.ViewPagerFixed;
import com.sankuai.wme.tab.PageTab;

import pnf.this_.object.does.not.Exist;

public class PictureSearchActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Holds the bound activity until unbind runs; null means the bindings are already cleared.
     */
    private PictureSearchActivity target;

    @UiThread
    private PictureSearchActivity_ViewBinding(PictureSearchActivity pictureSearchActivity) {
        // The window's decor view is the lookup root, so all three ids may sit anywhere in the
        // activity's window. The patch check below runs only after this binding has finished and
        // does not return early.
        this(pictureSearchActivity, pictureSearchActivity.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{pictureSearchActivity}, this, patchRedirect, false, "be9dc147c51d24630d4e3d5320b7985d", 6917529027641081856L, new Class[]{PictureSearchActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pictureSearchActivity}, this, patchRedirect, false, "be9dc147c51d24630d4e3d5320b7985d", new Class[]{PictureSearchActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public PictureSearchActivity_ViewBinding(PictureSearchActivity pictureSearchActivity, View view) {
        if (PatchProxy.isSupport(new Object[]{pictureSearchActivity, view}, this, patchRedirect, false, "176cb5a93311394c121b013f7818fa19", 6917529027641081856L, new Class[]{PictureSearchActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pictureSearchActivity, view}, this, patchRedirect, false, "176cb5a93311394c121b013f7818fa19", new Class[]{PictureSearchActivity.class, View.class}, Void.TYPE);
            return;
        }
        this.target = pictureSearchActivity;
        // findRequiredViewAsType throws when the id is missing under the root instead of leaving
        // the field null, and casts the found view to the given class.
        pictureSearchActivity.mPageBack = Utils.findRequiredViewAsType(view, R.id.page_back, "field 'mPageBack'", ImageView.class);
        pictureSearchActivity.mTabPage = Utils.findRequiredViewAsType(view, R.id.tab_page, "field 'mTabPage'", PageTab.class);
        pictureSearchActivity.mPictureVp = Utils.findRequiredViewAsType(view, R.id.picture_vp, "field 'mPictureVp'", ViewPagerFixed.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "a6745ba873187819809c79116f44f748", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "a6745ba873187819809c79116f44f748", new Class[0], Void.TYPE);
            return;
        }
        PictureSearchActivity pictureSearchActivity = this.target;
        // A second call to unbind reaches this check and throws, because the first call set target
        // to null.
        if (pictureSearchActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Clearing these fields means the activity keeps no references to the views after
        // unbinding.
        pictureSearchActivity.mPageBack = null;
        pictureSearchActivity.mTabPage = null;
        pictureSearchActivity.mPictureVp = null;
    }
}
