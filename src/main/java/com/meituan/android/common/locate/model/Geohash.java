package com.meituan.android.common.locate.model;

/**
 * A geohash cell: the standard base-32 interleaving of longitude and latitude bits, one
 * character per five bits. Cells are built from a position and a precision (characters) or
 * parsed from their base-32 text.
 */
public class Geohash {

    private static final String BASE32 = "0123456789bcdefghjkmnpqrstuvwxyz";

    /** Precision used when none is given: 8 characters, cells of about 38 m x 19 m. */
    public static final int DEFAULT_PRECISION = 8;

    private final String hash;
    private final double minLat;
    private final double maxLat;
    private final double minLng;
    private final double maxLng;

    private Geohash(String hash) {
        this.hash = hash;
        double[] lat = {-90, 90};
        double[] lng = {-180, 180};
        boolean even = true;
        for (int i = 0; i < hash.length(); i++) {
            int cd = BASE32.indexOf(hash.charAt(i));
            if (cd < 0) {
                throw new IllegalArgumentException("not a geohash: " + hash);
            }
            for (int mask = 16; mask != 0; mask >>= 1) {
                double[] range = even ? lng : lat;
                double mid = (range[0] + range[1]) / 2;
                if ((cd & mask) != 0) {
                    range[0] = mid;
                } else {
                    range[1] = mid;
                }
                even = !even;
            }
        }
        minLat = lat[0];
        maxLat = lat[1];
        minLng = lng[0];
        maxLng = lng[1];
    }

    public static Geohash from(double latitude, double longitude) {
        return from(latitude, longitude, DEFAULT_PRECISION);
    }

    public static Geohash from(double latitude, double longitude, int precision) {
        return new Geohash(encode(latitude, longitude, precision));
    }

    public static Geohash from(String base32) {
        return new Geohash(base32.toLowerCase());
    }

    private static String encode(double latitude, double longitude, int precision) {
        double[] lat = {-90, 90};
        double[] lng = {-180, 180};
        StringBuilder sb = new StringBuilder(precision);
        boolean even = true;
        int bit = 0;
        int ch = 0;
        while (sb.length() < precision) {
            double[] range = even ? lng : lat;
            double value = even ? longitude : latitude;
            double mid = (range[0] + range[1]) / 2;
            ch <<= 1;
            if (value >= mid) {
                ch |= 1;
                range[0] = mid;
            } else {
                range[1] = mid;
            }
            even = !even;
            if (++bit == 5) {
                sb.append(BASE32.charAt(ch));
                bit = 0;
                ch = 0;
            }
        }
        return sb.toString();
    }

    public String toBase32String() {
        return hash;
    }

    public Coordinate getCenter() {
        return new Coordinate((minLat + maxLat) / 2, (minLng + maxLng) / 2);
    }

    /** The eight cells around this one, of the same precision: N, NE, E, SE, S, SW, W, NW. */
    public Geohash[] getAdjacent() {
        double lat = (minLat + maxLat) / 2;
        double lng = (minLng + maxLng) / 2;
        double dLat = maxLat - minLat;
        double dLng = maxLng - minLng;
        int[][] steps = {{1, 0}, {1, 1}, {0, 1}, {-1, 1}, {-1, 0}, {-1, -1}, {0, -1}, {1, -1}};
        Geohash[] result = new Geohash[steps.length];
        for (int i = 0; i < steps.length; i++) {
            double nLat = Math.max(-90, Math.min(90, lat + steps[i][0] * dLat));
            double nLng = lng + steps[i][1] * dLng;
            if (nLng > 180) {
                nLng -= 360;
            } else if (nLng < -180) {
                nLng += 360;
            }
            result[i] = from(nLat, nLng, hash.length());
        }
        return result;
    }

    @Override
    public String toString() {
        return hash;
    }
}
