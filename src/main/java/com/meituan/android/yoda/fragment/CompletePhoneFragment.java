/*
 * A fragment that asks the user to type the hidden digits of a partly masked phone number and
 * submits what was typed for verification. onViewCreated wires a numeric cell input and a next
 * button, registers a listener whose successful result may carry a masked number, and focuses the
 * input after a short delay. applyMaskedPhone splits that number on its run of '*' into fixed
 * prefix and suffix text, with one editable cell for each hidden character. Pressing next, or the
 * input's enter action, runs submitPhone, which disables the button, sends the input's text as
 * filledMobile and relays each outcome to the yodaCallback given to newInstance. Most methods
 * first ask PatchProxy whether a replacement is registered and, if so, dispatch to it and return
 * without running their own body.
 */
package com.meituan.android.yoda.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.yoda.bean.Prompt;
import com.meituan.android.yoda.bean.YodaResult;
import com.meituan.android.yoda.interfaces.RequestCallback;
import com.meituan.android.yoda.interfaces.ValueListener;
import com.meituan.android.yoda.interfaces.YodaCallback;
import com.meituan.android.yoda.model.behavior.BehaviorRecorder;
import com.meituan.android.yoda.model.InputModelHolder;
import com.meituan.android.yoda.retrofit.Error;
import com.meituan.android.yoda.util.ResourceUtils;
import com.meituan.android.yoda.widget.view.BaseButton;
import com.meituan.android.yoda.widget.view.TextInputView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.HashMap;
import java.util.regex.Pattern;

