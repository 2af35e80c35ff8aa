/*
 * Holds the key-value data attached to one page's statistics events: flat common keys, a nested
 * custom group, a nested AB-test group, a reporting channel and a running hash. Values go in
 * through put, putCustom and putABTest. These keep mHash equal to the XOR of key.hashCode() ^
 * value.hashCode() over all stored entries, so writing the public maps directly leaves the hash
 * out of step. writeToMap flattens the data for reporting, and loadFromJSON rebuilds an instance
 * from that same layout.
 */
package com.dianping.diting;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * KV型打点配置类
 */
public final class DTUserInfo implements Cloneable {

    static {
        Paladin.record(916622716859901479L);
    }

    /**
     * Map key under which writeToMap nests the custom group as a JSONObject, and which
     * loadFromJSON looks for when reading it back.
     */
    public static final String KEY_CUSTOM = "custom";

    public static final String KEY_ABTEST = "abtest";


    /**
     * KV集合
     */
    public HashMap<String, String> mCommonInfo = new HashMap<>();

    /**
     * custom KV集合
     */
    public HashMap<String, String> mCustomInfo = new HashMap<>();

    /**
     * ABTest KV集合
     */
    public HashMap<String, String> mABTestInfo = new HashMap<>();


    /**
     * 该页面适用的打点渠道，如果为null,则采用全局默认设置
     */
    public String mChannel = null;

    /**
     * 该pv是否需要参与hash比较，默认为false
     */
    public boolean mEnableHash = false;

    /**
     * 表征mCommonInfo,mCustomInfo,mABTestInfo 是否经过修改的标识
     */
    public int mHash;

