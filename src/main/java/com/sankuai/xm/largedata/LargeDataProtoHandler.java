/*
 * Sends raw payloads upward through IMCore and routes incoming slice packets to
 * LargeDataController. sendData wraps bytes in a PTransUp stamped with the current app id and uid;
 * onData unwraps a PDataSendSliceReq, reads a type code from its payload, and hands the same
 * payload, decoded as the matching slice info, slice data or acknowledgement packet, to the
 * controller together with the outer request.
 */
package com.sankuai.xm.largedata;

import com.sankuai.xm.IMCore;
import com.sankuai.xm.base.proto.data.PDataSendSliceReq;
import com.sankuai.xm.base.proto.inner.PDataSendSliceData;
import com.sankuai.xm.base.proto.inner.PDataSendSliceDataAck;
import com.sankuai.xm.base.proto.inner.PDataSendSliceInfo;
import com.sankuai.xm.base.proto.inner.PDataSendSliceInfoAck;
import com.sankuai.xm.base.proto.protosingal.PTransUp;

import java.nio.ByteBuffer;

public class LargeDataProtoHandler {
    /**
     * Static, so it needs no handler instance; svid is passed through unchanged, and the
     * marshalled bytes go to the recipient named by to.
     */
    public static void sendData(String to, short svid, byte[] data) {
        PTransUp req = new PTransUp();
        req.setAppId(IMCore.getInstance().getAppId());
        req.setSvid(svid);
        req.setUid(IMCore.getInstance().getUid());
        req.setBuf(data);
        IMCore.getInstance().send(to, req.marshall(), false);
    }

    public void onData(byte[] buffer) {
        PDataSendSliceReq req = new PDataSendSliceReq();
        req.unmarshall(buffer);
        byte[] data = req.getData();
        // A request without payload is ignored silently.
        if (data != null) {
            ByteBuffer byteBuffer = ByteBuffer.wrap(data);
            // skip the leading int, the second one selects the slice packet type
            byteBuffer.getInt();
            int uri = byteBuffer.getInt();
            switch (uri) {
                case 72155149:
                    onSliceInfo(req, data);
                    break;
                case 72155150:
                    onSliceInfoAck(req, data);
                    break;
                case 72155151:
                    onSliceData(req, data);
                    break;
                case 72155152:
                    onSliceDataAck(req, data);
                    break;
                // Unknown type codes are dropped without error.
                default:
                    break;
            }
        }
    }

    private void onSliceInfo(PDataSendSliceReq req, byte[] buffer) {
        PDataSendSliceInfo sliceInfo = new PDataSendSliceInfo();
        // The whole payload, including the two leading ints read above, is decoded here; the
        // ByteBuffer position is not reused.
        sliceInfo.unmarshall(buffer);
        LargeDataController.getInstance().onSliceInfo(req, sliceInfo);
    }

    private void onSliceData(PDataSendSliceReq req, byte[] buffer) {
        PDataSendSliceData sliceData = new PDataSendSliceData();
        sliceData.unmarshall(buffer);
        LargeDataController.getInstance().onSliceData(req, sliceData);
    }

    private void onSliceInfoAck(PDataSendSliceReq req, byte[] buffer) {
        PDataSendSliceInfoAck infoAck = new PDataSendSliceInfoAck();
        infoAck.unmarshall(buffer);
        LargeDataController.getInstance().onSliceInfoAck(req, infoAck);
    }

    private void onSliceDataAck(PDataSendSliceReq req, byte[] buffer) {
        PDataSendSliceDataAck dataAck = new PDataSendSliceDataAck();
        dataAck.unmarshall(buffer);
        LargeDataController.getInstance().onSliceDataAck(req, dataAck);
    }
}
