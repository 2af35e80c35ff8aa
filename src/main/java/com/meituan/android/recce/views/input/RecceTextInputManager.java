/*
 * Maps binary-encoded props from the Recce renderer onto a RecceEditText and turns its editing
 * callbacks into named events for the Recce event dispatcher. Each prop update arrives through
 * onUpdateSelfProperty, which hands the prop id to PropVisitorAcceptIndex; that in turn calls one
 * of the visit methods here. Input-type props do not touch the view directly. They edit a staged
 * input type on the view, and onAfterUpdateTransaction commits it after the batch, together with a
 * typeface refresh. Listeners are attached once per view in addEventEmitters, and each one
 * dispatches only when the matching visitOnX prop has switched its support flag on.
 */
package com.meituan.android.recce.views.input;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Layout;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.context.RecceContext2;
import com.meituan.android.recce.events.RecceEventDispatcher;
import com.meituan.android.recce.events.RecceEventFactory;
import com.meituan.android.recce.exception.Assertions;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.props.gens.FontWeight;
import com.meituan.android.recce.utils.WindowInsetsUtils;
import com.meituan.android.recce.utils.RecceJsonUtils;
import com.meituan.android.recce.utils.DensityUtils2;
import com.meituan.android.recce.views.base.RecceUIManagerUtils;
import com.meituan.android.recce.views.base.shadow.RecceShadowNodeImpl;
import com.meituan.android.recce.views.base.viewmanager.AbstractRecceBaseViewManager;
import com.meituan.android.recce.views.input.props.gens.KeyboardType;
import com.meituan.android.recce.views.input.props.gens.PropVisitor;
import com.meituan.android.recce.views.input.props.gens.PropVisitorAcceptIndex;
import com.meituan.android.recce.views.input.props.gens.ReturnKeyType;
import com.meituan.android.recce.views.input.props.gens.TextContentType;
import com.meituan.android.recce.views.text.DefaultStyleValuesUtil;
import com.meituan.android.recce.views.text.RecceTextUpdate;
import com.meituan.android.recce.views.text.RecceTextViewManagerCallback;
import com.meituan.android.recce.views.text.TextInlineImageSpan;

import java.lang.reflect.Field;
import java.util.LinkedList;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

/**
 * Acts as both the view manager and the prop visitor, so the visit methods receive the view that
 * PropVisitorAcceptIndex passes back.
 */
