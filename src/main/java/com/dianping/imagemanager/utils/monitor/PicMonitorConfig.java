/*
 * Holds the switches and thresholds that PicMonitorHelper.checkPicMonitorFlag reads: an absolute
 * pixel limit, separate file-size limits for animated and static images, and a multiplier and a
 * divisor that compare the image against its view. A new instance copies its limits from the
 * mutable static defaults. For that reason initDefaultThreshold must run before construction for
 * new values to apply, and instances built earlier keep what they copied. Setters return this so
 * calls can be chained, and the getters give each value to the checker.
 */
package com.dianping.imagemanager.utils.monitor;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PicMonitorConfig {
    /**
     * When a patch is registered here, PatchProxy.isSupport returns true, and each guarded method
     * passes its arguments to accessDispatch and returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("19c93b78baf55fb7474bc43f21979bc4");
    }

    /**
     * These process-wide defaults are read only by the constructor, and they are not final because
     * initDefaultThreshold overwrites them. The file-size defaults work out to 300 * 1024 = 307200
     * for static images and 500 * 1024 = 512000 for animated ones.
     */
    private static int DEFAULT_ABSOLUTE_SIZE_LIMIT = 1400;
    private static int DEFAULT_STATIC_IMAGE_FILE_SIZE_LIMIT = 300 * 1024;
    private static int DEFAULT_ANIMATED_IMAGE_FILE_SIZE_LIMIT = 500 * 1024;
    private static int DEFAULT_RELATIVE_SIZE_UPPER_LIMIT_MULTIPLIER = 3;
    private static int DEFAULT_RELATIVE_SIZE_LOWER_LIMIT_DIVISOR = 3;
    private boolean absoluteSizeMonitorEnabled;
    private int absoluteSizeLimit;
    /**
     * When true, the absolute check fires only if width and height are both over the limit; when
     * false, either side over it is enough.
     */
    private boolean absoluteSizeCheckBothSide;
    private boolean imageFileSizeMonitorEnabled;
    private int staticImageFileSizeLimit;
    private int animatedImageFileSizeLimit;
    private boolean relativeSizeUpperMonitorEnabled;
    private int relativeSizeUpperLimitMultiplier;
    /**
     * This flag and relativeSizeLowerLimitCheckBothSide carry the same both-or-either meaning,
     * applied to the relative upper and lower checks.
     */
    private boolean relativeSizeUpperLimitCheckBothSide;
    private boolean relativeSizeLowerMonitorEnabled;
    private int relativeSizeLowerLimitDivisor;
    private boolean relativeSizeLowerLimitCheckBothSide;

    /**
     * Starts with the absolute, file-size and relative upper checks on and the relative lower
     * check off. The absolute check fires on either side, while both relative checks require both
     * sides.
     */
    public PicMonitorConfig() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "9ae4e64614330fe8fc1b73a9f11f8cf5",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "9ae4e64614330fe8fc1b73a9f11f8cf5");
            return;
        }
        absoluteSizeMonitorEnabled = true;
        absoluteSizeLimit = DEFAULT_ABSOLUTE_SIZE_LIMIT;
        absoluteSizeCheckBothSide = false;

        imageFileSizeMonitorEnabled = true;
        staticImageFileSizeLimit = DEFAULT_STATIC_IMAGE_FILE_SIZE_LIMIT;
        animatedImageFileSizeLimit = DEFAULT_ANIMATED_IMAGE_FILE_SIZE_LIMIT;

        relativeSizeUpperMonitorEnabled = true;
        relativeSizeUpperLimitMultiplier = DEFAULT_RELATIVE_SIZE_UPPER_LIMIT_MULTIPLIER;
        relativeSizeUpperLimitCheckBothSide = true;

        relativeSizeLowerMonitorEnabled = false;
        relativeSizeLowerLimitDivisor = DEFAULT_RELATIVE_SIZE_LOWER_LIMIT_DIVISOR;
        relativeSizeLowerLimitCheckBothSide = true;
    }

    /**
     * Replaces only the static defaults used by later constructors; existing instances, including
     * a global config already built, keep their values. Values are stored as given, and the
     * divisor is later used in integer division, so it must be nonzero.
     */
    public static void initDefaultThreshold(int absoluteSizeLimit, int staticImageFileSizeLimit, int animatedImageFileSizeLimit,
            int relativeSizeUpperLimitMultiplier, int relativeSizeLowerLimitDivisor) {
        Object[] args = {absoluteSizeLimit, staticImageFileSizeLimit, animatedImageFileSizeLimit,
                relativeSizeUpperLimitMultiplier, relativeSizeLowerLimitDivisor};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "248df4064180114006f126a8ee939b91",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "248df4064180114006f126a8ee939b91");
            return;
        }
        DEFAULT_ABSOLUTE_SIZE_LIMIT = absoluteSizeLimit;
        DEFAULT_STATIC_IMAGE_FILE_SIZE_LIMIT = staticImageFileSizeLimit;
        DEFAULT_ANIMATED_IMAGE_FILE_SIZE_LIMIT = animatedImageFileSizeLimit;
        DEFAULT_RELATIVE_SIZE_UPPER_LIMIT_MULTIPLIER = relativeSizeUpperLimitMultiplier;
        DEFAULT_RELATIVE_SIZE_LOWER_LIMIT_DIVISOR = relativeSizeLowerLimitDivisor;
    }

    public PicMonitorConfig setAbsoluteSizeCheckBothSide(boolean absoluteSizeCheckBothSide) {
        this.absoluteSizeCheckBothSide = absoluteSizeCheckBothSide;
        return this;
    }

    public PicMonitorConfig setRelativeSizeUpperLimitCheckBothSide(boolean relativeSizeUpperLimitCheckBothSide) {
        this.relativeSizeUpperLimitCheckBothSide = relativeSizeUpperLimitCheckBothSide;
        return this;
    }

    public PicMonitorConfig setRelativeSizeLowerLimitCheckBothSide(boolean relativeSizeLowerLimitCheckBothSide) {
        this.relativeSizeLowerLimitCheckBothSide = relativeSizeLowerLimitCheckBothSide;
        return this;
    }

    /**
     * The enable and set methods change only this instance and return it, so a caller can write
     * new PicMonitorConfig().enableRelativeSizeLowerMonitor(true).setAbsoluteSizeLimit(2000).
     */
    public PicMonitorConfig enableAbsoluteSizeMonitor(boolean enable) {
        absoluteSizeMonitorEnabled = enable;
        return this;
    }

    public PicMonitorConfig enableImageFileSizeMonitor(boolean enable) {
        imageFileSizeMonitorEnabled = enable;
        return this;
    }

    public PicMonitorConfig enableRelativeSizeUpperMonitor(boolean enable) {
        relativeSizeUpperMonitorEnabled = enable;
        return this;
    }

    public PicMonitorConfig enableRelativeSizeLowerMonitor(boolean enable) {
        relativeSizeLowerMonitorEnabled = enable;
        return this;
    }

    public PicMonitorConfig setAbsoluteSizeLimit(int absoluteSizeLimit) {
        this.absoluteSizeLimit = absoluteSizeLimit;
        return this;
    }

    public PicMonitorConfig setStaticImageFileSizeLimit(int staticImageFileSizeLimit) {
        this.staticImageFileSizeLimit = staticImageFileSizeLimit;
        return this;
    }

    public PicMonitorConfig setAnimatedImageFileSizeLimit(int animatedImageFileSizeLimit) {
        this.animatedImageFileSizeLimit = animatedImageFileSizeLimit;
        return this;
    }

    /**
     * The multiplier scales the view size: with a view width of 300 and a multiplier of 3, an
     * image wider than 900 pixels counts as too large.
     */
    public PicMonitorConfig setRelativeSizeUpperLimitMultiplier(int relativeSizeUpperLimitMultiplier) {
        this.relativeSizeUpperLimitMultiplier = relativeSizeUpperLimitMultiplier;
        return this;
    }

    /**
     * The divisor shrinks the view size with integer division: a view width of 100 and a divisor
     * of 3 give 33, so only images narrower than 33 pixels count as too small.
     */
    public PicMonitorConfig setRelativeRelativeSizeLowerLimitDivisor(int relativeSizeLowerLimitDivisor) {
        this.relativeSizeLowerLimitDivisor = relativeSizeLowerLimitDivisor;
        return this;
    }

    /**
     * Each enabled flag gates one of the four checks in checkPicMonitorFlag.
     */
    public boolean isAbsoluteSizeMonitorEnabled() {
        return absoluteSizeMonitorEnabled;
    }

    public boolean isImageFileSizeMonitorEnabled() {
        return imageFileSizeMonitorEnabled;
    }

    public boolean isRelativeSizeUpperMonitorEnabled() {
        return relativeSizeUpperMonitorEnabled;
    }

    public boolean isRelativeSizeLowerMonitorEnabled() {
        return relativeSizeLowerMonitorEnabled;
    }

    public int getAbsoluteSizeLimit() {
        return absoluteSizeLimit;
    }

    public int getStaticImageFileSizeLimit() {
        return staticImageFileSizeLimit;
    }

    public int getAnimatedImageFileSizeLimit() {
        return animatedImageFileSizeLimit;
    }

    public int getRelativeSizeUpperLimitMultiplier() {
        return relativeSizeUpperLimitMultiplier;
    }

    public int getRelativeSizeLowerLimitDivisor() {
        return relativeSizeLowerLimitDivisor;
    }

    public boolean isAbsoluteSizeCheckBothSide() {
        return absoluteSizeCheckBothSide;
    }

    public boolean isRelativeSizeUpperLimitCheckBothSide() {
        return relativeSizeUpperLimitCheckBothSide;
    }

    public boolean isRelativeSizeLowerLimitCheckBothSide() {
        return relativeSizeLowerLimitCheckBothSide;
    }
}
