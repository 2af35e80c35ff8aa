/*
 * Validates coupon input from a view, confirms it in a dialog, and sends a coupon-creation request
 * whose result is handed back to the calling page. loadCouponById reports a click, then calls
 * validateInput. If that passes, it reads price, limit price, expiry and count from the view and
 * passes them to showInputDialog, which opens CouponConfirmDialog. Pressing send calls
 * submitCoupon. That shows page loading and gives PresenterManager a fresh GeneralCouponUseCase
 * with a CouponRequestCallback. The callback hides the loading and either finishes the page with
 * the coupon or toasts the error over the dialog. getInputError lets the checker chain choose an
 * error title.
 */
package com.sankuai.meituan.retail.presenter;

import android.app.Dialog;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.CouponContract2.CouponView;
import com.sankuai.meituan.retail.CouponInputContract;
import com.sankuai.meituan.retail.common.arch.mvp.StringCallback;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog;
import com.sankuai.meituan.retail.constant.IMOceanHelper;
import com.sankuai.meituan.retail.domain.usecase.GeneralCouponUseCase;
import com.sankuai.meituan.retail.domain.usecase.GeneralCouponUseCase.CouponRequestParams;
import com.sankuai.meituan.retail.domain.usecase.GeneralCouponUseCase.CouponResult;
import com.sankuai.meituan.retail.im.general.model.GeneralCouponMsgBean;
import com.sankuai.meituan.retail.presenter.checker.DecimalChecker;
import com.sankuai.meituan.retail.presenter.checker.IntChecker;
import com.sankuai.meituan.retail.presenter.checker.RangeChecker;
import com.sankuai.meituan.retail.presenter.checker.ZeroChecker;
import com.sankuai.meituan.retail.util.NumberUtils;
import com.sankuai.meituan.retail.util.checker.BooleanChecks;
import com.sankuai.meituan.retail.util.checker.Candidate;
import com.sankuai.meituan.retail.util.checker.CheckerBuilder;
import com.sankuai.meituan.retail.widget.CouponConfirmDialog;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextResources;

public final class ImCouponPresenter extends CouponSendPresenter implements CouponInputContract.Presenter {

    /**
     * PatchProxy.isSupport consults this at the top of each patched method; when it reports
     * support, accessDispatch runs in place of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Upper bound for the coupon count field. CouponCountWatcher.isInvalid compares against the
     * literal 500 rather than this constant, so both must change together.
     */
    public static final int maxCouponCount = 500;

    static {
        Paladin.record(2028468656549125585L);
    }

    @Override
    public final void attachView(CouponView couponView, @Nullable Bundle savedInstanceState) {
        Object[] objArr = {couponView, savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2efa0ed1952c42bed6d96f909f1afbc3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2efa0ed1952c42bed6d96f909f1afbc3");
        } else {
            super.attachView(couponView, savedInstanceState);
        }
    }

