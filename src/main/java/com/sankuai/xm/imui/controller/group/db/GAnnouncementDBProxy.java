package com.sankuai.xm.imui.controller.group.db;

import android.database.Cursor;

import com.sankuai.xm.base.db.DBDatabase;
import com.sankuai.xm.base.tinyorm.ResultValue;
import com.sankuai.xm.base.tinyorm.TinyORM;
import com.sankuai.xm.imui.controller.db.PersonalDBProxy;
import com.sankuai.xm.imui.controller.group.bean.GroupAnnouncement;
import com.sankuai.xm.monitor.statistics.ExceptionStatisticsContext;

/**
 * Keeps one GroupAnnouncement row per group in the "group_announcement" table; every operation
 * runs as a task of the personal database.
 */
public class GAnnouncementDBProxy extends BaseTableAction {

    //数据库操作代理类
    private PersonalDBProxy mDBProxy;

    public GAnnouncementDBProxy(PersonalDBProxy proxy) {
        this.mDBProxy = proxy;
    }

    //添加或修改，columns为null时写入全部字段
    public void add(final GroupAnnouncement announcement, final String[] columns) {
        if (announcement == null) {
            return;
        }
        mDBProxy.execute(new Runnable() {
            @Override
            public void run() {
                DBDatabase db = mDBProxy.getWritableDatabase();
                TinyORM.getInstance().insertOrUpdate(db, announcement, columns, null);
            }
        }, null);
    }

    //删除
    public void remove(final long gid) {
        mDBProxy.execute(new Runnable() {
            @Override
            public void run() {
                DBDatabase db = mDBProxy.getWritableDatabase();
                db.delete("group_announcement", "gid=?", new String[]{String.valueOf(gid)});
            }
        }, null);
    }

    //获取，同步返回
    public GroupAnnouncement get(final long gid) {
        final ResultValue<GroupAnnouncement> res = new ResultValue<>();
        mDBProxy.execute(new Runnable() {
            @Override
            public void run() {
                DBDatabase db = mDBProxy.getWritableDatabase();
                Cursor cursor = null;
                try {
                    cursor = db.query("group_announcement", null, "gid=?", new String[]{String.valueOf(gid)}, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        res.setValue(TinyORM.getInstance().query(GroupAnnouncement.class, cursor));
                    }
                } catch (Exception e) {
                    ExceptionStatisticsContext.reportDaily("imui", "GAnnouncementDBProxy::get", e);
                } finally {
                    if (cursor != null && !cursor.isClosed()) {
                        cursor.close();
                    }
                }
            }
        }, true, null);
        return res.getValue();
    }
}
