/*
 * Wraps one CIPStorageCenter store behind typed get and set methods, together with the key names
 * the push code stores. Each store is named from the app's package and a caller-chosen suffix, and
 * getDefault picks the single-process suffix. Each get call builds a new wrapper, and every getter
 * and setter forwards its key, and the default or value, unchanged to mCips.
 */
package com.dianping.base.push.pushservice;

import android.content.Context;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 *         <br>Shared Preference Code Snippet<br>
 */
public class Preferences {

    /**
     * The single-process name is the one getDefault uses; callers choose other suffixes through
     * get.
     */
    public static final String SINGLE_PROCESS_NAME = "singleprocessdppush";
    public static final String MULTI_PROCESS_NAME = "multiprocessdppush";

    public static final String K_PUSHTOKEN = "pushToken";
    public static final String K_PUSHTAG = "pushTag";
    public static final String K_SERVICE_ALIVE = "service_alive";
    public static final String K_MIPUSHREGID = "miRegId";

    public static final String K_PUSHENV = "pushEnv";
    public static final String K_RECONNECTINTERVAL = "reconnectInterval";
    public static final String K_KEEPALIVEINTERVAL = "keepAliveInterval";
    public static final String K_SERVERTIMEOUT = "serverTimeout";
    public static final String K_ENABLEFAKESERVICE = "enableFakeService";
    public static final String K_WAKEUPINTERVAL = "wakeUpInterval";
    public static final String K_MSG_IDS = "msgIds";
    public static final String K_REMOTE_PUSHTOKEN = "remotepushtoken";
    public static final String K_REMOTE_THIRDTOKEN = "remotethirdtoken";
    public static final String K_CAT_PV_LOGGING = "cat_pv_logging";
    public static final String K_MSG_CHANNEL_SOUND = "msg_channel_key";
    public static final String K_DEVICE_MIGRATION_ENABLED = "device_migration_enabled";
    public static final String K_PUSHCHANNEL = "pushChannel";

    public static final String DPPUSH_FILE_CHANNEL = "dppushfilechannel";

    public static final String V_PUSHENV_PRODUCT = "product";
    public static final String V_PUSHENV_BETA = "beta";
    public static final String K_GTPUSHCID = "gtClientId";

    public static final  String K_MZPUSHID = "mzPushId";
    public static final  String K_HWPUSHTOKEN = "hwPushToken";
    public static final  String K_HONOR_PUSH_ENABLED = "honor_push_enabled";
    public static final  String K_OPUSHID = "oPushId";
    public static final  String K_VIVOPUSHID = "vivoPushId";
    public static final  String K_FCMTOKEN = "fcmToken";
    public static final  String K_HONORTOKEN = "honorToken";

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Public and assigned once in the constructor; callers can reach the underlying store
     * directly.
     */
    public CIPStorageCenter mCips;

    public Preferences(Context context, String spname) {
        // The store name is the package name, an underscore and spname; for example, package
        // "com.example" with SINGLE_PROCESS_NAME gives "com.example_singleprocessdppush". The
        // application context is passed to the store, not the caller's context.
        mCips = CIPStorageCenter.instance(context.getApplicationContext(), context.getPackageName() + '_' + spname, 2);
    }

    /**
     * Declares the checked Exception, so callers must handle a null context, unlike get, which
     * throws an unchecked exception.
     */
    public static Preferences getDefault(Context context) throws Exception {
        if (PatchProxy.isSupport(new Object[]{context},null,changeQuickRedirect,true,"588e029e045a357cbbfa58c55728bacb",4611686018427387904L)){return (Preferences)PatchProxy.accessDispatch(new Object[]{context},null,changeQuickRedirect,true,"588e029e045a357cbbfa58c55728bacb");}//modify by Robust
        if (context == null) {
            // Thrown before get is reached, so a null context fails here with a checked Exception
            // rather than get's IllegalStateException.
            throw new Exception("Application is dead");
        }
        return Preferences.get(context, SINGLE_PROCESS_NAME);
    }

    public static Preferences get(Context context, String spname) {
        if (PatchProxy.isSupport(new Object[]{context, spname},null,changeQuickRedirect,true,"86dd6b7d77c2313a8077fbbc6c95e928",4611686018427387904L)){return (Preferences)PatchProxy.accessDispatch(new Object[]{context, spname},null,changeQuickRedirect,true,"86dd6b7d77c2313a8077fbbc6c95e928");}//modify by Robust
        if (context == null) {
            // Guards the constructor, which would otherwise dereference the null context.
            throw new IllegalStateException("Application is dead");
        }
        // No wrapper is cached; each call constructs a new Preferences around the store named from
        // context and spname.
        return new Preferences(context, spname);
    }

    public int getInt(String key, int defVal) {
        // defVal is passed through to the store unchanged, and the same pattern holds for every
        // typed getter below.
        return mCips.getInteger(key, defVal);
    }

    public void setInt(String key, int val) {
        mCips.setInteger(key, val);
    }

    public boolean getBoolean(String key, boolean defVal) {
        return mCips.getBoolean(key, defVal);
    }

    public void setBoolean(String key, boolean val) {
        mCips.setBoolean(key, val);
    }

    public long getLong(String key, long defVal) {
        return mCips.getLong(key, defVal);
    }

    public void setLong(String key, long val) {
        mCips.setLong(key, val);
    }

    public String getString(String key, String defVal) {
        return mCips.getString(key, defVal);
    }

    public void setString(String key, String val) {
        mCips.setString(key, val);
    }

    public void remove(String key) {
        // Removes only the given key from this store; keys in other stores named with other
        // suffixes are untouched.
        mCips.remove(key);
    }
    static {
        Paladin.record(7335455657536727170L);
    }
}
