/*
 * Turns binary packages received on a tunnel connection into TNResponse objects. Each connection
 * gets its own frame parser and decompress manager, which are created in onCreate and dropped in
 * onDestroy, so unpack only produces output between those calls. unpack feeds a package to the
 * connection's parser, drains the frames it yields for the stream, and routes each one by type.
 * Pings go back to the connection and acks become ack responses. Data frames are decoded either
 * into complete responses or, when a response is split over several frames, buffered by stream id
 * until its final frame arrives.
 */
package com.dianping.nvnetwork.tn;

import com.dianping.nvbinarytunnel.BinaryRPackage;
import com.dianping.nvnetwork.TNResponse;
import com.dianping.nvnetwork.tn.zip.hpack.HpackDecodingException;
import com.dianping.nvtunnelkit.codec.UnPacker;
import com.dianping.nvtunnelkit.logger.LogTagUtils;
import com.dianping.nvtunnelkit.logger.Logger;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import org.json.JSONObject;

public class TNTunnelUnpacker<C extends TNBaseConnection> implements UnPacker<C, BinaryRPackage, TNResponse> {

    /**
     * When PatchProxy reports a replacement through this field, each method hands its call to
     * PatchProxy and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    //每个连接对应一个帧解析器
    private Map<C, TNFrameParser> frameParserMap;

    //分片数据帧的暂存区
    //streamId -> 一组帧，按接收顺序保存
    private Map<Integer, List<TNFrame>> tnFrameWarehouse;

    //streamId -> 分片帧组对应的响应
    private Map<Integer, TNResponse> tnResponseWarehouse;

    /**
     * Decodes the header and body bytes of data frames for one connection, and is told about HPACK
     * decoding failures.
     */
    private Map<C, TNDecompressManager> connDecompressMgrMap;

    private TNTunnel<C> tnTunnel;

    static {
        b.a("d978a7eaf0d5b511f3add4e1dbb369ff");
    }

    private static final String TAG = LogTagUtils.logTag("TNTunnelUnpacker");

