/*
 * Plain data holder for one native library: its name, local path, MD5, download URL, enabled flag
 * and version, all public and mutable after construction.
 */
package com.meituan.pin.loader.impl.biz.qqdynloader.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SoInfo {

    static {
        Paladin.record(-1107449221943904653L);
    }

    public String name;
    public String path;
    public String md5;
    public String url;
    public boolean enabled;
    public String version;

    public SoInfo(String name, String path, String md5, String url, boolean enabled, String version) {
        // The boolean is boxed as a Byte of 1 or 0 so it can travel in the Object array handed to
        // PatchProxy.
        final Object[] objects = {name, path, md5, url, new Byte(enabled ? (byte) 1 : (byte) 0), version};
        final ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        final boolean redirected = PatchProxy.isSupport(objects, this, patchRedirect, false,
                "4e8f52eb434259d0d1a2ff497a3e97df", 6917529027641081856L);
        if (redirected) {
            PatchProxy.accessDispatch(objects, this, patchRedirect, false,
                    "4e8f52eb434259d0d1a2ff497a3e97df");
            // When the constructor is redirected, this return skips the assignments below, so the
            // fields keep their default null or false unless the redirected code sets them.
            return;
        }
        this.name = name;
        this.path = path;
        this.md5 = md5;
        this.url = url;
        this.enabled = enabled;
        this.version = version;
    }
    public static ChangeQuickRedirect changeQuickRedirect;

}
