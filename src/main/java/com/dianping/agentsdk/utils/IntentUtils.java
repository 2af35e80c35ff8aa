/*
 * Resolves a named parameter for a fragment, either as one of the primitive types or as a String,
 * and every typed getter repeats the same steps. Each method first asks PatchProxy, through the
 * shared static changeQuickRedirect, whether a replacement applies to it. If so, it returns the
 * dispatched result unboxed. Otherwise the fragment's arguments Bundle wins whenever it contains
 * the key. Next comes a query parameter of the hosting activity intent's data URI, and last the
 * intent extra, read with the caller's default. Parse failures are caught, so a malformed query
 * value falls through to the extras instead of reaching the caller.
 */
package com.dianping.agentsdk.utils;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Reads typed parameters for a fragment, looking first in its arguments, then in the
 * query of the launching intent's URI, and finally in the intent's extras.
 */
public class IntentUtils {
    /**
     * Shared by every method below. Each method passes it to PatchProxy along with its boxed
     * arguments and its own identifier string, so assigning this one field affects all of the
     * getters.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Example of the int lookup: with no "id" in arguments and a URI ending in ?id=42, the result
     * is 42. With ?id=4x2, parseInt throws, the exception is printed, and the result is the "id"
     * extra, or defaultValue if that extra is absent. defaultValue is consulted only at that last
     * stage.
     */
    public static int getIntParam(String paramName, int defaultValue, Fragment fragment) {
        // Primitives are boxed so that PatchProxy gets every argument in one Object array. The
        // null target and the true flag are what the static getters pass, while the instance
        // getLongParam passes this and false.
        Object[] args = {paramName, Integer.valueOf(defaultValue), fragment};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When a replacement is reported, its boxed result is returned and none of the lookup
        // below runs.
        if (PatchProxy.isSupport(args, null, redirect, true, "703329b2e6d595dc35c4842586a8914f", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(args, null, redirect, true, "703329b2e6d595dc35c4842586a8914f")).intValue();
        }
        // containsKey is checked rather than the value itself, so a stored 0 still wins over the
        // intent. If the key holds a non-int value, Bundle.getInt returns 0 instead of moving on
        // to the URI or the extras.
        if (fragment.getArguments() != null && fragment.getArguments().containsKey(paramName)) {
            return fragment.getArguments().getInt(paramName);
        }
        // getActivity() has to return the hosting activity here, so the fragment must be attached
        // whenever a getter gets past its arguments.
        Intent intent = fragment.getActivity().getIntent();
        // The try also covers getQueryParameter, which throws UnsupportedOperationException for an
        // opaque URI such as a mailto: one. The catch treats that the same as a parse error.
        try {
            Uri data = intent.getData();
            if (data != null) {
                String queryParameter = data.getQueryParameter(paramName);
                // An empty value such as ?id= is skipped, so parseInt never sees it and the extras
                // get a chance instead.
                if (!TextUtils.isEmpty(queryParameter)) {
                    return Integer.parseInt(queryParameter);
                }
            }
        } catch (Exception e) {
            // The exception is only printed. The method still returns normally, so callers never
            // observe a malformed query value.
            e.printStackTrace();
        }
        // Reached when the key is absent from arguments and from the query, or when its query
        // value failed to parse.
        return intent.getIntExtra(paramName, defaultValue);
    }

