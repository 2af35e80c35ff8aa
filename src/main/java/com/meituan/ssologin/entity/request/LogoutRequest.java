/*
 * Logout request body holding a list of tgc values and the device context, with getters and
 * setters for both.
 */
package com.meituan.ssologin.entity.request;

import com.meituan.android.paladin.Paladin;
import com.meituan.ssologin.entity.RiskRuleLoginContext;

import java.util.ArrayList;

/**
 * Description:退出登录
 */
public class LogoutRequest {
    static {
        Paladin.record(-4075076229895377400L);
    }

    /**
     * Stores the given list reference itself, so later changes the caller makes to that list show
     * up in this request.
     */
    public LogoutRequest(ArrayList<String> tgcList, RiskRuleLoginContext context) {
        this.tgcList = tgcList;
        this.context = context;
    }

    public ArrayList<String> getTgcList() {
        return tgcList;
    }

    public void setTgcList(ArrayList<String> tgcList) {
        this.tgcList = tgcList;
    }

    public RiskRuleLoginContext getContext() {
        return context;
    }

    public void setContext(RiskRuleLoginContext context) {
        this.context = context;
    }

    /**
     * Typed as ArrayList rather than List, so the constructor and setter only accept that concrete
     * class.
     */
    public ArrayList<String> tgcList;
    public RiskRuleLoginContext context;
}
