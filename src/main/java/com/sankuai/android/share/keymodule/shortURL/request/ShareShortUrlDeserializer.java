/*
 * Turns a short-URL service response into a ShareShortUrlBean. deserialize only delegates to
 * parseShortUrl, which copies the data string into shortUrl when code is 0. Any other well-formed
 * response yields a bean whose shortUrl is not assigned here.
 */
package com.sankuai.android.share.keymodule.shortURL.request;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Type;

public class ShareShortUrlDeserializer implements JsonDeserializer {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2180264994677413691L);
    }

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        return parseShortUrl(json, typeOfT, context);
    }

    private ShareShortUrlBean parseShortUrl(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        Object[] args = {json, typeOfT, context};
        // When PatchProxy.isSupport accepts this call, the dispatched result is returned instead
        // of parsing below.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "0dc131d6df4d4f9b92b53090ba2815ea",
                4611686018427387904L)) {
            return (ShareShortUrlBean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "0dc131d6df4d4f9b92b53090ba2815ea");
        }
        ShareShortUrlBean shortUrlBean = new ShareShortUrlBean();

        // Only a response with code 0 carries the short url in "data"
        JsonObject jsonObject = json.getAsJsonObject();
        // Example: {"code":0,"data":"abc"} gives shortUrl "abc", while {"code":1,"data":"abc"} or
        // a body without data gives an unfilled bean; a non-object json or a non-numeric code
        // makes Gson throw.
        if (jsonObject.has("code") && jsonObject.get("code").getAsInt() == 0
                && jsonObject.has("data")) {
            // getAsString also accepts a numeric data value, returning it in text form.
            shortUrlBean.shortUrl = jsonObject.get("data").getAsString();
        }
        return shortUrlBean;

    }
}
