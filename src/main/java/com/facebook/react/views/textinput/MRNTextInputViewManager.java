/*
 * View manager that creates MRNTextInputView instances as single-line fields with a done return
 * key. It adds three JS commands for rich-text editing, which arrive either by numeric id 101 to
 * 103 or by name. Numeric ids are turned into names, so both paths meet in the String overload,
 * which checks arguments and the enabled state before calling the view. It also sets an
 * editor-action listener that dispatches submit events with the current text. Views that are not
 * MRNTextInputView, and unknown commands, go to ReactTextInputManager.
 */
package com.facebook.react.views.textinput;

import android.support.annotation.Nullable;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.uimanager.an;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.uimanager.as;
import com.meituan.android.paladin.Paladin;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

@ReactModule(name = "AndroidTextInput")
public class MRNTextInputViewManager extends ReactTextInputManager {

    static {
        Paladin.record(-4971996871253286496L);
    }

    private static final String REACT_TEXT_CLASS = "MRNTextInputView";
    private static final String COMMAND_INSERT_ATTRIBUTED_VALUE = "insertAttributedValue";
    private static final String COMMAND_DELETE_TEXT = "deleteText";
    private static final String COMMAND_UPDATE_ATTRIBUTED_VALUE = "updateAttributedValue";
    private static final int COMMAND_ID_INSERT_ATTRIBUTED_VALUE = 101;
    private static final int COMMAND_ID_DELETE_TEXT = 102;
    private static final int COMMAND_ID_UPDATE_ATTRIBUTED_VALUE = 103;

