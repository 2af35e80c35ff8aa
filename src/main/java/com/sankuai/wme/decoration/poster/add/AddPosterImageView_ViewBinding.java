/*
 * Assigns the five child views of an AddPosterImageView to its fields, checking that each one
 * exists and has the expected type, and clears them again on unbind. No click listeners are set
 * here, so unbinding only nulls the fields and target, and a second unbind throws. Both methods
 * first let a PatchProxy replacement run instead.
 */
package com.sankuai.wme.decoration.poster.add;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class AddPosterImageView_ViewBinding<T extends AddPosterImageView> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;

    static {
        b.a("c7d6d5d7414269a29ced4ee3074ffc80");
    }

    @UiThread
    public AddPosterImageView_ViewBinding(T t, View view) {
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a replacement runs, no fields are assigned, and the view's later uses of them would
        // find null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3b3b51c266fca00fe6d385448b705c58", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3b3b51c266fca00fe6d385448b705c58");
            return;
        }
        this.target = t;
        // findRequiredViewAsType combines lookup and cast, and throws if the id is missing or the
        // view is of another class. For example, if iv_poster were not an ImageView, binding would
        // stop at that line and posterImg and the fields after it would stay unset.
        t.flAddPoster = Utils.findRequiredViewAsType(view, R.id.fl_add_poster, "field 'flAddPoster'", LinearLayout.class);
        t.posterImg = Utils.findRequiredViewAsType(view, R.id.iv_poster, "field 'posterImg'", ImageView.class);
        t.layout = Utils.findRequiredViewAsType(view, R.id.id_poster_label_container, "field 'layout'", RelativeLayout.class);
        t.currentPrice = Utils.findRequiredViewAsType(view, R.id.poster_current_price, "field 'currentPrice'", TextView.class);
        t.pastPrice = Utils.findRequiredViewAsType(view, R.id.poster_past_price, "field 'pastPrice'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d6aa96dc97fd1536d44abe841e1c1768", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d6aa96dc97fd1536d44abe841e1c1768");
            return;
        }
        T t = this.target;
        // A null target means unbind already ran, and throwing makes that double call visible
        // instead of letting it pass silently.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.flAddPoster = null;
        t.posterImg = null;
        t.layout = null;
        t.currentPrice = null;
        t.pastPrice = null;
        this.target = null;
    }
}
