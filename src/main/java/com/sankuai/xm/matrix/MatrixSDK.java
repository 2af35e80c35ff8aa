/*
 * A singleton that exposes two configuration files through its MatrixFiles base: a fixed SDK file
 * and a lessee file whose project and file ids depend on the current environment. init applies the
 * environment only once; setEnvironment clears the base's files and re-adds both pairs, so later
 * lessee calls resolve to the ids of that environment. requestFile sets the common user info first
 * and then requests both files; the value getters and listener methods route through the same two
 * id pairs. The constructor and each public method hand the call to PatchProxy.accessDispatch when
 * PatchProxy.isSupport passes, and then skip their own body.
 */
package com.sankuai.xm.matrix;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.extend.IMatrixConfig;
import com.sankuai.xm.network.setting.EnvType;

import java.util.HashMap;

public class MatrixSDK extends MatrixFiles implements IMatrixConfig {
    /**
     * Shared by every PatchProxy.isSupport and accessDispatch call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Volatile so that the double-checked locking in getInstance never publishes a partly
     * constructed instance to another thread.
     */
    private static volatile MatrixSDK sInstance;
    /**
     * Guards init: only the first call after construction or after unInit applies an environment.
     */
    private volatile boolean mInit;
    /**
     * Selects the lessee ids; the constructor sets it to ENV_RELEASE.
     */
    private EnvType mEvnType;

