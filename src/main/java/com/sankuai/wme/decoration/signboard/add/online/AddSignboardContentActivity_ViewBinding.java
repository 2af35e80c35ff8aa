/*
 * Binds ten views from AddSignboardContentActivity's layout into its fields and attaches no click
 * handling. The constructor looks up each id in the given root and type-checks it. unbind nulls
 * the same ten fields and the target, so the activity may use those fields only between the two
 * calls.
 */
package com.sankuai.wme.decoration.signboard.add.online;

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

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class AddSignboardContentActivity_ViewBinding<T extends AddSignboardContentActivity> implements Unbinder {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Activity whose fields are filled. It is null after unbind, which is how a repeated unbind is
     * detected.
     */
    protected T target;

    static {
        b.a("c5cdbf690e4d7ba9ab2fd24f9f624740");
    }

    @UiThread
    public AddSignboardContentActivity_ViewBinding(T t, View view) {
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        // If isSupport reports a replacement for this constructor, accessDispatch runs it, and the
        // return skips all ten lookups, leaving the fields and target unset.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1ce541aa2232eff771aeb7171e7aef18", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1ce541aa2232eff771aeb7171e7aef18");
            return;
        }
        this.target = t;
        // findRequiredViewAsType throws if signboard_frame is missing or is not a FrameLayout. The
        // quoted text only names the field in that error.
        t.mSignboardFrame = Utils.findRequiredViewAsType(view, R.id.signboard_frame, "field 'mSignboardFrame'", FrameLayout.class);
        t.mSignboardThemeImage = Utils.findRequiredViewAsType(view, R.id.signboard_theme_image, "field 'mSignboardThemeImage'", ImageView.class);
        t.mSignboardTxtTitle = Utils.findRequiredViewAsType(view, R.id.signboard_txt_title, "field 'mSignboardTxtTitle'", TextView.class);
        t.mSignboardTxtRecycle = Utils.findRequiredViewAsType(view, R.id.signboard_txt_recycle, "field 'mSignboardTxtRecycle'", RecyclerView.class);
        t.mSignboardImageTitle = Utils.findRequiredViewAsType(view, R.id.signboard_image_title, "field 'mSignboardImageTitle'", TextView.class);
        t.mSignboardImageContainer = Utils.findRequiredViewAsType(view, R.id.signboard_image_container, "field 'mSignboardImageContainer'", FrameLayout.class);
        t.mSignboardComplate = Utils.findRequiredViewAsType(view, R.id.signboard_complate, "field 'mSignboardComplate'", TextView.class);
        t.mSignboardCompletePrice = Utils.findRequiredViewAsType(view, R.id.signboard_price, "field 'mSignboardCompletePrice'", TextView.class);
        // bottom_complete is fetched without a type check, so any View type satisfies it, unlike
        // the other nine lookups.
        t.mBottomCompleteButton = Utils.findRequiredView(view, R.id.bottom_complete, "field 'mBottomCompleteButton'");
        t.mSignboardScroll = Utils.findRequiredViewAsType(view, R.id.signboard_scroll, "field 'mSignboardScroll'", NestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        // This is the same replacement check as in the constructor; when it applies, none of the
        // fields below are cleared.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "9beb7497eac985db17032be82eb65da1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "9beb7497eac985db17032be82eb65da1");
            return;
        }
        T t = this.target;
        // A second unbind reaches here with target already null and throws IllegalStateException
        // instead of repeating the clearing.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Each field set in the constructor is nulled here, so a field added there needs a
        // matching line in this list.
        t.mSignboardFrame = null;
        t.mSignboardThemeImage = null;
        t.mSignboardTxtTitle = null;
        t.mSignboardTxtRecycle = null;
        t.mSignboardImageTitle = null;
        t.mSignboardImageContainer = null;
        t.mSignboardComplate = null;
        t.mSignboardCompletePrice = null;
        t.mBottomCompleteButton = null;
        t.mSignboardScroll = null;
        this.target = null;
    }
}
