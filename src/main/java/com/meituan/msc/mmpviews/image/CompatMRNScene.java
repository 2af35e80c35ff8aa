package com.meituan.msc.mmpviews.image;

/**
 * The names under which an image's load events are dispatched, by event type (1 error, 2 load,
 * 3 load end, 4 load start, 5 progress).
 */
public final class CompatMRNScene {
    public static final int ON_ERROR = 1;
    public static final int ON_LOAD = 2;
    public static final int ON_LOAD_END = 3;
    public static final int ON_LOAD_START = 4;
    public static final int ON_PROGRESS = 5;

    private CompatMRNScene() {
    }

    public static String getEventName(int eventType) {
        switch (eventType) {
            case ON_ERROR:
                return "topError";
            case ON_LOAD:
                return "topLoad";
            case ON_LOAD_END:
                return "topLoadEnd";
            case ON_LOAD_START:
                return "topLoadStart";
            case ON_PROGRESS:
                return "topProgress";
            default:
                throw new IllegalStateException("Invalid image event: " + eventType);
        }
    }
}
