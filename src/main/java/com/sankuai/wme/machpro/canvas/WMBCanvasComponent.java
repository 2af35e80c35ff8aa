/*
 * Exposes a native canvas view to script code as a component. Script calls such as enable, render,
 * setContextType, preLoadImage, bindImageTexture and setLogLevel are forwarded to a Renderer,
 * while measureText sizes text locally with a paint and returns dp values. createView builds the
 * view and the Renderer together, so every renderer-backed call depends on createView having run
 * first. Touches on the view become script events with dp coordinates, named by the type strings
 * that addEventListener records, and the view's render callback is reported as renderSuccess. The
 * last pressed point is kept in fields shared by the touch and click listeners.
 */
package com.sankuai.wme.machpro.canvas;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.annotation.Keep;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.util.DensityUtil2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.machpro.base.JSMethod;
import com.sankuai.waimai.machpro.base.MachArray;
import com.sankuai.waimai.machpro.base.MachMap;
import com.sankuai.waimai.machpro.bridge.MPJSCallBack;
import com.sankuai.waimai.machpro.component.MPComponent;
import com.sankuai.waimai.machpro.instance.MPContext;
import com.sankuai.waimai.machpro.util.CssValueParser;
import com.sankuai.wme.machpro.canvas.data.DataCallback;
import com.sankuai.wme.machpro.canvas.data.DataProvider;
import com.sankuai.wme.machpro.canvas.data.INFEMap;
import com.sankuai.wme.machpro.canvas.data.ImageDataList;
import com.sankuai.wme.machpro.canvas.render.RenderHost;
import com.sankuai.wme.machpro.canvas.render.Renderer;
import com.sankuai.wme.machpro.canvas.view.AbsINFEView;
import com.sankuai.wme.machpro.canvas.view.INFEView;

import java.util.UUID;

import org.json.JSONObject;

public class WMBCanvasComponent extends MPComponent {
    /**
     * Read by the PatchProxy.isSupport guard at the top of the component's own methods; when that
     * guard reports support, the call goes to accessDispatch and the rest of the method body does
     * not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4064611471817625131L);
    }

    /**
     * Keys for the event payload maps built below; the listeners also write "type", "clientX", "x"
     * and the others as literal strings, so renaming a constant here means matching those literals
     * too.
     */
    public static final String KEY_TYPE = "type";
    public static final String KEY_CLIENT_X = "clientX";
    public static final String KEY_CLIENT_Y = "clientY";
    public static final String KEY_TOUCHES = "touches";
    public static final String KEY_X = "x";
    public static final String KEY_Y = "y";
    public static final String KEY_TEXT = "text";
    public static final String KEY_WIDTH = "width";

    public static final String KEY_HEIGHT = "height";

    /**
     * Click event
     */
    public static final String EVENT_CLICK = "click";

    /**
     * Touch start event, triggered when touch is pressed
     */
    public static final String EVENT_TOUCH_START = "touchstart";

    /**
     * Touch move event, triggered when dragging
     */
    public static final String EVENT_TOUCH_MOVE = "touchmove";

    /**
     * Touch end event, triggered when the touch is released
     */
    public static final String EVENT_TOUCH_END = "touchend";
    /**
     * Touch cancel event, triggered when the touch is canceled
     */
    public static final String EVENT_TOUCH_CANCEL = "touchcancel";

    /**
     * Dispatched once the canvas view has rendered
     */
    public static final String EVENT_RENDER_SUCCESS = "renderSuccess";

    /**
     * Option keys read by measureText; each is read through String.valueOf, so an absent key
     * arrives as the text "null" rather than as null.
     */
    public static final String KEY_FONT_SIZE = "fontSize";
    public static final String KEY_FONT_FAMILY = "fontFamily";
    public static final String KEY_FONT_WEIGHT = "fontWeight";
    public static final String KEY_FONT_STYLE = "fontStyle";


    /**
     * Event names recorded by addEventListener and passed on by the view listeners; each stays
     * null until its type is registered, and the listeners dispatch with whatever value the field
     * holds at that moment.
     */
    public String clickEventType;
    public String touchStartEventType;
    public String touchMoveEventType;
    public String touchEndEventType;
    public String touchCancelEventType;

    /**
     * Created in initInfeView, so it is null until createView has run.
     */
    public INFEView infeView;

    /**
     * Assigned only in initInfeView, so renderer-backed calls that the script makes before
     * createView reach a null renderer.
     */
    public Renderer renderer;

    /**
     * Position of the last ACTION_DOWN in view pixels, truncated to int; the click listener reads
     * it because OnClickListener receives no coordinates of its own.
     */
    public int touchY;
    public int touchX;

