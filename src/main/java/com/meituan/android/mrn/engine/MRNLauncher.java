// Stand-in for MRN's MRNLauncher (com.meituan.android.mrn.engine, outside code not in the tree; its two registration methods keep the obfuscated name "a" the app calls): written from the app's calls (not the original).
package com.meituan.android.mrn.engine;

import android.content.Context;

import com.dianping.dataservice.mapi.MApiService;
import com.meituan.android.mrn.config.AppInfo2;
import com.meituan.hotel.android.compat.geo.CityProvider;
import com.sankuai.meituan.retrofit2.raw.RawCall;

/**
 * Collects what the host app gives MRN before start-up (app info, city, network clients, which
 * processes run MRN pages); MRNLauncherFactory.initialize then marks MRN as initialized.
 */
public class MRNLauncher {

    /** The processes that may run MRN pages. */
    public enum WorkProcess {
        MAIN,
        BOTH
    }

    private static volatile boolean initialized;

    private final Context context;
    private AppInfo2 appProvider;
    private CityProvider cityProvider;
    private RawCall.Factory callFactory;
    private MApiService mApiService;
    private WorkProcess workProcess = WorkProcess.MAIN;

    public MRNLauncher(Context context) {
        this.context = context;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static boolean isInited() {
        return initialized;
    }

    static void setInitialized(boolean value) {
        initialized = value;
    }

    /** Registers the host's app information. */
    public MRNLauncher a(AppInfo2 provider) {
        this.appProvider = provider;
        return this;
    }

    /** Registers the host's city source. */
    public MRNLauncher a(CityProvider provider) {
        this.cityProvider = provider;
        return this;
    }

    public MRNLauncher setCallFactory(RawCall.Factory factory) {
        this.callFactory = factory;
        return this;
    }

    public MRNLauncher setMApiService(MApiService service) {
        this.mApiService = service;
        return this;
    }

    public MRNLauncher setWorkProcess(WorkProcess process) {
        this.workProcess = process;
        return this;
    }

    public AppInfo2 getAppProvider() {
        return appProvider;
    }

    public CityProvider getCityProvider() {
        return cityProvider;
    }

    public RawCall.Factory getCallFactory() {
        return callFactory;
    }

    public MApiService getMApiService() {
        return mApiService;
    }

    public WorkProcess getWorkProcess() {
        return workProcess;
    }
}