    @Override
    public final TextWatcher createTextWatcher(EditText editText) {
        Object[] objArr = {editText};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1f4835a864be4d85d6dfdeed03893ba0", 4611686018427387904L)) {
            return (TextWatcher) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1f4835a864be4d85d6dfdeed03893ba0");
        }
        return new CouponCountWatcher(TextResources.getString(R.string.retail_im_coupon_count_tip), editText);
    }

    @Override
    public final void openCouponChat(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bbe45a3c0bbc5126896da86c48ae1861", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bbe45a3c0bbc5126896da86c48ae1861");
            return;
        }
        IMOceanHelper.report2tmmelv3Click(context, 1);
    }

    @Override
    public final void loadCouponById(Context context, long couponId) {
        Object[] objArr = {context, new Long(couponId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f8672473fa3289df0986bdfd7d6df7f3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f8672473fa3289df0986bdfd7d6df7f3");
            return;
        }
        // The click is reported before validation, so it is recorded even when the input is then
        // rejected.
        openCouponChat(context);
        // this.view is null before attachView or after detach. In that case, or when validateInput
        // fails, no dialog is shown.
        if (this.view != null && validateInput()) {
            // Double.valueOf throws NumberFormatException on non-numeric text. Expiry and count
            // below go through NumberUtils.parseIntOrZero instead.
            String price = formatPrice(Double.valueOf(this.view.getPrice()).doubleValue());
            String limitPrice = formatPrice(Double.valueOf(this.view.getLimitPrice()).doubleValue());
            // The cast means the attached view must also implement CouponInputContract.View2, or
            // this throws ClassCastException.
            showInputDialog(context, price, limitPrice, NumberUtils.parseIntOrZero(this.view.getExpireDate()).intValue(), NumberUtils.parseIntOrZero(((CouponInputContract.View2) this.view).getCouponCount()).intValue());
        }
    }

    /**
     * Keeps the coupon count field from exceeding maxCouponCount by rewriting over-limit entries.
     */
    public final class CouponCountWatcher extends CouponSendPresenter.AmountTextWatcher {
        public static ChangeQuickRedirect changeQuickRedirect;

        public CouponCountWatcher(String tip, EditText editText) {
            super(tip, editText);
            // super(tip, editText) has already run at this point, so the base watcher is set up
            // even when a patch takes over the rest of the constructor.
            Object[] objArr = {ImCouponPresenter.this, tip, editText};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "919ceb852ccb509ee07a8a9a70eeaa2e", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "919ceb852ccb509ee07a8a9a70eeaa2e");
            }
        }

        @Override
        public final boolean isInvalid(Editable editable) {
            String text = editable.toString();
            if (TextStyleUtils.isEmptyOrNull(text)) {
                return false;
            }
            if (NumberUtils.parseIntOrZero(text).intValue() > 500) {
                return true;
            }
            return false;
        }

        @Override
        public final void applyFix(Editable editable) {
            this.input.setText(String.valueOf(ImCouponPresenter.maxCouponCount));
            this.input.setSelection(this.input.getText().toString().length());
        }
    }

    /**
     * Receives the outcome of one coupon request. It is tied to the page's lifecycle owner and
     * keeps the confirm dialog so errors can be shown over it.
     */
    protected final class CouponRequestCallback extends StringCallback<CouponResult> {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The confirm dialog that triggered the request. It may be null, in which case error
         * messages are not shown.
         */
        public Dialog dialog;

        public CouponRequestCallback(@NonNull LifecycleOwner lifecycleOwner, Dialog dialog) {
            super(lifecycleOwner);
            Object[] objArr = {ImCouponPresenter.this, lifecycleOwner, dialog};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c067d649e706989dd2a93cd4a9c5d452", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c067d649e706989dd2a93cd4a9c5d452");
                return;
            }
            this.dialog = dialog;
        }

        @Override
        public final void handleString(String message) {
            Object[] objArr = {message};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "721814eefd04fdd397b462447eb0e7cb", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "721814eefd04fdd397b462447eb0e7cb");
                return;
            }
            if (ImCouponPresenter.this.view != null) {
                ImCouponPresenter.this.view.dismissPageLoading();
            }
            Dialog currentDialog = this.dialog;
            if (currentDialog != null) {
                ToastUtils2.showDialogToast(currentDialog, message);
            }
        }

        @Override
        public final void handleResult(@NonNull CouponResult couponResult) {
            Object[] objArr = {couponResult};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f4f6fd9ebc2b675d96f1aa90aad1dc65", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f4f6fd9ebc2b675d96f1aa90aad1dc65");
                return;
            }
            if (ImCouponPresenter.this.view != null) {
                ImCouponPresenter.this.view.dismissPageLoading();
            }
            GeneralCouponMsgBean.CouponData coupon = couponResult.coupon;
            // With a coupon, the page ends with result code -1 (the value of Activity.RESULT_OK)
            // and the coupon under "msg_content". Without one, the page simply finishes and passes
            // no data back.
            if (coupon != null) {
                Intent intent = new Intent();
                intent.putExtra("msg_content", coupon);
                ImCouponPresenter.this.view.setResultAndFinishPage(-1, intent);
                return;
            }
            ImCouponPresenter.this.view.finishPage();
        }
    }

    /**
     * The parameters are final so the anonymous send listener captures them. What the dialog shows
     * is therefore exactly what is submitted, even if the view's fields change afterwards.
     */
    private void showInputDialog(Context context, final String price, final String limitPrice, final int expireDate, final int couponCount) {
        Object[] objArr = {context, price, limitPrice, new Integer(expireDate), new Integer(couponCount)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6d3612c3ec9fc4b92eea3ab7522a73af", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6d3612c3ec9fc4b92eea3ab7522a73af");
            return;
        }
        CouponConfirmDialog couponConfirmDialog = new CouponConfirmDialog(context);
        // price and limitPrice arrive already formatted by formatPrice, while expireDate and
        // couponCount are the parsed ints.
        couponConfirmDialog.setCouponInfo(price, limitPrice, expireDate, couponCount);
        couponConfirmDialog.setOnSendListener(new SimpleViewDialog.OnViewCreatedListener() {

            @Override
            public final void onClick(Dialog dialog, View view) {
                submitCoupon(dialog, price, limitPrice, expireDate, couponCount);
            }
        });
        couponConfirmDialog.show();
    }

    /**
     * If the view has gone, nothing is sent and the dialog stays as it is.
     */
    private void submitCoupon(Dialog dialog, String price, String limitPrice, int expireDate, int couponCount) {
        Object[] objArr = {dialog, price, limitPrice, new Integer(expireDate), new Integer(couponCount)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "88a89ddcbc8c4c4f139407c47f27758a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "88a89ddcbc8c4c4f139407c47f27758a");
        } else if (this.view != null) {
            // Loading is shown before the request starts. Both callback methods dismiss it.
            this.view.showPageLoading();
            // The same callback instance goes into the request params and into
            // PresenterManager.attach, so the use case and the manager both refer to it.
            CouponRequestCallback couponRequestCallback = new CouponRequestCallback(this.view.getPageLifecycleOwner(), dialog);
            CouponRequestParams couponRequestParams = new CouponRequestParams(this.view.getNetTag(), price, limitPrice, expireDate, couponCount, couponRequestCallback);
            // A new use case is created per submission, so separate sends share no request state.
            GeneralCouponUseCase generalCouponUseCase = new GeneralCouponUseCase();
            PresenterManager.getInstance().attach(generalCouponUseCase, couponRequestParams, couponRequestCallback);
        }
    }

    @Override
    public final String getInputError() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1ef995db3aa078fc60aa1c9f73c6171b", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1ef995db3aa078fc60aa1c9f73c6171b");
        }
        CheckerBuilder checkerBuilder = CheckerBuilder.create();
        checkerBuilder.mode = 0;
        // mode 0 and BooleanChecks.ALWAYS_TRUE configure how CheckerBuilder.select chooses among
        // the candidates added below.
        checkerBuilder.check = BooleanChecks.ALWAYS_TRUE;
        // Candidates are added in this order: price as decimal and nonzero, limit price as decimal
        // and nonzero, expiry and count as ints, then price compared with limit price. Expiry,
        // count and the comparison carry their error strings explicitly.
        Candidate select = checkerBuilder.addCandidate(new DecimalChecker(this.view.getPrice())).addCandidate(new ZeroChecker(NumberUtils.parseDoubleOrZero(this.view.getPrice()))).addCandidate(new DecimalChecker(this.view.getLimitPrice())).addCandidate(new ZeroChecker(NumberUtils.parseDoubleOrZero(this.view.getLimitPrice()))).addCandidate(new IntChecker(NumberUtils.parseIntOrZero(this.view.getExpireDate()).intValue(), TextResources.getString(R.string.retail_im_coupon_input_error))).addCandidate(new IntChecker(NumberUtils.parseIntOrZero(((CouponInputContract.View2) this.view).getCouponCount()).intValue(), TextResources.getString(R.string.retail_im_coupon_input_error))).addCandidate(new RangeChecker(NumberUtils.parseDoubleOrZero(this.view.getPrice()), NumberUtils.parseDoubleOrZero(this.view.getLimitPrice()), TextResources.getString(R.string.retail_im_coupon_input_error_compare))).select();
        // select may return no candidate. In that case the method returns null, meaning there is
        // no input error to report.
        if (select != null) {
            return select.getTitle();
        }
        return null;
    }
}
