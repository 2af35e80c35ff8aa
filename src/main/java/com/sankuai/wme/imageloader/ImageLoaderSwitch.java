/*
 * Holds a process-wide on/off mode for image loading as a string, kept in a single shared instance
 * that is created lazily. isOn is true only for the exact value "1". setMode ignores empty input,
 * so the last non-empty mode stays in place.
 */
package com.sankuai.wme.imageloader;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ImageLoaderSwitch {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-2420744541633959230L);
    }

    public static final String MODE_OFF = "0";
    public static final String MODE_ON = "1";

    /**
     * Starts at "0", so isOn is false until setMode supplies "1".
     */
    public String mode = MODE_OFF;
    /**
     * volatile lets the double-checked lock in getInstance publish a fully constructed instance to
     * other threads.
     */
    public static volatile ImageLoaderSwitch instance;

    public static ImageLoaderSwitch getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "72c81948394e5e3b6e83dc1fa7fe0cdd", 4611686018427387904L)) {
            return (ImageLoaderSwitch) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "72c81948394e5e3b6e83dc1fa7fe0cdd");
        }
        // The unlocked check skips locking once the instance exists; the second check inside the
        // lock stops two racing threads from both creating one.
        if (instance == null) {
            synchronized (ImageLoaderSwitch.class) {
                if (instance == null) {
                    instance = new ImageLoaderSwitch();
                }
            }
        }
        return instance;
    }

    public void setMode(String mode) {
        if (PatchProxy.isSupport(new Object[]{mode}, this, changeQuickRedirect, false, "2b93a3a5505c9f1d1231aab4314f7aa1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{mode}, this, changeQuickRedirect, false, "2b93a3a5505c9f1d1231aab4314f7aa1");
            return;
        }
        // A null or empty mode is ignored rather than stored, keeping the previous value.
        if (TextUtils.isEmpty(mode)) {
            return;
        }
        this.mode = mode;
    }

    public final boolean isOn() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e30eac94b0fb953a747924ad2cc5b80a", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e30eac94b0fb953a747924ad2cc5b80a")).booleanValue();
        }
        // Any value other than "1", such as "2" or "true", counts as not on.
        return mode.equals(MODE_ON);
    }

    private boolean isOff() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7942d076c59a0cda19935931eb427176", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7942d076c59a0cda19935931eb427176")).booleanValue();
        }
        // Only "0" counts as off, so a mode such as "2" is neither on nor off.
        return mode.equals(MODE_OFF);
    }
}
