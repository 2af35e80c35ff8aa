/*
 * Maps timing events from request-processing layers onto the request's InnerStatus, looked up by
 * request id. The layer byte picks which status field is updated, and requests with an empty id
 * are skipped.
 */
package com.dianping.nvnetwork.shark;

import com.dianping.nvnetwork.InnerStatusHelper;
import com.dianping.nvnetwork.TNRequest;
import com.dianping.nvnetwork.tnold.TNBaseConnection;
import com.dianping.nvtunnelkit.utils.StringUtils;
import com.meituan.android.paladin.Paladin;

public class TunnelInnerStatusHelper {

    static {
        Paladin.record(2769095703625609248L);
    }

    /**
     * Layer codes passed by callers; each method handles only some of them.
     */
    public static final byte LAYER_KIT = 0;
    public static final byte LAYER_TLS = 1;
    public static final byte LAYER_BINARY = 2;
    public static final byte LAYER_TN = 3;
    public static final byte LAYER_CONNECT = 4;
    public static final byte LAYER_WRITE = 5;

    public static<C extends TNBaseConnection> void onProcessStart(TNRequest request, C connection, byte layer) {
        String id = request.id;
        if (StringUtils.isEmpty(id)) {
            return;
        }
        InnerStatusHelper.InnerStatus status = InnerStatusHelper.status(id);
        // Only KIT, CONNECT and WRITE have start markers; the TLS, BINARY and TN layers record
        // nothing here.
        switch (layer) {

            case LAYER_KIT:
                status.reqTcpWriteStart();
                break;
            case LAYER_CONNECT:
                status.reqConnectStart();
                break;
            case  LAYER_WRITE:
                status.reqSocketWriteStart();
                break;
        }
    }

    public static<C extends TNBaseConnection> void onProcessCompleted(TNRequest request, C connection, long costTime, int length, byte layer) {
        String id = request.id;
        if (StringUtils.isEmpty(id)) {
            return;
        }
        InnerStatusHelper.InnerStatus status = InnerStatusHelper.status(id);
        // KIT, TLS and TN record completion; BINARY, CONNECT and WRITE completions are ignored.
        switch (layer) {
            case LAYER_KIT:
                // Only the KIT layer stores the byte length along with the cost time.
                status.reqTcpWriteCompleted(costTime, length);
                break;
            case LAYER_TLS:
                status.reqEncryptCompleted(costTime);
                break;
            case LAYER_TN:
                status.reqCompressCompleted(costTime);
                // The TN layer also stores the request's zip setting as the compression type.
                status.reqCompressType(request.zip);
                break;
        }
    }

}
