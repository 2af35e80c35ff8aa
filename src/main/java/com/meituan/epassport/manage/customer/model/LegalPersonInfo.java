/*
 * Serializable holder for a single name string with a getter and setter, marked @Keep so shrinking
 * tools leave it in place.
 */
package com.meituan.epassport.manage.customer.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;

import java.io.Serializable;

@Keep
public class LegalPersonInfo implements Serializable {
    static {
        Paladin.record(-6493642315726874250L);
    }

    public String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
