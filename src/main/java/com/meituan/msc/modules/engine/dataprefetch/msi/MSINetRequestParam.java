/*
 * Holds parameters for one network request as public fields. A new instance defaults to GET with
 * the json data type, timeout 5000, enableShark on and both mtSecurity flags off, while url, data,
 * header and _mt start null.
 */
package com.meituan.msc.modules.engine.dataprefetch.msi;

import android.support.annotation.Keep;

import com.google.gson.JsonElement;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Map;

@Keep
public class MSINetRequestParam {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String requestDataType;
    public String url;
    public JsonElement data;
    public Map<String, Object> _mt;
    public int timeout = 5000;
    public Map<String, String> header;
    public String method = "GET";
    public boolean enableShark = true;
    public String dataType = "json";
    public boolean mtSecuritySign = false;
    public boolean mtSecuritySiua = false;

    static {
        Paladin.record(-4552549424366618785L);
    }

    public MSINetRequestParam() {
    }
}
