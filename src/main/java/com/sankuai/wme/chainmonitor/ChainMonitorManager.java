/*
 * Keeps per-chain records in a database and reports chain outcomes through the reporter from
 * ChainMonitorHelper. recordInfo, reportStart and processChainStarts post their work to the
 * ChainMonitorDbThread handler and return at once, so the posted steps run one after another on
 * that thread. Rows are grouped by the business, chainKey and taskId triple, and a row with
 * timeOut above zero and lastProcess 0 acts as the open start of a chain. reportStart consumes
 * that start when the chain finishes. processChainStarts reports starts left open, either past
 * their timeout or from the previous process, and then deletes every row of the chain.
 */
package com.sankuai.wme.chainmonitor;

import android.content.ContentValues;
import android.support.annotation.WorkerThread;

import com.sankuai.wme.chainmonitor.helper.ChainMonitorHelper;
import com.sankuai.wme.chainmonitor.info.AbsReportInfo;
import com.sankuai.wme.chainmonitor.info.ChainEventReportInfo;
import com.sankuai.wme.chainmonitor.info.ChainStartReportInfo;
import com.sankuai.wme.chainmonitor.thread.ChainMonitorDbThread;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static and the class has no fields, so all state lives in the database reached
 * through ChainMonitorHelper.
 */
public final class ChainMonitorManager {

    // 写入链路记录；没有对应的start记录时，按watchStartNode上报 "no start"
    public static void recordInfo(final AbsReportInfo absReportInfo, final long time, final int timeOut) {
        // Posting keeps this check and the insert after it in order with other posted work, so
        // starts and events are handled in the order the calls were made.
        ChainMonitorDbThread.getDbHandler().post(new Runnable() {
            @Override
            public void run() {
                long recordTime = time;

                boolean needWriteEvent = false;
                String[] keys = {absReportInfo.business, absReportInfo.chainKey, absReportInfo.taskId};
                // An open start is a row for the same triple with timeOut above zero and
                // lastProcess 0.
                int startInfoCount = ChainMonitorHelper.getInstance().database
                        .count("business=? and chainKey=? and taskId=? and timeOut>0 and lastProcess=0", keys);
                if (startInfoCount > 0) {
                    needWriteEvent = true;
                }
                boolean needWrite = true;
                // An event with no open start is dropped rather than stored.
                if (absReportInfo instanceof ChainEventReportInfo) {
                    if (!needWriteEvent) {
                        needWrite = false;
                    }
                }

                // A repeated start for a chain that is already open is still stored, but with
                // recordTime 0 in place of the given time.
                if (absReportInfo instanceof ChainStartReportInfo) {
                    if (needWriteEvent) {
                        recordTime = 0;
                    }
                }

                if (needWrite) {
                    ChainMonitorHelper.getInstance().database
                            .insertAll(Arrays.asList(
                                    new ChainMonitorTable(absReportInfo, recordTime, timeOut)));
                }
                boolean loged = false;

                // The "no start" report fires only when no open start existed before this call and
                // getWatchStartNode is true. This also covers a start record, which is stored
                // above yet still reported when it is the first for its triple.
                if (!needWriteEvent) {
                    if (absReportInfo instanceof ChainEventReportInfo) {
                        if (((ChainEventReportInfo) absReportInfo).getWatchStartNode()) {
                            loged = true;
                        }
                    } else if (absReportInfo instanceof ChainStartReportInfo) {
                        if (((ChainStartReportInfo) absReportInfo).getWatchStartNode()) {
                            loged = true;
                        }
                    }

                    if (loged) {
                        ChainReporter reporter = ChainMonitorHelper.getReporter();
                        // The tag is the node name with " no start" appended, e.g. nodeName "pay"
                        // gives "pay no start".
                        reporter.report(absReportInfo.business, absReportInfo.chainKey, absReportInfo.nodeName + " no start", absReportInfo.log);
                    }
                }
            }
        });
    }

