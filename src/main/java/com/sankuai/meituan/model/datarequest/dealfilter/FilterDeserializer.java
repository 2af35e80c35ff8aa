// Stand-in for the group-buying model's Filter deserializer (outside code no registry serves; not the original): parses with the shared plain Gson.
package com.sankuai.meituan.model.datarequest.dealfilter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.sankuai.meituan.model.datarequest.GsonHolder;

import java.lang.reflect.Type;

public class FilterDeserializer implements JsonDeserializer<Filter> {

    @Override
    public Filter deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return GsonHolder.gson.fromJson(json, typeOfT);
    }
}