    /**
     * Uses 0 as the default, so a missing key cannot be told apart from a stored 0.
     */
    public static int getIntParam(String paramName, Fragment fragment) {
        Object[] args = {paramName, fragment};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "38f3ae54a3cac7984182b695f7f772bf", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(args, null, redirect, true, "38f3ae54a3cac7984182b695f7f772bf")).intValue();
        }
        return getIntParam(paramName, 0, fragment);
    }

    public static boolean getBooleanParam(String paramName, boolean defaultValue, Fragment fragment) {
        // The boolean default is boxed as a Byte holding 1 or 0, not as a Boolean, for the
        // PatchProxy argument array.
        Object[] args = {paramName, Byte.valueOf(defaultValue ? (byte) 1 : 0), fragment};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "5c8bd0db099657e8a4784359a1953202", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "5c8bd0db099657e8a4784359a1953202")).booleanValue();
        }
        if (fragment.getArguments() != null && fragment.getArguments().containsKey(paramName)) {
            return fragment.getArguments().getBoolean(paramName);
        }
        Intent intent = fragment.getActivity().getIntent();
        try {
            Uri data = intent.getData();
            if (data != null) {
                String queryParameter = data.getQueryParameter(paramName);
                if (!TextUtils.isEmpty(queryParameter)) {
                    // Boolean.parseBoolean never throws. "true" in any letter case gives true, and
                    // any other non-empty text, such as "1" or "yes", gives false. A non-empty
                    // query value therefore always decides the result and never falls through to
                    // the extras.
                    return Boolean.parseBoolean(queryParameter);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return intent.getBooleanExtra(paramName, defaultValue);
    }

    /**
     * Uses false as the default, the same value Boolean.parseBoolean yields for unrecognised text.
     */
    public static boolean getBooleanParam(String paramName, Fragment fragment) {
        Object[] args = {paramName, fragment};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "32e60a4b98770326031ff68b48c665ea", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "32e60a4b98770326031ff68b48c665ea")).booleanValue();
        }
        return getBooleanParam(paramName, false, fragment);
    }

    /**
     * Unlike the other overloads this is an instance method, so calling it needs an IntentUtils
     * object, and it passes this and false to PatchProxy. It then defers to the static version
     * with a default of 0L.
     */
    public long getLongParam(String paramName, Fragment fragment) {
        Object[] args = {paramName, fragment};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "203b8b2b593e8160cd2667c82a5c5708", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(args, this, redirect, false, "203b8b2b593e8160cd2667c82a5c5708")).longValue();
        }
        return getLongParam(paramName, 0L, fragment);
    }

    public static long getLongParam(String paramName, long defaultValue, Fragment fragment) {
        Object[] args = {paramName, Long.valueOf(defaultValue), fragment};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "e7a8a4e7a991c605bee833c77bbe192d", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(args, null, redirect, true, "e7a8a4e7a991c605bee833c77bbe192d")).longValue();
        }
        // Bundle.getLong does not widen a value stored with putInt. Such a value yields 0 here
        // rather than its number.
        if (fragment.getArguments() != null && fragment.getArguments().containsKey(paramName)) {
            return fragment.getArguments().getLong(paramName);
        }
        Intent intent = fragment.getActivity().getIntent();
        try {
            Uri data = intent.getData();
            if (data != null) {
                String queryParameter = data.getQueryParameter(paramName);
                if (!TextUtils.isEmpty(queryParameter)) {
                    // The full long range is accepted. For example, ?n=9223372036854775807 parses,
                    // but one more overflows, throws, and defers to the extras.
                    return Long.parseLong(queryParameter);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return intent.getLongExtra(paramName, defaultValue);
    }

    public static double getDoubleParam(String paramName, double defaultValue, Fragment fragment) {
        Object[] args = {paramName, Double.valueOf(defaultValue), fragment};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "16969c437fb2e5ce19aeb6fbc20ed93b", 4611686018427387904L)) {
            return ((Double) PatchProxy.accessDispatch(args, null, redirect, true, "16969c437fb2e5ce19aeb6fbc20ed93b")).doubleValue();
        }
        if (fragment.getArguments() != null && fragment.getArguments().containsKey(paramName)) {
            // As with the other types, a key present in arguments returns here even when the
            // caller supplied a different defaultValue.
            return fragment.getArguments().getDouble(paramName);
        }
        Intent intent = fragment.getActivity().getIntent();
        try {
            Uri data = intent.getData();
            if (data != null) {
                String queryParameter = data.getQueryParameter(paramName);
                if (!TextUtils.isEmpty(queryParameter)) {
                    // Double.parseDouble trims surrounding whitespace and accepts forms such as
                    // "1e3" (1000.0), "NaN" and "Infinity". Only text that fits none of these
                    // throws and falls through.
                    return Double.parseDouble(queryParameter);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return intent.getDoubleExtra(paramName, defaultValue);
    }

    public static double getDoubleParam(String paramName, Fragment fragment) {
        Object[] args = {paramName, fragment};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "507d365691e7d6e98316b25f59a2cbc2", 4611686018427387904L)) {
            return ((Double) PatchProxy.accessDispatch(args, null, redirect, true, "507d365691e7d6e98316b25f59a2cbc2")).doubleValue();
        }
        // Uses 0.0 as the default.
        return getDoubleParam(paramName, 0.0d, fragment);
    }

    public static float getFloatParam(String paramName, float defaultValue, Fragment fragment) {
        Object[] args = {paramName, Float.valueOf(defaultValue), fragment};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "a351a9a8173a4db3309f59174d9ca586", 4611686018427387904L)) {
            return ((Float) PatchProxy.accessDispatch(args, null, redirect, true, "a351a9a8173a4db3309f59174d9ca586")).floatValue();
        }
        if (fragment.getArguments() != null && fragment.getArguments().containsKey(paramName)) {
            return fragment.getArguments().getFloat(paramName);
        }
        Intent intent = fragment.getActivity().getIntent();
        try {
            Uri data = intent.getData();
            if (data != null) {
                String queryParameter = data.getQueryParameter(paramName);
                if (!TextUtils.isEmpty(queryParameter)) {
                    // A value beyond float range does not fail. For example, "1e40" parses to
                    // Infinity and is returned as is.
                    return Float.parseFloat(queryParameter);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return intent.getFloatExtra(paramName, defaultValue);
    }

    public static float getFloatParam(String paramName, Fragment fragment) {
        Object[] args = {paramName, fragment};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "96f0cb37726ce7367320ab4040b27433", 4611686018427387904L)) {
            return ((Float) PatchProxy.accessDispatch(args, null, redirect, true, "96f0cb37726ce7367320ab4040b27433")).floatValue();
        }
        // Uses 0.0f as the default.
        return getFloatParam(paramName, 0.0f, fragment);
    }

    public static char getCharParam(String paramName, char defaultValue, Fragment fragment) {
        Object[] args = {paramName, Character.valueOf(defaultValue), fragment};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "4ebf6e8fdb6e96364497ccb08922ba02", 4611686018427387904L)) {
            return ((Character) PatchProxy.accessDispatch(args, null, redirect, true, "4ebf6e8fdb6e96364497ccb08922ba02")).charValue();
        }
        if (fragment.getArguments() != null && fragment.getArguments().containsKey(paramName)) {
            return fragment.getArguments().getChar(paramName);
        }
        Intent intent = fragment.getActivity().getIntent();
        try {
            Uri data = intent.getData();
            if (data != null) {
                String queryParameter = data.getQueryParameter(paramName);
                if (!TextUtils.isEmpty(queryParameter)) {
                    // Only the first character is used, so ?c=xyz returns 'x'. charAt(0) cannot
                    // fail on a non-empty string, so a query value here always wins over the
                    // extras.
                    return queryParameter.charAt(0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return intent.getCharExtra(paramName, defaultValue);
    }

    public static char getCharParam(String paramName, Fragment fragment) {
        Object[] args = {paramName, fragment};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "3eb39af20ac6b9ff11dee31c761d7ffc", 4611686018427387904L)) {
            return ((Character) PatchProxy.accessDispatch(args, null, redirect, true, "3eb39af20ac6b9ff11dee31c761d7ffc")).charValue();
        }
        // The default is the NUL character, which callers cannot distinguish from a NUL that was
        // actually stored.
        return getCharParam(paramName, (char) 0, fragment);
    }

    public static short getShortParam(String paramName, short defaultValue, Fragment fragment) {
        Object[] args = {paramName, Short.valueOf(defaultValue), fragment};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "1cc77ac9f2fdc93be5c7e8c2e28a79d3", 4611686018427387904L)) {
            return ((Short) PatchProxy.accessDispatch(args, null, redirect, true, "1cc77ac9f2fdc93be5c7e8c2e28a79d3")).shortValue();
        }
        if (fragment.getArguments() != null && fragment.getArguments().containsKey(paramName)) {
            return fragment.getArguments().getShort(paramName);
        }
        Intent intent = fragment.getActivity().getIntent();
        try {
            Uri data = intent.getData();
            if (data != null) {
                String queryParameter = data.getQueryParameter(paramName);
                if (!TextUtils.isEmpty(queryParameter)) {
                    // parseShort rejects anything outside -32768..32767. For example, ?n=40000
                    // throws, and the short extra or default is used.
                    return Short.parseShort(queryParameter);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return intent.getShortExtra(paramName, defaultValue);
    }

    public static short getShortParam(String paramName, Fragment fragment) {
        Object[] args = {paramName, fragment};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "36f20915965c7c5919a64b4bef74372d", 4611686018427387904L)) {
            return ((Short) PatchProxy.accessDispatch(args, null, redirect, true, "36f20915965c7c5919a64b4bef74372d")).shortValue();
        }
        // Uses 0 as the default.
        return getShortParam(paramName, (short) 0, fragment);
    }

    public static byte getByteParam(String paramName, byte defaultValue, Fragment fragment) {
        Object[] args = {paramName, Byte.valueOf(defaultValue), fragment};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "f42176ac1203ea0a4402e666590d8d4f", 4611686018427387904L)) {
            return ((Byte) PatchProxy.accessDispatch(args, null, redirect, true, "f42176ac1203ea0a4402e666590d8d4f")).byteValue();
        }
        if (fragment.getArguments() != null && fragment.getArguments().containsKey(paramName)) {
            return fragment.getArguments().getByte(paramName);
        }
        Intent intent = fragment.getActivity().getIntent();
        try {
            Uri data = intent.getData();
            if (data != null) {
                String queryParameter = data.getQueryParameter(paramName);
                if (!TextUtils.isEmpty(queryParameter)) {
                    // parseByte reads decimal text in -128..127 only. For example, ?n=200 or
                    // ?n=0x1 throws and falls through to the extras.
                    return Byte.parseByte(queryParameter);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return intent.getByteExtra(paramName, defaultValue);
    }

    public static byte getByteParam(String paramName, Fragment fragment) {
        Object[] args = {paramName, fragment};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "a76eef5bb3e01abcfe29b31bc0928823", 4611686018427387904L)) {
            return ((Byte) PatchProxy.accessDispatch(args, null, redirect, true, "a76eef5bb3e01abcfe29b31bc0928823")).byteValue();
        }
        // Uses 0 as the default.
        return getByteParam(paramName, (byte) 0, fragment);
    }

    /**
     * Returns null when the key is found nowhere, because the final stage has no default to fall
     * back on.
     */
    public static String getStringParam(String paramName, Fragment fragment) {
        Object[] args = {paramName, fragment};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "2f0b513311183ef051d23f7985e7912f", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, redirect, true, "2f0b513311183ef051d23f7985e7912f");
        }
        // A key mapped to null, or to a non-String value, still ends the lookup here and yields
        // null.
        if (fragment.getArguments() != null && fragment.getArguments().containsKey(paramName)) {
            return fragment.getArguments().getString(paramName);
        }
        Intent intent = fragment.getActivity().getIntent();
        try {
            Uri data = intent.getData();
            if (data != null) {
                String queryParameter = data.getQueryParameter(paramName);
                // Only null is skipped, so ?name= returns an empty string without consulting the
                // extras. getQueryParameter also decodes percent-escapes, so ?name=a%20b gives "a
                // b".
                if (queryParameter != null) {
                    return queryParameter;
                }
            }
        } catch (Exception ignored) {
        }
        // Exceptions from the URI stage are dropped here without the stack trace the other getters
        // print. The extra is then read with no default.
        return intent.getStringExtra(paramName);
    }
}
