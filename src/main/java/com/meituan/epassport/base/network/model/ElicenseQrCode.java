/*
 * Serializable holder for the three strings of a mini-program QR code, reached through
 * DataBaseModel.elicenseQrCode; each field is public and mirrored by a plain getter and setter.
 */
package com.meituan.epassport.base.network.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class ElicenseQrCode implements Serializable{
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2787509522176149962L);
    }
    /**
     * All three strings are null until set; nothing here checks their format or whether they are
     * empty.
     */
    public String sequence;//后台请求session
    public String miniProgramId;
    public String qrCodeStr;

    public String getSequence() {
        return sequence;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    public String getMiniProgramId() {
        return miniProgramId;
    }

    public void setMiniProgramId(String miniProgramId) {
        this.miniProgramId = miniProgramId;
    }

    public String getQrCodeStr() {
        return qrCodeStr;
    }

    public void setQrCodeStr(String qrCodeStr) {
        this.qrCodeStr = qrCodeStr;
    }
}