    @Override
    public ReactEditText createViewInstance(an context) {
        ReactEditText reactEditText = new MRNTextInputView(context);
        // Applies to every view created here: the multi-line input flag is masked out of the
        // current input type and the return key is set to done.
        reactEditText.setRequestFocusOptEnable(true);
        reactEditText.setInputType(reactEditText.getInputType()
                & ~InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        reactEditText.setReturnKeyType("done");
        return reactEditText;
    }

    @ReactProp(name = "disableLineBreakOnFocus")
    public void setDisableLineBreakOnFocus(MRNTextInputView editText, boolean disable) {
        editText.setDisableLineBreakOnFocus(disable);
    }

    @ReactProp(name = "disableRequestFocusFromNative")
    public void setDisableRequestFocusFromNative(MRNTextInputView editText, boolean disable) {
        editText.setDisableRequestFocusFromNative(disable);
    }

    @ReactProp(name = "focusableInTouchMode")
    public void setFocusableInTouchModeFromJS(MRNTextInputView editText, boolean focus) {
        editText.setFocusableInTouchModeFromJS(focus);
    }

    @Override
    protected void addEventEmitters(final an reactContext, final ReactEditText editText) {
        super.addEventEmitters(reactContext, editText);
        if (editText instanceof MRNTextInputView) {
            final MRNTextInputView textInput = (MRNTextInputView) editText;
            // Set after super.addEventEmitters, and a TextView holds one editor-action listener,
            // so this replaces any set there.
            textInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Any action with bits in IME_MASK_ACTION, or IME_ACTION_UNSPECIFIED (0),
                    // counts as submit. The event carries the view id and full text and is
                    // dispatched before focus is cleared.
                    if ((actionId & EditorInfo.IME_MASK_ACTION) != 0
                            || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {

                        boolean blurOnSubmit = textInput.getBlurOnSubmit();
                        boolean isMultiline = textInput.f();

                        getEventDispatcher(reactContext, textInput).a(new n(textInput.getId(),
                                textInput.getText().toString()));
                        if (blurOnSubmit) {
                            textInput.clearFocus();
                        }
                        // Returning false lets default handling run. That happens only for a
                        // multiline view without blurOnSubmit whose line breaks are allowed and
                        // whose action is not next or previous.
                        if (!blurOnSubmit && isMultiline && !textInput.isDisableLineBreakOnFocus()) {
                            // Only next/previous actions are reported as handled here.
                            return actionId == EditorInfo.IME_ACTION_NEXT
                                    || actionId == EditorInfo.IME_ACTION_PREVIOUS;
                        }
                    }
                    return true;
                }
            });
        }
    }

    private static com.facebook.react.uimanager.events.d getEventDispatcher(ReactContext context, ReactEditText editText) {
        return as.b(context, editText.getId());
    }

    @Nullable
    @Override
    public Map<String, Integer> getCommandsMap() {
        // super may return null, and then a new map from com.facebook.react.common.d.a() is used.
        // The three names are added next to any base commands.
        Map<String, Integer> baseCommands = super.getCommandsMap();
        if (baseCommands == null) {
            baseCommands = com.facebook.react.common.d.a();
        }
        baseCommands.put(COMMAND_INSERT_ATTRIBUTED_VALUE, COMMAND_ID_INSERT_ATTRIBUTED_VALUE);
        baseCommands.put(COMMAND_DELETE_TEXT, COMMAND_ID_DELETE_TEXT);
        baseCommands.put(COMMAND_UPDATE_ATTRIBUTED_VALUE, COMMAND_ID_UPDATE_ATTRIBUTED_VALUE);
        return baseCommands;
    }


    @Override
    public void receiveCommand(@NotNull ReactEditText root, int commandId, @Nullable ReadableArray args) {
        // Turns ids 101 to 103 into their names and re-dispatches to the String overload, so both
        // paths share its argument checks.
        if (root instanceof MRNTextInputView) {
            switch (commandId) {
                case COMMAND_ID_INSERT_ATTRIBUTED_VALUE:
                    receiveCommand(root, COMMAND_INSERT_ATTRIBUTED_VALUE, args);
                    break;
                case COMMAND_ID_DELETE_TEXT:
                    receiveCommand(root, COMMAND_DELETE_TEXT, args);
                    break;
                case COMMAND_ID_UPDATE_ATTRIBUTED_VALUE:
                    receiveCommand(root, COMMAND_UPDATE_ATTRIBUTED_VALUE, args);
                    break;
                default:
                    super.receiveCommand(root, commandId, args);
            }
        } else {
            super.receiveCommand(root, commandId, args);
        }
    }

    @Override
    public void receiveCommand(@NotNull ReactEditText root, String commandId, @Nullable ReadableArray args) {
        if (root instanceof MRNTextInputView) {
            int id = -1;
            // String-switch pattern: each label is a name's hashCode and equals confirms the
            // match. Names that do not match keep id -1 and reach super.
            switch (commandId.hashCode()) {
                case 1751748880:
                    if (commandId.equals(COMMAND_INSERT_ATTRIBUTED_VALUE)) {
                        id = 0;
                    }
                    break;
                case 1764585848:
                    if (commandId.equals(COMMAND_DELETE_TEXT)) {
                        id = 1;
                    }
                    break;
                case 425539840:
                    if (commandId.equals(COMMAND_UPDATE_ATTRIBUTED_VALUE)) {
                        id = 2;
                    }
                    break;
            }
            MRNTextInputView editText = (MRNTextInputView) root;
            switch (id) {
                case 0:
                    // Insert needs a non-null first argument and an enabled view; otherwise the
                    // command is dropped without error.
                    if (args == null) {
                        break;
                    }
                    if (args.isNull(0)) {
                        break;
                    }
                    if (!root.isEnabled()) {
                        break;
                    }
                    editText.insertAttributedValue(args.getMap(0));
                    break;
                case 1:
                    if (!root.isEnabled()) {
                        break;
                    }
                    // Delete sends a DEL key-down through onKeyDown, so it follows the view's
                    // normal key handling; disabled views ignore it.
                    editText.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                    break;
                case 2:
                    // Update skips the isEnabled check that insert and delete make, and ignores
                    // only a null array or a null first argument.
                    if (args == null) {
                        break;
                    }
                    if (args.isNull(0)) {
                        break;
                    }
                    editText.setAttributedValue(args.getArray(0));
                    break;
                default:
                    super.receiveCommand(root, commandId, args);
                    break;
            }
        } else {
            super.receiveCommand(root, commandId, args);
        }

    }

    @Override
    public String getName() {
        return REACT_TEXT_CLASS;
    }
}
