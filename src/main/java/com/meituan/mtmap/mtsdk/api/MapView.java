/*
 * Android view container that hosts a map implementation created by reflection and forwards the
 * host's lifecycle calls to it. Every constructor routes into createMapView, which builds the
 * implementation through its (Context, MapViewOptions, AttributeSet, int) constructor, adds it as
 * a child view and reports creation or failure through Sniffer. The lifecycle methods and
 * setDidOnDetachedFromWindow pass straight to that implementation, and getMap wraps the
 * implementation's IMap in a Map once and caches it. The host must call these lifecycle methods
 * itself, in step with its own.
 */
package com.meituan.mtmap.mtsdk.api;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.meituan.android.common.sniffer.Sniffer;
import com.meituan.android.paladin.b;
import com.meituan.mtmap.mtsdk.core.SdkReporter;
import com.meituan.mtmap.mtsdk.core.interfaces.IMap;
import com.meituan.mtmap.mtsdk.core.interfaces.IMapView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * 地图的View，使用地图必须第一步创建MapView
 *
 */
public class MapView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in createMapView; if creation fails the constructor throws, so a constructed
     * MapView always has it.
     */
    private IMapView mapViewImpl;
    /**
     * Cached wrapper, null until getMap first finds a map on the implementation.
     */
    private Map map;

    static {
        b.a("9092d46f4d414df3eaafc185b9ac07eb");
    }

    public MapView(@NonNull Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "b1217bbde51168d34081bcaad044facf", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "b1217bbde51168d34081bcaad044facf");
        } else {
            // Code-only construction passes no options, no attributes and style 0.
            createMapView(context, null, null, 0);
        }
    }

    public MapView(@NonNull Context context, @Nullable MapViewOptions mapViewOptions) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, mapViewOptions}, this, changeQuickRedirect, false, "51951a69f82e0a0eb5ab0c8d5c0dead5", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, mapViewOptions}, this, changeQuickRedirect, false, "51951a69f82e0a0eb5ab0c8d5c0dead5");
        } else {
            // The options object is passed on as given, null included.
            createMapView(context, mapViewOptions, null, 0);
        }
    }

    public MapView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "207f9d550f03fdc1f95af1f037fddf92", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "207f9d550f03fdc1f95af1f037fddf92");
        } else {
            // Layout inflation path: attrs later size the child view.
            createMapView(context, null, attrs, 0);
        }
    }

    public MapView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "2efa647cca2ada12a0883176e5edc54e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "2efa647cca2ada12a0883176e5edc54e");
        } else {
            createMapView(context, null, attrs, defStyleAttr);
        }
    }

    private void createMapView(@NonNull Context context, @Nullable MapViewOptions mapViewOptions, @Nullable AttributeSet attrs, int defStyleAttr) {
        if (PatchProxy.isSupport(new Object[]{context, mapViewOptions, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "7f409abf46b27ff216241f88eb9950ad", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, mapViewOptions, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "7f409abf46b27ff216241f88eb9950ad");
            return;
        }
        // Guards against building a second implementation for the same view.
        if (mapViewImpl == null) {
            try {
                // The implementation class is looked up by name at run time, so this class
                // compiles without a direct reference to it.
                Class mapViewImplClass = Class.forName("com.meituan.mtmap.mtsdk.core.MapViewImpl");
                Constructor constructor = mapViewImplClass.getDeclaredConstructor(Context.class, MapViewOptions.class, AttributeSet.class, int.class);
                // Makes a non-public constructor usable too.
                constructor.setAccessible(true);
                mapViewImpl = (IMapView) constructor.newInstance(context, mapViewOptions, attrs, defStyleAttr);

            } catch (InstantiationException | InvocationTargetException | NoSuchMethodException | IllegalAccessException | ClassNotFoundException e) {
                e.printStackTrace();
                Throwable cause = null;
                // For InvocationTargetException the real error thrown inside the implementation's
                // constructor is unwrapped, so both the report and the rethrown exception show it.
                if (e instanceof InvocationTargetException) {
                    cause = ((InvocationTargetException) e).getTargetException();
                }
                Sniffer.smell("MD_map", "mt_sdk",
                        SdkReporter.PeriodListener.INIT_FAILED,
                        "MapViewImpl反射初始化失败",
                        SdkReporter.buildLog(cause == null ? e.getLocalizedMessage() : cause.getLocalizedMessage()));
                // Rethrown unchecked, so a failed creation aborts the MapView constructor instead
                // of leaving a view without an implementation.
                throw new RuntimeException(cause != null ? cause : e);
            }
            View mapView = (View) mapViewImpl;
            // With XML attributes the child gets layout params built from them; otherwise it fills
            // the container in both directions.
            if (attrs != null) {
                addView(mapView, generateLayoutParams(attrs));
            } else {
                addView(mapView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            // Reached only after the child was added, so this event marks a created map view.
            Sniffer.normal("MD_map", "mt_sdk", SdkReporter.PeriodListener.MAP_VIEW_CREATED);

        }
    }

    // Lifecycle methods, user has to manually call in the host activity lifecycle methods.
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "f2706e257fb15c5264e21ba3ccad0eca", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "f2706e257fb15c5264e21ba3ccad0eca");
            return;
        }
        // Forwards the saved state, which may be null on a first start.
        mapViewImpl.onCreate(savedInstanceState);
    }

    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e592bcd7befb95e4bf0705223ea8ba77", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e592bcd7befb95e4bf0705223ea8ba77");
            return;
        }
        mapViewImpl.onStart();
    }

    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fe8161ebce89e5520f4cb67c6600ab0a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fe8161ebce89e5520f4cb67c6600ab0a");
            return;
        }
        mapViewImpl.onStop();
    }

    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9d687e51f47f951847c275fac3ca6d84", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9d687e51f47f951847c275fac3ca6d84");
            return;
        }
        mapViewImpl.onResume();
    }

    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "636d86a822e118b0ea8f8625adb1a796", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "636d86a822e118b0ea8f8625adb1a796");
            return;
        }
        mapViewImpl.onPause();
    }

    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "62f29a7f59a0ba49af52fcfd15bf91f4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "62f29a7f59a0ba49af52fcfd15bf91f4");
            return;
        }
        // onStop is forwarded before onDestroy, so the implementation is stopped even if the host
        // skipped onStop.
        mapViewImpl.onStop();
        mapViewImpl.onDestroy();
    }

    public void onLowMemory() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f6406c8c139e3a048df622edd09ec45f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f6406c8c139e3a048df622edd09ec45f");
            return;
        }
        mapViewImpl.onLowMemory();
    }

    //在该生命周期中保存地图状态
    public void onSaveInstanceState(Bundle outState) {
        if (PatchProxy.isSupport(new Object[]{outState}, this, changeQuickRedirect, false, "9eb45bea159f20531eaf1cb43cbc26f6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{outState}, this, changeQuickRedirect, false, "9eb45bea159f20531eaf1cb43cbc26f6");
            return;
        }
        // Lets the implementation write its map state into the host's Bundle.
        mapViewImpl.onSaveInstanceState(outState);
    }

    public Map getMap() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d4fa1715389e71eddb678a60b5d82530", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d4fa1715389e71eddb678a60b5d82530");
        }
        // Returns the same wrapper on every call once built.
        if (map != null) {
            return map;
        }
        IMap mapImpl = mapViewImpl.getMap();
        // If the implementation has no map yet, null is returned and nothing is cached, so a later
        // call tries again.
        if (mapImpl != null) {
            map = new Map(mapImpl);

        }

        return map;
    }

    public void setDidOnDetachedFromWindow(boolean didOnDetachedFromWindow) {
        if (PatchProxy.isSupport(new Object[]{new Byte(didOnDetachedFromWindow ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "ecc3fc7cf4c0baedc4b33c56f908a8d0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(didOnDetachedFromWindow ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "ecc3fc7cf4c0baedc4b33c56f908a8d0");
            return;
        }
        // Passes the flag to the implementation unchanged.
        mapViewImpl.setDidOnDetachedFromWindow(didOnDetachedFromWindow);
    }
}
