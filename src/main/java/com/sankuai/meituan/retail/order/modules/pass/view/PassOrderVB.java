/*
 * Shows pass orders as list rows, each with an order number, total money, item count, purchase
 * time and, for non-zero types, a type label with a divider. getLayout names the row layout,
 * onCreateViewHolder wraps a row view in a PassOrderVH, and onBindViewHolder fills it through
 * bindOrderFields. Each adapter method first asks PatchProxy.isSupport whether a redirect is
 * registered under its key; if so, PatchProxy.accessDispatch runs instead and the local body is
 * skipped. The holder's view fields must already be filled by its binding class before any bind
 * runs.
 */
package com.sankuai.meituan.retail.order.modules.pass.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.retail.common.widget.recyclerview.BaseViewHolder2;
import com.sankuai.meituan.retail.order.modules.pass.domain.model.PassOrder;

public final class PassOrderVB extends BaseViewHolderAdapter {
    /**
     * Passed to every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8008490704781800279L);
    }

    public static class PassOrderVH extends BaseViewHolder2 {
        /**
         * Taken once from the row view so bindOrderFields can load format strings on each bind.
         */
        public Context context;
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.id.retail_tv_pass_order_num)
        public TextView mOrderNum;
        @BindView(R.id.retail_tv_pass_order_money)
        public TextView mTotalMoney;
        @BindView(R.id.retail_tv_pass_order_count)
        public TextView mTotalCountTV;
        @BindView(R.id.retail_tv_pass_order_type)
        public TextView mTypeTV;
        @BindView(R.id.retail_tv_order_time)
        public TextView mTimeTV;
        @BindView(R.id.retail_divider_3)
        public View mDividerView;

        public PassOrderVH(View view) {
            super(view);
            context = view.getContext();
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, Object item, int position) {
        // Both casts throw ClassCastException if the adapter is handed a holder or item of another
        // type.
        PassOrderVH passOrderVH = (PassOrderVH) viewHolder;
        PassOrder passOrder = (PassOrder) item;
        // The position is boxed just for the PatchProxy arguments; the local path ignores it.
        Object[] objArr = {passOrderVH, passOrder, new Integer(position)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "073cfe35321e6802c012dff81653191b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "073cfe35321e6802c012dff81653191b");
        } else {
            bindOrderFields(passOrderVH, passOrder);
        }
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "877c194296b144a5f74dd64d5c6e642b", 4611686018427387904L)) {
            return (PassOrderVH) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "877c194296b144a5f74dd64d5c6e642b");
        }
        // The holder captures the row view's context here for later string lookups.
        return new PassOrderVH(view);
    }

    @Override
    public final int getLayout() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0987836a6457f7882a358b9547a5241b", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0987836a6457f7882a358b9547a5241b")).intValue();
        }
        // The layout named here must contain all six ids the binding class looks up, or the
        // binding fails.
        return Paladin.trace(R.layout.retail_order_item_pass_order);
    }

    @NonNull
    private PassOrderVH createViewHolder(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "877c194296b144a5f74dd64d5c6e642b", 4611686018427387904L)) {
            return (PassOrderVH) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "877c194296b144a5f74dd64d5c6e642b");
        }
        return new PassOrderVH(view);
    }

    /**
     * Uses the same redirect key as onBindViewHolder and, like it, ignores the position i on the
     * local path.
     */
    private void bindOrder(@NonNull PassOrderVH passOrderVH, PassOrder passOrder, int i) {
        Object[] objArr = {passOrderVH, passOrder, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "073cfe35321e6802c012dff81653191b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "073cfe35321e6802c012dff81653191b");
        } else {
            bindOrderFields(passOrderVH, passOrder);
        }
    }

    /**
     * Fills the four text fields from the order, then shows or hides the type label and divider
     * according to the order type.
     */
    private void bindOrderFields(@NonNull PassOrderVH passOrderVH, PassOrder passOrder) {
        Object[] objArr = {passOrderVH, passOrder};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d8be44d5b8253f7dd0b1c8de05194c49", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d8be44d5b8253f7dd0b1c8de05194c49");
        } else {
            // String.format uses the default locale, so the money text follows the device's number
            // format, and each resource string needs a specifier that accepts the Integer or
            // Double passed to it.
            passOrderVH.mOrderNum.setText(String.format(passOrderVH.context.getString(R.string.retail_pass_order_num), new Object[]{Integer.valueOf(passOrder.getOrderNum())}));
            passOrderVH.mTotalMoney.setText(String.format(passOrderVH.context.getString(R.string.retail_total_money), new Object[]{Double.valueOf(passOrder.getTotalMoney())}));
            passOrderVH.mTotalCountTV.setText(String.format(passOrderVH.context.getString(R.string.retail_total_count), new Object[]{Integer.valueOf(passOrder.getTotalCount())}));
            // The purchase time is shown exactly as the order returns it.
            passOrderVH.mTimeTV.setText(passOrder.getPurchaseTime());
            // Type 0 hides label and divider with INVISIBLE, which keeps their space so row height
            // stays the same; the label's old text is left in place but unseen.
            if (passOrder.getType() == 0) {
                passOrderVH.mTypeTV.setVisibility(View.INVISIBLE);
                passOrderVH.mDividerView.setVisibility(View.INVISIBLE);
                return;
            }
            // Visibility must be reset here because a recycled holder may have been hidden by an
            // earlier type-0 order.
            passOrderVH.mTypeTV.setVisibility(View.VISIBLE);
            passOrderVH.mDividerView.setVisibility(View.VISIBLE);
            TextView textView2 = passOrderVH.mTypeTV;
            Context context = passOrderVH.context;
            Object[] objArr2 = {passOrder, context};
            ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
            String test;
            // This inline copy of getTypeText is checked under the same redirect key getTypeText
            // uses, so a redirect for that key supplies the label text here.
            if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "8af9ab1975f57bafda518ead1cacdf22", 4611686018427387904L)) {
                test = (String) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "8af9ab1975f57bafda518ead1cacdf22");
            } else {
                // Starting empty means a type outside 1 to 6 gives a visible but blank label.
                test = "";
                switch (passOrder.getType()) {
                    case 1:
                        test = String.format(context.getString(R.string.retail_pass_tpe_part_refund), new Object[]{Integer.valueOf(passOrder.getRefundCount())});
                        break;
                    case 2:
                        test = String.format(context.getString(R.string.retail_pass_tpe_part_return), new Object[]{Integer.valueOf(passOrder.getReturnCount())});
                        break;
                    // Types 3 and 4 share one text; with a refund count of 2 and a return count of
                    // 1, the string receives 2 then 1 as its two arguments.
                    case 3:
                    case 4:
                        test = String.format(context.getString(R.string.retail_pass_tpe_part_refund_return), new Object[]{Integer.valueOf(passOrder.getRefundCount()), Integer.valueOf(passOrder.getReturnCount())});
                        break;
                    // Types 5 and 6 use fixed strings with no counts.
                    case 5:
                        test = context.getString(R.string.retail_pass_tpe_all_refund);
                        break;
                    case 6:
                        test = context.getString(R.string.retail_pass_tpe_all_return);
                        break;
                }
            }
            textView2.setText(test);
        }
    }

    /**
     * Maps the order type to label text the same way as the inline block in bindOrderFields,
     * returning an empty string for any other type.
     */
    private String getTypeText(PassOrder passOrder, Context context) {
        Object[] objArr = {passOrder, context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8af9ab1975f57bafda518ead1cacdf22", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8af9ab1975f57bafda518ead1cacdf22");
        }
        String test;
        switch (passOrder.getType()) {
            case 1:
                test = String.format(context.getString(R.string.retail_pass_tpe_part_refund), new Object[]{Integer.valueOf(passOrder.getRefundCount())});
                break;
            case 2:
                test = String.format(context.getString(R.string.retail_pass_tpe_part_return), new Object[]{Integer.valueOf(passOrder.getReturnCount())});
                break;
            case 3:
            case 4:
                test = String.format(context.getString(R.string.retail_pass_tpe_part_refund_return), new Object[]{Integer.valueOf(passOrder.getRefundCount()), Integer.valueOf(passOrder.getReturnCount())});
                break;
            case 5:
                test = context.getString(R.string.retail_pass_tpe_all_refund);
                break;
            case 6:
                test = context.getString(R.string.retail_pass_tpe_all_return);
                break;
            default:
                test = "";
                break;
        }
        return test;
    }
}
