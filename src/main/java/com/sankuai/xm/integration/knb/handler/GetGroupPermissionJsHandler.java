/*
 * Handles a JavaScript bridge request for a group's permission by passing the base handler's
 * args() and methodResult() to MethodLogicUtil.getGroupPermission.
 */
package com.sankuai.xm.integration.knb.handler;

import com.meituan.android.paladin.Paladin;
import com.sankuai.xm.im.bridge.business.proto.im.MethodLogicUtil;

public class GetGroupPermissionJsHandler extends BaseIMJsHandler {
    static {
        Paladin.record(-7820803183306078054L);
    }

    @Override
    public String getSignature() {
        return "kcbVyDJTTJrHWkxOYVWNqs3INu7M9xfDWwk5nXrW5rUZzglHY/Jf8HypkuEaM0XvVD0Q8uF+wUitsZZYo7JMzA==";
    }

    @Override
    public void innerExe() {
        // innerExe is void, so any output can only reach the caller through methodResult().
        MethodLogicUtil.getGroupPermission(args(), methodResult());
    }
}
