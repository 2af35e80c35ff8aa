/*
 * Shows a small drop-down with two choices and reports the pick as an int code, 0 for descending
 * and 1 for ascending. The constructor stores the context and listener, then inflates and binds
 * the layout. Two separate click handler classes read the listener and update the check icons
 * through static accessors, then dismiss the popup. showSortMenu opens the menu under an anchor
 * view and marks the choice that is currently active.
 */
package com.sankuai.wme.order.find.newsearch;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.dialog.PopupDialog;

public class OrderSortPopupWindow extends PopupDialog {

    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private OnSortSelectedListener listener;

    static {
        Paladin.record("c5f3e46a7330180cb1b3ff4d9d856aeb");
    }

    @BindView(R.id.dsc_sort)
    public TextView mDscText;

    @BindView(R.id.asc_sort)
    public TextView mAscText;

    @BindView(R.id.asc_select_icon)
    public ImageView mAscSelectImg;
    @BindView(R.id.dsc_select_icon)
    public ImageView mDscSelectImg;

    /**
     * Static bridges, so the separate click handler classes can reach the private listener field
     * and applySortIcons.
     */
    public static OnSortSelectedListener getListener(OrderSortPopupWindow window) {
        return window.listener;
    }

    public static void setSortIcons(OrderSortPopupWindow window, boolean isAsc) {
        window.applySortIcons(isAsc);
    }

    public OrderSortPopupWindow(Context context, OnSortSelectedListener listener) {
        Object[] objArr = {context, listener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "30e7a5f94a101bf1c8d1345fe1099cfa", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "30e7a5f94a101bf1c8d1345fe1099cfa");
            return;
        }
        // Both fields must be set before initView, which inflates from context and whose handlers
        // read listener.
        this.context = context;
        this.listener = listener;
        initView();
    }

    private void initView() {

        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "dbbd99f2142921a8b0e95db31004480b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "dbbd99f2142921a8b0e95db31004480b");
            return;
        }
        View view = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.order_sort_pop_view_ly), null);
        // Fills the four @BindView fields; attaching the click listeners below before this would
        // throw on null fields.
        ButterKnife.bind(this, view);
        setContentView(view);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);

        // A fully transparent background, so only the inflated layout is visible.
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));

        // descending sort
        mDscText.setOnClickListener(new OrderSortPopupWindow$1(this));

        // ascending sort
        mAscText.setOnClickListener(new OrderSortPopupWindow$2(this));
    }

    public final void showSortMenu(View anchor, int currentSort) {
        Object[] objArr = {anchor, currentSort};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "307e0f7b0300577aea9657df846a4a67", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "307e0f7b0300577aea9657df846a4a67");
            return;
        }
        super.showAsDropDown(anchor);
        // The icons are set after showing; any currentSort other than 1, such as 0 or 2, marks
        // descending.
        applySortIcons(currentSort == 1);
    }

    private void applySortIcons(boolean isAsc) {
        // The boolean is boxed as a Byte of 1 or 0 for the patch check.
        Object[] objArr = {Byte.valueOf(isAsc ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7d45d4c288b9a389aa5014a65c28572d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7d45d4c288b9a389aa5014a65c28572d");
            return;
        }
        // Exactly one check icon is visible at a time, and INVISIBLE rather than GONE keeps the
        // hidden icon's layout space.
        mAscSelectImg.setVisibility(isAsc ? View.VISIBLE : View.INVISIBLE);
        mDscSelectImg.setVisibility(isAsc ? View.INVISIBLE : View.VISIBLE);
    }

    public interface OnSortSelectedListener {

        /**
         * Receives 0 for descending or 1 for ascending, before the popup dismisses itself.
         */
        void onSortSelected(int currentSort);
    }
}
