package com.meituan.android.recce.views.input;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.meituan.android.recce.props.gens.FontStyle;
import com.meituan.android.recce.views.base.viewmanager.ICommonViewStyle;
import com.meituan.android.recce.views.base.viewmanager.RecceCommonStyleSetter;
import com.meituan.android.recce.views.text.RecceTextUpdate;
import com.meituan.android.recce.views.text.RecceTypefaceUtils;
import com.meituan.android.recce.views.text.TextAttributes;
import com.meituan.android.recce.views.view.RecceViewBackground;

/**
 * EditText behind the Recce text input. Input-type flags and the typeface are staged by the
 * manager's visitors and applied once per transaction (commitStagedInputType, maybeUpdateTypeface);
 * each event kind is only reported once its isSupport* flag has been switched on.
 */
public class RecceEditText extends EditText implements RecceCommonStyleSetter {

    private final RecceViewBackground mRecceViewBackground = new RecceViewBackground(this);
    private final InputMethodManager mInputMethodManager;
    private final int mDefaultGravityHorizontal;
    private final int mDefaultGravityVertical;

    private int mStagedInputType;
    private boolean mDisableTextChangeEvent;
    private boolean mBlurOnSubmit = true;
    private boolean mDisableFullscreen;
    private boolean mAutoFocus;
    private boolean mDidAttachToWindow;
    private boolean mOnKeyPress;
    private @Nullable String mReturnKeyType;
    private @Nullable String mPlaceholder;
    private @Nullable SelectionWatcher mSelectionWatcher;
    private @Nullable ScrollWatcher mScrollWatcher;
    private @Nullable ContentSizeWatcher mContentSizeWatcher;

    private final TextAttributes mTextAttributes = new TextAttributes();
    private @Nullable String mFontFamily;
    private int mFontWeight = RecceTypefaceUtils.UNSET;
    private int mFontStyle = RecceTypefaceUtils.UNSET;
    private boolean mTypefaceDirty;

    private boolean mSupportTextChangeEvent;
    private boolean mSupportTextInputEvent;
    private boolean mSupportFocusEvent;
    private boolean mSupportBlurEvent;
    private boolean mSupportEndEditEvent;
    private boolean mSupportSubmitEndingEvent;
    private boolean mSupportSelectionChangedEvent;
    private boolean mSupportScrollEvent;
    private boolean mSupportContentSizeChangeEvent;

    public RecceEditText(Context context) {
        super(context);
        mInputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        mDefaultGravityHorizontal = getGravity() & (Gravity.HORIZONTAL_GRAVITY_MASK | Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);
        mDefaultGravityVertical = getGravity() & Gravity.VERTICAL_GRAVITY_MASK;
        mStagedInputType = getInputType();
    }

    @Override
    public ICommonViewStyle getCommonStyleDelegate() {
        return mRecceViewBackground;
    }

    // Focus requested by script (focus / autoFocus props) also brings up the keyboard.
    public void requestFocusInternal() {
        if (requestFocus()) {
            mInputMethodManager.showSoftInput(this, 0);
        }
    }

    @Override
    public void clearFocus() {
        super.clearFocus();
        mInputMethodManager.hideSoftInputFromWindow(getWindowToken(), 0);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mAutoFocus && !mDidAttachToWindow) {
            requestFocusInternal();
        }
        mDidAttachToWindow = true;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Enter on a single-line field closes the keyboard.
        if (keyCode == KeyEvent.KEYCODE_ENTER && !isMultiline()) {
            mInputMethodManager.hideSoftInputFromWindow(getWindowToken(), 0);
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        if (mSelectionWatcher != null && hasFocus()) {
            mSelectionWatcher.onSelectionChanged(selStart, selEnd);
        }
    }

    @Override
    public void onScrollChanged(int horiz, int vert, int oldHoriz, int oldVert) {
        super.onScrollChanged(horiz, vert, oldHoriz, oldVert);
        if (mScrollWatcher != null) {
            mScrollWatcher.onScrollChanged(horiz, vert, oldHoriz, oldVert);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mContentSizeWatcher != null) {
            mContentSizeWatcher.onLayout();
        }
    }

    public void setSelectionWatcher(@Nullable SelectionWatcher selectionWatcher) {
        mSelectionWatcher = selectionWatcher;
    }

    public void setScrollWatcher(@Nullable ScrollWatcher scrollWatcher) {
        mScrollWatcher = scrollWatcher;
    }

