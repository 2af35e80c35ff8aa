/*
 * Caches an integer version code in a static field: the first read loads it from
 * SpManager.clearObservers() storage, and each set writes to storage and then the cache. A private
 * last-day pair works the same way. A lazily created singleton gives access, but the fields are
 * static, so every instance shares them.
 */
package com.sankuai.meituan.shell.splash;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.sp.SpManager;

public class SplashVersionCache {

    static {
        Paladin.record(-2962567747386490774L);
    }

    public static Integer versionCode;
    public static Integer lastDay;

    public static SplashVersionCache instance = null;

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each creating one.
     */
    public static SplashVersionCache getInstance() {
        if (instance == null) {
            synchronized (SplashVersionCache.class) {
                if (instance == null) {
                    instance = new SplashVersionCache();
                }
            }
        }
        return instance;
    }

    /**
     * A null cache means it has not been loaded yet; a missing stored key yields 0.
     */
    public final int getVersionCode() {
        if (versionCode == null) {
            versionCode = readVersionCode();
        }

        return versionCode;
    }

    private int readVersionCode() {
        versionCode = SpManager.clearObservers().getInt("version_code", 0);
        return versionCode;
    }

    /**
     * Storage is written before the cache, so later reads return the new value without reloading.
     */
    public final void setVersionCode(final int value) {
        SpManager.clearObservers().putInt("version_code", value);
        versionCode = value;
    }

    private int getLastDay() {
        if (lastDay == null) {
            lastDay = readLastDay();
        }

        return lastDay;
    }

    /**
     * A missing key yields -1, not 0 as for the version code.
     */
    private int readLastDay() {
        lastDay = SpManager.clearObservers().getInt("last_day", -1);
        return lastDay;
    }

    private void setLastDay(final int value) {
        SpManager.clearObservers().putInt("last_day", value);
        lastDay = value;
    }
}
