/*
 * Drives a coupon-sending page. Text watchers and input filters on the expire-days, price,
 * limit-price and stock fields cap values that are too large and undo non-numeric edits. They show
 * an error tip that a delayed task hides again. On send, loadCouponById validates the fields,
 * formats the amounts to two decimals and shows a confirmation dialog. Confirming builds a
 * SendCouponUseCase request, and its callback either finishes the page with the coupon data or
 * toasts a message on the dialog. All parts share the inherited view and the single hideTipTask.
 */
package com.sankuai.meituan.retail.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.CouponContract2;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.arch.mvp.StringCallback;
import com.sankuai.meituan.retail.common.widget.dialog.MessageDialog;
import com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog;
import com.sankuai.meituan.retail.constant.IMOceanHelper;
import com.sankuai.meituan.retail.domain.usecase.SendCouponUseCase;
import com.sankuai.meituan.retail.im.general.model.GeneralCouponMsgBean;
import com.sankuai.meituan.retail.util.NumberUtils;
import com.sankuai.meituan.retail.widget.CouponConfirmDialog;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextResources;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.regex.Pattern;

public class CouponSendPresenter extends BasePresenter2<CouponContract2.CouponView> implements CouponContract2.CouponPresenter {

    /**
     * Time after the latest over-limit input before hideTipTask clears the error tip.
     */
    public static final long TIP_HIDE_DELAY_MS = 1000L;
    /**
     * Used both as the numeric cap in PriceTextWatcher and as the literal text written back into a
     * capped field.
     */
    public static final String MAX_PRICE = "100.00";
    public static final int MAX_EXPIRE_DAYS = 31;
    /**
     * One shared instance lets scheduleTipHide cancel a pending hide before posting it again, and
     * lets detachView remove it.
     */
    public ErrorTipHideTask hideTipTask;

    static {
        Paladin.record(-1317781477288355857L);
    }

    public CouponSendPresenter() {
        hideTipTask = new ErrorTipHideTask(this);
    }

    @Override
    public final TextWatcher createExpireDateWatcher(EditText date) {
        return new ExpireDateTextWatcher(
                TextResources.getString13(R.string.retail_im_coupon_input_date_tip),
                date);
    }

    /**
     * Does not override isAcceptable, so any text passes the acceptability check; only values
     * above MAX_EXPIRE_DAYS are changed.
     */
    public final class ExpireDateTextWatcher extends AmountTextWatcher {

        public ExpireDateTextWatcher(String tip, EditText input) {
            super(tip, input);
        }

        @Override
        public final boolean isInvalid(Editable editable) {
            String value = editable.toString();
            if (TextStyleUtils.isEmptyOrNull(value)) {
                return false;
            }
            // For example, "45" gives 45, which is over 31, so applyFix replaces the text with
            // "31"; "31" itself is allowed.
            return NumberUtils.parseIntOrZero(value) > MAX_EXPIRE_DAYS;
        }

        @Override
        public final void applyFix(Editable editable) {
            // setText re-enters onTextChanged with "31", which is not over the limit, so the
            // re-entry does not clamp again.
            input.setText(String.valueOf(MAX_EXPIRE_DAYS));
            // setText leaves the cursor at the start, so it is moved to the end for further
            // typing.
            input.setSelection(input.getText().toString().length());
        }
    }

    @Override
    public final TextWatcher createLimitPriceWatcher(EditText limitPrice) {
        return new PriceTextWatcher(
                String.format(TextResources.getFormattedString(R.string.retail_im_coupon_input_money_tip, TextStyleUtils.getYenSymbol()))
                , limitPrice);
    }


    @Override
    public final TextWatcher createStockWatcher(EditText stock) {
        // The stock field uses the same money tip and PriceTextWatcher as price, so it gets the
        // same 100.00 cap and two-decimal rule.
        return new PriceTextWatcher(
                String.format(TextResources.getFormattedString(R.string.retail_im_coupon_input_money_tip, TextStyleUtils.getYenSymbol())),
                stock);
    }

    public final class PriceTextWatcher extends AmountTextWatcher {

        public PriceTextWatcher(String tip, EditText input) {
            super(tip, input);
        }

