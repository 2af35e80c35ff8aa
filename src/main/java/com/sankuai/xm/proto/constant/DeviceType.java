/*
 * Device kinds are single-bit byte flags (APP 1, WEB 2, PC 4), so several can be OR-ed into one
 * mask. Helpers give the mask for every device and the mask without given devices. The constructor
 * and both helpers first ask PatchProxy whether a patch is installed through changeQuickRedirect.
 * If one is, they run it and the helpers return its result instead of their own body.
 */
package com.sankuai.xm.proto.constant;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

/*****************************
 * 支持多终端版本设备类型
 ******************************/
public class DeviceType {
    public static final byte APP = 1;
    public static final byte WEB = 2;
    public static final byte PC = 4;

    public static ChangeQuickRedirect changeQuickRedirect;

    public DeviceType() {
        // 热修复补丁分发
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d01e8f69483b7ed8ee29562aed85f3eb",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "d01e8f69483b7ed8ee29562aed85f3eb", new Class[0], void.class);
        }
    }

    // 所有设备
    public static byte allDeviceType() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c5d28285a9473728b8d2bbb63abe8774",
                4611686018427387904L, new Class[0], byte.class)) {
            return ((Byte) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "c5d28285a9473728b8d2bbb63abe8774", new Class[0], byte.class)).byteValue();
        }
        // -1 has every bit set (0xFF as a byte), so the mask covers APP, WEB, PC and the five
        // other bits as well.
        return -1;
    }

    // 排除指定设备类型
    public static byte excludeDeviceType(byte deviceType) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Byte(deviceType)}, null, changeQuickRedirect, true,
                "c300d42e70f96adf9c9d88ebb01db169", 4611686018427387904L, new Class[]{byte.class}, byte.class)) {
            return ((Byte) PatchProxy.accessDispatch(new Object[]{new Byte(deviceType)}, null, changeQuickRedirect, true,
                    "c300d42e70f96adf9c9d88ebb01db169", new Class[]{byte.class}, byte.class)).byteValue();
        }
        // XOR with -1 flips every bit, the same as ~deviceType. For WEB (2) this gives 0xFD, that
        // is -3, leaving APP and PC set. Passing 3 clears both APP and WEB.
        return (byte) (-1 ^ deviceType);
    }
}
