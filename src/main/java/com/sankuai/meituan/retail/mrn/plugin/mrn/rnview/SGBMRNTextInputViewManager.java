/*
 * Registers the segment-aware text input with React Native. It creates SGBMRNTextInputView
 * instances, routes the attributedValue prop to the view, and adds three commands (insert, delete
 * and clear) to those inherited from ReactTextInputManager. Commands can arrive by numeric id or
 * by name; both receiveCommand overloads handle the three added commands for SGBMRNTextInputView
 * and pass everything else to the parent. It also exports a direct event named
 * onChangeAttributedRawValue.
 */
package com.sankuai.meituan.retail.mrn.plugin.mrn.rnview;

import android.support.annotation.Nullable;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.common.d;
import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.uimanager.an;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.views.textinput.ReactEditText;
import com.facebook.react.views.textinput.ReactTextInputManager;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * 给定的属性和命令等
 */
@ReactModule(name = "AndroidTextInput")
public class SGBMRNTextInputViewManager extends ReactTextInputManager {

    public static final String REACT_TEXT_CLASS = "SGBMRNTextInput";
    public static final String COMMAND_INSERT_ATTRIBUTED_VALUE = "insertAttributedValue";
    /**
     * These ids must stay distinct from the parent's command ids, because both receiveCommand
     * overloads match them before anything reaches the parent.
     */
    public static final int COMMAND_ID_INSERT_ATTRIBUTED_VALUE = 101;
    public static final String COMMAND_DELETE_TEXT = "deleteText";
    public static final int COMMAND_ID_DELETE_TEXT = 102;
    public static final String COMMAND_CLEAR_TEXT = "clearText";
    public static final int COMMAND_ID_CLEAR_TEXT = 103;

    @Override
    @NotNull
    public SGBMRNTextInputView createViewInstance(an context) {
        return new SGBMRNTextInputView(context);
    }

    @ReactProp(name = "attributedValue")
    public void setAttributedValue(SGBMRNTextInputView view, ReadableArray attributedValue) {
        // Runs on every prop update; the view compares the rebuilt text with its current text and
        // does nothing when they match.
        view.setAttributedValue(attributedValue);
    }

    /**
     * 在初始化时获取props属性和commands命令
     * @return 导出的命令，使用JS调用
     */
    @Nullable
    @Override
    public Map<String, Integer> getCommandsMap() {
        // The three entries are added to whatever map the parent returns, so its own commands stay
        // available; d.a() supplies the map only when the parent gives null.
        Map<String, Integer> commandsMap = super.getCommandsMap();
        if (commandsMap == null) {
            commandsMap = d.a();
        }
        commandsMap.put(COMMAND_INSERT_ATTRIBUTED_VALUE, COMMAND_ID_INSERT_ATTRIBUTED_VALUE);
        commandsMap.put(COMMAND_DELETE_TEXT, COMMAND_ID_DELETE_TEXT);
        commandsMap.put(COMMAND_CLEAR_TEXT, COMMAND_ID_CLEAR_TEXT);
        return commandsMap;
    }

    /**
     * 接收JS端发送的命令
     *
     * @param reactEditText 被传入的参数，这里指代当前View
     * @param commandId     view类型定义的命令Id
     * @param args          传递的参数
     */
    @Override
    public void receiveCommand(@NotNull ReactEditText reactEditText, int commandId, @Nullable final ReadableArray args) {
        // Only SGBMRNTextInputView handles the added ids; any other view, and any id not in the
        // switch, goes to the parent. Insert needs a non-null first argument; otherwise the
        // command is ignored and does not reach the parent.
        if (reactEditText instanceof SGBMRNTextInputView) {
            SGBMRNTextInputView textInputView = (SGBMRNTextInputView) reactEditText;
            switch (commandId) {
                case COMMAND_ID_INSERT_ATTRIBUTED_VALUE:
                    if (args != null && !args.isNull(0)) {
                        textInputView.insertAttributedValue(args.getMap(0));
                    }
                    return;
                case COMMAND_ID_DELETE_TEXT:
                    textInputView.deleteBackward();
                    return;
                case COMMAND_ID_CLEAR_TEXT:
                    textInputView.clearText();
                    return;
            }
        }
        super.receiveCommand(reactEditText, commandId, args);
    }

    /**
     * 核心内容：接收调用的RN命令
     * @param reactEditText view对象
     * @param commandId 命令名，RN中使用命令名参数调用
     * @param args 调用参数
     */
    @Override
    public void receiveCommand(@NotNull ReactEditText reactEditText, String commandId, @Nullable final ReadableArray args) {
        // Same routing keyed by command name. When adding a command, update this switch, the
        // numeric one and getCommandsMap together.
        if (reactEditText instanceof SGBMRNTextInputView) {
            SGBMRNTextInputView mrnTextInputView = (SGBMRNTextInputView) reactEditText;
            switch (commandId) {
                case COMMAND_INSERT_ATTRIBUTED_VALUE:
                    if (args != null && !args.isNull(0)) {
                        mrnTextInputView.insertAttributedValue(args.getMap(0));
                    }
                    return;
                case COMMAND_DELETE_TEXT:
                    mrnTextInputView.deleteBackward();
                    return;
                case COMMAND_CLEAR_TEXT:
                    mrnTextInputView.clearText();
                    return;
            }
        }
        super.receiveCommand(reactEditText, commandId, args);
    }

    /**
     * 定义名称，RN中使用时名称与此处相同
     * @return 名称
     */
    @NotNull
    @Override
    public String getName() {
        return REACT_TEXT_CLASS;
    }

    /**
     * 导出自定义View事件处理
     *
     * @return map
     */
    @Nullable
    @Override
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        // Adds onChangeAttributedRawValue next to the parent's events, with registrationName equal
        // to the event name, so the JS prop of that name receives the view's change events.
        Map<String, Object> eventTypeConstants = super.getExportedCustomDirectEventTypeConstants();
        if (eventTypeConstants == null) {
            eventTypeConstants = d.a();
        }
        eventTypeConstants.put("onChangeAttributedRawValue",
                d.a("registrationName", "onChangeAttributedRawValue"));
        return eventTypeConstants;
    }
}
