/*
 * Builds JSON text by appending into a caller-owned StringBuilder, one field at a time.
 * objectToJson writes a "key": prefix and then the value formatted by valueType. arrayToJson
 * writes the key and a bracketed list, and it sends each element through the private objectToJson
 * with the key suppressed. Each call appends a trailing comma unless isLast is true, so the caller
 * must write the enclosing braces and flag the final field. Keys are appended without escaping;
 * only string and time values pass through escapeString.
 */
package com.dianping.util;

import com.dianping.model.BasicModel;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 魔方的帮助类
 */
public class BabelUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1912879097531876295L);
    }

    /**
     * String and time values are both written as quoted, escaped strings; TYPE_JSON and any
     * unknown code fall to the BasicModel branch of objectToJson.
     */
    public static final int TYPE_STRING = 0;  // String类型
    public static final int TYPE_TIME = 1;    // 时间类型
    public static final int TYPE_JSON = 2;    // JSON类型
    public static final int TYPE_BASIC = 3;   // 基础数据类型，直接输出

    private static void escapeString(StringBuilder buf, String c) {
        ChangeQuickRedirect changeQuickRedirect = BabelUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{buf, c}, null, changeQuickRedirect, true, "475e64c12177bf2f9cf441a76c60f35a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{buf, c}, null, changeQuickRedirect, true, "475e64c12177bf2f9cf441a76c60f35a");
            return;
        }
        // Wraps the text in double quotes; a null string throws at c.length().
        buf.append("\"");

        int stringLen = c.length();
        for (int stringIndex = 0; stringIndex < stringLen; stringIndex++) {
            char currentChar = c.charAt(stringIndex);
            switch (currentChar) {
                case '"':
                case '\\':
                // Quote, backslash and forward slash are each prefixed with a backslash, so the
                // text a/b is written as a\/b.
                case '/':
                    buf.append('\\');
                    buf.append(currentChar);
                    break;
                case '\b':
                    buf.append("\\b");
                    break;
                case '\f':
                    buf.append("\\f");
                    break;
                case '\n':
                    buf.append("\\n");
                    break;
                case '\r':
                    buf.append("\\r");
                    break;
                case '\t':
                    buf.append("\\t");
                    break;
                default:
                    if (currentChar <= 0x1F) {
                        buf.append(String.format("\\u%04x", (int) currentChar));
                    } else {
                        buf.append(currentChar);
                    }
            }
        }
        buf.append("\"");
    }

    public static void arrayToJson(StringBuilder buffer, String key, Object[] object, int valueType, boolean isLast) {
        ChangeQuickRedirect changeQuickRedirect = BabelUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{buffer, key, object, new Integer(valueType), new Byte(isLast ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "7f99f19db9c2de6e400e1397e799fd5d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{buffer, key, object, new Integer(valueType), new Byte(isLast ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "7f99f19db9c2de6e400e1397e799fd5d");
            return;
        }
        buffer.append("\"");
        buffer.append(key);
        buffer.append("\":");
        // A null array writes "key":null and an empty one writes "key":[]; for {"a","b"} with
        // TYPE_STRING the output is "key":["a","b"].
        if (object == null) {
            buffer.append("null");
        } else {
            int last = object.length - 1;
            if (last >= 0) {
                buffer.append('[');
                for (int i = 0; /* exit in body */; i++) {
                    // Passing i == last leaves out the comma after the final element. The break
                    // after the closing bracket is the only exit, since the for header has no
                    // condition.
                    objectToJson(buffer, key, object[i], valueType, i == last, true);
                    if (i == last) {
                        buffer.append("]");
                        break;
                    }
                }
            } else {
                buffer.append("[]");
            }
        }
        // This comma separates the whole array field from the next field, apart from the commas
        // between elements.
        if (!isLast) {
            buffer.append(",");
        }
    }

    public static void objectToJson(StringBuilder buffer, String key, Object object, int valueType, boolean isLast) {
        ChangeQuickRedirect changeQuickRedirect = BabelUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{buffer, key, object, new Integer(valueType), new Byte(isLast ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "8771e3cf5cea4a3eb186cf2a26d94d24", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{buffer, key, object, new Integer(valueType), new Byte(isLast ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "8771e3cf5cea4a3eb186cf2a26d94d24");
            return;
        }
        // Delegates with isArrItem false, so the key prefix is written.
        objectToJson(buffer, key, object, valueType, isLast, false);
    }

    private static void objectToJson(StringBuilder buffer, String key, Object object,
                                     int valueType, boolean isLast, boolean isArrItem) {
        ChangeQuickRedirect changeQuickRedirect = BabelUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{buffer, key, object, new Integer(valueType), new Byte(isLast ? (byte) 1 : (byte) 0), new Byte(isArrItem ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "9fec1369777d2310399dd21910b6ba7a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{buffer, key, object, new Integer(valueType), new Byte(isLast ? (byte) 1 : (byte) 0), new Byte(isArrItem ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "9fec1369777d2310399dd21910b6ba7a");
            return;
        }
        // Array elements skip the key prefix because they sit inside the brackets written by
        // arrayToJson.
        if (!isArrItem) {
            buffer.append("\"");
            buffer.append(key);
            buffer.append("\":");
        }
        switch (valueType) {
            case TYPE_STRING:
            case TYPE_TIME:
                escapeString(buffer, object.toString());
                break;
            case TYPE_BASIC:
                // Appended through toString without quotes, so numbers and booleans stay bare and
                // a null object becomes the text null.
                buffer.append(object);
                break;
            // Any other valueType casts the value to BasicModel and lets it append its own JSON; a
            // value of another class throws ClassCastException.
            default:
                ((BasicModel) object).appendJson(buffer);
        }
        if (!isLast) {
            buffer.append(",");
        }
    }
}
