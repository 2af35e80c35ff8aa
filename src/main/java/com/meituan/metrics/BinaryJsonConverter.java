/*
 * Converts an org.json JSONObject to a tagged binary form and back. toBinary writes a 4-byte magic
 * and a 2-byte version, then hands the root to writeObject, which recurses through writeValue and
 * writeArray, putting a one-byte type tag before each value. fromBinary checks the same header and
 * reads the bytes back in the same order through readObject, readValue and readArray, checking
 * counts and lengths against the bytes still available. Both entry points log and return null on
 * any exception.
 */
package com.meituan.metrics;

import com.meituan.android.common.metricx.utils.XLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义二进制格式实现
 */
public final class BinaryJsonConverter {

    /**
     * Every method here checks this first: when PatchProxy.isSupport reports true, the body is
     * skipped and PatchProxy.accessDispatch's result is returned instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 魔数，用于标识文件头
     */
    public static final byte[] magic = new byte[]{'J', 'S', 'O', 'N'};

    /**
     * 当前文件的版本号
     */
    public static final short version = 1;

    public static final String TAG = "BinaryJsonConverter";

    /**
     * Tags are stored as one byte before each value, so renumbering one makes data written with
     * the old number decode as another type or as null.
     */
    public static final byte typeNull = 0;
    public static final byte typeBoolean = 1;
    public static final byte typeInt = 2;
    public static final byte typeLong = 3;
    public static final byte typeDouble = 4;
    public static final byte typeString = 5;
    public static final byte typeObject = 6;
    public static final byte typeArray = 7;
    /**
     * Written for any value writeValue does not recognise, with no payload after it; readValue
     * turns it back into null.
     */
    public static final byte typeUnknown = 8;

    /**
     * Layout for {"a":1}: magic (4 bytes), version 1 (2), entry count 1 (4), key length 1 (2), 'a'
     * (1), tag typeInt (1), value 1 (4), 18 bytes in all. Null input or any exception while
     * writing gives null.
     */
    public static byte[] toBinary(JSONObject json) {
        if (PatchProxy.isSupport(new Object[]{json}, null, changeQuickRedirect, true, "ece45b5e201a3facbb38129f7670e5a3", 4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{json}, null, changeQuickRedirect, true, "ece45b5e201a3facbb38129f7670e5a3");
        }
        if (json == null) {
            return null;
        }

        // Only the starting buffer size; ByteArrayOutputStream grows as needed, so a low estimate
        // costs copying, not data.
        int capacityEstimated = estimateSize(json);

        try (ByteArrayOutputStream baos = new ByteArrayOutputStream(capacityEstimated)) {
            try (DataOutputStream out = new DataOutputStream(baos)) {
                // 写入魔数
                out.write(magic);
                // 写入版本号
                out.writeShort(version);
                // 写入json根对象
                writeObject(out, json);
                out.flush();
                return baos.toByteArray();
            }
        } catch (Exception e) {
            XLog.e(TAG, "序列化失败", e);
            return null;
        }
    }

    /**
     * Reads in the order toBinary writes: magic, version, root object. Fewer than 6 bytes cannot
     * hold the header and returns null at once; a wrong magic or version is logged and gives null,
     * as does an exception from the readers, such as EOFException on truncated input.
     */
    public static JSONObject fromBinary(byte[] data) {
        if (PatchProxy.isSupport(new Object[]{data}, null, changeQuickRedirect, true, "24d5e8a848b1bfb59371926c19df8e15", 4611686018427387904L)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[]{data}, null, changeQuickRedirect, true, "24d5e8a848b1bfb59371926c19df8e15");
        }
        if (data == null || data.length < 6) {
            return null;
        }

