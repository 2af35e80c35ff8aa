package com.meituan.android.paladin;

/**
 * Short name under which most classes reach {@link Paladin}: {@code b.a("md5")} in a static
 * initializer records the class, {@code b.a(R.layout.x)} traces a resource id and returns it, and
 * {@code b.b(name)} traces a native library name and returns it. Each call hands on to Paladin.
 */
public final class b {

    private b() {
    }

    /**
     * Same as {@link Paladin#record(String)}.
     */
    public static void a(String resId) {
        Paladin.record(resId);
    }

    /**
     * Same as {@link Paladin#trace(int)}: returns the id it is given.
     */
    public static int a(int resKey) {
        return Paladin.trace(resKey);
    }

    /**
     * Same as {@link Paladin#trace(String)}: returns the name it is given.
     */
    public static String b(String resId) {
        return Paladin.trace(resId);
    }
}
