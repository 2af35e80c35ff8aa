/*
 * Serializable session settings that wrap a single SendPannelConfigInfo; because that type is
 * itself Serializable, the whole object tree can be written by Java serialization.
 */
package com.sankuai.meituan.retail.domain.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class SessionConfig implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A fixed version id keeps earlier serialized forms readable after compatible changes.
     */
    public static final long serialVersionUID = 4286844643466948888L;

    static {
        Paladin.record(-1922962473468234977L);
    }

    public SendPannelConfigInfo sendPannelConfig;

    public SendPannelConfigInfo getSendPannelConfig() {
        return sendPannelConfig;
    }

    public void setSendPannelConfig(SendPannelConfigInfo sendPannelConfig) {
        this.sendPannelConfig = sendPannelConfig;
    }
}
