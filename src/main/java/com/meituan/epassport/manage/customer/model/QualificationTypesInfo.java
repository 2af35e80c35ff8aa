/*
 * Serializable wrapper around a string-to-string map of qualification types, exposed through a
 * getter and setter.
 */
package com.meituan.epassport.manage.customer.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;

import java.io.Serializable;
import java.util.Map;

/**
 * function：资质类型list
 */
@Keep
public class QualificationTypesInfo implements Serializable {
    static {
        Paladin.record(4538288119393241372L);
    }

    /**
     * The presenter's getQualificationTypes forwards this map only when it is non-null and has at
     * least one entry.
     */
    public Map<String, String> qualificationTypes;

    public Map<String, String> getQualificationTypes() {
        return qualificationTypes;
    }

    public void setQualificationTypes(Map<String, String> qualificationTypes) {
        this.qualificationTypes = qualificationTypes;
    }


}
