/*
 * Holds a mobile number with its interCode, a voiceTemplateType, an optional loginName and a
 * RiskRuleLoginContext. Three constructors fill different subsets of these, so any field a
 * constructor skips keeps its Java default of null or 0. Only mobile, interCode and context have
 * accessors; the other fields are reachable only as public fields. The two fuller constructors
 * first offer the call to PatchProxy and, if it takes the call, return without assigning any
 * field.
 */
package com.meituan.ssologin.entity.request;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.ssologin.entity.RiskRuleLoginContext;

public class NativeMobileVoiceCodeRequestDTO {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String mobile;
    public String interCode;
    public RiskRuleLoginContext context;
    /**
     * Has no getter or setter, and stays 0 when the object is built with the three-argument
     * constructor.
     */
    public int voiceTemplateType;
    public String loginName;

    static {
        Paladin.record(8403583509162179946L);
    }

    public NativeMobileVoiceCodeRequestDTO(String mobile, String interCode, int voiceTemplateType,
                                           String loginName, RiskRuleLoginContext context) {
        // voiceTemplateType is boxed so that every argument, in parameter order, fits the Object
        // array given to PatchProxy.
        Object[] args = {mobile, interCode, Integer.valueOf(voiceTemplateType), loginName, context};
        ChangeQuickRedirect changeQuickRedirect = NativeMobileVoiceCodeRequestDTO.changeQuickRedirect;
        // If isSupport returns true, accessDispatch handles the call and the early return skips
        // every assignment below.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "19937b9d1bf1bc6b807ed0eb048fc072", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "19937b9d1bf1bc6b807ed0eb048fc072");
            return;
        }

        this.mobile = mobile;
        this.interCode = interCode;
        this.voiceTemplateType = voiceTemplateType;
        this.loginName = loginName;
        this.context = context;
    }

    public NativeMobileVoiceCodeRequestDTO(String mobile, String interCode, int voiceTemplateType,
                                           RiskRuleLoginContext context) {
        // Same check as the five-argument constructor, with its own key. When the call is not
        // diverted, loginName is left null.
        Object[] args = {mobile, interCode, Integer.valueOf(voiceTemplateType), context};
        ChangeQuickRedirect changeQuickRedirect = NativeMobileVoiceCodeRequestDTO.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "6a483350b184ca43aa64d964bb7793da", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "6a483350b184ca43aa64d964bb7793da");
            return;
        }

        this.mobile = mobile;
        this.interCode = interCode;
        this.voiceTemplateType = voiceTemplateType;
        this.context = context;
    }

    /**
     * This constructor has no PatchProxy check, and voiceTemplateType stays 0 while loginName
     * stays null.
     */
    public NativeMobileVoiceCodeRequestDTO(String mobile, String interCode, RiskRuleLoginContext context) {
        this.mobile = mobile;
        this.interCode = interCode;
        this.context = context;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setInterCode(String interCode) {
        this.interCode = interCode;
    }

    public String getInterCode() {
        return interCode;
    }

    public RiskRuleLoginContext getContext() {
        return context;
    }

    public void setContext(RiskRuleLoginContext context) {
        this.context = context;
    }
}
