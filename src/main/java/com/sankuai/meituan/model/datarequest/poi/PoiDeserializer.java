// Stand-in for the group-buying model's Poi deserializer (outside code no registry serves; not the original): parses with the shared plain Gson.
package com.sankuai.meituan.model.datarequest.poi;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.sankuai.meituan.model.dao.Poi;
import com.sankuai.meituan.model.datarequest.GsonHolder;

import java.lang.reflect.Type;

public class PoiDeserializer implements JsonDeserializer<Poi> {

    @Override
    public Poi deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return GsonHolder.gson.fromJson(json, typeOfT);
    }
}