public final class CompletePhoneFragment extends BaseFragment {
    /**
     * Consulted by every PatchProxy guard in this class, including the guards inside the anonymous
     * callbacks, which reach it through the outer class; when a guard's isSupport check is false,
     * the method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        com.meituan.android.paladin.b.a("7545de62276e0603733407e8ba65b61f");
    }

    /**
     * Matches a run of one or more '*' characters; applyMaskedPhone splits the masked number on it
     * so the visible digits end up in the resulting parts.
     */
    private static final Pattern maskPattern = Pattern.compile("\\*+");
    private BaseButton nextButton;
    private TextInputView phoneInput;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // If isSupport reports a replacement for this method, accessDispatch runs it with the same
        // arguments and the method returns at once; the same pattern opens most methods below.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "e184612516ae661726fb40b4538c6d7b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "e184612516ae661726fb40b4538c6d7b");
            return;
        }
        super.onCreate(savedInstanceState);
        // Reads the key that newInstance stores; a fragment created without that arguments Bundle
        // would throw here, because getArguments() then returns null.
        this.requestCode = this.getArguments().getString("request_code");
        // Retaining is requested only for a top-level fragment, since the Android fragment
        // framework refuses to retain a fragment nested inside another fragment.
        if (this.getParentFragment() == null) {
            this.setRetainInstance(true);
        }
    }

    /**
     * This and the next two overrides return constants to BaseFragment; nothing in this class
     * branches on them.
     */
    @Override
    public final String getPageCode() {
        return "c_03dwpoxt";
    }

    @Override
    public final int getFragmentType() {
        return 87;
    }

    @Override
    public final int getPageStyle() {
        return 0;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "fadad2265ff5087f6c58ae6736fb5c8a", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "fadad2265ff5087f6c58ae6736fb5c8a");
        }
        // The layout id passes through the same helper the static block calls before it is
        // inflated; attachToRoot is false so the framework adds the view to container itself.
        return inflater.inflate(com.meituan.android.paladin.b.a(R.layout.yoda_fragment_completephone), container, false);
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "b28bcb36fd76dd6c97804771b2d69e4d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "b28bcb36fd76dd6c97804771b2d69e4d");
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // A second guard, keyed on the view alone, covers the whole setup block; when it
        // dispatches, nextButton and phoneInput are not assigned here and stay null unless the
        // replacement sets them.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "7d58f656570f7058f6cfd756f29c128b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "7d58f656570f7058f6cfd756f29c128b");
        } else {
            this.nextButton = (BaseButton) view.findViewById(R.id.yoda_cPhone_btn_next);
            this.setBehaviorCode(this.nextButton, "b_2zo66yoa");
            // Tapping the button and the input's enter action both end in submitPhone, so there is
            // a single submit path.
            this.nextButton.setOnClickListener(this::submitPhoneFromView);
            this.phoneInput = (TextInputView) view.findViewById(R.id.yoda_cp_textInputView);
            this.setBehaviorCode(this.phoneInput, "b_7t9qb9in");
            // Each text event is recorded for behavior tracking, completion of the cells toggles
            // the next button through setButtonEnabled, and the enter action goes through
            // clickNext to a simulated click.
            this.phoneInput.setInputType(InputType.TYPE_CLASS_NUMBER)
                    .setTextListener(this::sendBehavior)
                    .setHideKeyboardOnComplete(true)
                    .setCompletionListener(this::setButtonEnabled)
                    .setEnterListener(this::clickNext);
            this.bindViewBehavior(view, R.id.yoda_cp_choose_other_type, "b_eidl1in8", null);
            // Runs after both views are assigned, because its success handler calls
            // applyMaskedPhone, which lays out phoneInput.
            this.registerYodaListener();
            // Focus is deferred by 200 ms through postDelayed instead of being requested during
            // this setup pass.
            this.postDelayed(this::focusPhoneInput, 200L);
        }
    }

    /**
     * Click-listener adapter: the clicked view is ignored and submitPhone reads everything it
     * needs from the fields.
     */
    private void submitPhoneFromView(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "1f016e500066a25584967785f024ff19", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "1f016e500066a25584967785f024ff19");
            return;
        }
        submitPhone();
    }

    private void sendBehavior(String behavior) {
        if (PatchProxy.isSupport(new Object[]{behavior}, this, changeQuickRedirect, false, "99dc4ad1fa144e9f2ea456145d0de6ca", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{behavior}, this, changeQuickRedirect, false, "99dc4ad1fa144e9f2ea456145d0de6ca");
            return;
        }
        // Tags the record with phoneInput, the same view that setBehaviorCode labelled in
        // onViewCreated.
        BehaviorRecorder.record(this.phoneInput, behavior);
    }

    @Override
    public final void onLoadingStateChanged(boolean isLoading) {
        if (PatchProxy.isSupport(new Object[]{isLoading ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "109dcae19adc2ee0cd02300894aa0cf7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{isLoading ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "109dcae19adc2ee0cd02300894aa0cf7");
            return;
        }
        // Entering the loading state wipes any typed digits; leaving it keeps the input as it is.
        if (isLoading) {
            phoneInput.clear();
        }
    }

    @Override
    public final void releaseViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7c9b04610283859c93d2cbedaae12200", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7c9b04610283859c93d2cbedaae12200");
            return;
        }
        // Either view may still be null if this runs before onViewCreated assigned it; detaching
        // the click listener keeps a late click from reaching submitPhone.
        if (this.nextButton != null) {
            this.nextButton.setOnClickListener(null);
        }
        if (this.phoneInput != null) {
            this.phoneInput.hideKeyboard();
        }
    }

    private void setButtonEnabled(Boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{enabled}, this, changeQuickRedirect, false, "e308188fd7e17ff5172850cd687c330b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{enabled}, this, changeQuickRedirect, false, "e308188fd7e17ff5172850cd687c330b");
            return;
        }
        // The Boolean is passed on unchanged, but the if below unboxes it, so a null value would
        // throw NullPointerException there; once the cells are complete, focus moves to the
        // button.
        this.setViewEnabled(this.nextButton, enabled);
        if (enabled) {
            this.nextButton.requestFocus();
        }
    }

    private void clickNext() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a57b299e35024fa3a74675f20cb5a539", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a57b299e35024fa3a74675f20cb5a539");
            return;
        }
        // performClick runs the button's listener, submitPhoneFromView, so the enter action and a
        // tap share the same submit path.
        nextButton.performClick();
    }

    private void focusPhoneInput() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "72f704bd5ef0fcc1a92efc6daa6fb517", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "72f704bd5ef0fcc1a92efc6daa6fb517");
            return;
        }
        // Runs from the delayed post in onViewCreated, so phoneInput has already been assigned by
        // then.
        phoneInput.requestFocus();
    }

    private void registerYodaListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d36eb1f1ba5ef50e232f5396d3fe3885", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d36eb1f1ba5ef50e232f5396d3fe3885");
            return;
        }
        // Both handlers hide the loading indicator first, whichever way the request ends.
        setYodaListener(null, new RequestCallback<YodaResult>() {
            @Override
            public void onSuccess(String requestCode, @NonNull YodaResult yodaResult) {
                if (PatchProxy.isSupport(new Object[]{requestCode, yodaResult}, this, changeQuickRedirect, false, "89ab45530343b52c91b6d650fe34f5bd", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{requestCode, yodaResult}, this, changeQuickRedirect, false, "89ab45530343b52c91b6d650fe34f5bd");
                    return;
                }
                CompletePhoneFragment.this.hideLoading();
                try {
                    // If data holds no "prompt" entry, the lookup yields null and toString throws;
                    // the catch below absorbs that and any other failure, and control falls
                    // through to the status checks.
                    Prompt prompt = CompletePhoneFragment.this.parsePrompt(yodaResult.data.get("prompt").toString());
                    // A usable masked mobile ends handling here: the input is relaid out for it
                    // and no error or toast is shown.
                    if (prompt != null && !TextUtils.isEmpty(prompt.mobile)) {
                        CompletePhoneFragment.this.applyMaskedPhone(prompt.mobile);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Without a usable prompt, a status of 0 that carries an error goes to handleError
                // with false as its third argument, whereas submitPhone's onError passes true; any
                // other shape, such as a nonzero status, shows the generic network error toast.
                if (yodaResult.status == 0 && yodaResult.error != null) {
                    CompletePhoneFragment.this.handleError(requestCode, yodaResult.error, false);
                } else {
                    ResourceUtils.showToast(CompletePhoneFragment.this.getActivity(), R.string.yoda_error_net);
                }
            }

            @Override
            public void onFailure(String requestCode, @NonNull Error error) {
                if (PatchProxy.isSupport(new Object[]{requestCode, error}, this, changeQuickRedirect, false, "3d0909a771a7fdef00b38d436a25ed19", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{requestCode, error}, this, changeQuickRedirect, false, "3d0909a771a7fdef00b38d436a25ed19");
                    return;
                }
                CompletePhoneFragment.this.hideLoading();
                // Transport failures reuse handleError with the same false flag used for an error
                // result above.
                CompletePhoneFragment.this.handleError(requestCode, error, false);
            }
        });
    }

    private void applyMaskedPhone(String maskedPhone) {
        if (PatchProxy.isSupport(new Object[]{maskedPhone}, this, changeQuickRedirect, false, "9418fb36a96100e57ff281501923b5a9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{maskedPhone}, this, changeQuickRedirect, false, "9418fb36a96100e57ff281501923b5a9");
            return;
        }
        // The visible digits around the run of '*' become prefix/suffix; the masked part becomes input cells
        String[] parts = maskPattern.split(maskedPhone);
        // Example: "12****89" splits into ["12", "89"], giving prefix "12", suffix "89" and 8 - 2
        // - 2 = 4 cells. A leading run also lands here, because Java's split keeps a leading empty
        // string: "***89" gives ["", "89"], an empty prefix and 5 - 0 - 2 = 3 cells. A string of
        // only '*' splits into no parts and leaves the input unchanged.
        if (parts.length > 1) {
            phoneInput.setPrefix(parts[0])
                    .setSuffix(parts[1])
                    .setCellCount(maskedPhone.length() - parts[0].length() - parts[1].length())
                    .relayout().enableCursorOnFocus();
        } else if (parts.length > 0) {
            // Reached with a single part, for example "12***" giving ["12"] because split drops
            // trailing empty strings; it does not start with '*', so the else branch makes "12"
            // the prefix with 5 - 2 = 3 cells. Input with no '*' at all, such as "1234", also
            // takes that branch and gets 0 cells.
            if (maskedPhone.startsWith("*")) {
                phoneInput.setSuffix(parts[0])
                        .setCellCount(maskedPhone.length() - parts[0].length())
                        .relayout().enableCursorOnFocus();
            } else {
                phoneInput.setPrefix(parts[0])
                        .setCellCount(maskedPhone.length() - parts[0].length())
                        .relayout().enableCursorOnFocus();
            }
        }
    }

    private void submitPhone() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "294fa6664212f65bf7c63c93ccee892d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "294fa6664212f65bf7c63c93ccee892d");
            return;
        }
        // The button stays disabled until one of the callbacks below enables it again, which
        // blocks a second submit while this request is in flight.
        this.showLoading();
        this.setViewEnabled(this.nextButton, false);
        HashMap<String, String> extra = new HashMap<>();
        // The input's current text is read once here and sent under the filledMobile key.
        extra.put("filledMobile", this.phoneInput.getText());
        // Every outcome hides the loading indicator; onVerifySuccess, onNextVerify and
        // onYodaResponse also forward to the outer yodaCallback when one was supplied.
        // onVerifySuccess, onNextVerify and onCancel enable the button again, onYodaResponse
        // leaves it disabled, and onError enables it only when handleError returns false.
        this.sendRequest(extra, new YodaCallback() {
            @Override
            public final void onVerifySuccess(String requestCode, int code, Bundle resultData) {
                if (PatchProxy.isSupport(new Object[]{requestCode, code, resultData}, this, changeQuickRedirect, false, "caadd142f71f259e386ef726e8106875", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{requestCode, code, resultData}, this, changeQuickRedirect, false, "caadd142f71f259e386ef726e8106875");
                    return;
                }
                hideLoading();
                // yodaCallback is the outer fragment's field set by newInstance and may be null,
                // hence the check before forwarding.
                if (yodaCallback != null) {
                    yodaCallback.onVerifySuccess(requestCode, code, resultData);
                }
                setViewEnabled(nextButton, true);
            }

            @Override
            public final void onYodaResponse(String requestCode, String data) {
                if (PatchProxy.isSupport(new Object[]{requestCode, data}, this, changeQuickRedirect, false, "bd9ea60b63bf3086db62e19be0c5b027", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{requestCode, data}, this, changeQuickRedirect, false, "bd9ea60b63bf3086db62e19be0c5b027");
                    return;
                }
                hideLoading();
                if (yodaCallback != null) {
                    yodaCallback.onYodaResponse(requestCode, data);
                }
            }

            @Override
            public final void onNextVerify(String requestCode, int code, Bundle resultData) {
                if (PatchProxy.isSupport(new Object[]{requestCode, code, resultData}, this, changeQuickRedirect, false, "f13fcc591818acb043c09ee55b2739df", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{requestCode, code, resultData}, this, changeQuickRedirect, false, "f13fcc591818acb043c09ee55b2739df");
                    return;
                }
                hideLoading();
                if (yodaCallback != null) {
                    yodaCallback.onNextVerify(requestCode, code, resultData);
                }
                setViewEnabled(nextButton, true);
            }

            @Override
            public final void onCancel(String requestCode) {
                if (PatchProxy.isSupport(new Object[]{requestCode}, this, changeQuickRedirect, false, "ac7b78a653297f98287cef4096e4af82", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{requestCode}, this, changeQuickRedirect, false, "ac7b78a653297f98287cef4096e4af82");
                    return;
                }
                // Cancel is not forwarded to yodaCallback; it only clears the loading state and
                // restores the button.
                hideLoading();
                setViewEnabled(nextButton, true);
            }

            @Override
            public final void onError(String requestCode, Error error) {
                if (PatchProxy.isSupport(new Object[]{requestCode, error}, this, changeQuickRedirect, false, "00426e8198167ec9f129643ca16ff45c", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{requestCode, error}, this, changeQuickRedirect, false, "00426e8198167ec9f129643ca16ff45c");
                    return;
                }
                hideLoading();
                // handleError receives true here; its boolean result decides whether the button
                // becomes usable again.
                if (!CompletePhoneFragment.this.handleError(requestCode, error, true)) {
                    CompletePhoneFragment.this.setViewEnabled(CompletePhoneFragment.this.nextButton, true);
                }
            }
        });
    }

    private Prompt parsePrompt(String json) {
        if (PatchProxy.isSupport(new Object[]{json}, this, changeQuickRedirect, false, "a211c890c7125823f53ddc5346415901", 4611686018427387904L)) {
            return (Prompt) PatchProxy.accessDispatch(new Object[]{json}, this, changeQuickRedirect, false, "a211c890c7125823f53ddc5346415901");
        }
        try {
            // The TypeToken describes the target type, which for a plain class matches passing
            // Prompt.class; Gson returns null for empty input, and onSuccess treats that like a
            // missing prompt.
            return new Gson().fromJson(json, new TypeToken<Prompt>() {}.getType());
        } catch (Exception e) {
            // A failed parse is reported together with this fragment and the raw JSON, then the
            // method falls through to return null, so onSuccess moves on to its status checks.
            InputModelHolder.ErrorMonitor.getInstance().report(ResourceUtils.getString(R.string.yodas_complete_phone_tips2), this, json);
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Only the request code goes into the arguments Bundle that onCreate reads; the two listeners
     * are assigned straight to fields, so they exist only on this instance.
     */
    private static CompletePhoneFragment newInstance(String requestCode, YodaCallback yodaCallback, ValueListener<Integer> valueListener) {
        if (PatchProxy.isSupport(new Object[]{requestCode, yodaCallback, valueListener}, null, changeQuickRedirect, true, "988ebe4bf3872107e969405f9a4a3f0a", 4611686018427387904L)) {
            return (CompletePhoneFragment) PatchProxy.accessDispatch(new Object[]{requestCode, yodaCallback, valueListener}, null, changeQuickRedirect, true, "988ebe4bf3872107e969405f9a4a3f0a");
        }
        CompletePhoneFragment fragment = new CompletePhoneFragment();
        fragment.yodaCallback = yodaCallback;
        fragment.valueListener = valueListener;
        Bundle args = new Bundle();
        args.putString("request_code", requestCode);
        fragment.setArguments(args);
        return fragment;
    }
}