    /**
     * Copies every field and gives the copy its own three maps, so later puts on either instance
     * do not change the other instance or its hash; returns null only if super.clone throws.
     */
    @Override
    public final Object clone() {
        try {
            DTUserInfo userInfo = (DTUserInfo) super.clone();
            userInfo.mChannel = mChannel;
            userInfo.mEnableHash = mEnableHash;
            userInfo.mHash = mHash;
            userInfo.mCommonInfo = new HashMap<>(mCommonInfo);
            userInfo.mCustomInfo = new HashMap<>(mCustomInfo);
            userInfo.mABTestInfo = new HashMap<>(mABTestInfo);
            return userInfo;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 将KV型属性写入mCommonInfo
     */
    public final void put(DTInfoKeys key, String value) {
        // Keys whose isCustom() is true go to the custom group under their toString() name; all
        // others go to mCommonInfo.
        if (key.isCustom()) {
            putCustom(key.toString(), value);
        } else {
            if (value == null) {
                if(mCommonInfo.containsKey(key.toString())) {
                    String removed = mCommonInfo.remove(key.toString());
                    mHash ^= (removed == null ? 0 : removed.hashCode()) ^ key.toString().hashCode();
                }
            } else {
                // A null value removes the key and XORs its old contribution out of mHash, while a
                // missing key leaves mHash unchanged. Replacing a value XORs out old ^ key and
                // XORs in value ^ key. Example: "a"="x" gives 97^120 = 25, then "a"="y" gives
                // 25^25^(97^121) = 24, then "a"=null gives 24^24 = 0.
                String old = mCommonInfo.put(key.toString(), value);
                mHash ^= (old == null ? 0 : old.hashCode() ^ key.toString().hashCode());
                mHash ^=  value.hashCode() ^ key.toString().hashCode();
            }
        }
    }

    /**
     * 将KV型属性写入mCustomInfo
     */
    public final void putCustom(String key, String value) {
        // Same hash bookkeeping as put, applied to mCustomInfo; putABTest does the same for
        // mABTestInfo.
        if(value == null) {
            if(mCustomInfo.containsKey(key)) {
                String removed = mCustomInfo.remove(key);
                mHash ^= (removed == null ? 0 : removed.hashCode()) ^ key.hashCode();
            }
        } else {
            String old = mCustomInfo.put(key, value);
            mHash ^= (old == null ? 0 : old.hashCode() ^ key.hashCode());
            mHash ^= value.hashCode() ^ key.hashCode();
        }
    }

    /**
     * 将KV型属性写入mABTestInfo
     */
    public final void putABTest(String key, String value) {
        if(value == null) {
            if(mABTestInfo.containsKey(key)) {
                String removed = mABTestInfo.remove(key);
                mHash ^= (removed == null ? 0 : removed.hashCode()) ^ key.hashCode();
            }
        } else {
            String old = mABTestInfo.put(key, value);
            mHash ^= (old == null ? 0 : old.hashCode() ^ key.hashCode());
            mHash ^= value.hashCode() ^ key.hashCode();
        }
    }


    /**
     * 设置渠道信息
     */
    public final void setChannel(String channel) {
        mChannel = channel;
    }

    public final String getChannel() {
        return mChannel;
    }

    public final String getIndex() {
        return mCommonInfo.get(DTInfoKeys.INDEX.toString());
    }

    /**
     * 将用户自定义配置集合写入map中
     */
    public final void writeToMap(@NonNull Map<String, Object> map) {
        // Common entries are copied flat, and the custom and AB-test groups are added as
        // JSONObjects under "custom" and "abtest" only when non-empty, so an empty group adds no
        // key.
        map.putAll(mCommonInfo);
        if (!mCustomInfo.isEmpty()) {
            map.put(KEY_CUSTOM, mapToJSON(mCustomInfo));
        }
        if (!mABTestInfo.isEmpty()) {
            map.put(KEY_ABTEST, mapToJSON(mABTestInfo));
        }
    }


    public final void update(DTUserInfo newUserInfo) {
        if (newUserInfo == null) {
            return;
        }
        // A null argument is ignored, an empty channel keeps the current one, and map entries
        // overwrite matching keys while keeping the rest.
        if (!TextUtils.isEmpty(newUserInfo.mChannel)) {
            mChannel = newUserInfo.mChannel;
        }
        mCommonInfo.putAll(newUserInfo.mCommonInfo);
        mCustomInfo.putAll(newUserInfo.mCustomInfo);
        mABTestInfo.putAll(newUserInfo.mABTestInfo);

        // The flag and hash are taken from newUserInfo as they are, not recomputed from the merged
        // maps.
        mEnableHash = newUserInfo.mEnableHash;
        mHash = newUserInfo.mHash;
    }

    /**
     * 是否使能该页面的hash比较
     */
    public final void enableHash(boolean enable) {
        mEnableHash = enable;
    }

    public final boolean isHashEnabled() {
        return mEnableHash;
    }

    public final int getHash() {
        return mHash;
    }

    /**
     * A null map yields an empty object; an entry that JSONObject.put rejects is logged and
     * skipped.
     */
    private static JSONObject mapToJSON(Map<String, String> map) {
        JSONObject jsonObject = new JSONObject();
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                try {
                    jsonObject.put(entry.getKey(), entry.getValue());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return jsonObject;
    }

    public static DTUserInfo loadFromJSON(JSONObject jsonObject) {
        DTUserInfo userInfo = new DTUserInfo();
        if (jsonObject != null) {
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                try {
                    // The "abtest" and "custom" values are read as strings and parsed again, so
                    // both a nested object and its JSON text are accepted; text that fails to
                    // parse is logged and that key is skipped.
                    if (KEY_ABTEST.equals(key)) {
                        String value = jsonObject.optString(key);
                        if(!TextUtils.isEmpty(value)) {
                            JSONObject tmpJSONObject = new JSONObject(value);
                            Iterator<String> tmpIterator = tmpJSONObject.keys();
                            while (tmpIterator.hasNext()) {
                                String tmpKey = tmpIterator.next();
                                userInfo.putABTest(tmpKey, tmpJSONObject.optString(tmpKey));
                            }
                        }
                    } else if (KEY_CUSTOM.equals(key)) {
                        String value = jsonObject.optString(key);
                        if(!TextUtils.isEmpty(value)) {
                            JSONObject tmpJSONObject = new JSONObject(value);
                            Iterator<String> tmpIterator = tmpJSONObject.keys();
                            while (tmpIterator.hasNext()) {
                                String tmpKey = tmpIterator.next();
                                userInfo.putCustom(tmpKey, tmpJSONObject.optString(tmpKey));
                            }
                        }
                    } else {
                        if(!TextUtils.isEmpty(key)) {
                            // Other keys are matched to a DTInfoKeys constant by upper-cased name.
                            // When none matches, valueOf throws IllegalArgumentException and the
                            // catch below stores the pair in the custom group instead, so
                            // "foo":"bar" becomes custom foo=bar if no constant is named FOO.
                            userInfo.put(DTInfoKeys.valueOf(key.toUpperCase()), String.valueOf(jsonObject.opt(key)));
                        }
                    }
                } catch (IllegalArgumentException e) {
                    userInfo.putCustom(key, jsonObject.optString(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        return userInfo;
    }
}
