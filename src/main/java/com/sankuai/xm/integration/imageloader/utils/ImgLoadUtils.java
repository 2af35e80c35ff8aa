/*
 * Static shortcuts over ImageLoader: each one starts a request with load(uri), applies a fixed set
 * of options drawn from size, scale, shape, placeholder, error drawable and GIF playback, and ends
 * the chain with into(img) on the given view. The overloads differ only in which options they pass
 * and in what order, and none keeps state between calls. One placeholder-and-error overload
 * forwards to a sibling with scale -1, and every method whose name ends in FitCenter passes scale
 * 0.
 */
package com.sankuai.xm.integration.imageloader.utils;

import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.view.View;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.integration.imageloader.ImageLoader;
import com.sankuai.xm.integration.imageloader.view.shape.ImageShape;

/**
 * Holds only static methods; callers never need an instance.
 */
public class ImgLoadUtils {
    static {
        b.a("6b756f0ee7094b6de963b5ed05c862ef");
    }

    /**
     * Read by the PatchProxy guard at the top of every method here; these static methods pass null
     * as the target object and true as the static flag, and when isSupport passes, accessDispatch
     * runs instead of the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void loadImg(@NonNull View img, @NonNull Uri uri) {
        if (PatchProxy.isSupport(new Object[]{img, uri}, null, changeQuickRedirect, true, "83c24799a11c3103853d4658f4b5aac8", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{img, uri}, null, changeQuickRedirect, true, "83c24799a11c3103853d4658f4b5aac8");
            return;
        }
        // Only the URI is set; every other option keeps whatever the loader's request starts with.
        ImageLoader.load(uri).into(img);
    }

    public static void loadImg(@NonNull View img, @NonNull Uri uri, int scale) {
        if (PatchProxy.isSupport(new Object[]{img, uri, Integer.valueOf(scale)}, null, changeQuickRedirect, true, "a4e01a5e5a7e810e6c1dd9fee1322721", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{img, uri, Integer.valueOf(scale)}, null, changeQuickRedirect, true, "a4e01a5e5a7e810e6c1dd9fee1322721");
            return;
        }
        // Adds just the caller's scale on top of the plain load, with no size, shape or drawables.
        ImageLoader.load(uri).scale(scale).into(img);
    }

    public static void loadImg(@NonNull View img, @NonNull Uri uri, int width, int height, int scale) {
        if (PatchProxy.isSupport(new Object[]{img, uri, Integer.valueOf(width), Integer.valueOf(height), Integer.valueOf(scale)}, null, changeQuickRedirect, true, "d2958c6309e99a21e676da150105b2fd", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{img, uri, Integer.valueOf(width), Integer.valueOf(height), Integer.valueOf(scale)}, null, changeQuickRedirect, true, "d2958c6309e99a21e676da150105b2fd");
            return;
        }
        // The chain sets the requested width and height first and then the scale, before handing
        // the request to the view.
        ImageLoader.load(uri).size(width, height).scale(scale).into(img);
    }

    public static void loadImg(@NonNull View img, @NonNull Uri uri, ImageShape shape) {
        if (PatchProxy.isSupport(new Object[]{img, uri, shape}, null, changeQuickRedirect, true, "82fe65ba995de8b77193a135b89fee91", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{img, uri, shape}, null, changeQuickRedirect, true, "82fe65ba995de8b77193a135b89fee91");
            return;
        }
        // Shape only; size and scale are not touched here.
        ImageLoader.load(uri).shape(shape).into(img);
    }

    /**
     * Widest overload: every option except GIF handling comes from the caller, and the other
     * loadImg forms each pass a subset of these.
     */
    public static void loadImg(@NonNull View img, @NonNull Uri uri,
                               int width, int height, int scale, ImageShape shape,
                               @DrawableRes int placeHolderId, @DrawableRes int errorId) {
        if (PatchProxy.isSupport(new Object[]{img, uri, Integer.valueOf(width), Integer.valueOf(height), Integer.valueOf(scale), shape, Integer.valueOf(placeHolderId), Integer.valueOf(errorId)}, null, changeQuickRedirect, true, "a5bd5548d717593d42cb3aceddba8429", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{img, uri, Integer.valueOf(width), Integer.valueOf(height), Integer.valueOf(scale), shape, Integer.valueOf(placeHolderId), Integer.valueOf(errorId)}, null, changeQuickRedirect, true, "a5bd5548d717593d42cb3aceddba8429");
            return;
        }

        // Options go on in a fixed order (size, scale, shape, placeholder, error), and into(img)
        // comes last to finish the chain.
        ImageLoader.load(uri)
                .size(width, height)
                .scale(scale)
                .shape(shape)
                .placeHolderId(placeHolderId)
                .errorId(errorId)
                .into(img);
    }

