/*
 * Holds the fixed string names for a list component's scroll and viewability events, its props,
 * its template data keys and its layout type values, plus the integer codes for orientation and a
 * "no position" marker. The only mutable state is one public static field, and a static
 * initializer runs once when the class loads.
 */
package com.meituan.android.mrn.component.list.common;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class MListConstant {

    /**
     * Public and never assigned here, so it stays null unless other code sets it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String ON_SCROLL_EVENT = "onScroll";

    public static final String ON_SCROLL_BEGIN_DRAG_EVENT = "onScrollBeginDrag";

    public static final String ON_SCROLL_END_DRAG_EVENT = "onScrollEndDrag";

    public static final String ON_MOMENTUM_SCROLL_BEGIN_EVENT = "onMomentumScrollBegin";

    public static final String ON_MOMENTUM_SCROLL_END_EVENT = "onMomentumScrollEnd";

    public static final String ON_END_REACHED_EVENT = "onEndReached";

    public static final String ON_VIEWABLE_ITEMS_CHANGED_EVENT = "onViewableItemsChanged";

    public static final String SCROLL_ENABLED_PROP = "scrollEnabled";

    public static final String END_REACHED_THRESHOLD_PROP = "onEndReachedThreshold";

    public static final String STICKY_SECTION_HEADERS_ENABLED_PROP = "stickySectionHeadersEnabled";

    public static final String NESTED_SCROLL_ENABLED_PROP = "nestedScrollEnabled";

    public static final String SEND_MOMENTUM_EVENTS_PROP = "sendMomentumEvents";

    public static final String CONTENT_PADDING_PROP = "contentPadding";

    /**
     * Kept as a long in milliseconds; used as a minimum gap, 20 ms allows at most 50 events per
     * second.
     */
    public static final long SCROLL_EVENT_THROTTLE_MS = 20L;

    /**
     * Valid positions start at 0, so -1 can never clash with a real index.
     */
    public static final int NO_POSITION = -1;

    /**
     * Source retention means the compiler drops this annotation, so reflection cannot see it at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface LayoutManagerType {
    }

    // property
    public static final String NUM_COLUMNS_PROP = "numColumns";
    public static final String ORIENTATION_PROP = "orientation";
    public static final String REVERSE_LAYOUT_PROP = "reverseLayout";

    // value
    public static final String LIF_KEY = "lif";
    public static final String LFOR_KEY = "lfor";
    public static final String LNOTIF_KEY = "lnotif";
    public static final String LIFN_KEY = "lifn";
    public static final String ITEM_KEY = "item";
    public static final String INDEX_KEY = "index";
    public static final String TPL_ID_KEY = "tplId";
    public static final String DSL_KEY = "dsl";
    public static final String DATA_KEY = "data";
    public static final String TITLE_KEY = "title";

    // property value
    public static final String LINEAR_TYPE = "linear";
    public static final String GRID_TYPE = "grid";
    public static final String STAGGER_TYPE = "stagger";

    @Retention(RetentionPolicy.SOURCE)
    public @interface OrientationMode {
    }

    /**
     * Only 0 and 1 are defined; the int type itself does not reject other values.
     */
    public static final int VERTICAL_ORIENTATION = 0;
    public static final int HORIZONTAL_ORIENTATION = 1;

    static {
        // The string and int constants are compile-time constants that get inlined, so reading
        // them does not load this class; touching changeQuickRedirect does, and that triggers this
        // call.
        Paladin.record(-60010486623378409L);
    }
}
