/*
 * Send-panel configuration that extends the chat kit's config with a default-smiley switch, which
 * is enabled by default.
 */
package com.sankuai.xm.ui.session.config;

import com.sankuai.xm.chatkit.ChatKitSendPanelConfig;

public class SendPanelConfig extends ChatKitSendPanelConfig {

    private boolean mUseDefaultSmiley;

    public SendPanelConfig() {
        mUseDefaultSmiley = true;
    }

    public boolean isUseDefaultSmiley() {
        return mUseDefaultSmiley;
    }

    public void setUseDefaultSmiley(boolean useDefaultSmiley) {
        this.mUseDefaultSmiley = useDefaultSmiley;
    }

    /**
     * Deprecated alias that passes the flag unchanged to the inherited setNormal.
     */
    @Deprecated
    public void setSendPanelUIIconOrder(boolean isAtFirst) {
        setNormal(isAtFirst);
    }
}
