/*
 * A full-width popup that sits under the soft keyboard and shows either a recommendation list or
 * an empty-state tip, plus a confirm text view. The constructor inflates the layout, lets
 * ButterKnife fill the four view fields from it, and sets the window's size, touch and keyboard
 * behaviour. Callers then use updateEmptyState to switch which of the list and the empty view is
 * visible, and showAtLocation to display the window.
 */
package com.sankuai.wme.label.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class InputRecomendPopupWindow extends PopupWindow {
    static {
        b.a("777e8a0a791bd8a61f7b8dc2c88c25f1");
    }
    public static ChangeQuickRedirect quickRedirect;
    @BindView(R.id.recommend_list)
    public RecyclerView mRecommendList;
    @BindView(R.id.recommend_empty_view)
    public View mEmptyView;
    @BindView(R.id.tv_empty_tip)
    public TextView tvEmptyTip;
    @BindView(R.id.tv_confirm)
    public TextView tvConfirm;

    public InputRecomendPopupWindow(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        // When PatchProxy.isSupport reports a replacement for this method, the call goes to
        // PatchProxy.accessDispatch and the setup below is skipped; every method here follows the
        // same pattern.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d3954d1db73f4f9c65ef7c0d7a70ddde", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d3954d1db73f4f9c65ef7c0d7a70ddde");
            return;
        }

        View view = LayoutInflater.from(context).inflate(b.a(R.layout.input_recommend_pop_layout), null);
        // The four view fields stay null until this bind call assigns them from the inflated view,
        // so updateEmptyState only works after it.
        ButterKnife.bind(this, view);
        setContentView(view);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the popup spans the full width and is
        // only as tall as its content.
        setWidth(-1);
        setHeight(-2);
        setTouchable(true);
        setOutsideTouchable(true);
        // The popup must interact with the soft keyboard, and pan mode moves the window rather
        // than resizing it when the keyboard opens.
        setInputMethodMode(INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // A background drawable, even a transparent one, is needed on older Android versions for
        // outside touches to dismiss the popup.
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        Object[] objArr = {parent, Integer.valueOf(gravity), Integer.valueOf(x), Integer.valueOf(y)};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "0271e7a9763a3adc3a864ef135952fc4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "0271e7a9763a3adc3a864ef135952fc4");
            return;
        }
        // Without a content view there is nothing to show, so the call does nothing instead of
        // reaching the platform method.
        if (getContentView() == null) {
            return;
        }
        super.showAtLocation(parent, gravity, x, y);
    }

    private RecyclerView getRecommendList() {
        return mRecommendList;
    }

    public final void updateEmptyState(boolean isEmpty, String tip) {
        Object[] objArr = {Byte.valueOf(isEmpty ? (byte) 1 : (byte) 0), tip};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "750a6ed93e3011e5fd0a252a002b7e4a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "750a6ed93e3011e5fd0a252a002b7e4a");
            return;
        }
        // The tip text is set on both paths, so it is already current when a later call turns the
        // empty view back on.
        tvEmptyTip.setText(tip);
        // The list and the empty view are always set opposite to each other; for example, isEmpty
        // true hides the list and shows the tip view.
        if (isEmpty) {
            mRecommendList.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
            return;
        }
        mRecommendList.setVisibility(View.VISIBLE);
        mEmptyView.setVisibility(View.GONE);
    }

    private View getConfirmView() {
        return tvConfirm;
    }
}
