/*
 * Connects the four view fields of SpecialSignListFragment to views found by id in its inflated
 * layout, and routes taps on the update button to the fragment's onUpdateClick. The constructor
 * does the lookups and keeps the target and the button so that unbind can later clear those fields
 * and remove the click listener. unbind must run after the constructor, and a second call throws
 * because target is already null.
 */
package com.sankuai.wme.decoration.specialdecorate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class SpecialSignListFragment_ViewBinding<T extends SpecialSignListFragment> implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Non-null from construction until unbind, and checked by unbind to detect a repeated call.
     */
    protected T target;
    /**
     * Kept separately from mUpdateSign so unbind can still remove the click listener after the
     * fragment field is cleared.
     */
    private View updateButton;

    static {
        b.a("624b09a8409637ab8b00b4e7f99c148b");
    }

    @UiThread
    public SpecialSignListFragment_ViewBinding(final T t, View view) {
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "670abb094261eff184a845cf2f3e518b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "670abb094261eff184a845cf2f3e518b");
            return;
        }
        this.target = t;
        t.mShopSignList = Utils.findRequiredViewAsType(view, R.id.shop_sign_list, "field 'mShopSignList'", RecyclerView.class);
        // The description string names both the field and the click method, so a lookup failure
        // points at either use of this id.
        View findRequiredView = Utils.findRequiredView(view, R.id.btn_update_shop_sign, "field 'mUpdateSign' and method 'onUpdateClick'");
        t.mUpdateSign = findRequiredView;
        this.updateButton = findRequiredView;
        // DebouncingOnClickListener collapses rapid repeated taps, so one burst of taps leads to a
        // single onUpdateClick call.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void doClick(View view) {
                Object[] objArr = {view};
                ChangeQuickRedirect changeQuickRedirect = patchRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f4408d48f9b1ef09a78724ca1ad0daf4", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f4408d48f9b1ef09a78724ca1ad0daf4");
                } else {
                    t.onUpdateClick();
                }
            }
        });
        t.mIconSubmit = Utils.findRequiredViewAsType(view, R.id.iv_submit, "field 'mIconSubmit'", ImageView.class);
        t.mTvSubmit = Utils.findRequiredViewAsType(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "9deb95377eef43235bb37f2093893ebc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "9deb95377eef43235bb37f2093893ebc");
            return;
        }
        T t = this.target;
        // Reached on a second unbind, because the first one set target to null.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.mShopSignList = null;
        t.mUpdateSign = null;
        t.mIconSubmit = null;
        t.mTvSubmit = null;
        // Removing the listener drops the button's reference to the anonymous listener, which
        // captures the fragment.
        this.updateButton.setOnClickListener(null);
        this.updateButton = null;
        this.target = null;
    }
}
