/*
 * Shadow-tree node for a text input that sizes itself by measuring a detached EditText, and sends
 * text, padding and selection on to the view. setThemedContext must run before layout: it builds
 * the EditText, copies its default padding into the node, and stores the widget for measure. Props
 * arrive through onUpdateSelfProperty, which passes them to the generated Property classes; these
 * call back the visit methods here, and the text, placeholder and font-scaling visits change state
 * and call markUpdated. onCollectExtraUpdates then packs text, padding, alignment and selection
 * into one RecceTextUpdate on the queue.
 */
package com.meituan.android.recce.views.input;

import android.annotation.SuppressLint;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.text.Layout;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.facebook.yoga.YogaMeasureFunction;
import com.facebook.yoga.YogaMeasureMode;
import com.facebook.yoga.YogaMeasureOutput;
import com.facebook.yoga.YogaNode;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.context.RecceContext2;
import com.meituan.android.recce.exception.Assertions;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.utils.MeasureSpecUtils;
import com.meituan.android.recce.views.base.message.RecceUIViewOperationQueue;
import com.meituan.android.recce.views.input.props.gens.PropVisitor;
import com.meituan.android.recce.views.input.props.gens.PropVisitorAcceptIndex;
import com.meituan.android.recce.views.text.RecceBaseTextShadowNode;
import com.meituan.android.recce.views.text.RecceTextUpdate;
import com.meituan.android.recce.views.text.RecceTextViewManagerCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RecceTextInputShadowNode extends RecceBaseTextShadowNode implements YogaMeasureFunction, PropVisitor {
    public static final String PROP_SELECTION = "selection";
    public static final String PROP_TEXT = "text";
    public static final String PROP_PLACEHOLDER = "placeholder";
    /**
     * Read by the guarded methods: when PatchProxy.isSupport accepts it for a method, that call
     * goes to PatchProxy.accessDispatch and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    public String mText = null;
    @Nullable
    public String mPlaceholder = null;
    /**
     * Selection bounds; -1 marks no selection, and setText keeps both no larger than the text
     * length.
     */
    public int mSelectionStart = -1;
    public int mSelectionEnd = -1;
    @Nullable
    public EditText mInternalEditText;
    @Nullable
    public RecceTextInputLocalData mLocalData;

    static {
        Paladin.record(-4824117879919698921L);
    }

    public RecceTextInputShadowNode() {
        this(null);
    }

    @SuppressLint("InlinedApi")
    public RecceTextInputShadowNode(@Nullable RecceTextViewManagerCallback textViewManagerCallback) {
        super(textViewManagerCallback);
        // Example: on API 22 the simple strategy is chosen, and on API 23 and up the high-quality
        // one; measure only pushes it to the widget on API 23 and up.
        mTextBreakStrategy = Build.VERSION.SDK_INT < Build.VERSION_CODES.M ?
                Layout.BREAK_STRATEGY_SIMPLE : Layout.BREAK_STRATEGY_HIGH_QUALITY;
        // Registers this node as its own Yoga measure function, so Yoga calls measure to size it.
        initMeasureFunction();
    }

    private void initMeasureFunction() {
        setMeasureFunction(this);
    }

    @Override
    public void setThemedContext(RecceContext2 themedContext) {
        Object[] proxyParams = {themedContext};
        ChangeQuickRedirect changeQuickRedirect = this.changeQuickRedirect;
        // If a redirect is registered for this method, the dispatched call replaces the body and
        // the method returns.
        if (PatchProxy.isSupport(proxyParams, this, changeQuickRedirect, false, "706c70fa0c3ea2ec43bb4d66ec064c07", 4611686018427387904L)) {
            PatchProxy.accessDispatch(proxyParams, this, changeQuickRedirect, false, "706c70fa0c3ea2ec43bb4d66ec064c07");
            return;
        }

        super.setThemedContext(themedContext);
        // The EditText is built from the themed context stored by the super call just above, so
        // that call has to come first.
        EditText editText = createInternalEditText();

        // Copies the widget's default paddings into the node; the indices passed pair with the
        // start, top, end and bottom values read here.
        setDefaultPadding(4, ViewCompat.getPaddingStart(editText));
        setDefaultPadding(1, editText.getPaddingTop());
        setDefaultPadding(5, ViewCompat.getPaddingEnd(editText));
        setDefaultPadding(3, editText.getPaddingBottom());

        mInternalEditText = editText;
        // The widget's own padding is zeroed so measure reports content size only; the defaults
        // now live in the node's padding, and keeping both would count them twice.
        mInternalEditText.setPadding(0, 0, 0, 0);
        // Wrap-content params let the widget size itself from the specs that measure gives it.
        mInternalEditText.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
    }

    @Override
    public long measure(YogaNode node, float width, YogaMeasureMode widthMode, float height, YogaMeasureMode heightMode) {
        // Fails through Assertions if setThemedContext has not run yet.
        EditText editText = Assertions.assertNotNull(mInternalEditText);
        // Local data, when present, styles the widget as a whole; otherwise the node's own font
        // size, line count and break strategy are used.
        if (mLocalData != null) {
            mLocalData.apply(editText);
        } else {
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextAttributes.getEffectiveFontSize());
            // -1 means no line limit, so setLines is skipped.
            if (mNumberOfLines != -1) {
                editText.setLines(mNumberOfLines);
            }
            // getBreakStrategy and setBreakStrategy exist from API 23, and the setter runs only
            // when the value differs.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && editText.getBreakStrategy() != mTextBreakStrategy) {
                editText.setBreakStrategy(mTextBreakStrategy);
            }
        }
        // The placeholder is set as the hint so that it takes part in the measured size.
        editText.setHint(getPlaceholder());
        // Yoga's size and mode are turned into Android measure specs through MeasureSpecUtils.
        editText.measure(
                MeasureSpecUtils.toMeasureSpec(width, widthMode),
                MeasureSpecUtils.toMeasureSpec(height, heightMode));

        // Width and height are packed into the single long that Yoga expects from a measure
        // function.
        return YogaMeasureOutput.make(
                editText.getMeasuredWidth(),
                editText.getMeasuredHeight()
        );
    }

    @Override
    public void setLocalData(Object data) {
        Object[] proxyParams = {data};
        ChangeQuickRedirect changeQuickRedirect = this.changeQuickRedirect;
        if (PatchProxy.isSupport(proxyParams, this, changeQuickRedirect, false, "c374c9f6ddd1c2120f189f36361a323f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(proxyParams, this, changeQuickRedirect, false, "c374c9f6ddd1c2120f189f36361a323f");
            return;
        }

        // Data of any other type fails the assertion before the cast is reached.
        Assertions.assertCondition(data instanceof RecceTextInputLocalData);
        mLocalData = (RecceTextInputLocalData) data;

        // dirty() makes Yoga measure this node again with the new local data.
        dirty();
    }

    @Nullable
    public String getText() {
        return mText;
    }

    @Nullable
    public String getPlaceholder() {
        return mPlaceholder;
    }

    @Override
    public boolean isVirtualAnchor() {
        return true;
    }

    @Override
    public boolean isYogaLeafNode() {
        // As a leaf, this node is sized by Yoga through measure rather than from any children.
        return true;
    }

    @Override
    public void onCollectExtraUpdates(RecceUIViewOperationQueue queue) {
        super.onCollectExtraUpdates(queue);
        // Built afresh on each collect pass from the current state: spannedFromShadowNode turns
        // the text into styled content, and the selection bounds travel with it, so -1 reaches the
        // view when there is no text.
        RecceTextUpdate update = new RecceTextUpdate(
                spannedFromShadowNode(this, getText(), false, null),
                mContainsImages,
                getPadding(0),
                getPadding(1),
                getPadding(2),
                getPadding(3),
                mTextAlign,
                mTextBreakStrategy,
                mJustificationMode,
                mSelectionStart,
                mSelectionEnd);
        // Keyed by this node's tag, so the update goes to the view with that same tag.
        queue.enqueueUpdateExtraData(getReactTag(), update);
    }

    @Override
    public void setPadding(int spacingType, float padding) {
        Object[] proxyParams = {new Integer(spacingType), new Float(padding)};
        ChangeQuickRedirect changeQuickRedirect = this.changeQuickRedirect;
        if (PatchProxy.isSupport(proxyParams, this, changeQuickRedirect, false, "adab65289baf75910d9a23f424635c3e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(proxyParams, this, changeQuickRedirect, false, "adab65289baf75910d9a23f424635c3e");
            return;
        }
        super.setPadding(spacingType, padding);
        // markUpdated makes the next collect pass send the new padding in RecceTextUpdate.
        markUpdated();
    }

    /**
     * Called from setThemedContext; the widget returned here is not attached to any parent by this
     * class.
     */
    public EditText createInternalEditText() {
        Object[] proxyParams = {};
        ChangeQuickRedirect changeQuickRedirect = this.changeQuickRedirect;
        if (PatchProxy.isSupport(proxyParams, this, changeQuickRedirect, false, "086ec2783993f74e4a5bb1ac94dd1008", 4611686018427387904L)) {
            return (EditText) PatchProxy.accessDispatch(proxyParams, this, changeQuickRedirect, false, "086ec2783993f74e4a5bb1ac94dd1008");
        }

        return new EditText(getThemedContext());
    }

    @Override
    public boolean onUpdateSelfProperty(int key, BinReader reader) {
        // The view is null because a shadow node has no view; the key selects the Property, which
        // reads its value from the reader and calls the matching visit method on this node, and
        // its boolean result is returned unchanged.
        return PropVisitorAcceptIndex.accept(key, null, reader, this);
    }

    /**
     * Each Property reads its value from the BinReader before calling a visit method, so an empty
     * body like this one drops the value without changing layout state.
     */
    @Override
    public void visitOnSelectionChange(View view) {

    }

    @Override
    public void visitKeyboardType(View view, int keyboardType) {

    }

    @Override
    public void visitOnBlur(View view) {

    }

    @Override
    public void visitMultiline(View view, boolean multiline) {

    }

    @Override
    public void visitReturnKeyType(View view, int returnKeyType) {

    }

    @Override
    public void visitCursorColor(View view, int cursorColor) {

    }

    @Override
    public void visitSelectionColor(View view, int selectionColor) {

    }

    @Override
    public void visitOnChangeText(View view) {

    }

    @Override
    public void visitOnContentSizeChange(View view) {

    }

    @Override
    public void visitAutoCorrect(View view, boolean autoCorrect) {

    }

    @Override
    public void visitDisableFullscreenUI(View view, boolean disableFullscreenUI) {

    }

    @Override
    public void visitOnFocus(View view) {

    }

    @Override
    public void visitOnScroll(View view) {

    }

    @Override
    public void visitFocus(View view, boolean focus) {

    }

    @Override
    public void visitOnEndEditing(View view) {

    }

    @Override
    public void visitMaxLength(View view, float maxLength) {

    }

    @Override
    public void visitSecureTextEntry(View view, boolean secureTextEntry) {

    }

    @Override
    public void visitOnKeyPress(View view) {

    }

    @Override
    public void visitEnablesReturnKeyAutomatically(View view, boolean enablesReturnKeyAutomatically) {

    }

    @Override
    public void visitSelectTextOnFocus(View view, boolean selectTextOnFocus) {

    }

    @Override
    public void visitOnTextInput(View view) {

    }

    @Override
    public void visitEditable(View view, boolean editable) {

    }

    @Override
    public void visitAutoCapitalize(View view, int autoCapitalize) {

    }

    @Override
    public void visitShowSoftInputOnFocus(View view, boolean showSoftInputOnFocus) {

    }

    @Override
    public void visitTextContentType(View view, int textContentType) {

    }

    @Override
    public void visitAllowFontScaling(View view, boolean allowFontScaling) {
        // Font scaling changes the effective font size, so the node is marked updated only when
        // the flag really changes; a repeated value does nothing.
        if (mTextAttributes.getAllowFontScaling() != allowFontScaling) {
            mTextAttributes.setAllowFontScaling(allowFontScaling);
            markUpdated();
        }
    }

    @Override
    public void visitOnSubmitEditing(View view) {

    }

    @Override
    public void visitAutoFocus(View view, boolean autoFocus) {

    }

    @Override
    public void visitBlurOnSubmit(View view, boolean blurOnSubmit) {

    }

    @Override
    public void visitCaretHidden(View view, boolean caretHidden) {

    }

    @Override
    public void visitPlaceholderTextColor(View view, int placeholderTextColor) {

    }

    @Override
    public void visitContextMenuHidden(View view, boolean contextMenuHidden) {

    }

    @Override
    public void visitPlaceholder(View view, String placeholder) {
        Object[] proxyParams = {view, placeholder};
        ChangeQuickRedirect changeQuickRedirect = this.changeQuickRedirect;
        if (PatchProxy.isSupport(proxyParams, this, changeQuickRedirect, false, "0c7654998a974554fa3eb7d7b2b4b3a2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(proxyParams, this, changeQuickRedirect, false, "0c7654998a974554fa3eb7d7b2b4b3a2");
            return;
        }

        // measure reads the new placeholder as the hint, so this can change the node's size.
        this.mPlaceholder = placeholder;
        markUpdated();
    }

    @Override
    public void visitDefaultText(View view, String defaultText) {
        Object[] proxyParams = {view, defaultText};
        ChangeQuickRedirect changeQuickRedirect = this.changeQuickRedirect;
        if (PatchProxy.isSupport(proxyParams, this, changeQuickRedirect, false, "ec2d35db51124f0c20d593b2b1333a1d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(proxyParams, this, changeQuickRedirect, false, "ec2d35db51124f0c20d593b2b1333a1d");
            return;
        }

        // Default text takes the same path as text, including the selection clamp.
        setText(defaultText);
    }

    @Override
    public void visitText(View view, String text) {
        setText(text);
    }

    private void setText(String text) {
        this.mText = text;
        // Adjust selection so that it is never after the end of the text
        if (text != null) {
            // Example: a selection of 5..8 with the text "abc" (length 3) becomes 3..3, while
            // bounds already in range, including -1, stay as they are.
            if (mSelectionStart > text.length()) {
                mSelectionStart = text.length();
            }
            if (mSelectionEnd > text.length()) {
                mSelectionEnd = text.length();
            }
        } else {
            // No text means no selection.
            mSelectionStart = -1;
            mSelectionEnd = -1;
        }
        // Makes the next collect pass send the text and selection.
        markUpdated();
    }
}
