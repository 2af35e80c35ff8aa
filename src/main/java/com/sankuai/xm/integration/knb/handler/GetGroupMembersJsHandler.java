/*
 * Handles a JavaScript bridge request for a group's members by passing the base handler's args()
 * and methodResult() to MethodLogicUtil.getGroupMembers.
 */
package com.sankuai.xm.integration.knb.handler;

import com.meituan.android.paladin.Paladin;
import com.sankuai.xm.im.bridge.business.proto.im.MethodLogicUtil;

public class GetGroupMembersJsHandler extends BaseIMJsHandler {
    static {
        Paladin.record(1637501749611917573L);
    }

    @Override
    public String getSignature() {
        return "Tk3Zpwid0KrnMe4xQXNrpY8dh3PKcBSFWsRpQJDJh+qbVseZyUk3/9ceji4jZ8qJ3iD2BQJB+goUdkiT9QrGFg==";
    }

    @Override
    public void innerExe() {
        // innerExe is void, so any output can only reach the caller through methodResult().
        MethodLogicUtil.getGroupMembers(args(), methodResult());
    }
}
