/*
 * Keeps two in-memory trails of login log entries and forwards metric reports. The add methods
 * append to primaryLogs only in recommend mode, then hand the entry to reportLog, which appends to
 * secondaryLogs only while LoginProcessReporter has a non-empty login type. Readers choose a list
 * by TYPE_PRIMARY or TYPE_SECONDARY and get its last entry or all entries joined. Entries build up
 * until clearLogs empties a list.
 */
package com.meituan.passport.exception.babel;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.passport.RecommendHelper;
import com.meituan.passport.exception.skyeyemonitor.module.LoginProcessReporter;
import com.meituan.passport.standard.utils.MetricReporter;
import com.meituan.passport.utils.Utils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class BabelLogger {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both lists are plain ArrayLists behind public fields, so touch them only while holding the
     * BabelLogger class lock.
     */
    public static final ArrayList<String> primaryLogs;
    public static final ArrayList<String> secondaryLogs;
    public static final int TYPE_PRIMARY = 1;
    public static final int TYPE_SECONDARY = 2;


    /**
     * 错误码列表
     */
    public static final List<Integer> errorCodes;

    static {
        Paladin.record(-7487753098770072977L);
        primaryLogs = new ArrayList<>();
        secondaryLogs = new ArrayList<>();
        // Arrays.asList returns a fixed-size list, so entries cannot be added or removed at run
        // time, and extending the codes means editing this literal.
        errorCodes = Arrays.asList(
                101190
                , 101157
                , 101159
                , 101285
                , 101320
                , 101155
                , 101236
                , 101299
                , 121008
        );
    }


    public synchronized static void addLog(String log) {
        if(PatchProxy.isSupport(new Object[]{log}, null, changeQuickRedirect, true, "a134e88ddd69244656acacfaabdaee03", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{log}, null, changeQuickRedirect, true, "a134e88ddd69244656acacfaabdaee03");
            return;
        }
        // One entry can land in both lists: here in recommend mode, and in secondaryLogs through
        // reportLog. If neither condition holds, the entry is dropped.
        if (RecommendHelper.getInstance().isRecommendMode()) {
            primaryLogs.add(log);
        }
        reportLog(log);
    }

    public synchronized static void addLogCode(int code) {
        if (PatchProxy.isSupport(new Object[]{code}, null, changeQuickRedirect, true, "cc51a1d3c0115437148ef2dd450856da", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{code}, null, changeQuickRedirect, true, "cc51a1d3c0115437148ef2dd450856da");
            return;
        }
        if (RecommendHelper.getInstance().isRecommendMode()) {
            // The code is stored as decimal text, so 101190 becomes "101190" and joins like any
            // other entry.
            primaryLogs.add(String.valueOf(code));
        }
        reportLog(String.valueOf(code));
    }

    public synchronized static void addSecondaryLog(String log) {
        if(PatchProxy.isSupport(new Object[]{log}, null, changeQuickRedirect, true, "d4791066ed07662fea1512954e1c20a4", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{log}, null, changeQuickRedirect, true, "d4791066ed07662fea1512954e1c20a4");
            return;
        }
        if (RecommendHelper.getInstance().isRecommendMode()) {
            primaryLogs.add(log);
        }
        reportLog(log);
    }

    /**
     * Not synchronized itself. All three callers are synchronized static methods, so the class
     * lock is already held when secondaryLogs changes.
     */
    private static void reportLog(String log) {
        if(PatchProxy.isSupport(new Object[]{log}, null, changeQuickRedirect, true, "605abb8a691a05cb9ed4168293102aba", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{log}, null, changeQuickRedirect, true, "605abb8a691a05cb9ed4168293102aba");
            return;
        }
        if(!TextUtils.isEmpty(LoginProcessReporter.getLoginType())) {
            secondaryLogs.add(log);
        }
    }

    public synchronized static void clearLogs(int type){
        if(PatchProxy.isSupport(new Object[]{type}, null, changeQuickRedirect, true, "aecf7a4607b1d03df33cb35d417bc488", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{type}, null, changeQuickRedirect, true, "aecf7a4607b1d03df33cb35d417bc488");
            return;
        }
        // Any type other than TYPE_PRIMARY, such as 3, clears secondaryLogs. getLogList, by
        // contrast, gives null for unknown types.
        if(type == TYPE_PRIMARY) {
            primaryLogs.clear();
        }else{
            secondaryLogs.clear();
        }
    }

    public static synchronized String getLastLog(int type){
        if(PatchProxy.isSupport(new Object[]{type}, null, changeQuickRedirect, true, "19f2a76d9fc2a520c0ebb573e315f9fb", 4611686018427387904L)){
            return (String)PatchProxy.accessDispatch(new Object[]{type}, null, changeQuickRedirect, true, "19f2a76d9fc2a520c0ebb573e315f9fb");
        }
        ArrayList<String> log = getLogList(type);
        // For example, after addLog("a") and then addLog("b") in recommend mode, TYPE_PRIMARY
        // yields "b".
        return Utils.isEmpty(log) ? "" : log.get(log.size() - 1);
    }

    /**
     * Returns the live list rather than a copy, so callers must keep the class lock while using
     * it.
     */
    private static ArrayList<String> getLogList(int type) {
        if(PatchProxy.isSupport(new Object[]{type}, null, changeQuickRedirect, true, "acfaa68d386d74bc1668a48318282a1e", 4611686018427387904L)){
            return (ArrayList<String>) PatchProxy.accessDispatch(new Object[]{type}, null, changeQuickRedirect, true, "acfaa68d386d74bc1668a48318282a1e");
        }
        if(type == TYPE_PRIMARY){
            return primaryLogs;
        }else if(type == TYPE_SECONDARY) {
            return secondaryLogs;
        }
        return null;
    }

    public static synchronized String joinLogs(int type){
        if(PatchProxy.isSupport(new Object[]{type}, null, changeQuickRedirect, true, "feb2046504b5a03befd6c5c07b18732f", 4611686018427387904L)){
            return (String)PatchProxy.accessDispatch(new Object[]{type}, null, changeQuickRedirect, true, "feb2046504b5a03befd6c5c07b18732f");
        }
        ArrayList<String> logList = getLogList(type);
        if(Utils.isEmpty(logList)){
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for(String log : logList){
            // Each entry is followed by "_", and the trailing one is then removed, so
            // ["a","b","c"] becomes "a_b_c".
            sb.append(log).append("_");
        }
        if(sb.length() > 0){
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    /**
     * Reports a Babel metric: key with its tags and value, and the extra fields.
     */
    public static void log(String key, Map<String, Object> tags, double value, Map<String, Object> extra) {
        // Not synchronized and not tied to the two lists.
        MetricReporter.reportRt(key, tags, value, extra, false);
    }
}