        @Override
        public final boolean isInvalid(Editable editable) {
            String value = editable.toString();
            // Empty text and a lone "." are treated as not over the limit, because Double.valueOf
            // cannot parse them.
            if (TextStyleUtils.isEmptyOrNull(value) || ".".equals(value)) {
                return false;
            }
            // For example, "150" parses to 150.0, which is greater than 100.0, so applyFix resets
            // the field to "100.00".
            return Double.valueOf(value).doubleValue() > Double.valueOf(MAX_PRICE).doubleValue();
        }

        @Override
        public final void applyFix(Editable editable) {
            input.setText(MAX_PRICE);
            input.setSelection(input.getText().toString().length());
        }

        @Override
        public final boolean isAcceptable(Editable editable) {
            // Text with more than two decimals, such as "1.234", fails the pattern, so
            // onTextChanged restores the previous text.
            String text = editable.toString();
            return matchesPricePattern(text);
        }
    }

    @Override
    public final InputFilter createStockFilter(EditText stock) {
        // Stock and price share LeadingZeroFilter; no filter is created here for limit price.
        return new LeadingZeroFilter(stock);
    }

    @Override
    public final InputFilter createPriceFilter(EditText price) {
        return new LeadingZeroFilter(price);
    }

    // In an empty field, a typed "." or "0" becomes "0."
    public final class LeadingZeroFilter implements InputFilter {
        public EditText editText;

        public LeadingZeroFilter(EditText editText) {
            this.editText = editText;
        }

