/*
 * Collects settings for the chat send panel: the input panel's starting state and style, whether
 * voice input is on, and a map from tab type to its TabHostDetail. The constructor sets defaults;
 * most setters return this for chaining, and tab details are registered and later looked up by
 * type.
 */
package com.sankuai.xm.chatkit;

import com.sankuai.xm.chatkit.panel.InputPanel;
import com.sankuai.xm.chatkit.panel.TabHostDetail;

import java.util.HashMap;
import java.util.Map;

public class ChatKitSendPanelConfig {

    private boolean normal;
    private InputPanel.State initialState;
    private int mInputPanelStyle; // 默认
    private Map<TabHostDetail.TabType, TabHostDetail> tabHostDetail;

    private boolean mVoiceEnable;

    /**
     * Defaults are normal on, state IDEL, style 0, no tabs registered, and voice enabled.
     */
    public ChatKitSendPanelConfig() {
        normal = true;
        initialState = InputPanel.State.IDEL;
        mInputPanelStyle = 0;
        tabHostDetail = new HashMap<>();
        mVoiceEnable = true;
    }

    public int getInputPanelStyle() {
        return mInputPanelStyle;
    }

    public void setInputPanelStyle(int inputPanelStyle) {
        this.mInputPanelStyle = inputPanelStyle;
    }

    @Deprecated
    public boolean isNormal() {
        return normal;
    }

    @Deprecated
    public ChatKitSendPanelConfig setNormal(boolean normal) {
        this.normal = normal;
        return this;
    }

    public InputPanel.State getInitialState() {
        return initialState;
    }

    public ChatKitSendPanelConfig setInitialState(InputPanel.State initialState) {
        this.initialState = initialState;
        return this;
    }

    /**
     * Returns null for a type that was never registered.
     */
    public TabHostDetail getTabHostDetail(TabHostDetail.TabType type) {
        return tabHostDetail.get(type);
    }

    /**
     * Registering the same type again replaces the earlier detail; the HashMap also accepts a null
     * type as a key.
     */
    public ChatKitSendPanelConfig registerTabHostDetail(TabHostDetail.TabType type,
            TabHostDetail tabHostDetail) {
        this.tabHostDetail.put(type, tabHostDetail);
        return this;
    }

    public void setVoiceEnable(boolean enable) {
        mVoiceEnable = enable;
    }

    public boolean getVoiceEnable() {
        return mVoiceEnable;
    }
}
