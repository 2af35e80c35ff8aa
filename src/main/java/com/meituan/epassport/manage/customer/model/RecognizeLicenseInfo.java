package com.meituan.epassport.manage.customer.model;

import android.support.annotation.Keep;

import com.meituan.epassport.base.network.model.DataBaseModel;

import java.io.Serializable;

/**
 * What the server read from a photo of a business licence: company name, legal person and
 * registration number.
 */
@Keep
public class RecognizeLicenseInfo extends DataBaseModel implements Serializable {

    public String name;
    public String legalPerson;
    public String number;

    public String getName() {
        return name;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public String getNumber() {
        return number;
    }
}
