/*
 * Process-wide chatkit settings reached through get(), which returns the single instance built
 * when the class loads. It holds logging options, a Debug block, and avatar and send-panel configs
 * that are created on first access if none were set. Callers can swap the sub-configs through
 * setters; the public constructor also allows separate instances that get() never returns.
 */
package com.sankuai.xm.chatkit;

import android.text.TextUtils;

public class Config {

    private static Config sConfig;

    static {
        sConfig = new Config();
    }

    public static Config get() {
        return sConfig;
    }



    private boolean logEnable;
    private String logTag;
    private Debug debug;
    private AvatarConfig mAvatarConfig;
    private ChatKitSendPanelConfig mChatKitSendPanelConfig;

    /**
     * The avatar and send-panel configs start null here and are built by their getters on first
     * use.
     */
    public Config() {
        logEnable = true;
        logTag = "meituan.chatkit";
        debug = new Debug();
    }

    public boolean isLogEnable() {
        return logEnable;
    }

    public Config setLogEnable(boolean logEnable) {
        this.logEnable = logEnable;
        return this;
    }

    public String getLogTag() {
        return logTag;
    }

    /**
     * A null or empty tag is ignored, so the previous tag, initially meituan.chatkit, stays in
     * place.
     */
    public Config setLogTag(String logTag) {
        if (!TextUtils.isEmpty(logTag)) {
            this.logTag = logTag;
        }
        return this;
    }

    public AvatarConfig getAvatarConfig() {
        // Setting the avatar config to null makes the next call here build a fresh default one.
        if (mAvatarConfig == null) {
            mAvatarConfig = new AvatarConfig();
        }
        return mAvatarConfig;
    }

    public void setAvatarConfig(AvatarConfig avatarConfig) {
        mAvatarConfig = avatarConfig;
    }

    /**
     * Reads through getChatKitSendPanelConfig, so calling it creates a default send-panel config
     * if none was set.
     */
    @Deprecated
    public boolean isNormal() {
        return getChatKitSendPanelConfig().isNormal();
    }

    public void setSendPanelConfig(ChatKitSendPanelConfig chatKitSendPanelConfig) {
        mChatKitSendPanelConfig = chatKitSendPanelConfig;
    }

    public ChatKitSendPanelConfig getChatKitSendPanelConfig() {
        if (mChatKitSendPanelConfig == null) {
            mChatKitSendPanelConfig = new ChatKitSendPanelConfig();
        }
        return mChatKitSendPanelConfig;
    }

    public Debug getDebug() {
        return debug;
    }

    /**
     * Tri-state flag: NOT_SET until the setter runs, then SET_YES for true or SET_NO for false,
     * letting callers tell an unset value from false.
     */
    public static class Debug {

        public static final int NOT_SET = 0;
        public static final int SET_YES = 1;
        public static final int SET_NO = 2;

        private int hasDeviceHasNavigationBar;

        public Debug() {
            hasDeviceHasNavigationBar = NOT_SET;
        }

        public Debug setHasDeviceHasNavigationBar(boolean b) {
            hasDeviceHasNavigationBar = b ? SET_YES : SET_NO;
            return this;
        }

        public int hasDeviceHasNavigationBar() {
            return hasDeviceHasNavigationBar;
        }
    }
}
