package com.meituan.mmp.lib.update;

/**
 * One package of a mini program (main package or a subpackage): its name, the app it belongs to,
 * how it was loaded and whether it is built into the app.
 */
public class MMPPackageInfo {
    public String name;
    public String appId;
    public int loadType;
    public boolean isInner;
    public boolean subPackage;

    public boolean isSubPackage() {
        return subPackage;
    }
}
