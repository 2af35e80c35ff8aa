/*
 * Shows a fixed-width coupon confirmation dialog. createContentView inflates the layout, and
 * onContentViewCreated looks up its views and wires the close button. Only after that can
 * setCouponInfo fill in the amount, sillMoney, expiry date and count, or setOnSendListener attach
 * the send action, because both dereference the view fields set there. Every method except the
 * constructor and the three overrides first asks PatchProxy.isSupport whether another body
 * applies; if so, it passes its arguments to accessDispatch and skips the local code.
 */
package com.sankuai.meituan.retail.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.text.TextResources;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class CouponConfirmDialog extends SimpleViewDialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * These views stay null until onContentViewCreated assigns them from the inflated layout.
     */
    public TextView amountText;
    public TextView sillMoneyText;
    public TextView limitTimeText;
    public TextView sendButton;
    public ImageView closeButton;
    public TextView couponCountText;

    static {
        Paladin.record(148882889099078253L);
    }

    public CouponConfirmDialog(Context context) {
        super(context);
    }

    @Override
    public final View createContentView(LayoutInflater inflater) {
        return inflater.inflate(Paladin.trace(R.layout.retail_im_coupon_confirm_dialog_layout), null);
    }

    @Override
    public final void onContentViewCreated(View contentView) {
        amountText = (TextView) contentView.findViewById(R.id.amount);
        sillMoneyText = (TextView) contentView.findViewById(R.id.sillMoney);
        limitTimeText = (TextView) contentView.findViewById(R.id.limitTime);
        sendButton = (TextView) contentView.findViewById(R.id.sendBtn);
        closeButton = (ImageView) contentView.findViewById(R.id.close);
        couponCountText = (TextView) contentView.findViewById(R.id.coupon_count);

        // Close only dismisses the dialog; it never calls a send listener.
        closeButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public final void onClick(View v) {
                CouponConfirmDialog.this.dismiss();
            }
        });
    }

    /**
     * str becomes the amount line with a currency symbol in front, and str2 is formatted with the
     * symbol into sillMoneyText. i is the number of days from today to the shown expiry date, and
     * i2 is the count: zero or less hides the count view, while i2 = 3 shows it with 3 put into
     * the count string.
     */
    public final void setCouponInfo(String str, String str2, int i, int i2) {
        Object[] objArr = {str, str2, Integer.valueOf(i), Integer.valueOf(i2)};
        ChangeQuickRedirect changeQuickRedirect = CouponConfirmDialog.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a7abca9f11144b7490539c592189a5a7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a7abca9f11144b7490539c592189a5a7");
            return;
        }
        this.amountText.setText(buildAmountText(str));
        this.sillMoneyText.setText(TextResources.getFormattedString(R.string.retail_im_coupon_sillmoney_regex, TextStyleUtils.getYenSymbol(), str2));
        this.limitTimeText.setText(TextResources.getFormattedString(R.string.retail_im_coupon_limittime_regex, formatExpireDate(i)));

        if (i2 <= 0) {
            // GONE rather than INVISIBLE, so a hidden count takes up no space in the layout.
            couponCountText.setVisibility(View.GONE);
        } else {
            couponCountText.setVisibility(View.VISIBLE);
            couponCountText.setText(TextResources.getFormattedString(R.string.retail_im_coupon_count_regex, Integer.valueOf(i2)));
        }
    }

    /**
     * Passes a count of 0, so the count view always ends up hidden.
     */
    private void setCouponInfo(String str, String str2, int i) {
        Object[] objArr = {str, str2, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect = CouponConfirmDialog.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "58b2c85451570025dcb5351be602181f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "58b2c85451570025dcb5351be602181f");
        } else {
            setCouponInfo(str, str2, i, 0);
        }
    }

    /** Date {@code i} days from today, formatted as yyyy.MM.dd. */
    private String formatExpireDate(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect = CouponConfirmDialog.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "67e222ae33581bc91a7e98f2af379042", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "67e222ae33581bc91a7e98f2af379042");
        }
        // Starts from the current moment in the default time zone, so the result depends on when
        // and where it runs.
        Calendar instance = Calendar.getInstance();
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe; it
        // uses the default locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
        // Field 5 is Calendar.DATE, so i is added in days and month or year ends carry over. i = 0
        // gives today, i = 3 the day three days on, and a negative i goes back.
        instance.add(5, i);
        return simpleDateFormat.format(instance.getTime());
    }

    @Override
    public final WindowManager.LayoutParams adjustLayoutParams(WindowManager.LayoutParams layoutParams) {
        // 277 dp is converted to pixels for the screen density, and the height follows the
        // content.
        layoutParams.width = DisplayUtil2.dpToPx(277.0F);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        return layoutParams;
    }

    /**
     * Each call replaces the send button's click listener, so it needs onContentViewCreated to
     * have run. The given listener is checked on each click, so a null one makes send clicks do
     * nothing. The callback gets the underlying dialog from getDialog, and nothing here dismisses
     * it.
     */
    public final void setOnSendListener(final OnViewCreatedListener listener) {
        Object[] objArr = {listener};
        ChangeQuickRedirect changeQuickRedirect = CouponConfirmDialog.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "34fde2d4c3e83c868090f9c880cd1d9b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "34fde2d4c3e83c868090f9c880cd1d9b");
        } else {
            sendButton.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;
                @Override
                public final void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(CouponConfirmDialog.this.getDialog(), v);
                    }
                }
            });
        }
    }

    /** Currency symbol followed by the amount, with the symbol shrunk. */
    private SpannableString buildAmountText(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect = CouponConfirmDialog.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "743e0d5e4d7ac30a5de7ee1242913f00", 4611686018427387904L)) {
            return (SpannableString) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "743e0d5e4d7ac30a5de7ee1242913f00");
        }
        // The currency symbol comes first and str follows, so str "20" yields the symbol followed
        // by "20".
        SpannableString spannableString = new SpannableString(new StringBuilder(TextStyleUtils.getYenSymbol()).append(str).toString());
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.8f);
        // Only the range from 0 to 1, the first character, is drawn at 80% size, so this relies on
        // the symbol being one character long.
        spannableString.setSpan(relativeSizeSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

}
