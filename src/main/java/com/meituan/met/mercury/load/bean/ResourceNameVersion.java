package com.meituan.met.mercury.load.bean;

/**
 * A resource named by name and version.
 */
public class ResourceNameVersion {
    /** Builder: a is the name, b the version; a() builds. */
    public static class a {
        public String a;
        public String b;

        public ResourceNameVersion a() {
            return new ResourceNameVersion(a, b);
        }
    }

    private final String name;
    private final String version;

    public ResourceNameVersion(String name, String version) {
        this.name = name;
        this.version = version;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    @Override
    public String toString() {
        return name + "@" + version;
    }
}
