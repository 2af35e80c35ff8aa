/*
 * Decodes incoming protocol packets by their numeric URI and hands each result to a processor
 * owned by the IM client, and also wraps outgoing bytes for sending. onProto is the single inbound
 * entry point: it switches on the URI, and the matching private handler unmarshalls the byte
 * buffer into its packet class. Where needed, the handler converts the packet with MessageUtils
 * and then calls the message, notice, receipt or session processor, reached through
 * IMClient.getInstance() at call time. The handler keeps no state between calls. sendTransUp is a
 * separate outbound path that does not touch the switch.
 */
package com.sankuai.xm.im.proto;

import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.connection.ConnectManager;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.message.bean.TTMessage;
import com.sankuai.xm.im.notice.bean.IMNotice;
import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.im.session.entry.MarkRead;
import com.sankuai.xm.im.utils.IMLog;
import com.sankuai.xm.im.utils.MessageUtils;
import com.sankuai.xm.proto.im.PIMCancelGroupMsg;
import com.sankuai.xm.proto.im.PIMCancelGroupMsgRes;
import com.sankuai.xm.proto.im.PIMCancelMsg;
import com.sankuai.xm.proto.im.PIMCancelMsgRes;
import com.sankuai.xm.proto.im.PIMGroupNotice;
import com.sankuai.xm.base.proto.mrakread.PIMMarkRead;
import com.sankuai.xm.base.proto.mrakread.PIMMarkReads;
import com.sankuai.xm.proto.im.PIMNotice;
import com.sankuai.xm.proto.im.PIMReceiptGroupMsgRes;
import com.sankuai.xm.proto.im.PIMReceiptMsgRes;
import com.sankuai.xm.proto.im.PIMSendGroupMsg;
import com.sankuai.xm.proto.im.PIMSendGroupMsgRes;
import com.sankuai.xm.proto.im.PIMSendMsg;
import com.sankuai.xm.proto.im.PIMSendMsgRes;
import com.sankuai.xm.proto.im.PIMSyncRead;
import com.sankuai.xm.proto.pub.PPubBoardcastMsgReq;
import com.sankuai.xm.proto.pub.PPubBroadcastNotify;
import com.sankuai.xm.proto.pub.PPubCancelMsg;
import com.sankuai.xm.proto.pub.PPubMarkRead;
import com.sankuai.xm.proto.pub.PPubMarkReads;
import com.sankuai.xm.proto.pub.PPubSendMsgKFReq;
import com.sankuai.xm.proto.pub.PPubSendMsgKFRes;
import com.sankuai.xm.proto.pub.PPubSendMsgReq;
import com.sankuai.xm.proto.pub.PPubSendMsgRes;
import com.sankuai.xm.proto.pub.PPubSendTTReq;
import com.sankuai.xm.proto.pub.PPubSendTTRes;
import com.sankuai.xm.proto.pub.PPubSyncRead;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class IMProtoHandler {
    /**
     * Holds the same 27 URIs that onProto has a case for, one for one, so the set and the switch
     * have to be edited together.
     */
    public static final HashSet<Integer> IM_URIS;

    static {
        // Filled by an instance initializer on an anonymous HashSet subclass, so the set is
        // complete once the class has loaded; it stays mutable because nothing wraps it.
        IM_URIS = new HashSet<Integer>() {{
            add(26279937);
            add(26279938);
            add(26279939);
            add(26279940);
            add(26279960);
            add(26279964);
            add(26279966);
            add(26280239);
            add(26280240);
            add(26280237);
            add(26280238);
            add(26279969);
            add(26279970);
            add(26279971);
            add(26279972);
            add(26869777);
            add(26869778);
            add(26869761);
            add(26869762);
            add(26869773);
            add(26869775);
            add(26869769);
            add(26869770);
            add(26869803);
            add(26869807);
            add(26869808);
            add(26869809);
        }};
    }

    /**
     * Packs the current app id and uid from the IMClient singleton together with the caller's svid
     * and payload into a PTransUp, marshals it, and hands the bytes to the login SDK; it returns
     * nothing either way.
     */
    public static void sendTransUp(short svid, byte[] buff) {
        PTransUp transUp = new PTransUp();
        transUp.setAppId(IMClient.getInstance().getAppId());
        transUp.setSvid(svid);
        transUp.setUid(IMClient.getInstance().getUid());
        transUp.setBuf(buff);

        ConnectManager connectManager = IMClient.getInstance().getConnectManager();
        // With no connect manager or no login SDK, the packet is only logged and dropped: nothing
        // is queued, retried or reported back to the caller.
        if(connectManager == null || connectManager.getLoginSDK() == null) {
            IMLog.e("LoginSDK is null");
        } else {
            connectManager.getLoginSDK().send(transUp.marshall());
        }
    }

    /**
     * Each URI maps to exactly one handler, and each handler runs synchronously on the caller's
     * thread. An unknown URI is logged and otherwise ignored.
     */
    public void onProto(int uri, byte[] buff) {
        // One try wraps the whole switch, so any Exception from unmarshalling, conversion or a
        // processor call is logged with its URI and swallowed; Errors are not caught and still
        // propagate.
        try {
            switch (uri) {
                case 26279937:
                    onReceiveIMMessage(buff);
                    break;
                case 26279938:
                    onIMSendMsgRes(buff);
                    break;
                case 26279939:
                    onReceiveIMGroupMessage(buff);
                    break;
                case 26279940:
                    onIMSendGroupMsgRes(buff);
                    break;
                case 26279960:
                    onIMSyncRead(buff);
                    break;
                case 26279964:
                    onIMGroupNotice(buff);
                    break;
                case 26279966:
                    onIMNotice(buff);
                    break;
                case 26279969:
                    onIMReceiptMsgRead(buff);
                    break;
                case 26279970:
                    onIMGroupReceiptMsgRead(buff);
                    break;
                case 26280237:
                    onIMReceiveCancelMsg(buff);
                    break;
                case 26280239:
                    onIMReceiveCancelGroupMsg(buff);
                    break;
                case 26280238:
                    onIMCancelMsgRes(buff);
                    break;
                case 26280240:
                    onIMCancelGroupMsgRes(buff);
                    break;
                case 26279971:
                    onIMMarkReadOrUnread(buff);
                    break;
                case 26279972:
                    onIMMarkReads(buff);
                    break;
                case 26869761:
                    onPubReceivePubMessage(buff);
                    break;
                case 26869762:
                    onPubSendMsgRes(buff);
                    break;
                case 26869778:
                    onPubSendKFMsgRes(buff);
                    break;
                case 26869777:
                    onPubReceiveKFMessage(buff);
                    break;
                case 26869769:
                    onReceiveTTMessage(buff);
                    break;
                case 26869770:
                    onSendTTRes(buff);
                    break;
                case 26869773:
                    onPubReceiveBCMessage(buff);
                    break;
                case 26869775:
                    onPubReceiveBCNotify(buff);
                    break;
                case 26869809:
                    onReceiveCancelMessage(buff);
                    break;
                case 26869803:
                    onPubSyncRead(buff);
                    break;
                case 26869807:
                    onPubMarkRead(buff);
                    break;
                case 26869808:
                    onPubMarkReads(buff);
                    break;
                default:
                    IMLog.e("IMProtoHandler.onProto, unknow uri=" + uri);
                    break;
            }
        } catch (Exception e) {
            IMLog.e("IMProtoHandler.onProto, uri=" + uri + ", ex=" + e.getMessage());
        }
    }

    /**
     * The one-to-one and group receive paths differ only in the packet class; both end in the same
     * onReceiveMessage call, so the processor has to tell them apart from the converted IMMessage.
     */
    private void onReceiveIMMessage(byte[] buff) {
        PIMSendMsg imSendMsg = new PIMSendMsg();
        imSendMsg.unmarshall(buff);
        IMMessage message = MessageUtils.protoToIMMessage(imSendMsg);

        IMClient.getInstance().getMessageProcessor().onReceiveMessage(message);
    }

    private void onReceiveIMGroupMessage(byte[] buff) {
        PIMSendGroupMsg imGroupSendMsg = new PIMSendGroupMsg();
        imGroupSendMsg.unmarshall(buff);
        IMMessage message = MessageUtils.protoToIMMessage(imGroupSendMsg);

        IMClient.getInstance().getMessageProcessor().onReceiveMessage(message);
    }

    /**
     * The KF, pub and broadcast message packets also go through protoToIMMessage into the same
     * onReceiveMessage sink as plain IM messages.
     */
    private void onPubReceiveKFMessage(byte[] buff) {
        PPubSendMsgKFReq pubSendMsgKFReq = new PPubSendMsgKFReq();
        pubSendMsgKFReq.unmarshall(buff);
        IMMessage message = MessageUtils.protoToIMMessage(pubSendMsgKFReq);

        IMClient.getInstance().getMessageProcessor().onReceiveMessage(message);
    }

    private void onPubReceivePubMessage(byte[] buff) {
        PPubSendMsgReq pubSendMsgReq = new PPubSendMsgReq();
        pubSendMsgReq.unmarshall(buff);
        IMMessage message = MessageUtils.protoToIMMessage(pubSendMsgReq);

        IMClient.getInstance().getMessageProcessor().onReceiveMessage(message);
    }

    /**
     * TT packets are the only incoming messages converted to TTMessage, and they use
     * notifyReceiveTTMessage in place of onReceiveMessage.
     */
    private void onReceiveTTMessage(byte[] buff) {
        PPubSendTTReq pPubSendTTReq = new PPubSendTTReq();
        pPubSendTTReq.unmarshall(buff);
        TTMessage message = MessageUtils.protoToTTMessage(pPubSendTTReq);

        IMClient.getInstance().getMessageProcessor().notifyReceiveTTMessage(message);
    }

    private void onPubReceiveBCMessage(byte[] buff) {
        PPubBoardcastMsgReq pubBoardcastMsgReq = new PPubBoardcastMsgReq();
        pubBoardcastMsgReq.unmarshall(buff);
        IMMessage message = MessageUtils.protoToIMMessage(pubBoardcastMsgReq);

        IMClient.getInstance().getMessageProcessor().onReceiveMessage(message);
    }

    /**
     * The broadcast notify passes no message body, only the target app id, message id and sender
     * uid, so the processor works from those ids alone.
     */
    private void onPubReceiveBCNotify(byte[] buff) {
        PPubBroadcastNotify pubBoardcastNotify = new PPubBroadcastNotify();
        pubBoardcastNotify.unmarshall(buff);

        IMClient.getInstance().getMessageProcessor().onReceiveBCNotify(pubBoardcastNotify.getToAppId(),
                pubBoardcastNotify.getMsgId(),
                pubBoardcastNotify.getFromUid());
    }


    /**
     * The IM, group, KF and pub send results all feed onSendMessageResult with the same four
     * values (result code, message uuid, server message id, cts); the uuid lets the processor
     * match the reply to the message it sent.
     */
    private void onIMSendMsgRes(byte[] buff) {
        PIMSendMsgRes imSendMsgRes = new PIMSendMsgRes();
        imSendMsgRes.unmarshall(buff);

        IMClient.getInstance().getMessageProcessor().onSendMessageResult(imSendMsgRes.getRescode(),
                imSendMsgRes.getMsgUuid(),
                imSendMsgRes.getMsgId(),
                imSendMsgRes.getCts());
    }

    private void onIMSendGroupMsgRes(byte[] buff) {
        PIMSendGroupMsgRes imSendGroupMsgRes = new PIMSendGroupMsgRes();
        imSendGroupMsgRes.unmarshall(buff);

        IMClient.getInstance().getMessageProcessor().onSendMessageResult(imSendGroupMsgRes.getRescode(),
                imSendGroupMsgRes.getMsgUuid(),
                imSendGroupMsgRes.getMsgId(),
                imSendGroupMsgRes.getCts());
    }

    private void onPubSendKFMsgRes(byte[] buff) {
        PPubSendMsgKFRes imSendMsgKFRes = new PPubSendMsgKFRes();
        imSendMsgKFRes.unmarshall(buff);

        IMClient.getInstance().getMessageProcessor().onSendMessageResult(imSendMsgKFRes.getRescode(),
                imSendMsgKFRes.getMsgUuid(),
                imSendMsgKFRes.getMsgId(),
                imSendMsgKFRes.getCts());
    }

    private void onPubSendMsgRes(byte[] buff) {
        PPubSendMsgRes pubSendMsgRes = new PPubSendMsgRes();
        pubSendMsgRes.unmarshall(buff);

        IMClient.getInstance().getMessageProcessor().onSendMessageResult(pubSendMsgRes.getRescode(),
                pubSendMsgRes.getMsgUuid(),
                pubSendMsgRes.getMsgId(),
                pubSendMsgRes.getCts());
    }

    /**
     * The TT send result carries the same four fields but goes to onSendTTMessageResult, keeping
     * TT replies apart from ordinary send results.
     */
    private void onSendTTRes(byte[] buff) {
        PPubSendTTRes pPubSendTTRes = new PPubSendTTRes();
        pPubSendTTRes.unmarshall(buff);

        IMClient.getInstance().getMessageProcessor().onSendTTMessageResult(pPubSendTTRes.getRescode(),
                pPubSendTTRes.getMsgUuid(),
                pPubSendTTRes.getMsgId(),
                pPubSendTTRes.getCts());
    }

    /**
     * Incoming cancels from the one-to-one, group and pub paths are each converted to an IMMessage
     * and meet in onReceiveCancelMessage.
     */
    private void onIMReceiveCancelMsg(byte[] data) {
        PIMCancelMsg cancelMsg = new PIMCancelMsg();
        cancelMsg.unmarshall(data);
        IMMessage message = MessageUtils.protoToIMMessage(cancelMsg);

        IMClient.getInstance().getMessageProcessor().onReceiveCancelMessage(message);
    }

    private void onIMReceiveCancelGroupMsg(byte[] data) {
        PIMCancelGroupMsg cancelMsg = new PIMCancelGroupMsg();
        cancelMsg.unmarshall(data);
        IMMessage message = MessageUtils.protoToIMMessage(cancelMsg);

        IMClient.getInstance().getMessageProcessor().onReceiveCancelMessage(message);
    }

    /**
     * This is the pub cancel handler, registered under its own URI; it is separate from the
     * processor method of the same name that it calls.
     */
    private void onReceiveCancelMessage(byte[] data) {
        PPubCancelMsg pubCancelMsg = new PPubCancelMsg();
        pubCancelMsg.unmarshall(data);
        IMMessage message = MessageUtils.protoToIMMessage(pubCancelMsg);

        IMClient.getInstance().getMessageProcessor().onReceiveCancelMessage(message);
    }

    /**
     * Cancel replies pass only the result code and message uuid; no message id or timestamp is
     * read from the packet.
     */
    private void onIMCancelMsgRes(byte[] data) {
        PIMCancelMsgRes cancelMsg = new PIMCancelMsgRes();
        cancelMsg.unmarshall(data);

        IMClient.getInstance().getMessageProcessor().onCancelMessageResult(cancelMsg.getResCode(),
                cancelMsg.getMsgUuid());
    }

    private void onIMCancelGroupMsgRes(byte[] data) {
        PIMCancelGroupMsgRes cancelMsg = new PIMCancelGroupMsgRes();
        cancelMsg.unmarshall(data);

        IMClient.getInstance().getMessageProcessor().onCancelMessageResult(cancelMsg.getResCode(),
                cancelMsg.getMsgUuid());
    }

    /**
     * Group and one-to-one notices are both converted by protoToIMNotice and reach the notice
     * processor through the same onReceiveNotice call.
     */
    private void onIMGroupNotice(byte[] buff) {
        PIMGroupNotice imGroupNotice = new PIMGroupNotice();
        imGroupNotice.unmarshall(buff);
        IMNotice imNotice = MessageUtils.protoToIMNotice(imGroupNotice);

        IMClient.getInstance().getNoticeProcessor().onReceiveNotice(imNotice);
    }

    private void onIMNotice(byte[] buff) {
        PIMNotice imNotice = new PIMNotice();
        imNotice.unmarshall(buff);
        IMNotice notice = MessageUtils.protoToIMNotice(imNotice);

        IMClient.getInstance().getNoticeProcessor().onReceiveNotice(notice);
    }

    private void onIMReceiptMsgRead(byte[] buff) {
        PIMReceiptMsgRes imReceiptMsgReadRes = new PIMReceiptMsgRes();
        imReceiptMsgReadRes.unmarshall(buff);

        // The one-to-one receipt passes the literal 1 as the last argument, where the group
        // receipt below passes 2; that final value is the only thing the receipt controller gets
        // to separate the two kinds.
        IMClient.getInstance().getMessageProcessor().getReceiptController().onReceiveReceiptReadMessage(imReceiptMsgReadRes.getMsgId(),
                imReceiptMsgReadRes.getMsgUuid(),
                imReceiptMsgReadRes.getFromUid(),
                1);
    }

    private void onIMGroupReceiptMsgRead(byte[] buff) {
        PIMReceiptGroupMsgRes imReceiptGroupMsgReadRes = new PIMReceiptGroupMsgRes();
        imReceiptGroupMsgReadRes.unmarshall(buff);

        IMClient.getInstance().getMessageProcessor().getReceiptController().onReceiveReceiptReadMessage(imReceiptGroupMsgReadRes.getMsgId(),
                imReceiptGroupMsgReadRes.getMsgUuid(),
                imReceiptGroupMsgReadRes.getFromUid(),
                2);
    }

    /**
     * Unlike the message paths, both sync-read handlers pass the decoded packet object itself to
     * onSyncServerRead rather than a converted bean.
     */
    private void onIMSyncRead(byte[] buff) {
        PIMSyncRead imSyncRead = new PIMSyncRead();
        imSyncRead.unmarshall(buff);
        IMClient.getInstance().getMessageProcessor().onSyncServerRead(imSyncRead);
    }

    private void onPubSyncRead(byte[] buff) {
        PPubSyncRead pPubSyncRead = new PPubSyncRead();
        pPubSyncRead.unmarshall(buff);
        IMClient.getInstance().getMessageProcessor().onSyncServerRead(pPubSyncRead);
    }

    /**
     * A single IM mark-read packet is wrapped in a one-element list, so notifySessionMarkRead gets
     * the same list shape as in the batch case.
     */
    private void onIMMarkReadOrUnread(byte[] buff) {
        PIMMarkRead markReadOrUnread = new PIMMarkRead();
        markReadOrUnread.unmarshall(buff);

        MarkRead markRead = new MarkRead();
        // IM sessions are built with 0L as the second SessionId.obtain argument; the chat type and
        // app id come from the packet.
        markRead.setSessionId(SessionId.obtain(markReadOrUnread.getChatId(),
                0L,
                markReadOrUnread.getChatType(),
                markReadOrUnread.getChatAppId()));
        markRead.setOpt(markReadOrUnread.getOpt());

        List<MarkRead> reads = new ArrayList<MarkRead>();
        reads.add(markRead);

        IMClient.getInstance().getSessionProcessor().notifySessionMarkRead(reads);
    }

    /**
     * Unpacks a batch whose entries are themselves marshalled PIMMarkRead records, turns each into
     * a MarkRead the same way the single handler does, and sends the whole list in one
     * notification.
     */
    private void onIMMarkReads(byte[] buff) {
        PIMMarkReads markReads = new PIMMarkReads();
        markReads.unmarshall(buff);

        // An empty array still leads to a call with an empty list, whereas a null array makes the
        // enhanced for loop throw a NullPointerException, which onProto catches and logs.
        byte[][] reads = markReads.getMarkReads();
        List<MarkRead> markReadList = new ArrayList<MarkRead>();
        // An exception while unmarshalling any entry leaves the loop before notifySessionMarkRead
        // runs, so none of the batch reaches the session processor.
        for (byte[] read : reads) {
            PIMMarkRead markReadOrUnread = new PIMMarkRead();
            markReadOrUnread.unmarshall(read);

            MarkRead mr = new MarkRead();
            mr.setSessionId(SessionId.obtain(markReadOrUnread.getChatId(),
                    0L,
                    markReadOrUnread.getChatType(),
                    markReadOrUnread.getChatAppId()));
            mr.setOpt(markReadOrUnread.getOpt());
            markReadList.add(mr);
        }

        IMClient.getInstance().getSessionProcessor().notifySessionMarkRead(markReadList);
    }

    /**
     * Pub mark-read differs from the IM form in its SessionId: the peer uid fills the second
     * argument, and the chat type is the fixed value 3 rather than a field from the packet.
     */
    private void onPubMarkRead(byte[] buff) {
        PPubMarkRead pubMarkRead = new PPubMarkRead();
        pubMarkRead.unmarshall(buff);

        MarkRead markRead = new MarkRead();
        // For example, a packet with chat id C, peer uid P and app id A yields SessionId.obtain(C,
        // P, 3, A), with the packet's opt copied onto the MarkRead.
        markRead.setSessionId(SessionId.obtain(pubMarkRead.getChatId(),
                pubMarkRead.getPeerUid(),
                3,
                pubMarkRead.getAppid()));
        markRead.setOpt(pubMarkRead.getOpt());

        List<MarkRead> reads = new ArrayList<MarkRead>();
        reads.add(markRead);

        IMClient.getInstance().getSessionProcessor().notifySessionMarkRead(reads);
    }

    /**
     * Mirrors onIMMarkReads for pub sessions: each inner byte array is unmarshalled as a
     * PPubMarkRead and built into a SessionId with chat type 3. The same empty, null and
     * failing-entry behaviour applies.
     */
    private void onPubMarkReads(byte[] buff) {
        PPubMarkReads pubMarkReads = new PPubMarkReads();
        pubMarkReads.unmarshall(buff);

        byte[][] reads = pubMarkReads.getMarkReads();
        List<MarkRead> markReadList = new ArrayList<MarkRead>();
        // List order follows the order of the byte arrays in the packet, and duplicate entries are
        // kept as they are, since nothing here deduplicates sessions.
        for (byte[] read : reads) {
            PPubMarkRead pubMarkRead = new PPubMarkRead();
            pubMarkRead.unmarshall(read);

            MarkRead mr = new MarkRead();
            mr.setSessionId(SessionId.obtain(pubMarkRead.getChatId(),
                    pubMarkRead.getPeerUid(),
                    3,
                    pubMarkRead.getAppid()));
            mr.setOpt(pubMarkRead.getOpt());
            markReadList.add(mr);
        }

        IMClient.getInstance().getSessionProcessor().notifySessionMarkRead(markReadList);
    }
}
