/*
 * Validates coupon input from the view, shows a coupon card preview, and creates the coupon when
 * the preview's positive button is clicked. loadCouponById calls getInputError first and builds
 * the dialog only when it returns null. The dialog's listener passes the bean built from the same
 * input fields to submitCoupon. SaveResultObserver then either shows a message on the still-open
 * dialog, or closes it and finishes the page with RESULT_OK. LimitTextWatcher caps numeric fields
 * by replacing an over-limit value with the cap.
 */
package com.sankuai.meituan.retail.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.CouponInputContract2;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyResponse2;
import com.sankuai.meituan.retail.common.arch.mvp.StringCallback;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog;
import com.sankuai.meituan.retail.domain.bean.IMCouponBean;
import com.sankuai.meituan.retail.domain.usecase.CreateCouponUseCase;
import com.sankuai.meituan.retail.presenter.checker.DecimalChecker;
import com.sankuai.meituan.retail.presenter.checker.IntChecker;
import com.sankuai.meituan.retail.presenter.checker.RangeChecker;
import com.sankuai.meituan.retail.presenter.checker.ZeroChecker;
import com.sankuai.meituan.retail.util.NumberUtils;
import com.sankuai.meituan.retail.util.checker.BooleanChecks;
import com.sankuai.meituan.retail.util.checker.Candidate;
import com.sankuai.meituan.retail.util.checker.CheckerBuilder;
import com.sankuai.meituan.retail.widget.CouponCardDialog;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextResources;

public final class AddCouponPresenter extends CouponSendPresenter implements CouponInputContract2.CouponInputPresenter {

    /**
     * Both caps bound the parsed numeric value, not the character count, because LimitTextWatcher
     * compares the parsed integer against maxLength.
     */
    public static final int MAX_STOCK_LENGTH = 500;
    public static final int MAX_VALIDITY_LENGTH = 31;

    static {
        Paladin.record(7777862287578577018L);
    }

    /**
     * The preview is built only from the current input fields. The method returns silently when
     * the view is detached or validation yields a message.
     */
    @Override
    public final void loadCouponById(Context iContext, long couponId) {
        // only show the confirmation dialog when the input passes validation
        if (view == null || getInputError() != null) {
            return;
        }

        showCouponDialog(iContext);
    }

    /**
     * Price and limit are kept as strings formatted by formatPrice, while validity and stock
     * become ints. The bean is final and captured by the listener, so the submitted values are
     * exactly those previewed.
     */
    private void showCouponDialog(Context iContext) {
        final String couponAmount = formatPrice(Double.valueOf(view.getPrice()));
        final String limitPrice = formatPrice(Double.valueOf(view.getLimitPrice()));
        final int validity = NumberUtils.parseIntOrZero(((CouponInputContract2.CouponInputView) view).getValidity());
        final int stock = NumberUtils.parseIntOrZero(((CouponInputContract2.CouponInputView) view).getCouponStock());

        final IMCouponBean couponBean = new IMCouponBean();
        couponBean.couponAmount = couponAmount;
        couponBean.orderAmountLimit = limitPrice;
        couponBean.validity = validity;
        couponBean.totalStock = stock;

        final CouponCardDialog couponCardDialog = new CouponCardDialog(iContext);
        couponCardDialog.setCoupon(couponBean);
        SimpleViewDialog.OnViewCreatedListener positiveListener = new SimpleViewDialog.OnViewCreatedListener() {
            @Override
            public void onClick(Dialog dialog, View view) {

                submitCoupon(dialog, couponBean);
            }
        };
        couponCardDialog.setPositiveListener(positiveListener);
        couponCardDialog.show();
    }

    /**
     * The click can arrive after the view has detached, so a null view ends here before loading is
     * shown.
     */
    private void submitCoupon(Dialog dialog, IMCouponBean couponBean) {
        if (this.view == null) {
            return;
        }
        view.showPageLoading();
        CreateCouponUseCase.CouponParams params = new CreateCouponUseCase.CouponParams(this.view.getNetTag(), couponBean);
        // The observer holds the dialog so that a failure message can be shown on it, and a
        // success can close it.
        CreateCouponUseCase createCouponUseCase = new CreateCouponUseCase(new SaveResultObserver(view.getPageLifecycleOwner(), dialog));
        createCouponUseCase.execute(params);
    }

