/*
 * Turns a JSON map of background style props into drawables on a scroll grid's GridState.
 * applyBackgroundStyle copies the recognised keys into fields of the state and then calls
 * applyBackgroundDrawables. That method reads the images, repeats, sizes, position and context
 * back from the same state and writes the drawable array to state.items. The state is both the
 * input store and the output, so the drawables reflect everything it holds after the call,
 * including values left by earlier calls.
 */
package com.meituan.msc.mmpviews.util;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.jse.bridge.MSCReadableArray;
import com.meituan.msc.jse.bridge.ReactContext;
import com.meituan.msc.jse.bridge.UiThreadUtil;
import com.meituan.msc.mmpviews.csstypes.BackgroundImages;
import com.meituan.msc.mmpviews.csstypes.BackgroundRepeats;
import com.meituan.msc.mmpviews.csstypes.BackgroundSizes;
import com.meituan.msc.mmpviews.scroll.custom.MSCScrollGridShadowNode;
import com.meituan.msc.mmpviews.shell.background.BackgroundDrawable;
import com.meituan.msc.mmpviews.shell.background.BackgroundWorker;
import com.meituan.msc.mmpviews.shell.background.GradientBackgroundDrawable;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BackgroundStyleHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-367267245720040489L);
    }

    public static void applyBackgroundStyle(JSONObject props, MSCScrollGridShadowNode.GridState state) throws JSONException {
        // If a Robust patch is loaded for this method, the call goes to the patch and the body
        // below does not run.
        if (PatchProxy.isSupport(new Object[]{props, state}, null, changeQuickRedirect, true, "83511fdcd9fcf16c048efc0a962dc316", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{props, state}, null, changeQuickRedirect, true, "83511fdcd9fcf16c048efc0a962dc316");
            return;
        }
        // Null props or a null state leave everything unchanged, including state.items.
        if (props == null || state == null) {
            return;
        }
        // Only keys present in props are visited, so a property absent from this map keeps
        // whatever value the state already had.
        Iterator<String> keys = props.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (TextUtils.isEmpty(key)) {
                continue;
            }
            switch (key) {
                case "backgroundColor": {
                    // optInt yields 0 when the value is missing or not a number, so a non-numeric
                    // backgroundColor writes 0 into state.column.
                    state.column = props.optInt(key);
                    break;
                }
                case "borderTopLeftRadius": {
                    state.count = props.optInt(key);
                    break;
                }
                case "backgroundImage": {
                    // The type is checked with opt first so getJSONArray cannot throw here. A
                    // value that is not an array is skipped and the previous state.images stays.
                    Object obj = props.opt("backgroundImage");
                    if (obj instanceof JSONArray) {
                        JSONArray values = props.getJSONArray("backgroundImage");
                        state.images = BackgroundImages.parse(new MSCReadableArray(values));
                    }
                    break;
                }
                case "backgroundSize": {
                    Object obj = props.opt("backgroundSize");
                    if (obj instanceof JSONArray) {
                        JSONArray jsonArray = props.getJSONArray("backgroundSize");
                        state.sizes = BackgroundSizes.parse(new MSCReadableArray(jsonArray));
                    }
                    break;
                }
                case "backgroundRepeat": {
                    Object obj = props.opt("backgroundRepeat");
                    if (obj instanceof JSONArray) {
                        JSONArray values = props.getJSONArray("backgroundRepeat");
                        state.repeat = BackgroundRepeats.parse(new MSCReadableArray(values));
                    }
                    break;
                }
            }
        }

        // Drawables are rebuilt once after the loop, so the order in which keys come out of props
        // does not matter.
        applyBackgroundDrawables(state);
    }

    private static void applyBackgroundDrawables(MSCScrollGridShadowNode.GridState state) {
        if (PatchProxy.isSupport(new Object[]{state}, null, changeQuickRedirect, true, "c99f65481d7f0bca6bc95e71edd556f1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{state}, null, changeQuickRedirect, true, "c99f65481d7f0bca6bc95e71edd556f1");
            return;
        }
        // Without a context no drawable can be built, so the method returns and state.items keeps
        // its old value.
        final ReactContext reactContext = state.context;
        if (reactContext == null) {
            return;
        }

        BackgroundImages images = state.images;

        if (images == null) {
            // No images means no layers: items is cleared even if sizes or repeats are set.
            state.items = null;
        } else {
            BackgroundRepeats repeats = state.repeat;
            BackgroundSizes sizes = state.sizes;
            // Missing repeat or size lists fall back to the shared defaults, so get(i) below is
            // never called on null.
            if (repeats == null) {
                repeats = BackgroundRepeats.DEFAULT;
            }
            if (sizes == null) {
                sizes = BackgroundSizes.DEFAULT;
            }
            // There is one slot per image. An image that is neither a gradient nor a URL image
            // leaves its slot null. For example, with three images where the second is of another
            // kind, items becomes [drawable, null, drawable].
            BackgroundDrawable[] drawables = new BackgroundDrawable[images.values.length];
            for (int i = 0; i < images.values.length; i++) {
                BackgroundImages.BackgroundImage image = images.get(i);
                BackgroundRepeats.BackgroundRepeat repeat = repeats.get(i);
                BackgroundSizes.BackgroundSize size = sizes.get(i);
                if (image instanceof BackgroundImages.BackgroundGradientImage) {
                    drawables[i] = new GradientBackgroundDrawable(reactContext, (BackgroundImages.BackgroundGradientImage) image, repeat, size, state.position);
                } else if (image instanceof BackgroundImages.BackgroundUrlImage) {
                    final BackgroundWorker worker = new BackgroundWorker(reactContext, ((BackgroundImages.BackgroundUrlImage) image).url, repeat, size);
                    // URL images are prepared and started on the UI thread
                    UiThreadUtil.runOnUiThread(new Runnable() {@Override public final void run() {worker.prepare();worker.start();}});
                    drawables[i] = worker;
                }
            }
            state.items = drawables;
        }
    }
}
