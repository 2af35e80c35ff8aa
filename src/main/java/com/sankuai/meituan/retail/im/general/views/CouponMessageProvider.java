/*
 * Shows a coupon card in an IM chat, with a price, an expiry date and a minimum spend. createView
 * inflates the coupon layout, and createViewHolder wraps it in a CouponViewHolder that finds the
 * three text views. bindMessage decodes the message through parseCoupon, which parseMessage also
 * uses. It then formats both amounts to two decimals, and the main price gets a smaller currency
 * symbol. The holder's views can only be found in the layout createView inflates, so the view must
 * be inflated before the holder is built.
 */
package com.sankuai.meituan.retail.im.general.views;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.im.general.model.GeneralCouponMsgBean;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.text.TextResources;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.imui.session.entity.UIMessage;

import java.text.DecimalFormat;

public final class CouponMessageProvider extends BaseMessageProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7680324908500033246L);
    }

    private CouponViewHolder newViewHolder(View itemView) {
        Object[] os = {itemView};
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect1, false, "80d4e30b097ae076e7c1f8a2595074a3",
                4611686018427387904L)) {
            return (CouponViewHolder) PatchProxy.accessDispatch(os, this, changeQuickRedirect1, false,
                    "80d4e30b097ae076e7c1f8a2595074a3");
        }
        return new CouponViewHolder(itemView);
    }

    /**
     * Decodes the message bytes as UTF-8 JSON into a GeneralCouponMsgBean. It returns null for a
     * null message, a null payload or any exception, which is logged.
     */
    public GeneralCouponMsgBean parseCoupon(GeneralMessage message) {
        Object[] os = {message};
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect1, false, "c2c68227269661089627de68bb39c2e8",
                4611686018427387904L)) {
            return (GeneralCouponMsgBean) PatchProxy.accessDispatch(os, this, changeQuickRedirect1, false,
                    "c2c68227269661089627de68bb39c2e8");
        }
        if (message == null || message.getData() == null) {
            return null;
        }
        try {
            String text_string = new String(message.getData(), "utf-8");
            return JsonUtils2.fromJson(text_string, GeneralCouponMsgBean.class);
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
        }
        return null;
    }

    @Override
    public BaseViewHolder2 createViewHolder(View itemView) {
        return newViewHolder(itemView);
    }

    @Override
    public Object parseMessage(GeneralMessage message) {
        return parseCoupon(message);
    }

    @Override
    public View createView(Context context, UIMessage message, ViewGroup group) {
        Object[] os = {context, message, group};
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect1, false, "7c03fb830034bb25515b4968b10fed3b",
                4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(os, this, changeQuickRedirect1, false,
                    "7c03fb830034bb25515b4968b10fed3b");
        }
        return LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_product_im_general_coupon_layout), group, false);
    }

    public final class CouponViewHolder extends BaseMessageProvider.BaseViewHolder2 {
        public static ChangeQuickRedirect changeQuickRedirect;

        public TextView priceView;
        public TextView expireDate;
        public TextView limitPrice;

        public CouponViewHolder(final View itemView) {
            super(itemView);
            Object[] os = {CouponMessageProvider.this, itemView};
            ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
            if (PatchProxy.isSupport(os, this, changeQuickRedirect1, false, "556d58d204ddd43fc95029ad8e777212",
                    6917529027641081856L)) {
                PatchProxy.accessDispatch(os, this, changeQuickRedirect1, false, "556d58d204ddd43fc95029ad8e777212");
                return;
            }
            priceView = (TextView) itemView.findViewById(R.id.price);
            expireDate = (TextView) itemView.findViewById(R.id.expireDate);
            limitPrice = (TextView) itemView.findViewById(R.id.limitPrice);
        }

        @Override
        public void bindMessage(GeneralMessage message) {
            final GeneralCouponMsgBean msgBean = parseCoupon(message);
            // Only a null bean or null data hides the row; no field inside data is checked before
            // use.
            if (msgBean == null || msgBean.data == null) {
                itemView.setVisibility(View.GONE);
            } else {
                itemView.setVisibility(View.VISIBLE);
                // The price goes through formatPrice and then buildSpannedPrice: 12 becomes
                // "12.00", then the symbol, a space and "12.00", with the first two characters
                // drawn at 80% size.
                priceView.setText(buildSpannedPrice(formatPrice(msgBean.data.price)));
                // The expiry date is put into the limit-time string resource pattern as it is,
                // with no reformatting here.
                expireDate.setText(TextResources.getFormattedString(R.string.retail_product_im_coupon_limit_time_regex, msgBean.data.expireDate));
                // The minimum spend gets the currency symbol directly before the amount, with no
                // space and no size span: 30 becomes the symbol followed by "30.00".
                limitPrice.setText(TextResources.getFormattedString(R.string.retail_product_im_coupon_sill_money_regex, TextStyleUtils.getYenSymbol() + formatPrice(msgBean.data.limitPrice)));
            }
        }

        private String formatPrice(double price) {
            Object[] os = {new Double(price)};
            ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
            if (PatchProxy.isSupport(os, this, changeQuickRedirect1, false, "20c4072f53b264875bdc1d12cd6db80d",
                    4611686018427387904L)) {
                return (String) PatchProxy.accessDispatch(os, this, changeQuickRedirect1, false,
                        "20c4072f53b264875bdc1d12cd6db80d");
            }
            // The pattern always gives two decimals and at least one integer digit, with no
            // grouping: 0.5 gives "0.50" and 1234.5 gives "1234.50". A new DecimalFormat is built
            // on each call.
            return new DecimalFormat("##0.00").format(price);
        }

        // Shrinks the currency symbol and the following space.
        private SpannableString buildSpannedPrice(String price) {
            StringBuilder strBuilder = new StringBuilder(TextStyleUtils.getYenSymbol()).append(" ").append(price);
            int start = 0;
            // Indices 0 to 2 cover exactly the symbol and the space only when getYenSymbol returns
            // a single character.
            int length = 2;
            RelativeSizeSpan span = new RelativeSizeSpan(0.8f);
            SpannableString str = new SpannableString(strBuilder.toString());
            // With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at index 0 takes the smaller size and
            // text inserted at index 2 does not.
            str.setSpan(span, start, start + length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            return str;
        }
    }


}
