/*
 * Holds one shared handle to the IM UI's local SQLite database. getInstance lazily creates the
 * singleton through a holder class. init must run before the getters return anything but null: it
 * opens a CommonSQLiteHelper on imkit_db.db and builds a VCardDBProxy bound to this object and
 * that helper. execute and executeOnQueue run a task right away on the caller's thread, catching
 * and logging any Exception it throws.
 */
package com.sankuai.xm.imui.controller.db;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.im.utils.IMLog;
import com.sankuai.xm.imui.controller.vcard.db.VCardDBProxy;

public class CommonDBProxy {
    /**
     * SQLiteOpenHelper resolves this bare name inside the app's own database directory.
     */
    private static final String DB_NAME = "imkit_db.db";
    private static final int DB_VERSION = 1;
    public static ChangeQuickRedirect changeQuickRedirect;
    private CommonSQLiteHelper mCommonSQLiteHelper;
    private Context mContext;
    private VCardDBProxy mVCardDBProxy;

    public static CommonDBProxy getInstance() {
        // With no redirect this returns HOLDER.INSTANCE. The first access loads HOLDER and runs
        // its static block once, and JVM class initialization keeps that single creation
        // thread-safe.
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "bfd7772c743d7d0a476dcf7c28737e5c", 6917529027641081856L, new Class[0], CommonDBProxy.class) ? (CommonDBProxy) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "bfd7772c743d7d0a476dcf7c28737e5c", new Class[0], CommonDBProxy.class) : HOLDER.INSTANCE;
    }

    private static class HOLDER {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Set in the static block when HOLDER first loads; the field is not final.
         */
        public static CommonDBProxy INSTANCE;

        static {
            INSTANCE = new CommonDBProxy();
        }
    }

    /**
     * The constructor is public, so new instances can exist apart from the shared one, and each
     * needs its own init call.
     */
    public CommonDBProxy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b24a3ea8efab06f7c947b60ce7004435", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b24a3ea8efab06f7c947b60ce7004435", new Class[0], Void.TYPE);
        }
    }

    /**
     * Each call replaces the context, helper and VCard proxy with new objects, so callers should
     * not keep the older ones.
     */
    public void init(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "2bf987915205e068afffb3ccbd40e59b", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "2bf987915205e068afffb3ccbd40e59b", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.mContext = context;
        // The version passed here is the literal 1, equal to DB_VERSION, so a schema version
        // change has to be made in this argument.
        this.mCommonSQLiteHelper = new CommonSQLiteHelper(context, DB_NAME, 1);
        // The VCard proxy takes the helper, so it must be built after the helper.
        this.mVCardDBProxy = new VCardDBProxy(this, this.mCommonSQLiteHelper);
    }

    public Context getContext() {
        // Returns null until init has run.
        return this.mContext;
    }

    public CommonSQLiteHelper getSQLiteHelper() {
        return this.mCommonSQLiteHelper;
    }

    public VCardDBProxy getVCardDBProxy() {
        return this.mVCardDBProxy;
    }

    public boolean execute(Runnable runnable) {
        if (PatchProxy.isSupport(new Object[]{runnable}, this, changeQuickRedirect, false, "8ec3fa6106f3f04bd850fc31daba8e7f", 6917529027641081856L, new Class[]{Runnable.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{runnable}, this, changeQuickRedirect, false, "8ec3fa6106f3f04bd850fc31daba8e7f", new Class[]{Runnable.class}, Boolean.TYPE)).booleanValue();
        }
        // A null task does no work and reports false.
        if (runnable == null) {
            return false;
        }
        // Once the null check passes this always returns true, because executeOnQueue reports true
        // for any non-null task.
        return executeOnQueue(runnable);
    }

    public boolean executeOnQueue(Runnable runnable) {
        if (PatchProxy.isSupport(new Object[]{runnable}, this, changeQuickRedirect, false, "d86f577c53c17967f5b610ebddc6490a", 6917529027641081856L, new Class[]{Runnable.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{runnable}, this, changeQuickRedirect, false, "d86f577c53c17967f5b610ebddc6490a", new Class[]{Runnable.class}, Boolean.TYPE)).booleanValue();
        }
        if (runnable == null) {
            return false;
        }
        // The task runs synchronously here, with no queue or thread switch. A task that throws
        // still leads to a true return, since runWithCatch swallows the exception.
        runWithCatch(runnable);
        return true;
    }

    private void runWithCatch(Runnable runnable) {
        if (PatchProxy.isSupport(new Object[]{runnable}, this, changeQuickRedirect, false, "0fcabfbce851eaf1e1351d54705ad98c", 6917529027641081856L, new Class[]{Runnable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{runnable}, this, changeQuickRedirect, false, "0fcabfbce851eaf1e1351d54705ad98c", new Class[]{Runnable.class}, Void.TYPE);
            return;
        }
        try {
            // Only Exception is caught and logged through IMLog; an Error still propagates to the
            // caller.
            runnable.run();
        } catch (Exception e) {
            IMLog.e(e);
        }
    }
}
