/*
 * Acts as the single entry point of the library, held as a lazily created singleton. On init it
 * stores the host context and config, copies report settings into static ReportConfig2 fields, and
 * brings up DataBoard, UUID handling, IotLink, logging and time sync. It then starts periodic
 * VBeacon scanning. Most methods first ask PatchProxy whether a redirect is registered for them
 * and, if so, return the dispatched result instead of running their own body. The config and
 * locator fields are the shared state, so init must run before getMatrixId or getLocator can
 * return anything but -1 or null.
 */
package com.meituan.banma.matrix;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.banma.base.common.CommonInit;
import com.meituan.banma.base.common.log.Logger2;
import com.meituan.banma.base.common.uuid.UuidListener;
import com.meituan.banma.base.common.uuid.UuidProvider;
import com.meituan.banma.base.common.uuid.UuidStorage;
import com.meituan.banma.databoard.DataBoard;
import com.meituan.banma.matrix.ble.VBeaconLocator;
import com.meituan.banma.matrix.config.AppConfig2;
import com.meituan.banma.matrix.config.ReportConfig2;
import com.meituan.banma.matrix.link.IotLink;
import com.meituan.banma.matrix.link.util.StringCipher;
import com.meituan.banma.matrix.location.LocationInfo;
import com.meituan.banma.matrix.log.MatrixLog;
import com.meituan.banma.matrix.time.TimeManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Matrix 主类，统一调用入口
 */
public final class Matrix2 {

