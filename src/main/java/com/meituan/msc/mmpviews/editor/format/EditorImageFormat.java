/*
 * Inserts an image into a BaseEditor's text as a one-character object-replacement placeholder and,
 * once the image loads, attaches an ImageSpan sized to the configured or intrinsic dimensions. The
 * constructor first fills propertyMethods with the EditorProp-annotated setters by reflection,
 * then applies the incoming formats through formatAt, resolves the source into a LoadLogger,
 * inserts the placeholder and starts the image request. The load callback stores the drawable,
 * computes a display size with getDisplaySize and rebuilds the editor text through applySize. The
 * listener hears onEditStart after the first successful load and onEditEnd on failure, on later
 * loads, or when no source exists.
 */
package com.meituan.msc.mmpviews.editor.format;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.Pair;

import com.meituan.msc.jse.bridge.Dynamic;
import com.meituan.msc.jse.bridge.DynamicFromObject;
import com.meituan.msc.jse.bridge.ReactContext;
import com.meituan.msc.lib.interfaces.IFileModule;
import com.meituan.msc.mmpviews.editor.edit.BaseEditor;
import com.meituan.msc.mmpviews.editor.edit.EditorProp;
import com.meituan.msc.mmpviews.editor.edit.IBlockEmbed;
import com.meituan.msc.mmpviews.image.MPImageManager;
import com.meituan.msc.mmpviews.util.MSCViewUtil;
import com.meituan.msc.modules.api.msi.components.coverview.FixedLineHeightSpan;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.views.image.LoadLogger;
import com.squareup.picasso.DiskCacheStrategy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.ae;
import com.squareup.picasso.ah;
import com.squareup.picasso.r;
import com.squareup.picasso.t;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class EditorImageFormat implements IBlockEmbed {
    public static final String TAG = "EditorImage";
    /**
     * Maps each EditorProp name to its setter; filled per instance in the constructor and read
     * only by formatAt.
     */
    public final Map<String, Method> propertyMethods = new HashMap<>();
    /**
     * Index of the placeholder character in the editor text; applySize places both spans over
     * exactly position to position + 1.
     */
    public int position;
    public LoadLogger imageConfig;
    public Drawable drawable;
    public ImageSpan imageSpan;
    public int width;
    public int height;
    public String alt;
    public boolean nowrap = false;
    /**
     * Set by the width and height setters whenever a parsed value differs from the stored one.
     */
    public boolean dirty = false;
    public WeakReference<BaseEditor> editorRef;

    public EditorImageFormat(BaseEditor editorView, int positionParam, Object resource, Map<String, Object> formats, final BaseEditor.EditStateListener listener) {
        // The scan runs before the validity check below, so formatAt can still find setters on an
        // instance whose constructor returned early.
        for (Method method : EditorImageFormat.class.getMethods()) {
            EditorProp ann = method.getAnnotation(EditorProp.class);
            if (ann != null) {
                propertyMethods.put(ann.name(), method);
            }
        }

        // On early return every other field keeps its default, including a null editorRef.
        if (editorView == null || !(editorView.getContext() instanceof ReactContext)) {
            ReporterLogger.error(TAG, "editorView is null, or context is not ReactContext");
            return;
        }

        // Must be assigned before the formats loop, because the width and height setters
        // dereference editorRef.
        editorRef = new WeakReference<>(editorView);
        position = positionParam;
        final ReactContext reactContext = (ReactContext) editorView.getContext();

        if (formats != null && !formats.isEmpty()) {
            for (String key : formats.keySet()) {
                // Each attribute targets the single placeholder cell; names without an annotated
                // setter are ignored by formatAt.
                formatAt(positionParam, positionParam + 1, key, formats.get(key));
            }
        }

        resource = MPImageManager.resolveImageUrl(reactContext, (String) resource);
        IFileModule fileModule = ((ReactContext) editorView.getContext()).getRuntimeDelegate().getModule(IFileModule.class);
        imageConfig = new LoadLogger(reactContext);
        imageConfig.fileModule = fileModule;
        imageConfig.setSource((String) resource);
        Editable editable = editorView.getText();
        if (editable == null) {
            ReporterLogger.error(TAG, "editorView.getText() is null");
            return;
        }
        // pictures and multimedia use '\ufffc' as a placeholder
        position = Math.min(position, editable.length());
        SpannableStringBuilder span = new SpannableStringBuilder(editable);
        span.insert(position, "\ufffc");
        // The placeholder is written before loading starts so applySize later has a character at
        // position to span.
        editorView.setText(span);

        if (imageConfig != null) {
            ae pb;
            Uri sourceUri = imageConfig.sourceUri;

            // Source precedence: image helper with a URI, then a plain URI, then a positive
            // resource id when enabled, then the raw source; the first match wins.
            if (imageConfig.useImageHelper && imageConfig.sourceUri != null) {
                pb = com.meituan.msc.views.imagehelper.ImageHelper.createRequest(
                        reactContext.getApplicationContext(), imageConfig.sourceUri);
            } else if (sourceUri != null) {
                pb = Picasso.k(reactContext.getApplicationContext())
                        .a(sourceUri);
            } else if (imageConfig.useResourceId
                    && imageConfig.resourceId > 0) {
                pb = Picasso.k(reactContext.getApplicationContext())
                        .a(imageConfig.resourceId);
            } else if (imageConfig.rawSource != null){
                pb = Picasso.k(reactContext.getApplicationContext())
                        .a(imageConfig.rawSource);
            } else {
                pb = null;
                ReporterLogger.warn(TAG, "sourceUri is null");
                // With no usable source nothing loads, but the listener still receives onEditEnd
                // in the else branch below.
                if (imageConfig.reportNotFound) {
                    ReporterLogger.report(TAG, null, "Image editorView:", "GET " + imageConfig.originalUrl + " 404 (Not Found)");
                }
            }
            if (pb != null) {

                if (imageConfig.placeholderResId != 0) {
                    pb.a(imageConfig.placeholderResId);

                }
                if (imageConfig.errorResId != 0) {
                    pb.b(imageConfig.errorResId);
                }
                if (imageConfig.resizeWidth != 0 && imageConfig.resizeHeight != 0) {
                    // Adding 0.5 before the int cast rounds positive sizes to the nearest pixel,
                    // e.g. 99.6 becomes 100.
                    pb.b((int) (imageConfig.resizeWidth + 0.5), (int) (imageConfig.resizeHeight + 0.5));
                }
                pb.a(DiskCacheStrategy.SOURCE);
                pb.a(new t() {
                    @Override
                    public final void onResourceReady(r resource, Picasso.LoadedFrom from) {
                        // Only the first delivered resource is kept and triggers onEditStart; any
                        // later delivery leaves the drawable unchanged and reports onEditEnd.
                        if (EditorImageFormat.this.drawable == null) {
                            EditorImageFormat.this.drawable = resource;
                            Pair<Integer, Integer> pair = getDisplaySize();
                            int w = pair.first;
                            int h = pair.second;
                            // A zero side means no usable size, so no span is attached and the
                            // placeholder stays bare.
                            if (w > 0 && h > 0) {
                                applySize(w, h, false);
                            }
                            if (listener != null) {
                                listener.onEditStart();
                            }
                        } else if (listener != null) {
                            listener.onEditEnd();
                        }
                    }

                    @Override
                    public final void getSize(ah sizeCallback) {
                        // Explicit dimensions are used only when both are positive; if either is
                        // zero, sizing falls back to the superclass.
                        if (EditorImageFormat.this.width > 0 && EditorImageFormat.this.height > 0) {
                            sizeCallback.a(EditorImageFormat.this.width, EditorImageFormat.this.height);
                        } else {
                            super.getSize(sizeCallback);
                        }
                    }


                    @Override
                    public void onLoadFailed(Exception e, Drawable placeHolderDrawable) {
                        // Failure ends the edit session the same way as the no-source path.
                        super.onLoadFailed(e, placeHolderDrawable);
                        if (listener != null) {
                            listener.onEditEnd();
                        }
                    }
                });
            } else {
                if (listener != null) {
                    listener.onEditEnd();
                }
            }
        }
    }

    /**
     * Rebuilds the editor text with a fresh ImageSpan and a FixedLineHeightSpan of height h over
     * the placeholder; does nothing if the drawable is unset or the editor has been collected.
     */
    private void applySize(int w, int h, boolean refresh) {
        BaseEditor editorView = editorRef.get();
        if (drawable != null && editorView != null) {
            Editable editable;
            // The selection is saved because setText replaces the content, and it is restored
            // right after.
            int selectionStart = editorView.getSelectionStart();
            int selectionEnd = editorView.getSelectionEnd();

            drawable.setBounds(0, 0, w, h);
            ImageSpan oldImageSpan = imageSpan;
            imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
            editable = editorView.getText();
            SpannableStringBuilder span = new SpannableStringBuilder(editable);
            // When refresh is true, the previous span is removed from the current editable before
            // the new text is set.
            if (refresh && editable != null) {
                editable.removeSpan(oldImageSpan);
            }
            span.setSpan(imageSpan, position, position + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // Forces the placeholder's line to the image height so the line box matches the
            // drawable bounds.
            FixedLineHeightSpan fixedLineHeightSpan = new FixedLineHeightSpan(h);
            span.setSpan(fixedLineHeightSpan, position, position + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            editorView.setText(span);
            editorView.setSelection(selectionStart, selectionEnd);
        }
    }

    /**
     * <image alt="alt">
     *
     * @param alt alt
     */
    @EditorProp(name = "alt")
    public void setAlt(int start, int end, String alt) {
        this.alt = alt;
    }

    @EditorProp(name = "nowrap")
    public void setNowrap(int start, int end, Dynamic nowrap) {
        // Converted through MSCViewUtil.toBoolean so any bridge value type becomes a flag.
        this.nowrap = MSCViewUtil.toBoolean(nowrap);
    }

    /**
     * <image width="width">
     *
     * @param width image width
     */
    @EditorProp(name = "width")
    public void setWith(int start, int end, Dynamic width) {
        BaseEditor editorView = editorRef.get();
        if (editorView == null) {
            return;
        }
        // Parsed to pixels and truncated to int; only a changed value marks the format dirty.
        int newWith =(int) MSCViewUtil.parsePx(width);
        if (this.width != newWith) {
            this.width = newWith;
            dirty = true;
        }
    }

    /**
     * <image height="height">
     *
     * @param height image height
     */
    @EditorProp(name = "height")
    public void setHeight(int start, int end, Dynamic height) {
        BaseEditor editorView = editorRef.get();
        if (editorView == null) {
            return;
        }
        // Same rule as width: truncated pixel value, dirty only when changed.
        int newHeight = (int) MSCViewUtil.parsePx(height);
        if (this.height != newHeight) {
            this.height = newHeight;
            dirty = true;
        }
    }

    /**
     * Chooses the size from explicit dimensions, the drawable's intrinsic size, or both.
     */
    private Pair<Integer, Integer> getDisplaySize() {
        int w, h;

        // Both sides given: used as they are, ignoring the drawable.
        if (width > 0 && height > 0) {
             w = width;
             h = height;
             return new Pair<>(w, h);
        } else if (width > 0 || height > 0) {
            if (drawable == null) {
                w = width;
                h = height;
            } else {
                // One side given and a drawable exists: the missing side follows the intrinsic
                // ratio. Width 200 with intrinsic 400x300 gives h = 300*200/400 = 150, so the
                // result is 200x150.
                w = drawable.getIntrinsicWidth();
                h = drawable.getIntrinsicHeight();
                // scale the missing side by the drawable's aspect ratio
                if (width == 0) {
                    // Height 100 with intrinsic 400x200 gives w = 400*100/200 = 200, so the result
                    // is 200x100.
                    w = w * height / h;
                    h = height;
                }
                if (height == 0) {
                    h = h * width / w;
                    w = width;
                }
            }
            return new Pair<>(w, h);
        } else {
            if (drawable == null) {
                // No dimensions and no drawable yields 0x0, which the load callback treats as no
                // size to apply.
                w = h = 0;
            } else {
                w = drawable.getIntrinsicWidth();
                h = drawable.getIntrinsicHeight();
            }
            return new Pair<>(w, h);
        }
    }

    @Override
    public void formatAt(int start, int end, String attributeName, Object value) {
        Method method = propertyMethods.get(attributeName);
        if (method != null) {
            Object arg = value;
            try {
                Class[] parameterTypes = method.getParameterTypes();
                // Setters whose last parameter is Dynamic get the raw value wrapped in
                // DynamicFromObject; setAlt takes a String, so its value is passed unchanged.
                if (parameterTypes[parameterTypes.length - 1] == Dynamic.class) {
                    arg = new DynamicFromObject(value);
                }
                method.invoke(this, start, end, arg);
            } catch (IllegalAccessException | InvocationTargetException e) {
                e.printStackTrace();
                // Reflection failures are logged and reported with the attribute, range and value
                // rather than rethrown, so one bad attribute does not stop the others.
                ReporterLogger.report(EditorImageFormat.TAG, e, "invokeProp attributeName:", attributeName, "index:", start, "length:", end, "value:", arg, "");
            }
        }
    }
}
