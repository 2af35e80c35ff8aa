/*
 * Connects RetailHealthAddPosterOnlineActivity to its views. The public constructor looks up eight
 * views under a root view and assigns them to the activity's fields, and unbind sets all eight
 * back to null. The one-argument constructor uses the decor view of the activity's window as that
 * root. If PatchProxy reports a redirect, the call is handed to accessDispatch and no views are
 * bound. Each binding allows one unbind, because the cleared target makes a second call throw
 * IllegalStateException.
 */
package com.sankuai.meituan.retail.health.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailHealthAddPosterOnlineActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind, and is null afterward.
     */
    public RetailHealthAddPosterOnlineActivity target;

    @UiThread
    private RetailHealthAddPosterOnlineActivity_ViewBinding(RetailHealthAddPosterOnlineActivity target) {
        // Using the decor view means the search covers the whole window hierarchy, so ids anywhere
        // in the activity layout can be found.
        this(target, target.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect,
                false, "35a920bd50c2b313e7cee98e0dc1768b",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect,
                    false, "35a920bd50c2b313e7cee98e0dc1768b");
        }
    }

    @UiThread
    public RetailHealthAddPosterOnlineActivity_ViewBinding(RetailHealthAddPosterOnlineActivity target, View source) {
        // When a redirect exists, accessDispatch handles the call and every view field is left
        // unassigned.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect,
                false, "65eee1d5694620fa4d94f056e1d4248b",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect,
                    false, "65eee1d5694620fa4d94f056e1d4248b");
        } else {

            this.target = target;

            // Lookups that name a class also check the view's type. A view of another type raises
            // an error naming the field.
            target.mThemeContainer = Utils.findRequiredViewAsType(source, R.id.theme_container, "field 'mThemeContainer'", FrameLayout.class);
            // mAddPosterContainer and mEmpty use findRequiredView, which only checks that the view
            // exists and returns a plain View.
            target.mAddPosterContainer = Utils.findRequiredView(source, R.id.add_poster_container, "field 'mAddPosterContainer'");
            target.mInputHint = Utils.findRequiredViewAsType(source, R.id.input_hint, "field 'mInputHint'", TextView.class);
            target.mThemeAlbum = Utils.findRequiredViewAsType(source, R.id.iv_theme_album, "field 'mThemeAlbum'", ImageView.class);
            target.mPosterFrame = Utils.findRequiredViewAsType(source, R.id.poster_frame, "field 'mPosterFrame'", FrameLayout.class);
            target.mPosterThemeImage = Utils.findRequiredViewAsType(source, R.id.poster_theme_image, "field 'mPosterThemeImage'", ImageView.class);
            target.mEmpty = Utils.findRequiredView(source, R.id.ll_empty, "field 'mEmpty'");
            target.mPosterOnlineContainer = Utils.findRequiredViewAsType(source, R.id.poster_online_container, "field 'mPosterOnlineContainer'", FrameLayout.class);
        }
    }

    static {
        Paladin.record(-1408748255959644740L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    @CallSuper
    public void unbind() {
        RetailHealthAddPosterOnlineActivity target = this.target;
        // Guards against a second unbind on the same binding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Every field assigned in the constructor is cleared here, so any new view binding needs a
        // matching null assignment.
        target.mThemeContainer = null;
        target.mAddPosterContainer = null;
        target.mInputHint = null;
        target.mThemeAlbum = null;
        target.mPosterFrame = null;
        target.mPosterThemeImage = null;
        target.mEmpty = null;
        target.mPosterOnlineContainer = null;
    }
}