        @Override
        public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // The field's current text is checked, not dest, so the rewrite only happens while the
            // field is empty.
            String oldText = editText.getText().toString();
            if (oldText.length() != 0) {
                // Returning null tells InputFilter to keep the typed source unchanged.
                return null;
            }
            // Typing "0" into an empty field yields "0.", so text such as "05" cannot be formed
            // this way.
            if (".".equals(source) || "0".equals(source)) {
                return "0.";
            }
            return null;
        }
    }

    /**
     * Base watcher for one numeric field. Subclasses supply isInvalid for the over-limit check and
     * applyFix for the capped value, and may narrow isAcceptable.
     */
    public abstract class AmountTextWatcher implements TextWatcher {

        public EditText input;
        public String tipText;
        /**
         * Snapshot of the text before the current edit, used to undo edits that isAcceptable
         * rejects.
         */
        public String lastText;

        public AmountTextWatcher(String emptyTip, EditText input) {
            this.tipText = emptyTip;
            this.input = input;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            lastText = s.toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Both checks read the field before any setText below changes it.
            boolean textOverLimit = isInvalid(input.getText());
            boolean isNumberText = isAcceptable(input.getText());
            if (textOverLimit) {
                // applyFix re-enters this method, and that nested call hides the tip; the tip is
                // shown again on the next line, after the fix.
                applyFix(input.getText());
                view.toggleErrorTipVisibility(true, tipText);
                // The input field's own handler runs the delayed hide.
                scheduleTipHide(input);
            } else {
                // Restore the previous text when the new input is not an accepted number
                if (!TextStyleUtils.isEmptyOrNull(s.toString()) && !isNumberText) {
                    // For example, "12.34" plus a typed "5" gives "12.345", which fails the price
                    // pattern and is reverted to "12.34".
                    input.setText(lastText);
                    input.setSelection(input.getText().toString().length());
                }
                // Every accepted or reverted edit clears the tip straight away.
                view.toggleErrorTipVisibility(false, tipText);
            }
            // Runs after every edit, so the send button's state follows the current field values.
            view.toggleSendCouponClickable();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }

        /**
         * Accepts everything by default; only PriceTextWatcher narrows this.
         */
        public boolean isAcceptable(Editable editable) {
            return true;
        }

        public abstract boolean isInvalid(Editable editable);

        public abstract void applyFix(Editable editable);
    }

    public void openCouponChat(Context context) {
        IMOceanHelper.reportNn3smfn6Click(context, 0);
    }

    @Override
    public void loadCouponById(Context context, long shopId) {
        // Runs before the view and input checks, so the report happens on every tap, even when
        // sending is refused.
        openCouponChat(context);
        // validateInput toasts the error itself, so an early return here needs no further message.
        if (view == null || !validateInput()) {
            return;
        }
        // Validation has already rejected empty, ".", zero and badly formed values, so parsing
        // here succeeds. For example, "5" becomes "5.00".
        String rawPrice = formatPrice(Double.valueOf(view.getPrice()).doubleValue());
        String rawLimitPrice = formatPrice(Double.valueOf(view.getLimitPrice()).doubleValue());
        // Validation has already required a non-zero day count.
        int expireDays = NumberUtils.parseIntOrZero(view.getExpireDate());

        showConfirmDialog(context, shopId, rawPrice, rawLimitPrice, expireDays);
    }

    private void showConfirmDialog(final Context context, final long shopId, final String rawPrice,
                                   final String rawLimitPrice, final int expireDays) {
        CouponConfirmDialog couponConfirmDialog = new CouponConfirmDialog(context);
        couponConfirmDialog.setCouponInfo(rawPrice, rawLimitPrice, expireDays,0);
        couponConfirmDialog.setOnSendListener(
                new SimpleViewDialog.OnViewCreatedListener() {
                    @Override
                    public void onClick(Dialog dialog, View view) {
                        // The confirmation dialog is passed on so that a returned message can be
                        // toasted on top of it.
                        doRequestCoupon(dialog, shopId, rawPrice, rawLimitPrice, expireDays);
                    }
                });
        couponConfirmDialog.show();
    }

    private void doRequestCoupon(Dialog dialog, long shopId, String rawPrice,
                                 String rawLimitPrice, int expireDays) {
        // The page may have detached while the confirmation dialog was open.
        if (view == null) {
            return;
        }
        view.showPageLoading();
        // The callback is tied to the page's lifecycle owner.
        CouponRequestCallback callback = new CouponRequestCallback(view.getPageLifecycleOwner(), dialog);
        SendCouponUseCase.CouponRequest request = new SendCouponUseCase.CouponRequest(view.getNetTag(), rawPrice, rawLimitPrice, expireDays, shopId, callback);
        SendCouponUseCase useCase = new SendCouponUseCase();
        // The request is handed off; the result arrives through the callback's handleString or
        // handleResult.
        PresenterManager.getInstance().attach(useCase, request, callback);
    }

    protected final class CouponRequestCallback extends StringCallback<SendCouponUseCase.CouponResult> {
        public Dialog dialog;

        public CouponRequestCallback(@NonNull LifecycleOwner lifecycleOwner, Dialog dialog) {
            super(lifecycleOwner);
            this.dialog = dialog;
        }

        @Override
        public final void handleString(String data) {
            // Stops the loading state and shows the returned text on the confirmation dialog,
            // which stays open.
            if (view != null) {
                view.dismissPageLoading();
            }
            if (dialog != null) {
                ToastUtils2.showDialogToast(dialog, data);
            }
        }

        @Override
        public final void handleResult(@NonNull SendCouponUseCase.CouponResult result) {
            if (view != null) {
                view.dismissPageLoading();
            }
            // When coupon data is present, it is returned to the caller as RESULT_OK under
            // "msg_content"; otherwise the page just closes.
            GeneralCouponMsgBean.CouponData msg = result.couponData;
            if (msg != null) {
                Intent intent = new Intent();
                intent.putExtra("msg_content", msg);
                view.setResultAndFinishPage(Activity.RESULT_OK, intent);
            } else {
                view.finishPage();
            }
        }
    }

    private boolean isValidNumber(String value) {
        // These cases are rejected here because the pattern alone accepts both "" and ".".
        if (TextStyleUtils.isEmptyOrNull(value) || ".".equals(value)) {
            return false;
        }
        return matchesPricePattern(value);
    }

    public final boolean matchesPricePattern(String text) {
        // Allows optional digits, then an optional dot with up to two digits. "12.3", ".5" and
        // "12." match; "1.234" and "1a" do not.
        Pattern pattern = Pattern.compile("^((((\\d)+)?)(\\.(\\d){0,2})?)$");
        return pattern.matcher(text).matches();
    }

    /**
     * Requires a non-null view. Checks run in the order expire days, limit price, price, and each
     * failure overwrites the earlier one, so the last failing check's message is returned. The
     * price comparison runs only when nothing else failed.
     */
    public String getInputError() {
        String errorTip = null;
        // Zero days counts as missing input.
        if (NumberUtils.parseIntOrZero(view.getExpireDate()) == 0) {
            errorTip = TextResources.getString13(R.string.retail_im_coupon_input_error);
        }

        // Both values start at 0 but are only compared when both parsed, since any parse failure
        // sets errorTip.
        double limitPrice = 0;
        double price = 0;

        if (isValidNumber(view.getLimitPrice())) {
            limitPrice = Double.valueOf(view.getLimitPrice());
            if (com.sankuai.meituan.retail.common.util.NumberUtils.doubleEquals(limitPrice, 0.0)) {
                errorTip = TextResources.getString13(R.string.retail_im_coupon_input_error);
            }
        } else {
            errorTip = TextResources.getString13(R.string.retail_im_coupon_input_format_error);
        }

        if (isValidNumber(view.getPrice())) {
            price = Double.valueOf(view.getPrice());
            if (com.sankuai.meituan.retail.common.util.NumberUtils.doubleEquals(price, 0.0)) {
                errorTip = TextResources.getString13(R.string.retail_im_coupon_input_error);
            }
        } else {
            errorTip = TextResources.getString13(R.string.retail_im_coupon_input_format_error);
        }
        // The price must be strictly below the limit price. For example, price 20 with limit 30
        // passes, while price 30 with limit 30 returns the compare error.
        if (TextUtils.isEmpty(errorTip) && price >= limitPrice) {
            return TextResources.getString13(R.string.retail_im_coupon_input_error_compare);
        }
        return errorTip;
    }

    public final boolean validateInput() {
        String errorTip = getInputError();
        if (!TextUtils.isEmpty(errorTip)) {
            ToastUtils2.showToast(errorTip);
            return false;
        }
        return true;
    }

    public final String formatPrice(double price) {
        // The pattern always gives at least one integer digit and exactly two decimals, so 0.5
        // becomes "0.50" and 12 becomes "12.00".
        DecimalFormat decimalFormat = new DecimalFormat("##0.00");
        return decimalFormat.format(price);
    }

    @Override
    public final void initCouponPage(Context context) {
        // Shows the agreement text. The dialog can be closed by the button, by back, or by
        // touching outside it.
        MessageDialog dialog = new MessageDialog.MessageDialogBuilder(context)
                .setCancelable(true)
                .setGravity(Gravity.LEFT)
                .setContent(TextResources.getString13(R.string.retail_im_coupon_agreement_content))
                .setTitle(TextResources.getString13(R.string.retail_im_coupon_agreement_dialog_title))
                .setPositiveButton(TextResources.getString13(R.string.retail_im_I_know), new SimpleViewDialog.OnViewCreatedListener() {
                    @Override
                    public void onClick(Dialog dialog, View view) {
                        dialog.dismiss();
                    }
                })
                .dialog;
        dialog.getDialog().setCanceledOnTouchOutside(true);
        dialog.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Height is capped at 280dp, and with the scrolling movement method long agreement text
        // scrolls inside the dialog.
        int maxHeight = DisplayUtil2.dpToPx(context, 280.0F);
        dialog.setMaxHeight(maxHeight);
        dialog.show();
    }

    @Override
    public final void detachView() {
        if (view != null) {
            // Drops any pending tip-hide task before the base detach runs.
            view.removeCallback(hideTipTask);
        }
        super.detachView();
    }

    private void scheduleTipHide(View view) {
        // Cancelling first means the tip hides a full second after the latest capped input, not
        // after the first one.
        view.removeCallbacks(hideTipTask);
        view.postDelayed(hideTipTask, TIP_HIDE_DELAY_MS);
    }


    // Hides the error tip; holds the presenter weakly
    private static final class ErrorTipHideTask implements Runnable {

        /**
         * Held weakly so that a pending delayed post does not keep the presenter alive.
         */
        public WeakReference<CouponSendPresenter> presenterRef;

        public ErrorTipHideTask(CouponSendPresenter presenter) {
            presenterRef = new WeakReference<>(presenter);
        }

        @Override
        public final void run() {
            // Does nothing if the presenter has been collected or its view has detached.
            if (presenterRef == null || presenterRef.get() == null || presenterRef.get().view == null) {
                return;
            }
            presenterRef.get().view.toggleErrorTipVisibility(false, "");
        }
    }
}
