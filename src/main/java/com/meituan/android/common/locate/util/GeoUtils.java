/*
 * Measures the distance in meters between two latitude/longitude points with Vincenty's inverse
 * formula on the WGS-84 ellipsoid, and formats coordinates as "lat,lng" text. Both formatters
 * share one static NumberFormat that is configured once at class load. formatCoordinate unpacks a
 * Coordinate and calls formatLatLng.
 */
package com.meituan.android.common.locate.util;

import com.meituan.android.common.locate.model.Coordinate;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

public final class GeoUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1973024524508980208L);
    }

    /**
     * The US locale keeps '.' as the decimal separator whatever the device language. Output has at
     * most 6 fraction digits, rounded half up, with trailing zeros dropped, so 39.9042123456
     * prints as 39.904212 and 40.0 prints as 40.
     */
    public static final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.US);
    static {
        numberFormat.setMaximumFractionDigits(6);
        numberFormat.setRoundingMode(RoundingMode.HALF_UP);
    }

    /**
     * 计算2点之间的距离，使用Vincenty公式
     *
     * @param lat1 A点纬度
     * @param lng1 A点经度
     * @param lat2 B点纬度
     * @param lng2 B点经度
     * @return 两点之间的距离
     */
    public static double calculateDistance(double lat1, double lng1, double lat2, double lng2) {
        final ChangeQuickRedirect changeQuickRedirect = GeoUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{new Double(lat1), new Double(lng1), new Double(lat2), new Double(lng2)},
                null, changeQuickRedirect, true, "14c4eae716bd58de5ddc7a072889df9f", 4611686018427387904L)) {
            return (double) PatchProxy.accessDispatch(new Object[]{new Double(lat1), new Double(lng1),
                    new Double(lat2), new Double(lng2)}, null, changeQuickRedirect, true,
                    "14c4eae716bd58de5ddc7a072889df9f");
        }
        // WGS-84 semi-major axis a and semi-minor axis b in meters, and flattening f.
        double a = 6378137, b = 6356752.3142, f = 1 / 298.257223563;
        double L = lng2 * (Math.PI / 180) - lng1 * (Math.PI / 180);
        // U1 and U2 are the reduced latitudes on the auxiliary sphere; L is the longitude
        // difference in radians.
        double U1 = Math.atan((1 - f) * Math.tan(lat1 * (Math.PI / 180)));
        double U2 = Math.atan((1 - f) * Math.tan(lat2 * (Math.PI / 180)));
        double sinU1 = Math.sin(U1), cosU1 = Math.cos(U1);
        double sinU2 = Math.sin(U2), cosU2 = Math.cos(U2);
        double cosU1cosU2 = cosU1 * cosU2;
        double sinU1sinU2 = sinU1 * sinU2;

        double A = 0.0;
        double sigma = 0.0;
        double deltaSigma = 0.0;
        double cosSqalpha, sinSqSigma, sinSigma, cosSigma, cos2SigmaM;
        double lambda = L;

        // Refines lambda, the longitude difference on the auxiliary sphere, starting from L, for
        // at most 20 passes. If it has not converged by then, the values from the last pass are
        // used.
        for (int i = 0; i < 20; i++) {
            double lambdaOrig = lambda;
            double cosLambda = Math.cos(lambda), sinLambda = Math.sin(lambda);
            double t1 = cosU2 * sinLambda;
            double t2 = cosU1 * sinU2 - sinU1 * cosU2 * cosLambda;
            sinSqSigma = t1 * t1 + t2 * t2;
            sinSigma = Math.sqrt(sinSqSigma);
            cosSigma = sinU1sinU2 + cosU1cosU2 * cosLambda;
            sigma = Math.atan2(sinSigma, cosSigma);
            // sinSigma is 0 for coincident points and cosSqalpha is 0 for lines along the equator;
            // both cases are set to 0 instead of dividing by zero.
            double sinAlpha = (sinSigma == 0) ? 0.0 :
                    cosU1cosU2 * sinLambda / sinSigma;
            cosSqalpha = 1 - sinAlpha * sinAlpha;
            cos2SigmaM = (cosSqalpha == 0) ? 0.0 :
                    cosSigma - 2 * sinU1sinU2 / cosSqalpha;
            double uSq = cosSqalpha * (a * a - b * b) / (b * b);
            A = 1 + uSq / 16384
                    * (4096 + uSq * (-768 + uSq * (320 - 175 * uSq)));
            double B = uSq / 1024 * (256 + uSq * (-128 + uSq * (74 - 47 * uSq)));
            double C = f / 16 * cosSqalpha * (4 + f * (4 - 3 * cosSqalpha));
            double cos2SigmaMSq = cos2SigmaM * cos2SigmaM;
            deltaSigma = B * sinSigma * (cos2SigmaM + B
                    / 4
                    * (cosSigma * (-1 + 2 * cos2SigmaMSq) - B
                            / 6
                            * cos2SigmaM
                            * (-3 + 4 * sinSigma * sinSigma)
                            * (-3 + 4 * cos2SigmaMSq)));

            lambda = L + (1 - C) * f * sinAlpha
                    * (sigma + C * sinSigma
                            * (cos2SigmaM + C * cosSigma * (-1 + 2 * cos2SigmaM * cos2SigmaM)));
            // Stops once the relative change in lambda drops below 1e-12. When both points share a
            // longitude, lambda stays 0 and delta is NaN, so the test never passes and all 20
            // passes run with the same values.
            double delta = (lambda - lambdaOrig) / lambda;
            if (Math.abs(delta) < 1.0e-12) {
                break;
            }
        }

        // Geodesic length in meters, b·A·(σ−Δσ); the return narrows it to float precision before
        // it is widened back to double.
        double s = b * A * (sigma - deltaSigma);
        return (float) s;//是m为单位的
    }

    /**
     * Example: (39.9042123456, 116.4073963) gives "39.904212,116.407396".
     */
    public static String formatLatLng(double latitude, double longitude) {
        final ChangeQuickRedirect changeQuickRedirect = GeoUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{new Double(latitude), new Double(longitude)}, null, changeQuickRedirect,
                true, "8cc55dcffc1ffdff7bc1469c4a35c5c8", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Double(latitude), new Double(longitude)}, null,
                    changeQuickRedirect, true, "8cc55dcffc1ffdff7bc1469c4a35c5c8");
        }
        StringBuilder latLng = new StringBuilder(25);
        latLng.append(numberFormat.format(latitude));
        latLng.append(",");
        latLng.append(numberFormat.format(longitude));
        return latLng.toString();
    }

    public static String formatCoordinate(Coordinate coordinate) {
        final ChangeQuickRedirect changeQuickRedirect = GeoUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{coordinate}, null, changeQuickRedirect, true,
                "53f9a2b3a2b211b1a6bb0a0e49d0963f", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{coordinate}, null, changeQuickRedirect, true,
                    "53f9a2b3a2b211b1a6bb0a0e49d0963f");
        }
        return formatLatLng(coordinate.getLatitude(), coordinate.getLongitude());
    }
}
