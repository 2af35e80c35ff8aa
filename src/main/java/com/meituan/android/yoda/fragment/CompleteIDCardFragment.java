/*
 * Shows a six-cell text input for completing an identity number check. Once the view exists,
 * initViews binds the tips view and the input, configures the input and immediately requests
 * prompt info, which PromptCallback writes into the tips view. When the input reports completion,
 * handleInputComplete shows progress and sends the entered text under the key "identity" to
 * verify, and VerifyCallback relays the result. The two callbacks are separate classes and reach
 * the private views through the static getters. Each callback hides the progress that its request
 * showed.
 */
package com.meituan.android.yoda.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.paladin.PaladinResolver;
import com.meituan.android.yoda.model.behavior.BehaviorRecorder;
import com.meituan.android.yoda.util.ResourceUtils;
import com.meituan.android.yoda.widget.view.BaseTextView;
import com.meituan.android.yoda.widget.view.TextInputView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.HashMap;

public class CompleteIDCardFragment extends BaseFragment {

    /**
     * PatchProxy redirect table checked at the start of each guarded method. When isSupport
     * reports an entry, that method's body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;

    private BaseTextView tipsView;
    private TextInputView idInput;

    static {
        // Registers this class's key with PaladinResolver when the class is loaded.
        PaladinResolver.register("71ebe58a077f93ad67b86f5de5486600");
    }

    /**
     * Static accessors let PromptCallback and VerifyCallback, which are separate classes, reach
     * these private fields. They return null until initViews has assigned them.
     */
    public static BaseTextView getTipsView(CompleteIDCardFragment fragment) {
        return fragment.tipsView;
    }

    public static TextInputView getIdInput(CompleteIDCardFragment fragment) {
        return fragment.idInput;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, "0e7c0ccc54fecfb09cc021eb365876ef", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, "0e7c0ccc54fecfb09cc021eb365876ef");
        } else {
            super.onCreate(savedInstanceState);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, "083745087bd47782bba8645b4a8523df", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, "083745087bd47782bba8645b4a8523df");
        }
        // The layout id passes through PaladinResolver.resolve first. attachToRoot is false
        // because the fragment manager adds the returned view to the container itself.
        return inflater.inflate(PaladinResolver.resolve(R.layout.yoda_fragment_complete_idcard_layout), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, patchRedirect, false, "9e21083f132432300ab26b6e6b0259fe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, patchRedirect, false, "9e21083f132432300ab26b6e6b0259fe");
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // initViews runs after the superclass setup and needs the inflated view, because it looks
        // up both child views in it.
        initViews(view);
    }

    private void initViews(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "14669df0194fe7993dbe11b07e64aa8d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "14669df0194fe7993dbe11b07e64aa8d");
            return;
        }
        tipsView = view.findViewById(R.id.tv_complete_id_tips);
        idInput = view.findViewById(R.id.text_input_enter_id);
        // Text changes go to applyInputValue for behavior recording, completion goes to
        // handleInputComplete, and Enter only logs. The keyboard hides itself when input
        // completes.
        idInput.setStrokeColor(Color.parseColor("#999999")
                ).setFilledColor(Color.parseColor("#000000")
                ).setStrokeWidth(ResourceUtils.dpToPx(0.5f)
                ).setCellSpacing(ResourceUtils.dpToPx(11f)
                ).setCellWidth(ResourceUtils.dpToPx(37f)
                ).setTextSize(ResourceUtils.dpToPx(27f)
                ).setStyle(1
                ).setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                ).setTextListener(this::applyInputValue
                ).setHideKeyboardOnComplete(true
                ).enableCursorOnFocus(
                ).setCompletionListener(this::handleInputComplete
                ).setEnterListener(CompleteIDCardFragment::logKeyEnter);

        // Six cells, each 37dp wide with 11dp between them, as set in the chain above.
        idInput.setCellCount(6);
        // The prompt request goes out right after the views are bound, so PromptCallback finds
        // tipsView already assigned. It is sent again whenever the view is recreated.
        submitVerify();
    }

    private void applyInputValue(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, patchRedirect, false, "1430ed5dc51b1b5825c7799c98f4cf3e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, patchRedirect, false, "1430ed5dc51b1b5825c7799c98f4cf3e");
            return;
        }
        // Each text change is recorded against the input view for behavior tracking. Nothing is
        // sent to the server here.
        BehaviorRecorder.recordInput(idInput, text);
    }

    private void handleInputComplete(Boolean complete) {
        if (PatchProxy.isSupport(new Object[]{complete}, this, patchRedirect, false, "87928503353776d373d33cf50030612c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{complete}, this, patchRedirect, false, "87928503353776d373d33cf50030612c");
            return;
        }
        // Only a true value starts verification. A false value does nothing here.
        if (complete) {
            // Logs a click event on the techportal channel, using the same page id that getCid
            // returns.
            Statistics.getChannel("techportal").writeModelClick(AppUtil.generatePageInfoKey(this), "b_techportal_yz44ewby_mc", null, "c_techportal_ncwddppu");
            // Every VerifyCallback method hides this progress again.
            showProgress();
            Log.d("yoda_dev", "inputComplete: ");
            idInput.clearFocus();
            // The request holds one entry, "identity", mapped to the full text of the input.
            HashMap<String, String> result = new HashMap<>();
            result.put("identity", idInput.getText());
            verify(result, new CompleteIDCardFragment$VerifyCallback(this));
        }
    }

    /**
     * Used as the input's Enter listener. It only writes a debug log and sends nothing.
     */
    private static void logKeyEnter() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "7810e2af562f0f154fcc200e39dd90e0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "7810e2af562f0f154fcc200e39dd90e0");
            return;
        }
        Log.d("yoda_dev", "keyEnter: ");
    }

    private void submitVerify() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "25968d8485453914e70accc0ea3f4662", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "25968d8485453914e70accc0ea3f4662");
            return;
        }
        showProgress();
        // No request parameters are passed. PromptCallback hides the progress shown just above, on
        // both success and failure.
        requestInfo(null, new CompleteIDCardFragment$PromptCallback(this));
    }

    // Static entry points forwarding to the instance handlers above.
    public static void onInputValue(CompleteIDCardFragment fragment, String text) {
        fragment.applyInputValue(text);
    }

    public static void onInputComplete(CompleteIDCardFragment fragment, Boolean complete) {
        fragment.handleInputComplete(complete);
    }

    public static void onKeyEnter() {
        logKeyEnter();
    }

    @Override
    public final String getCid() {
        // The same page id used for the click statistic in handleInputComplete.
        return "c_techportal_ncwddppu";
    }

    @Override
    public final int getFlag() {
        return 0;
    }

    @Override
    public final int getType() {
        // Fixed type code 110; FaceDetectionFragment2 returns 109.
        return 110;
    }

    /**
     * Left empty: this screen shows loading through showProgress and hideProgress instead of this
     * hook.
     */
    @Override
    public final void setLoading(boolean loading) {
        // keep blank
    }

    @Override
    public final void clearInput() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "92f92cc03778727f9c46f771a64c1bb9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "92f92cc03778727f9c46f771a64c1bb9");
            return;
        }
        // Only hides the keyboard. The cells are emptied elsewhere, by idInput.clear() in
        // VerifyCallback.onError for retryable errors.
        idInput.hideKeyboard();
    }
}
