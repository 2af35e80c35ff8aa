package com.meituan.android.common.locate.controller;

import com.meituan.android.common.locate.model.LocatePoint;
import com.meituan.android.common.locate.util.LocatePointUtils;
import com.meituan.android.common.locate.util.LogUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.LinkedList;

/**
 * Keeps the last accepted points of each source: gps (primary), gears (secondary) and system
 * network (tertiary), at most MAX_POINTS each, a point accepted only when it passes its own
 * accept rule against the previous one. The points go into fingerprints and locate requests.
 */
public class LastLocationController {

    /** A gps time this many milliseconds or more ahead of the clock is not accepted. */
    public static long gpsFutureTimeThreshold = 60 * 1000L;

    /** Points of one source closer in time than this are not both kept. */
    public static int minPointIntervalSeconds = 5;

    /** Whether the points are ready to be read into fingerprints. */
    public static volatile boolean available = true;

    private static final int MAX_POINTS = 10;

    private static volatile LastLocationController instance;

    private final LinkedList<LocatePoint> primaryPoints = new LinkedList<>();
    private final LinkedList<LocatePoint> secondaryPoints = new LinkedList<>();
    private final LinkedList<LocatePoint> tertiaryPoints = new LinkedList<>();

    public static LastLocationController getInstance() {
        if (instance == null) {
            synchronized (LastLocationController.class) {
                if (instance == null) {
                    instance = new LastLocationController();
                }
            }
        }
        return instance;
    }

    private LinkedList<LocatePoint> listFor(LocatePoint point) {
        if (point instanceof LocatePoint.GpsPoint) {
            return primaryPoints;
        }
        if (point instanceof LocatePoint.GearsPoint) {
            return secondaryPoints;
        }
        if (point instanceof LocatePoint.NlpPoint) {
            return tertiaryPoints;
        }
        return null;
    }

    public synchronized void addLocatePoint(LocatePoint point) {
        LinkedList<LocatePoint> list = point != null ? listFor(point) : null;
        if (list == null) {
            return;
        }
        if (list.isEmpty() ? point.accept : point.accept(list.getLast())) {
            list.addLast(point);
            while (list.size() > MAX_POINTS) {
                list.removeFirst();
            }
        }
    }

    public synchronized LinkedList<LocatePoint> getPrimaryPoints() {
        return new LinkedList<>(primaryPoints);
    }

    public synchronized LinkedList<LocatePoint> getSecondaryPoints() {
        return new LinkedList<>(secondaryPoints);
    }

    public synchronized LinkedList<LocatePoint> getTertiaryPoints() {
        return new LinkedList<>(tertiaryPoints);
    }

    /**
     * Puts the points under "gps_points", "gears_points" and, when withNetwork, "nlp_points".
     */
    public void addToRequest(JSONObject json, boolean withNetwork) {
        if (json == null) {
            return;
        }
        try {
            json.put("gps_points", toJson(getPrimaryPoints()));
            json.put("gears_points", toJson(getSecondaryPoints()));
            if (withNetwork) {
                json.put("nlp_points", toJson(getTertiaryPoints()));
            }
        } catch (Exception e) {
            LogUtils.log(e);
        }
    }

    public void addLastPoints(JSONObject json, boolean withNetwork) {
        addToRequest(json, withNetwork);
    }

    private static JSONArray toJson(LinkedList<LocatePoint> points) throws Exception {
        JSONArray array = new JSONArray();
        for (LocatePoint point : points) {
            JSONObject js = new JSONObject();
            LocatePointUtils.fillJson(point, js);
            array.put(js);
        }
        return array;
    }
}
