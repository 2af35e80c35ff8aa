/*
 * Holds string constants shared inside this package: three key strings, a request address and
 * three channel names. As protected static final fields they are compile-time constants visible to
 * the package and to subclasses, so renaming a value changes every place that reads or writes
 * under it.
 */
package com.dianping.eunomia;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;

public class ModuleConstants {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        b.a("40c3bc1357b4c5cf64d25360b1744ad6");
    }

    protected static final String MODULECONFIGLIST = "moduleconfiglist";
    protected static final String MODULE_REQ_TIME = "module_req_time";
    protected static final String VERSION_CODE = "eunomia_versioncode";
    protected static final String MODULE_URL = "http://mapi.service.example/mapi/framework/modulesconfig.bin";
    protected static final String EUNOMIA_MEMORY_CACHE_CONFIG_CHANNEL = "eunomiamemorycacheconfigchannel";
    protected static final String EUNOMIA_MEMORY_CONFIG_CHANNEL = "eunomiamemoryconfigchannel";
    protected static final String EUNOMIA_MEMORY_FRAME_CHANNEL = "eunomiamemoryframechannel";
}
