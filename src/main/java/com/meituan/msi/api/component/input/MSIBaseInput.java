/*
 * Base EditText for the input and textarea components: it records the last key the user produced
 * through a wrapped InputConnection and onKeyDown, and turns text changes and IME confirm actions
 * into "onInput" and "onConfirm" events sent through the EventDispatcher. initBaseInput must run
 * before the widget is used, since it stores the dispatcher, page and activity contexts and
 * registers the view as its own focus listener and TextWatcher. The attach and detach callbacks
 * then re-add or drop those listeners and, behind a switch, the keyboard-height observer
 * registration. Value and placeholder updates from the script side are debounced by 100 ms on the
 * main-thread valueHandler, while pending cursor and selection values are clamped to the text
 * length and applied once. Most methods first offer the call to PatchProxy and skip their own body
 * when it is handled there.
 */
package com.meituan.msi.api.component.input;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;
import android.widget.TextView;

import com.meituan.msi.MsiEnvironment;
import com.meituan.msi.api.component.textaera.CustomTypefaceSpan;
import com.meituan.msi.bean.MsiCallback;
import com.meituan.msi.context.ActivityContext;
import com.meituan.msi.context.PageHost;
import com.meituan.msi.dispather.EventDispatcher;
import com.meituan.msi.log.MsiLogger;
import com.meituan.msi.page.IKeyBoardHeightChangeObserver;
import com.meituan.msi.page.IPage;
import com.meituan.msi.page.KeyBoardProvider;
import com.meituan.msi.provider.FontProvider;
import com.meituan.msi.util.ColorUtils2;
import com.meituan.msi.util.FeatureSwitch;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the InputView contract for both single-line and multi-line inputs, and is also its
 * own TextWatcher, focus listener and keyboard-height observer, so one instance carries all the
 * shared state below; subclasses supply the height, the position adjustment and the log tag.
 */
@SuppressLint("AppCompatCustomView")
public abstract class MSIBaseInput extends EditText implements InputView, View.OnFocusChangeListener, TextWatcher, IKeyBoardHeightChangeObserver {

    /**
     * Shared by every instance; each guarded method passes it to PatchProxy.isSupport and, when
     * that returns true, returns whatever PatchProxy.accessDispatch gives instead of running the
     * rest of its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int KEY_BOARD_MIN_HEIGHT = 60;
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());


    /**
     * Main-thread handler used by both updateValue and refreshPlaceholder; each removes its own
     * pending runnable before posting with a 100 ms delay, so only the last request in a burst
     * runs.
     */
    public final Handler valueHandler = new Handler(Looper.getMainLooper());

    /**
     * value 值更新, 避免频繁更新
     */
    public Runnable updateValueRunnable = null;


    /**
     * May be null; both event paths check it and then silently send nothing.
     */
    public EventDispatcher eventDispatcher;
    public boolean fixed;
    public boolean holdKeyboard;
    public int mViewId;
    /**
     * Last character the user produced: the final char of composing or committed text, '\b' for a
     * delete and '\n' after a handled Enter. It starts as Character.MIN_VALUE and is sent as
     * keyCode in the onInput payload.
     */
    public char keyCode = Character.MIN_VALUE;
    /**
     * afterTextChanged ignores every change while this is false, so text changes made before it is
     * set send no onInput event.
     */
    public boolean init = false;
    /**
     * Read by onKeyboardValueChange to decide whether to emit onInput; it is a separate flag from
     * the hasFocus() method, which asks the view hierarchy instead.
     */
    public boolean hasFocus = false;
    public boolean hasBgColor = false;
    public int bgColorInt = -1;
    public boolean confirm;
    public String mType;
    public String mRawViewId = "";
    public String pageId;
    public KeyBoardProvider keyBoardProvider;
    public int mWebViewId;
    public ActivityContext activityContext;
    public PageHost pageContext;
    public String value;
    public int cursor = -1;
    public int selectionStart = -1;
    public int selectionEnd = -1;
    /**
     * Returned from handleEditorAction for every confirm action and read by onKeyboardConfirmed:
     * when false, the soft keyboard is hidden after onConfirm is sent.
     */
    public boolean confirmHold = false;
    public InputFocusListener inputFocusListener;
    public boolean hasHolderBgColor = false;
    public int holderBgColorInt = 0;
    public float holderTextSize = 0;
    /**
     * Used as the fallback size for placeholder letter spacing and as the divisor in
     * updateLetterSpacing, which does nothing unless it is above 0.
     */
    public float textSize = 0;
    /**
     * The placeholder fields below are filled by the setters and only take effect when
     * refreshPlaceholderInner rebuilds the hint.
     */
    public String placeholder = "";
    public String placeholderFontWeight = null;
    public Float placeholderLetterSpacing = null;
    public String placeholderTextColor = null;
    public Float placeholderFontSize = null;
    public FontProvider typefaceProvider;

    public String bundleId;
    public boolean mHasUpdated;
    /**
     * Set just before the debounced setText in updateValue; together with the text equal to the
     * value field it makes onKeyboardValueChange drop the event.
     */
    public boolean isSetText;
    /**
     * Pending cursor and selection requests; null means nothing is pending, and setCursorSafely
     * and setSelectionSafely reset them to null once applied.
     */
    public Integer mCursor;
    public Integer mSelectionStart;
    public Integer mSelectionEnd;

