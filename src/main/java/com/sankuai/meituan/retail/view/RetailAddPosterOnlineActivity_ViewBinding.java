/*
 * Binds eight view fields of the online poster activity from a root view and nulls them in unbind,
 * following the same pattern as the album activity's binding. In the view constructor the
 * PatchProxy check runs first, and binding is skipped when isSupport returns true. The activity
 * constructor delegates to it with the window's decor view, so binding happens before its own
 * check. Six fields are looked up with a type check, and mAddPosterContainer and mEmpty as plain
 * views. unbind throws on a second call.
 */
package com.sankuai.meituan.retail.view;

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

public class RetailAddPosterOnlineActivity_ViewBinding implements Unbinder {
    /**
     * Static hook consulted by both constructors' PatchProxy checks.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held only so unbind can reach the fields; null means the bindings were already cleared.
     */
    public RetailAddPosterOnlineActivity activity;

    static {
        Paladin.record(-5886822725748629388L);
    }

    @UiThread
    private RetailAddPosterOnlineActivity_ViewBinding(RetailAddPosterOnlineActivity retailAddPosterOnlineActivity) {
        // Delegates binding to the view constructor with the window's decor view as root, before
        // this constructor's own PatchProxy check.
        this(retailAddPosterOnlineActivity, retailAddPosterOnlineActivity.getWindow().getDecorView());
        Object[] objArr = {retailAddPosterOnlineActivity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b179c4c935cb75927dbf8107509338cd", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b179c4c935cb75927dbf8107509338cd");
        }
    }

    @UiThread
    public RetailAddPosterOnlineActivity_ViewBinding(RetailAddPosterOnlineActivity retailAddPosterOnlineActivity, View view) {
        Object[] objArr = {retailAddPosterOnlineActivity, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7f23188d973268b9fb9a3864578758c2", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7f23188d973268b9fb9a3864578758c2");
            // Returning here leaves all eight fields unassigned.
            return;
        }
        this.activity = retailAddPosterOnlineActivity;
        // Each required lookup throws when its id is absent from the view, so a layout missing any
        // of these ids fails at bind time rather than on first use.
        retailAddPosterOnlineActivity.mThemeContainer = Utils.findRequiredViewAsType(view, R.id.theme_container, "field 'mThemeContainer'", FrameLayout.class);
        // Looked up without a type check and assigned as a plain view; the same holds for mEmpty.
        retailAddPosterOnlineActivity.mAddPosterContainer = Utils.findRequiredView(view, R.id.add_poster_container, "field 'mAddPosterContainer'");
        retailAddPosterOnlineActivity.mInputHint = Utils.findRequiredViewAsType(view, R.id.input_hint, "field 'mInputHint'", TextView.class);
        retailAddPosterOnlineActivity.mThemeAlbum = Utils.findRequiredViewAsType(view, R.id.iv_theme_album, "field 'mThemeAlbum'", ImageView.class);
        retailAddPosterOnlineActivity.mPosterFrame = Utils.findRequiredViewAsType(view, R.id.poster_frame, "field 'mPosterFrame'", FrameLayout.class);
        retailAddPosterOnlineActivity.mPosterThemeImage = Utils.findRequiredViewAsType(view, R.id.poster_theme_image, "field 'mPosterThemeImage'", ImageView.class);
        retailAddPosterOnlineActivity.mEmpty = Utils.findRequiredView(view, R.id.ll_empty, "field 'mEmpty'");
        retailAddPosterOnlineActivity.mPosterOnlineContainer = Utils.findRequiredViewAsType(view, R.id.poster_online_container, "field 'mPosterOnlineContainer'", FrameLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        RetailAddPosterOnlineActivity retailAddPosterOnlineActivity = this.activity;
        if (retailAddPosterOnlineActivity == null) {
            // Guards against a double unbind by checking the activity reference cleared below.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        // Every field set in the constructor is nulled, in the same order.
        retailAddPosterOnlineActivity.mThemeContainer = null;
        retailAddPosterOnlineActivity.mAddPosterContainer = null;
        retailAddPosterOnlineActivity.mInputHint = null;
        retailAddPosterOnlineActivity.mThemeAlbum = null;
        retailAddPosterOnlineActivity.mPosterFrame = null;
        retailAddPosterOnlineActivity.mPosterThemeImage = null;
        retailAddPosterOnlineActivity.mEmpty = null;
        retailAddPosterOnlineActivity.mPosterOnlineContainer = null;
    }
}
