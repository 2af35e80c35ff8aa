/*
 * Turns one React Native ReadableMap describing a rich-text segment into a RichTextSegment holding
 * its type, its text and, for image segments, an object of type c built from the nested
 * imageSource map. parse checks its inputs and reads the keys, and it calls createImageView only
 * when the type is "image". createImageView builds that object from the uri, width and height keys
 * and then starts a Picasso request sized from it. Both methods return null rather than throw when
 * an input is null, a required key is missing, or any Throwable occurs.
 */
package com.sankuai.meituan.retail.mrn.plugin.mrn.rnview;

import android.content.Context;
import android.text.TextUtils;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.views.image.c;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;

public final class RichTextSegment {

    public static final String KEY_TYPE = "type";
    public static final String KEY_TEXT = "text";
    public static final String KEY_IMAGE_SOURCE = "imageSource";
    public static final String KEY_URI = "uri";
    public static final String KEY_WIDTH = "width";
    public static final String KEY_HEIGHT = "height";

    public static final String TYPE_TEXT = "text";
    public static final String TYPE_IMAGE = "image";

    public static ChangeQuickRedirect changeQuickRedirect;
    public String type;
    public String text;
    public c image;

    static {
        Paladin.record(-8490615789939514990L);
    }

    private RichTextSegment(String type, String text, c image) {
        // When PatchProxy.isSupport reports a redirect, the call is handed to accessDispatch and
        // the field assignments are skipped; the same guard opens each method below.
        if (PatchProxy.isSupport(new Object[]{type, text, image}, this, changeQuickRedirect, false, "280928e29040b7fe1cf7f85ec43d951d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{type, text, image}, this, changeQuickRedirect, false, "280928e29040b7fe1cf7f85ec43d951d");
            return;
        }
        this.type = type;
        this.text = text;
        this.image = image;
    }

    private String getType() {
        return type;
    }

    private String getText() {
        return text;
    }

    private c getImage() {
        return image;
    }

    public static RichTextSegment parse(Context context, ReadableMap map, int maxSpanSize) {
        if (PatchProxy.isSupport(new Object[]{context, map, new Integer(maxSpanSize)}, null, changeQuickRedirect, true, "567f960998e4ff6ab54a1175dda8b562", 4611686018427387904L)) {
            return (RichTextSegment) PatchProxy.accessDispatch(new Object[]{context, map, new Integer(maxSpanSize)}, null, changeQuickRedirect, true, "567f960998e4ff6ab54a1175dda8b562");
        }
        if (context == null || map == null) {
            return null;
        }

        try {
            String type = map.hasKey(KEY_TYPE) ? map.getString(KEY_TYPE) : null;

            // A missing or empty type rejects the whole segment, but any other non-empty type is
            // accepted, not just text or image.
            if (TextUtils.isEmpty(type)) {
                return null;
            }

            // Text defaults to an empty string when the key is absent.
            String text = "";
            if (map.hasKey(KEY_TEXT)) {
                text = map.getString(KEY_TEXT);
            }

            c image = null;
            // If the image cannot be built, the segment is still returned with a null image; for
            // example, type image with an empty uri gives image == null.
            if (TYPE_IMAGE.equals(type) && map.hasKey(KEY_IMAGE_SOURCE)) {
                ReadableMap imageMap = map.getMap(KEY_IMAGE_SOURCE);
                if (imageMap != null) {
                    image = createImageView(context, imageMap, maxSpanSize);
                }
            }

            return new RichTextSegment(type, text, image);
        } catch (Throwable ignored) {
        }
        return null;
    }

    private static c createImageView(Context context, ReadableMap imageMap, int maxSpanSize) {
        if (PatchProxy.isSupport(new Object[]{context, imageMap, new Integer(maxSpanSize)}, null, changeQuickRedirect, true, "8db0cdd9de71715b993052ebe15ca6bc", 4611686018427387904L)) {
            return (c) PatchProxy.accessDispatch(new Object[]{context, imageMap, new Integer(maxSpanSize)}, null, changeQuickRedirect, true, "8db0cdd9de71715b993052ebe15ca6bc");
        }
        if (context == null || imageMap == null) {
            return null;
        }
        try {
            String uri = imageMap.hasKey(KEY_URI) ? imageMap.getString(KEY_URI) : null;

            // A missing or empty uri means no object is created, and the caller gets null.
            if (TextUtils.isEmpty(uri)) {
                return null;
            }

            c imageView = new c(context);
            imageView.a(uri);

            // Each key falls back to maxSpanSize on its own: with only width 20 present and
            // maxSpanSize 48, a gets 20 and b gets 48.
            if (imageMap.hasKey(KEY_WIDTH)) {
                imageView.a(imageMap.getDouble(KEY_WIDTH));
            } else {
                imageView.a(maxSpanSize);
            }

            if (imageMap.hasKey(KEY_HEIGHT)) {
                imageView.b(imageMap.getDouble(KEY_HEIGHT));
            } else {
                imageView.b(maxSpanSize);
            }
            // 按目标尺寸预加载图片
            Picasso.k(context.getApplicationContext()).a(imageView.e()).d((int) imageView.c(), (int) imageView.d());
            // Because the Picasso call sits inside the try, any failure there also discards the
            // built object and yields null.
            return imageView;
        } catch (Throwable ignored) {
        }
        return null;
    }
}
