/*
 * Keeps one database file per logged-in user, named from the uid, and owns the group-related
 * sub-proxies that read and write it. init records the uid, builds the config and opens the file
 * through the base class, and onOpen then calls onInit to create the sub-proxies. Until onInit has
 * run, every getter returns null. switchDB later moves to another user's file on the base
 * executor, and checkReady compares the open file's name with the account manager's uid. A uid of
 * zero or less maps to the shared default file name.
 */
package com.sankuai.xm.imui.controller.db;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.base.callback.Callback;
import com.sankuai.xm.base.db.BaseDBProxy;
import com.sankuai.xm.base.db.DBConfig;
import com.sankuai.xm.base.db.DBDatabase;
import com.sankuai.xm.base.db.DBManager;
import com.sankuai.xm.base.db.DBOpenListener;
import com.sankuai.xm.base.db.DBRunnable;
import com.sankuai.xm.base.db.DBUtils;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.imui.controller.group.db.AtMeInfoDBProxy;
import com.sankuai.xm.imui.controller.group.db.GAnnouncementDBProxy;
import com.sankuai.xm.imui.controller.group.db.GListDBProxy;
import com.sankuai.xm.imui.controller.group.db.GMemberDBProxy;
import com.sankuai.xm.imui.controller.group.db.GPermitDBProxy;
import com.sankuai.xm.login.AccountManager;

/**
 * 按登录账号区分的个人数据库，管理群相关的各个子DBProxy
 */

public class PersonalDBProxy extends BaseDBProxy {

    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String DB_NAME = "imkit_personal_db.db";
    private static final int DB_VERSION = 5;
    /**
     * Written by init and inside the switchDB task, which may run on another thread, and read
     * whenever the real file name or a password is built; volatile makes the new uid visible to
     * those readers.
     */
    private volatile long mUser;
    //群操作权限
    private GPermitDBProxy mGPermitDBProxy;
    //群成员信息
    private GMemberDBProxy mGMemberDBProxy;
    //群公告信息
    private GAnnouncementDBProxy mGAnnouncementDBProxy;
    //群信息
    private GListDBProxy mGListDBProxy;
    //at me类型会话
    private AtMeInfoDBProxy mAtMeInfoDBProxy;


    /**
     * INSTANCE is created the first time HOLDER is touched, which is inside getInstance, and JVM
     * class initialization makes that creation happen only once across threads.
     */
    private static class HOLDER {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static PersonalDBProxy INSTANCE = new PersonalDBProxy();
    }

