/*
 * Defines the SQLite cache database mapi.db at schema version 5 with three tables, c0, c1 and c2,
 * created and dropped through CacheDatabaseHelper's helpers.
 */
package com.dianping.dataservice.mapi.impl;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.dianping.dataservice.cache.impl.CacheDatabaseHelper;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class DPCacheDatabaseHelper extends CacheDatabaseHelper {
	public static ChangeQuickRedirect changeQuickRedirect;

	static {
		Paladin.record(4857584884098769254L);
	}
	public DPCacheDatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}
	@Override
	public void onCreate(SQLiteDatabase db) {
		createTable(db, "c0");
		createTable(db, "c1");
		createTable(db, "c2");
	}
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		dropTable(db, "c0");
		dropTable(db, "c1");
		dropTable(db, "c2");
		onCreate(db);
	}
	public static final String DATABASE_NAME = "mapi.db";
	/**
	 * Raising this value makes onUpgrade run on the next open, which clears the cache.
	 */
	public static final int DATABASE_VERSION = 5;
}
