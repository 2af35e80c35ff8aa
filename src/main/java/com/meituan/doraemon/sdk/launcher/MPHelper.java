/*
 * Initializes MultiProcessManager with a configuration whose getters forward to MCEnviroment,
 * MCDebug and MCProcessHorn. App identity, debug state and multi-process mode are therefore read
 * each time the manager asks, not captured during init. The configuration also names MCMiniAppUI
 * as the main-process activity, five numbered MCMiniAppUI variants as child-process activities,
 * and a new DefaultMainProcessEventHandler as the default IPC processor.
 */
package com.meituan.doraemon.sdk.launcher;

import android.app.Activity;
import android.app.Application;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.doraemon.sdk.MCEnviroment;
import com.meituan.doraemon.sdk.ab.MCProcessHorn;
import com.meituan.doraemon.sdk.debug.MCDebug;
import com.meituan.doraemon.sdk.process.MCMiniAppBaseUI;
import com.meituan.doraemon.sdk.process.ipc.DefaultMainProcessEventHandler;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.multiprocess.IMultiProcessConfig;
import com.sankuai.meituan.multiprocess.MultiProcessManager;
import com.sankuai.meituan.multiprocess.ipc.IPCProcessor;

public class MPHelper {
    private static final String TAG = "MPHelper";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record("9d9d7b478de0144b6de41e92f71e7cfe");
    }

    /**
     * Builds the configuration and hands it over in one step. MPHelper stores none of it.
     */
    public static void init(final Application application) {
        // Because this method is static, it passes null where instance methods pass this.
        if (PatchProxy.isSupport(new Object[]{application}, null, changeQuickRedirect, true, "bd678877d54251a82a31648540b3a3ee", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{application}, null, changeQuickRedirect, true, "bd678877d54251a82a31648540b3a3ee");
            return;
        }

        MultiProcessManager.init(application, new IMultiProcessConfig() {
            // The anonymous class has its own changeQuickRedirect, separate from MPHelper's. Every
            // one of its methods except getMainProcessActivity checks it.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @NonNull
            public final String getAppVersion() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cd0b65aa1cf0017f0306c09e70b19999", 4611686018427387904L)) {
                    return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cd0b65aa1cf0017f0306c09e70b19999");
                }
                // Calls through on every request, so a later change in MCEnviroment shows up on
                // the next call. The same holds for the catId, name and UUID getters below.
                return MCEnviroment.getAppVersion();
            }

            @Override
            public final int getAppCatId() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "69ae82cb9ed999e76c1fb107daf4e4ed", 4611686018427387904L)) {
                    return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "69ae82cb9ed999e76c1fb107daf4e4ed");
                }
                return MCEnviroment.getAppCatId();
            }

            @Override
            @NonNull
            public final String getAppName() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e7a93e11d52680f222f3da9afa60f5ee", 4611686018427387904L)) {
                    return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e7a93e11d52680f222f3da9afa60f5ee");
                }
                return MCEnviroment.getAppName();
            }

            @Override
            @NonNull
            public final String getUUID() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "810a0969d762ce91f99749abd643f9d5", 4611686018427387904L)) {
                    return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "810a0969d762ce91f99749abd643f9d5");
                }
                return MCEnviroment.getUUID();
            }

            @Override
            public final boolean isDebug() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "274f938fbf2ae370e433ac6fcc87b6d2", 4611686018427387904L)) {
                    return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "274f938fbf2ae370e433ac6fcc87b6d2");
                }
                // Debug state is taken from MCDebug at query time rather than fixed during init.
                return MCDebug.isDebug();
            }

            @Override
            public final boolean enableMultiProcess() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bd923eb1427ca23e9ac061c0787773bd", 4611686018427387904L)) {
                    return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bd923eb1427ca23e9ac061c0787773bd");
                }
                // Multi-process mode is whatever MCProcessHorn reports at the moment of the call,
                // so the answer can differ between calls.
                return MCProcessHorn.getInstance().isMulProcess();
            }

            @Override
            @NonNull
            public final Class<? extends Activity> getMainProcessActivity() {
                // Unlike the other methods, this one has no PatchProxy check before the return, so
                // it always yields MCMiniAppUI.
                return MCMiniAppBaseUI.MCMiniAppUI.class;
            }

            @Override
            @NonNull
            public final Class<? extends Activity>[] getChildProcessActivity() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a4bda519cf20e65fc7ed04393d186d7e", 4611686018427387904L)) {
                    return (Class[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a4bda519cf20e65fc7ed04393d186d7e");
                }
                // Lists exactly five child-process activity classes, MCMiniAppUI1 through
                // MCMiniAppUI5 in that order. A new array is built on each call, so changes made
                // by a caller do not carry over.
                return new Class[] {MCMiniAppBaseUI.MCMiniAppUI1.class,
                        MCMiniAppBaseUI.MCMiniAppUI2.class,
                        MCMiniAppBaseUI.MCMiniAppUI3.class,
                        MCMiniAppBaseUI.MCMiniAppUI4.class,
                        MCMiniAppBaseUI.MCMiniAppUI5.class};
            }

            @Override
            public final IPCProcessor getDefaultMainProcessEventHandler() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dcb386a1156ac6737dae6bf81fe75663", 4611686018427387904L)) {
                    return (IPCProcessor) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dcb386a1156ac6737dae6bf81fe75663");
                }
                // A new handler instance is created on every call instead of being shared between
                // calls.
                return new DefaultMainProcessEventHandler();
            }

        });

    }
}
