/*
 * Supplies the DaoSession for the local database: getSession delegates to a LazySingleton whose
 * create method opens "meituan.db" writable through MeituanOpenHelper and starts a new DaoMaster
 * session.
 */
package com.meituan.android.singleton;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.model.MeituanOpenHelper;
import com.sankuai.meituan.model.dao.DaoMaster;
import com.sankuai.meituan.model.dao.DaoSession;

public final class DaoSessionSingleton {
    public static final LazySingleton<DaoSession> sessionSingleton;

    static {
        Paladin.record(-6007212734492503011L);
        sessionSingleton = new LazySingleton<DaoSession>() {
            @Override
            public final DaoSession create() {
                return createSession();
            }

            private DaoSession createSession() {
                // ContextHolder must already hold a Context when this runs; otherwise the helper
                // is constructed with null.
                MeituanOpenHelper helper = new MeituanOpenHelper(ContextHolder.getContext(), "meituan.db", null);
                return new DaoMaster(helper.getWritableDatabase()).newSession();
            }
        };
    }

    public static DaoSession getSession() {
        return sessionSingleton.get();
    }
}