    // 在子线程中进行上报
    public static void reportStart(final ChainReporter reporter, final AbsReportInfo info, final boolean exact) {
        ChainMonitorDbThread.getDbHandler().post(new Runnable() {
            @Override
            public void run() {
                // findStartTable also deletes every open start row for the triple, so a second
                // reportStart for the same chain finds nothing and only logs.
                ChainMonitorTable startReportInfo = findStartTable(info);

                // 存在对应的start记录时才上报
                if (startReportInfo != null) {
                    ChainMonitorTable eventInfo = new ChainMonitorTable(info, 0, 0);
                    // queryUnprocessedList deletes all rows of the triple and returns the
                    // lastProcess 0 ones. The list is then ordered start first, then those rows,
                    // then this finishing event, and it is sent as one "exact" payload.
                    if (exact) {
                        List<ChainMonitorTable> unprocessed = queryUnprocessedList(info);
                        // A null result is replaced with an empty list so that the start and the
                        // event can still be added.
                        List<ChainMonitorTable> exactReportList = unprocessed == null ? new ArrayList<ChainMonitorTable>() : unprocessed;
                        exactReportList.add(0, startReportInfo);
                        exactReportList.add(eventInfo);
                        String payload = ReportDispatcher.buildTableReportJson(exactReportList, "exact");
                        reporter.report(startReportInfo.business, startReportInfo.chainKey, eventInfo.tag, payload);

                    } else {
                        // Without exact, only the tag is reported, and no other rows of the chain
                        // are read or deleted here.
                        reporter.report(startReportInfo.business, startReportInfo.chainKey, eventInfo.tag);
                    }
                } else {
                    ChainMonitorHelper.getLogger().log("ChainMonitorManager",
                            "startReportInfo is null,reportInfo:" + info);
                }
            }
        });
    }

    /**
     * Returns the first open start row for the triple after deleting all open start rows for it,
     * or null when there are none.
     */
    @WorkerThread
    private static ChainMonitorTable takeStartTable(AbsReportInfo info) {
        String[] keys = {info.business, info.chainKey, info.taskId};
        List<ChainMonitorTable> infoList = ChainMonitorHelper.getInstance().database
                .query2("business=? and chainKey=? and taskId=? and timeOut>0 and lastProcess=0", keys);
        // Both null and an empty list are treated as no start.
        if (infoList != null && infoList.size() > 0) {
            ChainMonitorTable ret = infoList.get(0);
            // Deleting by the same condition removes every open start of the triple, not just the
            // returned first one. Duplicate starts from repeated recordInfo calls are therefore
            // consumed together.
            ChainMonitorHelper.getInstance().database
                    .delete2("business=? and chainKey=? and taskId=? and timeOut>0 and lastProcess=0", keys);
            return ret;
        } else {
            return null;
        }
    }

    /**
     * Does the same lookup and delete as takeStartTable, running the queries directly on the
     * calling thread; reportStart calls it from the database thread.
     */
    public static ChainMonitorTable findStartTable(AbsReportInfo info) {
        String[] keys = {info.business, info.chainKey, info.taskId};
        List<ChainMonitorTable> infoList = ChainMonitorHelper.getInstance().database
                .query2("business=? and chainKey=? and taskId=? and timeOut>0 and lastProcess=0", keys);
        if (infoList != null && infoList.size() > 0) {
            ChainMonitorTable ret = infoList.get(0);
            ChainMonitorHelper.getInstance().database
                    .delete2("business=? and chainKey=? and taskId=? and timeOut>0 and lastProcess=0", keys);
            return ret;
        } else {
            return null;
        }
    }

    /**
     * Returns the lastProcess 0 rows of the triple after deleting them, or the query result as it
     * is when that result is null or empty.
     */
    public static List<ChainMonitorTable> queryUnprocessedList(AbsReportInfo info) {

        String[] keys = {info.business, info.chainKey, info.taskId};
        List<ChainMonitorTable> unprocessedList = ChainMonitorHelper.getInstance().database
                .query2("business=? and chainKey=? and taskId=? and lastProcess=0", keys);
        if (unprocessedList != null && !unprocessedList.isEmpty()) {
            // deleteAll removes rows by triple, so this also drops the triple's lastProcess 1
            // rows.
            deleteAll(unprocessedList);
        }
        return unprocessedList;
    }