public class RecceTextInputManager extends AbstractRecceBaseViewManager<RecceEditText, RecceShadowNodeImpl>
        implements PropVisitor<RecceEditText> {
    public static final String TAG = RecceTextInputManager.class.getSimpleName();
    /**
     * Returned by getName as this manager's component name.
     */
    public static final String RECCE_CLASS = "RECTextInput";

    static {
        Paladin.record(5093332047514109986L);
    }

    /**
     * Keyboard type names, matched ignoring case against the name KeyboardType.caseName gives for
     * the prop value in visitKeyboardType. A name not listed here falls back to plain text.
     */
    public static final String KEYBOARD_TYPE_NUMERIC = "numeric";
    public static final String KEYBOARD_TYPE_NUMBER_PAD = "number-pad";
    public static final String KEYBOARD_TYPE_DECIMAL_PAD = "decimal-pad";
    public static final String KEYBOARD_TYPE_EMAIL_ADDRESS = "email-address";
    public static final String KEYBOARD_TYPE_PHONE_PAD = "phone-pad";
    public static final String KEYBOARD_TYPE_VISIBLE_PASSWORD = "visible-password";

    /**
     * Sentinel in RecceTextUpdate padding values meaning keep the view's current padding on that
     * side; see updateExtraData.
     */
    public static final int UNSET = -1;
    /**
     * Mask of all three capitalization flags. visitAutoCapitalize clears it as a group so that at
     * most one of them remains set.
     */
    public static final int AUTOCAPITALIZE_FLAGS = InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_CAP_WORDS;
    /**
     * Cleared together with the text password variation by visitSecureTextEntry, and swapped in
     * for that variation by checkPasswordType when a numeric class is staged.
     */
    public static final int PASSWORD_VISIBILITY_FLAG = 16;
    /**
     * Input types for the numeric, number-pad and decimal-pad keyboards. The first also serves as
     * the bit mask checkPasswordType tests for a number class.
     */
    public static final int INPUT_TYPE_KEYBOARD_NUMBERED = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL;
    public static final int INPUT_TYPE_KEYBOARD_NUMBER_PAD = InputType.TYPE_CLASS_NUMBER;
    public static final int INPUT_TYPE_KEYBOARD_DECIMAL_PAD = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;

    /**
     * Shared zero-length array handed to setFilters when visitMaxLength leaves no filters.
     */
    public static final InputFilter[] EMPTY_FILTERS = new InputFilter[0];
    /**
     * Holds the callback from the most recent createShadowNodeInstance(callback) call. It is null
     * until that overload runs, or when that overload is given null.
     */
    @Nullable
    public RecceTextViewManagerCallback mRecceTextViewManagerCallback;

    @Override
    public Class<RecceTextInputShadowNode> getShadowNodeClass() {
        return RecceTextInputShadowNode.class;
    }

    @Override
    public RecceTextInputShadowNode createShadowNodeInstance() {
        return new RecceTextInputShadowNode();
    }

    /**
     * Unlike the no-argument overload, records the callback on this manager as well as passing it
     * to the new shadow node, so a later call replaces the stored one.
     */
    public RecceTextInputShadowNode createShadowNodeInstance(@Nullable RecceTextViewManagerCallback recceTextViewManagerCallback) {
        mRecceTextViewManagerCallback = recceTextViewManagerCallback;
        return new RecceTextInputShadowNode(recceTextViewManagerCallback);
    }

    /**
     * Decodes one prop: PropVisitorAcceptIndex reads the value for propId from binReader and calls
     * the matching visit method on this manager. Its boolean result is returned unchanged.
     */
    @Override
    public boolean onUpdateSelfProperty(@NonNull @NotNull View view, int propId, BinReader binReader) {
        return PropVisitorAcceptIndex.accept(propId, view, binReader, this);
    }

    @NonNull
    @Override
    public RecceEditText createViewInstance(@NonNull RecceContext2 recceContext) {
        RecceEditText editText = new RecceEditText(recceContext);
        // Single line by default
        int inputType = editText.getInputType() & (~InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        // Masking out only the multi-line bit keeps every other flag from the default input type.
        // The multiline prop can turn the bit back on through the staged type.
        editText.setInputType(inputType);
        // Default to return "done".
        editText.setReturnKeyType("done");
        // Locale-based direction is also the fallback visitDirection uses for unknown values.
        editText.setTextDirection(View.TEXT_DIRECTION_LOCALE);
        return editText;
    }

    /**
     * Called once per view. Each helper below installs one listener that captures the view and
     * checks a support flag on every callback, so an event enabled later by a prop needs no new
     * listener.
     */
    @Override
    public void addEventEmitters(@NonNull RecceContext2 reactContext, @NonNull RecceEditText editText) {
        handleTextChange(editText);
        handleFocusChange(editText);
        handleEditorAction(editText);
        handleSelectionChangedEvent(editText);
        handleScrollEvent(editText);
        handleContentSizeChangeEvent(editText);
    }

    @Override
    public void updateExtraData(@NonNull RecceEditText editText, Object extraData) {
        // Extra data of any other type is ignored.
        if (extraData instanceof RecceTextUpdate) {
            RecceTextUpdate textUpdate = (RecceTextUpdate) extraData;

            // Padding arrives as float and is truncated toward zero, so 12.7 becomes 12, while -1
            // survives the cast as UNSET.
            int paddingLeft = (int) textUpdate.getPaddingLeft();
            int paddingTop = (int) textUpdate.getPaddingTop();
            int paddingRight = (int) textUpdate.getPaddingRight();
            int paddingBottom = (int) textUpdate.getPaddingBottom();

            // Only sides other than UNSET change. For example, left 8 with the rest -1 calls
            // setPadding(8, currentTop, currentRight, currentBottom), and four UNSET values skip
            // the call entirely.
            if (paddingLeft != UNSET || paddingTop != UNSET || paddingRight != UNSET || paddingBottom != UNSET) {
                editText.setPadding(
                        paddingLeft == UNSET ? editText.getPaddingLeft() : paddingLeft,
                        paddingTop == UNSET ? editText.getPaddingTop() : paddingTop,
                        paddingRight == UNSET ? editText.getPaddingRight() : paddingRight,
                        paddingBottom == UNSET ? editText.getPaddingBottom() : paddingBottom);
            }

            // Inline image spans are refreshed against this view before the text is applied from
            // state.
            if (textUpdate.containsImages()) {
                TextInlineImageSpan.possiblyUpdateInlineImageSpans(textUpdate.getText(), editText);
            }

            // Text is applied before the selection, so the selection range refers to the updated
            // text.
            editText.maybeSetTextFromState(textUpdate);
            editText.maybeSetSelection(textUpdate.getSelectionStart(), textUpdate.getSelectionEnd());
        }
    }

    @Override
    public void recceOnAfterUpdateTransaction(RecceEditText view) {
        onAfterUpdateTransaction(view);
    }

    @Override
    public void onAfterUpdateTransaction(@NonNull RecceEditText view) {
        super.onAfterUpdateTransaction(view);
        view.maybeUpdateTypeface();
        view.commitStagedInputType();
    }

    @Override
    public void visitFontSize(RecceEditText editText, float fontSize) {
        editText.setFontSize(fontSize);
    }

    @Override
    public void visitFontFamily(RecceEditText editText, String family) {
        editText.setFontFamily(family);
    }

    @Override
    public void visitFontWeight(RecceEditText editText, int fontWeight) {
        // FontWeight.caseName turns the numeric weight prop into its name before it reaches the
        // view.
        editText.setFontWeight(FontWeight.caseName(fontWeight));
    }

    @Override
    public void visitFontStyle(RecceEditText editText, int fontStyle) {
        editText.setFontStyle(fontStyle);
    }

    /**
     * Keeps the full text from before each edit so that onTextChanged can cut out the replaced
     * span and report both the old and the new piece.
     */
    private void handleTextChange(RecceEditText view) {
        view.addTextChangedListener(new TextWatcher() {
            public String mPreviousText;

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
                // Snapshot taken before every change. TextWatcher calls this ahead of
                // onTextChanged, which relies on it for oldText.
                mPreviousText = sequence.toString();
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                // Programmatic setText from visitText and visitDefaultText raises this flag, so
                // those changes produce no events.
                if (view.disableTextChangeEvent()) {
                    return;
                }
                {
                    // An edit that neither removed nor inserted characters has nothing to report.
                    if (count == 0 && before == 0) {
                        return;
                    }
                }

                Assertions.assertNotNull(mPreviousText);

                // The edit replaced before characters at start with count characters. Typing d at
                // the end of abc gives start 3, before 0 and count 1, so newText is d, oldText is
                // empty and the range is 3 to 3.
                String newText = sequence.toString().substring(start, start + count);
                String oldText = mPreviousText.substring(start, start + before);
                {
                    // Replacing a span with identical text, such as an input method rewriting a
                    // word as itself, is dropped. Equal lengths are checked first.
                    if (count == before && newText.equals(oldText)) {
                        return;
                    }
                }

                // onChangeText carries the whole current text, while onTextInput below carries
                // only the changed span. Each is sent only if its prop enabled it.
                if (view.isSupportTextChangeEvent()) {
                    RecceUIManagerUtils.getRecceEventDispatcher(view).dispatch(RecceEventFactory.createEvent(
                            view.getId(), 1020,
                            "onChangeText",
                            String.valueOf(view.getText())
                    ));
                }

                if (view.isSupportTextInputEvent()) {
                    // range covers the replaced region of the old text, from start up to start
                    // plus before.
                    RecceJsonUtils.Builder builder = new RecceJsonUtils.Builder()
                            .put("text", newText)
                            .put("previousText", oldText)
                            .put("range", new RecceJsonUtils.Builder()
                                    .put("start", start)
                                    .put("end", start + before)
                                    .jsonObject);

                    RecceUIManagerUtils.getRecceEventDispatcher(view).dispatch(RecceEventFactory.createEvent(
                            view.getId(),
                            1027,
                            "onTextInput",
                            builder.build()
                    ));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Gaining focus reports onFocus. Losing focus reports onBlur and then onEndEditing, in that
     * order. Every payload is the current text.
     */
    private void handleFocusChange(RecceEditText view) {
        view.setOnFocusChangeListener((v, hasFocus) -> {
                RecceEventDispatcher eventDispatcher = RecceUIManagerUtils.getRecceEventDispatcher(view);
                if (hasFocus) {
                    if (view.isSupportFocusEvent()) {
                        eventDispatcher.dispatch(RecceEventFactory.createEvent(view.getId(), 1018,
                            "onFocus", String.valueOf(view.getText())));
                    }
                } else {
                    if (view.isSupportBlurEvent()) {
                        eventDispatcher.dispatch(RecceEventFactory.createEvent(view.getId(), 1019,
                            "onBlur", String.valueOf(view.getText())));
                    }

                    if (view.isSupportEndEditEvent()) {
                        eventDispatcher.dispatch(RecceEventFactory.createEvent(view.getId(), 1021,
                            "onEndEditing", String.valueOf(view.getText())));
                    }
                }
            }
        );
    }

    /**
     * Handles the input method's action key: it reports onSubmitEditing, optionally drops focus,
     * and decides whether the action is consumed.
     */
    private void handleEditorAction(RecceEditText view) {
        view.setOnEditorActionListener((v, actionId, event) -> {
            // An action id with any bit inside IME_MASK_ACTION, or an id of zero, counts as a
            // submit. Every other id is simply consumed.
            if ((actionId & EditorInfo.IME_MASK_ACTION) != 0 || actionId == 0) {
                boolean shouldBlur = view.getBlurOnSubmit();
                // Multi-line is read from the committed input type, not the staged one.
                boolean isMultiline = (view.getInputType() & InputType.TYPE_TEXT_FLAG_MULTI_LINE) != 0;
                if (view.isSupportSubmitEndingEvent()) {
                    RecceUIManagerUtils.getRecceEventDispatcher(view).dispatch(RecceEventFactory.createEvent(view.getId(), 1022, "onSubmitEditing", String.valueOf(view.getText())));
                }

                // Focus is cleared after the submit event is dispatched, so onBlur, if enabled,
                // follows onSubmitEditing.
                if (shouldBlur) {
                    view.clearFocus();
                }

                // Returning true consumes the action. A field that blurs or is single-line always
                // consumes it. A multi-line field that keeps focus consumes only next and
                // previous, so IME_ACTION_DONE returns false and goes to the platform's default
                // handling.
                if (shouldBlur || !isMultiline) {
                    return true;
                } else {
                    return actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_PREVIOUS;
                }
            }

            return true;
        });
    }

    /**
     * Reports onSelectionChange with start and end ordered low to high, and skips repeats of the
     * last reported range.
     */
    private void handleSelectionChangedEvent(RecceEditText view) {
        view.setSelectionWatcher(new SelectionWatcher() {
            public int mPreviousSelectionStart;
            public int mPreviousSelectionEnd;

            @Override
            public void onSelectionChanged(int start, int end) {
                if (!view.isSupportSelectionChangedEvent()) {
                    return;
                }
                // A backward selection such as 5 to 2 is reported as start 2, end 5.
                int selectionStart = Math.min(start, end);
                int selectionEnd = Math.max(start, end);

                // The last-reported values start at 0, so an initial caret at position 0 sends
                // nothing.
                if (mPreviousSelectionStart != selectionStart || mPreviousSelectionEnd != selectionEnd) {
                    String selectionChange = new RecceJsonUtils.Builder()
                            .put("start", selectionStart)
                            .put("end", selectionEnd)
                            .build();
                    RecceUIManagerUtils.getRecceEventDispatcher(view).dispatch(RecceEventFactory.createEvent(
                            view.getId(), 1025,
                            "onSelectionChange",
                            selectionChange
                    ));
                    // Updated only when an event is sent, so each comparison is against the last
                    // reported range.
                    mPreviousSelectionStart = selectionStart;
                    mPreviousSelectionEnd = selectionEnd;
                }
            }
        });
    }

    /**
     * Reports onScroll with the scroll offset and view size converted from pixels to dp by
     * DensityUtils2. Callbacks whose offset equals the last one seen are skipped.
     */
    private void handleScrollEvent(RecceEditText view) {
        view.setScrollWatcher(new ScrollWatcher() {
            public int mPreviousHoriz;
            public int mPreviousVert;

            @Override
            public void onScrollChanged(int horiz, int vert, int oldHoriz, int oldVert) {
                if (!view.isSupportScrollEvent()) {
                    return;
                }
                {
                    if (mPreviousHoriz != horiz || mPreviousVert != vert) {
                        String contentInset = new RecceJsonUtils.Builder()
                                .put("x", DensityUtils2.pxToDp(horiz))
                                .put("y", DensityUtils2.pxToDp(vert))
                                .put("width", DensityUtils2.pxToDp(view.getWidth()))
                                .put("height", DensityUtils2.pxToDp(view.getHeight()))
                                .build();
                        RecceUIManagerUtils.getRecceEventDispatcher(view).dispatch(RecceEventFactory.createEvent(view.getId(), 1024, "onScroll", contentInset));
                    }
                }

                // Unlike the selection watcher, this stores the last offset on every callback that
                // passes the support check, whether or not an event was sent.
                mPreviousHoriz = horiz;
                mPreviousVert = vert;
            }
        });
    }

    /**
     * Reports onContentSizeChange in dp whenever the measured text extent differs from the last
     * reported one.
     */
    private void handleContentSizeChangeEvent(RecceEditText view) {
        view.setContentSizeWatcher(new ContentSizeWatcher() {
            public int mPreviousContentWidth = 0;
            public int mPreviousContentHeight = 0;

            @Override
            public void onLayout() {
                if (!view.isSupportContentSizeChangeEvent()) {
                    return;
                }

                // Falls back to the view's own size when no text layout exists yet.
                int contentWidth = view.getWidth();
                int contentHeight = view.getHeight();

                if (view.getLayout() != null) {
                    // With a layout, the content size is the layout's extent plus the compound
                    // paddings on each side. For example, a layout width of 200 with compound
                    // paddings of 10 and 10 gives 220 px before conversion.
                    contentWidth = view.getCompoundPaddingLeft() + view.getLayout().getWidth() + view.getCompoundPaddingRight();
                    contentHeight = view.getCompoundPaddingTop() + view.getLayout().getHeight() + view.getCompoundPaddingBottom();
                }
                {
                    // The previous size starts at 0 by 0, so the first layout with any nonzero
                    // extent fires. The stored values are updated before the dispatch.
                    if (contentWidth != mPreviousContentWidth || contentHeight != mPreviousContentHeight) {
                        mPreviousContentHeight = contentHeight;
                        mPreviousContentWidth = contentWidth;
                        String contentSize = new RecceJsonUtils.Builder()
                                .put("width", DensityUtils2.pxToDp(contentWidth))
                                .put("height", DensityUtils2.pxToDp(contentHeight))
                                .build();
                        RecceUIManagerUtils.getRecceEventDispatcher(view).dispatch(RecceEventFactory.createEvent(
                                view.getId(), 1023,
                                "onContentSizeChange",
                                contentSize
                        ));
                    }
                }
            }
        });
    }

    /**
     * Email inputs on Xiaomi devices running API 29 get their cursor hidden.
     */
    private static boolean shouldHideCursorForEmailTextInput() {
        // Lowercasing with Locale.ROOT keeps the substring match independent of the device's
        // default locale.
        String manufacturer = android.os.Build.MANUFACTURER;
        manufacturer = manufacturer.toLowerCase(Locale.ROOT);

        // Matches API level Q only, not later levels.
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.Q && manufacturer.contains("xiaomi");
    }

    /**
     * Each visitOnX method only turns a support flag on, and this manager only ever passes true.
     * The listeners installed in addEventEmitters read these flags on every callback.
     */
    @Override
    public void visitOnFocus(RecceEditText editText) {
        editText.setSupportFocusEvent(true);
    }

    @Override
    public void visitOnBlur(RecceEditText editText) {
        editText.setSupportBlurEvent(true);
    }

    @Override
    public void visitOnChangeText(RecceEditText editText) {
        editText.setSupportTextChangeEvent(true);
    }

    @Override
    public void visitOnEndEditing(RecceEditText editText) {
        editText.setSupportEndEditEvent(true);
    }

    @Override
    public void visitOnSubmitEditing(RecceEditText editText) {
        editText.setSupportSubmitEndingEvent(true);
    }

    @Override
    public void visitAnimData(RecceEditText editText, String animData) {
        super.visitAnimData(editText, animData);
    }

    /**
     * Read by the editor-action listener to decide whether a submit clears focus.
     */
    @Override
    public void visitBlurOnSubmit(RecceEditText editText, boolean blurOnSubmit) {
        editText.setBlurOnSubmit(blurOnSubmit);
    }

    /**
     * Skipped when the staged input type equals exactly the email-address variation on a device
     * matched by shouldHideCursorForEmailTextInput. In that case the cursor keeps whatever
     * visibility visitKeyboardType left.
     */
    @Override
    public void visitCaretHidden(RecceEditText editText, boolean caretHidden) {
        if (editText.getStagedInputType() == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            && shouldHideCursorForEmailTextInput()) {

            return;
        }

        editText.setCursorVisible(!caretHidden);
    }

    @Override
    public void visitLetterSpacing(RecceEditText editText, float letterSpacing) {
        editText.setLetterSpacingPt(letterSpacing);
    }

    @Override
    public void visitEditable(RecceEditText editText, boolean editable) {
        // A false editable prop disables the whole view through setEnabled rather than only
        // blocking typing.
        editText.setEnabled(editable);
    }

    @Override
    public void visitEnablesReturnKeyAutomatically(RecceEditText editText, boolean enablesReturnKeyAutomatically) {

    }

    /**
     * Sets or removes the length limit and keeps all other input filters in their original order.
     */
    @Override
    public void visitMaxLength(RecceEditText editText, float maxLength) {
        InputFilter[] currentFilters = editText.getFilters();

        InputFilter[] newFilters = EMPTY_FILTERS;

        // A zero limit removes every LengthFilter. For example, [A, LengthFilter(10)] becomes [A],
        // and [LengthFilter(10)] alone becomes EMPTY_FILTERS. With no filters at all,
        // EMPTY_FILTERS is set as well.
        if (maxLength == 0) {
            if (currentFilters.length > 0) {
                LinkedList<InputFilter> list = new LinkedList<>();

                for (int i = 0; i < currentFilters.length; i++) {
                    if (currentFilters[i] instanceof InputFilter.LengthFilter) {
                        continue;
                    }
                    list.add(currentFilters[i]);
                }

                if (!list.isEmpty()) {
                    newFilters = list.toArray(new InputFilter[list.size()]);
                }
            }
        } else {
            if (currentFilters.length > 0) {
                boolean replaceOldFilter = false;
                // Every LengthFilter present is replaced with the new limit truncated from float,
                // so 5.9 gives 5. The entries are overwritten in currentFilters, and that same
                // array is passed back.
                for (int i = 0; i < currentFilters.length; i++) {
                    if (currentFilters[i] instanceof InputFilter.LengthFilter) {
                        currentFilters[i] = new InputFilter.LengthFilter((int) maxLength);
                        replaceOldFilter = true;
                    }
                }

                // No LengthFilter existed, so a copy one slot longer gets the new filter appended
                // at the end; for example, [A] becomes [A, LengthFilter(5)].
                if (!replaceOldFilter) {
                    newFilters = new InputFilter[currentFilters.length + 1];
                    System.arraycopy(currentFilters, 0, newFilters, 0, currentFilters.length);
                    newFilters[currentFilters.length] = new InputFilter.LengthFilter((int) maxLength);
                } else {
                    newFilters = currentFilters;
                }

            } else {
                newFilters = new InputFilter[] { new InputFilter.LengthFilter((int) maxLength) };
            }
        }

        editText.setFilters(newFilters);
    }

    /**
     * Stages the multi-line flag: true clears nothing and sets the flag, false clears it and sets
     * nothing. The change reaches the view only when onAfterUpdateTransaction commits the staged
     * type.
     */
    @Override
    public void visitMultiline(RecceEditText editText, boolean multiline) {
        updateStagedInputTypeFlag(
            editText,
            // clear multiline
            multiline ? 0 : InputType.TYPE_TEXT_FLAG_MULTI_LINE,
            // set multiline
            multiline ? InputType.TYPE_TEXT_FLAG_MULTI_LINE : 0);
    }

    @Override
    public void visitKeyboardType(RecceEditText view, int keyboardType) {
        int type;
        // caseName turns the numeric prop into its keyboard name, which is matched against the
        // constants above.
        String keyboardTypeValue = KeyboardType.caseName(keyboardType);
        {
            if (KEYBOARD_TYPE_NUMERIC.equalsIgnoreCase(keyboardTypeValue)) {
                type = INPUT_TYPE_KEYBOARD_NUMBERED;
            } else if (KEYBOARD_TYPE_NUMBER_PAD.equalsIgnoreCase(keyboardTypeValue)) {
                type = INPUT_TYPE_KEYBOARD_NUMBER_PAD;
            } else if (KEYBOARD_TYPE_DECIMAL_PAD.equalsIgnoreCase(keyboardTypeValue)) {
                type = INPUT_TYPE_KEYBOARD_DECIMAL_PAD;
            } else if (KEYBOARD_TYPE_EMAIL_ADDRESS.equalsIgnoreCase(keyboardTypeValue)) {
                type = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
                // On devices matched by shouldHideCursorForEmailTextInput, the email keyboard also
                // hides the cursor immediately.
                if (shouldHideCursorForEmailTextInput()) {
                    view.setCursorVisible(false);
                }
            } else if (KEYBOARD_TYPE_PHONE_PAD.equalsIgnoreCase(keyboardTypeValue)) {
                type = InputType.TYPE_CLASS_PHONE;
            } else if (KEYBOARD_TYPE_VISIBLE_PASSWORD.equalsIgnoreCase(keyboardTypeValue)) {
                type = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
            } else {
                // Default or incorrect value. Use the default one instead.
                type = InputType.TYPE_CLASS_TEXT;
            }
        }

        // Only the class bits are cleared before the chosen type is ORed in, so flags such as
        // capitalization survive. For example, a staged text class with sentence capitalization,
        // switched to number-pad, keeps the capitalization flag and swaps the text class for the
        // number class.
        updateStagedInputTypeFlag(view, InputType.TYPE_MASK_CLASS, type);
        // Runs after the class change, so a password set earlier is switched to the numeric
        // variant when the new class is numeric.
        checkPasswordType(view);
    }

    @Override
    public void visitDisableFullscreenUI(RecceEditText editText, boolean disableFullscreenUI) {
        editText.setDisableFullscreenUI(disableFullscreenUI);
    }

    @Override
    public void visitAutoFocus(RecceEditText editText, boolean autoFocus) {
        editText.setAutoFocus(autoFocus);
    }

    /**
     * Autocorrect and no-suggestions are mutually exclusive here: both are cleared, then exactly
     * one is set.
     */
    @Override
    public void visitAutoCorrect(RecceEditText editText, boolean autoCorrect) {
        updateStagedInputTypeFlag(
            editText,
            InputType.TYPE_TEXT_FLAG_AUTO_CORRECT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS,
            autoCorrect ? InputType.TYPE_TEXT_FLAG_AUTO_CORRECT : InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
    }

    @Override
    public void visitTextContentType(RecceEditText view, int textContentType) {
        // The content type is passed by name as a single autofill hint.
        setAutofillHints(view, TextContentType.caseName(textContentType));
    }

    /**
     * Autofill hints and autofill importance exist only from API O, so on older devices both
     * helpers do nothing.
     */
    private void setAutofillHints(RecceEditText view, String... hints) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        view.setAutofillHints(hints);
    }

    private void setImportantForAutofill(RecceEditText view, int importantForAutofill) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        view.setImportantForAutofill(importantForAutofill);
    }

    @Override
    public void visitPlaceholder(RecceEditText editText, String placeholder) {
        editText.setPlaceHolder(placeholder);
    }

    @Override
    public void visitPlaceholderTextColor(RecceEditText editText, int color) {
        // Transparent is treated as a reset to the default hint color from DefaultStyleValuesUtil.
        if (color == Color.TRANSPARENT) {
            editText.setHintTextColor(DefaultStyleValuesUtil.getDefaultTextColorHint(editText.getContext()));
        } else {
            editText.setHintTextColor(color);
        }
    }

    @Override
    public void visitAllowFontScaling(RecceEditText editText, boolean allowFontScaling) {
        editText.setAllowFontScaling(allowFontScaling);
    }

    /**
     * Maps prop values to one capitalization flag: 0 gives characters, 1 words, 3 none, and any
     * other value, including 2, gives sentences.
     */
    @Override
    public void visitAutoCapitalize(RecceEditText editText, int autoCapitalize) {
        final int InputType_TEXT_FLAG_CAP_WORDS = InputType.TYPE_TEXT_FLAG_CAP_WORDS;
        final int InputType_TEXT_FLAG_CAP_SENTENCES = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES;
        final int InputType_TEXT_FLAG_CAP_CHARACTERS = InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS;
        {
            int newFlag;
            if (autoCapitalize == 0) {
                newFlag = InputType_TEXT_FLAG_CAP_CHARACTERS;
            } else if (autoCapitalize == 1) {
                newFlag = InputType_TEXT_FLAG_CAP_WORDS;
            } else if (autoCapitalize == 3) {
                newFlag = 0;
            } else {
                newFlag = InputType_TEXT_FLAG_CAP_SENTENCES;
            }
            // Clearing the whole AUTOCAPITALIZE_FLAGS mask first keeps at most one capitalization
            // flag staged.
            updateStagedInputTypeFlag(editText, AUTOCAPITALIZE_FLAGS, newFlag);
        }
    }

    @Override
    public void visitContextMenuHidden(RecceEditText editText, boolean _contextMenuHidden) {
        // Returning true from onLongClick consumes the long press, so a hidden context menu blocks
        // the platform's long-press handling, while false lets it run. Each call replaces the
        // previous listener.
        editText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return _contextMenuHidden;
            }
        });
    }

    @Override
    public void visitReturnKeyType(RecceEditText editText, int returnKeyType) {
        editText.setReturnKeyType(ReturnKeyType.caseName(returnKeyType));
    }

    /**
     * Clears both the text password variation and PASSWORD_VISIBILITY_FLAG, then sets either the
     * password variation or normal. checkPasswordType then adjusts the result for numeric classes.
     */
    @Override
    public void visitSecureTextEntry(RecceEditText editText, boolean secureTextEntry) {
        updateStagedInputTypeFlag(
            editText,
            InputType.TYPE_TEXT_VARIATION_PASSWORD | PASSWORD_VISIBILITY_FLAG,
            secureTextEntry ? InputType.TYPE_TEXT_VARIATION_PASSWORD : InputType.TYPE_TEXT_VARIATION_NORMAL);
        checkPasswordType(editText);
    }

    @Override
    public void visitSelectionColor(RecceEditText editText, int color) {
        // The cursor is recolored with the same value. For transparent, the highlight reverts to
        // the default and visitCursorColor returns without changing anything.
        if (color == Color.TRANSPARENT) {
            editText.setHighlightColor(DefaultStyleValuesUtil.getDefaultTextColorHighlight(editText.getContext()));
        } else {
            editText.setHighlightColor(color);
        }

        visitCursorColor(editText, color);
    }

    @Override
    public void visitSelectTextOnFocus(RecceEditText editText, boolean selectTextOnFocus) {
        editText.setSelectAllOnFocus(selectTextOnFocus);
    }

    /**
     * Tints the text cursor with the color, using a different path for each API level range.
     * Transparent leaves the cursor as it is.
     */
    @Override
    @SuppressLint("NewApi")
    public void visitCursorColor(RecceEditText editText, int cursorColor) {
        if (cursorColor == Color.TRANSPARENT) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From API Q the cursor drawable is public. SRC_IN keeps its shape and replaces its
            // color, and setting the drawable back applies the tint.
            Drawable textCursorDrawable = editText.getTextCursorDrawable();
            if (textCursorDrawable == null) return;
            textCursorDrawable.setColorFilter(new BlendModeColorFilter(cursorColor, BlendMode.SRC_IN));
            editText.setTextCursorDrawable(textCursorDrawable);
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            // Cursor color is left unchanged on API 28
        } else {
            // Below API P the cursor is reached through private TextView and editor fields. The
            // cursor resource id is read, the drawable is loaded and tinted, and the editor's
            // cursor array is replaced with two references to it. A resource id of 0 stops early,
            // and a missing or inaccessible field ends the attempt quietly.
            try {
                Field cursorDrawableResField = TextView.class.getDeclaredField("mCursorDrawableRes");
                cursorDrawableResField.setAccessible(true);
                int mCursorDrawableRes = cursorDrawableResField.getInt(editText);
                if (mCursorDrawableRes == 0) {
                    return;
                }

                Drawable drawable = ContextCompat.getDrawable(editText.getContext(), mCursorDrawableRes);
                drawable.setColorFilter(cursorColor, PorterDuff.Mode.SRC_IN);
                Drawable[] drawables = {drawable, drawable};

                Field editorField = TextView.class.getDeclaredField("mEditor");
                editorField.setAccessible(true);
                Object editor = editorField.get(editText);

                // WindowInsetsUtils.findEditorClass supplies the class that declares
                // mCursorDrawable for the editor object.
                Class<?> editorClass = WindowInsetsUtils.findEditorClass(editor);
                Field cursorDrawableField = editorClass.getDeclaredField("mCursorDrawable");
                cursorDrawableField.setAccessible(true);
                cursorDrawableField.set(editor, drawables);
            } catch (NoSuchFieldException | IllegalAccessException e) {
            }
        }
    }

    /**
     * The base handling runs first, and then the text color is set here. Transparent restores the
     * default text color list, and a null default leaves the current color in place.
     */
    @Override
    public void visitColor(RecceEditText editText, int color) {
        super.visitColor(editText, color);
        if (color == Color.TRANSPARENT) {
            ColorStateList colorStateList = DefaultStyleValuesUtil.getDefaultTextColor(editText.getContext());
            if (colorStateList != null) {
                editText.setTextColor(colorStateList);
            }
        } else {
            editText.setTextColor(color);
        }
    }

    /**
     * Prop value 4 justifies text from the start edge, with justification on API O and above only.
     * Values 1, 2 and 3 set start, end and center with justification off, and any other value
     * clears horizontal gravity.
     */
    @Override
    public void visitTextAlign(RecceEditText editText, int textAlign) {
        if (4 == textAlign) {   // JUSTIFY
            // set Justify
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                editText.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
            }
            editText.setGravityHorizontal(Gravity.START);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                editText.setJustificationMode(Layout.JUSTIFICATION_MODE_NONE);
            }
            if (1 == textAlign) {   // LEFT
                editText.setGravityHorizontal(Gravity.START);
            } else if (2 == textAlign) { // RIGHT
                editText.setGravityHorizontal(Gravity.END);
            } else if (3 == textAlign) { // CENTER
                editText.setGravityHorizontal(Gravity.CENTER_HORIZONTAL);
            } else { // NONE
                editText.setGravityHorizontal(Gravity.NO_GRAVITY);
            }
        }
    }

    /**
     * Here 3 means center and 2 means bottom. Any value other than 1, 2 or 3 clears vertical
     * gravity.
     */
    @Override
    public void visitTextAlignVertical(RecceEditText editText, int textAlignVertical) {
        if (1 == textAlignVertical) {   // TOP
            editText.setGravityVertical(Gravity.TOP);
        } else if (3 == textAlignVertical) { // CENTER
            editText.setGravityVertical(Gravity.CENTER_VERTICAL);
        } else if (2 == textAlignVertical) { // BOTTOM
            editText.setGravityVertical(Gravity.BOTTOM);
        } else { // NONE
            editText.setGravityVertical(Gravity.NO_GRAVITY);
        }
    }

    @Override
    public void visitIncludeFontPadding(RecceEditText editText, boolean includeFontPadding) {
        editText.setIncludeFontPadding(includeFontPadding);
    }

    @Override
    public void visitShowSoftInputOnFocus(RecceEditText editText, boolean showSoftInputOnFocus) {
        editText.setShowSoftInputOnFocus(showSoftInputOnFocus);
    }

    /**
     * A negative count is ignored and leaves the current lines. Zero and above go to setLines.
     */
    @Override
    public void visitNumberOfLines(RecceEditText editText, int numberOfLines) {
        if (numberOfLines < 0) {
            return;
        }
        editText.setLines(numberOfLines);
    }

    /**
     * The suppression flag is raised around setText so the text watcher emits no onChangeText or
     * onTextInput for this programmatic change. It is then lowered so later user edits report
     * again.
     */
    @Override
    public void visitText(RecceEditText editText, String text) {
        editText.setDisableTextChangeEvent(true);
        editText.setText(text);
        editText.setDisableTextChangeEvent(false);
    }

    /**
     * Applied exactly like text, so defaultText replaces the current content each time it is
     * visited.
     */
    @Override
    public void visitDefaultText(RecceEditText editText, String text) {
        editText.setDisableTextChangeEvent(true);
        editText.setText(text);
        editText.setDisableTextChangeEvent(false);
    }

    @Override
    public void visitOnContentSizeChange(RecceEditText editText) {
        editText.setSupportContentSizeChangeEvent(true);
    }

    @Override
    public void visitOnScroll(RecceEditText editText) {
        editText.setSupportScrollEvent(true);
    }

    @Override
    public void visitOnSelectionChange(RecceEditText editText) {
        editText.setSupportSelectionChangedEvent(true);
    }

    @Override
    public void visitOnKeyPress(RecceEditText editText) {
        editText.setOnKeyPress(true);
    }

    @Override
    public void visitOnTextInput(RecceEditText editText) {
        editText.setSupportTextInputEvent(true);
    }

    /**
     * true goes through the view's requestFocusInternal. false clears focus, which fires onBlur
     * and onEndEditing if they are enabled.
     */
    @Override
    public void visitFocus(RecceEditText editText, boolean focus) {
        if (focus) {
            editText.requestFocusInternal();
        } else {
            editText.clearFocus();
        }
    }

    /**
     * Clears flagsToUnset and then sets flagsToSet on the staged type. For example, staged 0x4001
     * with unset 0x000F and set 0x0002 gives 0x4002. Nothing reaches the view until
     * commitStagedInputType runs.
     */
    private static void updateStagedInputTypeFlag(RecceEditText view, int flagsToUnset, int flagsToSet) {
        view.setStagedInputType((view.getStagedInputType() & ~flagsToUnset) | flagsToSet);
    }

    // Number inputs use the number password variation instead of the text one.
    private static void checkPasswordType(RecceEditText view) {
        // Fires when any bit of INPUT_TYPE_KEYBOARD_NUMBERED is staged together with the text
        // password variation. For example, number-pad plus password clears the password variation
        // and sets PASSWORD_VISIBILITY_FLAG instead.
        if ((view.getStagedInputType() & INPUT_TYPE_KEYBOARD_NUMBERED) != 0
            && (view.getStagedInputType() & InputType.TYPE_TEXT_VARIATION_PASSWORD) != 0) {

            updateStagedInputTypeFlag(view, InputType.TYPE_TEXT_VARIATION_PASSWORD, PASSWORD_VISIBILITY_FLAG);
        }
    }

    /**
     * 1 and 2 force left-to-right and right-to-left, 0 inherits from the parent, and every other
     * value uses the locale, matching the default from createViewInstance.
     */
    @Override
    public void visitDirection(RecceEditText editText, int direction) {
        {
            if (1 == direction) { // LTR
                editText.setTextDirection(View.TEXT_DIRECTION_LTR);
            } else if (2 == direction) { // RTL
                editText.setTextDirection(View.TEXT_DIRECTION_RTL);
            } else if (0 == direction) { // INHERIT
                editText.setTextDirection(View.TEXT_DIRECTION_INHERIT);
            } else { // LOCALE
                editText.setTextDirection(View.TEXT_DIRECTION_LOCALE);
            }
        }
    }

    @Override
    public String getName() {
        return RECCE_CLASS;
    }
}