    public void setContentSizeWatcher(@Nullable ContentSizeWatcher contentSizeWatcher) {
        mContentSizeWatcher = contentSizeWatcher;
    }

    private boolean isMultiline() {
        return (getInputType() & InputType.TYPE_TEXT_FLAG_MULTI_LINE) != 0;
    }

    // ---- input type ----

    public int getStagedInputType() {
        return mStagedInputType;
    }

    public void setStagedInputType(int stagedInputType) {
        mStagedInputType = stagedInputType;
    }

    public void commitStagedInputType() {
        if (getInputType() != mStagedInputType) {
            int selectionStart = getSelectionStart();
            int selectionEnd = getSelectionEnd();
            setInputType(mStagedInputType);
            // setInputType resets the typeface and the selection.
            mTypefaceDirty = true;
            maybeUpdateTypeface();
            maybeSetSelection(selectionStart, selectionEnd);
        }
    }

    @Override
    public void setInputType(int type) {
        Typeface tf = getTypeface();
        super.setInputType(type);
        mStagedInputType = type;
        // Password input types switch the typeface to monospace; the previous one is put back.
        setTypeface(tf);
        updateImeOptions();
    }

    // ---- return key / IME ----

    public void setReturnKeyType(@Nullable String returnKeyType) {
        mReturnKeyType = returnKeyType;
        updateImeOptions();
    }

    public void setDisableFullscreenUI(boolean disableFullscreenUI) {
        mDisableFullscreen = disableFullscreenUI;
        updateImeOptions();
    }

    private void updateImeOptions() {
        int returnKeyFlag = EditorInfo.IME_ACTION_DONE;
        if (mReturnKeyType != null) {
            switch (mReturnKeyType) {
                case "go":
                    returnKeyFlag = EditorInfo.IME_ACTION_GO;
                    break;
                case "next":
                    returnKeyFlag = EditorInfo.IME_ACTION_NEXT;
                    break;
                case "none":
                    returnKeyFlag = EditorInfo.IME_ACTION_NONE;
                    break;
                case "previous":
                    returnKeyFlag = EditorInfo.IME_ACTION_PREVIOUS;
                    break;
                case "search":
                    returnKeyFlag = EditorInfo.IME_ACTION_SEARCH;
                    break;
                case "send":
                    returnKeyFlag = EditorInfo.IME_ACTION_SEND;
                    break;
                default:
                    returnKeyFlag = EditorInfo.IME_ACTION_DONE;
                    break;
            }
        }
        if (mDisableFullscreen) {
            setImeOptions(returnKeyFlag | EditorInfo.IME_FLAG_NO_FULLSCREEN);
        } else {
            setImeOptions(returnKeyFlag);
        }
    }

    public boolean getBlurOnSubmit() {
        return mBlurOnSubmit;
    }

    public void setBlurOnSubmit(boolean blurOnSubmit) {
        mBlurOnSubmit = blurOnSubmit;
    }

    public void setAutoFocus(boolean autoFocus) {
        mAutoFocus = autoFocus;
    }

    public void setOnKeyPress(boolean onKeyPress) {
        mOnKeyPress = onKeyPress;
    }

    public void setPlaceHolder(@Nullable String placeholder) {
        if (!TextUtils.equals(mPlaceholder, placeholder)) {
            mPlaceholder = placeholder;
            setHint(placeholder);
        }
    }

    // ---- gravity ----

    public void setGravityHorizontal(int gravityHorizontal) {
        if (gravityHorizontal == 0) {
            gravityHorizontal = mDefaultGravityHorizontal;
        }
        setGravity((getGravity() & ~Gravity.HORIZONTAL_GRAVITY_MASK & ~Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) | gravityHorizontal);
    }

    public void setGravityVertical(int gravityVertical) {
        if (gravityVertical == 0) {
            gravityVertical = mDefaultGravityVertical;
        }
        setGravity((getGravity() & ~Gravity.VERTICAL_GRAVITY_MASK) | gravityVertical);
    }

    // ---- text from props / shadow node ----

    public boolean disableTextChangeEvent() {
        return mDisableTextChangeEvent;
    }

    public void setDisableTextChangeEvent(boolean disableTextChangeEvent) {
        mDisableTextChangeEvent = disableTextChangeEvent;
    }