    public TNTunnelUnpacker(TNTunnel<C> tnTunnel) {
        Object[] os = {tnTunnel};
        ChangeQuickRedirect changeQuickRedirect = TNTunnelUnpacker.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "4cf9da01f5be4f39ca0d9ee0c4f96a31",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "4cf9da01f5be4f39ca0d9ee0c4f96a31");
            return;
        }
        // The two warehouses are keyed by stream id alone, not by connection. An entry lives from
        // a flag-5 frame until the matching flag-2 frame removes it.
        frameParserMap = new HashMap<>();
        tnFrameWarehouse = new HashMap<>();
        tnResponseWarehouse = new HashMap<>();
        connDecompressMgrMap = new HashMap<>();
        this.tnTunnel = tnTunnel;
    }

    @Override
    public void onCreate(C connection) {
        Object[] os = {connection};
        ChangeQuickRedirect changeQuickRedirect = TNTunnelUnpacker.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "ca5956118830cd47c8a590a43c801d26",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "ca5956118830cd47c8a590a43c801d26");
            return;
        }
        // The containsKey checks make a repeated onCreate keep the existing parser and decompress
        // state instead of resetting them.
        if (!frameParserMap.containsKey(connection)) {
            frameParserMap.put(connection, new TNFrameParser());
        }
        if (!connDecompressMgrMap.containsKey(connection)) {
            connDecompressMgrMap.put(connection, new TNDecompressManager<>(tnTunnel));
        }
    }

    @Override
    public void onDestroy(C connection) {
        Object[] os = {connection};
        ChangeQuickRedirect changeQuickRedirect = TNTunnelUnpacker.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "ebb794a20d477a1fcde19e63ae881d47",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "ebb794a20d477a1fcde19e63ae881d47");
            return;
        }
        // Only per-connection state is dropped here. After this call, unpack ignores packages for
        // this connection.
        frameParserMap.remove(connection);
        connDecompressMgrMap.remove(connection);
    }

    /**
     * 解包逻辑
     */
    @Override
    public void unpack(C connection, int streamId, BinaryRPackage binaryRPackage, List<TNResponse> binaryResponses) throws Exception {
        Object[] os = {connection, new Integer(streamId), binaryRPackage, binaryResponses};
        ChangeQuickRedirect changeQuickRedirect = TNTunnelUnpacker.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "8f5a452921ee93f4dc7680a89a14a742",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "8f5a452921ee93f4dc7680a89a14a742");
            return;
        }
        // A missing parser means onCreate was not called for this connection or it was already
        // destroyed. The package is then dropped without adding any response.
        TNFrameParser frameParser = frameParserMap.get(connection);
        if (frameParser == null) {
            return;
        }
        try {
            frameParser.parse(binaryRPackage, streamId);
            Queue<TNFrame> frames = frameParser.outs(streamId);
            if (frames != null && !frames.isEmpty()) {
                while (true) {
                    TNFrame tnFrame = frames.poll();
                    if (tnFrame == null) {
                        break;
                    }
                    // Frames of any type other than 0, 2 or 3 are discarded without a response.
                    if (tnFrame.type == 0) {
                        connection.processPing();
                    } else if (tnFrame.type == 3) {
                        transformToAckResponse(connection, tnFrame, binaryResponses);
                    } else if (tnFrame.type == 2) {
                        transformToDataResponse(connection, tnFrame, binaryResponses);
                    }
                }
            }
        } finally {
            // This runs even when a handler throws, so the parser's output for this stream is
            // cleared on every path.
            frameParser.clearOuts(streamId);
        }
    }

    private void transformToAckResponse(C connection, TNFrame tnFrame, List<TNResponse> binaryResponses) throws Exception {
        Object[] os = {connection, tnFrame, binaryResponses};
        ChangeQuickRedirect changeQuickRedirect = TNTunnelUnpacker.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "0a49f72759b1394da56b7727a42762d9",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "0a49f72759b1394da56b7727a42762d9");
            return;
        }
        TNResponse tnResponse = new TNResponse();
        tnResponse.isAck = true;
        tnResponse.ackCode = tnFrame.ackStatus;
        // The id is the decimal stream id, so stream 7 gives "7".
        tnResponse.id = "" + tnFrame.streamId;
        // For example, ackStatus 1 gives statusCode 9999, while ackStatus 0 or any negative value
        // gives -162. ackCode keeps the raw value either way.
        tnResponse.statusCode = tnFrame.ackStatus > 0 ? 9999 : -162;
        binaryResponses.add(tnResponse);
    }

    private void transformToDataResponse(C connection, TNFrame tnFrame, List<TNResponse> binaryResponses) throws Exception {
        Object[] os = {connection, tnFrame, binaryResponses};
        ChangeQuickRedirect changeQuickRedirect = TNTunnelUnpacker.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "3828c6c2c1c158aa38bcb64810c958fb",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "3828c6c2c1c158aa38bcb64810c958fb");
            return;
        }

        TNDecompressManager decompressManager = connDecompressMgrMap.get(connection);

        try {
            // The flag decides the frame's role: 4 and 6 are self-contained responses, 5 opens a
            // split response, 3 continues it and 2 completes it. Any other flag closes the
            // connection.
            switch (tnFrame.flag) {
                case 4:
                case 6:
                    TNResponse tnResponse = new TNResponse();
                    tnResponse.type = tnFrame.type;
                    tnResponse.flag = tnFrame.flag;
                    tnResponse.zip = tnFrame.zip;

                    // The header decodes to JSON with keys "i", "c" and "h". If a key is missing,
                    // JSONObject throws, and the exception propagates out of unpack.
                    String headerInfo = decompressManager.decodeHeaderData(tnFrame.zip, tnFrame.headerBuffer.array());

                    JSONObject headerJson = new JSONObject(headerInfo);
                    tnResponse.id = headerJson.getString("i");
                    tnResponse.statusCode = headerJson.getInt("c");
                    tnResponse.headers = headerJson.getJSONObject("h");

                    // The body stays unset when the frame carries no body buffer.
                    if (tnFrame.bodyBuffer != null) {
                        tnResponse.body = decompressManager.decodeBodyData(tnFrame.zip, tnFrame.bodyBuffer.array());
                    }

                    binaryResponses.add(tnResponse);
                    break;
                case 3:
                    int streamId = tnFrame.streamId;
                    // A continuation frame is accepted only after a flag-5 frame has opened the
                    // same stream. Otherwise the sequence is broken and the connection is closed.
                    if (tnFrameWarehouse.containsKey(streamId)) {
                        tnFrameWarehouse.get(streamId).add(tnFrame);
                    } else {
                        Logger.shark(TAG, "Data frame order exception. close connection");
                        connection.close();
                    }
                    break;
                case 5:
                    tnResponse = new TNResponse();
                    tnResponse.type = tnFrame.type;
                    tnResponse.flag = tnFrame.flag;

                    headerInfo = decompressManager.decodeHeaderData(tnFrame.zip, tnFrame.headerBuffer.array());

                    headerJson = new JSONObject(headerInfo);
                    tnResponse.id = headerJson.getString("i");
                    tnResponse.statusCode = headerJson.getInt("c");
                    tnResponse.headers = headerJson.getJSONObject("h");

                    // For now the response holds only header fields. Its body is filled in when
                    // the flag-2 frame for this stream arrives.
                    tnResponseWarehouse.put(tnFrame.streamId, tnResponse);

                    List<TNFrame> frames = new LinkedList<>();
                    frames.add(tnFrame);
                    tnFrameWarehouse.put(tnFrame.streamId, frames);
                    break;
                case 2:
                    streamId = tnFrame.streamId;
                    List<TNFrame> tnFrames = tnFrameWarehouse.get(streamId);
                    // Both entries are removed before the null check, so a broken sequence also
                    // discards whatever was buffered for this stream.
                    tnFrameWarehouse.remove(streamId);
                    tnResponse = tnResponseWarehouse.get(streamId);
                    tnResponseWarehouse.remove(streamId);
                    if (tnFrames == null || tnResponse == null) {
                        Logger.shark(TAG, "Data frame order exception. close connection");
                        connection.close();
                        break;
                    }
                    tnFrames.add(tnFrame);

                    //跳过首帧，拼接其后各帧的 body
                    ByteArrayOutputStream tmp = new ByteArrayOutputStream();
                    // The loop starts at 1 because index 0 is the flag-5 frame, whose body is not
                    // used. For example, frames with flags 5, 3, 3, 2 give the bodies of the two
                    // flag-3 frames followed by the flag-2 frame's body.
                    for (int i = 1; i < tnFrames.size(); i++) {
                        tmp.write(tnFrames.get(i).bodyBuffer.array());
                    }

                    byte[] bodyData = tmp.toByteArray();
                    // The whole concatenated body is decoded in one call, using the final frame's
                    // zip value.
                    tnResponse.body = decompressManager.decodeBodyData(tnFrame.zip, bodyData);
                    binaryResponses.add(tnResponse);
                    break;
                default:
                    Logger.shark(TAG, "Unexpected frame flag, close connection");
                    connection.close();
                    break;
            }
        } catch (Exception e) {
            // Only HPACK decoding errors are reported to the decompress manager. Every exception,
            // including those, is rethrown to the caller of unpack.
            if (e instanceof HpackDecodingException) {
                decompressManager.onDecompressFailed(e);
            }
            throw e;
        }


    }
}
