/*
 * Stores four shark settings: two booleans and two strings. Each is written by a setter and read
 * by a getter under the matching key constant, through SpManager calls that take no file name,
 * unlike the other config classes here. Values are stored exactly as given; nothing here parses
 * the URL or fail-over strings or checks them against each other.
 */
package com.sankuai.wme.data.horn;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.sp.SpManager;

public final class SharkConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Key for the background flag; isSharkBackground reads true until a value is stored.
     */
    public static final String sharkBackgroundKey = "sharkBackground";

    /**
     * Key for the main switch, which reads false until setSharkSwitch stores a value, so an unset
     * switch means off.
     */
    public static final String sharkSwitchKey = "sharkSwitch";

    /**
     * Key for the URL list string, whose format is whatever the caller passed to setSharkUrlList.
     */
    public static final String sharkUrlListKey = "sharkUrlList";

    /**
     * Key for the fail-over list string, which is stored and returned unchanged.
     */
    public static final String sharkFailOverListKey = "sharkFailOverList";

    static {
        Paladin.record(-4761264690223359603L);
    }

    public static boolean isSharkBackground() {
        Object[] args = new Object[0];
        ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, patchRedirect, true, "4bbe076f675cc6a89d3032727272c98f", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(args, null, patchRedirect, true, "4bbe076f675cc6a89d3032727272c98f")).booleanValue();
        }
        // Default true: with nothing stored, this reports the background flag on while
        // isSharkSwitchOn reports off.
        return SpManager.getInstance().getBoolean(sharkBackgroundKey, true);
    }

    public static void setSharkBackground(boolean background) {
        // The boolean is boxed as a Byte of 1 or 0 only for the PatchProxy argument array.
        // setSharkSwitch uses the same pattern.
        Object[] args = {new Byte(background ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, patchRedirect, true, "c37aca373dd870dd128e9d868314e1e8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, patchRedirect, true, "c37aca373dd870dd128e9d868314e1e8");
            return;
        }
        SpManager.getInstance().putBoolean(sharkBackgroundKey, background);
    }

    public static void setSharkSwitch(boolean enabled) {
        Object[] args = {new Byte(enabled ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, patchRedirect, true, "d3425154d92bff1efac678154a20f057", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, patchRedirect, true, "d3425154d92bff1efac678154a20f057");
            return;
        }
        SpManager.getInstance().putBoolean(sharkSwitchKey, enabled);
    }

    public static boolean isSharkSwitchOn() {
        Object[] args = new Object[0];
        ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, patchRedirect, true, "52dbf3b1e80a28fd21fd29b4bb839294", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(args, null, patchRedirect, true, "52dbf3b1e80a28fd21fd29b4bb839294")).booleanValue();
        }
        return SpManager.getInstance().getBoolean(sharkSwitchKey, false);
    }

    public static void setSharkUrlList(String urlList) {
        Object[] args = {urlList};
        ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, patchRedirect, true, "383ba7ac08a045534eac643cc3abd6b4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, patchRedirect, true, "383ba7ac08a045534eac643cc3abd6b4");
            return;
        }
        // Overwrites any earlier list; a null argument is passed to SpManager as is.
        SpManager.getInstance().putString(sharkUrlListKey, urlList);
    }

    public static String getSharkUrlList() {
        Object[] args = new Object[0];
        ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, patchRedirect, true, "8747a2cc05295e8c024fb8c71bf80978", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, patchRedirect, true, "8747a2cc05295e8c024fb8c71bf80978");
        }
        // Returns null, not an empty string, when no list was stored, so callers need a null check
        // before use.
        return SpManager.getInstance().getString(sharkUrlListKey, (String) null);
    }

    public static void setSharkFailOverList(String failOverList) {
        Object[] args = {failOverList};
        ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, patchRedirect, true, "35bae37ee4246aff2c7c2d8251a52aef", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, patchRedirect, true, "35bae37ee4246aff2c7c2d8251a52aef");
            return;
        }
        SpManager.getInstance().putString(sharkFailOverListKey, failOverList);
    }

    public static String getSharkFailOverList() {
        Object[] args = new Object[0];
        ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, patchRedirect, true, "94c6ad7310aab67536f71f99d7105fbc", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, patchRedirect, true, "94c6ad7310aab67536f71f99d7105fbc");
        }
        // Null when nothing is stored, as with getSharkUrlList.
        return SpManager.getInstance().getString(sharkFailOverListKey, (String) null);
    }
}
