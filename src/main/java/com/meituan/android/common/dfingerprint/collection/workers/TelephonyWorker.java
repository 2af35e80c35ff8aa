/*
 * Collects telephony and network identifiers of the device (IMEI, IMSI, SIM serial, country codes,
 * voicemail number, operator and phone type) and caches them in the inherited mStore, so later
 * calls return the stored value without asking TelephonyManager again. One instance is made lazily
 * through getInstance, and its constructor resolves the TelephonyManager once. run() then calls
 * the eight cached collectors in turn to fill the store. Each collector reads from the system only
 * when its stored value is empty, and returns UNKNOWN without storing when permission, the manager
 * or the value is missing, so a failed read is retried on the next call. Network type,
 * connectivity, phone number, roaming, data state and data activity are read fresh on every call
 * and never stored.
 */
package com.meituan.android.common.dfingerprint.collection.workers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.meituan.android.common.dfingerprint.collection.utils.StringUtils;
import com.meituan.android.common.utils.mtguard.MTGLog.MTGuardLog;
import com.meituan.android.common.utils.mtguard.Permissions;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TelephonyWorker extends BaseWorker {
    /**
     * Passed to every PatchProxy.isSupport check in this class. When such a check succeeds, the
     * method returns PatchProxy.accessDispatch's result and its own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("752befc9b79ef819a3277f5611b6544e");
    }

    /**
     * Volatile so that a thread reading it outside the lock in getInstance sees a fully
     * constructed worker.
     */
    private static volatile TelephonyWorker instance = null;

    /**
     * Double-checked locking: the first null test avoids locking once the instance exists. The
     * second test, inside the lock, stops two racing threads from each building a worker. The
     * context passed on later calls is ignored once the instance exists.
     */
    public static TelephonyWorker getInstance(Context applicationContext) {
        if (PatchProxy.isSupport(new Object[]{applicationContext}, null, changeQuickRedirect, true, "81d918f7f6ea72b90b52263b38f24d16", 4611686018427387904L)) {
            return (TelephonyWorker) PatchProxy.accessDispatch(new Object[]{applicationContext}, null, changeQuickRedirect, true, "81d918f7f6ea72b90b52263b38f24d16");
        }
        if (instance == null) {
            synchronized (TelephonyWorker.class) {
                if (instance == null) {
                    instance = new TelephonyWorker(applicationContext);
                }
            }
        }
        return instance;
    }

    private TelephonyManager mTelmgr;

    public TelephonyWorker(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "9ea7e94f5fc3344dbb683c7175ed3390", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "9ea7e94f5fc3344dbb683c7175ed3390");
            return;
        }
        this.mTelmgr = null;
        // May stay null if the system returns no telephony service. Most collectors test mTelmgr
        // for null and return UNKNOWN. Some rely on their catch block instead.
        this.mTelmgr = (TelephonyManager) context.getSystemService("phone");
    }

    @Override
    public void run() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9b018b6121fe7030fd3ef6bcf1336b12", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9b018b6121fe7030fd3ef6bcf1336b12");
            return;
        }
        IMEI();
        IMSI();
        simSerialNumber();
        networkCountryIso(false);
        voiceMailNumber();
        networkOperator();
        phoneType();
        simCountryIso();
    }

    @SuppressLint("MissingPermission")
    public String IMEI() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d3163aeb10423235f8ce72ff3e78cf15", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d3163aeb10423235f8ce72ff3e78cf15");
        }
        // The device ID is read again not only when none is stored but also when UNKNOWN is
        // stored. If an UNKNOWN result was ever kept, it does not block later reads.
        if (mStore.getIMEI().isEmpty() || mStore.getIMEI().equals(UNKNOWN)) {
            if (this.mContext == null) {
                return UNKNOWN;
            }
            try {
                if (!Permissions.isPermissionGranted("android.permission.READ_PHONE_STATE", this.mContext)) {
                    return UNKNOWN;
                }
                if (this.mTelmgr == null) {
                    return UNKNOWN;
                }
                final String deviceId = this.mTelmgr.getDeviceId();
                if (deviceId == null) {
                    return UNKNOWN;
                }
                if (deviceId.length() <= 0) {
                    return UNKNOWN;
                }
                if (deviceId.equals("")) {
                    return UNKNOWN;
                }
                // An ID made only of zeros, such as "000000000000000", counts as no ID. It returns
                // UNKNOWN and leaves the store untouched.
                if (deviceId.matches("0+")) {
                    return UNKNOWN;
                }
                // Length picks the normalisation. A 15-character ID is stored as is, apart from
                // '=' and '&' being removed. A 14-digit ID is passed through StringUtils.parse
                // first. For a 16-digit ID, only its first 14 digits go to parse. Any other length
                // or mix of characters is stored with only '=' and '&' removed.
                if (deviceId.length() == 15) {
                    mStore.setIMEI(deviceId.replace("=", "").replace("&", ""));
                    return mStore.getIMEI();
                } else if (deviceId.length() == 14 && deviceId.matches("[0-9]+")) {
                    mStore.setIMEI(StringUtils.parse(deviceId).replace("=", "").replace("&", ""));
                    return mStore.getIMEI();
                } else if (deviceId.length() == 16 && deviceId.matches("[0-9]+")) {
                    mStore.setIMEI(StringUtils.parse(deviceId.substring(0, 14)).replace("=", "").replace("&", ""));
                    return mStore.getIMEI();
                } else {
                    mStore.setIMEI(deviceId.replace("=", "").replace("&", ""));
                    return mStore.getIMEI();
                }
            } catch (Throwable th) {
                report(th);
            }
        }
        return mStore.getIMEI();
    }

    @SuppressLint("MissingPermission")
    public String IMSI() {
        final String s;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b8d1253c3b440a2d2452dcf18a8db652", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b8d1253c3b440a2d2452dcf18a8db652");
        }
        // Like IMEI, a stored UNKNOWN counts as missing and triggers a new read.
        if (mStore.getIMSI().isEmpty() || mStore.getIMSI().equals(UNKNOWN)) {
            final String s2 = UNKNOWN;
            if (mContext != null) {
                try {
                    if (!Permissions.isPermissionGranted("android.permission.READ_PHONE_STATE", mContext)) {
                        return UNKNOWN;
                    }
                    if (mTelmgr != null) {
                        // On success the cleaned ID is both stored and returned directly. A null
                        // ID, a null manager or a thrown error all end at the UNKNOWN return below
                        // without touching the store.
                        final String subscriberId = mTelmgr.getSubscriberId();
                        if (subscriberId != null) {
                            s = subscriberId.replace("=", "").replace("&", "");
                            mStore.setIMSI(s);
                            return s;
                        }
                    }
                } catch (Throwable th) {
                    report(th);
                }
            }
            return s2;
        }
        return mStore.getIMSI();
    }

    public String simCountryIso() {
        String change;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "04623b8c666c308fb23f753d2a4948a3", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "04623b8c666c308fb23f753d2a4948a3");
        }
        // Unlike IMEI and IMSI, only an empty stored value triggers a read, and no permission is
        // checked before asking TelephonyManager.
        if (mStore.getSimCountryIso().isEmpty()) {
            try {
                if (mTelmgr == null) {
                    return UNKNOWN;
                }
                final String simCountryIso = mTelmgr.getSimCountryIso();
                if (simCountryIso == null) {
                    return UNKNOWN;
                }
                if (simCountryIso.equals("")) {
                    return UNKNOWN;
                }
                // The stored form is StringUtils.change applied to the raw code. The value
                // returned is read back from the store rather than the local variable.
                mStore.setSimCountryIso(StringUtils.change(simCountryIso));
                change = mStore.getSimCountryIso();
            } catch (Throwable th) {
                report(th);
                change = UNKNOWN;
            }
            return change;
        }
        return mStore.getSimCountryIso();
    }

    @SuppressLint("MissingPermission")
    public String simSerialNumber() {
        String change;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6d8990302b44e27b0bc3d2c7c33a72e9", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6d8990302b44e27b0bc3d2c7c33a72e9");
        }
        // Read only while nothing is stored. The READ_PHONE_STATE check comes before the manager
        // is touched, and a denied permission returns UNKNOWN without caching.
        if (mStore.getSimSerialNumber().isEmpty()) {
            try {
                if (!Permissions.isPermissionGranted("android.permission.READ_PHONE_STATE", mContext)) {
                    return UNKNOWN;
                }
                if (mTelmgr == null) {
                    return UNKNOWN;
                }
                final String simSerialNumber = mTelmgr.getSimSerialNumber();
                if (simSerialNumber == null) {
                    return UNKNOWN;
                }
                if (simSerialNumber.equals("")) {
                    return UNKNOWN;
                }
                mStore.setSimSerialNumber(StringUtils.change(simSerialNumber));
                change = mStore.getSimSerialNumber();
            } catch (Throwable th) {
                report(th);
                change = UNKNOWN;
            }
            return change;
        }
        return mStore.getSimSerialNumber();
    }

    @SuppressLint("MissingPermission")
    public String voiceMailNumber() {
        String change;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "07d196aa1e58555748cf1e3fc90ec5d3", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "07d196aa1e58555748cf1e3fc90ec5d3");
        }
        // Follows the same pattern as simSerialNumber: a permission check, then a null or empty
        // result returns UNKNOWN, and only a non-empty number is passed through StringUtils.change
        // and stored.
        if (mStore.getVoiceMailNumber().isEmpty()) {
            try {
                if (!Permissions.isPermissionGranted("android.permission.READ_PHONE_STATE", mContext)) {
                    return UNKNOWN;
                }
                if (mTelmgr == null) {
                    return UNKNOWN;
                }
                final String voiceMailNumber = mTelmgr.getVoiceMailNumber();
                if (voiceMailNumber == null) {
                    return UNKNOWN;
                }
                if (voiceMailNumber.equals("")) {
                    return UNKNOWN;
                }
                mStore.setVoiceMailNumber(StringUtils.change(voiceMailNumber));
                change = mStore.getVoiceMailNumber();
            } catch (Throwable th) {
                report(th);
                change = UNKNOWN;
            }
            return change;
        }
        return mStore.getVoiceMailNumber();
    }

    // the TelephonyManager data connection state as a string, or UNKNOWN on failure
    public String getDataState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4fe96d5aa8d89e417e3150e306942ed2", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4fe96d5aa8d89e417e3150e306942ed2");
        }
        String str = UNKNOWN;
        try {
            // A null manager throws inside the try, so the caller gets UNKNOWN. Failures here go
            // to MTGuardLog.error rather than report.
            str = Integer.toString(mTelmgr.getDataState());
        } catch (Throwable th) {
            MTGuardLog.error(th);
        }
        return str;
    }

    /**
     * Passing true forces a fresh read even when a code is already stored, and overwrites the
     * stored value on success. Passing false reads only when the store is empty.
     */
    public String networkCountryIso(boolean z) {
        String change;
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "4961fe0d1f4fe723c3c262a241da844c", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "4961fe0d1f4fe723c3c262a241da844c");
        }
        if (mStore.getNetworkCountryIso().isEmpty() || z) {
            try {
                // No null check on the manager here. A missing TelephonyManager throws, which the
                // catch turns into a reported error and an UNKNOWN result.
                final String networkCountryIso = mTelmgr.getNetworkCountryIso();
                if (networkCountryIso == null) {
                    return UNKNOWN;
                }
                if (networkCountryIso.equals("")) {
                    return UNKNOWN;
                }
                mStore.setNetworkCountryIso(StringUtils.change(networkCountryIso));
                change = mStore.getNetworkCountryIso();
            } catch (Throwable th) {
                report(th);
                change = UNKNOWN;
            }
            return change;
        }
        return mStore.getNetworkCountryIso();

    }

    @SuppressLint("MissingPermission")
    public String networkType() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c2d2d5098d8a015317268cf8ddc21427", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c2d2d5098d8a015317268cf8ddc21427");
        }
        // Starts as UNKNOWN and is only replaced for a recognised network, so any unmatched case
        // returns UNKNOWN.
        String str = UNKNOWN;
        if (!Permissions.isPermissionGranted("android.permission.ACCESS_NETWORK_STATE", mContext)) {
            return UNKNOWN;
        }
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService("connectivity");
            if (connectivityManager == null) {
                return UNKNOWN;
            }
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null) {
                // Type 1 is ConnectivityManager.TYPE_WIFI and type 0 is TYPE_MOBILE. Any other
                // active type, or no active network, leaves the result UNKNOWN.
                if (activeNetworkInfo.getType() == 1) {
                    str = "WIFI";
                } else if (activeNetworkInfo.getType() == 0) {
                    int subtype = activeNetworkInfo.getSubtype();
                    // Mobile subtypes are bucketed by TelephonyManager network type codes. GPRS,
                    // EDGE and CDMA (1, 2, 4) give "2G". UMTS, EVDO and HSDPA variants (3, 5, 6,
                    // 8, 12) give "3G". LTE (13) gives "4G". A subtype outside these lists, such
                    // as 10, stays UNKNOWN.
                    if (subtype == 4 || subtype == 1 || subtype == 2) {
                        str = "2G";
                    } else if (subtype == 3 || subtype == 8 || subtype == 6 || subtype == 5 || subtype == 12) {
                        str = "3G";
                    } else if (subtype == 13) {
                        str = "4G";
                    }
                }
            }
        } catch (Throwable th) {
            MTGuardLog.error(th);
        }
        return str;
    }

    //1 connected,0 disconnected,2 unknown
    @SuppressLint("MissingPermission")
    public int networkConnected() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9d7aa0a1e6c695a5f02a11396ed1f6c8", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9d7aa0a1e6c695a5f02a11396ed1f6c8")).intValue();
        }
        // Returns 2 only when the network-state permission is missing. Every other failure to
        // confirm a connection returns 0.
        if (!Permissions.isPermissionGranted("android.permission.ACCESS_NETWORK_STATE", mContext)) {
            return 2;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService("connectivity");
        if (connectivityManager != null) {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // Both checks must pass: isConnected() and a state of exactly CONNECTED. A network
            // that is still connecting, or that has no active info, yields 0.
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected() && activeNetworkInfo.getState() == NetworkInfo.State.CONNECTED) {
                return 1;
            }
        }
        return 0;
    }

    public String networkOperator() {
        String change;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f3c79c7b5f36a380135d7b8a0a5146ed", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f3c79c7b5f36a380135d7b8a0a5146ed");
        }
        if (mStore.getNetworkOperator().isEmpty()) {
            try {
                // Has the same shape as networkCountryIso without the force flag. A null manager
                // is handled by the catch, not by an explicit check.
                final String networkOperator = mTelmgr.getNetworkOperator();
                if (networkOperator == null) {
                    return UNKNOWN;
                }
                if (networkOperator.equals("")) {
                    return UNKNOWN;
                }
                // The operator code is stored in the form StringUtils.change gives it, so later
                // calls return that form.
                mStore.setNetworkOperator(StringUtils.change(networkOperator));
                change = mStore.getNetworkOperator();
            } catch (Throwable th) {
                report(th);
                change = UNKNOWN;
            }
            return change;
        }
        return mStore.getNetworkOperator();
    }

    public String phoneType() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0d4d6344c126ec41b54a8099dc636e66", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0d4d6344c126ec41b54a8099dc636e66");
        }
        // Read only while nothing is stored. If the SIM is not ready, UNKNOWN is returned and
        // nothing is cached, so a later call after the SIM becomes ready can still fill it.
        if (mStore.getPhoneType().isEmpty()) {
            String change;
            try {
                // only read the phone type when the SIM is ready
                if (mTelmgr == null || mTelmgr.getSimState() != 5) {
                    return UNKNOWN;
                }
                // The integer phone type is turned into its decimal string, for example 1 becomes
                // "1", before being passed through StringUtils.change and stored.
                final String str = "" + mTelmgr.getPhoneType();
                if (!str.equals("")) {
                    mStore.setPhoneType(StringUtils.change(str));
                    change = mStore.getPhoneType();
                } else {
                    return UNKNOWN;
                }
            } catch (Throwable th) {
                report(th);
                change = UNKNOWN;
            }
            return change;
        }
        return mStore.getPhoneType();
    }

    @SuppressLint("MissingPermission")
    public String phoneNumber() {
        String replace;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1e7b2a3900286ba9ad33c8790493bf48", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1e7b2a3900286ba9ad33c8790493bf48");
        }
        String str = UNKNOWN;
        try {
            if (mContext == null) {
                return UNKNOWN;
            }
            if (!Permissions.isPermissionGranted("android.permission.READ_PHONE_NUMBERS", mContext)) {
                return UNKNOWN;
            }
            if (mTelmgr == null) {
                return str;
            }
            final String line1Number = mTelmgr.getLine1Number();
            // A null number leaves the result UNKNOWN. A non-null number, even an empty one, is
            // returned with '=' and '&' removed.
            if (line1Number != null) {
                replace = line1Number.replace("=", "").replace("&", "");
                str = replace;
            }
        } catch (Throwable th) {
            report(th);
        }
        return str;
    }

    /**
     * Roaming is returned as "1" or "0". Any exception, including one from a null manager, is
     * taken as not roaming and gives "0" rather than UNKNOWN.
     */
    public String getRoam() {
        Boolean valueOf;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aced3683b603a75ed543e4b52b380878", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aced3683b603a75ed543e4b52b380878");
        }
        try {
            valueOf = Boolean.valueOf(mTelmgr.isNetworkRoaming());
        } catch (Exception e) {
            valueOf = Boolean.valueOf(false);
        }
        return valueOf ? "1" : "0";
    }

    /**
     * Returns the TelephonyManager data activity code as a decimal string, for example 0 becomes
     * "0". Unlike the other readers, it has no try block or null check around the manager.
     */
    public String getDataActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "662ea972ee20e5ac9b0b9254c6a14fe6", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "662ea972ee20e5ac9b0b9254c6a14fe6");
        }
        return Integer.toString(mTelmgr.getDataActivity());
    }

}
