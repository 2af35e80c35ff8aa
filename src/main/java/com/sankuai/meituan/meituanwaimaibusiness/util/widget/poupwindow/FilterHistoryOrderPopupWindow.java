/*
 * Shows a full-screen popup with two groups of option texts, one for order status and one for pay
 * type, and reports the chosen option of each group when it closes. The constructor inflates the
 * layout, binds it through ViewHolder, flattens each group's container into a TextView list with
 * collectTextViews, and preselects the two "all" options. A click runs clearSelection on its
 * group's list, then highlightView on the clicked view. On every dismiss, findSelectedIndex turns
 * each group's selected view into a list position, and notifyFilterChanged hands both positions to
 * the listener, if set.
 */
package com.sankuai.meituan.meituanwaimaibusiness.util.widget.poupwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;

import com.sankuai.wme.common.PoiLabelHelper;

/**
 * 历史订单筛选
 */
public class FilterHistoryOrderPopupWindow extends PopupWindow {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The inflated layout; it serves as the popup's content and as the source the holder's
     * injection searches.
     */
    private View contentView;
    /**
     * Holds the bound views; its click handlers change selection in this popup's orderTextViews
     * and payTextViews.
     */
    private ViewHolder viewHolder;
    /**
     * Receives the selected indices on dismiss; it may stay null, in which case nothing is
     * reported.
     */
    private OnFilterChangeListener listener;
    /**
     * Every TextView under llOrderFiler in depth-first layout order; a position in this list is
     * the order value reported to the listener.
     */
    private List<TextView> orderTextViews;
    /**
     * The same for llPayFiler; positions here are the reported pay values.
     */
    private List<TextView> payTextViews;

