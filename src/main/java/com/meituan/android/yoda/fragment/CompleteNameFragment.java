/*
 * Shows a screen where the user completes a partly masked name and submits it for verification.
 * After inflation, initViews wires the next button and the name input, requests a prompt through
 * requestInfo with CompleteNameFragment$1, and focuses the input after a short delay. That
 * listener fills the prompt text and calls highlightMaskedName to lay out the masked name in the
 * input. A tap on next, or the input's action, runs submitName, which sends the typed name through
 * verify with CompleteNameFragment$2 handling the outcome.
 */
package com.meituan.android.yoda.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.paladin.PaladinResolver;
import com.meituan.android.yoda.bean.Prompt;
import com.meituan.android.yoda.model.InputModelHolder;
import com.meituan.android.yoda.model.behavior.BehaviorRecorder;
import com.meituan.android.yoda.util.ResourceUtils;
import com.meituan.android.yoda.widget.view.BaseButton;
import com.meituan.android.yoda.widget.view.TextSuccessInputView;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.HashMap;
import java.util.regex.Pattern;

/**
 * 输入姓名
 */
public final class CompleteNameFragment extends com.meituan.android.yoda.fragment.BaseFragment {

    static {
        PaladinResolver.register("976821e1d02009caa6c88d158a0c68fc");
    }

    /* **************************************************** 常量定义 *********************************************************/
    private static final Pattern maskPattern
            = Pattern.compile("\\*+"); // 姓名打码

    /* **************************************************** 变量定义 ****************************************************/
    private TextSuccessInputView nameInput;
    private TextView promptView;
    private BaseButton nextButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be set before the fragment is created, since a null getArguments() throws
        // here.
        requestCode = getArguments().getString("request_code");

        // 页面独立
        if (getParentFragment() == null) {
            // A retained instance is kept when the activity is recreated for a configuration
            // change; a fragment nested in a parent is left to that parent.
            setRetainInstance(true);
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        return inflater.inflate(com.meituan.android.paladin.PaladinResolver.resolve(R.layout.yoda_fragment_completename), container, false);
    }

