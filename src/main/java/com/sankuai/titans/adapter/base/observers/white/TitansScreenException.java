/*
 * A statistics record for one white-screen detection event, built by one of four factories that
 * set its code and type and then filled with measurements in string form. Gson serializes the
 * fields marked with @Expose and @SerializedName under those names when it is set to honour
 * @Expose. isWhiteScreen lets callers route a record by its code alone.
 */
package com.sankuai.titans.adapter.base.observers.white;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.titans.statistics.impl.base.BaseInfo;

public class TitansScreenException extends BaseInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Measurements are held as text; TitansLogger fills them from finish attributes through
     * String.valueOf and leaves absent ones null.
     */
    @Expose
    @SerializedName("timerInterval")
    public String timerInterval;

    @Expose
    @SerializedName("idleWaitingTime")
    public String idleWaitingTime;

    @Expose
    @SerializedName("whiteRatio")
    public String whiteRatio;

    @Expose
    @SerializedName("screenShotDuration")
    public String screenShotDuration;

    @Expose
    @SerializedName("shouldScreenshotCost")
    public String shouldScreenshotCost;

    @Expose
    @SerializedName("imageAnalyseDuration")
    public String imageAnalyseDuration;

    @Expose
    @SerializedName("reasonForEnding")
    public String reasonForEnding;

    @Expose
    @SerializedName("detectionDuration")
    public String detectionDuration;

    /**
     * A primitive, so it serializes as false when never set.
     */
    @Expose
    @SerializedName("snapshotScreen")
    public boolean snapshotScreen;

    @Expose
    @SerializedName("whiteCount")
    public String whiteCount;

    @Expose
    @SerializedName("totalCount")
    public String totalCount;

    /**
     * The type used by the start, not-white and unknown records.
     */
    public static final String TYPE_SCREEN_BUSINESS = "WebWhiteScreen";

    /**
     * The type used only by the white-screen record.
     */
    public static final String TYPE_SCREEN_EXCEPTION = "WebWhiteScreenException";
    /**
     * Codes are compared by string value; only CODE_WHITE_SCREEN makes isWhiteScreen return true.
     */
    public static final String CODE_START = "32100";
    public static final String CODE_NOT_WHITE_SCREEN = "32101";
    public static final String CODE_UNKNOWN_WHITE_SCREEN = "32102";
    public static final String CODE_WHITE_SCREEN = "12390";

    static {
        Paladin.record(4560216716878293248L);
    }

    /**
     * Each factory returns a new instance that callers may fill freely; only code and type are set
     * here.
     */
    public static TitansScreenException createStart() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "87cf7182d104dcc6d513297c97f6e09b", 4611686018427387904L)) {
            return (TitansScreenException) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "87cf7182d104dcc6d513297c97f6e09b");
        }
        TitansScreenException exception = new TitansScreenException();
        exception.code = CODE_START;
        exception.type = TYPE_SCREEN_BUSINESS;
        return exception;
    }

    public static TitansScreenException createNotWhite() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "985de769f531720d29caff849135e9ba", 4611686018427387904L)) {
            return (TitansScreenException) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "985de769f531720d29caff849135e9ba");
        }
        TitansScreenException exception = new TitansScreenException();
        exception.code = CODE_NOT_WHITE_SCREEN;
        exception.type = TYPE_SCREEN_BUSINESS;
        return exception;
    }

    /**
     * TitansLogger uses this when a finish event has no isWhiteScreen flag.
     */
    public static TitansScreenException createUnknownWhite() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "f48624deeebf0fe4e6216ff958dcc0af", 4611686018427387904L)) {
            return (TitansScreenException) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "f48624deeebf0fe4e6216ff958dcc0af");
        }
        TitansScreenException exception = new TitansScreenException();
        exception.code = CODE_UNKNOWN_WHITE_SCREEN;
        exception.type = TYPE_SCREEN_BUSINESS;
        return exception;
    }

    /**
     * The only factory that pairs the white-screen code with the exception type.
     */
    public static TitansScreenException createWhite() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "2b39466724d549691bdd03caea013ee6", 4611686018427387904L)) {
            return (TitansScreenException) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "2b39466724d549691bdd03caea013ee6");
        }
        TitansScreenException exception = new TitansScreenException();
        exception.code = CODE_WHITE_SCREEN;
        exception.type = TYPE_SCREEN_EXCEPTION;
        return exception;
    }

    public boolean isWhiteScreen() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "618ac35e4ec75fd5476f29f5e669703a", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "618ac35e4ec75fd5476f29f5e669703a");
        }
        // Requires code to be set, as each factory does, since equals is called on it.
        return code.equals(CODE_WHITE_SCREEN);
    }
}
