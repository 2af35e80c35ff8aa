/*
 * Singleton front end to the list of remembered accounts, kept in the local SQLite table managed
 * by SqlEpassportHelper and reconciled with the current user held by BizPersistUtil. addAccount
 * turns a User's relative expiry values into absolute seconds before saving. getAllUsers first
 * copies the logged-in user into the table, then reads every row back. clearAddAccount empties the
 * table. Both fields are set once in the constructor and shared by all calls; methods marked
 * @WorkerThread do database I/O and belong off the main thread.
 */
package com.meituan.epassport.plugins.datasource;

import android.content.Context;
import android.support.annotation.WorkerThread;
import android.text.TextUtils;

import com.meituan.android.paladin.b;
import com.meituan.epassport.EPassportSDK;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.utils.BizPersistUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class DataSourcePlugins {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("d4ef95d2ef7a54050059d16f39923e43");
    }

    /**
     * Built eagerly when the class is first loaded, so EPassportSDK must already hold its context
     * by the first getInstance call, because the constructor reads it immediately.
     */
    private static final DataSourcePlugins INSTANCE = new DataSourcePlugins();
    private Context mContext;
    private SqlEpassportHelper mHelper;

    public static DataSourcePlugins getInstance() {
        return INSTANCE;
    }

    /**
     * Public, so extra instances can be created; each gets its own SqlEpassportHelper on the same
     * database file.
     */
    public DataSourcePlugins() {
        ChangeQuickRedirect changeQuickRedirect = DataSourcePlugins.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0b76ae172582d071b986f2285d06f9d9",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "0b76ae172582d071b986f2285d06f9d9");
        } else {
            mContext = EPassportSDK.getInstance().getContext();
            mHelper = new SqlEpassportHelper(mContext);
        }
    }

    /**
     * 将账号数据保存到数据库
     *
     * @param user 用户
     */
    @WorkerThread
    public boolean addAccount(User user) {
        ChangeQuickRedirect changeQuickRedirect = DataSourcePlugins.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[] {user}, this, changeQuickRedirect, false,
                "190f2cab4b1e9cef0fe3478b0a095b92", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[] {user}, this, changeQuickRedirect, false,
                    "190f2cab4b1e9cef0fe3478b0a095b92");
        } else {
            // A user without a login name is rejected before any time shift or write, so nothing
            // is stored and the User is left unchanged.
            if (TextUtils.isEmpty(user.getLogin())) {
                return false;
            }
            // Converts seconds-from-now into an absolute time in seconds: expireIn 7200 read at a
            // clock of 1,000,000 s becomes 1,007,200. The User is changed in place, so passing the
            // same object twice shifts it twice.
            user.setExpireIn((int) (user.getExpireIn() + System.currentTimeMillis() / 1000));
            user.setRefreshIn((int) (user.getRefreshIn() + System.currentTimeMillis() / 1000));
            // Inserts a new row or overwrites the row that has the same business account id.
            return mHelper.saveUser(user);
        }
    }

    public boolean changeAddAccountData(User user) {
        ChangeQuickRedirect changeQuickRedirect = DataSourcePlugins.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[] {user}, this, changeQuickRedirect, false,
                "8282bd56a8a03a80535089417b0f14f1", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[] {user}, this, changeQuickRedirect, false,
                    "8282bd56a8a03a80535089417b0f14f1");
        } else {
            // Writes to BizPersistUtil's storage, not to the SQLite table, and reports true
            // without checking whether that save worked.
            BizPersistUtil.saveAccountInfo(mContext, user);
            return true;
        }
    }

    /**
     * @return 获得所有的账号信息
     */
    @WorkerThread
    public List<User> getAllUsers() {
        ChangeQuickRedirect changeQuickRedirect = DataSourcePlugins.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d979355447cb3033d6381ac17ddf102a",
                4611686018427387904L)) {
            return (List<User>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "d979355447cb3033d6381ac17ddf102a");
        } else {
            List<User> list = new ArrayList<>();
            // The current session is merged in first, so the returned list includes it even if
            // addAccount never saw it; if its id is already stored, that row is updated instead.
            User currentUser = BizPersistUtil.getUser(mContext);
            if (!TextUtils.isEmpty(currentUser.getLogin()) && !TextUtils.isEmpty(currentUser.getAccessToken())) {
                // Stored with its values as they are, without the time shift that addAccount
                // applies.
                mHelper.saveUser(currentUser);
            }
            // Copied into a fresh ArrayList, so callers may change the result without touching the
            // helper's list.
            list.addAll(mHelper.getAllUsers());
            return list;
        }
    }

    /**
     * 清空保存的账号数据
     *
     * @param context Context
     */
    @WorkerThread
    public boolean clearAddAccount(Context context) {
        ChangeQuickRedirect changeQuickRedirect = DataSourcePlugins.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[] {context}, this, changeQuickRedirect, false,
                "60c88a8e4d70fe886b269ab8794013c5", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[] {context}, this, changeQuickRedirect, false,
                    "60c88a8e4d70fe886b269ab8794013c5");
        } else {
            // The context argument is not used; deletion goes through the helper built from the
            // SDK context, and true means the table was already empty or rows were removed.
            return mHelper.deleteAll();
        }
    }
}
