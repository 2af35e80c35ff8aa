/*
 * Turns a template download response into a ParseResult. A null response, or a non-2xx code other
 * than 304, becomes STATUS_DOWNLOAD_FAILED. A 304 becomes STATUS_NOT_MODIFIED carrying the
 * response ETag. A successful body is written to a temp file, unzipped under the bundle root in a
 * directory keyed by the platform digest, and loaded into a TemplatePackage. An IOException on
 * that path becomes STATUS_CONVERT_FAILED. convert is the only entry point; the helpers are static
 * and take the app context from ContextHolder.
 */
package com.sankuai.waimai.mach.assistant.playground.autorefresh;

import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.meituan.android.singleton.ContextHolder;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.q;
import com.sankuai.waimai.mach.manager_new.common.FileUtils2;
import com.sankuai.waimai.mach.manager_new.common.GundamLogger;
import com.sankuai.waimai.mach.manager_new.common.BundleChecks;
import com.sankuai.waimai.mach.utils.DigestUtil;
import com.sankuai.waimai.mach.utils.JsonUtil2;
import com.sankuai.waimai.mach.utils.StringUtils2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipInputStream;

/**
 * 默认的模板接口响应解释器，将模板接口响应解释为 {@link TemplatePackage}。
 * 支持304缓存的处理
 */
public final class DefaultTemplateResponseParser implements ResponseConverter<DefaultTemplateResponseParser.ParseResult> {

    /**
     * {@link DefaultTemplateResponseParser#parseResponse(Response, String)} 的处理结果对象
     */
    public static final class ParseResult {
        public static final int STATUS_OK = 0;
        public static final int STATUS_DOWNLOAD_FAILED = 1;
        public static final int STATUS_NOT_MODIFIED = 2;
        public static final int STATUS_CONVERT_FAILED = 3;

        /**
         * Set only with STATUS_OK; null for the three other statuses.
         */
        @Nullable
        public TemplatePackage templatePackage;
        public Throwable error;
        /**
         * "" for download and convert failures.
         */
        public String eTag;
        public int status;
    }

    @Override
    public ParseResult convert(Response<ResponseBody> response, String platform) {
        return parseResponse(response, platform);
    }

    /**
     * 解析模板接口响应，结果状态与异常记录在 {@link ParseResult} 中
     */
    private ParseResult parseResponse(Response<ResponseBody> response, String platform) {
        ParseResult result = new ParseResult();
        // 304 is tested apart because isSuccessful does not cover it; for example a 500 gives
        // "response code = 500", a null response gives "UNKNOWN".
        if (response == null || !(response.isSuccessful() || response.code() == 304)) {
            result.status = ParseResult.STATUS_DOWNLOAD_FAILED;
            result.error = new TemplateDownloadException("模板下载失败，response code = " + (response == null ? "UNKNOWN" : response.code()));
            result.eTag = "";
            result.templatePackage = null;
        } else {
            if (response.code() == 304) {
                result.status = ParseResult.STATUS_NOT_MODIFIED;
                // An error is filled in even for 304, but AutoRefresher passes null to its
                // listener for this status and never reads it.
                result.error = new TemplateDownloadException("模板未改变, response code = " + response.code());
                result.eTag = getETag(response);
                result.templatePackage = null;
                return result;
            }
            try {
                // Fields are set before saveAndUnpack so that, if it throws IOException, the catch
                // overwrites every one of them.
                result.status = ParseResult.STATUS_OK;
                result.error = null;
                result.eTag = getETag(response);
                result.templatePackage = saveAndUnpack(response, platform);
            } catch (IOException e) {
                result.status = ParseResult.STATUS_CONVERT_FAILED;
                result.error = new TemplateConvertException("模板解包失败，" + e.getMessage());
                result.eTag = "";
                result.templatePackage = null;
            }
        }
        return result;
    }

    /**
     * Returns field b of the first header whose field a equals "eTag" ignoring case, or "" when
     * the response or its header list is empty or no header matches.
     */
    private static String getETag(Response<?> response) {
        if (response == null) {
            return "";
        }
        List<q> headers = response.headers();
        if (StringUtils2.isEmpty(headers)) {
            return "";
        }
        for (q header : headers) {
            if ("eTag".equalsIgnoreCase(header.a)) {
                return header.b;
            }
        }
        return "";
    }