    /**
     * Works the same as queryUnprocessedList.
     */
    private static List<ChainMonitorTable> queryUnprocessed(AbsReportInfo info) {

        String[] keys = {info.business, info.chainKey, info.taskId};
        List<ChainMonitorTable> ret = ChainMonitorHelper.getInstance().database
                .query2("business=? and chainKey=? and taskId=? and lastProcess=0", keys);
        if (ret != null && !ret.isEmpty()) {
            deleteAll(ret);
        }
        return ret;
    }

    /**
     * When isLastprocess is true, this handles records left by the previous process; when it is
     * false, it looks for starts in this process that are past their timeout.
     */
    public static void processChainStarts(final boolean isLastprocess) {
        ChainMonitorDbThread.getDbHandler().post(new Runnable() {
            @Override
            public void run() {
                // 上次进程结束
                if (isLastprocess) {
                    // 对所有的数据 设置对应的lastProcess 字段为1
                    ContentValues values = new ContentValues();
                    // With a null selection the update marks every row, including rows this
                    // process wrote before the posted task ran.
                    values.put("lastProcess", 1);
                    ChainMonitorHelper.getInstance().database.update2(values, null, null);

                    // 查询到所有的ChainMonitorTable链路
                    List<ChainMonitorTable> lastProcessChainStartList = getLastProcessList();
                    if (lastProcessChainStartList == null || lastProcessChainStartList.isEmpty()) {
                        ChainMonitorHelper.getLogger().log("ChainMonitorManager", "smellChainStartList isEmpty");
                        // The marked rows are cleared even when there is nothing to report.
                        countLastProcess();

                        return;
                    }

                    ChainMonitorHelper.getLogger().log("ChainMonitorManager", "lastProcessChainStartList size:" + lastProcessChainStartList.size());

                    for (ChainMonitorTable table : lastProcessChainStartList) {

                        String detail = String.format("chainInfo detail: business: %s chainKey: %s lastProcess: %s ignoreLastprocess: %s",
                                table.business, table.chainKey, table.lastProcess, table.ignoreLastProcess);
                        ChainMonitorHelper.getLogger().log("ChainMonitorManager", detail);

                        // reportSmell deletes every row of the start's triple, so a later start in
                        // this list with the same triple finds no rows and only logs. Each chain
                        // is therefore reported once.
                        reportSmell(table, true);

                    }

                    // Removes the marked rows that reportSmell did not delete, such as those the
                    // query above excluded.
                    countLastProcess();

                } else {

                    List<ChainMonitorTable> smellChainStartList = getTimedOutList();
                    if (smellChainStartList == null || smellChainStartList.isEmpty()) {
                        ChainMonitorHelper.getLogger().log("ChainMonitorManager", "smellChainStartList isEmpty");
                        return;
                    }
                    ChainMonitorHelper.getLogger().log("ChainMonitorManager", "smellChainStartList size:" + smellChainStartList.size());

                    for (ChainMonitorTable table : smellChainStartList) {
                        reportSmell(table, false);
                    }
                }
            }
        });

    }

    /**
     * Deletes every row with lastProcess 1 and returns the number of rows deleted.
     */
    @WorkerThread
    public static int countLastProcess() {
        String[] keys = {String.valueOf(1)};
        return ChainMonitorHelper.getInstance().database.delete2("lastProcess=?", keys);
    }

    @WorkerThread
    public static List<ChainMonitorTable> getLastProcessList() {
        return ChainMonitorHelper.getInstance().database
                .query2("timeout > 0 and lastProcess=1 and ignoreLastProcess=0 ", null);
    }

    @WorkerThread
    public static List<ChainMonitorTable> getTimedOutList() {
        long time = System.currentTimeMillis();
        // The deadline is cTime plus timeout times 1000, compared against currentTimeMillis. For
        // example, cTime 1000000 with timeout 30 is selected once the current time passes 1030000.
        return ChainMonitorHelper.getInstance().database
                .query2("timeout > 0  and (cTime + (timeout * 1000)) < " + time + " and lastProcess=0 ", null);
    }

