/*
 * Shows a single coupon as a card inside a fixed-width dialog, with a cancel button and a confirm
 * button whose action the caller supplies. onContentViewCreated binds the card's views, hides the
 * delete icon and forces the views into the enabled state. setCoupon then stores the bean and
 * fills the price, threshold, validity and stock texts. setPositiveListener and setCoupon both use
 * view fields that only onContentViewCreated assigns, so they must be called after the content
 * view exists or they throw NullPointerException.
 */
package com.sankuai.meituan.retail.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog;
import com.sankuai.meituan.retail.domain.bean.IMCouponBean;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.text.TextResources;

public final class CouponCardDialog extends SimpleViewDialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView priceView;
    public TextView limitPriceView;
    public TextView validityView;
    public TextView stockView;
    public View couponCardView;
    public ImageView deleteIcon;
    public TextView negativeButton;
    public TextView positiveButton;

    public IMCouponBean couponBean;

    static {
        Paladin.record(-4913534084395173673L);
    }

    public CouponCardDialog(Context context) {
        super(context);
    }

    @Override
    public final View createContentView(final LayoutInflater layoutInflater) {
        return layoutInflater.inflate(Paladin.trace(R.layout.retail_im_coupon_card_dialog_layout), null);
    }

    @Override
    public final void onContentViewCreated(final View contentView) {
        priceView = contentView.findViewById(R.id.price);
        limitPriceView = contentView.findViewById(R.id.limitPrice);
        validityView = contentView.findViewById(R.id.validity);
        stockView = contentView.findViewById(R.id.stock);
        deleteIcon = contentView.findViewById(R.id.deleteIcon);
        negativeButton = contentView.findViewById(R.id.negative);
        positiveButton = contentView.findViewById(R.id.positive);

        couponCardView = contentView.findViewById(R.id.coupon_card);

        // Both colors are selectors, so text color follows view state; the setEnabled(true) calls
        // below make each view use its enabled-state color.
        final ColorStateList priceColor = contentView.getResources().getColorStateList(R.color.retail_im_coupon_list_item_price_selector);
        final ColorStateList otherColor = contentView.getResources().getColorStateList(R.color.retail_im_coupon_list_item_other_selector);

        priceView.setTextColor(priceColor);
        limitPriceView.setTextColor(otherColor);
        validityView.setTextColor(otherColor);
        stockView.setTextColor(otherColor);

        priceView.setEnabled(true);
        limitPriceView.setEnabled(true);
        validityView.setEnabled(true);
        stockView.setEnabled(true);
        couponCardView.setEnabled(true);

        // GONE rather than INVISIBLE, so the icon also takes no space in the card.
        deleteIcon.setVisibility(View.GONE);

        // Cancel only dismisses; the confirm button's behavior comes from setPositiveListener.
        negativeButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(final View v) {
                CouponCardDialog.this.dismiss();
            }
        });
    }

    public void setPositiveListener(OnViewCreatedListener listener) {
        // Each call replaces the previous handler, and a confirm tap does not dismiss the dialog
        // unless the supplied listener does so.
        positiveButton.setOnClickListener(new CouponPositiveListener(this, listener));
    }

    public void setCoupon(IMCouponBean couponBean) {
        Object[] objects = {couponBean};
        ChangeQuickRedirect changeQuickRedirect = CouponCardDialog.changeQuickRedirect;
        // As in the other guarded methods, a registered PatchProxy replacement takes the call and
        // the body is skipped.
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "fecbc9c5e298063b907e426e2c813990", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "fecbc9c5e298063b907e426e2c813990");
            return;
        }
        this.couponBean = couponBean;
        // couponBean must be non-null, because refreshViews reads its fields without a check.
        refreshViews(couponBean);
    }

    private void refreshViews(IMCouponBean couponBean) {
        Object[] objects = {couponBean};
        ChangeQuickRedirect changeQuickRedirect = CouponCardDialog.changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "d4cf2b51e07749e855d759cb2a81ee75", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "d4cf2b51e07749e855d759cb2a81ee75");
            return;
        }
        priceView.setText(buildAmountText(couponBean.couponAmount));

        // The order threshold is prefixed with the currency symbol before formatting; a limit of
        // 30 is passed as the symbol followed by 30.
        limitPriceView.setText(TextResources.getFormattedString(R.string.retail_product_im_coupon_sill_money_regex,
                TextStyleUtils.getYenSymbol() + couponBean.orderAmountLimit));
        validityView.setText(TextResources.getFormattedString(R.string.retail_im_coupon_list_validity_regex, couponBean.validity));
        // validity and totalStock go into their format strings as they stand, with no symbol
        // added.
        stockView.setText(TextResources.getFormattedString(R.string.retail_im_coupon_dialog_stock_regex, couponBean.totalStock));
    }

    @Override
    public final WindowManager.LayoutParams adjustLayoutParams(final WindowManager.LayoutParams params) {
        // Width is 303 dp passed through DisplayUtil2.dpToPx, while the height wraps the card's
        // content.
        params.width = DisplayUtil2.dpToPx(303.0F);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        return params;
    }

    private SpannableString buildAmountText(String money) {
        final String text = TextStyleUtils.getYenSymbol() + money;
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.8f);
        SpannableString spannableString = new SpannableString(text);
        // The span covers only index 0 to 1, so just the first character is drawn at 80% size;
        // with a one-character symbol and amount "5", the symbol shrinks and "5" stays at full
        // size.
        spannableString.setSpan(relativeSizeSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


}
