/*
 * Static entry point for the beacon transmitter module: init hands the context and config to the
 * shared TransmitterSettings singleton and sets the initialized flag. startTransmitter and
 * stopTransmitter refuse to run until that flag is set, and forward to the BleBeaconTransmitter
 * singleton. The logger and state callback setters write into the same settings object and can be
 * called before init, so a logger set first can report a null-context init. Each method first
 * offers its arguments to PatchProxy, which may replace the body.
 */
package com.meituan.android.common.locate.transmitter;

import android.content.Context;

import com.meituan.android.common.locate.transmitter.beacon.BleBeaconTransmitter;
import com.meituan.android.common.locate.transmitter.beacon.TransmitterSettings;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 类描述：项目对外接口
 **/

public class Transmitter {
    static {
        Paladin.record(-2202016726103629178L);
    }

    /**
     * Set only after a successful init with a non-null context and never cleared in this class, so
     * stopTransmitter leaves it true.
     */
    public static boolean initialized;
    /**
     * Shared redirect hook read by every method below before it runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 初始化 Transmitter 模块
     *
     * @param context  context
     * @param config   TransmitterConfig config
     */
    public static void init(Context context, TransmitterConfig config) {
        Object[] args = {context, config};
        ChangeQuickRedirect redirect = Transmitter.changeQuickRedirect;
        // When PatchProxy accepts the call, the dispatched version runs instead and this body is
        // skipped; null is passed as the target because the method is static.
        if (PatchProxy.isSupport(args, null, redirect, true, "77114b6d1c46c6001635e5aa71a0426c",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "77114b6d1c46c6001635e5aa71a0426c");
            return;
        }
        // A null context only logs, and only if a logger was set earlier; initialized stays
        // unchanged, so later start and stop calls still return false.
        if (context == null){
            LogInterface logger = TransmitterSettings.getInstance().getLogger();
            if (logger != null){
                logger.log("Transmitter::context == null");
            }
            return;
        }
        // The context is handed over before the config is applied, and initialized is set only
        // after both calls return, so an exception in either leaves it false.
        TransmitterSettings.getInstance().init(context);
        TransmitterSettings.getInstance().applyConfig(config);
        initialized = true;

    }


    /**
     * 返回BeaconTransmitter是否已经启动
     *
     */
    public static boolean isStartTransmitter() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = Transmitter.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "86cc0f83499be834f171d4d46737d036",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true,
                    "86cc0f83499be834f171d4d46737d036");
        }
        // Unlike start and stop, this reports the running state without checking initialized.
        return BleBeaconTransmitter.getInstance().isRunning();
    }

    /**
     * 设置自定义日志
     *
     * @param logInterface 日志接口
     */
    public static void setLogInterface(LogInterface logInterface) {
        Object[] args = {logInterface};
        ChangeQuickRedirect redirect = Transmitter.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "47fb895b00279b593cbdac2859917a23",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "47fb895b00279b593cbdac2859917a23");
            return;
        }
        // Every log message in this class is read back through getLogger and skipped when it is
        // null, so passing null silences them.
        TransmitterSettings.getInstance().setLogger(logInterface);
    }

    /** 设置自定义state回调
     *
     * @param stateCallBack state回调
     */
    public static void setStateCallBack(StateCallBack stateCallBack) {
        Object[] args = {stateCallBack};
        ChangeQuickRedirect redirect = Transmitter.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "dfea2123bbff5ad9ee55ae4bf4eba415",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "dfea2123bbff5ad9ee55ae4bf4eba415");
            return;
        }
        // Only stored here; nothing in this class invokes the callback itself.
        TransmitterSettings.getInstance().setStateCallBack(stateCallBack);
    }


    /**
     * 开启BeaconTransmitter
     * @return 是否启动成功
     */
    public static boolean startTransmitter() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = Transmitter.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "9e4be47ebc789d2b3fc05abe73a02540",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true,
                    "9e4be47ebc789d2b3fc05abe73a02540");
        }

        // Before a successful init, return false without touching BleBeaconTransmitter, logging
        // the reminder only when a logger is set.
        if (!initialized) {
            LogInterface logger = TransmitterSettings.getInstance().getLogger();
            if (logger != null){
                logger.log("Transmitter::please call Transmitter.init method,initialization Transmitter");
            }
            return false;
        }
        // The boolean from start4 is returned unchanged as the success result.
        return BleBeaconTransmitter.getInstance().start4();
    }


    /**
     * 关闭BeaconTransmitter
     * @return 是否关闭成功
     */
    public static boolean stopTransmitter() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = Transmitter.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "4f49fb57486f7c9f91a428fbd5a53e4b",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true,
                    "4f49fb57486f7c9f91a428fbd5a53e4b");
        }
        if (!initialized) {
            LogInterface logger = TransmitterSettings.getInstance().getLogger();
            if (logger != null){
                logger.log("Transmitter::please call Transmitter.init method,initialization Transmitter");
            }
            return false;
        }
        // The result of BleBeaconTransmitter.stop is passed back as-is.
        return BleBeaconTransmitter.getInstance().stop();
    }

}
