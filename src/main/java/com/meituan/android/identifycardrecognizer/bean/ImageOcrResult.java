/*
 * Holds the result of an image recognition call as two parts, passport details and identity
 * details. Each part can be read or written either as a public field or through its getter and
 * setter.
 */
package com.meituan.android.identifycardrecognizer.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.paybase.utils.JsonBean;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@JsonBean
public class ImageOcrResult implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The fixed serialVersionUID keeps serialized instances compatible; both field types must be
     * serializable for the object to be written out.
     */
    public static final long serialVersionUID = -5096961910075489219L;

    static {
        Paladin.record(2208944773896897385L);
    }

    public PassportInfo passportInfo;
    public IdentifyInfo identifyInfo;

    public PassportInfo getPassportInfo() {
        return passportInfo;
    }

    public void setPassportInfo(PassportInfo passportInfo) {
        this.passportInfo = passportInfo;
    }

    public IdentifyInfo getIdentifyInfo() {
        return identifyInfo;
    }

    public void setIdentifyInfo(IdentifyInfo identifyInfo) {
        this.identifyInfo = identifyInfo;
    }
}
