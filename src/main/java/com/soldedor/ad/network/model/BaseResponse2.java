/*
 * Base for responses: setData is final, yet getData can be overridden, so a subclass may return
 * something other than what setData stored. JSON and value access are left abstract for each
 * subclass.
 */
package com.soldedor.ad.network.model;

import org.json.JSONObject;

public abstract class BaseResponse2 {
   private Object data;

    public final void setData(Object data) {
        this.data=data;
    }


    public Object getData() {
        return data;
    }

    public abstract JSONObject getJson();

    public abstract void setJson(JSONObject json);

    public abstract Object getValue();

    public abstract void setValue(Object value);


}