    /**
     * Receives the create-coupon outcome, scoped to the page's lifecycle owner.
     */
    final class SaveResultObserver extends StringCallback<EmptyResponse2> {

        public Dialog dialog;

        public SaveResultObserver(@NonNull android.arch.lifecycle.LifecycleOwner iOwner, Dialog dialog) {
            super(iOwner);
            this.dialog = dialog;
        }

        @Override
        public final void handleString(String msg) {
            if (view != null) {
                view.dismissPageLoading();
            }
            if (dialog != null) {
                ToastUtils2.showDialogToast(dialog, msg);
            }
        }

        @Override
        public final void handleResult(@NonNull EmptyResponse2 response) {
            if (dialog != null) {
                dialog.dismiss();
            }
            view.dismissPageLoading();
            view.setResultAndFinishPage(Activity.RESULT_OK, null);
        }
    }

    /**
     * Candidates are added in this order: price format, price zero, limit format, limit zero,
     * validity, stock, then price against limit. The title of the candidate chosen by select() is
     * returned as the error text. Null means none was chosen, which loadCouponById treats as valid
     * input.
     */
    @Override
    public final String getInputError() {
        CheckerBuilder checkerBuilder = CheckerBuilder.create();
        checkerBuilder.mode = 0;
        checkerBuilder.check = BooleanChecks.ALWAYS_TRUE;
        Candidate candidate = checkerBuilder
                .addCandidate(new DecimalChecker(view.getPrice()))
                .addCandidate(new ZeroChecker(NumberUtils.parseDoubleOrZero(view.getPrice())))
                .addCandidate(new DecimalChecker(view.getLimitPrice()))
                .addCandidate(new ZeroChecker(NumberUtils.parseDoubleOrZero(view.getLimitPrice())))
                .addCandidate(new IntChecker(NumberUtils.parseIntOrZero(((CouponInputContract2.CouponInputView) view).getValidity()),
                        TextResources.getString(R.string.retail_im_coupon_input_error)))
                .addCandidate(new IntChecker(NumberUtils.parseIntOrZero(((CouponInputContract2.CouponInputView) view).getCouponStock()),
                        TextResources.getString(R.string.retail_im_coupon_input_error)))
                .addCandidate(new RangeChecker(NumberUtils.parseDoubleOrZero(view.getPrice()),
                        NumberUtils.parseDoubleOrZero(view.getLimitPrice()),
                        TextResources.getString(R.string.retail_im_coupon_input_error_compare)))
                .select();
        if (candidate != null) {
            return candidate.getTitle();
        }
        return null;
    }

    /**
     * Caps this field at MAX_STOCK_LENGTH (500) and uses the stock tip text.
     */
    @Override
    public final TextWatcher createValidityWatcher(EditText input) {
        return new LimitTextWatcher(TextResources.getString(R.string.retail_im_coupon_add_stock_tip), input, MAX_STOCK_LENGTH);
    }

    /**
     * Caps this field at MAX_VALIDITY_LENGTH (31) and uses the validity tip text.
     */
    @Override
    public final TextWatcher createPriceWatcher(EditText input) {
        return new LimitTextWatcher(TextResources.getString(R.string.retail_im_coupon_add_validity_tip), input, MAX_VALIDITY_LENGTH);
    }

    public final class LimitTextWatcher extends CouponSendPresenter.AmountTextWatcher {

        public int maxLength;

        public LimitTextWatcher(String tip, EditText input, int maxLength) {
            super(tip, input);
            this.maxLength = maxLength;
        }

        @Override
        public final boolean isInvalid(@NonNull Editable iEditable) {
            String inputStr = iEditable.toString();
            if (TextStyleUtils.isEmptyOrNull(inputStr)) {
                return false;
            }
            return NumberUtils.parseIntOrZero(inputStr) > maxLength;
        }

        @Override
        public final void applyFix(@NonNull Editable iEditable) {
            input.setText(String.valueOf(maxLength));
            input.setSelection(input.getText().toString().length());
        }
    }
}
