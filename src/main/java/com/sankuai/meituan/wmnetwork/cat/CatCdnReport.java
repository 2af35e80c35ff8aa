/*
 * Carries the outcome of one CDN load and sends it to CAT as a PV3 record. A caller fills the
 * public fields of CatCdnReportBuilder, calls build() to copy them into a CatCdnReport, then calls
 * reportPv() for a host-plus-path key or reportPicture() for a per-URL picture key;
 * uploadCdnError() logs a free-text error separately. Both report methods derive a scheme flag and
 * default startTime the same way before calling CatMonitorService.pv3, which drops the record when
 * the CAT switch is off.
 */
package com.sankuai.meituan.wmnetwork.cat;

import android.net.Uri;
import android.text.TextUtils;

import com.sankuai.meituan.wmnetwork.WMNetwork;

/**
 * 用于统一封装 CDN 加载结果并上报到 CAT。
 * <p>
 * 上报经由 {@link CatMonitorService} 完成。
 */
public final class CatCdnReport {

    public long startTime;
    public String url;
    public int statusCode;
    public int errorCode;
    public int costMs;
    public int size;
    public String ext;
    public int sentBytes;
    public int receiveBytes;

    private CatCdnReport(CatCdnReport.CatCdnReportBuilder catCdnReportBuilder) {
        // Rejects a null builder with an unchecked exception; fields are copied once, so later
        // builder changes never reach this report.
        if (catCdnReportBuilder == null) {
            throw new RuntimeException("builder can not be null!");
        }
        startTime = catCdnReportBuilder.getStartTime(catCdnReportBuilder);
        url = catCdnReportBuilder.getUrl(catCdnReportBuilder);
        statusCode = catCdnReportBuilder.getStatusCode(catCdnReportBuilder);
        errorCode = catCdnReportBuilder.getErrorCode(catCdnReportBuilder);
        costMs = catCdnReportBuilder.getCostMs(catCdnReportBuilder);
        size = catCdnReportBuilder.getSize(catCdnReportBuilder);
        ext = catCdnReportBuilder.getExt(catCdnReportBuilder);
        sentBytes = catCdnReportBuilder.sentBytes;
        receiveBytes = catCdnReportBuilder.receiveBytes;
    }


    /**
     * Setters are private, so code outside CatCdnReport assigns the public fields and then calls
     * build().
     */
    public final static class CatCdnReportBuilder {

        /**
         * Zero means unset; the report methods substitute the current time.
         */
        public long startTime = 0;
        public String url;
        public int statusCode;
        public int errorCode;
        public int costMs;
        public int size;
        public String ext;
        public int sentBytes;
        public int receiveBytes;

        private static long getStartTime(CatCdnReport.CatCdnReportBuilder catCallbackBuilder) {
            return catCallbackBuilder.startTime;
        }

        private static String getUrl(CatCdnReport.CatCdnReportBuilder catCallbackBuilder) {
            return catCallbackBuilder.url;
        }

        private static int getStatusCode(CatCdnReport.CatCdnReportBuilder catCallbackBuilder) {
            return catCallbackBuilder.statusCode;
        }

        private static int getErrorCode(CatCdnReport.CatCdnReportBuilder catCallbackBuilder) {
            return catCallbackBuilder.errorCode;
        }

        private static int getCostMs(CatCdnReport.CatCdnReportBuilder catCallbackBuilder) {
            return catCallbackBuilder.costMs;
        }

        private static int getSize(CatCdnReport.CatCdnReportBuilder catCallbackBuilder) {
            return catCallbackBuilder.size;
        }

        private static String getExt(CatCdnReport.CatCdnReportBuilder catCallbackBuilder) {
            return catCallbackBuilder.ext;
        }

        private CatCdnReportBuilder setStartTime(long startTime) {
            this.startTime = startTime;
            return this;
        }

        private CatCdnReportBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        private CatCdnReportBuilder setStatusCode(int statusCode) {
            this.statusCode = statusCode;
            return this;
        }

        private CatCdnReportBuilder setErrorCode(int errorCode) {
            this.errorCode = errorCode;
            return this;
        }

        private CatCdnReportBuilder setCostMs(int costMs) {
            this.costMs = costMs;
            return this;
        }

        private CatCdnReportBuilder setSize(int size) {
            this.size = size;
            return this;
        }

        private CatCdnReportBuilder setExt(String contentType) {
            this.ext = contentType;
            return this;
        }

        public final CatCdnReport build() {
            return new CatCdnReport(this);
        }

    }

    /**
     * 以 host + path 作为路径上报 PV3 统计。
     */
    public final void reportPv() {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Uri uri = Uri.parse(url);
        String catPath = uri.getHost() + uri.getPath();
        String protocol = uri.getScheme();
        int type = 0;
        if (protocol != null) {
            protocol = protocol.toLowerCase();
        }
        // The scheme is lowercased first, so HTTPS counts; only exactly https adds 8, while http,
        // other schemes or no scheme leave type at 0.
        if (protocol != null && protocol.startsWith("http")) {
            if (TextUtils.equals(protocol, "https")) {
                type +=8;
            }
        }
        // Written back to the field, so a second report on this object reuses the first timestamp.
        if (startTime == 0) {
            startTime = System.currentTimeMillis();
        }
        // type fills the parameter named input, and statusCode and errorCode fill the override's
        // output and statusCode parameters; ip is always 0.
        CatMonitorService.getInstance().pv3(startTime, catPath, 0, type,
                statusCode, errorCode, costMs, size, ext);

    }

    /**
     * 上报图片请求的 PV3 统计。
     * 被过滤的 URL 不上报。
     */
    public final void reportPicture() {
        // A URL the picture filter rejects, or an empty one, sends nothing.
        if (WMNetwork.getPicReportFilter().isFiltered(url) || TextUtils.isEmpty(url)) {
            return;
        }
        Uri uri = Uri.parse(url);
        String catPath = String.format("_pic_%s", url);
        String protocol = uri.getScheme();
        int type = 0;
        if (protocol != null) {
            protocol =  protocol.toLowerCase();
        }
        if (protocol != null && protocol.startsWith("http")) {
            if (TextUtils.equals(protocol, "https")) {
                type += 8;
            }
        }
        if (startTime == 0) {
            startTime = System.currentTimeMillis();
        }

        CatMonitorService.getInstance().pv3(startTime, catPath, 0, type,
                statusCode, errorCode, costMs, size, ext);

    }

    public void uploadCdnError(String errMsg) {
        // uploadCrashLog is not overridden in CatMonitorService, so its CAT switch checks do not
        // wrap this call; the time is now, not startTime.
        CatMonitorService.getInstance().uploadCrashLog(System.currentTimeMillis(), "CDN-ERROR", "", errMsg);
    }

}
