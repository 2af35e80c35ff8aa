/*
 * Obtains a device fingerprint id by AES-encrypting collected device data, Base64-encoding it and
 * posting it as JSON through a DFPReporter, whose DFPParser passes the answer to a caller-supplied
 * DFPIdCallBack. One lazily created instance holds the collector, a DataStore cache of the
 * collected data and an EncStore with an earlier id and its expiry. The static dfp entry point
 * sets the callback and provider on that instance before refreshing, because refresh needs both.
 * getDfpEncData instead returns the compressed, encrypted data as a string without sending it. Two
 * helpers keep the last report time in shared preferences.
 */
package com.meituan.android.common.mtguard;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.meituan.android.common.dfingerprint.DFPIdCallBack;
import com.meituan.android.common.dfingerprint.DFPInfoProvider;
import com.meituan.android.common.dfingerprint.DFPParser;
import com.meituan.android.common.dfingerprint.DFPReporter;
import com.meituan.android.common.dfingerprint.collection.DfpInfoCollector;
import com.meituan.android.common.dfingerprint.collection.utils.StringUtils;
import com.meituan.android.common.dfingerprint.store.DataStore;
import com.meituan.android.common.dfingerprint.store.EncStore;
import com.meituan.android.common.utils.mtguard.MTGConfigs;
import com.meituan.android.common.utils.mtguard.MTGLog.MTGuardLog;
import com.meituan.android.common.utils.mtguard.ZipUtil;
import com.meituan.android.common.utils.mtguard.network.MTGContentType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class DFPManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile DFPManager instance;

    private Context mContext;
    /**
     * Sentinel that encode returns for null input and that makePostBody treats as having no data
     * to send.
     */
    private String UNKNOWN;
    private DfpInfoCollector mCollector;
    private DataStore mStore;
    /**
     * Holds the stored id and its expiry for refresh. It stays null when the instance was built
     * with a null context.
     */
    private EncStore mDfpStore;
    private DFPReporter mReporter;
    /**
     * Static and shared, so each setCallBack replaces the earlier callback that refresh reports
     * to.
     */
    private static DFPIdCallBack mCallBack;

    public DFPManager(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy.isSupport reports a redirect for this method, accessDispatch runs
        // instead and the body is skipped. Every method in this class opens with the same guard.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "af99e16b1cadab4548b2f150b6393bc9", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "af99e16b1cadab4548b2f150b6393bc9");
            return;
        }
        this.UNKNOWN = "unknown";
        this.mCollector = null;
        this.mStore = DataStore.getInstance();
        this.mDfpStore = null;
        this.mReporter = null;
        // Storing the application context keeps the singleton from holding a shorter-lived
        // Context. With a null context, mContext and mDfpStore stay null.
        if (context != null) {
            this.mContext = context.getApplicationContext();
            this.mDfpStore = EncStore.getInstance(this.mContext);
        }
    }

    private static DFPManager getInstance(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "d2388c133d728772236b49f1b349da78", 6917529027641081856L)) {
            return (DFPManager) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "d2388c133d728772236b49f1b349da78");
        }
        // Only the first caller's context builds the instance; contexts passed in later calls are
        // ignored.
        if (instance == null) {
            synchronized (DFPManager.class) {
                if (instance == null) {
                    instance = new DFPManager(context);
                }
            }
        }
        return instance;
    }

    private void setCallBack(DFPIdCallBack callBack) {
        Object[] objArr = {callBack};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "de5ba227b43dbee7420277c185d05dcd", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "de5ba227b43dbee7420277c185d05dcd");
        } else if (callBack != null) {
            mCallBack = callBack;
            this.mReporter = new DFPReporter.Builder().addContext(this.mContext).addResponseParser(new DFPParser(this.mContext, mCallBack)).build();
        } else {
            MTGuardLog.error(new NullPointerException("callBack = null"));
        }
    }

    private void setProvider(DFPInfoProvider dfpInfoProvider) {
        Object[] objArr = {dfpInfoProvider};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "05fbd3616553cf8d902aba0b87e7887b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "05fbd3616553cf8d902aba0b87e7887b");
        } else if (dfpInfoProvider != null) {
            this.mCollector = DfpInfoCollector.getInstance(this.mContext);
            this.mCollector.setProvider(dfpInfoProvider);
        } else {
            MTGuardLog.error(new NullPointerException("provider = null"));
        }
    }

    public static void dfp(Context context, DFPInfoProvider dfpInfoProvider, DFPIdCallBack callBack, boolean isForceRefresh) {
        Object[] objArr = {context, dfpInfoProvider, callBack, new Byte(isForceRefresh ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "9ac15aaacde30a5cd20b7a5d2e74262c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "9ac15aaacde30a5cd20b7a5d2e74262c");
            return;
        }
        // Provider and callback are checked here, but context is not, so a null context reaches
        // getInstance unchanged.
        if (dfpInfoProvider == null) {
            MTGuardLog.error(new NullPointerException("provider = null"));
        } else if (callBack == null) {
            MTGuardLog.error(new NullPointerException("idcallback = null"));
        } else {
            // Any Throwable from setup or refresh is logged rather than thrown to the caller.
            try {
                DFPManager dfpManager = getInstance(context);
                // The callback is set before refresh because refresh reads mCallBack and sends
                // through mReporter. The provider is set before refresh because getDeviceInfo
                // calls mCollector.
                dfpManager.setCallBack(callBack);
                dfpManager.setProvider(dfpInfoProvider);
                dfpManager.refresh(isForceRefresh);
            } catch (Throwable e) {
                MTGuardLog.error(e);
            }
        }
    }

    public static String getDfpEncData(Context context, DFPInfoProvider dfpInfoProvider, boolean isForceRefresh) {
        Object[] objArr = {context, dfpInfoProvider, new Byte(isForceRefresh ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "a9547cfd4cb171df6ddc45596a3163be", 6917529027641081856L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "a9547cfd4cb171df6ddc45596a3163be");
        }
        // No callback or reporter is needed on this path. getDeviceInfo still relies on a
        // collector that some setProvider call has created.
        DFPManager dfpManager = getInstance(context);
        dfpManager.setProvider(dfpInfoProvider);
        String data = dfpManager.getDeviceInfo(isForceRefresh);
        if (data == null) {
            return "unknown";
        }
        byte[] results = ZipUtil.compress(data.getBytes());
        // A compression result identical to the input, or an empty one, counts as failure and
        // yields "unknown" instead of an encrypted string.
        if (Arrays.equals(results, data.getBytes()) || results.length == 0) {
            return "unknown";
        }
        // Base64 flag 0 is DEFAULT, which wraps long output with line breaks. The bytes are
        // encrypted under the same key bytes that encode uses.
        String enc = StringUtils.returnEmptyIfNull(Base64.encodeToString(MTGuard.encryptAES(results, "aesKey".getBytes(), "AES"), 0));
        if (enc.equals("unknown")) {
            return enc;
        }
        // For an encoded value "XYZ" the result is "dfp_1.1_XYZ".
        return "dfp_1.1_" + enc;
    }

    /**
     * Synchronized so that concurrent refreshes on the instance run one at a time.
     */
    private synchronized void refresh(boolean isForceRefresh) {
        Object[] objArr = {new Byte(isForceRefresh ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8ac81798b8a496ebb6229f8267b6884a", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8ac81798b8a496ebb6229f8267b6884a");
        } else if (mCallBack == null) {
            MTGuardLog.error(new NullPointerException("refresh dfp CallBack == null"));
        } else {
            // The cache is read only when the refresh is not forced and the store is still in
            // date. A forced or expired refresh goes straight to the network request. This read
            // dereferences mDfpStore, so it needs a non-null context.
            if (!isForceRefresh && !this.mDfpStore.isOutDate()) {
                String dfp = this.mDfpStore.getDfp();
                long expireTime = this.mDfpStore.getExpireTime();
                // An expiry of -1 is treated like a missing id.
                if (dfp != null && expireTime != -1) {
                    mCallBack.onSuccess(dfp, expireTime, "get dfp from local store");
                    return;
                }
                // Local store is invalid: report the failure, then request a fresh dfp below
                MTGuardLog.debug("dfp", "Enc Store is not valid");
                mCallBack.onFailed(-100, "get dfp from local store");
            }
            // If no device info can be obtained, encode returns UNKNOWN, makePostBody returns
            // null, and the failure is logged without sending anything.
            JSONObject postBody = makePostBody(encode(getDeviceInfo(isForceRefresh)));
            if (postBody == null) {
                MTGuardLog.error(new NullPointerException("gen post body error null"));
            } else {
                // The answer arrives later through the DFPParser that setCallBack attached to this
                // reporter.
                this.mReporter.report(postBody.toString(), MTGContentType.application_json);
            }
        }
    }

    private String encode(String content) {
        Object[] objArr = {content};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "021c183a38610550e4e6523d6b2dfcd6", 6917529027641081856L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "021c183a38610550e4e6523d6b2dfcd6");
        } else if (content == null) {
            return this.UNKNOWN;
        } else {
            return StringUtils.returnEmptyIfNull(Base64.encodeToString(MTGuard.encryptAES(content.getBytes(), "aesKey".getBytes(), "AES"), 0));
        }
    }

    private JSONObject makePostBody(String encrypted) {
        Object[] objArr = {encrypted};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b7376131f213196415e0f216ad0529eb", 6917529027641081856L)) {
            return (JSONObject) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b7376131f213196415e0f216ad0529eb");
        } else if (encrypted == null || encrypted.equals(this.UNKNOWN)) {
            return null;
        } else {
            // ConcurrentHashMap rejects null values, so a null version string throws
            // NullPointerException here. When called from dfp, that exception is caught and
            // logged.
            ConcurrentHashMap<String, String> params = new ConcurrentHashMap<>();
            params.put("sdkType", "fingerprintID");
            params.put("sdkVersion", MTGConfigs.getMtgVN());
            params.put("data", encrypted);
            params.put("os", "Android");
            long currentTime = System.currentTimeMillis();
            // Formats the current time with the pattern above in the default locale and time zone.
            params.put("dataTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Long.valueOf(currentTime)));
            return new JSONObject(params);
        }
    }

    public static long getLastReportTime(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "61832cc1845c8454deb0d34e119b255c", 6917529027641081856L)) {
            return ((Long) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "61832cc1845c8454deb0d34e119b255c")).longValue();
        }
        // "MTGuard" lowercases to "mtguard" in any locale, and mode 0 opens the file privately.
        // The result is 0 until saveCurrentTime has stored a value.
        return context.getSharedPreferences("MTGuard".toLowerCase(Locale.getDefault()), 0).getLong("report_time", 0);
    }

    public static void saveCurrentTime(Context context, long currentTime) {
        Object[] objArr = {context, new Long(currentTime)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "a11f1ffc7f3f7ae5c81098aa908b3419", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "a11f1ffc7f3f7ae5c81098aa908b3419");
        } else {
            SharedPreferences.Editor editor = context.getSharedPreferences("MTGuard".toLowerCase(Locale.getDefault()), 0).edit();
            editor.putLong("report_time", currentTime);
            // apply writes to disk asynchronously, but the new value is visible to
            // getLastReportTime at once.
            editor.apply();
        }
    }

    private String getDeviceInfo(boolean isForceRefresh) {
        Object[] objArr = {new Byte(isForceRefresh ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c9b30e92e137e6bb0044b8a921d72b00", 6917529027641081856L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c9b30e92e137e6bb0044b8a921d72b00");
        } else if (this.mContext == null) {
            return null;
        } else {
            // Cached data is reused unless the refresh is forced; an empty string counts as
            // missing and triggers a fresh collection.
            if (this.mStore.data() != null && !this.mStore.data().isEmpty() && !isForceRefresh) {
                return this.mStore.data();
            }
            String results = this.mCollector.collect(isForceRefresh);
            // A null collection is not cached, so the next call tries to collect again.
            if (results == null) {
                return null;
            }
            this.mStore.setData(results);
            return results;
        }
    }
}
