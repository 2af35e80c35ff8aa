package com.meituan.android.paladin;

/**
 * Another name for {@link Paladin}'s entry points. The String forms record a class key, the int
 * forms trace a resource id and return it unchanged; each hands on to Paladin.
 */
public final class PaladinResolver {

    private PaladinResolver() {
    }

    public static void register(String resId) {
        Paladin.record(resId);
    }

    public static void record(String resId) {
        Paladin.record(resId);
    }

    public static void resolve(String resId) {
        Paladin.record(resId);
    }

    public static void preload(String resId) {
        Paladin.record(resId);
    }

    public static void mark(String resId) {
        Paladin.record(resId);
    }

    public static void a(String resId) {
        Paladin.record(resId);
    }

    public static String trace(String resId) {
        return Paladin.trace(resId);
    }

    public static int trace(int resKey) {
        return Paladin.trace(resKey);
    }

    public static int resolve(int resKey) {
        return Paladin.trace(resKey);
    }

    public static int resolveLayout(int resKey) {
        return Paladin.trace(resKey);
    }

    public static int resolveResource(int resKey) {
        return Paladin.trace(resKey);
    }

    public static int resolveDrawable(int resKey) {
        return Paladin.trace(resKey);
    }

    public static int resolveResId(int resKey) {
        return Paladin.trace(resKey);
    }

    public static int getLayoutId(int resKey) {
        return Paladin.trace(resKey);
    }

    public static int a(int resKey) {
        return Paladin.trace(resKey);
    }
}
