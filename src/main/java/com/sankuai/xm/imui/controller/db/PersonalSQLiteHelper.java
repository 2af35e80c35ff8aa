package com.sankuai.xm.imui.controller.db;

import com.sankuai.xm.base.db.DBDatabase;
import com.sankuai.xm.base.db.DBOpenListener;
import com.sankuai.xm.base.tinyorm.TinyORM;
import com.sankuai.xm.imui.controller.group.bean.AtMeInfo;
import com.sankuai.xm.imui.controller.group.bean.GroupAnnouncement;
import com.sankuai.xm.imui.controller.group.bean.GroupListItem;
import com.sankuai.xm.imui.controller.group.bean.GroupMember;
import com.sankuai.xm.imui.controller.group.bean.GroupPermit;

/**
 * Creates the group tables of the per-user personal database.
 */
public class PersonalSQLiteHelper implements DBOpenListener {

    @Override
    public void onCreate(DBDatabase db) {
        TinyORM.getInstance().create(db, GroupPermit.class);
        TinyORM.getInstance().create(db, GroupMember.class);
        TinyORM.getInstance().create(db, GroupAnnouncement.class);
        TinyORM.getInstance().create(db, GroupListItem.class);
        TinyORM.getInstance().create(db, AtMeInfo.class);
    }

    @Override
    public void onUpgrade(DBDatabase db, int oldVersion, int newVersion) {
        // Tables missing in an older file are created; existing rows stay.
        onCreate(db);
    }
}