    public MatrixSDK() {
        // When redirected, the defaults below are skipped and mEvnType stays null, which both
        // lessee id getters map to the release ids through their final fallback.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3b46023144dfe4a1ea6b8da5b4680410", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3b46023144dfe4a1ea6b8da5b4680410", new Class[0], Void.TYPE);
            return;
        }
        mInit = false;
        mEvnType = EnvType.ENV_RELEASE;
    }

    public static MatrixSDK getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "db10ac985ef4eab2dd6dbdf99e89fe6e", 6917529027641081856L, new Class[0], MatrixSDK.class)) {
            return (MatrixSDK) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "db10ac985ef4eab2dd6dbdf99e89fe6e", new Class[0], MatrixSDK.class);
        }
        // The unsynchronized check skips locking once the instance exists; the second check inside
        // the lock stops two racing threads from each creating one.
        if (sInstance == null) {
            synchronized (MatrixSDK.class) {
                if (sInstance == null) {
                    sInstance = new MatrixSDK();
                }
            }
        }
        return sInstance;
    }

    public void init(EnvType envType) {
        if (PatchProxy.isSupport(new Object[]{envType}, this, changeQuickRedirect, false, "581cdbd6547967867bd4fd16ef7fc1e7", 6917529027641081856L, new Class[]{EnvType.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{envType}, this, changeQuickRedirect, false, "581cdbd6547967867bd4fd16ef7fc1e7", new Class[]{EnvType.class}, Void.TYPE);
            return;
        }
        // Later calls are ignored until unInit resets the flag, so init(ENV_TEST) followed by
        // init(ENV_STAGING) keeps the test ids.
        if (!mInit) {
            mInit = true;
            setEnvironment(envType);
        }
    }

    /**
     * Callable directly, bypassing the mInit guard, to switch environments after init.
     */
    public void setEnvironment(EnvType envType) {
        if (PatchProxy.isSupport(new Object[]{envType}, this, changeQuickRedirect, false, "1c8c787aa02560e35509c6c928fa7a69", 6917529027641081856L, new Class[]{EnvType.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{envType}, this, changeQuickRedirect, false, "1c8c787aa02560e35509c6c928fa7a69", new Class[]{EnvType.class}, Void.TYPE);
            return;
        }
        // Must be set before the lessee addFile below, because getLesseeProjectId and
        // getLesseeFileId read it at that moment.
        this.mEvnType = envType;
        // Clears the base's files first, so switching from ENV_TEST to ENV_STAGING re-adds only
        // the SDK pair and the staging lessee pair.
        removeAllFile();
        addFile("79", "d70aa05a-dd3b-4328-a96e-d9127877365f");
        addFile(getLesseeProjectId(), getLesseeFileId());
    }

    public void unInit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d572a1f372127194865d9baa08796fd6", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d572a1f372127194865d9baa08796fd6", new Class[0], Void.TYPE);
            return;
        }
        // Resetting the flag lets a later init register the files again.
        this.mInit = false;
        removeAllFile();
    }

    public void requestFile(long uid, String token) {
        if (PatchProxy.isSupport(new Object[]{new Long(uid), token}, this, changeQuickRedirect, false, "ce1db3c5bec9f435283206cfb23943ed", 6917529027641081856L, new Class[]{Long.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(uid), token}, this, changeQuickRedirect, false, "ce1db3c5bec9f435283206cfb23943ed", new Class[]{Long.TYPE, String.class}, Void.TYPE);
            return;
        }
        // Common info is set before either file is requested.
        setCommonInfo(uid, token);
        requestFile("79", "d70aa05a-dd3b-4328-a96e-d9127877365f");
        // The lessee file is requested with null extra maps, the same as calling
        // requestLesseeFile(null, null).
        requestLesseeFile(null, null);
    }

    public void requestSDKFile(HashMap<String, Long> longInfo, HashMap<String, Object> object) {
        if (PatchProxy.isSupport(new Object[]{longInfo, object}, this, changeQuickRedirect, false, "693423f6841267c0368ef58a42df7093", 6917529027641081856L, new Class[]{HashMap.class, HashMap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{longInfo, object}, this, changeQuickRedirect, false, "693423f6841267c0368ef58a42df7093", new Class[]{HashMap.class, HashMap.class}, Void.TYPE);
        } else {
            // Requests the fixed SDK pair, passing the caller's extra maps through unchanged.
            requestFile("79", "d70aa05a-dd3b-4328-a96e-d9127877365f", longInfo, object);
        }
    }

    public String getSDKStringValue(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, "5d749e15a759d93e598a5d38a9c450ce", 6917529027641081856L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, "5d749e15a759d93e598a5d38a9c450ce", new Class[]{String.class}, String.class);
        }
        return getStringValue("79", "d70aa05a-dd3b-4328-a96e-d9127877365f", key);
    }

    public void registerSDKListener(MatrixFile.IMatrixFileListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "8ff3b87e2b9f8382ba95028af4640ca9", 6917529027641081856L, new Class[]{MatrixFile.IMatrixFileListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "8ff3b87e2b9f8382ba95028af4640ca9", new Class[]{MatrixFile.IMatrixFileListener.class}, Void.TYPE);
        } else {
            registerListener("79", "d70aa05a-dd3b-4328-a96e-d9127877365f", listener);
        }
    }

    public void unRegisterSDKListener(MatrixFile.IMatrixFileListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "40d013a7826a0f7215365c6a93089cc7", 6917529027641081856L, new Class[]{MatrixFile.IMatrixFileListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "40d013a7826a0f7215365c6a93089cc7", new Class[]{MatrixFile.IMatrixFileListener.class}, Void.TYPE);
        } else {
            unRegisterListener("79", "d70aa05a-dd3b-4328-a96e-d9127877365f", listener);
        }
    }

    public void requestLesseeFile(HashMap<String, Long> longInfo, HashMap<String, Object> object) {
        if (PatchProxy.isSupport(new Object[]{longInfo, object}, this, changeQuickRedirect, false, "ddd97544e749fbefb7886c46d8901d8e", 6917529027641081856L, new Class[]{HashMap.class, HashMap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{longInfo, object}, this, changeQuickRedirect, false, "ddd97544e749fbefb7886c46d8901d8e", new Class[]{HashMap.class, HashMap.class}, Void.TYPE);
        } else {
            // The lessee ids are recomputed from mEvnType on every call, so this follows the
            // latest setEnvironment.
            requestFile(getLesseeProjectId(), getLesseeFileId(), longInfo, object);
        }
    }

    public String getLesseeStringValue(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, "49966bd82ade4e0ffd22e32e4f22fb9c", 6917529027641081856L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, "49966bd82ade4e0ffd22e32e4f22fb9c", new Class[]{String.class}, String.class);
        }
        return getStringValue(getLesseeProjectId(), getLesseeFileId(), key);
    }

    public void registerLesseeListener(MatrixFile.IMatrixFileListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "1acf97387dd2b8b28415e890a075b97d", 6917529027641081856L, new Class[]{MatrixFile.IMatrixFileListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "1acf97387dd2b8b28415e890a075b97d", new Class[]{MatrixFile.IMatrixFileListener.class}, Void.TYPE);
        } else {
            registerListener(getLesseeProjectId(), getLesseeFileId(), listener);
        }
    }

    public void unRegisterLesseeListener(MatrixFile.IMatrixFileListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "fdbbe658b6ba9c138d9186968d322f81", 6917529027641081856L, new Class[]{MatrixFile.IMatrixFileListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "fdbbe658b6ba9c138d9186968d322f81", new Class[]{MatrixFile.IMatrixFileListener.class}, Void.TYPE);
        } else {
            unRegisterListener(getLesseeProjectId(), getLesseeFileId(), listener);
        }
    }

    /**
     * ENV_RELEASE maps to "93", ENV_STAGING to "92" and ENV_TEST to "91"; any other value, such as
     * ENV_DEVELOP or null, falls back to the release id "93".
     */
    private String getLesseeProjectId() {
        return this.mEvnType == EnvType.ENV_RELEASE ? "93" : this.mEvnType == EnvType.ENV_STAGING ? "92" : this.mEvnType == EnvType.ENV_TEST ? "91" : "93";
    }

    /**
     * Uses the same branch order as getLesseeProjectId so that each environment yields a matching
     * project and file pair; any change to one getter must be made in the other.
     */
    private String getLesseeFileId() {
        return this.mEvnType == EnvType.ENV_RELEASE ? "c55e7cc0-7b56-40fa-9922-c862e8cc1cc6" : this.mEvnType == EnvType.ENV_STAGING ? "dbc049f0-8254-4e4a-af50-00fafe12f5d4" : this.mEvnType == EnvType.ENV_TEST ? "94c063a5-8c4a-4a43-90fd-dc84d32c8657" : "c55e7cc0-7b56-40fa-9922-c862e8cc1cc6";
    }

    /**
     * IMatrixConfig lookups are answered only from the SDK file, never from the lessee file.
     */
    @Override // com.sankuai.xm.extend.IMatrixConfig
    public String getConfigStringValue(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, "71ee36871569d814a756889b22a2ce22", 6917529027641081856L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, "71ee36871569d814a756889b22a2ce22", new Class[]{String.class}, String.class);
        }
        return getSDKStringValue(key);
    }
}
