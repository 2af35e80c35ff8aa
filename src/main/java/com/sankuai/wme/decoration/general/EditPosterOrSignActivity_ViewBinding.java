/*
 * Binds nine views of the poster-or-sign editing screen into fields of the target activity, and
 * later clears them. The constructor must run once with the activity's root view before the
 * activity uses those fields. unbind then nulls each field and drops the target, and a second
 * unbind throws. Both methods first ask PatchProxy whether a redirect should take the call, and if
 * one does they return without doing their own work.
 */
package com.sankuai.wme.decoration.general;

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
import com.sankuai.wme.baseui.widget.SimpleListView;

public class EditPosterOrSignActivity_ViewBinding<T extends EditPosterOrSignActivity> implements Unbinder {
    /**
     * Static redirect checked at the top of each method; while PatchProxy accepts the call, the
     * binding body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;

    static {
        com.meituan.android.paladin.b.a("e3d42461e77fdca4adcb9adbf1ef4973");
    }

    @UiThread
    public EditPosterOrSignActivity_ViewBinding(T t, View view) {
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When the proxy reports support, the redirected call replaces the whole constructor body,
        // so no target is stored and no field is set.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1e45a40f8b94a3fbf2515b88d9ccf036", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1e45a40f8b94a3fbf2515b88d9ccf036");
            return;
        }
        this.target = t;
        // Each lookup finds the view by id under the given root and casts it to the field's type.
        // ButterKnife's Utils throws if the id is missing, and the quoted field name goes into
        // that error message.
        t.mPosterFrame = Utils.findRequiredViewAsType(view, R.id.poster_frame, "field 'mPosterFrame'", FrameLayout.class);
        t.mPosterThemeImage = Utils.findRequiredViewAsType(view, R.id.poster_theme_image, "field 'mPosterThemeImage'", ImageView.class);
        t.mPosterTxtTitle = Utils.findRequiredViewAsType(view, R.id.poster_txt_title, "field 'mPosterTxtTitle'", TextView.class);
        t.mPosterTxtRecycle = Utils.findRequiredViewAsType(view, R.id.poster_txt_recycle, "field 'mPosterTxtRecycle'", SimpleListView.class);
        t.mPosterImageTitle = Utils.findRequiredViewAsType(view, R.id.poster_image_title, "field 'mPosterImageTitle'", TextView.class);
        t.mPosterComplete = Utils.findRequiredViewAsType(view, R.id.poster_submit, "field 'mPosterComplete'", TextView.class);
        t.mImageGrid = Utils.findRequiredViewAsType(view, R.id.poster_image_grid, "field 'mImageGrid'", RecyclerView.class);
        // The field mPoseterScroll and the id poseter_scroll are spelled as they stand in the
        // activity and the layout, so both sides must change together.
        t.mPoseterScroll = Utils.findRequiredViewAsType(view, R.id.poseter_scroll, "field 'mPoseterScroll'", NestedScrollView.class);
        t.mPosterServiceProviderTv = Utils.findRequiredViewAsType(view, R.id.poster_service_provider, "field 'mPosterServiceProviderTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "b1405629b7592e8b8f03d7916bddcb5d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "b1405629b7592e8b8f03d7916bddcb5d");
            return;
        }
        // A null target means unbind already ran or the constructor was redirected, and that case
        // reaches the exception below.
        T t = this.target;
        if (t != null) {
            t.mPosterFrame = null;
            t.mPosterThemeImage = null;
            t.mPosterTxtTitle = null;
            t.mPosterTxtRecycle = null;
            t.mPosterImageTitle = null;
            t.mPosterComplete = null;
            t.mImageGrid = null;
            t.mPoseterScroll = null;
            t.mPosterServiceProviderTv = null;
            // Clearing the target makes a later unbind call fail instead of silently clearing the
            // fields again.
            this.target = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
