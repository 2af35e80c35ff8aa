package com.dianping.titansmodel;

import org.json.JSONObject;

/**
 * A bridge model that can write itself out as a JSON object; used by TitansJSONUtil.putArray.
 */
public interface ReadWriteJSON {
    JSONObject writeToJSON();
}
