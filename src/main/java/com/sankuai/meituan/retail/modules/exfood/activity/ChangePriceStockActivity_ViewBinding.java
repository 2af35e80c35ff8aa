/*
 * Binds a ChangePriceStockActivity to its layout in the Butter Knife style. Construction looks up
 * the top bar, SKU list and root views by id, stores them in the activity's fields, and attaches
 * click listeners on the cancel and finish buttons that call back into the activity. unbind
 * reverses all of this, so it can run only once per binding.
 */
package com.sankuai.meituan.retail.modules.exfood.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class ChangePriceStockActivity_ViewBinding implements Unbinder {
    /**
     * PatchProxy.isSupport checks this at the start of each body below; when it reports a patch,
     * accessDispatch runs the patch instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the bound activity for unbind; it is nulled there, which is how a second unbind is
     * detected.
     */
    public ChangePriceStockActivity target;
    /**
     * Kept only so unbind can detach the listener.
     */
    public View cancelView;
    public View finishView;

    static {
        Paladin.record(-1381294795660405950L);
    }

    @UiThread
    private ChangePriceStockActivity_ViewBinding(ChangePriceStockActivity changePriceStockActivity) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set or the required lookups throw.
        this(changePriceStockActivity, changePriceStockActivity.getWindow().getDecorView());
        Object[] objArr = {changePriceStockActivity};
        ChangeQuickRedirect changeQuickRedirect = ChangePriceStockActivity_ViewBinding.changeQuickRedirect;
        // Unlike the public constructor, this check comes after this(...) has already done the
        // binding, and it does not return.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "067f58da4997392563986b52ca557b5c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "067f58da4997392563986b52ca557b5c");
        }
    }

    @UiThread
    public ChangePriceStockActivity_ViewBinding(final ChangePriceStockActivity changePriceStockActivity, View view) {
        Object[] objArr = {changePriceStockActivity, view};
        ChangeQuickRedirect changeQuickRedirect = ChangePriceStockActivity_ViewBinding.changeQuickRedirect;
        // A patch, when present, replaces the whole binding and returns early.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8eb59252ad002aa52928671d1dfd28a9", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8eb59252ad002aa52928671d1dfd28a9");
            return;
        }
        this.target = changePriceStockActivity;
        // Throws, naming the quoted field, if the id is absent or the view is not of the given
        // class.
        changePriceStockActivity.mLlTopBar = Utils.findRequiredViewAsType(view, R.id.ll_top_bar, "field 'mLlTopBar'", LinearLayout.class);
        changePriceStockActivity.mLvSkuList = Utils.findRequiredViewAsType(view, R.id.lv_sku_list, "field 'mLvSkuList'", RecyclerView.class);
        changePriceStockActivity.mLlRoot = Utils.findRequiredViewAsType(view, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
        // Only a click target is needed here, so no type check is made.
        View cancelButton = Utils.findRequiredView(view, R.id.tv_cancel, "method 'onClickCancel'");
        this.cancelView = cancelButton;
        // The debouncing listener suppresses rapid repeat clicks, so a fast double tap reaches
        // onClickCancel once.
        cancelButton.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View clickedView) {
                changePriceStockActivity.onClickCancel(clickedView);
            }
        });
        View finishButton = Utils.findRequiredView(view, R.id.tv_finish, "method 'onClickfinish'");
        this.finishView = finishButton;
        finishButton.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View clickedView) {
                changePriceStockActivity.onClickfinish(clickedView);
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        ChangePriceStockActivity changePriceStockActivity = this.target;
        if (changePriceStockActivity == null) {
            // target is null only after an earlier unbind.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        changePriceStockActivity.mLlTopBar = null;
        changePriceStockActivity.mLvSkuList = null;
        changePriceStockActivity.mLlRoot = null;
        // Detaching the listeners drops the views' references back to the activity held by the
        // anonymous listener classes.
        this.cancelView.setOnClickListener(null);
        this.cancelView = null;
        this.finishView.setOnClickListener(null);
        this.finishView = null;
    }
}
