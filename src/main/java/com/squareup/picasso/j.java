package com.squareup.picasso;

import java.util.HashMap;
import java.util.Map;

/**
 * Record of one image load, read by the traffic reporter: times, bitmap size, load source and
 * error state. a() gives the details, b() the timings of a good load, c() those of a failed one.
 */
public final class j {

    /**
     * When false, a(Runnable) and b() of the ready mark do nothing.
     */
    public static boolean am = true;

    private static boolean coreImageEnabled;
    private static c listener;

    /**
     * Start and end time of the load (ms).
     */
    public long m;
    public long s;
    /**
     * Total duration (ms).
     */
    public long y;
    /**
     * Bitmap width and height.
     */
    public int V;
    public int W;
    /**
     * Where the image came from: 1 memory cache, 2 disk cache, otherwise the network.
     */
    public int G;
    /**
     * Error code, 0 when the load succeeded.
     */
    public int J;
    /**
     * Free-form extra information.
     */
    public String P;
    /**
     * Color tag of the request.
     */
    public String al;

    private boolean ready;
    private Runnable pendingRunnable;

    /**
     * Switches the reporting of core images (those shown while a page loads).
     */
    public static void a(boolean enabled) {
        coreImageEnabled = enabled;
    }

    public static void a(c imageListener) {
        listener = imageListener;
    }

    /**
     * Runs r at once if this load is done, otherwise when it is. Only one pending runnable is
     * kept.
     */
    public synchronized void a(Runnable r) {
        if (!am || r == null) {
            return;
        }
        if (ready) {
            r.run();
        } else {
            pendingRunnable = r;
        }
    }

    /**
     * Marks the load done: runs the pending runnable and tells the listener.
     */
    synchronized void a(boolean error, long endTime) {
        if (!am) {
            return;
        }
        s = endTime;
        y = endTime - m;
        ready = true;
        if (pendingRunnable != null) {
            Runnable r = pendingRunnable;
            pendingRunnable = null;
            r.run();
        }
        if (coreImageEnabled && listener != null) {
            listener.a(this, error);
        }
    }

    public Map<String, Object> a() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("startTime", m);
        map.put("endTime", s);
        map.put("bitmapWidth", V);
        map.put("bitmapHeight", W);
        map.put("loadFrom", G);
        map.put("errCode", J);
        map.put("extraInfo", P);
        map.put("colorTag", al);
        return map;
    }

    public Map<String, Object> b() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("totalDuration", y);
        return map;
    }

    public Map<String, Object> c() {
        Map<String, Object> map = b();
        map.put("errCode", J);
        map.put("extraInfo", P);
        return map;
    }

    /**
     * Told when a load is done (with its error state) and of load progress (type, time).
     */
    public abstract static class c {
        public abstract void a(j image, boolean error);

        public abstract void a(j image, int type, long timestamp);
    }
}
