/*
 * Drop-down popup with two sort options, each marked by its own check image. The option bound to
 * the asc ids sends type 1, and the one bound to the desc ids sends type 0. show inflates the
 * layout, builds the window, checks the current type, then sets the listener and anchors the popup
 * below the target view. A tap on an option updates the checks, notifies the listener and
 * dismisses the popup. Because the initial check happens before setListener, opening the popup
 * never reports a selection on its own.
 */
package com.sankuai.meituan.retail.workbench.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.maps.DensityUtils;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.workbench.base.SortType;

/**
 * 订单排序弹窗
 */
public class RetailOrderSortPopupWindow extends PopupWindow {
    public static ChangeQuickRedirect patchRedirect;

    static {
        com.meituan.android.paladin.b.a("020a92afe532c82294e8b7ecd6a11a50");
    }

    /**
     * The four view fields are filled by ButterKnife.bind in the constructor and stay null until
     * then.
     */
    @BindView(R.id.order_sort_desc_img)
    public ImageView mOrderSortDescSelect;

    @BindView(R.id.order_sort_desc_option)
    public FrameLayout mOrderSortDescOption;

    @BindView(R.id.order_sort_asc_img)
    public ImageView mOrderSortAscSelect;

    @BindView(R.id.order_sort_asc_option)
    public FrameLayout mOrderSortAscOption;
    /**
     * Null until show sets it, so applySortType only notifies once the popup is fully built.
     */
    @Nullable
    private OnSortSelectedListener listener;

    private RetailOrderSortPopupWindow(View contentView) {
        // Width is 215 dp converted to pixels, height wraps the content, and the focusable flag is
        // true.
        super(contentView, DensityUtils.dip2px(215.0F), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        Object[] args = {contentView};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        // Patch guard inside the constructor. Returning here skips binding and the click
        // listeners, although the PopupWindow itself has already been built.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "c25d1e5a3fbde78755f987984bde3ab5", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "c25d1e5a3fbde78755f987984bde3ab5");
            return;
        }
        // Binding must come before the listeners below, because the option fields are null until
        // it runs.
        ButterKnife.bind(this, contentView);
        mOrderSortAscOption.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onClick(View v) {
                Object[] args = {v};
                ChangeQuickRedirect changeQuickRedirect = patchRedirect;
                if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "4440def05f7c2d17eff817a730a0c109", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "4440def05f7c2d17eff817a730a0c109");
                    return;
                }
                // Marks the asc option as checked and reports type 1 before closing.
                applySortType(1);
                dismiss();
            }
        });
        mOrderSortDescOption.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onClick(View v) {
                Object[] args = {v};
                ChangeQuickRedirect changeQuickRedirect = patchRedirect;
                if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "3fd9acf4136ca34157945295d9ec189c", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "3fd9acf4136ca34157945295d9ec189c");
                    return;
                }
                // Marks the desc option as checked and reports type 0 before closing.
                applySortType(0);
                dismiss();
            }
        });
    }

    private void applySortType(@SortType int type) {
        Object[] args = {type};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "56159d98498e1c00e424e81dec212542", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "56159d98498e1c00e424e81dec212542");
            return;
        }
        // Only type 1 checks the asc image. Any other value, 0 included, checks the desc image, so
        // exactly one check is visible.
        if (type == 1) {
            mOrderSortDescSelect.setVisibility(View.GONE);
            mOrderSortAscSelect.setVisibility(View.VISIBLE);
        } else {
            mOrderSortDescSelect.setVisibility(View.VISIBLE);
            mOrderSortAscSelect.setVisibility(View.GONE);
        }
        // Listener is optional. During show it is still null, so the initial check does not fire a
        // selection.
        if (listener != null) {
            listener.onSortSelected(type);
        }
    }

    private void setListener(@Nullable OnSortSelectedListener listener) {
        this.listener = listener;
    }

    public static void show(Context context, View target, @SortType int sortType,
                            OnSortSelectedListener listener) {
        Object[] args = {context, target, sortType, listener};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        // Static variant of the patch guard: no instance is passed and the static flag is true.
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "9d7dcb62a2860088ccb58366ab2abe8b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "9d7dcb62a2860088ccb58366ab2abe8b");
            return;
        }
        // Inflated with a null parent, so the root's layout params are dropped. The popup size
        // comes from the constructor's width and height instead.
        View contentView = LayoutInflater.from(context)
                .inflate(com.meituan.android.paladin.b.a(R.layout.retail_order_sort_pop_window), null);
        RetailOrderSortPopupWindow window = new RetailOrderSortPopupWindow(contentView);
        // Example: with sortType 0 the desc check shows and no callback fires, because the
        // listener is attached only on the next line.
        window.applySortType(sortType);
        window.setListener(listener);
        // Anchors the popup directly below the view that was tapped.
        window.showAsDropDown(target);
    }

    /**
     * Called with the sort type the user picked (1 or 0) after the check images are updated and
     * before the popup is dismissed.
     */
    public interface OnSortSelectedListener {
        void onSortSelected(@SortType int sortType);
    }
}
