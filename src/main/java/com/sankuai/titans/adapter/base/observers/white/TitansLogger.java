/*
 * A logger for white-screen detection that writes each message through DefaultLogger and also to a
 * logger named after WhiteScreenPlugin, when the service manager supplied one. report also turns
 * start and finish events, identified by the TYPE_REPORT attribute, into TitansScreenException
 * records. It sends these through the shared ScreenReportService, with white-screen results going
 * to a separate call.
 */
package com.sankuai.titans.adapter.base.observers.white;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.titans.adapter.base.white.DefaultLogger;
import com.sankuai.titans.protocol.services.ILogger;
import com.sankuai.titans.protocol.services.IServiceManager;

import java.util.Map;

public class TitansLogger extends DefaultLogger {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null when constructed without a service manager; each method then does only the
     * DefaultLogger work.
     */
    public ILogger logger;

    static {
        Paladin.record(-1910790462921870611L);
    }

    public TitansLogger(IServiceManager serviceManager) {
        Object[] args = {serviceManager};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "938d0ff947ccf3c25ae02fa8ff889e18", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "938d0ff947ccf3c25ae02fa8ff889e18");
            return;
        }
        if (serviceManager != null) {
            logger = serviceManager.getLoggerManager().getInstance(WhiteScreenPlugin.class.getSimpleName());
        }
    }

    @Override
    public void info(String format, String msg) {
        super.info(format, msg);
        if (logger != null) {
            logger.info(format, msg);
        }
    }

    @Override
    public void warn(String format, String msg) {
        super.warn(format, msg);
        if (logger != null) {
            logger.warn(format, msg);
        }
    }

    @Override
    public void error(String format, String msg, Throwable ex) {
        Object[] args = {format, msg, ex};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "a48158b6083a8b414bfeaaf80b4d4a80", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "a48158b6083a8b414bfeaaf80b4d4a80");
            return;
        }

        super.error(format, msg, ex);
        if (logger != null) {
            // The target logger takes an Exception, so any other throwable is wrapped as the
            // cause; a null ex becomes a new Exception with no cause.
            if (ex instanceof Exception) {
                logger.error(format, msg, (Exception) ex);
            } else {
                logger.error(format, msg, new Exception(ex));
            }
        }
    }

    @Override
    public void report(String key, double value, Map<String, Object> attributes) {
        Object[] args = {key, new Double(value), attributes};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "408ff1919d81f07868db32bc0456357e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "408ff1919d81f07868db32bc0456357e");
            return;
        }

        // The base report always runs first, even when no record is produced below.
        super.report(key, value, attributes);

        if (attributes == null) {
            return;
        }

        // When present, TYPE_REPORT must be a String and isWhiteScreen a Boolean, or the casts
        // throw ClassCastException. A missing or empty type ends the method here.
        String typeReport = attributes.get("TYPE_REPORT") != null ? (String) attributes.get("TYPE_REPORT") : null;
        if (TextUtils.isEmpty(typeReport)) {
            return;
        }

        // Stays null for any type other than KEY_START or KEY_FINISH, so nothing is reported for
        // those.
        TitansScreenException exception = null;
        if (typeReport.equals("KEY_START")) {
            // Start records carry no attribute values.
            exception = TitansScreenException.createStart();
        } else if (typeReport.equals("KEY_FINISH")) {
            Boolean isWhite = attributes.get("isWhiteScreen") != null ? (Boolean) attributes.get("isWhiteScreen") : null;
            // A missing flag gives the unknown record rather than assuming either outcome.
            if (isWhite == null) {
                exception = TitansScreenException.createUnknownWhite();
            } else if (isWhite) {
                exception = TitansScreenException.createWhite();
            } else {
                exception = TitansScreenException.createNotWhite();
            }

            // Each present attribute is copied as its String.valueOf text, so an Integer 500
            // becomes "500"; absent attributes leave the field null.
            if (attributes.get("timerInterval") != null) {
                exception.timerInterval = String.valueOf(attributes.get("timerInterval"));
            }

            if (attributes.get("idleWaitingTime") != null) {
                exception.idleWaitingTime = String.valueOf(attributes.get("idleWaitingTime"));
            }

            if (attributes.get("whiteRatio") != null) {
                exception.whiteRatio = String.valueOf(attributes.get("whiteRatio"));
            }

            if (attributes.get("screenShotDuration") != null) {
                exception.screenShotDuration = String.valueOf(attributes.get("screenShotDuration"));
            }

            if (attributes.get("shouldScreenshotCost") != null) {
                exception.shouldScreenshotCost = String.valueOf(attributes.get("shouldScreenshotCost"));
            }

            if (attributes.get("imageAnalyseDuration") != null) {
                exception.imageAnalyseDuration = String.valueOf(attributes.get("imageAnalyseDuration"));
            }

            if (attributes.get("reasonForEnding") != null) {
                exception.reasonForEnding = String.valueOf(attributes.get("reasonForEnding"));
            }

            if (attributes.get("detectionDuration") != null) {
                exception.detectionDuration = String.valueOf(attributes.get("detectionDuration"));
            }

            // True only when the attribute is present and true; absent means false.
            exception.snapshotScreen = attributes.get("snapshotScreen") != null && (Boolean) attributes.get("snapshotScreen");

            if (attributes.get("whiteCount") != null) {
                exception.whiteCount = String.valueOf(attributes.get("whiteCount"));
            }

            if (attributes.get("totalCount") != null) {
                exception.totalCount = String.valueOf(attributes.get("totalCount"));
            }
        }

        // Routing depends only on the record's code: the white-screen code goes to
        // reportWhiteScreen, while start, not-white and unknown records go to reportScreen.
        if (exception != null) {
            if (exception.isWhiteScreen()) {
                TitansScreenStatisticsUtil.getScreenStatics().reportWhiteScreen(exception);
            } else {
                TitansScreenStatisticsUtil.getScreenStatics().reportScreen(exception);
            }
        }
    }
}
