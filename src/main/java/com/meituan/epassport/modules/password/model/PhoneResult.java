/*
 * Serializable wrapper of one integer result, which is a public field and so is readable and
 * writable without the accessor pair.
 */
package com.meituan.epassport.modules.password.model;

import java.io.Serializable;

public class PhoneResult implements Serializable {

    public int result;

    public PhoneResult(int result) {
        this.result = result;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
