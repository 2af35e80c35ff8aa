/*
 * Mutable holder for database setup values: a version number, a directory string, a WAL flag, a
 * core-thread count, an open listener and an error handler. Getters and setters read and write the
 * public fields directly with no checks, except that setDir turns null into an empty string and
 * both constructors start mDir as empty.
 */
package com.sankuai.xm.base.db;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DBConfig {

    /**
     * Static hook shared by all instances, read by the PatchProxy checks in the two-argument
     * constructor and setDir.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public int mVersion;
    public String mDir;
    public boolean mUseWAL;
    public int mCoreThread;
    public DBOpenListener mOpenListener;
    public DBErrorHandler mErrorHandler;

    static {
        Paladin.record(9204546337860177685L);
    }

    /**
     * Only mDir gets a value here; mVersion and mCoreThread stay 0, mUseWAL stays false and both
     * callbacks stay null.
     */
    public DBConfig() {
        this.mDir = "";
    }

    /**
     * mErrorHandler, mUseWAL and mCoreThread are left at their defaults (null, false, 0) and can
     * be set afterwards through the setters.
     */
    public DBConfig(int version, DBOpenListener openListener) {
        Object[] objArr = {Integer.valueOf(version), openListener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a replacement for this constructor, the call is handed off and
        // returns early, so none of the fields below are assigned.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "32d57f925e0c34ba8399a746fd24cb2a", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "32d57f925e0c34ba8399a746fd24cb2a");
            return;
        }
        this.mDir = "";
        this.mVersion = version;
        this.mOpenListener = openListener;
    }

    public int getVersion() {
        return this.mVersion;
    }

    public void setVersion(int version) {
        this.mVersion = version;
    }

    public String getDir() {
        return this.mDir;
    }

    public void setDir(String dir) {
        Object[] objArr = {dir};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Same early-return dispatch as the constructor; when it is taken, mDir keeps its previous
        // value.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ec7ccc9d17cacef053b1a98548f1de54", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ec7ccc9d17cacef053b1a98548f1de54");
            return;
        }
        // Null is replaced so that after setDir(null) a call to getDir() returns "" instead of
        // null.
        if (dir == null) {
            dir = "";
        }
        this.mDir = dir;
    }

    public boolean isUseWAL() {
        return this.mUseWAL;
    }

    public void setUseWAL(boolean useWAL) {
        this.mUseWAL = useWAL;
    }

    public int getCoreThread() {
        return this.mCoreThread;
    }

    public void setCoreThread(int coreThread) {
        this.mCoreThread = coreThread;
    }

    public DBOpenListener getOpenListener() {
        return this.mOpenListener;
    }

    public void setOpenListener(DBOpenListener openListener) {
        this.mOpenListener = openListener;
    }

    public DBErrorHandler getErrorHandler() {
        return this.mErrorHandler;
    }

    public void setErrorHandler(DBErrorHandler errorHandler) {
        this.mErrorHandler = errorHandler;
    }
}
