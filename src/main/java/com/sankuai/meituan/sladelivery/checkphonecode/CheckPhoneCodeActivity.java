/*
 * Runs the phone verification-code step of a delivery wrapper change. It shows the phone the code
 * went to, counts down until a new code may be requested, and submits the six-character code the
 * user types. onCreate binds the views and wires the input and back handlers in init. handleIntent
 * then reads the store id, the request parameters and the first wrapper result, and refreshUI
 * renders that result and starts the countdown. Each later result from requestPhoneCode replaces
 * mConfirmWrapperData and restarts the timer. Verification success, wrapper error code 3 and a
 * confirmed cancel all finish the screen with RESULT_OK.
 */
package com.sankuai.meituan.sladelivery.checkphonecode;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.NumberUtils;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.sladelivery.model.SlaRequestApi;
import com.sankuai.meituan.sladelivery.model.WmPoiLogisticsSLAConfirmWrapperResultData;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.baseui.widget.CommonActionBar;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.SimpleTextWatcher;

/**
 * Callers start this screen with the four extras declared below. The bound views are non-private
 * fields so ButterKnife can assign them during onCreate.
 */
public class CheckPhoneCodeActivity extends BaseActivity {
    /**
     * These are the extra keys read in handleIntent. The three int extras default to 0 when
     * absent. The parcelable extra holds the wrapper result, which supplies the phone, the
     * countdown seconds and the bizId.
     */
    public static final String LOGISTIC_CODE = "sla_check_phone_logistic_code";
    public static final String PACKAGE_TYPE = "sla_check_phone_package_type";
    public static final String PACKAGE_VERSION = "sla_check_phone_package_version";
    public static final String PACKAGE_PHONE_CODE_DATA = "pakage_phone_code_data";
    /**
     * The confirm button is enabled only when the input has exactly this many characters. For
     * example, five characters keep it disabled and six enable it.
     */
    public static final int PHONE_CODE_MAX_LENGTH = 6;
    private static final int PHONE_CODE_ERROR = 2;
    /**
     * With this server error code, the error dialog's confirm button also closes the screen. With
     * any other code the user stays and can retry.
     */
    private static final int WRAPPERS_ERROR = 3;
    /**
     * Every method begins by checking this hook. When PatchProxy.isSupport reports a replacement
     * for that method's identifier, accessDispatch runs it and the body below is skipped. Each
     * anonymous class declares its own copy of the hook.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The views are assigned by ButterKnife.bind in onCreate. init uses mPhoneCodeEditText and
     * mActionBar without null checks, so binding must happen first.
     */
    @BindView(R.id.action_bar)
    public CommonActionBar mActionBar;
    @BindView(R.id.phone_num_tip)
    public TextView mPhoneNumTip;
    @BindView(R.id.et_phone_code)
    public WmInputEditText mPhoneCodeEditText;
    @BindView(R.id.count_down_time)
    public TextView mCountDownTime;
    @BindView(R.id.btn_check_code)
    public TextView mConfirmCheck;
    /**
     * The store id is taken from the current PoiInfo and sent with every request this screen
     * makes.
     */
    private long mPoiId;
    private int mLogisticCode;
    private int mPackageType;
    private int mPackageVersion;
    /**
     * At most one timer is live at a time. startCountDownTime cancels the previous timer before
     * creating a new one. onDestroy cancels the last timer so its onFinish cannot fire after the
     * screen is gone.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Holds the latest wrapper result, first from the intent and later from requestPhoneCode.
     * While it is null, refreshUI draws nothing, confirmCheck sends nothing and
     * requestCancelConfirm sends bizId 0.
     */
    private WmPoiLogisticsSLAConfirmWrapperResultData mConfirmWrapperData;

