/*
 * Holds a template category id, a JSON object and a recommend source; the defaults are -1, an
 * empty object and -1.
 */
package com.sankuai.meituan.retail.bean;

import android.support.annotation.Keep;

import java.io.Serializable;

import org.json.JSONObject;

@Keep
public class SpTemplateInfoDetail implements Serializable {
    public long template_cat_id = -1L;
    public JSONObject list = new JSONObject();
    public int template_recommend_source = -1;
}