    /**
     * 支持 confirm 回车
     */
    public TextView.OnEditorActionListener onEditorActionListener;
    /**
     * Holds the wrapper built by the latest onCreateInputConnection call.
     */
    public InputConnectionWrapper inputConnectionWrapper;


    /**
     * Feature-switch key that gates both refreshPlaceholder and updateLetterSpacing.
     */
    public static String TEXTAREA_INPUT_PLACEHOLDER_FIX = "1239200_90390575_textarea_input_placeholder_fix";


    /**
     * Only builds the EditText; initBaseInput must follow before any event can be dispatched or a
     * keyboard provider found.
     */
    public MSIBaseInput(Context context) {
        super(context);
    }

    /**
     * Stores the collaborators and resolves the keyboard provider from the page. When pageContext
     * is non-null, pageId is parsed with Integer.valueOf, so a non-numeric id throws
     * NumberFormatException here.
     */
    public void initBaseInput(
            String mRawViewId,
            String pageId,
            EventDispatcher eventDispatcher,
            PageHost pageContext,
            ActivityContext activityContext,
            FontProvider typefaceProvider
    ) {
        // PatchProxy check: if a redirect handles this call, its result is used and the body below
        // is skipped.
        Object[] params = {mRawViewId, pageId, eventDispatcher, pageContext, activityContext, typefaceProvider};
        ChangeQuickRedirect changeQuickRedirect = MSIBaseInput.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "dfb777804e29763dc0b9088219e2e9b2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "dfb777804e29763dc0b9088219e2e9b2");
            return;
        }
        this.mRawViewId = mRawViewId;
        this.pageId = pageId;
        this.eventDispatcher = eventDispatcher;
        this.pageContext = pageContext;
        this.activityContext = activityContext;
        this.typefaceProvider = typefaceProvider;
        // keyBoardProvider stays unset when no pageContext or page is found, and
        // registerKeyBoardProvider then only logs a failure.
        IPage page = null;
        if (pageContext != null) {
            page = pageContext.getPage(Integer.valueOf(pageId));
        }
        if (page != null)
            this.keyBoardProvider = page.getKeyBoardProvider();
        // Registers this view as both focus listener and TextWatcher; the text listener goes
        // through internalAddTextChangedListener so a repeated init cannot add it twice.
        setOnFocusChangeListener(this);
        internalAddTextChangedListener();
    }

    @Override
    public final InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        InputConnection ic = super.onCreateInputConnection(editorInfo);
        // Without a connection from the superclass there is nothing to wrap, and the extract-UI
        // flag below is not applied either.
        if (ic == null) return null;
        inputConnectionWrapper = (new InputConnectionWrapper(ic, false) {

            @Override
            public final boolean setComposingText(CharSequence text, int newCursorPosition) {
                // Records the last char of the composing text; for example composing "ab" stores
                // 'b'. Empty text leaves the previous keyCode unchanged.
                if (!TextUtils.isEmpty(text)) {
                    keyCode = text.charAt(text.length() - 1);
                }
                return super.setComposingText(text, newCursorPosition);
            }

            @Override
            public final boolean commitText(CharSequence text, int newCursorPosition) {
                // Same rule for committed text, so the key stays current whether the IME composes
                // first or commits directly.
                if (!TextUtils.isEmpty(text)) {
                    keyCode = text.charAt(text.length() - 1);
                }
                return super.commitText(text, newCursorPosition);
            }

            @Override
            public final boolean deleteSurroundingText(int beforeLength, int afterLength) {
                // Any deletion reported by the IME counts as a backspace, whatever lengths it
                // covers.
                keyCode = '\b';
                return super.deleteSurroundingText(beforeLength, afterLength);
            }
        });
        // IME_FLAG_NO_EXTRACT_UI asks the IME not to show its full-screen extracted text editor,
        // so edits stay visible in this view.
        editorInfo.imeOptions |= EditorInfo.IME_FLAG_NO_EXTRACT_UI;
        return inputConnectionWrapper;

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        //do nothing
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //do nothing
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Changes before init is set are dropped; after that every edit goes to
        // onKeyboardValueChange, which applies its own focus and echo checks.
        if (!init) return;
        onKeyboardValueChange();
    }

    /**
     * Debounced programmatic text update. Null is ignored; for example, updateValue("a") followed
     * by updateValue("ab") within 100 ms cancels the first runnable, so only "ab" is applied.
     */
    public void updateValue(final String value) {
        Object[] params = {value};
        ChangeQuickRedirect changeQuickRedirect = MSIBaseInput.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "67024ac5adcebccd47ab0a40d0bf2ded", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "67024ac5adcebccd47ab0a40d0bf2ded");
        } else if (value != null) {
            valueHandler.removeCallbacks(updateValueRunnable);
            updateValueRunnable = new Runnable() {

                @Override
                public final void run() {
                    // Skips setText when the text already matches, so an echo of the user's own
                    // typing does not reset the caret.
                    if (!TextUtils.equals(getValue(), value)) {
                        // Marks the change as programmatic before setText fires afterTextChanged,
                        // so onKeyboardValueChange can drop the echo when the text equals the
                        // value field.
                        isSetText = true;
                        setText(value);
                        // Behind a switch, moves the caret to the end of the newly set text.
                        updateSelectionOnValueChanged();
                    }
                }
            };
            valueHandler.postDelayed(updateValueRunnable, 100);
        }
    }

    /**
     * Builds and sends the onInput event. It needs the hasFocus field to be true, so edits made
     * while unfocused are not reported.
     */
    public void onKeyboardValueChange() {
        if (!hasFocus) {
            return;
        }
        // Suppresses the event only when both hold: the text equals the value field and isSetText
        // was set by updateValue.
        if (TextUtils.equals(getValue(), value) && isSetText) {
            return;
        }
        try {
            JSONObject data = new JSONObject();
            // Payload keys are value, cursor (selection start), keyCode (last recorded char) and
            // viewId (raw id); a JSONException only prints a trace and nothing is sent.
            data.put("value", getValue());
            data.put("cursor", getCursor());
            data.put("keyCode", getLastKeyCode());
            data.put("viewId", mRawViewId);
            if (eventDispatcher != null)
                eventDispatcher.dispatchEvent("onInput", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Editor-action handler for the confirm key. It returns confirmHold for the five confirm
     * actions, so a true confirmHold marks the action as consumed, and false for any other action.
     */
    public boolean handleEditorAction(final int actionID, KeyEvent event) {
        Object[] params = {new Integer(actionID), event};
        ChangeQuickRedirect changeQuickRedirect = MSIBaseInput.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "cc54a9ac6468e3216b20b9c3555d16fa", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "cc54a9ac6468e3216b20b9c3555d16fa");
        }
        if (actionID == EditorInfo.IME_ACTION_SEARCH ||
                actionID == EditorInfo.IME_ACTION_GO ||
                actionID == EditorInfo.IME_ACTION_DONE ||
                actionID == EditorInfo.IME_ACTION_NEXT ||
                actionID == EditorInfo.IME_ACTION_SEND) {
            // Below UPSIDE_DOWN_CAKE, or when no KeyEvent accompanies the action, every confirm
            // action fires onKeyboardConfirmed.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE || event == null) {
                onKeyboardConfirmed();
                return confirmHold;
            }
            // On newer releases an Enter KeyEvent whose source value is numerically below
            // InputDevice.SOURCE_KEYBOARD returns confirmHold without firing onConfirm; any other
            // event confirms below.
            if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER &&
                    event.getSource() < InputDevice.SOURCE_KEYBOARD) {
                return confirmHold;
            }
            onKeyboardConfirmed();
            return confirmHold;
        }
        // Non-confirm actions are left to the default handling.
        return false;
    }


    /**
     * Maps the confirm-type string to an IME action, for example "send" to IME_ACTION_SEND; any
     * unknown string falls back to IME_ACTION_DONE, while a null string throws
     * NullPointerException in the switch.
     */
    public int getConfirmAction(String input) {
        switch (input) {
            case "go":
                return EditorInfo.IME_ACTION_GO;
            case "send":
                return EditorInfo.IME_ACTION_SEND;
            case "next":
                return EditorInfo.IME_ACTION_NEXT;
            case "search":
                return EditorInfo.IME_ACTION_SEARCH;
            case "done":
                return EditorInfo.IME_ACTION_DONE;
            default:
                return EditorInfo.IME_ACTION_DONE;
        }
    }

    private void internalAddTextChangedListener() {
        Object[] params = new Object[]{};
        ChangeQuickRedirect changeQuickRedirect = MSIBaseInput.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "0a0e87cd07b3466ebbd8e77dcd980224", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "0a0e87cd07b3466ebbd8e77dcd980224");
            return;
        }
        // Removing before adding keeps exactly one registration of this watcher, since TextView
        // keeps a list and a duplicate would fire onInput twice per edit.
        removeTextChangedListener(this);
        addTextChangedListener(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-applies the stored editor-action listener and text watcher, because
        // onDetachedFromWindow clears both; a view moved out of and back into a window keeps
        // working.
        setOnEditorActionListener(onEditorActionListener);
        internalAddTextChangedListener();
        // Keyboard observer registration follows the attach state only when
        // Input.fixKeyBoardRegistration() is true.
        if (Input.fixKeyBoardRegistration()) {
            registerKeyBoardProvider();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Drops the focus listener for good; after reattaching, updateInputFocusListener must be
        // called again to receive focus events.
        inputFocusListener = null;
        setOnEditorActionListener(null);
        removeTextChangedListener(this);
        if (Input.fixKeyBoardRegistration()) {
            unregisterKeyBoardProvider();
        }
        // The superclass detach runs last, after this view's listeners and observer are already
        // removed.
        super.onDetachedFromWindow();
    }

    @Override
    public int inputId() {
        return mViewId;
    }

    @Override
    public String rawInputId() {
        return mRawViewId;
    }

    @Override
    public char getLastKeyCode() {
        return keyCode;
    }

    @Override
    public int getCursor() {
        // Reports the selection start as the cursor, which TextView gives as -1 when there is no
        // selection.
        return getSelectionStart();
    }

    @Override
    public String getType() {
        return mType;
    }

    @Override
    public boolean getConfirm() {
        return false;
    }

    @Override
    public String getValue() {
        // getText() is converted on each call, so the value always reflects the current editable
        // contents.
        return getText().toString();
    }

    @Override
    public boolean isFixed() {
        return fixed;
    }

    @Override
    public void setValue(String value) {
        setText(value);
    }

    @Override
    public void updateInputFocusListener(InputFocusListener inputFocusEvent) {
        this.inputFocusListener = inputFocusEvent;
    }

    @Override
    public void onKeyboardConfirmed() {
        // A JSONException leaves the payload partly filled, and onConfirm is still sent with
        // whatever was put.
        JSONObject data = new JSONObject();
        try {
            data.put("value", getValue());
            data.put("cursor", getCursor());
            data.put("viewId", mRawViewId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (eventDispatcher != null)
            eventDispatcher.dispatchEvent("onConfirm", data);
        // Hides the keyboard unless confirmHold is set; this path needs activityContext to be
        // non-null.
        if (!confirmHold)
            SoftKeyboardUtils.hideSoftKeyboard(this, activityContext.getActivity());
    }

    @Override
    public void onKeyboardComplete() {
        ///not implement
    }

    @Override
    public void tryAdjustPosition(int viewTop) {
        Object[] params = {new Integer(viewTop)};
        ChangeQuickRedirect changeQuickRedirect = MSIBaseInput.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "5b1c4f0dfe08547838e045713c1ba72b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "5b1c4f0dfe08547838e045713c1ba72b");
        } else {
            // The single-argument form adjusts with a view height of 0.
            this.tryAdjustPosition(viewTop, 0);
        }
    }

    @Override
    public abstract int getInputHeight();

    @Override
    public abstract void tryAdjustPosition(int viewTop, int viewHeight);

    @Override
    public boolean isHoldKeyboard() {
        return holdKeyboard;
    }

    @Override
    public boolean hasFocus() {
        return super.hasFocus();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Delete is recorded before the superclass handles the key, so an onInput fired during
        // that handling already reports '\b'.
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            this.keyCode = '\b';
        }
        boolean res = super.onKeyDown(keyCode, event);
        // Enter is recorded only after the superclass accepted it, so an unhandled Enter leaves
        // the previous key in place.
        if (res && keyCode == KeyEvent.KEYCODE_ENTER) {
            this.keyCode = '\n';
        }
        return res;
    }

    public void registerKeyBoardProvider() {
        Object[] params = new Object[]{};
        ChangeQuickRedirect changeQuickRedirect = MSIBaseInput.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "045d4f856f357cee16ecb714c6eae280", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "045d4f856f357cee16ecb714c6eae280");
            return;
        }
        // Registers this view as an observer of keyboard height changes; with no provider it only
        // logs a failure, tagged by the subclass's componentTag().
        if (keyBoardProvider != null) {
            MsiLogger.log(componentTag() + ": success to register KeyBoardProvider");
            keyBoardProvider.registerObserver(this);
        } else {
            MsiLogger.log(componentTag() + ": failed to register KeyBoardProvider");
        }
    }

    public void unregisterKeyBoardProvider() {
        Object[] params = new Object[]{};
        ChangeQuickRedirect changeQuickRedirect = MSIBaseInput.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "f8fcedea470111daa818f83e4408e95c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "f8fcedea470111daa818f83e4408e95c");
            return;
        }
        if (keyBoardProvider != null) {
            // Unregistering is a no-op when no provider was resolved.
            keyBoardProvider.unregisterObserver(this);
        }
    }

    public boolean enableAdjustPositionToCursor() {
        Object[] params = new Object[]{};
        ChangeQuickRedirect changeQuickRedirect = MSIBaseInput.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "e0e099835a37bddc19c587908c92f275", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "e0e099835a37bddc19c587908c92f275");
        }
        // Switch that decides whether position adjustment should track the cursor.
        return FeatureSwitch.isEnabled("1222200_85009266_AdjustPositionToCursor");
    }

    /**
     * Returns how far the view may need to move, capped by disappear: the keyboard height minus
     * the distance from the keyboard's y to the input's bottom. For example, height 600, keyboard
     * y 700, input y 900 and measured height 100 give 600 - (200 + 100) = 300, and min(300, 120)
     * returns 120. A negative disappear returns 0, and keyBoardProvider must be set.
     */
    public final int computeCursorSpacing(int disappear) {
        if (disappear < 0) return 0;
        int[] keyBoardViewPos = new int[2];
        int[] inputViewPos = new int[2];
        keyBoardProvider.getKeyBoardLocation(keyBoardViewPos);
        getLocationInWindow(inputViewPos);
        return Math.min(keyBoardProvider.getKeyBoardHeight() - (inputViewPos[1] - keyBoardViewPos[1] + getMeasuredHeight()), disappear);
    }

    @Override
    public int getCursorY() {
        Object[] params = new Object[]{};
        ChangeQuickRedirect changeQuickRedirect = MSIBaseInput.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "b64857cc92042f20f9aecd03254ff622", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "b64857cc92042f20f9aecd03254ff622");
        }
        // Turns the local cursor y into window coordinates by adding the view's own y in the
        // window.
        int[] location = new int[2];
        getLocationInWindow(location);
        return getLocalCursorY() + location[1];
    }

    @Override
    public int getLocalCursorY() {
        Object[] params = new Object[]{};
        ChangeQuickRedirect changeQuickRedirect = MSIBaseInput.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "69b85e952560441ac622e3613eb057f4", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "69b85e952560441ac622e3613eb057f4");
        }
        // Needs a laid-out view, as getLayout() is dereferenced directly. Baseline plus ascent
        // gives the top of the cursor's line, since ascent is negative: baseline 40 and ascent -30
        // give 10, then scrolling by 4 gives 6.
        int cursorPos = getSelectionStart();
        Layout layout = getLayout();
        int line = layout.getLineForOffset(cursorPos);
        return layout.getLineBaseline(line) + layout.getLineAscent(line) - getScrollY();
    }


    public void updateSelectionOnValueChanged() {
        Object[] params = new Object[]{};
        ChangeQuickRedirect changeQuickRedirect = MSIBaseInput.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "a419d96ab278627764ea51f5e9c7738a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "a419d96ab278627764ea51f5e9c7738a");
            return;
        }
        // Behind a switch, puts the caret at the end of the text; without it the caret position
        // after setText is left to the widget.
        if (FeatureSwitch.isEnabled("1220400_84371306_fixTextareaCursor")) {
            Editable editable = getText();
            if (editable != null)
                setSelection(editable.length());
        }
    }

    /**
     * 校验传入的 cursor/selection 取值范围是否合法
     * @param start start index
     * @param end end index
     * @return is valid
     */
    public boolean checkRange(int start, int end) {
        // Valid only when 0 <= start <= end <= length. For example, with length 5, (2, 5) passes,
        // while (3, 2) and (0, 6) fail.
        if (end < start) return false;
        int len = length();
        if (start > len || end > len) return false;
        if (start < 0 || end < 0) return false;
        return true;
    }

    public boolean enableSetCursor() {
        Object[] params = new Object[]{};
        ChangeQuickRedirect changeQuickRedirect = MSIBaseInput.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "0d7de4b12df597621a9e3aa94a39099e", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "0d7de4b12df597621a9e3aa94a39099e");
        }
        return FeatureSwitch.isEnabled("1222200_84943753_enableSetCursor");
    }

    public boolean enableSetSelection() {
        Object[] params = new Object[]{};
        ChangeQuickRedirect changeQuickRedirect = MSIBaseInput.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "9d6f1b30ddc0d63c04b4f01ad89e44a7", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "9d6f1b30ddc0d63c04b4f01ad89e44a7");
        }
        return FeatureSwitch.isEnabled("1222200_84943753_enableSetSelection");
    }

    public void setCursorSafely() {
        Object[] params = new Object[]{};
        ChangeQuickRedirect changeQuickRedirect = MSIBaseInput.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "c0962859ef6fe9d510bf8e65a7c5e8a2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "c0962859ef6fe9d510bf8e65a7c5e8a2");
            return;
        }
        // Applies a pending mCursor once. Nothing happens when the switch is off, nothing is
        // pending, or the value is -1.
        if (!enableSetCursor()) return;
        if (mCursor == null || mCursor == -1) {
            return;
        }
        int len = getCurTextLength();
        // With empty text the request is kept pending rather than consumed, so a later call can
        // apply it once there is text.
        if (len == 0) {
            return;
        }
        // Clamps out-of-range values to the end of the text first, so the setSelection call below
        // does not receive an index past the text.
        limitCursorRange(len);
        try {
            setSelection(mCursor);
        } catch (Exception e) {
            MsiLogger.log("TextArea setCursor error " + e.getMessage());
        }
        // Cleared even if setSelection threw, so a failing request is not retried.
        mCursor = null;
    }

    public void limitCursorRange(int len) {
        Object[] params = {new Integer(len)};
        ChangeQuickRedirect changeQuickRedirect = MSIBaseInput.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "9558f362a0dadcb4e4702939a5fa1390", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "9558f362a0dadcb4e4702939a5fa1390");
            return;
        }
        if (mCursor == null) return;
        // Any value below 0 or past the length becomes the length; for example, cursor 10 with
        // length 4 becomes 4.
        if (mCursor < 0 || mCursor > len) {
            mCursor = len;
        }
    }

    public void setSelectionSafely() {
        Object[] params = new Object[]{};
        ChangeQuickRedirect changeQuickRedirect = MSIBaseInput.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "7a751bf0b91528febf6803573321f353", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "7a751bf0b91528febf6803573321f353");
            return;
        }
        // Applies a pending selection once; a missing side, or both sides at -1, means no request.
        if (!enableSetSelection()) return;
        if (mSelectionStart == null || mSelectionEnd == null
                || (mSelectionStart == -1 && mSelectionEnd == -1)) {
            return;
        }
        int len = getCurTextLength();
        // Empty text keeps the selection request pending, like setCursorSafely.
        if (len == 0) {
            return;
        }
        limitSelectionRange(len);
        try {
            setSelection(mSelectionStart, mSelectionEnd);
        } catch (Exception e) {
            MsiLogger.log("TextArea setSelection error " + e.getMessage());
        }

        // Both sides are consumed together, even after a logged failure.
        mSelectionStart = null;
        mSelectionEnd = null;
    }

    public void limitSelectionRange(int len) {
        Object[] params = {new Integer(len)};
        ChangeQuickRedirect changeQuickRedirect = MSIBaseInput.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "7eb7492e112e72d80b71a80efc61316e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "7eb7492e112e72d80b71a80efc61316e");
            return;
        }
        if (mSelectionStart == null || mSelectionEnd == null) return;
        // Valid ranges are left alone. For example, with length 5: (-1, x) becomes (0, 0); (2, -3)
        // becomes (2, 5); (7, 10) becomes (5, 5); and (-2, 3) becomes (3, 3).
        if (mSelectionStart >= 0 && mSelectionStart <= mSelectionEnd && mSelectionEnd <= len) {
            return;
        }
        if (mSelectionStart == -1) {
            mSelectionEnd = mSelectionStart = 0;
            return;
        }
        // A negative end means "to the end of the text"; a larger end is cut to the length, and
        // then a start that is negative or past the end collapses onto the end.
        mSelectionEnd = mSelectionEnd < 0 ? len : Math.min(mSelectionEnd, len);
        if (mSelectionStart < 0 || mSelectionStart > mSelectionEnd) {
            mSelectionStart = mSelectionEnd;
        }
    }

    public int getCurTextLength() {
        Object[] params = new Object[]{};
        ChangeQuickRedirect changeQuickRedirect = MSIBaseInput.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "50dffb11413ff9553dbb599700da5609", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "50dffb11413ff9553dbb599700da5609");
        }
        Editable editable = getText();
        // A missing editable counts as length 0, which the safe setters treat as "keep the request
        // pending".
        return editable != null ? editable.length() : 0;
    }

    public void updateKeyBoardProvider() {
        Object[] params = new Object[]{};
        ChangeQuickRedirect changeQuickRedirect = MSIBaseInput.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "bb0eabea916387c8f99a73da66c24b5a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "bb0eabea916387c8f99a73da66c24b5a");
            return;
        }
        // Re-resolves the provider from the page and moves this observer from the old provider to
        // the new one; unregistering first stops the old provider from notifying this view.
        // Nothing changes when no page is found.
        IPage page = null;
        if (pageContext != null) {
            page = pageContext.getPage(Integer.valueOf(pageId));
        }
        if (page != null) {
            unregisterKeyBoardProvider();
            keyBoardProvider = page.getKeyBoardProvider();
            registerKeyBoardProvider();
        }
    }

    public void updateMaxLength(Integer maxLength) {
        Object[] params = {maxLength};
        ChangeQuickRedirect changeQuickRedirect = MSIBaseInput.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "231574eda630e04a436716445f22c897", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "231574eda630e04a436716445f22c897");
            return;
        }
        if (maxLength == null) return;
        // Null leaves the filters untouched, 0 becomes 140, a positive value is used as is, and a
        // negative value means no practical limit (Integer.MAX_VALUE). The new filter replaces
        // every existing filter on the view.
        int realMaxLen = maxLength == 0 ? 140 : (maxLength > 0 ? maxLength : Integer.MAX_VALUE);
        setFilters(new InputFilter[]{new InputLengthFilter(realMaxLen, this)});
    }

    public void updatePlaceHolderFontSize(Double placeholderFontSize) {
        Object[] params = {placeholderFontSize};
        ChangeQuickRedirect changeQuickRedirect = MSIBaseInput.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "abae373b512b1105c32cd86b8553ea8d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "abae373b512b1105c32cd86b8553ea8d");
            return;
        }
        if (placeholderFontSize == null) {
            return;
        }
        // Resets the hint to the plain placeholder string and sets the view's text size in dp to
        // the placeholder size.
        setHint(placeholder);
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, placeholderFontSize.floatValue());
    }

    public void setPlaceholderFontSize(Double placeholderFontSize) {
        Object[] params = {placeholderFontSize};
        ChangeQuickRedirect changeQuickRedirect = MSIBaseInput.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "10bb46c833ab6d131333f7553f25fe67", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "10bb46c833ab6d131333f7553f25fe67");
            return;
        }
        // Only a finite positive size is stored; null, NaN, 0 or below keep the previous value.
        if (placeholderFontSize == null || placeholderFontSize.isNaN() || placeholderFontSize <= 0) {
            return;
        }
        this.placeholderFontSize = placeholderFontSize.floatValue();
    }

    public void refreshPlaceholder() {
        Object[] params = new Object[]{};
        ChangeQuickRedirect changeQuickRedirect = MSIBaseInput.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "ca6cf2b3ef0614a538c964f639bbf891", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "ca6cf2b3ef0614a538c964f639bbf891");
            return;
        }
        // Does nothing unless the placeholder switch is on and a placeholder exists; otherwise it
        // schedules one rebuild 100 ms later, replacing any pending one.
        if (!FeatureSwitch.isEnabled(TEXTAREA_INPUT_PLACEHOLDER_FIX)) return;
        if (placeholder == null) return;

        valueHandler.removeCallbacks(updateHintRunnable);
        valueHandler.postDelayed(updateHintRunnable, 100);
    }

    public void setPlaceholderTextColor(String mPlaceholderTextColor) {
        Object[] params = {mPlaceholderTextColor};
        ChangeQuickRedirect changeQuickRedirect = MSIBaseInput.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "b40edcaf7f2851e3d0652e2bc60175fb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "b40edcaf7f2851e3d0652e2bc60175fb");
            return;
        }
        // An empty color string keeps the previous color.
        if (TextUtils.isEmpty(mPlaceholderTextColor)) {
            return;
        }
        this.placeholderTextColor = mPlaceholderTextColor;
    }

    /**
     * A single shared instance, so removeCallbacks in refreshPlaceholder can cancel an earlier
     * pending rebuild.
     */
    public final Runnable updateHintRunnable = new Runnable() {
        @Override
        public final void run() {
            refreshPlaceholderInner();
        }
    };

    /**
     * Rebuilds the hint as a SpannableString, with each set style spanned over the whole
     * placeholder: font weight, letter spacing, color and absolute size.
     */
    private void refreshPlaceholderInner() {
        Object[] params = new Object[]{};
        ChangeQuickRedirect changeQuickRedirect = MSIBaseInput.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "ddf46074aae79f277ea20c3513f22182", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "ddf46074aae79f277ea20c3513f22182");
            return;
        }
        String hintText = this.placeholder;
        if (hintText == null) return;
        SpannableString spanStr =
                new SpannableString(hintText);
        if (!TextUtils.isEmpty(placeholderFontWeight)) {
            // fix placeholder 字重
            spanStr.setSpan(CustomTypefaceSpan.createSpan(placeholderFontWeight), 0, spanStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // Letter spacing is applied only when positive; negative values pass
        // setPlaceholderLetterSpacing but are ignored here.
        if (placeholderLetterSpacing != null && placeholderLetterSpacing > 0) {
            // fix letter-spacing
            Float placeholderSize = placeholderFontSize;
            // Falls back to the text size when no positive placeholder size is set, so the spacing
            // ratio always has a size to scale against.
            if (placeholderSize == null || placeholderSize <= 0) {
                placeholderSize = textSize;
            }
            spanStr.setSpan(LetterSpacingSpan.ofRatio(placeholderLetterSpacing, placeholderSize), 0, spanStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if (!TextUtils.isEmpty(placeholderTextColor)) {
            // fix placeholderTextColor
            spanStr.setSpan(new ForegroundColorSpan(ColorUtils2.parseColorOrZero(placeholderTextColor)), 0, spanStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if (placeholderFontSize != null && placeholderFontSize > 0) {
            // The size span is in dip (second argument true) and the float is truncated, for
            // example 14.7 becomes 14 dp.
            AbsoluteSizeSpan style = new AbsoluteSizeSpan((int)placeholderFontSize.floatValue(), true);
            spanStr.setSpan(style, 0, spanStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        setHint(spanStr);
    }

    public void setPlaceholderLetterSpacing(Float placeholderLetterSpacing) {
        Object[] params = {placeholderLetterSpacing};
        ChangeQuickRedirect changeQuickRedirect = MSIBaseInput.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "88a7f1578e6a02888f1366e433e923b6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "88a7f1578e6a02888f1366e433e923b6");
            return;
        }
        // Null and NaN are ignored; any other value, including 0 or negatives, is stored.
        if (placeholderLetterSpacing == null || placeholderLetterSpacing.isNaN()) {
            return;
        }
        this.placeholderLetterSpacing = placeholderLetterSpacing;
    }

    public void setPlaceholderFontWeight(String placeholderFontWeight) {
        Object[] params = {placeholderFontWeight};
        ChangeQuickRedirect changeQuickRedirect = MSIBaseInput.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "f50c287496067014c5d332255e4714c3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "f50c287496067014c5d332255e4714c3");
            return;
        }
        // An empty weight keeps the previous weight.
        if (TextUtils.isEmpty(placeholderFontWeight)) {
            return;
        }
        this.placeholderFontWeight = placeholderFontWeight;
    }

    public void updatePlaceHolderTextOverFlow(String placeholderTextOverFlow) {
        Object[] params = {placeholderTextOverFlow};
        ChangeQuickRedirect changeQuickRedirect = MSIBaseInput.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "b6f5115b7721c2aeecec0cf23f5d1902", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "b6f5115b7721c2aeecec0cf23f5d1902");
            return;
        }
        // Skipped when either the overflow mode or the placeholder is empty. "ellipsis" in any
        // case truncates at the end, and any other value turns ellipsizing off for the whole view.
        if (TextUtils.isEmpty(placeholderTextOverFlow) || TextUtils.isEmpty(placeholder)) return;
        if ("ellipsis".equalsIgnoreCase(placeholderTextOverFlow)) {
            setEllipsize(TextUtils.TruncateAt.END);
        } else {
            setEllipsize(null);
        }
    }

    public void updatePlaceHolderFontWeight(String placeholderFontWeight) {
        Object[] params = {placeholderFontWeight};
        ChangeQuickRedirect changeQuickRedirect = MSIBaseInput.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "7a62bf0039451ecfbe4022c1ed23fca3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "7a62bf0039451ecfbe4022c1ed23fca3");
            return;
        }
        if (TextUtils.isEmpty(placeholderFontWeight) || TextUtils.isEmpty(placeholder)) return;
        // Only "bold" in any case gives a bold default typeface; every other weight maps to
        // normal.
        Typeface typeface = Typeface.defaultFromStyle("bold".equalsIgnoreCase(placeholderFontWeight) ? Typeface.BOLD : Typeface.NORMAL);
        setHint(CustomTypefaceSpan.setHintAndHitFontWeight(typeface, placeholder));
    }

    public void updateFontFamily(String fontFamily) {
        Object[] params = {fontFamily};
        ChangeQuickRedirect changeQuickRedirect = MSIBaseInput.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "f5b1f266bba9d41e40a5861b719daa71", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "f5b1f266bba9d41e40a5861b719daa71");
            return;
        }
        if (TextUtils.isEmpty(fontFamily)) return;
        // Looks up the typeface in the environment's font manager, then the injected provider; if
        // both miss it asks the manager to request the font and still calls setTypeface with null.
        Typeface typeface = MsiEnvironment.getFontManager().getTypeface(fontFamily);
        if (typeface == null && typefaceProvider != null) {
            typeface = typefaceProvider.loadTypeface(fontFamily);
        }
        if (typeface == null) {
            MsiEnvironment.getFontManager().requestTypeface(fontFamily);
        }
        setTypeface(typeface);
    }

    public void updateLetterSpacing(Float letterSpacing) {
        Object[] params = {letterSpacing};
        ChangeQuickRedirect changeQuickRedirect = MSIBaseInput.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "997c781cce687a5bd96bd743c4c8b2f5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "997c781cce687a5bd96bd743c4c8b2f5");
            return;
        }
        if (!FeatureSwitch.isEnabled(TEXTAREA_INPUT_PLACEHOLDER_FIX)) return;

        // Converts an absolute spacing into ems, which setLetterSpacing expects: spacing 2 with
        // text size 16 gives 0.125. The textSize check also keeps this from dividing by zero.
        if (letterSpacing != null && textSize > 0) {
            float f = (letterSpacing / textSize);
            setLetterSpacing(f);
        }

    }

    public Context getActivityOrApplication() {
        Object[] params = new Object[]{};
        ChangeQuickRedirect changeQuickRedirect = MSIBaseInput.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "958e76f06d1e38de846580401b635f94", 4611686018427387904L)) {
            return (Context) PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "958e76f06d1e38de846580401b635f94");
        }
        // Prefers the activity and falls back to the environment context when there is no activity
        // context or it returns no activity.
        if (activityContext == null) return MsiEnvironment.getContext();
        Context context = activityContext.getActivity();
        return context != null ? context : MsiEnvironment.getContext();
    }

    public void updateBundleId(MsiCallback callback) {
        Object[] params = {callback};
        ChangeQuickRedirect changeQuickRedirect = MSIBaseInput.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "876909d9d5d0184f0b0ad2df29ff7a73", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "876909d9d5d0184f0b0ad2df29ff7a73");
            return;
        }
        // The callback must be non-null; bundleId is only changed when a referrer provider is
        // attached to it.
        if (callback.referrerProvider != null) {
            bundleId = callback.referrerProvider.getReferrer();
        }
    }

    public boolean switchToNewAdjustPosition() {
        Object[] params = new Object[]{};
        ChangeQuickRedirect changeQuickRedirect = MSIBaseInput.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "97417b0bca5c73c1368aafcca08c7709", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "97417b0bca5c73c1368aafcca08c7709");
        }
        // Switch that selects the newer position-adjustment path.
        return FeatureSwitch.isEnabled("1221400_84538339_switchToNewAdjustPosition");
    }

    public static boolean enableMscFixedKeyboardHeight(String bundleId) {
        Object[] params = {bundleId};
        ChangeQuickRedirect changeQuickRedirect = MSIBaseInput.changeQuickRedirect;
        if (PatchProxy.isSupport(params, null, changeQuickRedirect, true, "2faca7563b7cd5a44fddffdb505dcbfe", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(params, null, changeQuickRedirect, true, "2faca7563b7cd5a44fddffdb505dcbfe");
        }
        // Static because the switch is evaluated per bundle id rather than per view.
        return FeatureSwitch.isEnabledForBundle("1222200_85010869_enableMscFixedKeyboardHeight", bundleId);
    }

    public boolean fixMaxLengthNotWorking() {
        Object[] params = new Object[]{};
        ChangeQuickRedirect changeQuickRedirect = MSIBaseInput.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "abb80a1fe2ff0b73cf9414acb68e2ef3", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "abb80a1fe2ff0b73cf9414acb68e2ef3");
        }
        // Switch for the max-length handling.
        return FeatureSwitch.isEnabled("1223400_85647942_fixMaxLengthNotWorking");
    }

    /**
     * Tag prefixed to keyboard-provider registration log lines, so each subclass's messages can be
     * told apart.
     */
    @NonNull
    public abstract String componentTag();

    /**
     * input & textarea 标签常量
     */
    public static final class Constants2 {
        /**
         * Key strings for cursor and bottom values; CURSOR_KEY matches the "cursor" key used in
         * the onInput and onConfirm payloads.
         */
        public static final String CURSOR_KEY = "cursor";
        public static final String BOTTOM_KEY = "bottom";
        public static ChangeQuickRedirect changeQuickRedirect;
    }
}
