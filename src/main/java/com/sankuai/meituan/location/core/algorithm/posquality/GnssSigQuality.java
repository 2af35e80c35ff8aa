/*
 * Scores GNSS fixes as a multiplicative scale factor, where smaller is better and 10000 means
 * rejected. Satellite status arrives separately through addGpsStatusData or addGnssStatusData,
 * which store a status factor and its timestamp. addLocation then combines a sanity loss from
 * gnssBasicEvaluate, a timing factor from gnssContinuityEvaluate and that stored status factor
 * into mLastGnssTotalScaleFactor. The instance fields carry state between calls, so results depend
 * on the order in which fixes and status updates are fed in. The static status evaluators map
 * used-satellite count, mean CN0 and azimuth spread through sigmoids into a factor of at most 10
 * with the default MAX_GSV_SCALE_FACTOR.
 */
package com.sankuai.meituan.location.core.algorithm.posquality;

import android.location.GnssStatus;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.os.Build;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.location.core.InnerMTLocation;

/**
 * gnss 定位质量评估
 */
public class GnssSigQuality {
    public static ChangeQuickRedirect changeQuickRedirect;
    //是否合法
    public boolean isValid = true;
    // 上一个gps状态时间，毫秒
    public long mLastGnssStatusTime = 0;
    // 上一个gps地点时间，毫秒
    public long mLastGnssLocationTime = 0;
    //最近一个位置缩放因子
    public double mLastGnssLocationScaleFactor = 1.0f;
    //最近一个位置和卫星状态缩放因子
    public double mLastGnssStatusScaleFactor = 10;
    //最近一个位置连续性缩放因子
    public double mLastGnssContinuityScaleFactor = 1000;
    //最近一个总的缩放因子
    public double mLastGnssTotalScaleFactor = 10000;
    //默认的gps基础缩放因子
    public double gpsBasicLoss = 0;
    //GSV 情况下最大缩放因子
    public static double MAX_GSV_SCALE_FACTOR = 10;


    static {
        Paladin.record(1401799926734288168L);
    }


