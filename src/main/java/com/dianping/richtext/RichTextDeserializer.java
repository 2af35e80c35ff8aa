/*
 * Gson deserializer that turns one rich-text JSON entry into an image or a text model, choosing
 * the class from its type field. A Robust patch, if one is installed, may take over the whole call
 * first.
 */
package com.dianping.richtext;

import com.dianping.richtext.model.ButterflyContentInfo;
import com.dianping.richtext.model.ButterflyImageInfo;
import com.dianping.richtext.model.ButterflyTextInfo;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Type;

public class RichTextDeserializer implements JsonDeserializer<ButterflyContentInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3252363330211671345L);
    }
    /**
     * A plain Gson without this deserializer registered, so the fromJson calls below bind fields
     * directly instead of recursing back into deserialize.
     */
    public static Gson gson = new Gson();

    @Override
    public ButterflyContentInfo deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        ChangeQuickRedirect changeQuickRedirect = RichTextDeserializer.changeQuickRedirect;
        // When a patch is present it supplies the result and the code below is skipped.
        if (PatchProxy.isSupport(new Object[]{json, typeOfT, context}, this, changeQuickRedirect, false, "90654267274b4c0c745cfa9005669939", 4611686018427387904L)) {
            return (ButterflyContentInfo) PatchProxy.accessDispatch(new Object[]{json, typeOfT, context}, this, changeQuickRedirect, false, "90654267274b4c0c745cfa9005669939");
        }
        // Any non-object input, including JsonNull or arrays, yields an empty text entry rather
        // than an error.
        if (!(json instanceof JsonObject)) {
            return new ButterflyTextInfo();
        }
        JsonObject jsonObject = json.getAsJsonObject();
        // Type defaults to 0, meaning text, when neither key is present; the full key is checked
        // before its alternate name from keyMaps.
        int type = 0;
        if (jsonObject.has(RichTextKey.TYPE)) {
            type = jsonObject.get(RichTextKey.TYPE).getAsInt();
        } else if (jsonObject.has(RichTextKey.keyMaps.get(RichTextKey.TYPE))) {
            type = jsonObject.get(RichTextKey.keyMaps.get(RichTextKey.TYPE)).getAsInt();
        }

        // type 1 is an image entry
        if (type == 1) {
            return gson.fromJson(jsonObject, ButterflyImageInfo.class);
        } else {
            // Every type other than 1, including unknown values, is treated as text.
            return gson.fromJson(jsonObject, ButterflyTextInfo.class);
        }
    }
}
