/*
 * SQLite storage for remembered accounts: one table, "account", in epassport.db at schema version
 * 1. It holds one row per business account id, with the login name, partner type and key,
 * weak-password flag, both tokens and both expiry times. saveUser is an upsert built from hasKey,
 * insertUser and updateUser: it counts the rows with the user's id, then inserts when there are
 * none or updates when there is one. getAllUsers maps every row back into a User, while deleteAll
 * and deleteUser remove rows. The column constants, onCreate, getContentValues and getAllUsers
 * must change together whenever a column is added.
 */
package com.meituan.epassport.plugins.datasource;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;

import com.meituan.android.paladin.b;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class SqlEpassportHelper extends SQLiteOpenHelper {
    /**
     * File name given to SQLiteOpenHelper; changing it makes the helper open a different,
     * initially empty database.
     */
    public static final String DATABASE_NAME = "epassport.db";
    private static final String TABLE_NAME = "account";
    /**
     * Column names are shared by the schema, the ContentValues writes and the cursor reads, but
     * existing database files keep whatever names they were created with.
     */
    public static final String ACCOUNT_ID = "biz_account_id";
    public static final String PART_TYPE = "part_type";
    public static final String PART_KEY = "part_key";
    public static final String USER_NAME = "login";
    public static final String ACCESS_TOKEN = "access_token";
    public static final String REFRESH_TOKEN = "refresh_token";
    public static final String EXPIRE_IN = "expire_in";
    public static final String REFRESH_IN = "refresh_in";
    public static final String IS_WEAK_PASSWORD = "is_weak_password";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("563e6cbd5f9014c34cd2ea3b6331a074");
    }

    public SqlEpassportHelper(Context context) {
        // 1 is the schema version; SQLiteOpenHelper does not open the file here, it calls onCreate
        // lazily on the first getReadableDatabase or getWritableDatabase.
        super(context, DATABASE_NAME, null, 1);
        ChangeQuickRedirect changeQuickRedirect = SqlEpassportHelper.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[] {context}, this, changeQuickRedirect, false,
                "5594c3935e48618403e7bfb087e5fdb1", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[] {context}, this, changeQuickRedirect, false,
                    "5594c3935e48618403e7bfb087e5fdb1");
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        ChangeQuickRedirect changeQuickRedirect = SqlEpassportHelper.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[] {db}, this, changeQuickRedirect, false,
                "336b5bb2dfe1cd54a09cc793af062f3a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] {db}, this, changeQuickRedirect, false,
                    "336b5bb2dfe1cd54a09cc793af062f3a");
        } else {
            // biz_account_id is an INTEGER PRIMARY KEY, so SQLite uses it as the rowid and keeps
            // it unique, which is why hasKey can only see 0 or 1 rows; flags and times are
            // integers, tokens and names are text.
            String sql = "create table " + TABLE_NAME + " (" + ACCOUNT_ID + " integer primary key, " + PART_TYPE +
                    " integer, " + PART_KEY + " text, " + USER_NAME + " text, " + IS_WEAK_PASSWORD + " integer," +
                    ACCESS_TOKEN + " text, " + REFRESH_TOKEN + " text, " + EXPIRE_IN + " integer, " + REFRESH_IN +
                    " integer)";
            // Runs once, when the database file is first created.
            db.execSQL(sql);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * 存储或更新用户信息到名为DATABASE_NAME的数据库中
     */
    public boolean saveUser(User user) {
        ChangeQuickRedirect changeQuickRedirect = SqlEpassportHelper.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[] {user}, this, changeQuickRedirect, false,
                "d0f5cb28c249ede2ac3abbc62c50f838", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[] {user}, this, changeQuickRedirect, false,
                    "d0f5cb28c249ede2ac3abbc62c50f838");
        } else {
            // A null user returns false without opening the database.
            if (user == null) {
                return false;
            }
            // getReadableDatabase normally opens the database read-write, which is why the insert
            // and update below can go through it.
            final SQLiteDatabase db = getReadableDatabase();
            // The row count for this id picks the branch: an id already stored yields 1 and its
            // row is overwritten.
            int hasKey = hasKey(user.getBizAcctId(), db);
            boolean isSuccess = false;
            // A count of 0, including the 0 that hasKey returns when its query fails, leads to an
            // insert; any count other than 0 or 1 leaves the result false.
            if (hasKey == 0) {
                isSuccess = insertUser(user, db);
            } else if (hasKey == 1) {
                isSuccess = updateUser(user, db);
            }
            return isSuccess;
        }
    }

    /**
     * 用户数据未添加 则添加新用户信息
     */
    private boolean insertUser(@NonNull User user, SQLiteDatabase db) {
        ChangeQuickRedirect changeQuickRedirect = SqlEpassportHelper.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[] {user, db}, this, changeQuickRedirect, false,
                "0ba76598c8449d4aeaeb1c2da6f11da1", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[] {user, db}, this, changeQuickRedirect, false,
                    "0ba76598c8449d4aeaeb1c2da6f11da1");
        } else {
            ContentValues contentValues = new ContentValues();
            // insertOrThrow can throw SQLException, for example on a duplicate key; saveUser does
            // not catch it, so the caller receives the exception rather than false.
            return db.insertOrThrow(TABLE_NAME, null, getContentValues(user)) != -1;
        }
    }

    private ContentValues getContentValues(User user) {
        ChangeQuickRedirect changeQuickRedirect = SqlEpassportHelper.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[] {user}, this, changeQuickRedirect, false,
                "94c71336fb77566dd3d589863125952c", 4611686018427387904L)) {
            return (ContentValues) PatchProxy.accessDispatch(new Object[] {user}, this, changeQuickRedirect, false,
                    "94c71336fb77566dd3d589863125952c");
        } else {
            // All nine columns are written, including the id, so an update rewrites the key with
            // the same value and no column keeps its previous content.
            ContentValues values = new ContentValues();
            values.put(ACCOUNT_ID, user.getBizAcctId());
            values.put(PART_TYPE, user.getPartType());
            values.put(PART_KEY, user.getPartKey());
            values.put(USER_NAME, user.getLogin());
            values.put(IS_WEAK_PASSWORD, user.getIsWeakPassword());
            values.put(ACCESS_TOKEN, user.getAccessToken());
            values.put(REFRESH_TOKEN, user.getRefreshToken());
            // Stored as given: after addAccount these are absolute seconds, while a user saved
            // straight from getAllUsers keeps its own values.
            values.put(EXPIRE_IN, user.getExpireIn());
            values.put(REFRESH_IN, user.getRefreshIn());
            return values;
        }
    }

    /**
     * 用户数据已添加 则更新 返回是否有行被更新
     */
    private boolean updateUser(@NonNull User user, SQLiteDatabase db) {
        ChangeQuickRedirect changeQuickRedirect = SqlEpassportHelper.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[] {user, db}, this, changeQuickRedirect, false,
                "9a784017a79dc6870425fc2f051245e6", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[] {user, db}, this, changeQuickRedirect, false,
                    "9a784017a79dc6870425fc2f051245e6");
        } else {
            // The id is bound as a whereArgs string instead of being concatenated into the clause;
            // the match is on the primary key, so at most one row changes.
            int n = db.update(TABLE_NAME, getContentValues(user), ACCOUNT_ID + "=?",
                    new String[] {String.valueOf(user.getBizAcctId())});
            // If no row matched, for example because the row was deleted after hasKey counted it,
            // the method returns false.
            return n > 0;
        }
    }

    /**
     * 删除数据库中该用户的数据
     */
    public boolean deleteUser(User user, SQLiteDatabase db) {
        ChangeQuickRedirect changeQuickRedirect = SqlEpassportHelper.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[] {user, db}, this, changeQuickRedirect, false,
                "f2d161115cc4d03d08c85b66540c0513", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[] {user, db}, this, changeQuickRedirect, false,
                    "f2d161115cc4d03d08c85b66540c0513");
        } else {
            // Only the business account id is matched; the other User fields are ignored, and the
            // supplied database must be writable.
            String where = ACCOUNT_ID + "=?";
            String[] whereValue = {String.valueOf(user.getBizAcctId())};
            // delete returns the number of rows removed, so false means no row had that id.
            return db.delete(TABLE_NAME, where, whereValue) != 0;
        }
    }

    /**
     * @return 获得数据库中的内容
     */
    @WorkerThread
    public List<User> getAllUsers() {
        ChangeQuickRedirect changeQuickRedirect = SqlEpassportHelper.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "552a3b28bb88041ab04f70b0425ac6ee",
                4611686018427387904L)) {
            return (List<User>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "552a3b28bb88041ab04f70b0425ac6ee");
        } else {
            final SQLiteDatabase db = getReadableDatabase();
            List<User> list = new ArrayList<>();
            Cursor cursor = null;
            try {
                // All columns and all rows with no ordering, so the list follows whatever order
                // SQLite returns.
                cursor = db.query(TABLE_NAME, null, null, null, null, null, null);
                // On an empty table moveToFirst leaves the cursor after the last row, so the loop
                // is skipped and an empty list is returned.
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    // Column indexes are looked up by name on every row, so the physical column
                    // order of the table does not matter.
                    int id = cursor.getInt(cursor.getColumnIndex(ACCOUNT_ID));
                    int partType = cursor.getInt(cursor.getColumnIndex(PART_TYPE));
                    String partKey = cursor.getString(cursor.getColumnIndex(PART_KEY));
                    String username = cursor.getString(cursor.getColumnIndex(USER_NAME));
                    int isWeakPassword = cursor.getInt(cursor.getColumnIndex(IS_WEAK_PASSWORD));
                    String accessToken = cursor.getString(cursor.getColumnIndex(ACCESS_TOKEN));
                    String refreshToken = cursor.getString(cursor.getColumnIndex(REFRESH_TOKEN));
                    int expireIn = cursor.getInt(cursor.getColumnIndex(EXPIRE_IN));
                    int refreshIn = cursor.getInt(cursor.getColumnIndex(REFRESH_IN));
                    // Arguments follow the User constructor's order: id, partner type, partner
                    // key, login, weak-password flag, access token, refresh token, expiry, refresh
                    // time.
                    User user = new User(id, partType, partKey, username, isWeakPassword, accessToken, refreshToken,
                            expireIn, refreshIn);
                    list.add(user);
                    cursor.moveToNext();
                }
            } catch (Exception e) {
                // An error in the middle of the scan is only logged; rows read before it are still
                // returned.
                e.printStackTrace();
            } finally {
                // The cursor is closed on every path, including after an exception.
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }
            return list;
        }
    }

    /**
     * 清空数据表
     *
     * @return 是否清空成功
     */
    public boolean deleteAll() {
        ChangeQuickRedirect changeQuickRedirect = SqlEpassportHelper.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "36e93b2f605775cb04186cb6b87a0f32",
                4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "36e93b2f605775cb04186cb6b87a0f32");
        } else {
            final SQLiteDatabase db = getReadableDatabase();
            Cursor cursor = null;
            try {
                cursor = db.query(TABLE_NAME, null, null, null, null, null, null);
                // An empty table counts as already cleared; without this check, a delete with no
                // rows would report 0 and the method would return false.
                if (cursor.getCount() == 0) {
                    return true;
                }
            } catch (Exception e) {
                // If the count query fails, the error is logged and the delete below is still
                // attempted.
                e.printStackTrace();
            } finally {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }
            // A null where clause removes every row and returns how many were removed, so true
            // means at least one row went.
            return db.delete(TABLE_NAME, null, null) > 0;
        }
    }

    /**
     * 返回主键值为value的数据条数
     */
    private int hasKey(int value, SQLiteDatabase db) {
        ChangeQuickRedirect changeQuickRedirect = SqlEpassportHelper.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[] {value, db}, this, changeQuickRedirect, false,
                "403fec4db21200d016a607b3bcb71768", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[] {value, db}, this, changeQuickRedirect, false,
                    "403fec4db21200d016a607b3bcb71768");
        } else {
            Cursor cursor = null;
            try {
                String where = ACCOUNT_ID + "=?";
                String[] whereValue = {String.valueOf(value)};
                cursor = db.query(TABLE_NAME, null, where, whereValue, null, null, null);
                // The count is taken before finally closes the cursor, so closing does not affect
                // the returned value.
                return cursor.getCount();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }
            // Reached only when the query threw; returning 0 makes saveUser try an insert.
            return 0;
        }
    }
}