        try (ByteArrayInputStream bais = new ByteArrayInputStream(data)) {
            try (DataInputStream in = new DataInputStream(bais)) {
                // 验证魔数
                byte[] magicBuf = new byte[4];
                in.readFully(magicBuf);
                if (!Arrays.equals(magic, magicBuf)) {
                    XLog.e(TAG, "反序列化失败，魔数不匹配");
                    return null;
                }

                // 验证版本号
                short ver = in.readShort();
                if (ver != version) {
                    XLog.e(TAG, "反序列化失败，版本不匹配");
                    return null;
                }

                return readObject(in);
            }
        } catch (Exception e) {
            XLog.e(TAG, "反序列化失败", e);
            return null;
        }
    }

    /**
     * Adds 1024 to the top-level key count, ignoring nested sizes; a 10-key object gives an
     * initial capacity of 1034.
     */
    private static int estimateSize(JSONObject json) {
        if (PatchProxy.isSupport(new Object[]{json}, null, changeQuickRedirect, true, "65c67bde0ea6e026cd33e9a5ac803f1b", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{json}, null, changeQuickRedirect, true, "65c67bde0ea6e026cd33e9a5ac803f1b")).intValue();
        }
        return json.length() + 1024;
    }

    /**
     * Writes a 4-byte entry count, then for each key a 2-byte length, its UTF-8 bytes and the
     * tagged value, in obj.keys() order; readObject must consume them in that same sequence.
     */
    private static void writeObject(DataOutputStream out, JSONObject obj) throws IOException, JSONException {
        if (PatchProxy.isSupport(new Object[]{out, obj}, null, changeQuickRedirect, true, "72812ba5af7b2f668ca13e68f3a1f10d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{out, obj}, null, changeQuickRedirect, true, "72812ba5af7b2f668ca13e68f3a1f10d");
            return;
        }
        int length = obj.length();
        out.writeInt(length);
        Iterator<String> keys = obj.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
            out.writeShort(keyBytes.length);
            out.write(keyBytes);
            writeValue(out, obj.get(key));
        }
    }

    /**
     * Writes a 4-byte element count, then each element as a tagged value in index order, the
     * layout readArray expects.
     */
    private static void writeArray(DataOutputStream out, JSONArray array) throws IOException, JSONException {
        if (PatchProxy.isSupport(new Object[]{out, array}, null, changeQuickRedirect, true, "b27086d34229f40c1ec6ebdb08af846d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{out, array}, null, changeQuickRedirect, true, "b27086d34229f40c1ec6ebdb08af846d");
            return;
        }
        int length = array.length();
        out.writeInt(length);
        for (int i = 0; i < length; i++) {
            writeValue(out, array.get(i));
        }
    }

    /**
     * Picks the tag by runtime type, testing JSONObject.NULL by identity first. Integer and Long
     * keep separate tags with 4- and 8-byte payloads, so they round-trip as their own types, while
     * Float is widened and comes back as Double. Strings carry a 4-byte byte length before their
     * UTF-8 bytes. Other types, such as Short or BigDecimal, get only the typeUnknown tag.
     */
    private static void writeValue(DataOutputStream out, Object value) throws IOException, JSONException {
        if (PatchProxy.isSupport(new Object[]{out, value}, null, changeQuickRedirect, true, "b63ae41deb744aedb184978d406be9e8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{out, value}, null, changeQuickRedirect, true, "b63ae41deb744aedb184978d406be9e8");
            return;
        }
        if (value == JSONObject.NULL) {
            out.writeByte(typeNull);
        } else if (value instanceof Boolean) {
            out.writeByte(typeBoolean);
            out.writeBoolean((Boolean) value);
        } else if (value instanceof Integer) {
            out.writeByte(typeInt);
            out.writeInt((Integer) value);
        } else if (value instanceof Long) {
            out.writeByte(typeLong);
            out.writeLong((Long) value);
        } else if (value instanceof Double || value instanceof Float) {
            out.writeByte(typeDouble);
            out.writeDouble(((Number) value).doubleValue());
        } else if (value instanceof String) {
            out.writeByte(typeString);
            byte[] bytes = ((String) value).getBytes(StandardCharsets.UTF_8);
            out.writeInt(bytes.length);
            out.write(bytes);
        } else if (value instanceof JSONObject) {
            out.writeByte(typeObject);
            writeObject(out, (JSONObject) value);
        } else if (value instanceof JSONArray) {
            out.writeByte(typeArray);
            writeArray(out, (JSONArray) value);
        } else {
            out.write(typeUnknown);
        }
    }

    /**
     * Mirror of writeObject. A negative count skips the loop and gives an empty object. An
     * exception from readValue or put discards the whole object as null; a null from readValue is
     * passed to put, which in org.json removes the key instead of storing it.
     */
    private static JSONObject readObject(DataInputStream in) throws IOException, JSONException {
        if (PatchProxy.isSupport(new Object[]{in}, null, changeQuickRedirect, true, "d2fc6f6844e8c56c8406e6962370f1f4", 4611686018427387904L)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[]{in}, null, changeQuickRedirect, true, "d2fc6f6844e8c56c8406e6962370f1f4");
        }
        // Three is the smallest entry: a 2-byte key length plus a 1-byte tag for an empty key with
        // a null value, so 30 remaining bytes allow at most 10 entries.
        int length = in.readInt();
        // Bounds the entry count by a third of the remaining bytes before looping, so a corrupt
        // count cannot drive a long loop.
        if (length > in.available() / 3) {
            return null;
        }
        JSONObject obj = new JSONObject();
        for (int i = 0; i < length; i++) {
            // Each further entry needs those same three bytes at minimum.
            int available = in.available();
            if (available < 3) {
                return null;
            }
            int keyLen = in.readShort();
            // The key must fit in what is left after its own 2-byte length; with 10 bytes
            // available a key length of 9 is refused.
            if (keyLen > available - 2 || keyLen < 0) {
                return null;
            }
            byte[] keyBytes = new byte[keyLen];
            in.readFully(keyBytes);
            String key = new String(keyBytes, StandardCharsets.UTF_8);
            try {
                Object value = readValue(in);
                obj.put(key, value);
            } catch (Exception e) {
                return null;
            }
        }
        return obj;
    }

    private static JSONArray readArray(DataInputStream in) throws IOException, JSONException {
        if (PatchProxy.isSupport(new Object[]{in}, null, changeQuickRedirect, true, "33a242d3444cfdf51e3ec4331099ea54", 4611686018427387904L)) {
            return (JSONArray) PatchProxy.accessDispatch(new Object[]{in}, null, changeQuickRedirect, true, "33a242d3444cfdf51e3ec4331099ea54");
        }
        // For example, with 5 bytes left after the count, a count of 6 returns null while 5 is
        // read.
        int length = in.readInt();
        // Each element needs at least its tag byte, so the remaining byte count is the bound
        // used.
        if (length < 0 || length > in.available()) {
            return null;
        }
        JSONArray array = new JSONArray();
        for (int i = 0; i < length; i++) {
            array.put(readValue(in));
        }
        return array;
    }

    /**
     * Reads one tag byte, measures available once, and checks each fixed-width payload (1, 4 or 8
     * bytes) against it before reading, returning null instead of hitting EOFException. Objects
     * and arrays recurse with their own checks; typeUnknown and unlisted tags give null without
     * reading further.
     */
    private static Object readValue(DataInputStream in) throws IOException, JSONException {
        if (PatchProxy.isSupport(new Object[]{in}, null, changeQuickRedirect, true, "1ee5f628a99cb35b758bb8f14c825eac", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(new Object[]{in}, null, changeQuickRedirect, true, "1ee5f628a99cb35b758bb8f14c825eac");
        }
        byte type = in.readByte();
        int available = in.available();
        switch (type) {
            case typeNull:
                return JSONObject.NULL;
            case typeBoolean:
                if (available < 1) {
                    return null;
                }
                return in.readBoolean();
            case typeInt:
                if (available < 4) {
                    return null;
                }
                return in.readInt();
            case typeLong:
                if (available < 8) {
                    return null;
                }
                return in.readLong();
            case typeDouble:
                if (available < 8) {
                    return null;
                }
                return in.readDouble();
            case typeString:
                if (available < 2) {
                    return null;
                }
                int len = in.readInt();
                if (len < 0 || len > available) {
                    return null;
                }
                byte[] bytes = new byte[len];
                in.readFully(bytes);
                return new String(bytes, StandardCharsets.UTF_8);
            case typeObject:
                return readObject(in);
            case typeArray:
                return readArray(in);
            case typeUnknown:
                return null;
            default:
                return null;
        }
    }
}
