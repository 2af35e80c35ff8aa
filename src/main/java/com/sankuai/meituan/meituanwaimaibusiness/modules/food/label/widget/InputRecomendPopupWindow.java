/*
 * Full-width popup that shows a RecyclerView of recommendations or, when there are none, an empty
 * view with a tip. The constructor inflates input_recommend_pop_layout, binds its views through
 * ButterKnife, and sets the window's size, touch and keyboard behavior. Callers then show the
 * popup and use showEmptyState to switch between the list and the empty state.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class InputRecomendPopupWindow extends PopupWindow {

    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.pick_layout)
    public RecyclerView mRecommendList;
    @BindView(R.id.radio_btn_origin_image)
    public View mEmptyView;
    @BindView(R.id.pick)
    public TextView tvEmptyTip;
    @BindView(com.sankuai.meituan.shell.R.id.ll_empty_view)
    public TextView tvConfirm;

    /**
     * Each PatchProxy check here follows the class-wide pattern: when redirected, accessDispatch
     * runs and the constructor body is skipped.
     */
    public InputRecomendPopupWindow(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "634479ac1cdc59e3410be0f4a276d850", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "634479ac1cdc59e3410be0f4a276d850", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Inflated with a null root because the content becomes the popup's own view rather than a
        // child of a parent.
        View v = LayoutInflater.from(context).inflate(R.layout.input_recommend_pop_layout, null);
        ButterKnife.bind(this, v);
        setContentView(v);
        // Width -1 and height -2 are the platform MATCH_PARENT and WRAP_CONTENT values: the popup
        // is full width and as tall as its content.
        setWidth(-1);
        setHeight(-2);
        setTouchable(true);
        // Outside touches are delivered to the popup, so a tap outside can dismiss it.
        setOutsideTouchable(true);
        // Input mode 1 is PopupWindow.INPUT_METHOD_NEEDED, letting the popup work alongside the
        // soft keyboard. Soft input mode 32 is the window flag SOFT_INPUT_ADJUST_PAN.
        setInputMethodMode(1);
        setSoftInputMode(32);
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));
    }

    /**
     * Shows nothing if no content view is set, instead of passing an empty popup to the platform.
     */
    @Override // android.widget.PopupWindow
    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(gravity), new Integer(x), new Integer(y)}, this, changeQuickRedirect, false, "c8cbd66d547bc93f7287295e5bf1918b", 4611686018427387904L, new Class[]{View.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{parent, new Integer(gravity), new Integer(x), new Integer(y)}, this, changeQuickRedirect, false, "c8cbd66d547bc93f7287295e5bf1918b", new Class[]{View.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else if (getContentView() != null) {
            super.showAtLocation(parent, gravity, x, y);
        }
    }

    private RecyclerView getRecommendList() {
        return this.mRecommendList;
    }

    private View getConfirmView() {
        return this.tvConfirm;
    }

    /**
     * The tip text is set in both branches. When isEmpty is true, the list is hidden and the empty
     * view shown; otherwise the reverse. Example: showEmptyState(false, tip) still sets the text,
     * but it sits inside the hidden empty view.
     */
    public final void showEmptyState(boolean isEmpty, String emptyTips) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isEmpty ? (byte) 1 : (byte) 0), emptyTips}, this, changeQuickRedirect, false, "c76d036ea667ddbe4f7afbd2a856033f", 4611686018427387904L, new Class[]{Boolean.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isEmpty ? (byte) 1 : (byte) 0), emptyTips}, this, changeQuickRedirect, false, "c76d036ea667ddbe4f7afbd2a856033f", new Class[]{Boolean.TYPE, String.class}, Void.TYPE);
            return;
        }
        this.tvEmptyTip.setText(emptyTips);
        if (isEmpty) {
            this.mRecommendList.setVisibility(View.GONE);
            this.mEmptyView.setVisibility(View.VISIBLE);
            return;
        }
        this.mRecommendList.setVisibility(View.VISIBLE);
        this.mEmptyView.setVisibility(View.GONE);
    }
}
