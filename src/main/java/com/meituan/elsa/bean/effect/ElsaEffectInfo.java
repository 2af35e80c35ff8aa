/*
 * Describes one shader effect setting: a shader id, the target variable name, its value and a
 * local resource path. getOperation turns the name and value into a one-entry JSON string.
 */
package com.meituan.elsa.bean.effect;

import android.support.annotation.Keep;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class ElsaEffectInfo {
    public String shaderId;    // 特效shader id
    public String paramName;   // shader 中目标变量名
    public float paramValue;   //  paramName 变量期望值
    public String resourcePath; // 本地资源路径名

    public void setShaderId(String shaderId){
        this.shaderId = shaderId;
    }

    public String getShaderId() {
        return this.shaderId;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    public String getParamName() {
        return this.paramName;
    }

    /**
     * This overload takes a float and stores it in paramValue, the value that getOperation writes.
     */
    public void setParamName(float paramValue) {
        this.paramValue = paramValue;
    }

    public float getParamValue() {
        return this.paramValue;
    }

    /**
     * Returns an empty string when paramName is null. Otherwise, paramName "alpha" with 0.5 gives
     * {"alpha":0.5}. A NaN or infinite value makes JSONObject throw, and that exception is
     * rethrown here as an unchecked RuntimeException.
     */
    public String getOperation() {
        if (null == paramName) {
            return "";
        }
        JSONObject paramJson = new JSONObject();
        try {
            paramJson.put(this.paramName, this.paramValue);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return paramJson.toString();
    }

}
