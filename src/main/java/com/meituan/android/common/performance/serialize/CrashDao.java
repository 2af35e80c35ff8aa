/*
 * Stores, reads and deletes crash records in the tb_crash table of the shared CacheDBHelper, with
 * all methods static. Each CrashEntity field maps to its own column, such as activity for the
 * crash activity name and version for cVersion. getCrashData returns the newest rows first, and
 * deleteCrashData removes rows by guid.
 */
package com.meituan.android.common.performance.serialize;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.meituan.android.common.performance.statistics.crash.CrashEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Database function helper
 */
public class CrashDao {
	
	private static CacheDBHelper mDB = CacheDBHelper.getInstance();

	public CrashDao() {}
	/**
	 * get 0-count Crash log
	 * @param count : count of Crash
	 * @return Crash log
	 */
	public static List<CrashEntity> getCrashData(int count) {
		List<CrashEntity> cacheDatas = new ArrayList<CrashEntity>();
		Cursor cursor = null;
		// Any Throwable during the query or the reading is swallowed. The caller then gets the
		// rows read so far, possibly an empty list, but never null.
		try {
			// The getters below read by index, so this column order must match them. Ordering by
			// id DESC with count as the limit returns the newest rows; for example, count 5 yields
			// the five highest ids. In SQLite, a limit of 0 yields no rows and a negative limit
			// yields all rows.
			cursor = mDB.query("tb_crash", new String[] { "log", "guid","activity", "version","option", "ts", "ch", "city" ,"os","net","uuid"}, null, null,
					null, null, "id DESC", String.valueOf(count));
			if (cursor != null && cursor.moveToFirst()) {
				do {

					CrashEntity crashEntity = new CrashEntity();
					crashEntity.setLog(cursor.getString(0));
					crashEntity.setGuid(cursor.getString(1));
					crashEntity.setCrashActivityName(cursor.getString(2));
					crashEntity.setcVersion(cursor.getString(3));
					// A null or empty option skips the setter, so the entity keeps its own
					// default.
					if(!TextUtils.isEmpty(cursor.getString(4))){
						crashEntity.setOption(cursor.getString(4));
					}
					crashEntity.setTs(cursor.getLong(5));
					crashEntity.setCh(cursor.getString(6));
					crashEntity.setCity(cursor.getLong(7));
					crashEntity.setOs(cursor.getString(8));
					crashEntity.setNet(cursor.getString(9));
					crashEntity.setUuid(cursor.getString(10));
					cacheDatas.add(crashEntity);
				} while (cursor.moveToNext());
			}
		} catch (Throwable e) {
		} finally {
			// The cursor is closed on both the success path and the swallowed-failure path.
			if (cursor != null)
				cursor.close();
		}
		return cacheDatas;
	}
	
	/**
	 * add Crash
	 * @param crashEntity
	 * @return false if crashEntity is null, otherwise true
	 */
	public static boolean addCrashData(CrashEntity crashEntity){
		// A null entity is rejected before the database is touched. Otherwise the method returns
		// true without checking the insert result.
		if(crashEntity == null){
			return false;
		}
		ContentValues cv = new ContentValues();
		cv.put("log", crashEntity.getLog());
		cv.put("guid", crashEntity.getGuid());
		cv.put("activity", crashEntity.getCrashActivityName());
		cv.put("version", crashEntity.getcVersion());
		cv.put("option", crashEntity.getOption());
		cv.put("ts", crashEntity.getTs());
		cv.put("ch", crashEntity.getCh());
		cv.put("city", crashEntity.getCity());
		cv.put("os", crashEntity.getOs());
		cv.put("net",crashEntity.getNet());
		cv.put("uuid",crashEntity.getUuid());
		mDB.insert("tb_crash", cv);
		return true;
	}
	
	
	/**
	 * delete Crash records by guid
	 */
	public static boolean deleteCrashData(String[] guids){
		// The array is bound as the arguments for the single guid=? placeholder. The delete result
		// is ignored.
		mDB.delete("tb_crash", "guid=?", guids);
		return true;
	}
	
}