    /**
     * Loads all rows of the start's triple that have the matching lastProcess value, oldest first,
     * then deletes the whole chain and reports those rows under the tag "timeout". The lastProcess
     * flag picks the payload kind, "last_process" or "timeout".
     */
    public static void reportSmell(ChainMonitorTable startInfo, boolean lastProcess) {
        List<ChainMonitorTable> startInfoList = queryByTable(startInfo, lastProcess);

        if (startInfoList == null || startInfoList.isEmpty()) {
            ChainMonitorHelper.getLogger().log("ChainMonitorManager",
                    "reportSmell list is empty,startInfo:" + startInfo);
        } else {
            // deleteCount can be larger than size, because it counts every row of the triple,
            // including rows with the other lastProcess value.
            int deleteCount = deleteAll(startInfoList);

            ChainMonitorHelper.getLogger().log("ChainMonitorManager",
                    "reportSmell,startInfo:" + startInfo + " deleteCount:" + deleteCount + " size:" + startInfoList.size());

            ChainReporter reporter = ChainMonitorHelper.getReporter();
            String payload = ReportDispatcher.buildTableReportJson(startInfoList, lastProcess ? "last_process" : "timeout");

            reporter.report(startInfo.business, startInfo.chainKey, "timeout", payload);
        }
    }

    /**
     * needTaskId does not change how taskId is matched; it only chooses lastProcess 1 when true
     * and 0 when false.
     */
    @WorkerThread
    private static List<ChainMonitorTable> queryByTable(ChainMonitorTable table, boolean needTaskId) {
        String[] keys = {table.business, table.chainKey, table.taskId, String.valueOf(needTaskId ? 1 : 0)};
        return ChainMonitorHelper.getInstance().database
                .queryOrdered(" business=? and chainKey= ? and taskId= ? and lastProcess=?", keys, "cTime asc");
    }


    private static int deleteByTable(ChainMonitorTable table) {
        return deleteByKeys(table.business, table.chainKey, table.taskId);
    }

    /**
     * Deletes every row of the triple, whatever its lastProcess or timeOut value, and returns the
     * count.
     */
    @WorkerThread
    private static int deleteByKeys(String business, String chainKey, String taskId) {
        String[] keys = {business, chainKey, taskId};
        return ChainMonitorHelper.getInstance().database
                .delete2("business=? and chainKey=? and taskId=?", keys);
    }

    /**
     * Sums the per-row deletes, but each delete removes the whole triple, so rows sharing a triple
     * add their count only once. For example, three listed rows of one chain with four stored rows
     * give 4. A null list gives 0.
     */
    private static int deleteAll(List<ChainMonitorTable> unprocessedList) {
        int delCount = 0;
        if (unprocessedList != null) {
            for (ChainMonitorTable info : unprocessedList) {
                int count = deleteByTable(info);
                delCount += count;
            }
        }
        return delCount;
    }

    /**
     * Follows the same flow as reportSmell, with needTaskId choosing both the lastProcess value
     * and the payload kind.
     */
    private static void reportSmellRecords(ChainMonitorTable startInfo, boolean needTaskId) {
        List<ChainMonitorTable> startInfoList = queryByTable(startInfo, needTaskId);

        if (startInfoList == null || startInfoList.isEmpty()) {
            ChainMonitorHelper.getLogger().log("ChainMonitorManager",
                    "reportSmell list is empty,startInfo:" + startInfo);
        } else {
            int deleteCount = deleteAll(startInfoList);

            ChainMonitorHelper.getLogger().log("ChainMonitorManager",
                    "reportSmell,startInfo:" + startInfo + " deleteCount:" + deleteCount + " size:" + startInfoList.size());

            ChainReporter reporter = ChainMonitorHelper.getReporter();
            String payload = ReportDispatcher.buildTableReportJson(startInfoList, needTaskId ? "last_process" : "timeout");

            reporter.report(startInfo.business, startInfo.chainKey, "timeout", payload);
        }
    }

    /**
     * Builds a JSON string from the row's cTime as "time", its log and its taskId.
     */
    private static String toJsonString(ChainMonitorTable table) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("time", table.cTime);
            jsonObject.put("log", table.log);
            jsonObject.put("taskId", table.taskId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }



}