    public WMBCanvasComponent(MPContext context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "da7ceb2f06e05f24cd1e77b09ffe054f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "da7ceb2f06e05f24cd1e77b09ffe054f");
            return;
        }
        // Before any press has been recorded, a click payload would report (0, 0).
        touchY = 0;
        touchX = 0;
    }

    @Keep
    @JSMethod(methodName = "enable")
    public void enable(MachMap options) {
        if (PatchProxy.isSupport(new Object[]{options}, this, changeQuickRedirect, false, "4828e7037b608d1c0c1b18ebd0680e2c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{options}, this, changeQuickRedirect, false, "4828e7037b608d1c0c1b18ebd0680e2c");
            return;
        }
        // CssValueParser.toHashMap turns the MachMap into a plain map so it can be wrapped as a
        // JSONObject for the renderer.
        JSONObject jsonObject = new JSONObject(CssValueParser.toHashMap(options));
        renderer.enable(jsonObject);
    }

    @Keep
    @JSMethod(methodName = "measureText")
    public MachMap measureText(MachMap options) {
        if (PatchProxy.isSupport(new Object[]{options}, this, changeQuickRedirect, false, "7085a2d053d8fc6419cf8740946634cf", 4611686018427387904L)) {
            return (MachMap) PatchProxy.accessDispatch(new Object[]{options}, this, changeQuickRedirect, false, "7085a2d053d8fc6419cf8740946634cf");
        }
        // This empty map is the result for null options or empty text, so callers then find no
        // width or height keys.
        MachMap ret = new MachMap();
        if (options == null) {
            return ret;
        }

        // String.valueOf turns a missing text value into "null", which passes the empty check and
        // is measured as those four characters.
        String text = String.valueOf(options.get(KEY_TEXT));
        if (TextUtils.isEmpty(text)) {
            return ret;
        }

        // Throws NumberFormatException when fontSize is missing or not numeric, since "null"
        // cannot be parsed; the value is truncated to int before use, so 14.7 becomes 14.
        double fontSize = Double.parseDouble(String.valueOf(options.get(KEY_FONT_SIZE)));
        String fontFamily = String.valueOf(options.get(KEY_FONT_FAMILY));
        String fontWeight = String.valueOf(options.get(KEY_FONT_WEIGHT));
        String fontStyle = String.valueOf(options.get(KEY_FONT_STYLE));

        // 初始化 Paint
        WMBPaint paint = new WMBPaint();
        paint.setTextSize(DensityUtil2.a((int) fontSize));
        paint.fontFamily = fontFamily;

        // typeface from the font family and the paint's current style
        paint.setTypeface(Typeface.create(fontFamily, paint.fontStyle));

        // fontWeight bold、normal
        switch (fontWeight) {
            case "normal":
                paint.setFakeBoldText(false);
                break;
            case "bold":
                paint.setFakeBoldText(true);
                break;
            default:
                break;
        }

        // fontStyle oblique、italic、normal
        switch (fontStyle) {
            case "oblique":
            case "italic":
                paint.setFontStyle(Typeface.ITALIC);
                break;
            case "normal":
                paint.setFontStyle(Typeface.NORMAL);
                break;
            default:
                break;
        }

        // The width is the pixel advance of the whole string; the height spans the font metrics
        // from top to bottom, so it covers the font's full extent rather than only this text's
        // glyphs.
        float width = paint.measureText(text);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float height = fontMetrics.bottom - fontMetrics.top;

        // 将宽高字段存回
        ret.put(KEY_WIDTH, pxToDp(width));
        ret.put(KEY_HEIGHT, pxToDp(height));

        return ret;
    }

    @Keep
    @JSMethod(methodName = "setContextType")
    public void setContextType(int type) {
        if (PatchProxy.isSupport(new Object[]{type}, this, changeQuickRedirect, false, "2436493405089ae36a94a3f597f26539", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{type}, this, changeQuickRedirect, false, "2436493405089ae36a94a3f597f26539");
            return;
        }
        // Forwards the type with an empty string as the first argument.
        renderer.setContextType("", type);
    }

    @Keep
    @JSMethod(methodName = "render")
    public void render(String json) {
        if (PatchProxy.isSupport(new Object[]{json}, this, changeQuickRedirect, false, "3f1631df567a9ef4f035e4da8c802f03", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{json}, this, changeQuickRedirect, false, "3f1631df567a9ef4f035e4da8c802f03");
            return;
        }
        // Passes the JSON string on as received, with an empty string as the second argument.
        renderer.render(json, "");
    }

    @Keep
    @JSMethod(methodName = "preLoadImage")
    public void preLoadImage(MachArray images, MPJSCallBack callback) {
        if (PatchProxy.isSupport(new Object[]{images, callback}, this, changeQuickRedirect, false, "62c16ffb2658c27e2d52bf89d7ed7966", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{images, callback}, this, changeQuickRedirect, false, "62c16ffb2658c27e2d52bf89d7ed7966");
            return;
        }
        // Elements are handed to the list one at a time, in array order.
        ImageDataList list = new ImageDataList();
        // With null or empty images the renderer is not called and the callback is never invoked,
        // so a script waiting on it gets no reply.
        if (images != null && images.size() > 0) {
            for (int i = 0; i < images.size(); i++) {
                list.a(images.get(i));
            }

            renderer.preLoadImage(list, new DataCallback() {
                @Override
                public Object process(Object data) {
                    // Relays the object the renderer passes to process straight to the script
                    // callback.
                    callback.invoke(data);
                    return null;
                }
            });
        }
    }

    @Keep
    @JSMethod(methodName = "bindImageTexture")
    public void bindImageTexture(MachArray images) {
        if (PatchProxy.isSupport(new Object[]{images}, this, changeQuickRedirect, false, "b7a4b81dc5fb4fda074a657d39f8c985", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{images}, this, changeQuickRedirect, false, "b7a4b81dc5fb4fda074a657d39f8c985");
            return;
        }
        ImageDataList list = new ImageDataList();
        if (images != null && images.size() > 0) {
            // Only src and imageId are copied from each entry. A null entry or a non-MachMap entry
            // throws inside the loop before renderer.bindImageTexture runs, so the whole batch is
            // dropped, not only that entry.
            try {
                for (int i = 0; i < images.size(); i++) {
                    MachMap map = (MachMap) images.get(i);
                    INFEMap item = new INFEMap();
                    item.put("src", map.get("src"));
                    item.put("imageId", map.get("imageId"));
                    list.pushMap(item);
                }
                renderer.bindImageTexture("", list);
            } catch (Exception e) {
                // malformed image entries are ignored
            }
        }
    }

    @Keep
    @JSMethod(methodName = "setLogLevel")
    public void setLogLevel(int level) {
        if (PatchProxy.isSupport(new Object[]{level}, this, changeQuickRedirect, false, "27c3d18ada11d1d348d619a45cbb8b10", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{level}, this, changeQuickRedirect, false, "27c3d18ada11d1d348d619a45cbb8b10");
            return;
        }
        // The level is set on the renderer's renderModule, not on the renderer itself.
        renderer.renderModule.setLogLevel(level);
    }

    @Override
    public View createView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ebefd935b36dc978a677a2f4feb4abef", 4611686018427387904L)) {
            return (INFEView) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ebefd935b36dc978a677a2f4feb4abef");
        }
        // Builds the view and the renderer together; see initInfeView.
        return initInfeView();
    }

    @Override
    public void updateAttribute(String key, Object value) {
        if (PatchProxy.isSupport(new Object[]{key, value}, this, changeQuickRedirect, false, "555da5060a06874190f36eca4098f6ed", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{key, value}, this, changeQuickRedirect, false, "555da5060a06874190f36eca4098f6ed");
            return;
        }
        // No attributes are handled here; every key goes to the base component.
        super.updateAttribute(key, value);
    }

    @Override
    public void addEventListener(String type) {
        if (PatchProxy.isSupport(new Object[]{type}, this, changeQuickRedirect, false, "e7935bccd66a799ab1bd7bb4c08df5ba", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{type}, this, changeQuickRedirect, false, "e7935bccd66a799ab1bd7bb4c08df5ba");
            return;
        }
        // A null or empty type is ignored and is not passed to the base.
        if (TextUtils.isEmpty(type)) {
            return;
        }
        // The five canvas event types are stored only in fields and never reach super, while any
        // other type goes to the base. Because type is non-empty here, the "" fallback never
        // applies, and registering the same type twice just overwrites the field with the same
        // value.
        switch (type) {
            case EVENT_CLICK:
                this.clickEventType = CssValueParser.toString((Object) type, "");
                break;
            case EVENT_TOUCH_START:
                this.touchStartEventType = CssValueParser.toString((Object) type, "");
                break;
            case EVENT_TOUCH_MOVE:
                this.touchMoveEventType = CssValueParser.toString((Object) type, "");
                break;
            case EVENT_TOUCH_END:
                this.touchEndEventType = CssValueParser.toString((Object) type, "");
                break;
            case EVENT_TOUCH_CANCEL:
                this.touchCancelEventType = CssValueParser.toString((Object) type, "");
                break;
            default:
                super.addEventListener(type);
                break;
        }
    }

    private INFEView initInfeView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ebefd935b36dc978a677a2f4feb4abef", 4611686018427387904L)) {
            return (INFEView) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ebefd935b36dc978a677a2f4feb4abef");
        }
        // Each view is constructed with a fresh random UUID string, so no two component instances
        // share one.
        infeView = new INFEView(mMachContext.getContext(), UUID.randomUUID().toString());

        // The render callback ignores its data and dispatches renderSuccess with no arguments.
        infeView.setRenderCallback(new DataCallback() {
            @Override
            public Object process(Object data) {
                dispatchEvent(EVENT_RENDER_SUCCESS, null);
                return null;
            }
        });

        renderer = new Renderer(new RenderHost() {
            @Override
            public AbsINFEView getView() {
                // Returns the field at call time; it is already assigned just above, before the
                // Renderer is built.
                return infeView;
            }

            @Override
            public Context getContext() {
                return mMachContext.getContext();
            }

            @Override
            public DataProvider getDataProvider() {
                // A new provider is built on each call, and each of its getters returns a new
                // empty object, so nothing is shared between calls.
                return new DataProvider() {
                    @Override
                    public ImageDataList getBridge() {
                        return new ImageDataList();
                    }

                    @Override
                    public INFEMap getInfeMap() {
                        return new INFEMap();
                    }
                };
            }
        });
        // Must run after infeView is assigned, because both listeners are attached to it.
        bindTouchListeners();
        return infeView;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindTouchListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "61b40976259d82250b1724ab131f1116", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "61b40976259d82250b1724ab131f1116");
            return;
        }
        // The click payload carries type, clientX, clientY and a one-point touches array, all in
        // dp and all taken from the last ACTION_DOWN.
        infeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MachArray args = new MachArray();
                MachMap param = new MachMap();
                param.put("type", clickEventType);
                param.put("clientX", pxToDp(touchX));
                param.put("clientY", pxToDp(touchY));
                MachArray arr = new MachArray();
                param.put("touches", arr);
                MachMap point = new MachMap();
                point.put("x", pxToDp(touchX));
                point.put("y", pxToDp(touchY));
                arr.add(point);
                args.add(param);
                dispatchEvent(clickEventType, args);
            }
        });

        infeView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // getAction keeps the pointer index bits, so secondary pointer down or up events
                // match no case and dispatch nothing; move events still report every pointer.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Stored before dispatch so that the click listener, which fires after
                        // ACTION_UP, reads this press's position.
                        touchY = (int) event.getY();
                        touchX = (int) event.getX();
                        dispatchTouchEvent(touchStartEventType, event);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        dispatchTouchEvent(touchMoveEventType, event);
                        break;
                    case MotionEvent.ACTION_UP:
                        dispatchTouchEvent(touchEndEventType, event);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        dispatchTouchEvent(touchCancelEventType, event);
                        break;
                }
                // Returning false leaves the event to the view's own handling, which is what lets
                // the click listener fire after the touch events.
                return false;
            }
        });
    }

    private void dispatchTouchEvent(String eventType, MotionEvent event) {
        if (PatchProxy.isSupport(new Object[]{eventType, event}, this, changeQuickRedirect, false, "8122f88d28554a79bc30f3522e930a20", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{eventType, event}, this, changeQuickRedirect, false, "8122f88d28554a79bc30f3522e930a20");
            return;
        }
        if (event == null) {
            return;
        }

        MachArray args = new MachArray();
        MachMap param = new MachMap();
        param.put("type", eventType);
        MachArray arr = new MachArray();
        param.put(KEY_TOUCHES, arr);

        // Adds one touches entry per active pointer, in pointer index order, so two fingers
        // produce two entries. Unlike the click payload, this one has no clientX or clientY.
        int pointCount = event.getPointerCount();
        for (int i = 0; i < pointCount; i++) {
            MachMap point = new MachMap();
            point.put(KEY_X, pxToDp(event.getX(i)));
            point.put(KEY_Y, pxToDp(event.getY(i)));
            arr.add(point);
        }
        args.add(param);
        dispatchEvent(eventType, args);
    }

    private float pxToDp(float px) {
        if (PatchProxy.isSupport(new Object[]{px}, this, changeQuickRedirect, false, "625e96f13f8b4a621bdba24d9db0665f", 4611686018427387904L)) {
            return (Float) PatchProxy.accessDispatch(new Object[]{px}, this, changeQuickRedirect, false, "625e96f13f8b4a621bdba24d9db0665f");
        }
        // Divides by the display density; for example, 300 px at density 2.0 gives 150 dp. Integer
        // touch coordinates are widened to float on the way in.
        DisplayMetrics dm = mMachContext.getContext().getResources().getDisplayMetrics();
        return px / dm.density;
    }
}
