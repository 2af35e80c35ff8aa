/*
 * Serializes a login request keyed by passport and password: marshall sets the URI, then pushes
 * thirteen fields before the parent builds the final bytes. The push order, not the field
 * declaration order, is the wire layout, so inserting or reordering a push shifts every later
 * field.
 */
package com.sankuai.xm.base.proto.protosingal;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.xm.base.proto.protobase.ProtoPacketV2;

public class PLoginByPassport extends ProtoPacketV2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4895442072529814828L);
    }

    public PLoginByPassport() {
    }

    public String passport = null;
    public String password = null;
    public String device_id = null;
    public String version = null;
    public short os = 0;
    public int sdkversion = 0;
    public short deviceType = 0;
    public String push_token = null;
    public String deviceData = null;
    public boolean supportMultiDevices = false;
    /**
     * traceId and swimlane have no initializer, so 0 and null are what get pushed unless the
     * caller sets them; region instead starts as an empty string.
     */
    public long traceId;
    public String swimlane;
    public String region = "";

    @Override
    public byte[] marshall() {
        setUri(196721);
        pushString16(passport);
        pushString16(password);
        pushString16(device_id);
        pushString16(version);
        pushShort(os);
        pushInt(sdkversion);
        pushShort(deviceType);
        pushString16(push_token);
        pushString16(deviceData);
        pushBool(supportMultiDevices);
        pushInt64(traceId);
        pushString16(swimlane);
        pushString16(region);
        return super.marshall();
    }

}
