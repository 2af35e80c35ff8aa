package com.sankuai.xm.imui.controller.group.db;

import android.database.Cursor;

import com.sankuai.xm.base.callback.Callback;
import com.sankuai.xm.base.db.DBDatabase;
import com.sankuai.xm.base.tinyorm.TinyORM;
import com.sankuai.xm.imui.controller.db.PersonalDBProxy;
import com.sankuai.xm.imui.controller.group.bean.GroupMember;
import com.sankuai.xm.monitor.statistics.ExceptionStatisticsContext;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps GroupMember rows in the "group_member" table; every operation runs as a task of the
 * personal database.
 */
public class GMemberDBProxy extends BaseTableAction {

    //数据库操作代理类
    private PersonalDBProxy mDBProxy;

    public GMemberDBProxy(PersonalDBProxy proxy) {
        this.mDBProxy = proxy;
    }

    //添加或修改单个成员，columns为null时写入全部字段
    public void addOrUpdate(final GroupMember member, final String[] columns) {
        List<GroupMember> members = new ArrayList<>();
        members.add(member);
        addOrUpdate(members, columns);
    }

    //添加或修改
    public void addOrUpdate(final List<GroupMember> members, final String[] columns) {
        if (members == null || members.isEmpty()) {
            return;
        }
        mDBProxy.execute(new Runnable() {
            @Override
            public void run() {
                DBDatabase db = mDBProxy.getWritableDatabase();
                try {
                    db.beginTransaction();
                    for (GroupMember member : members) {
                        TinyORM.getInstance().insertOrUpdate(db, member, columns, null);
                    }
                    db.setTransactionSuccessful();
                } catch (Exception e) {
                    ExceptionStatisticsContext.reportDaily("imui", "GMemberDBProxy::addOrUpdate", e);
                } finally {
                    mDBProxy.endTransaction(db);
                }
            }
        }, null);
    }

    //移除
    public void remove(final List<GroupMember> members) {
        if (members == null || members.isEmpty()) {
            return;
        }
        mDBProxy.execute(new Runnable() {
            @Override
            public void run() {
                DBDatabase db = mDBProxy.getWritableDatabase();
                try {
                    db.beginTransaction();
                    for (GroupMember member : members) {
                        db.delete("group_member", "gid=? AND uid=?",
                                new String[]{String.valueOf(member.getGid()), String.valueOf(member.getUid())});
                    }
                    db.setTransactionSuccessful();
                } catch (Exception e) {
                    ExceptionStatisticsContext.reportDaily("imui", "GMemberDBProxy::remove", e);
                } finally {
                    mDBProxy.endTransaction(db);
                }
            }
        }, null);
    }

    //替换群的全部成员
    public void replaceList(final long gid, final List<GroupMember> members, final Callback<Void> callback) {
        mDBProxy.execute(new Runnable() {
            @Override
            public void run() {
                DBDatabase db = mDBProxy.getWritableDatabase();
                boolean success = false;
                try {
                    db.beginTransaction();
                    db.delete("group_member", "gid=?", new String[]{String.valueOf(gid)});
                    if (members != null) {
                        for (GroupMember member : members) {
                            TinyORM.getInstance().insertOrUpdate(db, member);
                        }
                    }
                    db.setTransactionSuccessful();
                    success = true;
                } catch (Exception e) {
                    ExceptionStatisticsContext.reportDaily("imui", "GMemberDBProxy::replaceList", e);
                } finally {
                    mDBProxy.endTransaction(db);
                    callback(callback, null, success ? 0 : 10019, "replaceList");
                }
            }
        }, callback);
    }

    //删除群的全部成员
    public void deleteList(final long gid) {
        mDBProxy.execute(new Runnable() {
            @Override
            public void run() {
                DBDatabase db = mDBProxy.getWritableDatabase();
                db.delete("group_member", "gid=?", new String[]{String.valueOf(gid)});
            }
        }, null);
    }

    //获取群的全部成员
    public void getList(final long gid, final Callback<List<GroupMember>> callback) {
        mDBProxy.execute(new Runnable() {
            @Override
            public void run() {
                DBDatabase db = mDBProxy.getWritableDatabase();
                Cursor cursor = null;
                List<GroupMember> members = new ArrayList<>();
                boolean success = false;
                try {
                    cursor = db.query("group_member", null, "gid=?", new String[]{String.valueOf(gid)}, null, null, null);
                    while (cursor != null && cursor.moveToNext()) {
                        members.add(TinyORM.getInstance().query(GroupMember.class, cursor));
                    }
                    success = true;
                } catch (Exception e) {
                    ExceptionStatisticsContext.reportDaily("imui", "GMemberDBProxy::getList", e);
                } finally {
                    if (cursor != null && !cursor.isClosed()) {
                        cursor.close();
                    }
                }
                callback(callback, success ? members : null, success ? 0 : 10019, "getList");
            }
        }, callback);
    }
}
