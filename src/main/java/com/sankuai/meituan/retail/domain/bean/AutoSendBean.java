/*
 * Serializable holder for an automatic-send setting: an int switch, the content to send and an int
 * message type, all starting at Java defaults.
 */
package com.sankuai.meituan.retail.domain.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class AutoSendBean implements Serializable{
    public static ChangeQuickRedirect changeQuickRedirect;
    public int autoSendSwitch;
    public String autoSendContent;
    public int msgType;

    static {
        Paladin.record(-5139881204203914992L);
    }
}