    public void maybeSetTextFromState(RecceTextUpdate textUpdate) {
        Spannable text = textUpdate.getText();
        if (text == null || TextUtils.equals(getText(), text)) {
            return;
        }
        mDisableTextChangeEvent = true;
        setText(text);
        mDisableTextChangeEvent = false;
    }

    public void maybeSetSelection(int start, int end) {
        if (start == RecceTextUpdate.UNSET || end == RecceTextUpdate.UNSET) {
            return;
        }
        int length = getText() == null ? 0 : getText().length();
        start = Math.max(0, Math.min(start, length));
        end = Math.max(0, Math.min(end, length));
        setSelection(start, end);
    }

    // ---- font ----

    public void setAllowFontScaling(boolean allowFontScaling) {
        if (mTextAttributes.getAllowFontScaling() != allowFontScaling) {
            mTextAttributes.setAllowFontScaling(allowFontScaling);
            applyTextAttributes();
        }
    }

    public void setFontSize(float fontSize) {
        mTextAttributes.setFontSize(fontSize);
        applyTextAttributes();
    }

    public void setLetterSpacingPt(float letterSpacingPt) {
        mTextAttributes.setLetterSpacing(letterSpacingPt);
        applyTextAttributes();
    }

    private void applyTextAttributes() {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextAttributes.getEffectiveFontSize());
        float effectiveLetterSpacing = mTextAttributes.getEffectiveLetterSpacing();
        if (!Float.isNaN(effectiveLetterSpacing)) {
            setLetterSpacing(effectiveLetterSpacing);
        }
    }

    public void setFontFamily(@Nullable String fontFamily) {
        mFontFamily = fontFamily;
        mTypefaceDirty = true;
    }

    public void setFontWeight(@Nullable String fontWeightString) {
        int fontWeight = RecceTypefaceUtils.parseFontWeight(fontWeightString);
        if (fontWeight != mFontWeight) {
            mFontWeight = fontWeight;
            mTypefaceDirty = true;
        }
    }

    public void setFontStyle(int fontStyleCase) {
        int fontStyle = RecceTypefaceUtils.parseFontStyle(FontStyle.caseName(fontStyleCase));
        if (fontStyle != mFontStyle) {
            mFontStyle = fontStyle;
            mTypefaceDirty = true;
        }
    }

    public void maybeUpdateTypeface() {
        if (!mTypefaceDirty) {
            return;
        }
        mTypefaceDirty = false;
        Typeface newTypeface = RecceTypefaceUtils.applyStyles(
                getTypeface(), mFontStyle, mFontWeight, mFontFamily, getContext().getAssets());
        setTypeface(newTypeface);
    }

    // ---- event switches ----

    public boolean isSupportTextChangeEvent() {
        return mSupportTextChangeEvent;
    }

    public void setSupportTextChangeEvent(boolean support) {
        mSupportTextChangeEvent = support;
    }

    public boolean isSupportTextInputEvent() {
        return mSupportTextInputEvent;
    }

    public void setSupportTextInputEvent(boolean support) {
        mSupportTextInputEvent = support;
    }

    public boolean isSupportFocusEvent() {
        return mSupportFocusEvent;
    }

    public void setSupportFocusEvent(boolean support) {
        mSupportFocusEvent = support;
    }

    public boolean isSupportBlurEvent() {
        return mSupportBlurEvent;
    }

    public void setSupportBlurEvent(boolean support) {
        mSupportBlurEvent = support;
    }

    public boolean isSupportEndEditEvent() {
        return mSupportEndEditEvent;
    }

    public void setSupportEndEditEvent(boolean support) {
        mSupportEndEditEvent = support;
    }

    public boolean isSupportSubmitEndingEvent() {
        return mSupportSubmitEndingEvent;
    }

    public void setSupportSubmitEndingEvent(boolean support) {
        mSupportSubmitEndingEvent = support;
    }

    public boolean isSupportSelectionChangedEvent() {
        return mSupportSelectionChangedEvent;
    }

    public void setSupportSelectionChangedEvent(boolean support) {
        mSupportSelectionChangedEvent = support;
    }

    public boolean isSupportScrollEvent() {
        return mSupportScrollEvent;
    }

    public void setSupportScrollEvent(boolean support) {
        mSupportScrollEvent = support;
    }

    public boolean isSupportContentSizeChangeEvent() {
        return mSupportContentSizeChangeEvent;
    }

    public void setSupportContentSizeChangeEvent(boolean support) {
        mSupportContentSizeChangeEvent = support;
    }
}
