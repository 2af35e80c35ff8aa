package com.meituan.epassport.manage.customer.model;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * The enterprise a qualification is submitted for: its name, legal person and licence number.
 * Sent to the server as JSON ("customerTO"), so the field names are the JSON keys.
 */
@Keep
public class CustomerTo implements Serializable {

    public String name;
    public String legalPersonName;
    public String licenseNo;

    public CustomerTo(String name, String legalPersonName, String licenseNo) {
        this.name = name;
        this.legalPersonName = legalPersonName;
        this.licenseNo = licenseNo;
    }

    public String getName() {
        return name;
    }

    public String getLegalPersonName() {
        return legalPersonName;
    }

    public String getLicenseNo() {
        return licenseNo;
    }
}
