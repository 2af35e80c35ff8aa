/*
 * A RelativeLayout that forwards three kinds of action (primary, secondary and per-item) to one
 * registered SearchActionCallback. Each notify method first lets PatchProxy take over when a patch
 * is registered for it. Otherwise it calls the callback only when one is set, so actions raised
 * before setSearchActionCallback are dropped. The view inflates no layout of its own, and all
 * three constructors chain down to the three-argument super constructor.
 */
package com.sankuai.meituan.retail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FoodSearchActionBarView extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds a single listener: a later setSearchActionCallback call replaces the earlier one, and
     * passing null turns forwarding off.
     */
    public SearchActionCallback actionCallback;

    public interface SearchActionCallback {
        void onPrimaryAction();

        void onSecondaryAction();

        /**
         * Receives the text view, image view, item view and position exactly as they were passed
         * to notifyItemAction.
         */
        void onItemAction(TextView v, ImageView m, View xmlView, int position);
    }

    static {
        Paladin.record(-3978758204569239756L);
    }

    public FoodSearchActionBarView(Context context) {
        this(context, null);
    }

    public FoodSearchActionBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FoodSearchActionBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSearchActionCallback(SearchActionCallback callback) {
        this.actionCallback = callback;
    }

    protected void notifyPrimaryAction() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = FoodSearchActionBarView.changeQuickRedirect;
        // When PatchProxy reports a patch for this method, the patched code runs in its place and
        // the callback is not reached.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e5d7017f24dda15edc814d6254b4c2d8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e5d7017f24dda15edc814d6254b4c2d8");
        } else if (this.actionCallback != null) {
            this.actionCallback.onPrimaryAction();
        }
    }

    protected void notifySecondaryAction() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = FoodSearchActionBarView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ecc8778e8d0c295f6e8af34fa70f4d7e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ecc8778e8d0c295f6e8af34fa70f4d7e");
        } else if (this.actionCallback != null) {
            this.actionCallback.onSecondaryAction();
        }
    }

    private void notifyItemAction(TextView v, ImageView m, View xmlView, int position) {
        // The int position is boxed into an Integer so that it can travel in the Object array
        // handed to PatchProxy.
        Object[] objArr = {v, m, xmlView, new Integer(position)};
        ChangeQuickRedirect changeQuickRedirect = FoodSearchActionBarView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2d867e629226d7408088832395b4e401", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2d867e629226d7408088832395b4e401");
        } else if (this.actionCallback != null) {
            this.actionCallback.onItemAction(v, m, xmlView, position);
        }
    }
}
