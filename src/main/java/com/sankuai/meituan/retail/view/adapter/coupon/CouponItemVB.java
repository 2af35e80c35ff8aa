/*
 * Provides one row type for a multi-type RecyclerView coupon list: it names the row layout,
 * creates the inner ViewHolder and fills it from an IMCouponBean carried in a
 * MultiTypeAdapter2.Item. Binding runs onBindViewHolder, then bindData. bindData hides rows that
 * carry no bean, writes the price, order-amount limit and validity text, then uses grabStatus to
 * choose between an enabled look with a delete icon and a disabled look without one. The delete
 * icon's click reads the outer listener field when it fires. Most methods first offer their
 * arguments to PatchProxy and run their own body only when no redirect applies.
 */
package com.sankuai.meituan.retail.view.adapter.coupon;

import android.content.res.ColorStateList;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.retail.common.widget.recyclerview.BaseViewHolder2;
import com.sankuai.meituan.retail.common.widget.recyclerview.MultiTypeAdapter2;
import com.sankuai.meituan.retail.domain.bean.IMCouponBean;
import com.sankuai.wme.utils.text.TextResources;

public final class CouponItemVB extends BaseViewHolderAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2862572092237046024L);
    }

    /**
     * Static accessor the delete-icon click handler uses to reach listener; it returns whatever is
     * stored, null included.
     */
    public static ItemClickListener getListener(CouponItemVB couponItemVB) {
        return couponItemVB.listener;
    }

    /**
     * Receives the clicked view and its coupon. It is null by default, and while it is null
     * delete-icon clicks do nothing.
     */
    public ItemClickListener listener;

    public interface ItemClickListener {
        void onItemClick(View view, IMCouponBean iMCouponBean);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, Object obj, int i) {
        // The casts happen while this array is built, so a holder of another class or data that is
        // not an Item throws ClassCastException before any redirect check.
        Object[] objArr = {(ViewHolder) viewHolder, (MultiTypeAdapter2.Item) obj, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d23a92f62b58ece976c56df4b30d8452", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d23a92f62b58ece976c56df4b30d8452");
        } else {
            bindData((ViewHolder) viewHolder, (MultiTypeAdapter2.Item) obj, i);
        }
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Unless redirected, this delegates to createViewHolder, so the result is always this
        // class's inner ViewHolder.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8427d1a478e2a9ce8d2c86686b3a6342", 4611686018427387904L) ? (ViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8427d1a478e2a9ce8d2c86686b3a6342") : createViewHolder(view);
    }

    /**
     * Holds the five views of one coupon row; CouponItemVB$ViewHolder_ViewBinding assigns these
     * fields and nulls them in unbind.
     */
    public class ViewHolder extends BaseViewHolder2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.layout.retail_product_skus_attr_empt_layout)
        public TextView mLimitPrice;
        @BindView(2131495970)
        public TextView mPrice;
        @BindView(2131498591)
        public TextView mValidity;
        @BindView(2131497409)
        public TextView mStock;
        @BindView(R.layout.passport_multiple_fragment_item)
        public ImageView mDeleteIcon;

        public ViewHolder(View view) {
            super(view);
            Object[] objArr = {CouponItemVB.this, view};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ec31e96f576bff026cc6247991c484dc", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ec31e96f576bff026cc6247991c484dc");
                return;
            }
            // The fields are dereferenced right after super(view), so they must be non-null once
            // it returns. Colors are state lists, so later setEnabled calls switch each text
            // between its enabled and disabled color without setting colors again. Price gets its
            // own list, and the other three texts share one.
            ColorStateList colorStateList = view.getResources().getColorStateList(R.color.retail_im_coupon_list_item_price_selector);
            ColorStateList colorStateList2 = view.getResources().getColorStateList(R.color.retail_im_coupon_list_item_other_selector);
            this.mPrice.setTextColor(colorStateList);
            this.mLimitPrice.setTextColor(colorStateList2);
            this.mValidity.setTextColor(colorStateList2);
            this.mStock.setTextColor(colorStateList2);
        }

        private void bindCouponInfo(IMCouponBean iMCouponBean) {
            Object[] objArr = {iMCouponBean};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a10ed66c59858bc4dc7f4355d870a313", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a10ed66c59858bc4dc7f4355d870a313");
                return;
            }
            // couponAmount goes through formatPrice, which shrinks the leading symbol, while the
            // limit gets the plain symbol prefix at full size. For example, orderAmountLimit 20
            // puts the symbol followed by "20" into the format string.
            this.mPrice.setText(CouponItemVB.this.formatPrice(iMCouponBean.couponAmount));
            this.mLimitPrice.setText(TextResources.getFormattedString(R.string.retail_product_im_coupon_sill_money_regex, TextStyleUtils.getYenSymbol() + iMCouponBean.orderAmountLimit));
            // validity is boxed to Integer so it can fill the format argument of the string
            // resource.
            this.mValidity.setText(TextResources.getFormattedString(R.string.retail_im_coupon_list_validity_regex, Integer.valueOf(iMCouponBean.validity)));
        }

        private void bindAvailable(final IMCouponBean iMCouponBean) {
            Object[] objArr = {iMCouponBean};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "394008e8622f0dc21187474e8ae573ee", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "394008e8622f0dc21187474e8ae573ee");
                return;
            }
            // Enabling the texts and itemView makes the color state lists show their enabled
            // colors; bindDisabled mirrors each call with false.
            this.mStock.setEnabled(true);
            this.mValidity.setEnabled(true);
            this.mLimitPrice.setEnabled(true);
            this.mPrice.setEnabled(true);
            this.itemView.setEnabled(true);
            this.mDeleteIcon.setVisibility(View.VISIBLE);
            // Two arguments fill the stock format, totalStock first and then leftStock, in that
            // order.
            this.mStock.setText(TextResources.getFormattedString(R.string.retail_im_coupon_list_stock_regex, Integer.valueOf(iMCouponBean.totalStock), Integer.valueOf(iMCouponBean.leftStock)));
            // Views are recycled, so both branches set the icon's visibility and listener. Each
            // bind replaces the listener, so a click reports the bean last bound to this row.
            this.mDeleteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // listener is read at click time, not at bind time, so a listener assigned
                    // after binding still receives clicks.
                    if (CouponItemVB.getListener(CouponItemVB.this) != null) {
                        CouponItemVB.getListener(CouponItemVB.this).onItemClick(view, iMCouponBean);
                    }
                }
            });
        }

        private void bindDisabled(IMCouponBean iMCouponBean) {
            Object[] objArr = {iMCouponBean};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "165bb18a7c008400da34801bb7e344d5", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "165bb18a7c008400da34801bb7e344d5");
                return;
            }
            this.mStock.setEnabled(false);
            this.mValidity.setEnabled(false);
            this.mLimitPrice.setEnabled(false);
            this.mPrice.setEnabled(false);
            this.itemView.setEnabled(false);
            this.mDeleteIcon.setVisibility(View.GONE);
            // The disabled stock text shows only totalStock; leftStock is not used in this branch.
            this.mStock.setText(TextResources.getFormattedString(R.string.retail_im_coupon_list_stock_diable_regex, Integer.valueOf(iMCouponBean.totalStock)));
            // Removing the listener drops the reference to the bean captured by an earlier
            // available bind of this recycled row.
            this.mDeleteIcon.setOnClickListener(null);
        }

    }

    @Override
    public final int getLayout() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Unless redirected, the row layout id is returned after passing through Paladin.trace.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "62cbcbd7bdf7d988dc4e0571ba5937f1", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "62cbcbd7bdf7d988dc4e0571ba5937f1")).intValue() : Paladin.trace(R.layout.retail_im_coupon_list_item_layout);
    }

    @NonNull
    private ViewHolder createViewHolder(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // ViewHolder is an inner class, so each holder is tied to this adapter instance and its
        // click handler reads this instance's listener.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8427d1a478e2a9ce8d2c86686b3a6342", 4611686018427387904L) ? (ViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8427d1a478e2a9ce8d2c86686b3a6342") : new ViewHolder(view);
    }

    private void bindData(@NonNull ViewHolder viewHolder, MultiTypeAdapter2.Item item, int i) {
        Object[] objArr = {viewHolder, item, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d23a92f62b58ece976c56df4b30d8452", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d23a92f62b58ece976c56df4b30d8452");
            return;
        }
        // A null result means the item's data was missing or not a coupon. The row is then hidden,
        // and nothing else about it is updated.
        IMCouponBean extractBean = extractBean(item);
        if (extractBean == null) {
            viewHolder.itemView.setVisibility(View.GONE);
            return;
        }
        // Visibility is restored on every bind because a recycled row may have been hidden by an
        // earlier item without a bean.
        viewHolder.itemView.setVisibility(View.VISIBLE);
        viewHolder.bindCouponInfo(extractBean);
        // bindCouponInfo has already run for both states, so the branch only changes the stock
        // text, enabled state and delete icon.
        if (isGrabbed(extractBean)) {
            viewHolder.bindAvailable(extractBean);
        } else {
            viewHolder.bindDisabled(extractBean);
        }
    }

    private IMCouponBean extractBean(MultiTypeAdapter2.Item item) {
        Object[] objArr = {item};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "eea695f25c8d7780c5bb95948a56e27f", 4611686018427387904L)) {
            return (IMCouponBean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "eea695f25c8d7780c5bb95948a56e27f");
        }
        Object obj = item.data;
        // instanceof is false for null, so null data also yields null. A null item itself throws
        // NullPointerException on the field read above.
        if (obj instanceof IMCouponBean) {
            return (IMCouponBean) obj;
        }
        return null;
    }

    private boolean isGrabbed(IMCouponBean iMCouponBean) {
        Object[] objArr = {iMCouponBean};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Only a grabStatus of exactly 2 selects the available branch; any other value, including
        // the int default 0, takes the disabled branch.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "005ae9ff36376b736d4def2e44eafb4d", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "005ae9ff36376b736d4def2e44eafb4d")).booleanValue() : iMCouponBean.grabStatus == 2;
    }

    private SpannableString formatPrice(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c98a8aef34580e010a5c1ebc60624732", 4611686018427387904L)) {
            return (SpannableString) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c98a8aef34580e010a5c1ebc60624732");
        }
        // The text is the string from TextStyleUtils.getYenSymbol() followed by str, with no
        // number formatting. For example, "10" keeps exactly the digits "10".
        StringBuilder sb = new StringBuilder(TextStyleUtils.getYenSymbol());
        sb.append(str);
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.8f);
        SpannableString spannableString = new SpannableString(sb.toString());
        // The 0.8 scale covers only index 0 to 1, the first character, so only that character of
        // the prefix shrinks. Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
        spannableString.setSpan(relativeSizeSpan, 0, 1, 17);
        return spannableString;
    }

    private void setListener(ItemClickListener itemClickListener) {
        this.listener = itemClickListener;
    }
}