    public static final String TAG = "Matrix";
    public boolean started = false;
    /**
     * Set only near the end of init; startVBeacon refuses to scan until it is true.
     */
    public boolean initialized;
    public Context context;
    public MatrixConfig config;
    /**
     * Created by the first startVBeacon call that passes its checks, then kept for later calls;
     * stays null when VBeacon is switched off, which makes getLocator return null.
     */
    public VBeaconLocator vBeaconLocator;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1857140868987999862L);
    }

    private Matrix2() {
    }

    /**
     * Initialization-on-demand holder: the JVM creates INSTANCE once, when the holder class is
     * first used, so getInstance needs no locking of its own.
     */
    private static final class SingletonHolder {
        public static final Matrix2 INSTANCE = new Matrix2();

        public static Matrix2 getInstance() {
            return SingletonHolder.INSTANCE;
        }

        public SingletonHolder() {

        }

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    /**
     * 获取主类单例
     *
     * @return 主类实例
     */
    public static Matrix2 getInstance() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When a redirect is registered, its dispatched result replaces the singleton lookup; the
        // same guard opens the other patchable methods below.
        if (PatchProxy.isSupport(args, null, redirect, true, "935c58f7264498b77e0411549d2e8266", 4611686018427387904L)) {
            return (Matrix2) PatchProxy.accessDispatch(args, null, redirect, true, "935c58f7264498b77e0411549d2e8266");
        }
        return SingletonHolder.getInstance();
    }

    /**
     * 初始化方法
     *
     * @param applicationContex 应用上下文
     * @param activity          用于开启 VBeacon 的 Activity
     * @param config            外部传入的配置
     */
    public void init(@NonNull Context applicationContex, Activity activity, @NonNull MatrixConfig config) {
        Object[] args = {applicationContex, activity, config};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "2645c029156f433b506474c12f2c9a72", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "2645c029156f433b506474c12f2c9a72");
            return;
        }
        // Config is assigned before anything else because getMatrixId, called below for IotLink,
        // reads it and would return -1 without it.
        this.context = applicationContex;
        this.config = config;

        //将注入的运行时配置同步到 ReportConfig2
        ReportConfig2.debug = this.config.isDebug() ? 1 : 0;
        ReportConfig2.channel = this.config.getChannel();

        // Booleans are stored as 1 or 0, so isLogEnabled() returning true gives
        // ReportConfig2.logEnabled = 1, the same way debug is handled above.
        ReportConfig2.logEnabled = this.config.isLogEnabled() ? 1 : 0;
        ReportConfig2.cityId = this.config.getCityId();
        ReportConfig2.role = this.config.getRole();

        ReportConfig2.orderType = this.config.getOrderType();
        ReportConfig2.sceneCode = this.config.getSceneCode();

        // DataBoard is set up before initUuid because the UUID storage registered there reads and
        // writes through DataBoard.getInstance().
        DataBoard.init(applicationContex);
        initUuid(applicationContex);
        IotLink.init(applicationContex, getMatrixId());
        //将外部传入的日志处理回调设置给日志处理器
        MatrixLog.setLogger(config.getLogger());
        //初始化时间管理器
        TimeManager.initWhenNetworkReady(applicationContex);
        // The flag is set before startVBeacon, which checks it; swapping these two lines would
        // only log that Matrix is not initialized and skip scanning.
        initialized = true;

        startVBeacon(activity);
    }

    /**
     * 同步配置信息到 ReportConfig2
     */
    private void syncConfig() {
        // Repeats the copy that init performs, so ReportConfig2 can be refreshed from the current
        // config; config must already be non-null here.
        ReportConfig2.debug = config.isDebug() ? 1 : 0;
        ReportConfig2.channel = config.getChannel();

        ReportConfig2.logEnabled = config.isLogEnabled() ? 1 : 0;
        ReportConfig2.cityId = config.getCityId();
        ReportConfig2.role = config.getRole();

        ReportConfig2.orderType = config.getOrderType();
        ReportConfig2.sceneCode = config.getSceneCode();
    }

    /**
     * 初始化 UUID 相关处理
     */
    private void initUuid(Context context) {
        Object[] args = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "6b6f8abc6735a00c7c8049e63f4eaa4f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "6b6f8abc6735a00c7c8049e63f4eaa4f");
            return;
        }
        // CommonInit receives an AppConfig2 built from the context and a LogPrinter before the
        // UUID storage and listener are registered.
        CommonInit.Config2 commonConfig = new CommonInit.Config2();
        commonConfig.configProvider = new AppConfig2(context);
        commonConfig.logHandler = new com.meituan.banma.matrix.config.LogPrinter();
        CommonInit.init(commonConfig);
        initUuidCallbacks();
    }

    /**
     * 注册 UUID 回调
     */
    private void initUuidCallbacks() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "19a159e77012dd859939bbc574fb289d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "19a159e77012dd859939bbc574fb289d");
            return;
        }
        // UUIDs are persisted in DataBoard under the key VBEACON_UUID, encrypted with StringCipher
        // on save and decrypted on load.
        UuidProvider.setStorage(new UuidStorage() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.meituan.banma.base.common.uuid.UuidStorage
            public void saveUuid(String uuid) {
                Object[] args = {uuid};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(args, this, redirect, false, "78ead32af9e172c34270005e22909a9a", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(args, this, redirect, false, "78ead32af9e172c34270005e22909a9a");
                    return;
                }
                DataBoard.getInstance().put("VBEACON_UUID", (Object) StringCipher.encrypt(uuid));
            }

            @Override // com.meituan.banma.base.common.uuid.UuidStorage
            public String loadUuid() {
                // When nothing has been stored yet, the empty-string default is what gets passed
                // to decrypt.
                return StringCipher.decrypt(DataBoard.getInstance().getString("VBEACON_UUID", ""));
            }
        });
        // Both listener callbacks are empty, so loading or changing the UUID causes no further
        // work here beyond the storage above.
        UuidProvider.init(this.context, new UuidListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.meituan.banma.base.common.uuid.UuidListener
            public void onUuidLoaded(String uuid) {
            }

            @Override // com.meituan.banma.base.common.uuid.UuidListener
            public void onUuidChanged() {
            }
        });
    }

    /**
     * 开启 VBeacon 蓝牙扫描
     */
    private void startVBeacon(Activity activity) {
        Object[] args = {activity};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "ad0e4df766103fb553df054e4af2e7a3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "ad0e4df766103fb553df054e4af2e7a3");
        } else if (!initialized) {
            MatrixLog.info("Matrix", "Matrix is not initialized");
        } else if (!config.isVBeaconEnabled()) {
            Logger2.logDebug("Matrix", "VBeacon function switch is off");
        } else {
            // The locator is built once from the first activity passed in; later calls reuse it
            // and only restart periodic scanning.
            if (this.vBeaconLocator == null) {
                this.vBeaconLocator = VBeaconLocator.getInstance(activity);
            }
            this.vBeaconLocator.startPeriodVBeacon();
        }
    }

    /**
     * 关闭 VBeacon 蓝牙扫描
     */
    private void stopVBeacon() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "6bb903ddcfe4fe3f78c3477d74a359f7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "6bb903ddcfe4fe3f78c3477d74a359f7");
            return;
        }
        // A local copy lets the null check and stop act on the same reference; nothing happens if
        // VBeacon was never started.
        VBeaconLocator locator = this.vBeaconLocator;
        if (locator != null) {
            locator.stop();
        }
    }

    /**
     * 获取 Matrix ID
     *
     * @return Matrix ID，未配置时为 -1
     */
    public long getMatrixId() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "d9f49b058f6a862964904742ab9f97a5", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(args, this, redirect, false, "d9f49b058f6a862964904742ab9f97a5")).longValue();
        }
        MatrixConfig matrixConfig = this.config;
        // Returns -1 before init or when the config has no user info; otherwise the user info's
        // timestamp serves as the ID.
        if (matrixConfig == null || matrixConfig.getUserInfo() == null) {
            return -1;
        }
        return this.config.getUserInfo().timestamp;
    }

    /**
     * 获取定位信息
     */
    public LocationInfo getLocator() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "963ea2fd536ab033d7377f62ade246ca", 4611686018427387904L)) {
            return (LocationInfo) PatchProxy.accessDispatch(args, this, redirect, false, "963ea2fd536ab033d7377f62ade246ca");
        }
        VBeaconLocator locator = this.vBeaconLocator;
        if (locator != null) {
            // Null is returned instead when no locator exists, for example when VBeacon is
            // switched off in config.
            return locator.lastLocation;
        }
        return null;
    }

}
