/*
 * Plain data holder, kept from shrinking, pairing a Poi and name with a list of OrderNode entries.
 */
package com.sankuai.wme.test.info;

import android.support.annotation.Keep;

import com.sankuai.meituan.waimaib.account.passport.login.bean.Poi;

import java.util.List;

@Keep
public class ConfigInfo {
    public Poi poi;
    public String name;
    public List<OrderNode> nodeCodeList;
}