    public static void loadImgFitCenter(@NonNull View img, @NonNull Uri uri) {
        if (PatchProxy.isSupport(new Object[]{img, uri}, null, changeQuickRedirect, true, "b3eb43d72584ece7b4ffc27bb280914d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{img, uri}, null, changeQuickRedirect, true, "b3eb43d72584ece7b4ffc27bb280914d");
            return;
        }
        // Passes scale 0, the value every method named FitCenter in this class uses.
        ImageLoader.load(uri).scale(0).into(img);
    }

    public static void loadImgFitCenter(@NonNull View img, @NonNull Uri uri, ImageShape shape) {
        if (PatchProxy.isSupport(new Object[]{img, uri, shape}, null, changeQuickRedirect, true, "e2381caa021b5ed0be57a6fdffe65377", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{img, uri, shape}, null, changeQuickRedirect, true, "e2381caa021b5ed0be57a6fdffe65377");
            return;
        }
        // Shape is applied before the fixed scale of 0, the reverse of the order the full loadImg
        // overload uses.
        ImageLoader.load(uri).shape(shape).scale(0).into(img);
    }

    public static void loadImgWithPlaceHolderAndError(@NonNull View img, @NonNull Uri uri, @DrawableRes int placeHolderId, @DrawableRes int errorId) {
        if (PatchProxy.isSupport(new Object[]{img, uri, Integer.valueOf(placeHolderId), Integer.valueOf(errorId)}, null, changeQuickRedirect, true, "cd1326c473f2fd0f30bc9a61c94dd352", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{img, uri, Integer.valueOf(placeHolderId), Integer.valueOf(errorId)}, null, changeQuickRedirect, true, "cd1326c473f2fd0f30bc9a61c94dd352");
            return;
        }
        // Forwards with scale -1, so both the four- and five-argument forms run one chain; a
        // caller who wants a specific scale calls the five-argument form directly.
        loadImgWithPlaceHolderAndError(img, uri, -1, placeHolderId, errorId);
    }

    public static void loadImgWithPlaceHolderAndError(@NonNull View img, @NonNull Uri uri, int scale, @DrawableRes int placeHolderId, @DrawableRes int errorId) {
        if (PatchProxy.isSupport(new Object[]{img, uri, Integer.valueOf(scale), Integer.valueOf(placeHolderId), Integer.valueOf(errorId)}, null, changeQuickRedirect, true, "8736be6ec35a84e0cb7a2635bbe5f387", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{img, uri, Integer.valueOf(scale), Integer.valueOf(placeHolderId), Integer.valueOf(errorId)}, null, changeQuickRedirect, true, "8736be6ec35a84e0cb7a2635bbe5f387");
            return;
        }
        // No size or shape is set; the placeholder and error resource IDs pass through as given.
        ImageLoader.load(uri).scale(scale).placeHolderId(placeHolderId).errorId(errorId).into(img);
    }

    public static void loadImgWithPlaceHolderAndError(@NonNull View img, @NonNull Uri uri, ImageShape shape, @DrawableRes int placeHolderId, @DrawableRes int errorId) {
        if (PatchProxy.isSupport(new Object[]{img, uri, shape, Integer.valueOf(placeHolderId), Integer.valueOf(errorId)}, null, changeQuickRedirect, true, "4c0f0c050aae369a6b8cee20235401cf", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{img, uri, shape, Integer.valueOf(placeHolderId), Integer.valueOf(errorId)}, null, changeQuickRedirect, true, "4c0f0c050aae369a6b8cee20235401cf");
            return;
        }
        // Shape form of the same placeholder-and-error chain; unlike the forwarding overload, it
        // makes no scale call at all.
        ImageLoader.load(uri).shape(shape).placeHolderId(placeHolderId).errorId(errorId).into(img);
    }

    public static void loadImgWithPlaceHolderAndErrorFitCenter(View img, @NonNull Uri uri, @DrawableRes int placeHolderId, @DrawableRes int errorId) {
        if (PatchProxy.isSupport(new Object[]{img, uri, Integer.valueOf(placeHolderId), Integer.valueOf(errorId)}, null, changeQuickRedirect, true, "bf5e5e214c46e913dc58bf3827f24949", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{img, uri, Integer.valueOf(placeHolderId), Integer.valueOf(errorId)}, null, changeQuickRedirect, true, "bf5e5e214c46e913dc58bf3827f24949");
            return;
        }
        // Same chain as the scale-taking placeholder-and-error overload called with scale 0,
        // written inline instead of forwarded.
        ImageLoader.load(uri).scale(0).placeHolderId(placeHolderId).errorId(errorId).into(img);
    }

    public static void loadImgWithError(View img, @NonNull Uri uri, ImageShape shape, @DrawableRes int errorId) {
        if (PatchProxy.isSupport(new Object[]{img, uri, shape, Integer.valueOf(errorId)}, null, changeQuickRedirect, true, "bb1605df73e3d6885cbc1503bc0ddad6", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{img, uri, shape, Integer.valueOf(errorId)}, null, changeQuickRedirect, true, "bb1605df73e3d6885cbc1503bc0ddad6");
            return;
        }
        // Sets a shape and an error drawable but no placeholder, size or scale.
        ImageLoader.load(uri)
                .shape(shape)
                .errorId(errorId)
                .into(img);
    }

    /**
     * The boolean is boxed as a Byte of 1 or 0 for the PatchProxy guard, while the real call below
     * passes it as a plain boolean.
     */
    public static void loadGif(View img, @NonNull Uri uri, int placeHolderId, int errorId, boolean autoPlay) {
        if (PatchProxy.isSupport(new Object[]{img, uri, Integer.valueOf(placeHolderId), Integer.valueOf(errorId), Byte.valueOf(autoPlay ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "5405ab922743b57083149f4cbbf47fea", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{img, uri, Integer.valueOf(placeHolderId), Integer.valueOf(errorId), Byte.valueOf(autoPlay ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "5405ab922743b57083149f4cbbf47fea");
            return;
        }
        // Placeholder and error are set before asGif, and autoPlay is chained on the value asGif
        // returns, so the GIF switch comes before the playback flag.
        ImageLoader.load(uri)
                .placeHolderId(placeHolderId)
                .errorId(errorId)
                .asGif()
                .autoPlay(autoPlay)
                .into(img);
    }
}
