/*
 * Splits positioning samples into a Wi-Fi list and a cell list, scores the group and derives one
 * position from it. Callers add samples with addPos and then call endJoin, which sets rank from
 * the summed sample weights, each list decayed by the age of its newest sample. compareTo orders
 * clusters by that rank, highest first. getCenter then averages the samples, preferring Wi-Fi
 * samples and falling back to cell samples.
 */
package com.meituan.android.common.locate.offline;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Cluster implements Comparable<Cluster> {

    /**
     * wiki类型为附近邻居
     */
    private final static int CGI_TYPE_NB = 2;

    /**
     * wiki类型为同站
     */
    private static final int CGI_TYPE_COSITE = 5;

    /**
     * wifi最小精度
     */
    private static final int WIFI_MIN_ACCU = 30;

    /**
     * wifi最大精度
     */
    private static final int WIFI_MAX_ACCU = 300;

    private ArrayList<Gps> lstWifi;
    private ArrayList<Gps> lstCgi;
    /**
     * Set only by endJoin and 0 before it, so clusters sorted before endJoin all compare equal.
     */
    public double rank;

    @Override
    public int compareTo(Cluster cluster) {
        if (cluster.rank - this.rank > 0) return 1;
        if (this.rank - cluster.rank > 0) return -1;
        return 0;
    }


    /**
     * Example: one Wi-Fi sample of weight 1 seen just now and no cell samples gives weightWifi
     * about 1 and weightCgi 0, so rank = (0.1 + 0) * (0.1 + 1) + (0 + sqrt(1) * 1) = 1.11.
     */
    public void endJoin() {
        long timestampMaxwifi = 0;
        long timestampMaxcgi = 0;
        double weightWifi = 0;
        double weightCgi = 0;
        for (Gps pos : lstWifi) {
            //Wifi
            if (timestampMaxwifi < pos.getTs())
                timestampMaxwifi = pos.getTs();
            weightWifi += pos.getWeight();
        }
        for (Gps pos : lstCgi) {
            //Cgi
            if (timestampMaxcgi < pos.getTs())
                timestampMaxcgi = pos.getTs();
            weightCgi += pos.getWeight();
        }
        // Each sum is scaled by the age factor of that list's newest sample only, not per sample.
        weightCgi = weightCgi * calCgiWeight(timestampMaxcgi);
        weightWifi = weightWifi * calWifiWeight(timestampMaxwifi);
        this.rank = (0.1 + 3 * weightCgi) * (0.1 + weightWifi) + (3 * weightCgi + Math.sqrt(lstWifi.size()) * weightWifi);
    }

    /**
     * Type 0 is Wi-Fi and any positive type is cell; negative types are dropped.
     */
    public void addPos(Gps pos) {
        if (pos.getType() == 0) {
            lstWifi.add(pos);
        } else if (pos.getType() > 0) {
            lstCgi.add(pos);
        }
    }

    public Cluster() {
        lstWifi = new ArrayList<>();
        lstCgi = new ArrayList<>();
        lstWifi = new ArrayList<>();
        this.rank = 0;

    }

    /**
     * Wi-Fi samples give a signal-weighted mean, reported as type 0 without cell samples and 3
     * with them. The accuracy is the median of the sorted accuracies, taking the upper middle for
     * even sizes (size 4 uses index 2). The signal weight is always at least 1, so weightSum is
     * positive exactly when there is Wi-Fi data.
     */
    public Gps getCenter() {
        int accu = 0;
        int type = 3;
        double weightSum = 0;
        double lon = 0;
        double lat = 0;
        double w;
        Map<String, String> macLatLon = new HashMap<>();

        if (lstCgi.isEmpty())
            type = 0;

        if (!lstWifi.isEmpty()) {
            List<Integer> accurecySet = new ArrayList<>();
            for (Gps pos : lstWifi) {
                accurecySet.add(pos.getAccuracy());
                w = getWifiSigWeight(pos.getRssi());
                lon += (w * pos.getLon());
                lat += (w * pos.getLat());
                weightSum += w;
                macLatLon.put(pos.getKey(), pos.getLat() + "," + pos.getLon());
            }
            Collections.sort(accurecySet);
            if (accurecySet.size() == 1) {
                accu = accurecySet.get(0);
            } else {
                accu = accurecySet.get(accurecySet.size() / 2);
            }
        }

        // Without Wi-Fi, cell samples are walked in insertion order, and the first one of type 1
        // or CGI_TYPE_COSITE is returned on its own. Otherwise the result is a weighted mean with
        // the largest accuracy, capped at 5000. The result is null when the cluster has no
        // samples.
        if (!(weightSum > 0)) {
            for (Gps pos : lstCgi) {
                if (pos.getType() == 1) {
                    // The cluster rank goes in the fourth argument, the slot addPoint fills with a
                    // sample weight.
                    return new Gps(pos.getLat(), pos.getLon(), pos.getAccuracy(), this.rank, 0, 0, pos.getType());
                } else if (pos.getType() == CGI_TYPE_COSITE) {
                    return new Gps(pos.getLat(), pos.getLon(), pos.getAccuracy(), this.rank, 0, 0, pos.getType());
                }

                accu = accu < pos.getAccuracy() ? pos.getAccuracy() : accu;
                w = getCgiSigWeight(pos.getRssi());
                lon += (w * pos.getLon());
                lat += (w * pos.getLat());
                weightSum += w;
            }
            if (weightSum > 0)
                return new Gps(lat / weightSum, lon / weightSum,
                        accu < 5000 ? accu : 5000, this.rank, 0, 0, CGI_TYPE_NB);
            return null;
        }
        // Clamps Wi-Fi accuracy to 30..300: a median of 10 becomes 30 and 400 becomes 300.
        accu = accu > WIFI_MAX_ACCU ? WIFI_MAX_ACCU :
                (accu < WIFI_MIN_ACCU ? WIFI_MIN_ACCU : accu);
        return new Gps(lat / weightSum, lon / weightSum, accu, this.rank, 0, 0, type);
    }


    /**
     * Timestamps are in seconds, and one delta unit is 5,184,000 s, or 60 days, so the factor
     * halves every 60 days: a sample 120 days old gives 0.25. A zero or future timestamp gives
     * 0.1.
     */
    private double calWifiWeight(long timestampMaxwifi) {
        double res = 0;
        if (timestampMaxwifi == 0) return 0.1;
        double delta = ((new Date().getTime() / 1000.0 - timestampMaxwifi)) / (24 * 3600 * 60);
        if (delta < 0) {
            res = 0.1;
        } else {
            res = 1.0 / Math.pow(2, delta);
        }
        return res;
    }

    /**
     * Delta is negative for past timestamps, in units of 300 days, and 1 + delta is clamped to
     * 0.1..0.98. A sample 150 days old gives 0.5, a fresh one 0.98, and any sample 270 or more
     * days old 0.1.
     */
    private double calCgiWeight(long timestampMaxcgi) {
        double res = 0;
        if (timestampMaxcgi == 0) return 0.1;
        double delta = ((timestampMaxcgi - new Date().getTime() / 1000.0)) / (24 * 3600 * 300);
        res = 1 + delta;
        if (res > 0.98) {
            res = 0.98;
        } else if (res <= 0.1) {
            res = 0.1;
        }
        return res;
    }

    /**
     * Signals of 1..70 or -69..-1 weigh 1.5; 0, values above 70 and values of -70 or below weigh
     * 1. For example -65 gives 1.5 and -80 gives 1.
     */
    private double getWifiSigWeight(int sig) {
        double w = 1;
        if ((sig > 0 && sig <= 70) || (sig < 0 && sig > -70)) {
            w = 1.5;
        }
        return w;
    }

    private double getCgiSigWeight(int sig) {
        double w = 1;
        if ((sig > 0 && sig <= 70) || (sig < 0 && sig > -70)) {
            w = 1.5;
        }
        return w;
    }
}