    /**
     * Copies the body to a temp file, unzips it into a directory named by the hex digest of
     * platform under the bundle root, then loads that directory. If the copy or the unzip reports
     * failure, an IOException is thrown.
     */
    private static TemplatePackage saveAndUnpack(
            Response<ResponseBody> response,
            String platform) throws IOException {
        ZipInputStream zipStream = new ZipInputStream(response.body().source());
        File tempFile = null;
        try {
            // The temp file lives in the app temp directory and is deleted in the finally block
            // whatever the outcome.
            tempFile = File.createTempFile("mach-", ".bundle", FileUtils2.getTempDir(ContextHolder.getContext()));
            if (saveToFile(response, tempFile)) {
                // The same platform always maps to the same directory, so each download for it
                // unzips into one place.
                String bundlePathTarget = FileUtils2.getBundleRootPath(ContextHolder.getContext()) + File.separator + DigestUtil.digestToHex(platform);
                boolean b = FileUtils2.unzip(tempFile, bundlePathTarget, platform);
                if (b) {
                    return loadTemplatePackage(bundlePathTarget);
                }
            }
            // Reached when saving or unzipping returns false; parseResponse turns it into
            // STATUS_CONVERT_FAILED.
            throw new IOException("模板保存或解压失败");
        } finally {
            // Close and delete errors are swallowed so they never replace the returned package or
            // the thrown exception.
            try {
                zipStream.close();
                if (tempFile != null) {
                    FileUtils2.delete(tempFile);
                }
            } catch (IOException e) {
            }
        }
    }

    /**
     * Returns true only when the temp file already exists and the bytes copied equal the body's
     * declared contentLength, when that length is known. Every failure is logged and returned as
     * false, never thrown.
     */
    private static boolean saveToFile(Response<ResponseBody> body, File tempFile) {
        File downloadTempFile = tempFile;
        InputStream bis = null;
        FileOutputStream fos = null;
        try {
            // createTempFile has already made the file, so this fails only if it was removed in
            // between.
            if (downloadTempFile == null || !downloadTempFile.exists()) {
                GundamLogger.logError("临时文件不存在");
                return false;
            }

            bis = body.body().source();
            fos = new FileOutputStream(downloadTempFile);
            long fileTotalLength = FileUtils2.copy(bis, fos);
            // Forces the bytes to disk before the unzip reads the file.
            fos.getFD().sync();
            long totalLength = body.body().contentLength();
            // contentLength is negative when unknown, which skips the check; a declared 1024 with
            // 1000 bytes copied returns false.
            if (totalLength >= 0 && fileTotalLength != totalLength) {
                GundamLogger.logError("网络流保存到文件，长度不相等");
                return false;
            }
            return true;
        } catch (Exception ex) {
            GundamLogger.logError("save2TempFile" + ex.getMessage());
            return false;
        } finally {
            FileUtils2.closeQuietly(bis);
            FileUtils2.closeQuietly(fos);
        }
    }

    /**
     * Scans only the top level of the directory for four fixed names; a missing file leaves its
     * field null, and filePath is set even when listFiles returns null or nothing.
     */
    private static TemplatePackage loadTemplatePackage(String resultPath) {
        File parentFile = new File(resultPath);
        TemplatePackage result = new TemplatePackage();
        result.filePath = parentFile.getAbsolutePath();
        File[] tempFiles = parentFile.listFiles();
        if (tempFiles != null && tempFiles.length > 0) {
            for (File file : tempFiles) {
                if ("template.json".equals(file.getName())) {
                    result.templateJson = BundleChecks.readText(file.getAbsolutePath());
                }
                if ("app.js".equals(file.getName())) {
                    result.jsContent = BundleChecks.readText(file.getAbsolutePath());
                }
                if ("data.json".equals(file.getName())) {
                    String content = BundleChecks.readText(file.getAbsolutePath());
                    // data.json and meta.json are parsed to maps for apiData and env; the other
                    // two files are kept as raw text.
                    result.apiData = JsonUtil2.parseJsonToMap(content);
                }
                if ("meta.json".equals(file.getName())) {
                    String content = BundleChecks.readText(file.getAbsolutePath());
                    result.env = JsonUtil2.parseJsonToMap(content);
                }
            }
        }
        return result;
    }

    @Keep
    public static class TemplatePackage {
        public String templateJson;
        public String filePath;
        public String jsContent;
        public Map<String, Object> apiData;
        public Map<String, Object> env;
    }
}
