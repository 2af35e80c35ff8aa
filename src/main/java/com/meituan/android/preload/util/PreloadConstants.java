/*
 * Holds string constants for monitoring: seven numeric code strings grouped in MonitorCodes and
 * webview loading event names grouped in WebviewLoadEvents.
 */
package com.meituan.android.preload.util;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class PreloadConstants {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-39173687506451898L);
    }

    /**
     * The codes are kept as strings rather than integers, so callers receive them as text. The
     * field names give only an ordinal position, not a meaning.
     */
    public static final class MonitorCodes {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final String primaryCode = "30061";
        public static final String secondaryCode = "30063";
        public static final String tertiaryCode = "30065";
        public static final String quaternaryCode = "30066";
        public static final String quinaryCode = "30068";
        public static final String senaryCode = "30074";
        public static final String septenaryCode = "30075";
    }

    /**
     * The events come in start and finish pairs, covering webview init, main document load and
     * business load. Each start name has a matching finished name.
     */
    public static final class WebviewLoadEvents {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final String initWebviewEvent = "EnlightInitWebview";
        public static final String didFinishInitWebviewEvent = "DidFinishInitWebview";
        public static final String loadMainDocumentEvent = "EnlightLoadMainDocument";
        public static final String finishedLoadMainDocumentEvent = "FinishedLoadMainDocument";
        public static final String loadBusinessEvent = "EnlightLoadBusiness";
        public static final String finishedLoadBusinessEvent = "FinishedLoadEnlightBusiness";
    }
}