    /**
     * 增加gps的位置
     *
     * @return 缩放因子，越小越好，返回10000表示失败
     */
    public double addLocation(InnerMTLocation innerLocation) {
        Object[] objArr = {innerLocation};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "234dec6ae663f9788619f8454e31b41b", 4611686018427387904L)) {
            return ((Double) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "234dec6ae663f9788619f8454e31b41b")).doubleValue();
        }
        //基础评估，可以根据经纬度异常，时间异常等原因进行判断
        gpsBasicLoss = gnssBasicEvaluate(innerLocation);
        //连续性和频率评估,比如1s每个位置，那么缩放因子就是1,如果5s1个位置，那么缩放因子就是5
        double continuityFactor = gnssContinuityEvaluate(innerLocation);

        //预先计算自己的缩放因子
        mLastGnssLocationScaleFactor = Math.exp(Math.abs(this.gpsBasicLoss));
        // A gap that gnssContinuityEvaluate reports as 1000 resets the smoothed continuity
        // straight to 1000.
        if (continuityFactor >= 1000) {
            mLastGnssContinuityScaleFactor = 1000;
        } else {
            // Averaging with the previous value means one good fix only halves the distance.
            // Example: previous 1000, a fix 1 s later gives 1.0, stored (1000 + 1) / 2 = 500.5.
            mLastGnssContinuityScaleFactor = (mLastGnssContinuityScaleFactor + continuityFactor) / 2;
        }
        // Recorded only after both evaluations, because they compare the new timestamp with the
        // previous fix time. The total multiplies the location, status and continuity factors. The
        // stored status factor is replaced by 10 when the last status is 2000 ms or more older
        // than this fix, and used as is when the status time is later. Example: loss 0 gives
        // exp(0) = 1, stale status 10, continuity 500.5, total 5005. A loss of -1 gives 2.718 × 10
        // × 1000 ≈ 27183, returned as 10000, as is any invalid fix.
        mLastGnssLocationTime = innerLocation.getTimestamp();
        //卫星状态评估，卫星状态过旧时使用默认值10
        this.mLastGnssTotalScaleFactor = (mLastGnssLocationScaleFactor * ((innerLocation.getTimestamp() >= mLastGnssStatusTime && (innerLocation.getTimestamp() - mLastGnssStatusTime) >= 2000) ? 10.0 : mLastGnssStatusScaleFactor)) * mLastGnssContinuityScaleFactor;
        //如果基础评估里面发现异常，直接返回
        return (this.mLastGnssTotalScaleFactor > 10000 || !isValid) ? 10000 : mLastGnssTotalScaleFactor;
    }

    /**
     * 增加卫星的信息
     */
    public void addGpsStatusData(GpsStatus gpsStatus, long gsvTimeStamp) {
        Object[] objArr = {gpsStatus, new Long(gsvTimeStamp)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0c4d46b25ec4614b5d55d6b0b8cd5dbb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0c4d46b25ec4614b5d55d6b0b8cd5dbb");
            return;
        }
        // The timestamp kept here is what addLocation compares against to decide whether this
        // factor is stale.
        mLastGnssStatusScaleFactor = gnssStatusEvaluate(gpsStatus);
        mLastGnssStatusTime = gsvTimeStamp;
    }

    /**
     * 增加卫星的信息
     */
    public void addGnssStatusData(GnssStatus gnssStatus, long gsvTimeStamp) {
        Object[] objArr = {gnssStatus, new Long(gsvTimeStamp)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ca8376b3e622200a000ab090b6e6f943", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ca8376b3e622200a000ab090b6e6f943");
            return;
        }
        mLastGnssStatusScaleFactor = gnssStatusEvaluate(gnssStatus);
        mLastGnssStatusTime = gsvTimeStamp;
    }


    /**
     * 对gps地点进行基础评估
     */
    private double gnssBasicEvaluate(InnerMTLocation location) {
        Object[] objArr = {location};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1250ddb7bff8fe08780a62b4374e1dc0", 4611686018427387904L)) {
            return ((Double) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1250ddb7bff8fe08780a62b4374e1dc0")).doubleValue();
        }
        double basicLoss = 0;
        // isValid is reset on each call, so one bad fix does not mark later ones invalid;
        // addLocation reads it after this returns.
        isValid = true;
        //数据异常，直接就废弃了
        if (location.getTimestamp() <= 0 || location.getTimestamp() < mLastGnssLocationTime || location.getTimestamp() < mLastGnssLocationTime) {
            isValid = false;
            basicLoss += -1.0f;
        }
        //经纬度异常一般来说也废弃了
        if (Math.abs(location.getLatitude()) < 1E-7 && Math.abs(location.getLongitude()) < 1E-7) {
            isValid = false;
            basicLoss -= 1.0f;
        }
        //经纬度和速度同时为0，额外扣分
        if (Math.abs(location.getLatitude()) < 1E-7 && Math.abs(location.getSpeed()) < 1E-7 && Math.abs(location.getLongitude()) < 1E-7) {
            basicLoss -= 0.5f;
        }
        //精度异常，额外扣分
        if (location.getAccuracy() <= 0) {
            basicLoss -= 0.5f;
        }
        return basicLoss;
    }

    /**
     * Only satellites used in the fix contribute. Each adds its CN0 to sum and a horizontal vector
     * of length CN0 × cos(elevation) at its azimuth. Dividing the vector components by sum gives a
     * length near 1 when satellites bunch in one direction and near 0 when they surround the
     * receiver. With no used satellites or a zero CN0 sum, the averages fall back to 0 instead of
     * dividing by zero.
     */
    public static double gnssStatusEvaluate(GpsStatus gpsStatus) {
        Object[] objArr = {gpsStatus};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "7f98b85eda9895a66b524b0c5d56ebdd", 4611686018427387904L)) {
            return ((Double) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "7f98b85eda9895a66b524b0c5d56ebdd")).doubleValue();
        }
        double sum = 0;
        double cos = 0;
        double sin = 0;
        int supportedSatelliteCount = 0;
        gpsStatus.getMaxSatellites();
        for (GpsSatellite gpsSatellite : gpsStatus.getSatellites()) {
            gpsSatellite.getElevation();
            gpsSatellite.getSnr();
            boolean isUsedInFix = gpsSatellite.usedInFix();
            if (isUsedInFix) {
                supportedSatelliteCount++;
                double gpsAzimuth = gpsSatellite.getAzimuth();
                double elevations = gpsSatellite.getElevation();
                double cn0DbHz = gpsSatellite.getSnr();
                double azimuth = gpsAzimuth * Math.PI / 180;
                double snrtimescoselevations = cn0DbHz * Math.cos(elevations * Math.PI / 180);
                sum += cn0DbHz;
                cos += (Math.cos(azimuth) * snrtimescoselevations);
                sin += (Math.sin(azimuth) * snrtimescoselevations);
            }
        }
        double avgCn0 = 0;
        if (supportedSatelliteCount != 0) {
            avgCn0 = sum / supportedSatelliteCount;
        }
        double rmsCn0 = sum == 0 ? 0 : sin / sum;
        double avgCn0Weighted = sum == 0 ? 0 : cos / sum;
        return calcGnssStatusScaleFactor(supportedSatelliteCount, supportedSatelliteCount, avgCn0, rmsCn0, avgCn0Weighted);
    }

    /**
     * Same calculation for the GnssStatus API, indexing satellites from 0 to getSatelliteCount() -
     * 1.
     */
    public static double gnssStatusEvaluate(GnssStatus gpsStatus) {
        Object[] objArr = {gpsStatus};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "4bca1eb118619eb7debe8b0a4c8103cf", 4611686018427387904L)) {
            return ((Double) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "4bca1eb118619eb7debe8b0a4c8103cf")).doubleValue();
        }
        // The GnssStatus accessors exist from API 24; older devices get the fixed value 10, the
        // same value used for a stale status.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            double sum = 0;
            double cos = 0;
            double sin = 0;
            int supportedSatelliteCount = 0;

            int maxSatellites = gpsStatus.getSatelliteCount();
            for (int i = 0; i < maxSatellites; i++) {
                gpsStatus.getElevationDegrees(i);
                gpsStatus.getCn0DbHz(i);
                boolean isUsedInFix = gpsStatus.usedInFix(i);
                if (isUsedInFix) {
                    supportedSatelliteCount++;
                    double gpsAzimuth = gpsStatus.getAzimuthDegrees(i);
                    double elevations = gpsStatus.getElevationDegrees(i);
                    double cn0DbHz = gpsStatus.getCn0DbHz(i);
                    double azimuth = gpsAzimuth * Math.PI / 180;
                    double snrtimescoselevations = cn0DbHz * Math.cos(elevations * Math.PI / 180);
                    sum += cn0DbHz;
                    cos += (Math.cos(azimuth) * snrtimescoselevations);
                    sin += (Math.sin(azimuth) * snrtimescoselevations);
                }
            }
            double avgCn0 = 0;
            if (supportedSatelliteCount != 0) {
                avgCn0 = sum / supportedSatelliteCount;
            }
            double rmsCn0 = sum == 0 ? 0 : sin / sum;
            double avgCn0Weighted = sum == 0 ? 0 : cos / sum;
            return calcGnssStatusScaleFactor(supportedSatelliteCount, supportedSatelliteCount, avgCn0, rmsCn0, avgCn0Weighted);
        } else {
            return 10.0;
        }
    }


    /**
     * gps地点连续性评估
     */
    public double gnssContinuityEvaluate(InnerMTLocation mtLocation) {
        Object[] objArr = {mtLocation};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "588302feeb34c6984aee9a73dd917a4d", 4611686018427387904L)) {
            return ((Double) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "588302feeb34c6984aee9a73dd917a4d")).doubleValue();
        }
        double scaleFactor = 0.0f;
        // The first fix, with a last time of 0, always gives 1000. A repeated or earlier timestamp
        // reuses the last factor.
        if ((mtLocation.getTimestamp() - this.mLastGnssLocationTime) <= 5000) {
            if (mtLocation.getTimestamp() <= this.mLastGnssLocationTime) {
                //重复了直接就给一个历史值就好了
                scaleFactor = mLastGnssContinuityScaleFactor;
            } else {
                // Example: last fix at 10000 ms and this one at 12500 ms gives 2.5; a gap of
                // exactly 5000 ms still gives 5.0, while 5001 ms falls to 1000.
                scaleFactor = (mtLocation.getTimestamp() - this.mLastGnssLocationTime) / 1000.0;
            }
        } else {
            scaleFactor = 1000;
        }
        return scaleFactor;
    }


    /**
     * 基于卫星状况计算缩放因子
     */
    private static double calcGnssStatusScaleFactor(int satelliteCount, int usedSatelliteCount, double cn0, double cn0Variation, double cn0Mean) {
        Object[] objArr = {new Integer(satelliteCount), new Integer(usedSatelliteCount), new Double(cn0), new Double(cn0Variation), new Double(cn0Mean)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "47ce244e8daaabf62061b58c7155b258", 4611686018427387904L)) {
            return ((Double) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "47ce244e8daaabf62061b58c7155b258")).doubleValue();
        }
        // The two components form the normalised direction vector, whose length sets cn0Weight.
        // Example: length 0.5 gives sigmoid 1 / (1 + 1)^2 = 0.25, weight 0.75; length 0 gives
        // about 0.994, so spread-out satellites weigh more.
        double cn0Weight = 1.0d - getSigmoidValue(Math.sqrt((cn0Mean * cn0Mean) + (cn0Variation * cn0Variation)), 0.0d, 1.0d, 1.0d, 5.0d, 0.5d, 0.5d);
        // These sigmoids run from 1 to 2, so subtracting 1 gives a weight between 0 and 1.
        // Example: 5 used satellites give 1 + 1/(1 + 2) = 1.333, weight 0.333.
        double nMaxSatellitesWeight = getSigmoidValue(satelliteCount, 1.0d, 2.0d, 2.0d, 0.25d, 5.0d, 1.0d) - 1.0d;
        // A mean CN0 of 15 dB-Hz gives 1 + 1/3^0.4 ≈ 1.644, weight ≈ 0.644.
        double cn0MeanWeight = getSigmoidValue(cn0, 1.0d, 2.0d, 2.0d, 0.25d, 15.0d, 2.5d) - 1.0d;
        double cn0Weighted = cn0Weight * nMaxSatellitesWeight * cn0MeanWeight;
        // All three weights lie between 0 and 1, so their product does too. The result then falls
        // between 10·exp(-1/0.43) ≈ 0.98 and 10 with the default maximum. More numerous, stronger,
        // better spread satellites push it lower.
        return MAX_GSV_SCALE_FACTOR * Math.exp((-cn0Weighted) / 0.43d);
    }


    private static double getSigmoidValue(double value, double minValue, double maxValue, double maxCurve, double slope, double inputAsym, double outputAsym) {
        Object[] objArr = {new Double(value), new Double(minValue), new Double(maxValue), new Double(maxCurve), new Double(slope), new Double(inputAsym), new Double(outputAsym)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "de3cbe20e11638f7f75682a91eb7187b", 4611686018427387904L)) {
            return ((Double) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "de3cbe20e11638f7f75682a91eb7187b")).doubleValue();
        }
        // Generalised logistic curve: minValue + (maxValue - minValue) / (1 +
        // maxCurve·e^(-slope·(value - inputAsym)))^(1/outputAsym). For the positive slopes used
        // here, it rises from minValue toward maxValue as value grows. inputAsym shifts the
        // midpoint and outputAsym skews the curve.
        return minValue + ((maxValue - minValue) / Math.pow(1.0d + (maxCurve * Math.exp((-slope * value) + (slope * inputAsym))), 1.0d / outputAsym));
    }
}