    @Override
    public final void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews(view);
    }

    private void initViews(final View view) {
        nextButton = (BaseButton) view.findViewById(R.id.yoda_cName_btn_next);
        tagView(nextButton, "b_2zo66yoa");
        // Taps go to onNextClick, the single path into submitName.
        nextButton.setOnClickListener(this::onNextClick);

        nameInput = (TextSuccessInputView) view.findViewById(R.id.yoda_cn_textSuccessInputView);
        tagView(nameInput, "b_7t9qb9in");
        // The completion listener toggles the next button, each input change is recorded by
        // BehaviorRecorder, and the input's action clicks the next button so it follows the same
        // submit path as a tap.
        nameInput.setInputMode(1).setEditable(true).setCompleteListener(
                this::setNextButtonEnabled
        ).setInputListener(
                this::recordInputBehavior
        ).setActionListener(
                this::clickNextButton
        );
        bindClickView(view, R.id.yoda_cn_choose_other_type, "b_eidl1in8", null);

        promptView = (TextView) view.findViewById(R.id.yoda_cn_textView2);

        // The prompt request runs only after all views are found, since its listener writes to
        // promptView and nameInput.
        fetchPrompt();

        // 延迟让姓名输入框获得焦点
        runDelayed(this::focusNameInput, 200L);
    }

    @Override
    public final int getSourceType() {
        return 100;
    }

    @Override
    public final int getRequestMode() {
        return 0;
    }

    @Override
    public final String getPageId() {
        return "c_03dwpoxt";
    }

    private void onNextClick(View view) {
        submitName();
    }

    private void recordInputBehavior(String cur) {
        BehaviorRecorder.record(nameInput, cur);
    }

    private void setNextButtonEnabled(Boolean isAllEntered) {
        // The test below unboxes isAllEntered, so a null value throws.
        setButtonEnabled(nextButton, isAllEntered);

        // focus下一步按钮
        if (isAllEntered) {
            nextButton.requestFocus();
        }
    }

    private void clickNextButton() {
        // performClick runs the click listener set in initViews, so submission is started only
        // from onNextClick.
        nextButton.performClick();
    }

    private void focusNameInput() {
        nameInput.requestFocus();
    }

    private void fetchPrompt() {
        requestInfo(null, new CompleteNameFragment$1(this));
    }

    /**
     * The mask count is the full length minus the visible characters. Worked example: "A**B"
     * splits into ["A", "B"], giving prefix A, suffix B and a count of 4 - 1 - 1 = 2; "A**" drops
     * the trailing empty piece and yields ["A"], giving prefix A and count 2. A name made only of
     * asterisks splits into an empty array, and nothing is set.
     */
    private void highlightMaskedName(String maskedName) {
        String[] strs = maskPattern.split(maskedName);
        if (strs.length > 1) {
            // 打码位于中间
            nameInput.setPrefix(strs[0]).setSuffix(strs[1]).setMaskCount(maskedName.length() - strs[0].length() - strs[1].length())
                    .build().refresh();
        } else if (strs.length > 0) {
            // 一端有打码
            if (maskedName.startsWith("*")) {
                nameInput.setSuffix(strs[0]).setMaskCount(maskedName.length() - strs[0].length()).build().refresh();
            } else {
                nameInput.setPrefix(strs[0]).setMaskCount(maskedName.length() - strs[0].length()).build().refresh();
            }
        }
    }

    private void submitName() {
        // The loading indicator stays until a CompleteNameFragment$2 callback hides it; only some
        // of those callbacks enable the button again.
        showLoading();
        setButtonEnabled(nextButton, false);

        final HashMap<String, String> actionParam = new HashMap<>();
        actionParam.put("filledName", nameInput.getInputText());
        // Only the fact of submission is logged, not the name itself.
        Log.i(getTag(), "submit filledName");

        verify(actionParam, new CompleteNameFragment$2(this));
    }

    private Prompt parsePrompt(final String promptStr) {
        try {
            // An anonymous TypeToken subclass supplies the Prompt type to Gson.
            return (Prompt) new Gson().fromJson(promptStr, new TypeToken<Prompt>() {
            }.getType());
        } catch (Exception e) {
            // Any parse failure is reported together with the raw prompt string and becomes a null
            // result, which the caller treats like a missing prompt.
            InputModelHolder.ErrorMonitor.getInstance()
                    .report(ResourceUtils.getString(R.string.yoda_complete_name_info_error), this,  promptStr);
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public final void activateInput(final boolean isActive) {
        // A false argument is ignored; the input is never deactivated here.
        if (isActive) {
            nameInput.activate();
        }
    }

    @Override
    public final void releaseViews() {
        // The null checks let this run even when initViews never assigned the views.
        if (nextButton != null) {
            nextButton.setOnClickListener(null);
        }
        if (nameInput != null) {
            nameInput.release();
        }
        if (promptView != null) {
            nameInput.release();
        }
    }

    // 供同包回调类访问的入口
    public static TextView getPromptView(CompleteNameFragment fragment) {
        return fragment.promptView;
    }

    public static Prompt parsePromptFor(CompleteNameFragment fragment, String promptStr) {
        return fragment.parsePrompt(promptStr);
    }

    public static BaseButton getNextButton(CompleteNameFragment fragment) {
        return fragment.nextButton;
    }

    public static void highlightMaskedNameFor(CompleteNameFragment fragment, String maskedName) {
        fragment.highlightMaskedName(maskedName);
    }

    public static TextSuccessInputView getNameInput(CompleteNameFragment fragment) {
        return fragment.nameInput;
    }

    public static void onNextClickFor(CompleteNameFragment fragment, View view) {
        fragment.onNextClick(view);
    }

    public static void recordInputBehaviorFor(CompleteNameFragment fragment, String cur) {
        fragment.recordInputBehavior(cur);
    }

    public static void setNextButtonEnabledFor(CompleteNameFragment fragment, Boolean isAllEntered) {
        fragment.setNextButtonEnabled(isAllEntered);
    }

    public static void clickNextButtonFor(CompleteNameFragment fragment) {
        fragment.clickNextButton();
    }

    public static void focusNameInputFor(CompleteNameFragment fragment) {
        fragment.focusNameInput();
    }
}
