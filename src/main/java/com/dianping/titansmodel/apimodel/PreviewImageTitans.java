/*
 * Carries the urls and current strings read from a JSON parameter object, with an apiReturn field
 * for a TTResult that this class never sets.
 */
package com.dianping.titansmodel.apimodel;

import com.dianping.titansmodel.TTResult;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import org.json.JSONObject;

public final class PreviewImageTitans implements InitAPIModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    //Input param
    public String urls;
    public String current;

    //Output param
    public TTResult apiReturn;

    static {
        Paladin.record(-725676193974854253L);
    }

    public PreviewImageTitans() {
    }

    public PreviewImageTitans(JSONObject param) {
        initParamWithJSON(param);
    }

    @Override
    public final void initParamWithJSON(JSONObject paramJSON) {
        if (paramJSON == null) {
            return;
        }
        //Input param
        urls = paramJSON.optString("urls");
        current = paramJSON.optString("current");
    }
}
