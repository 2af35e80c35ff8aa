/*
 * Holds a group, key and raw JSON data string, and parses data on demand into the subclass's type
 * argument, caching the result.
 */
package com.sankuai.wme.test.info;

import android.support.annotation.Keep;

import com.sankuai.wme.json.GsonProvider2;

import java.lang.reflect.ParameterizedType;

@Keep
public abstract class ServerResponseInfo<T>{
    public String group;
    public String key;
    public String data;
    private transient T dataObject;

    /**
     * The parse runs once and is cached, but if data is null or parses to null it runs again on
     * every call; the cast only works when the runtime class directly extends this with a concrete
     * type argument.
     */
    public T getDataObject(){
        if (dataObject == null){
            // Parses the raw data with the concrete type argument of the subclass
            Class<T> t = (Class<T>)((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            dataObject = GsonProvider2.getGson().fromJson(data, t);
        }
        return dataObject;
    }
}
