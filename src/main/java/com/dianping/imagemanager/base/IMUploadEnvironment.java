/*
 * Holds process-wide upload settings in a single instance: default size limits and compression
 * quality, the application context, an upload folder, and the MApiService and UploaderHook
 * supplied by callers. ensureInit must run before applicationContext or uploadRootFolder are read.
 * It first initializes the base environment, then fills those fields once. The service and the
 * hook are set through plain setters with no check, so they stay null until set.
 */
package com.dianping.imagemanager.base;

import android.app.Application;
import android.content.Context;

import com.dianping.dataservice.mapi.MApiService;
import com.dianping.imagemanager.utils.UploaderHook;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;

public class IMUploadEnvironment {
    public static final int IMAGE_SIDE_LENGTH_LIMIT = 4096;
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context applicationContext;
    public File uploadRootFolder;
    /**
     * Set true by the first ensureInit call with a non-null context; later calls leave the context
     * and the folder unchanged.
     */
    public boolean inited;
    public MApiService mApiService;
    public int globalUploadCompressedQuality;
    private UploaderHook uploaderHook;
    public int globalMaxUploadHeight;
    public int globalMaxUploadWidth;

    static {
        b.a("a2c807d001b40f0cb2eb610e06250965");
    }

    /**
     * Private, so the only instance comes from the holder class.
     */
    private IMUploadEnvironment() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "069b78c016d30602a806ade64d371ca6", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "069b78c016d30602a806ade64d371ca6");
            return;
        }
        this.inited = false;
        // Defaults are 2048 by 2048 pixels and quality 85; the fields are public, so callers may
        // overwrite them.
        this.globalMaxUploadWidth = 2048;
        this.globalMaxUploadHeight = 2048;
        this.globalUploadCompressedQuality = 85;
    }

    public static IMUploadEnvironment getInstance() {
        return IMUploadEnvironmentInnerClass.INSTANCE;
    }

    public void ensureInit(Context context) {
        Object[] args = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "cbb97e20dfb72881f968dee1aac5a470", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "cbb97e20dfb72881f968dee1aac5a470");
            return;
        }
        // Runs on every call, even after this environment is inited or when the context is null.
        IMBaseEnvironment.getInstance().ensureInit(context);
        if (!this.inited && context != null) {
            // An Application is kept as is; any other context is swapped for its application
            // context, so a shorter-lived context is not held.
            if (context instanceof Application) {
                this.applicationContext = context;
            } else {
                this.applicationContext = context.getApplicationContext();
            }
            // Mode 0 is private mode; getDir creates the directory if needed and returns it.
            this.uploadRootFolder = context.getDir("upload", 0);
            this.inited = true;
        }
    }

    /**
     * Holder class: INSTANCE is built when this class is first initialized, which happens once, on
     * first use through getInstance.
     */
    public static class IMUploadEnvironmentInnerClass {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final IMUploadEnvironment INSTANCE = new IMUploadEnvironment();
    }

    public MApiService getMApiService() {
        return this.mApiService;
    }

    public void setMApiService(MApiService mApiService) {
        this.mApiService = mApiService;
    }

    public UploaderHook getUploaderHook() {
        return this.uploaderHook;
    }

    public void setUploaderHook(UploaderHook uploaderHook) {
        this.uploaderHook = uploaderHook;
    }
}