    public static PersonalDBProxy getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "2a77d94824801babe7bf86ec82ed8acc", 6917529027641081856L, new Class[0], PersonalDBProxy.class)) {
            return (PersonalDBProxy) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "2a77d94824801babe7bf86ec82ed8acc", new Class[0], PersonalDBProxy.class);
        }
        return HOLDER.INSTANCE;
    }

    public PersonalDBProxy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5ea94b91dfd65ca08927848db4ad3509", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5ea94b91dfd65ca08927848db4ad3509", new Class[0], Void.TYPE);
        }
    }

    public void init(Context context, long uid) {
        if (PatchProxy.isSupport(new Object[]{context, new Long(uid)}, this, changeQuickRedirect, false, "7082007b5e01f2b9e100e1c7a2aab834", 6917529027641081856L, new Class[]{Context.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Long(uid)}, this, changeQuickRedirect, false, "7082007b5e01f2b9e100e1c7a2aab834", new Class[]{Context.class, Long.TYPE}, Void.TYPE);
            return;
        }
        // The uid must be set before super.init, because the file name and password lookups made
        // while opening read mUser.
        mUser = uid;
        // Version 5 and a PersonalSQLiteHelper drive creation and upgrades; errors are reported
        // back to this proxy through the error handler.
        DBConfig dbConfig = new DBConfig(DB_VERSION, new PersonalSQLiteHelper());
        dbConfig.setErrorHandler(this);
        dbConfig.setCoreThread(15);
        // For example, uid 42 opens "42_imkit_personal_db.db".
        super.init(context, dbConfig, uid + "_" + DB_NAME);
        // This uses mAtMeInfoDBProxy, which is only assigned in onInit. It schedules cleanup of
        // old at-me records after the given delay and passes IMClient's message keep time.
        mAtMeInfoDBProxy.cleanOldInfoOnDelay(300000L, IMClient.getInstance().getMessageKeepTime());
    }

    public GMemberDBProxy getGMemberDBProxy() {
        return mGMemberDBProxy;
    }

    public GPermitDBProxy getGPermitDBProxy() {
        return mGPermitDBProxy;
    }

    public GListDBProxy getGListDBProxy() {
        return mGListDBProxy;
    }

    public GAnnouncementDBProxy getGAnnouncementDBProxy() {
        return mGAnnouncementDBProxy;
    }

    public AtMeInfoDBProxy getAtMeInfoDBProxy() {
        return mAtMeInfoDBProxy;
    }

    public String getDBNameByUid(long uid) {
        if (PatchProxy.isSupport(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "6e25752fd94fbb24437bb93870a69873", 6917529027641081856L, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "6e25752fd94fbb24437bb93870a69873", new Class[]{Long.TYPE}, String.class);
        }
        // For example, uid 0 or -3 gives "0_imkit_personal_db.db", and uid 42 gives
        // "42_imkit_personal_db.db".
        return (uid <= 0L) ? getDefaultDBName() : (uid + "_" + DB_NAME);
    }

    @Override
    public String getDefaultDBName() {
        return "0_" + DB_NAME;
    }

    @Override
    public String getRealDBName() {
        // Unlike the name given to super.init, this is rebuilt from mUser on every call, so it
        // follows the latest switchDB.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3a81792ee50cfa2fd6ee75f8ce7c222e", 6917529027641081856L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3a81792ee50cfa2fd6ee75f8ce7c222e", new Class[0], String.class) : getDBNameByUid(mUser);
    }

    @Override
    public String getDBPassword(String dbName) {
        if (PatchProxy.isSupport(new Object[]{dbName}, this, changeQuickRedirect, false, "5e54c0d3e96f8ab7761e238e3cc85eb4", 6917529027641081856L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{dbName}, this, changeQuickRedirect, false, "5e54c0d3e96f8ab7761e238e3cc85eb4", new Class[]{String.class}, String.class);
        }
        // With encryption turned off in DBManager, every file gets an empty password.
        if (!DBManager.getInstance().isOpenEncrypt()) {
            return "";
        }
        // Only the default file is keyed to uid 0. Any other name is keyed to the current mUser,
        // even one built for a different uid, so a password for "7_imkit_personal_db.db" is
        // computed from mUser, not from 7.
        long uid = TextUtils.equals(getDBNameByUid(0), dbName) ? 0 : mUser;
        return DBUtils.calculatePassword(mContext, String.valueOf(uid));
    }

    @Override
    public void onInit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2475153c34bf1e14d35ac62e5a2ba898", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2475153c34bf1e14d35ac62e5a2ba898", new Class[0], Void.TYPE);
            return;
        }
        // Each call builds new sub-proxies and replaces the old ones, so a caller that kept a
        // reference from a previous open still holds the old object.
        mGPermitDBProxy = new GPermitDBProxy(this);
        mGMemberDBProxy = new GMemberDBProxy(this);
        mGAnnouncementDBProxy = new GAnnouncementDBProxy(this);
        mGListDBProxy = new GListDBProxy(this);
        mAtMeInfoDBProxy = new AtMeInfoDBProxy(this);
    }

    @Override
    public void onOpen(DBDatabase db) {
        if (PatchProxy.isSupport(new Object[]{db}, this, changeQuickRedirect, false, "4232f0fe020c172d447b17d1384dcb61", 6917529027641081856L, new Class[]{DBDatabase.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db}, this, changeQuickRedirect, false, "4232f0fe020c172d447b17d1384dcb61", new Class[]{DBDatabase.class}, Void.TYPE);
            return;
        }
        // Reopening the file, for example after switchDB, rebuilds all sub-proxies against it.
        onInit();
    }

    @Override
    public void onClose(DBDatabase db) {
    }

    @Override
    public boolean checkReady() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "50b9ff8622607fc6d73f3bc1f1cafe56", 6917529027641081856L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "50b9ff8622607fc6d73f3bc1f1cafe56", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // With no logged-in uid (zero or less), the proxy reports ready without checking the file.
        if (AccountManager.getInstance().getUid() <= 0L) {
            return true;
        }
        // All three must hold: the base is ready, the open file is not the default "0_" file, and
        // its name contains the uid as text. For example, uid 42 with "42_imkit_personal_db.db"
        // open gives true.
        return super.checkReady() && !TextUtils.equals(getDefaultDBName(), getRealDBName()) && getRealDBName().contains(Long.toString(AccountManager.getInstance().getUid()));
    }

    //切换DB
    public void switchDB(final long uid, boolean sync, final Callback<Boolean> callback) {
        if (PatchProxy.isSupport(new Object[]{new Long(uid), new Byte(sync ? (byte) 1 : (byte) 0), callback}, this, changeQuickRedirect, false, "3a4f7ca95508fc6520e45c17746344a1", 6917529027641081856L, new Class[]{Long.TYPE, Boolean.TYPE, Callback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(uid), new Byte(sync ? (byte) 1 : (byte) 0), callback}, this, changeQuickRedirect, false, "3a4f7ca95508fc6520e45c17746344a1", new Class[]{Long.TYPE, Boolean.TYPE, Callback.class}, Void.TYPE);
            return;
        }
        // mUser is set inside the task before the base switchDB runs, so name and password lookups
        // made during the switch see the new uid and not the old one.
        DBRunnable task = new DBControllerRunnable() {
            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a0b066e05d43c552c4ba1f8b9d952b16", 6917529027641081856L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a0b066e05d43c552c4ba1f8b9d952b16", new Class[0], Void.TYPE);
                } else {
                    mUser = uid;
                    switchDB(getDBNameByUid(uid), callback);
                }
            }
        };
        // The sync flag and callback are handed to the task before execute, so the base executor
        // decides whether the caller waits and reports the result through the callback.
        task.setSync(sync);
        task.setCallback(callback);
        execute(task);
    }

    @Override
    public int getDBVersion(String dbName) {
        if (PatchProxy.isSupport(new Object[]{dbName}, this, changeQuickRedirect, false, "f5a80a8f1d6a466fe9cb12a26b211e61", 6917529027641081856L, new Class[]{String.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{dbName}, this, changeQuickRedirect, false, "f5a80a8f1d6a466fe9cb12a26b211e61", new Class[]{String.class}, Integer.TYPE)).intValue();
        }
        // Any name that contains DB_NAME gets version 5, including the default file and files of
        // other users. A null or unrelated name gets -1.
        if (dbName != null && dbName.contains(DB_NAME)) {
            return DB_VERSION;
        }
        return -1;
    }

    @Override
    public DBOpenListener getDBOpenListener() {
        // Each call returns a new helper instance, separate from the one placed in the DBConfig
        // during init.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0a07d7075edaacf24ce9047f95253d6e", 6917529027641081856L, new Class[0], DBOpenListener.class) ? (DBOpenListener) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0a07d7075edaacf24ce9047f95253d6e", new Class[0], DBOpenListener.class) : new PersonalSQLiteHelper();
    }
}
