/*
 * Model extending DataBaseModel that adds one loginName string with a getter and setter; @Keep
 * keeps it from being removed or renamed by code shrinking.
 */
package com.meituan.epassport.manage.customer.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.network.model.DataBaseModel;

@Keep
public class SubmitInfo  extends DataBaseModel {
    static {
        Paladin.record(8696065199522416501L);
    }

    public String loginName;

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }
}
