/*
 * Shows a six-cell password entry and submits the typed value as the "payhash" request parameter.
 * onViewCreated wires the input view so that its completion listener switches the next button on
 * or off, and each text change is passed to BehaviorRecorder. Pressing next starts loading,
 * disables the button and sends the request with a PwdFragment$1. That callback object reaches the
 * private button and input view through the static accessors. releaseViews detaches the click
 * listener and hides the keyboard.
 */
package com.meituan.android.yoda.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.yoda.interfaces.ValueListener;
import com.meituan.android.yoda.interfaces.YodaCallback;
import com.meituan.android.yoda.widget.view.BaseButton;
import com.meituan.android.yoda.widget.view.TextInputView;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.HashMap;

/**
 * 支付密码输入页面
 */

public final class PwdFragment extends BaseFragment {
    /**
     * Passed to setCellCount, so the input view is laid out with six cells.
     */
    private static final int maxLength = 6;
    private BaseButton nextButton;
    private TextInputView textInputView;

    static {
        com.meituan.android.paladin.b.a("541f1b826706c88125d8ae417fefaecb");
    }

    /**
     * These static accessors exist for PwdFragment$1, which reads the private view fields and
     * triggers clearInput through them.
     */
    public static BaseButton getNextButton(PwdFragment fragment) {
        return fragment.nextButton;
    }

    public static void resetInputState(PwdFragment fragment) {
        fragment.clearInput();
    }

    public static TextInputView getTextInputView(PwdFragment fragment) {
        return fragment.textInputView;
    }

    /**
     * Only the request code goes into the arguments bundle, and onCreate reads it back under the
     * same "request_code" key. The callbacks are assigned straight to the instance.
     */
    private static PwdFragment newInstance(String requestCode, YodaCallback yodaCallback, ValueListener<Integer> cancelListener) {
        PwdFragment pwdFragment = new PwdFragment();
        pwdFragment.yodaCallback = yodaCallback;
        pwdFragment.valueListener = cancelListener;

        Bundle bundle = new Bundle();
        bundle.putString("request_code", requestCode);
        pwdFragment.setArguments(bundle);
        return pwdFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This relies on arguments set by newInstance; without them getArguments() returns null
        // and this line throws.
        this.requestCode = getArguments().getString("request_code");

        // Android refuses to retain fragments that are nested in another fragment, so retention is
        // requested only for a top-level instance.
        if (getParentFragment() == null) {
            setRetainInstance(true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(com.meituan.android.paladin.b.a(R.layout.yoda_fragment_pwd), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        nextButton = (BaseButton) view.findViewById(R.id.yoda_pwd_btn_next);
        bindBid(nextButton, "b_2zo66yoa");
        nextButton.setOnClickListener(this::submitPaymentFromView);

        textInputView = (TextInputView) view.findViewById(R.id.yoda_pwd_textInputView);
        bindBid(textInputView, "b_ydwuc8q0");
        // relayout follows the cell count and password mode so that they take effect. The
        // completion listener drives the next button, and the text listener records each input
        // change.
        textInputView.setCellCount(maxLength).setPasswordMode().relayout().enableCursorOnFocus()
                .setHideKeyboardOnComplete(true).setCompletionListener(this::setNextButtonEnabled).setTextListener(this::recordInput);

        bindOtherTypeView(view, R.id.yoda_pwd_choose_other_type, "b_eidl1in8", null);
        // 延时聚焦输入框
        postDelayed(this::focusInput, 200L);
    }

    private void submitPaymentFromView(View view) {
        submitPayment();
    }

    @Override
    public void onUserVisibleChanged(boolean isVisibleToUser) {
        // Each time the page becomes visible again, any previously typed digits are wiped. The
        // next button is not touched here, unlike in clearInput.
        if (isVisibleToUser) {
            textInputView.clear();
        }
    }

    /**
     * next button 事件
     */
    private void submitPayment() {
        // Disabling the button before sending blocks repeat taps while the request is in flight;
        // PwdFragment$1 decides when it comes back on.
        startLoading();
        setButtonEnabled(nextButton, false);
        HashMap<String, String> params = new HashMap<>();
        params.put("payhash", textInputView.getText());
        sendRequest(params, new PwdFragment$1(this));
    }

    /**
     * Receives the completion state from the input view; when input is complete, focus moves to
     * the now-enabled button.
     */
    private void setNextButtonEnabled(Boolean enable) {
        setButtonEnabled(nextButton, enable);
        if (enable) {
            nextButton.requestFocus();
        }
    }

    private void focusInput() {
        textInputView.requestFocus();
    }

    /**
     * Also reached from PwdFragment$1 on an unhandled error, through resetInputState.
     */
    public void clearInput() {
        textInputView.clear();
        setButtonEnabled(nextButton, false);
    }

    private void recordInput(String integertext) {
        com.meituan.android.yoda.model.behavior.BehaviorRecorder.record(textInputView, integertext);
    }

    @Override
    public int getPageType() {
        return 18;
    }

    @Override
    public String getPageId() {
        return "c_gw10k5yb";
    }

    @Override
    public int getPageFlag() {
        return 0;
    }

    @Override
    public void releaseViews() {
        // Both views are null if onViewCreated never ran, so each is checked before use.
        if (nextButton != null) {
            nextButton.setOnClickListener(null);
        }

        if (textInputView != null) {
            textInputView.hideKeyboard();
        }
    }

}
