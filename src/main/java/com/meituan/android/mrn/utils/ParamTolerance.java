/*
 * Repairs a Uri whose mrn_biz, mrn_entry or mrn_component query keys are missing or misspelt.
 * checkUrl rebuilds the query key by key. It renames the first key found close enough to each
 * missing name. isSimilarParam decides closeness with a case-insensitive edit distance. A remote
 * config switch gates the whole step and supplies both the distance limit and the business
 * whitelist. Each rebuild is timed and reported, and then the whitelist decides whether the
 * rebuilt Uri or the original one is returned.
 */
package com.meituan.android.mrn.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.facebook.common.logging.b;
import com.meituan.android.mrn.config.horn.StandardContainerConfig;
import com.meituan.android.mrn.monitor.MonitorReporter;
import com.meituan.android.paladin.Paladin;

/**
 * param容错
 */
public final class ParamTolerance {
    private static final String TAG = "ParamToleranceUtil";
    private static final String MRN_BIZ = "mrn_biz";
    private static final String MRN_ENTRY = "mrn_entry";
    private static final String MRN_COMPONENT = "mrn_component";

    static {
        Paladin.record(7698018623700802378L);
    }

    /**
     * 对 mrn_biz、mrn_entry、mrn_component 参数名做容错
     *
     * @param originUri 传入的 uri
     * @return originUri 为 null 时返回 null；业务在白名单内时返回容错后的 uri，否则返回原始 uri
     */
    public static Uri checkUrl(Uri originUri) {
        if (originUri == null) {
            b.b(TAG + "@checkUrl", "originUri is null");
            return null;
        }
        if (!StandardContainerConfig.instance.enableParamTolerance()) {
            b.b(TAG + "@checkUrl", "horn开关关闭");
            return originUri;
        }
        // The maximum edit distance at which a key still counts as a misspelling. It is read once,
        // so every key in this call is compared against the same limit.
        int distance = StandardContainerConfig.instance.getParamToleranceDistance();
        try {
            String bizName = originUri.getQueryParameter(MRN_BIZ);
            String entryName = originUri.getQueryParameter(MRN_ENTRY);
            String component = originUri.getQueryParameter(MRN_COMPONENT);
            // Nothing is rebuilt or reported when all three parameters already have non-empty
            // values.
            if (TextUtils.isEmpty(bizName) || TextUtils.isEmpty(entryName) || TextUtils.isEmpty(component)) {
                long startTime = System.currentTimeMillis();
                // The builder keeps scheme, authority, path and fragment but starts with an empty
                // query, so every original key must be re-appended below or it is dropped.
                Uri.Builder newBuilder = originUri.buildUpon().clearQuery();
                // getQueryParameterNames yields each key once and getQueryParameter returns its
                // first value, so a repeated key keeps only its first value. Because of the
                // else-if order, a key similar to several missing names is claimed by the first of
                // biz, entry, component. Once a name has a non-empty value, later similar keys
                // pass through unchanged. For example, with limit 1, mrn_bz=group is appended as
                // mrn_biz=group.
                for (String key : originUri.getQueryParameterNames()) {
                    if (TextUtils.isEmpty(bizName) && isSimilarParam(key, MRN_BIZ, distance)) {
                        bizName = originUri.getQueryParameter(key);
                        newBuilder.appendQueryParameter(MRN_BIZ, bizName);
                    } else if (TextUtils.isEmpty(entryName) && isSimilarParam(key, MRN_ENTRY, distance)) {
                        entryName = originUri.getQueryParameter(key);
                        newBuilder.appendQueryParameter(MRN_ENTRY, entryName);
                    } else if (TextUtils.isEmpty(component) && isSimilarParam(key, MRN_COMPONENT, distance)) {
                        component = originUri.getQueryParameter(key);
                        newBuilder.appendQueryParameter(MRN_COMPONENT, component);
                    } else {
                        newBuilder.appendQueryParameter(key, originUri.getQueryParameter(key));
                    }
                }
                long costTime = System.currentTimeMillis() - startTime;
                b.b(TAG + "@checkUrl", "param tolerance cost time : " + costTime);

                Uri resultUri = newBuilder.build();
                // The report is sent for every rebuild, including those whose business is not
                // whitelisted and whose rebuilt Uri is then discarded.
                reportCost(originUri, resultUri, bizName, entryName, component, costTime);

                // bizName may still be empty or null here when no similar key was found.
                if (StandardContainerConfig.instance.isMrnBizInFaultToleranceWhiteList(bizName)) {
                    return resultUri;
                }
            }
        } catch (Throwable th) {
            // Any failure while parsing, rebuilding or reporting falls back to the unmodified Uri.
            b.c(TAG + "@checkUrl", "catch: ", th);
        }
        return originUri;
    }

    /**
     * An exact case-insensitive match returns true without computing the distance, and an empty or
     * null key never matches. For example, MRN_Entry matches directly, while mrn_entyr has
     * distance 2 (two substitutions) and matches only when the limit is 2 or more.
     */
    private static boolean isSimilarParam(String srcKey, String destKey, int distance) {
        if (!TextUtils.isEmpty(srcKey) && !TextUtils.isEmpty(destKey)) {
            if (srcKey.equalsIgnoreCase(destKey)) {
                return true;
            }
            return editDistance(srcKey, destKey) <= distance;
        }
        return false;
    }

    /**
     * Computes the Levenshtein distance, where dp[i][j] is the cost of turning the first i chars
     * of src into the first j chars of dest. Returns 99 when either string is empty. For example,
     * mrn_bz to mrn_biz is 1, one insertion.
     */
    private static int editDistance(String src, String dest) {
        if (TextUtils.isEmpty(src) || TextUtils.isEmpty(dest)) {
            return 99;
        }

        int m = src.length();
        int n = dest.length();

        int[][] dp = new int[m + 1][n + 1];

        // The first column and the first row are the cost of deleting or inserting every character
        // of a prefix.
        for (int i = 0; i <= m; i++) {
            dp[i][0] = i;
        }

        for (int j = 0; j <= n; j++) {
            dp[0][j] = j;
        }

        for (int i = 1; i <= m; i++) {
            char destChar = src.charAt(i - 1);
            for (int j = 1; j <= n; j++) {
                char srcChar = dest.charAt(j - 1);
                // 不区分大小写的情况下字符相同时不用操作，不相同时替换代价为1
                int cost = ((destChar == srcChar) || (destChar == srcChar + 32) || (srcChar == destChar + 32)) ? 0 : 1;
                // Takes the cheapest of three moves: dropping a src char, adding a dest char, or
                // matching or replacing the current pair.
                dp[i][j] = minOfThree(
                        dp[i - 1][j] + 1, // Deletion
                        dp[i][j - 1] + 1, // Insertion
                        dp[i - 1][j - 1] + cost // Substitution
                );
            }
        }

        return dp[m][n];
    }

    private static int minOfThree(int a, int b, int c) {
        return Math.min(Math.min(a, b), c);
    }

    private static void reportCost(Uri originalUri, Uri resultUri, String bizName, String entryName, String component, long costTime) {
        // bundleName joins business and entry as rn_<biz>_<entry>, so group and home give
        // rn_group_home. A null part appears as the text null.
        MonitorReporter.create()
                .put("originUrl", originalUri.toString())
                .put("url", resultUri.toString())
                .put("costTime", String.valueOf(costTime))
                .put("component", component)
                .put("bundleName", String.format("rn_%s_%s", bizName, entryName))
                .report("MRNRouterFaultTolerance", 1.0F);
    }
}
