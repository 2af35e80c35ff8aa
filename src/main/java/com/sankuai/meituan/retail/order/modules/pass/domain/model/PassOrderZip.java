/*
 * Wraps the unpass and pass order pages from two list requests into a single response object. On
 * construction it stamps every order on each page with its pass flag: false on the unpass page and
 * true on the pass page.
 */
package com.sankuai.meituan.retail.order.modules.pass.domain.model;

import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

/**
 * 网络请求合集
 */
public class PassOrderZip extends BaseResponse<PassOrderZip> {

    @Nullable
    public PassOrderPage mUnPassResponse;              // 未通过签单列表

    @Nullable
    public PassOrderPage mPassResponse;                // 通过签单列表

    /**
     * Either page may be null; it is then stored as null without being tagged. The setters below
     * store a page as given, without applying this tagging.
     */
    public PassOrderZip(@Nullable PassOrderPage unPass, @Nullable PassOrderPage pass) {
        if (unPass != null) {
            unPass.setAllPass(false);
        }
        if (pass != null) {
            pass.setAllPass(true);
        }
        mUnPassResponse = unPass;
        mPassResponse = pass;
    }

    @Nullable
    public PassOrderPage getUnPassResponse() {
        return mUnPassResponse;
    }

    public void setUnPassResponse(@Nullable PassOrderPage unPassResponse) {
        this.mUnPassResponse = unPassResponse;
    }

    @Nullable
    public PassOrderPage getPassResponse() {
        return mPassResponse;
    }

    public void setPassResponse(@Nullable PassOrderPage passResponse) {
        this.mPassResponse = passResponse;
    }

    static {
        Paladin.record(-6267094695735466058L);
    }

}
