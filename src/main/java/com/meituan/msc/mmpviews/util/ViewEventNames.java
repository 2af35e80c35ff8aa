/*
 * Collects the string names used for view events and offsets. It also answers whether alignment is
 * disabled for a given name by asking the runtime delegate of a ReactContext. The constants are
 * plain strings. isAlignmentDisabled is the only method and keeps no data between calls.
 */
package com.meituan.msc.mmpviews.util;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.jse.bridge.ReactContext;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ViewEventNames {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String STICKY_OFFSET = "RListStickyOffset";
    public static final String SCROLL_SLIDING_CONFLICT = "ScrollSlidingConflict";
    public static final String SCROLL_OFFSET = "RListScrollOffset";
    public static final String VISIBLE_OFFSET = "RListVisibleOffset";
    public static final String ANIMATE_PROP = "AnimateProp";
    public static final String SCALE_VALUE = "ScaleValue";
    public static final String SCALE_EVENT = "ScaleEvent";
    public static final String SCALE_TRANSLATE = "ScaleTranslate";
    public static final String REFRESH_CHANGE = "RefreshChange";
    public static final String REFRESH_EVENT = "RefreshEvent";
    public static final String SWIPER_ITEM_POSITION = "SwiperItemPosition";
    public static final String INTERSECTION_OBSERVER_RECT = "IntersectionObserverRect";
    public static final String IMAGE_EVENT = "ImageEvent";

    static {
        Paladin.record(339716718989123795L);
    }

    /**
     * Returns false when there is no context or the context has no runtime delegate. Otherwise the
     * answer is whatever the delegate's disableAligned returns for eventName, and eventName is
     * passed on unchanged, null included.
     */
    public static boolean isAlignmentDisabled(final ReactContext reactContext, final String eventName) {
        // When a Robust patch is loaded, its result is cast to Boolean and returned in place of
        // the body below.
        if (PatchProxy.isSupport(new Object[]{reactContext, eventName}, null, changeQuickRedirect, true, "618b8563aa55e822c4d077902b6a1e5a", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{reactContext, eventName}, null, changeQuickRedirect, true, "618b8563aa55e822c4d077902b6a1e5a");
        }
        if (reactContext == null || reactContext.getRuntimeDelegate() == null) {
            return false;
        }
        return reactContext.getRuntimeDelegate().disableAligned(eventName);
    }
}