    /**
     * If a patch is registered for the constructor, it returns right after super, before any of
     * the setup below.
     */
    public FilterHistoryOrderPopupWindow(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "21f068a3cd62237bdda05a845fdf96f6", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "21f068a3cd62237bdda05a845fdf96f6", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        orderTextViews = new ArrayList<>();
        payTextViews = new ArrayList<>();
        // The layout is inflated with a null parent, so its root layout params are not applied;
        // the window width and height set below decide the size.
        contentView = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.poup_filter_history_order, null);
        // Constructing the holder runs ButterKnife injection, so its fields and click handlers are
        // ready before the next lines use them.
        viewHolder = new ViewHolder(contentView);
        if (contentView != null) {
            contentView.setTag(viewHolder);
        }
        // The complete button only dismisses; reporting happens in the dismiss listener, so every
        // way of closing shares one path.
        viewHolder.btnComplete.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "a1256fe0e8f33935856077ff44313df4", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "a1256fe0e8f33935856077ff44313df4", new Class[]{View.class}, Void.TYPE);
                } else {
                    dismissWindow();
                }
            }
        });

        // This must run after the holder is bound, since the containers come from it; the click
        // handlers rely on these lists to clear the right group.
        orderTextViews = collectTextViews(viewHolder.llOrderFiler);
        payTextViews = collectTextViews(viewHolder.llPayFiler);

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focus lets the popup take key events, and outside touches close it; both routes end in
        // the dismiss listener.
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent_black)));
        setAnimationStyle(R.style.AnimTop);
        // This runs on every dismissal, however it is triggered, so the listener gets the
        // selection as it stands at close even when nothing changed.
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onDismiss() {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f63d052f1a28f48150d97fb00240cb32", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f63d052f1a28f48150d97fb00240cb32", new Class[0], Void.TYPE);
                    return;
                }
                // Example: if the third view in orderTextViews is selected and none in
                // payTextViews, this reports order 2 and pay 0.
                int order = findSelectedIndex(orderTextViews);
                int pay = findSelectedIndex(payTextViews);
                notifyFilterChanged(order, pay);
            }
        });

        // 默认选中全部选项
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1da7f99758db382330f0ed76d22d6eb3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1da7f99758db382330f0ed76d22d6eb3", new Class[0], Void.TYPE);
        } else {
            // These calls set the selected flags that findSelectedIndex reads, so a dismiss before
            // any click reports the positions of these two views.
            highlightView(viewHolder.txtFilterOrderAll);
            highlightView(viewHolder.txtFilterPayAll);

            // These two labels are built at runtime by PoiLabelHelper.formatLabel from a pattern
            // with one %1$s slot, replacing the text the layout gave them.
            viewHolder.txtFilterReceive.setText(PoiLabelHelper.formatLabel("用户已收%1$s",2));
            viewHolder.txtFilterPayOffline.setText(PoiLabelHelper.formatLabel("%1$s到付款",2));
        }
    }

    /**
     * 设置筛选变化监听
     */
    public final void setOnFilterChangeListener(OnFilterChangeListener listener) {
        // Replaces any earlier listener; passing null turns reporting off.
        this.listener = listener;
    }

    /**
     * Walks parentItem depth first in child order, flattening nested groups; for example, children
     * [A, group{B, C}, D] give [A, B, C, D]. A child is tested as a ViewGroup first, and views
     * that are neither kind are skipped. A Button is a TextView, so it would be collected too.
     */
    private List<TextView> collectTextViews(ViewGroup parentItem) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{parentItem}, this, changeQuickRedirect, false, "833e1fcd8a2e580dd9d5d030489d80c4", 4611686018427387904L, new Class[]{ViewGroup.class}, List.class)) {
            return (List)PatchProxy.accessDispatch(new Object[]{parentItem}, this, changeQuickRedirect, false, "833e1fcd8a2e580dd9d5d030489d80c4", new Class[]{ViewGroup.class}, List.class);
        } else {
            List<TextView> list = new ArrayList<>();
            for (int i = 0; i < parentItem.getChildCount(); i++) {
                if (parentItem.getChildAt(i) instanceof ViewGroup) {
                    list.addAll(collectTextViews((ViewGroup) parentItem.getChildAt(i)));
                } else if (parentItem.getChildAt(i) instanceof TextView) {
                    list.add((TextView) parentItem.getChildAt(i));
                }
            }
            return list;
        }
    }

    /**
     * Both the complete button and the blank area close through here; dismiss then fires the
     * listener set in the constructor.
     */
    public final void dismissWindow() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "95347f5279df6377d9aedd6b302c7a90", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "95347f5279df6377d9aedd6b302c7a90", new Class[0], Void.TYPE);
        } else {
            dismiss();
        }
    }

    /**
     * Returns the position of the first selected view, or 0 when none is selected or the list is
     * empty, which reads the same as the first view being selected.
     */
    private int findSelectedIndex(List<TextView> textViews) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{textViews}, this, changeQuickRedirect, false, "b166cbbd4fe44c415fc7b0b22ed53381", 4611686018427387904L, new Class[]{List.class}, Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{textViews}, this, changeQuickRedirect, false, "b166cbbd4fe44c415fc7b0b22ed53381", new Class[]{List.class}, Integer.TYPE);
        } else {
            int index = 0;
            for (TextView textView : textViews) {
                if (textView.isSelected()) {
                    // indexOf returns the first element equal to this view; View keeps Object's
                    // identity equality, so this matches the loop position while each view appears
                    // once.
                    index = textViews.indexOf(textView);
                    break;
                }
            }
            return index;
        }
    }

    /**
     * Resets every view in the group to unselected with black text; findSelectedIndex reads only
     * the selected flag, and the colour is visual.
     */
    private void clearSelection(List<TextView> textViews) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{textViews}, this, changeQuickRedirect, false, "868ff6e9aec5eebb99e3d2fd4f8d0ac9", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{textViews}, this, changeQuickRedirect, false, "868ff6e9aec5eebb99e3d2fd4f8d0ac9", new Class[]{List.class}, Void.TYPE);
        } else {
            for (TextView textView : textViews) {
                textView.setSelected(false);
                textView.setTextColor(Color.BLACK);
            }
        }
    }

    /**
     * Marks the view selected, the state findSelectedIndex reads, and tints its text with the
     * highlight colour; callers clear the group first, so only this view stays selected.
     */
    private void highlightView(TextView textView) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{textView}, this, changeQuickRedirect, false, "728edd3f5dee9d64d554665809352cdb", 4611686018427387904L, new Class[]{TextView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{textView}, this, changeQuickRedirect, false, "728edd3f5dee9d64d554665809352cdb", new Class[]{TextView.class}, Void.TYPE);
            return;
        }
        textView.setSelected(true);
        textView.setTextColor(Color.parseColor("#4BCEBF"));
    }

    class ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @InjectView(R.id.txt_filter_order_all)
        public TextView txtFilterOrderAll;
        @InjectView(R.id.txt_filter_uncomplete)
        public TextView txtFilterUncomplete;
        @InjectView(R.id.txt_filter_receive)
        public TextView txtFilterReceive;
        @InjectView(R.id.txt_filter_cancel)
        public TextView txtFilterCancel;

        @InjectView(R.id.txt_filter_pay_all)
        public TextView txtFilterPayAll;
        @InjectView(R.id.txt_filter_pay_offline)
        public TextView txtFilterPayOffline;
        @InjectView(R.id.txt_filter_pay_online)
        public TextView txtFilterPayOnline;

        @InjectView(R.id.btn_complete)
        public Button btnComplete;
        @InjectView(R.id.ll_order_filer)
        public LinearLayout llOrderFiler;
        @InjectView(R.id.ll_pay_filer)
        public LinearLayout llPayFiler;
        @InjectView(R.id.ll_blank)
        public LinearLayout llBlank;

        public ViewHolder(View view) {
            if (PatchProxy.isSupport(new Object[]{FilterHistoryOrderPopupWindow.this, view}, this, changeQuickRedirect, false, "9665b6ba6c74ef634036bcd1750be0e6", 4611686018427387904L, new Class[]{FilterHistoryOrderPopupWindow.class, View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{FilterHistoryOrderPopupWindow.this, view}, this, changeQuickRedirect, false, "9665b6ba6c74ef634036bcd1750be0e6", new Class[]{FilterHistoryOrderPopupWindow.class, View.class}, Void.TYPE);
                return;
            }
            // Fills the annotated fields and attaches the @OnClick handlers through the generated
            // injector; a required view missing from the layout makes this fail.
            ButterKnife.inject(this, view);
        }

        /**
         * Each order handler clears the whole order list, then highlights its own view; the pay
         * list is untouched.
         */
        @OnClick({R.id.txt_filter_order_all})
        public void filterOrderAll() {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c2c95f2b2db9ee0cf7093e10a0b34e6f", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c2c95f2b2db9ee0cf7093e10a0b34e6f", new Class[0], Void.TYPE);
            } else {
                clearSelection(orderTextViews);
                // 选中自已
                highlightView(txtFilterOrderAll);

            }
        }

        @OnClick({R.id.txt_filter_uncomplete})
        public void filterUncomplete() {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "213fca25aeb7c61e113a3d1d0a58aa2a", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "213fca25aeb7c61e113a3d1d0a58aa2a", new Class[0], Void.TYPE);
                return;
            }
            clearSelection(orderTextViews);
            highlightView(txtFilterUncomplete);
        }

        @OnClick({R.id.txt_filter_receive})
        public void filterReceive() {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b7ee5d98ceb57f6a8f70f396edc44f17", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b7ee5d98ceb57f6a8f70f396edc44f17", new Class[0], Void.TYPE);
                return;
            }
            clearSelection(orderTextViews);
            highlightView(txtFilterReceive);
        }

        @OnClick({R.id.txt_filter_cancel})
        public void filterCancel() {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "586759f2ece94fcb308148858e66bfbc", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "586759f2ece94fcb308148858e66bfbc", new Class[0], Void.TYPE);
                return;
            }
            clearSelection(orderTextViews);
            highlightView(txtFilterCancel);

        }

        /**
         * The pay handlers mirror the order handlers, working on payTextViews.
         */
        @OnClick({R.id.txt_filter_pay_all})
        public void filterPayAll() {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7909a0dd9e20dc7c12bd7f2780f8c7ab", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7909a0dd9e20dc7c12bd7f2780f8c7ab", new Class[0], Void.TYPE);
            } else {
                clearSelection(payTextViews);
                // 选中自已
                highlightView(txtFilterPayAll);
            }
        }

        @OnClick({R.id.txt_filter_pay_offline})
        public void filterPayOffline() {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "59be1d1ba4d774b46066f01ea2b1f3e8", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "59be1d1ba4d774b46066f01ea2b1f3e8", new Class[0], Void.TYPE);
            } else {
                clearSelection(payTextViews);
                // 选中自已
                highlightView(txtFilterPayOffline);
            }
        }

        @OnClick({R.id.txt_filter_pay_online})
        public void filterPayOnline() {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9994a7ad423b79066a44c2dfd1e65464", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9994a7ad423b79066a44c2dfd1e65464", new Class[0], Void.TYPE);
            } else {
                clearSelection(payTextViews);
                // 选中自已
                highlightView(txtFilterPayOnline);
            }
        }

        /**
         * A tap on the blank area closes the popup, which reports the current selection through
         * the dismiss listener.
         */
        @OnClick({R.id.ll_blank})
        public void onBlank() {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0084e10526d9cc0a5f406f235a258dc9", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0084e10526d9cc0a5f406f235a258dc9", new Class[0], Void.TYPE);
            } else {
                dismissWindow();
            }
        }
    }

    /**
     * Boxes both indices for the patch check; without a patch, it forwards them unchanged to the
     * listener if one is set.
     */
    private void notifyFilterChanged(int order, int pay) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(order), new Integer(pay)}, this, changeQuickRedirect, false, "26ce48393d1e1dfebc2dfdf8121631a7", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(order), new Integer(pay)}, this, changeQuickRedirect, false, "26ce48393d1e1dfebc2dfdf8121631a7", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else if (listener != null) {
            listener.onFilterChanged(order, pay);
        }
    }

    /**
     * order and pay are positions in orderTextViews and payTextViews, in depth-first layout order;
     * 0 also means nothing in that group was selected.
     */
    public interface OnFilterChangeListener {
        void onFilterChanged(int order, int pay);
    }


}
