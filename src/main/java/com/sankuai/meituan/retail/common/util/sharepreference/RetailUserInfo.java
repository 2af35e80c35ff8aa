/*
 * Parses saved user-level JSON into a RetailUserInfo that declares no fields of its own. Any parse
 * exception is logged and a fresh instance is returned, so parseJSON never yields null.
 */
package com.sankuai.meituan.retail.common.util.sharepreference;

import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.user.base.BaseBean;
import com.sankuai.wme.utils.AppLogger;

public class RetailUserInfo extends BaseBean<RetailUserInfo> {

    @Override
    public RetailUserInfo parseJSON(final String s) {
        RetailUserInfo retailUserInfo = null;
        try {
            retailUserInfo = JsonUtils2.fromJson20(s, RetailUserInfo.class);
        } catch (Exception ex) {
            AppLogger.logThrowableWithTag(ex);
        }
        if (retailUserInfo == null) {
            retailUserInfo = new RetailUserInfo();
        }
        return retailUserInfo;
    }

    public void updatePreference() {

    }
}
