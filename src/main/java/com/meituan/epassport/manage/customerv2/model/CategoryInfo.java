package com.meituan.epassport.manage.customerv2.model;

import android.support.annotation.Keep;

import com.meituan.epassport.base.network.model.DataBaseModel;

import java.io.Serializable;

/**
 * The ways an account can be verified in the find-account flow, by account kind: company modes
 * (e.g. COMPANY_LEGAL_PERSON_FACE, COMPANY_AGENT_MOBILE) and person modes (e.g.
 * PERSONAL_LEGAL_PERSON_MOBILE), with the legal person's (masked) name and whether to hide it.
 */
@Keep
public class CategoryInfo extends DataBaseModel implements Serializable {

    public String[] company;
    public String[] person;
    public String legalPersonName;
    public boolean hideLegalPersonInfo;

    public String[] getCompany() {
        return company;
    }

    public String[] getPerson() {
        return person;
    }

    public String getLegalPersonName() {
        return legalPersonName;
    }

    public boolean isHideLegalPersonInfo() {
        return hideLegalPersonInfo;
    }
}
