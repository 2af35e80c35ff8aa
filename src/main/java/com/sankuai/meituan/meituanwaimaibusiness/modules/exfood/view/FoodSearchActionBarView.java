/*
 * A RelativeLayout that forwards search and title-click events to a single registered
 * SearchActionCallback. The two shorter constructors chain to the three-argument one, passing null
 * attrs and default style 0. triggerSearch and notifyTitleClick do nothing when no callback is
 * set. Each of them is also skipped in favour of PatchProxy.accessDispatch when a replacement is
 * registered. The view itself inflates no layout and wires no clicks, so callers or subclasses
 * must invoke these methods.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public class FoodSearchActionBarView extends RelativeLayout {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Only one callback is held: setting another replaces it, and setting null silences both
     * events.
     */
    private SearchActionCallback callback;

    public FoodSearchActionBarView(Context context) {
        // Construction always ends in the three-argument constructor; the PatchProxy check that
        // follows has no body left to skip.
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "66a8d82d9e0a8851a8598c569498cb11", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "66a8d82d9e0a8851a8598c569498cb11", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public FoodSearchActionBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, patchRedirect, false, "9e4fa6d8438773aa926e0edd880ad4d3", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, patchRedirect, false, "9e4fa6d8438773aa926e0edd880ad4d3", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public FoodSearchActionBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyle)}, this, patchRedirect, false, "9aff2ca58011635383c4b9c58f8e662c", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyle)}, this, patchRedirect, false, "9aff2ca58011635383c4b9c58f8e662c", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        }
    }

    /**
     * Unlike the other methods, this setter has no PatchProxy check and accepts null at any time.
     */
    public void setSearchActionCallback(SearchActionCallback searchActionCallback) {
        this.callback = searchActionCallback;
    }

    /**
     * Final, so a subclass cannot change how a search is reported; the callback runs on the
     * caller's thread.
     */
    public final void triggerSearch() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "787325a7fb959d7319cf7c5bcd8d41bc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "787325a7fb959d7319cf7c5bcd8d41bc", new Class[0], Void.TYPE);
        } else if (this.callback != null) {
            this.callback.onSearchClick();
        }
    }

    /**
     * A subclass passes the title's text, icon and container views with its index, and all four
     * reach the callback unchanged.
     */
    protected void notifyTitleClick(TextView v, ImageView v1, View v2, int position) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{v, v1, v2, new Integer(position)}, this, patchRedirect, false, "8edcfbbc3f2b2582085ca51f95067025", 4611686018427387904L, new Class[]{TextView.class, ImageView.class, View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v, v1, v2, new Integer(position)}, this, patchRedirect, false, "8edcfbbc3f2b2582085ca51f95067025", new Class[]{TextView.class, ImageView.class, View.class, Integer.TYPE}, Void.TYPE);
        } else if (this.callback != null) {
            this.callback.onTitleClick(v, v1, v2, position);
        }
    }

    /**
     * Both methods run synchronously inside triggerSearch or notifyTitleClick, on whatever thread
     * called them.
     */
    public interface SearchActionCallback {
        void onSearchClick();

        void onTitleClick(TextView textView, ImageView imageView, View view, int i);
    }
}
