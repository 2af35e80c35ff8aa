/*
 * Decodes a set of strings once at class load and uses six of them as system property names. Each
 * property's value is collected into a JSON object under a short fixed key, and the object is
 * returned as a string.
 */
package com.meituan.android.pin.bosswifi.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import org.json.JSONObject;

/**
 * Builds a JSON object of system property values looked up by the decoded keys below.
 */
public final class ReportPayload {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String labelA;
    public static final String psvsValue;
    public static final String isdValue;
    public static final String solaValue;
    public static final String rluValue;
    public static final String isaValue;
    public static final String hrValue;

    static {
        // The fields are assigned in this block's order on first use of the class; if a decode
        // throws, class initialisation fails and later uses of ReportPayload throw
        // NoClassDefFoundError.
        Paladin.record(-5010041483084717718L);
        labelA = StringDecoder.decode("Z`<'^D=X2Sbg;:@P");
        psvsValue = StringDecoder.decode("Z\\='6S=WFT>#ZT?8-O>GFW<WRP:SZT>'&U:1||>A");
        isdValue = StringDecoder.decode("_`@<_OC(_YCL2T?-;SB-3Z>=7K=hO<Qb");
        solaValue = StringDecoder.decode("_`B]KY1LcVA-;Y1LWU?\\SOC(_GB-'YA,cMbQ$ST\"");
        rluValue = StringDecoder.decode("Z\\=G]O<'^H=XFT>'6N,H6T:8*U?8\"FIZ");
        isaValue = StringDecoder.decode("\\`=9\\L@%\\V@I/Q;:$S>)`J;Y(WL:Z?G&");
        hrValue = StringDecoder.decode("[`<)?N=X>P>H7O=Y3G;(7D?8>|BhJEc_");
    }

    private static String buildPayload() {
        JSONObject json = new JSONObject();
        // All lookups share one try, so a throw stops the remaining keys but keeps earlier
        // entries, and the string is still returned, "{}" if the first fails. A null lookup result
        // makes org.json's put remove that key instead of storing null.
        try {
            json.put("psvs", SystemPropertyUtils.getSystemPropertyNoDefault(psvsValue));
            json.put("isd", SystemPropertyUtils.getSystemPropertyNoDefault(isdValue));
            json.put("sola", SystemPropertyUtils.getSystemPropertyNoDefault(solaValue));
            json.put("rlu", SystemPropertyUtils.getSystemPropertyNoDefault(rluValue));
            json.put("isa", SystemPropertyUtils.getSystemPropertyNoDefault(isaValue));
            json.put("hr", SystemPropertyUtils.getSystemPropertyNoDefault(hrValue));
        } catch (Throwable ignore) {}
        return json.toString();
    }
}
