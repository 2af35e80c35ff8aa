/*
 * Receives the outcome of one batch upload and hands it back to the report thread as a task. Info
 * replies and the listed error codes are parsed into a ReportResult and posted as a
 * ReportSuccessTask; other errors and unparsable replies post a ReportFailureTask. Posting keeps
 * every change to the report thread's state on its own looper, whichever thread report2 calls back
 * on.
 */
package com.meituan.banma.matrix.link.handler;

import android.util.Pair;

import com.meituan.banma.matrix.MatrixConfig.LogCallback;
import com.meituan.banma.matrix.link.request.ReportResult;
import com.meituan.banma.matrix.link.storage.entity.LinkInfo;
import com.meituan.banma.matrix.utils.JsonUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import java.util.Map;

public final class ReportCallback implements LogCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The batch as sent; for real-time data the ids are the 0-based numbers given by
     * reportEntities.
     */
    public final List entities;
    public final boolean fromDatabase;
    /**
     * Upload id to entity id, filled while the payload was built; it stays empty for array-data
     * links.
     */
    public final Map indexToId;
    public final LinkInfo linkInfo;
    /**
     * Request body and record count; the count is the figure reported to LinkMonitor on success.
     */
    public final Pair payloadInfo;
    public final IotReportThread thread;

    public ReportCallback(IotReportThread iotReportThread, boolean fromDatabase, List list, Map map, Pair pair, LinkInfo linkInfo2) {
        this.thread = iotReportThread;
        this.fromDatabase = fromDatabase;
        this.entities = list;
        this.indexToId = map;
        this.payloadInfo = pair;
        this.linkInfo = linkInfo2;
    }

    @Override
    public final void logInfo(int code, String message, String data) {
        Object[] objArr = {Integer.valueOf(code), message, data};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c0b5981fca4b8cacca9e528b43849896", 4611686018427387904L)) {
            handleResult(code, message, data);
        } else {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c0b5981fca4b8cacca9e528b43849896");
        }
    }

    @Override
    public final void logError(int code, String message, String data) {
        Object[] objArr = {Integer.valueOf(code), message, data};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1660d377a3b0e4ad0076f71ed3830db0", 4611686018427387904L)) {
            // these error codes still carry a result body to evaluate
            switch (code) {
                case 150101:
                case 150102:
                case 150106:
                    handleResult(code, message, data);
                    return;
                default:
                    handleFailure();
                    return;
            }
        } else {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1660d377a3b0e4ad0076f71ed3830db0");
        }
    }

    private void handleResult(int code, String message, String data) {
        Object[] objArr = {Integer.valueOf(code), message, data};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "72aafe61d4e184e92db655933609e1a6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "72aafe61d4e184e92db655933609e1a6");
            return;
        }
        // A null or unparsable body is treated as a failure, so the batch is only released and
        // nothing is deleted.
        ReportResult reportResult = JsonUtils2.fromJson18(data, ReportResult.class);
        if (reportResult != null) {
            // getHandler reads the field directly; it is already set, because this batch was sent
            // from code running on that handler.
            IotReportThread.getHandler(this.thread).post(new ReportSuccessTask(this, reportResult));
        } else {
            handleFailure();
        }
    }

    private void handleFailure() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8215beaef5a88c4df4f1ee5cee253729", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8215beaef5a88c4df4f1ee5cee253729");
            return;
        }
        IotReportThread.getHandler(this.thread).post(new ReportFailureTask(this));
    }
}
