package com.sankuai.meituan.meituanwaimaibusiness.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.sankuai.meituan.meituanwaimaibusiness.db.green.FoodCategory;
import com.sankuai.meituan.meituanwaimaibusiness.db.green.FoodInfo;
import com.sankuai.meituan.meituanwaimaibusiness.db.green.Message;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The local food database of the old food screens: food categories and food items, each row its
 * id and the item as JSON. Registered observers are told when rows of their table change.
 */
public final class DBHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "food.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE_FOOD_CATEGORY = "food_category";
    private static final String TABLE_FOOD_INFO = "food_info";
    private static final String TABLE_MESSAGE = "message";
    private static final String COLUMN_ID = "id";
    private static final String COLUMN_TYPE = "type";
    private static final String COLUMN_DATA = "data";

    private static volatile DBHelper instance;

    private final Gson gson = new Gson();
    private final List<ContentObserver> foodCategoryObservers = new CopyOnWriteArrayList<>();
    private final List<ContentObserver> foodInfoObservers = new CopyOnWriteArrayList<>();

    private DBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    public static DBHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (DBHelper.class) {
                if (instance == null) {
                    instance = new DBHelper(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_FOOD_CATEGORY + " (" + COLUMN_ID + " INTEGER PRIMARY KEY, " + COLUMN_DATA + " TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_FOOD_INFO + " (" + COLUMN_ID + " INTEGER PRIMARY KEY, " + COLUMN_DATA + " TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_MESSAGE + " (" + COLUMN_ID + " INTEGER PRIMARY KEY, " + COLUMN_TYPE + " INTEGER, " + COLUMN_DATA + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The stored messages of the type, in id order. */
    public ArrayList<Message> findAllMessagesByType(int type) {
        return queryAll(TABLE_MESSAGE, COLUMN_TYPE + " = ?", new String[]{String.valueOf(type)}, Message.class);
    }

    /** Replaces all stored messages with the given ones (e.g. the list just fetched). */
    public void replaceAllMessages(List<Message> messages) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete(TABLE_MESSAGE, null, null);
            if (messages != null) {
                for (Message message : messages) {
                    ContentValues values = new ContentValues();
                    values.put(COLUMN_ID, message.getId());
                    values.put(COLUMN_TYPE, message.getType());
                    values.put(COLUMN_DATA, gson.toJson(message));
                    db.insert(TABLE_MESSAGE, null, values);
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void registerFoodCategoryObserver(ContentObserver observer) {
        if (!foodCategoryObservers.contains(observer)) {
            foodCategoryObservers.add(observer);
        }
    }

    public void registerFoodInfoObserver(ContentObserver observer) {
        if (!foodInfoObservers.contains(observer)) {
            foodInfoObservers.add(observer);
        }
    }

    private static void notifyChange(List<ContentObserver> observers) {
        for (ContentObserver observer : observers) {
            observer.dispatchChange(false, null);
        }
    }

    private <T> ArrayList<T> queryAll(String table, String selection, String[] args, Class<T> type) {
        ArrayList<T> result = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(table, new String[]{COLUMN_DATA}, selection, args, null, null, COLUMN_ID);
        try {
            while (cursor.moveToNext()) {
                T item = gson.fromJson(cursor.getString(0), type);
                if (item != null) {
                    result.add(item);
                }
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    public ArrayList<FoodCategory> findAllFoodCategories() {
        return queryAll(TABLE_FOOD_CATEGORY, null, null, FoodCategory.class);
    }

    public ArrayList<FoodInfo> findAllFoodInfo() {
        return queryAll(TABLE_FOOD_INFO, null, null, FoodInfo.class);
    }

    /** The food item with the id, or null. */
    public FoodInfo findFoodInfoById(long id) {
        ArrayList<FoodInfo> found = queryAll(TABLE_FOOD_INFO, COLUMN_ID + " = ?", new String[]{String.valueOf(id)}, FoodInfo.class);
        return found.isEmpty() ? null : found.get(0);
    }

    public void deleteFoodCategory(long id) {
        getWritableDatabase().delete(TABLE_FOOD_CATEGORY, COLUMN_ID + " = ?", new String[]{String.valueOf(id)});
        notifyChange(foodCategoryObservers);
    }

    public void deleteFoodCategoryBatch(Set<Long> ids) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (Long id : ids) {
                db.delete(TABLE_FOOD_CATEGORY, COLUMN_ID + " = ?", new String[]{String.valueOf(id)});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        notifyChange(foodCategoryObservers);
    }

    /** Replaces all stored categories with the given ones (e.g. the list just fetched). */
    public void replaceAllFoodCategories(List<FoodCategory> categories) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete(TABLE_FOOD_CATEGORY, null, null);
            for (FoodCategory category : categories) {
                ContentValues values = new ContentValues();
                values.put(COLUMN_ID, category.getId());
                values.put(COLUMN_DATA, gson.toJson(category));
                db.insert(TABLE_FOOD_CATEGORY, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        notifyChange(foodCategoryObservers);
    }

    public void deleteAllFoodInfos() {
        getWritableDatabase().delete(TABLE_FOOD_INFO, null, null);
        notifyChange(foodInfoObservers);
    }

    /** Stores the given food items, replacing a stored item with the same id. */
    public void saveFoodInfos(Collection<FoodInfo> foodInfos) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (FoodInfo foodInfo : foodInfos) {
                ContentValues values = new ContentValues();
                values.put(COLUMN_ID, foodInfo.getId());
                values.put(COLUMN_DATA, gson.toJson(foodInfo));
                db.insertWithOnConflict(TABLE_FOOD_INFO, null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        notifyChange(foodInfoObservers);
    }

    /** Deletes the stored food items with the given ids. */
    public void deleteFoodInfos(Collection<FoodInfo> foodInfos) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (FoodInfo foodInfo : foodInfos) {
                db.delete(TABLE_FOOD_INFO, COLUMN_ID + " = ?", new String[]{String.valueOf(foodInfo.getId())});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        notifyChange(foodInfoObservers);
    }
}
