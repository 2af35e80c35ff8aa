package com.sankuai.meituan.retail.manager;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.dianping.jscore.Value;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The shared retail product data manager. The product screens call init() when they open; it
 * creates the single instance once. It holds the product as JSON for the field checks of the edit
 * screen: each field view puts its value under its key and learns whether the field is in error
 * (true) -- here, a required field left empty.
 */
public final class RetailDataManager {

    private static final String TAG = "RetailDataManager";

    private static volatile RetailDataManager instance;

    /** Runs the field checks off the main thread. */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    private RetailDataManager() {
    }

    public static void init() {
        if (instance == null) {
            synchronized (RetailDataManager.class) {
                if (instance == null) {
                    instance = new RetailDataManager();
                }
            }
        }
    }

    public static RetailDataManager getInstance() {
        init();
        return instance;
    }

    /** The product as a JSON object; empty when it cannot be converted. */
    public JSONObject toJson(Object product) {
        if (product == null) {
            return new JSONObject();
        }
        try {
            return new JSONObject(new Gson().toJson(product));
        } catch (Exception e) {
            Log.e(TAG, "toJson", e);
            return new JSONObject();
        }
    }

    /**
     * Puts the field value under key into json and returns true when the field is in error: it is
     * required and its value is empty. view is the field's input.
     */
    public boolean checkAndPut(String key, Value value, JSONObject json, boolean required, View view) {
        String text = value == null ? null : value.string();
        if (json != null && !TextUtils.isEmpty(key)) {
            try {
                json.put(key, text != null && text.startsWith("{") ? new JSONObject(text) : text);
            } catch (Exception e) {
                Log.e(TAG, "put " + key, e);
                try {
                    json.put(key, text);
                } catch (Exception ignored) {
                }
            }
        }
        return required && TextUtils.isEmpty(text == null ? null : text.trim());
    }

    public boolean putValue(String key, Value value, JSONObject json, boolean required, View view) {
        return checkAndPut(key, value, json, required, view);
    }

    public boolean appendValue(String key, Value value, JSONObject json, boolean required, View view) {
        return checkAndPut(key, value, json, required, view);
    }

    public boolean validateField(String key, Value value, JSONObject json, boolean required, View view) {
        return checkAndPut(key, value, json, required, view);
    }

    public boolean checkInvalid(String key, Value value, JSONObject json, boolean required, View view) {
        return checkAndPut(key, value, json, required, view);
    }

    public boolean checkAndPutValue(String key, Value value, JSONObject json, boolean required, View view) {
        return checkAndPut(key, value, json, required, view);
    }

    public boolean evaluate(String key, Value value, JSONObject json, boolean required, View view) {
        return checkAndPut(key, value, json, required, view);
    }
}