    static {
        // Registers this class with PaladinResolver, which onCreate also asks for the layout to
        // inflate.
        PaladinResolver.register("39bb6c034e791f2450cccd54ffb2b5f6");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "5943c7ec296148e0f7eab64ace5fc09a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "5943c7ec296148e0f7eab64ace5fc09a");
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(PaladinResolver.resolveLayout(R.layout.activity_check_phone_code));
        ButterKnife.bind(this, this);
        // init must run before handleIntent, because refreshUI expects the input listeners and the
        // confirm button state to be set up already.
        init();
        handleIntent();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4370004440bbf2b864b516853930118a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4370004440bbf2b864b516853930118a");
            return;
        }
        if (null != mCountDownTimer) {
            mCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    private void handleIntent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b8bbbca66a91e8161c7c2e10b628590c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b8bbbca66a91e8161c7c2e10b628590c");
            return;
        }
        Intent intent = getIntent();
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        // When there is no current PoiInfo, an empty string is parsed with 0L as the default, so
        // the requests then carry store id 0.
        mPoiId = NumberUtils.parseLong(poiInfo != null ? poiInfo.wmPoiId : "", 0L);
        // With no intent, or missing extras, the ints stay 0 and mConfirmWrapperData may stay
        // null. In that case refreshUI returns early and no countdown starts.
        if (null != intent) {
            mLogisticCode = intent.getIntExtra(LOGISTIC_CODE, 0);
            mPackageType = intent.getIntExtra(PACKAGE_TYPE, 0);
            mPackageVersion = intent.getIntExtra(PACKAGE_VERSION, 0);
            mConfirmWrapperData = intent.getParcelableExtra(PACKAGE_PHONE_CODE_DATA);
        }
        refreshUI();
    }

    /**
     * Asks the server to send a new code. Only onSuccess is overridden: the returned result
     * replaces mConfirmWrapperData, and refreshUI redraws the phone tip and restarts the countdown
     * from the new time. Failures are left to ResponseCallback's own onError.
     */
    private void requestPhoneCode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a8c198a39d26da15e4aefd303d5fb15f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a8c198a39d26da15e4aefd303d5fb15f");
            return;
        }
        WMNetwork.enqueue(WMNetwork.create(SlaRequestApi.class).
                sendConfirmWrapperForVerifyCode(mPoiId, mLogisticCode, mPackageType, mPackageVersion),
                new ResponseCallback<BaseResponse<WmPoiLogisticsSLAConfirmWrapperResultData>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(@NonNull BaseResponse<WmPoiLogisticsSLAConfirmWrapperResultData> response) {
                        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "e17bff366a452d98acd80df648547e36", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "e17bff366a452d98acd80df648547e36");
                            return;
                        }
                        mConfirmWrapperData = response.data;
                        refreshUI();
                    }
                }, getNetWorkTag());
    }

    private void refreshUI() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b9c9536c16d2dfe40bbed6feb2e4fdff", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b9c9536c16d2dfe40bbed6feb2e4fdff");
            return;
        }
        // Without a wrapper result there is no phone to show and no time to count from, so the
        // screen stays as init left it.
        if (null == mConfirmWrapperData) {
            return;
        }
        if (null != mPhoneNumTip) {
            String phone = mConfirmWrapperData.phone;
            // The phone is formatted into the tip string, and its first occurrence there is
            // tinted. For example, an 11-character phone found at index 5 gives a span from 5 to
            // 16. When the phone is empty, the tip view keeps its layout text.
            String phoneTip = getString(R.string.sla_check_phone_number, phone);
            if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(phoneTip)) {
                SpannableString spannableString = new SpannableString(phoneTip);
                int start = phoneTip.indexOf(phone);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#fcb55e")), start, phone.length() + start, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                mPhoneNumTip.setText(spannableString);
            }
        }
        // Because this runs for every new result, each resend restarts the countdown from the
        // seconds the server returned.
        startCountDownTime(mConfirmWrapperData.time);
    }

    /**
     * countDownTimeBefore is in seconds. The label is first set to the starting value, which also
     * makes it unclickable when the value is positive. The old timer is then replaced.
     */
    private void startCountDownTime(int countDownTimeBefore) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(countDownTimeBefore)}, this, changeQuickRedirect, false, "9ddd8dbcb06a2c751b5501fdfe3a742e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(countDownTimeBefore)}, this, changeQuickRedirect, false, "9ddd8dbcb06a2c751b5501fdfe3a742e");
            return;
        }
        updateCountDownTime(countDownTimeBefore);
        LogUtils.log("sla", "phone count down before start time = " + countDownTimeBefore);
        if (null != mCountDownTimer) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        // The timer gets milliseconds and ticks every 1000 ms. For example, a time of 60 gives
        // 60000 ms, and a tick with 59990 ms left shows 59 because the integer division truncates.
        mCountDownTimer = new CountDownTimer(countDownTimeBefore * 1000, 1000) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onTick(long millisUntilFinished) {
                if (PatchProxy.isSupport(new Object[]{Long.valueOf(millisUntilFinished)}, this, changeQuickRedirect, false, "edbce9ffa759094e15985b0f6959d3d1", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{Long.valueOf(millisUntilFinished)}, this, changeQuickRedirect, false, "edbce9ffa759094e15985b0f6959d3d1");
                    return;
                }
                LogUtils.log("sla", "phone count down start time = " + millisUntilFinished);
                updateCountDownTime((int) (millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ad90cc634b44161f6e221e97bc894f08", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ad90cc634b44161f6e221e97bc894f08");
                    return;
                }
                // At zero the label becomes the clickable resend control. The pending confirmation
                // is also cancelled on the server, even though the user stays on this screen and
                // can request a new code.
                updateCountDownTime(0);
                requestCancelConfirm();
            }
        };
        mCountDownTimer.start();
    }

    /**
     * Positive values show the remaining seconds in grey and block taps on the label. Zero or
     * below shows the finish text in yellow and makes the label clickable, so getPhoneCodeAgain
     * can fire.
     */
    private void updateCountDownTime(int leftCountDown) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(leftCountDown)}, this, changeQuickRedirect, false, "dbe069389fb52e811cd17a88bfa9a29e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(leftCountDown)}, this, changeQuickRedirect, false, "dbe069389fb52e811cd17a88bfa9a29e");
            return;
        }
        if (leftCountDown > 0) {
            if (null != mCountDownTime) {
                mCountDownTime.setText(getString(R.string.sla_check_phone_code_count_down_time, leftCountDown));
                mCountDownTime.setTextColor(Color.parseColor("#CBCCD1"));
                mCountDownTime.setClickable(false);
            }
        } else {
            if (null != mCountDownTime) {
                mCountDownTime.setText(R.string.sla_check_phone_code_count_down_time_finish);
                mCountDownTime.setTextColor(Color.parseColor("#FFD161"));
                mCountDownTime.setClickable(true);
            }
        }
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ff525901595f7f3caadb7142b646fa63", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ff525901595f7f3caadb7142b646fa63");
            return;
        }
        // Confirm starts disabled, and the text input is emptied before the listeners are
        // attached.
        setConfirmButtonClickable(false);
        mPhoneCodeEditText.setText("");
        // The input widget's clear callback disables confirm, because a cleared field cannot hold
        // a full-length code.
        mPhoneCodeEditText.setEditCallback(new WmInputEditText.EditCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onTextCleared() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aa114d04c08d23d762bd6b73df2b9901", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aa114d04c08d23d762bd6b73df2b9901");
                    return;
                }
                setConfirmButtonClickable(false);
            }
        });
        mPhoneCodeEditText.addTextChangedListener(new SimpleTextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, "454a9397d427cd948d8ae2887a7cfede", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, "454a9397d427cd948d8ae2887a7cfede");
                    return;
                }
                // Length decides the confirm state. Exactly PHONE_CODE_MAX_LENGTH characters
                // enable the button, and any other length disables it. Non-empty text shows the
                // input's right-hand drawable, and empty text removes it.
                String editable = s.toString();
                if (!TextUtils.isEmpty(editable)) {
                    if (editable.length() == PHONE_CODE_MAX_LENGTH) {
                        setConfirmButtonClickable(true);
                    } else {
                        setConfirmButtonClickable(false);
                    }
                    if (editable.length() > 0) {
                        if (null != mPhoneCodeEditText) {
                            mPhoneCodeEditText.setRightDrawable();
                        }
                    } else {
                        if (null != mPhoneCodeEditText) {
                            mPhoneCodeEditText.clearRightDrawable();
                        }
                    }
                } else {
                    if (null != mPhoneCodeEditText) {
                        mPhoneCodeEditText.clearRightDrawable();
                    }
                }
            }
        });

        // The toolbar back button and the hardware back key both route to showCancelDialog instead
        // of closing the screen directly.
        mActionBar.setBackBtnOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "c6d00d7b3130a402449b861a9c690d7a", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "c6d00d7b3130a402449b861a9c690d7a");
                    return;
                }
                showCancelDialog();
            }
        });
    }

    @Override
    public void onBackPressed() { // 物理按键
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2a27e7eeb7f37792e97a768fc1a789bf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2a27e7eeb7f37792e97a768fc1a789bf");
            return;
        }
        showCancelDialog();
    }

    /**
     * Sends the typed code together with the bizId from the current wrapper result. A progress
     * indicator the user cannot dismiss covers the screen until a reply arrives, and both
     * callbacks hide it first.
     */
    @OnClick(R.id.btn_check_code)
    public void confirmCheck() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "59fae06920c30fc50af96b2a2dfeae4a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "59fae06920c30fc50af96b2a2dfeae4a");
            return;
        }
        // The request is skipped when there is no input or no wrapper result, since the bizId
        // comes from that result.
        if (null == mPhoneCodeEditText || null == mPhoneCodeEditText.getEditableText() || null == mConfirmWrapperData) {
            return;
        }

        String code = mPhoneCodeEditText.getEditableText().toString();
        long bizId = mConfirmWrapperData.bizId;
        showUncancelledProgress(R.string.progress_distribute);
        WMNetwork.enqueue(WMNetwork.create(SlaRequestApi.class).
                verifyPhoneCode(mPoiId, mLogisticCode, mPackageType, mPackageVersion, code, bizId),
                new ResponseCallback<BaseResponse<String>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(@NonNull BaseResponse<String> response) {
                        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "80f4f3c1c89e16e3f9570d37d13b54f9", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "80f4f3c1c89e16e3f9570d37d13b54f9");
                            return;
                        }
                        // On success the user sees a toast, the countdown is stopped so its
                        // onFinish cannot cancel the confirmation just made, and the screen closes
                        // with RESULT_OK.
                        hideProgress();
                        ToastUtils2.showToast(R.string.sla_change_wrapper_check_phone_code_success);
                        if (null != mCountDownTime) {
                            mCountDownTimer.cancel();
                        }
                        backToWrapperDetail();
                    }

                    @Override
                    public void onError(@NonNull ResponseError<BaseResponse<String>> error) {
                        if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "27b6d1db00769171b9684657a083a13b", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "27b6d1db00769171b9684657a083a13b");
                            return;
                        }
                        hideProgress();
                        // A server error with a non-empty message opens the error dialog with the
                        // server code. An error whose message is empty shows nothing beyond hiding
                        // the progress. Errors without a response body fall back to the superclass
                        // handler.
                        if (error != null && error.response != null) {
                            String msg = error.response.msg;
                            int code = error.response.code;
                            if (!TextUtils.isEmpty(msg)) {
                                showCheckCodeErrorDialog(msg, code);
                            }
                        } else {
                            super.onError(error);
                        }
                    }
                }, getNetWorkTag());
    }

    /**
     * Bound to the countdown label, which accepts taps only after the countdown reaches zero.
     */
    @OnClick(R.id.count_down_time)
    public void getPhoneCodeAgain() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b4bcc673d05ca533b989a70f0eae4613", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b4bcc673d05ca533b989a70f0eae4613");
            return;
        }
        requestPhoneCode();
    }

    /**
     * Selected state, text colour and clickability change together, so the button's look matches
     * whether a tap reaches confirmCheck. The null check tolerates calls made before the views are
     * bound.
     */
    private void setConfirmButtonClickable(boolean clickable) {
        if (PatchProxy.isSupport(new Object[]{(byte) (clickable ? 1 : 0)}, this, changeQuickRedirect, false, "7192b26323f186de91d2982e87341ead", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{(byte) (clickable ? 1 : 0)}, this, changeQuickRedirect, false, "7192b26323f186de91d2982e87341ead");
            return;
        }
        if (clickable) {
            if (null != mConfirmCheck) {
                mConfirmCheck.setSelected(true);
                mConfirmCheck.setTextColor(Color.parseColor("#FFFFFF"));
                mConfirmCheck.setClickable(true);
            }
        } else {
            if (null != mConfirmCheck) {
                mConfirmCheck.setSelected(false);
                mConfirmCheck.setTextColor(Color.parseColor("#BBBBBB"));
                mConfirmCheck.setClickable(false);
            }
        }
    }

    /**
     * Shows the server message with a single confirm button. code is final so the anonymous
     * listener can read it when the button is pressed.
     */
    private void showCheckCodeErrorDialog(String msg, final int code) {
        if (PatchProxy.isSupport(new Object[]{msg, Integer.valueOf(code)}, this, changeQuickRedirect, false, "23e37292ebaa8be9ada493b51ae3660f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{msg, Integer.valueOf(code)}, this, changeQuickRedirect, false, "23e37292ebaa8be9ada493b51ae3660f");
            return;
        }
        new CommonDialog.AlertDialogBuilder(this)
                .setMessage(msg).setMessageGravity(Gravity.CENTER)
                .setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (PatchProxy.isSupport(new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeQuickRedirect, false, "e17e7dd2987c042976fb6991bcce738e", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeQuickRedirect, false, "e17e7dd2987c042976fb6991bcce738e");
                            return;
                        }
                        // 只有wrapper错误才返回wrapper详情页
                        if (code == WRAPPERS_ERROR) {
                            backToWrapperDetail();
                        }
                    }
                }).create().show();
    }

    /**
     * Asks whether to abandon the wrapper change. The negative button has no listener and only
     * dismisses the dialog, leaving the countdown running.
     */
    private void showCancelDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d88c746297483233b9346afb8e8e39f2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d88c746297483233b9346afb8e8e39f2");
            return;
        }
        new CommonDialog.AlertDialogBuilder(this)
                .setMessage(R.string.sla_cancel_change_wrapper).setMessageGravity(Gravity.CENTER)
                .setNegativeButton(R.string.order_alert_cancle, null)
                .setPositiveButton(R.string.dialog_ok, new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (PatchProxy.isSupport(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, "2b2d076ca6bb2eabd09073f84d7479b7", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, "2b2d076ca6bb2eabd09073f84d7479b7");
                            return;
                        }
                        onBackToCancelChangeWrapper();
                    }
                }).create().show();
    }

    /**
     * Every close this class triggers goes through here. The caller therefore gets RESULT_OK
     * whether the code was verified, a wrapper error occurred or the change was cancelled.
     */
    private void backToWrapperDetail() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "110d6b14169b58efc74ae50b08ec48b3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "110d6b14169b58efc74ae50b08ec48b3");
            return;
        }
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Sends the cancel request and finishes at once, without waiting for the server's reply.
     */
    private void onBackToCancelChangeWrapper() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7b205d0520434a257b7bdf31b6f6a068", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7b205d0520434a257b7bdf31b6f6a068");
            return;
        }
        requestCancelConfirm();
        backToWrapperDetail();
    }

    /**
     * The reply is not used: onSuccess is empty and nothing waits on the call. When no wrapper
     * result was ever received, bizId is 0.
     */
    private void requestCancelConfirm() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "47b44a5a67783bd0fe11a0783e3afa2f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "47b44a5a67783bd0fe11a0783e3afa2f");
            return;
        }
        long bizId = (null == mConfirmWrapperData) ? 0 : mConfirmWrapperData.bizId;
        WMNetwork.enqueue(WMNetwork.create(SlaRequestApi.class).
                cancelConfirmChangeWrapper(mPoiId, bizId),
                new ResponseCallback<BaseResponse<String>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(@NonNull BaseResponse<String> response) {
                    }
                }, getNetWorkTag());
    }
}
