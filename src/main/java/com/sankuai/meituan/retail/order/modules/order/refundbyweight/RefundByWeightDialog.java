/*
 * Shows a themed dialog that lists weight-based refund items above a refund total. The nested
 * Builder collects the context, adapter, layout, click listeners and either one item or a list.
 * build() then creates the dialog, sets its content view, binds the views from the Builder, loads
 * the items and shows the dialog before returning it. Items reach the list through the Builder's
 * adapter, while setItemsAndPrice writes the total to the price text, either as given or summed
 * from each Food's refund details. Most methods first ask PatchProxy whether a replacement is
 * registered; if one is, they hand the call over and skip their own body.
 */
package com.sankuai.meituan.retail.order.modules.order.refundbyweight;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.app.AppCompatDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.order.modules.order.refundbyweight.adapter.RefundByWeightBaseAdapter;
import com.sankuai.meituan.retail.order.modules.order.utils.NumberFormatUtils;
import com.sankuai.wme.baseui.adapter.ViewHolderAdapter;
import com.sankuai.wme.orderapi.bean.Food;
import com.sankuai.wme.orderapi.retail.RetailWeightRefundDetail;

import java.util.ArrayList;
import java.util.List;

public final class RefundByWeightDialog<T> extends AppCompatDialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The adapter object the Builder supplied; setItemsAndPrice pushes items into it, and when it
     * is null that method only updates the price text.
     */
    public ViewHolderAdapter adapter;
    public TextView cancelText;
    public TextView priceText;
    public TextView refundText;
    public ListView listView;

    static {
        Paladin.record(-3929390481877552951L);
    }

    public static final class Builder<T> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public RefundByWeightBaseAdapter adapter;
        public Context context;
        public View.OnClickListener cancelListener;
        public View.OnClickListener refundListener;
        public List<T> items;
        /**
         * The refund total to show; the constructor sets it to -1.0, which setItemsAndPrice reads
         * as "sum it from the items".
         */
        public Double priceDiff;
        /**
         * A single item; build() shows it as a one-element list, and if items is also set, that
         * list is applied afterwards and replaces it.
         */
        public T item;
        /**
         * Zero means unset; build() then falls back to the detail layout.
         */
        public int layoutId;

        private static View.OnClickListener getCancelListener(Builder builder) {
            return builder.cancelListener;
        }

        private static View.OnClickListener getRefundListener(Builder builder) {
            return builder.refundListener;
        }

        private static RefundByWeightBaseAdapter getAdapter(Builder builder) {
            return builder.adapter;
        }

        public Builder(Context context) {
            Object[] objArr = {context};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "38a5836b76287eb500a3e2749bac4e6f", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "38a5836b76287eb500a3e2749bac4e6f");
                return;
            }
            // The negative default makes the dialog total the items' refund details unless a
            // caller assigns a price.
            this.priceDiff = Double.valueOf(-1.0d);
            this.context = context;
        }

        private Builder setLayoutId(@LayoutRes int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        private Builder setAdapter(RefundByWeightBaseAdapter adapter) {
            this.adapter = adapter;
            return this;
        }

        private Builder setCancelListener(View.OnClickListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }

        private Builder setRefundListener(View.OnClickListener refundListener) {
            this.refundListener = refundListener;
            return this;
        }

        private Builder setItem(T item) {
            this.item = item;
            return this;
        }

        private Builder setItems(List<T> items) {
            this.items = items;
            return this;
        }

        private Builder setPriceDiff(Double priceDiff) {
            this.priceDiff = priceDiff;
            return this;
        }

        /**
         * Builds, fills and shows the dialog in one call, so the returned dialog is already
         * visible.
         */
        public final RefundByWeightDialog<T> build() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "058e88b43abb15aeb528bce0bbdce1dc", 4611686018427387904L)) {
                return (RefundByWeightDialog) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "058e88b43abb15aeb528bce0bbdce1dc");
            }
            RefundByWeightDialog dialog = new RefundByWeightDialog(this.context);
            if (this.layoutId == 0) {
                this.layoutId = Paladin.trace(R.layout.retail_order_dialog_refund_by_weight_detail);
            }
            // The content view must be set before bindViews, because findViewById there looks up
            // the views inside this layout.
            dialog.setContentView(this.layoutId);
            dialog.bindViews(this);
            // When both item and items are set, both branches run, and the list call runs second
            // and decides the items and total shown.
            if (this.item != null) {
                dialog.setItem(this.item);
            }
            if (this.items != null) {
                dialog.setItemsAndPrice(this.items, this.priceDiff);
            }
            dialog.show();
            return dialog;
        }
    }

    public RefundByWeightDialog(Context context) {
        // Applies the refund dialog theme; the PatchProxy check has to follow super because the
        // super call must come first.
        super(context, R.style.RetailOrderRefundByWeightDialogTheme);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "59c78005320bb09262a51b94ed716361", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "59c78005320bb09262a51b94ed716361");
        }
    }

    /**
     * Looks up views in the current content view, so the layout must hold these ids; the cancel
     * and refund texts are null-checked and may be absent, but the price text and list are used
     * unchecked.
     */
    private void bindViews(Builder builder) {
        Object[] objArr = {builder};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "712f12500fc9ef406e39755283e79708", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "712f12500fc9ef406e39755283e79708");
            return;
        }
        this.priceText = (TextView) findViewById(R.id.retail_text_price);
        this.listView = (ListView) findViewById(R.id.retail_list_view);
        this.cancelText = (TextView) findViewById(R.id.retail_text_cancel);
        this.refundText = (TextView) findViewById(R.id.retail_text_refund);
        // The footer is inflated with no parent, so it can be attached to the list below; it
        // carries the store's calculation rule.
        View footerView = LayoutInflater.from(getContext()).inflate(Paladin.trace(R.layout.retail_order_dialog_refund_by_weight_footer), (ViewGroup) null, false);
        TextView tipText = (TextView) footerView.findViewById(R.id.retail_text_tip);
        String tip = RestaurantManager.getRetailPoiInfo().getCalculateRule();
        // The tip is made visible and filled only when the rule text is non-empty; otherwise its
        // visibility stays as the footer layout defines it.
        if (!TextUtils.isEmpty(tip)) {
            tipText.setVisibility(View.VISIBLE);
            tipText.setText(tip);
        }
        this.adapter = builder.adapter;
        this.listView.setAdapter(this.adapter);
        this.listView.addFooterView(footerView);
        if (this.cancelText != null) {
            if (builder.cancelListener != null) {
                this.cancelText.setOnClickListener(builder.cancelListener);
            } else {
                // Without a cancel listener the button just closes the dialog
                this.cancelText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        RefundByWeightDialog.this.dismiss();
                    }
                });
            }
        }
        // Unlike cancel, the refund text gets no click handler when the Builder has no refund
        // listener.
        if (this.refundText != null && builder.refundListener != null) {
            this.refundText.setOnClickListener(builder.refundListener);
        }
    }

    /**
     * Replaces the refund handler after the dialog is built, and does nothing when the layout has
     * no refund text.
     */
    private void setRefundClickListener(View.OnClickListener listener) {
        Object[] objArr = {listener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e493148a65dd4f0058851104a5248d06", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e493148a65dd4f0058851104a5248d06");
            return;
        }
        TextView textView = this.refundText;
        if (textView != null) {
            textView.setOnClickListener(listener);
        }
    }

    /**
     * Wraps the single item in a list and shows it with a price of -1.0, so the total is summed
     * from that item's refund details.
     */
    public final void setItem(T item) {
        Object[] objArr = {item};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "eea1efcf2bf5e5b8aa83cb34f2619d4a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "eea1efcf2bf5e5b8aa83cb34f2619d4a");
            return;
        }
        List<T> itemList = new ArrayList<>();
        itemList.add(item);
        // This second check uses the same key as setItems and guards the delegation just as that
        // method does.
        Object[] objArr2 = {itemList};
        ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "adc51600e11dad41fbc5ad62667f7e55", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect, false, "adc51600e11dad41fbc5ad62667f7e55");
        } else {
            setItemsAndPrice(itemList, Double.valueOf(-1.0d));
        }
    }

    /**
     * Null items leave both the adapter and the price text untouched, and priceDiff must be
     * non-null because it is unboxed.
     */
    public final void setItemsAndPrice(List<T> items, Double priceDiff) {
        Object[] objArr = {items, priceDiff};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5751d937c061a3bb38dd95da41b2b032", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5751d937c061a3bb38dd95da41b2b032");
        } else if (items != null) {
            if (this.adapter != null) {
                this.adapter.setItems(items);
            }
            double showPrice = priceDiff.doubleValue();
            // A negative price means the total is summed up from the items' refund details
            if (priceDiff.doubleValue() < 0.0d) {
                showPrice = 0.0d;
                // Example: two Food items whose details hold 1.5, and 2.0 plus 0.5, give 4.0;
                // non-Food items and Foods with null details add nothing, and a priceDiff of
                // exactly 0 is shown as 0 without summing.
                for (T item : items) {
                    if (item instanceof Food) {
                        Food food = (Food) item;
                        if (food.priceDiffDetail != null) {
                            for (RetailWeightRefundDetail weightPrice : food.priceDiffDetail) {
                                showPrice += weightPrice.getRefundPrice();
                            }
                        }
                    }
                }
            }
            // The total is formatted by NumberFormatUtils.formatAmount and placed into the price
            // string resource.
            this.priceText.setText(getContext().getString(R.string.retail_order_refund_weight_dialog_price, NumberFormatUtils.formatAmount(showPrice)));
        }
    }

    /**
     * Shows a list with the total summed from its details, the same as setItemsAndPrice with -1.0.
     */
    private void setItems(List<T> items) {
        Object[] objArr = {items};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "adc51600e11dad41fbc5ad62667f7e55", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "adc51600e11dad41fbc5ad62667f7e55");
            return;
        }
        setItemsAndPrice(items, Double.valueOf(-1.0d));
    }
}
