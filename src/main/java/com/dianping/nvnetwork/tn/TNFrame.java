/*
 * Serializes one transport frame into a byte buffer for sending, and builds frames through a
 * fluent Builder. Callers set type, zip, flag, stream id, header and body on a Builder. build()
 * blanks the header or body part that the flag says is absent, and the constructor copies the
 * resulting references into a TNFrame. createSendDataFrame then lays the frame out as three single
 * bytes, the three encoded length arrays, then header bytes and body bytes. Several methods first
 * ask PatchProxy whether a replacement applies. If it does, they return its result instead of
 * running their own body.
 */
package com.dianping.nvnetwork.tn;

import com.dianping.nvnetwork.TNUtils;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * 传输网络包
 */
public class TNFrame {

    /**
     * Static hook read by every guarded method here. When PatchProxy.isSupport reports a match,
     * the call is handed to accessDispatch and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("3ba60821c3a1e66551398a26523efdb6");
    }

    /**
     * Put in place of a length array for a section the flag leaves out, so serialization writes
     * zero bytes for it without any null checks.
     */
    public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];
    /**
     * Zero-capacity buffer shared by every frame. Its array() has length zero, so an omitted
     * header or body adds nothing to the sent size.
     */
    public static final ByteBuffer EMPTY_BYTE_BUFFER = ByteBuffer.allocate(0);

    //定义帧类型
    public static final int FRAME_TYPE_PING = 0x00;              //ping
    public static final int FRAME_TYPE_REQUEST = 0x01;              //request
    public static final int FRAME_TYPE_RESPONSE = 0x02;              //response
    public static final int FRAME_TYPE_RESPONSE_ACK = 0x03;              //response ack

    //定义帧flag
    public static final byte FRAME_FLAG_BODY_END = 0x02;       //桢体的结尾
    public static final byte FRAME_FLAG_BODY_REMAINING = 0x03; //桢体剩余数据
    public static final byte FRAME_FLAG_HEAD_ONLY = 0x04;      //桢head部分
    public static final byte FRAME_FLAG_HEAD_REMAINING = 0x05; //桢head部分剩余数据
    public static final byte FRAME_FLAG_FULL = 0x06;           //桢的全部数据（长度+数据）

    //TNFrame在二进制传输时的各项字段定义
    public byte type;              //桢类型：ping, request, response, response ack
    public byte flag;              //桢flag类型：body end, body remaining， header only, header remaining, full frame
    public byte zip;               //桢zip压缩类型: 压缩算法类型
    public byte[] streamIdArray;   //流的ID号
    /**
     * Plain value kept next to its encoded form; createSendDataFrame writes only streamIdArray,
     * never this int.
     */
    public int streamId;
    public byte[] headerLenArray;  //桢头长度
    public int headerLength;
    public byte[] bodyLenArray;    //桢body长度
    public int bodyLength;
    //头的数据
    public ByteBuffer headerBuffer;
    //体的数据
    public ByteBuffer bodyBuffer;
    /**
     * Carried through the Builder and the constructor but not written by createSendDataFrame.
     */
    public byte ackStatus;

    /**
     * Fields start as zero and null here, so the caller must fill in the arrays and buffers before
     * createSendDataFrame reads them.
     */
    public TNFrame() {

    }

    /**
     * 构造方法
     */
    public TNFrame(Builder builder) {
        Object[] os = {builder};
        ChangeQuickRedirect changeQuickRedirect = TNFrame.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "9a2aa6c2592b73b9d417ac4b29682617",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "9a2aa6c2592b73b9d417ac4b29682617");
            return;
        }
        // References are copied, not contents, so the frame shares its arrays and buffers with the
        // builder that made it.
        this.type = builder.type;
        this.zip = builder.zip;
        this.flag = builder.flag;
        this.ackStatus = builder.ackStatus;
        this.streamId = builder.streamId;
        this.streamIdArray = builder.streamIdArray;
        this.headerLength = builder.headerLength;
        this.headerLenArray = builder.headerLenArray;
        this.headerBuffer = builder.headerBuffer;
        this.bodyLength = builder.bodyLength;
        this.bodyLenArray = builder.bodyLenArray;
        this.bodyBuffer = builder.bodyBuffer;
    }

    /**
     * 根据发送的bean创建网络包
     */
    public static ByteBuffer createSendDataFrame(TNFrame request) {
        Object[] os = {request};
        ChangeQuickRedirect changeQuickRedirect = TNFrame.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "d49a130f756cdda21846a0393a9a327a",
                6917529027641081856L)) {
            return (ByteBuffer) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "d49a130f756cdda21846a0393a9a327a");
        }
        // A null frame serializes to an empty, zero-capacity buffer rather than failing.
        if (request == null) {
            return ByteBuffer.allocate(0);
        }
        // Header and body go out as their full backing arrays; the position and limit of these
        // buffers play no part in what is written.
        byte[] headerByteArray = request.headerBuffer.array();
        byte[] bodyByteArray = request.bodyBuffer.array();
        // The size is the exact sum of the parts. Say the stream id encodes to 1 byte, the header
        // length to 2 bytes, the body length is empty for a head-only frame, and the header has 20
        // bytes: the total is 3 + 1 + 2 + 0 + 20 + 0 = 26.
        ByteBuffer sendBuffer = ByteBuffer.allocate(3//type + zip + flage
                + request.streamIdArray.length
                + request.headerLenArray.length + request.bodyLenArray.length
                + headerByteArray.length + bodyByteArray.length);
        //copy type,zip,flag data
        sendBuffer.put(request.type).put(request.zip).put(request.flag);
        //copy streamIdArray,headerLenArray,bodyLenArray
        sendBuffer.put(request.streamIdArray)
                .put(request.headerLenArray)
                .put(request.bodyLenArray);
        //copy headerByte and body dara
        sendBuffer.put(headerByteArray)
                .put(bodyByteArray);
        ((Buffer) sendBuffer).flip();
        return sendBuffer;
    }

    /**
     * Setters return this for chaining. Fields left unset keep Java defaults, so a flag of zero
     * falls into the default branch of build().
     */
    public static final class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public byte type;              //桢类型：ping, request, response, response ack
        public byte flag;              //桢flag类型：body end, body remaining， header only, header remaining, full frame
        public byte zip;               //桢zip压缩类型: 压缩算法类型
        public byte[] streamIdArray;   //流的ID号
        public int streamId;
        public byte[] headerLenArray;  //桢头长度
        public int headerLength;
        public byte[] bodyLenArray;    //桢body长度
        public int bodyLength;
        //头的数据
        public ByteBuffer headerBuffer;
        //体的数据
        public ByteBuffer bodyBuffer;
        public byte ackStatus;

        public Builder() {

        }

        /**
         * Starts from an existing frame, sharing its arrays and buffers, so a frame can be copied
         * with a few fields changed.
         */
        public Builder(TNFrame frame) {
            this.type = frame.type;
            this.zip = frame.zip;
            this.flag = frame.flag;
            this.ackStatus = frame.ackStatus;
            this.streamId = frame.streamId;
            this.streamIdArray = frame.streamIdArray;
            this.headerLength = frame.headerLength;
            this.headerLenArray = frame.headerLenArray;
            this.headerBuffer = frame.headerBuffer;
            this.bodyLength = frame.bodyLength;
            this.bodyLenArray = frame.bodyLenArray;
            this.bodyBuffer = frame.bodyBuffer;
        }

        /**
         * 设置网络包的数据类型
         */
        public final Builder frameType(byte type) {
            this.type = type;
            return this;
        }

        /**
         * 设置网络包的压缩类型
         */
        public final Builder frameZip(byte zip) {
            this.zip = zip;
            return this;
        }

        /**
         * 设置网络包的标签
         */
        public final Builder frameFlag(byte flag) {
            this.flag = flag;
            return this;
        }

        /**
         * 设置网络包的流id数组
         */
        public final Builder frameStreamId(int streamId) {
            // The int is boxed because the dispatcher takes its arguments as an Object array.
            Object[] os = {new Integer(streamId)};
            ChangeQuickRedirect changeQuickRedirect = Builder.changeQuickRedirect;
            if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "7484f1f7b1cd966f6bbd74d22fd9b78e",
                    6917529027641081856L)) {
                return (Builder) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                        "7484f1f7b1cd966f6bbd74d22fd9b78e");
            }
            // Keeps the int and its encoded bytes in step; only the encoded array reaches the
            // wire.
            this.streamId = streamId;
            this.streamIdArray = TNUtils.encodeVariableLen(streamId);
            return this;
        }

        /**
         * 设置网络包的头部长度
         */
        public final Builder frameHeaderLen(int len) {
            Object[] os = {new Integer(len)};
            ChangeQuickRedirect changeQuickRedirect = Builder.changeQuickRedirect;
            if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "71aba750c3481605f79b8439df400e05",
                    6917529027641081856L)) {
                return (Builder) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                        "71aba750c3481605f79b8439df400e05");
            }
            this.headerLength = len;
            // TNUtils.encodeVariableLen supplies the bytes that are serialized; headerLength
            // itself is not written.
            this.headerLenArray = TNUtils.encodeVariableLen(len);
            return this;
        }

        /**
         * 设置网络包的头部长度
         */
        public final Builder frameHeaderLenArray(byte[] headerLenArray) {
            // Sets only the encoded form, leaving headerLength at its previous value.
            this.headerLenArray = headerLenArray;
            return this;
        }

        /**
         * 设置网络包的头部数据
         */
        public final Builder frameHeaderData(ByteBuffer headerData) {
            this.headerBuffer = headerData;
            return this;
        }


        /**
         * 设置网络包的数据长度
         */
        public final Builder frameBodyLen(int len) {
            Object[] os = {new Integer(len)};
            ChangeQuickRedirect changeQuickRedirect = Builder.changeQuickRedirect;
            if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "3a22d36d2b0430e10d4d433172ffe526",
                    6917529027641081856L)) {
                return (Builder) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                        "3a22d36d2b0430e10d4d433172ffe526");
            }
            this.bodyLength = len;
            this.bodyLenArray = TNUtils.encodeVariableLen(len);
            return this;
        }

        /**
         * 设置网络包的数据长度
         */
        public final Builder frameBodyLenArray(byte[] bodyLenArray) {
            // Like frameHeaderLenArray, this sets only the encoded bytes; bodyLength is left
            // unchanged.
            this.bodyLenArray = bodyLenArray;
            return this;
        }


        /**
         * 设置网络包的数据内容
         */
        public final Builder frameBodyData(ByteBuffer body) {
            this.bodyBuffer = body;
            return this;
        }

        /**
         * 根据设置的参数构造Frame
         */
        public final TNFrame build() {
            Object[] os = new Object[0];
            ChangeQuickRedirect changeQuickRedirect = Builder.changeQuickRedirect;
            if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "8638f2f50c73aebefedc9d446c5f4c48",
                    6917529027641081856L)) {
                return (TNFrame) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                        "8638f2f50c73aebefedc9d446c5f4c48");
            }
            // The flag decides which sections survive. These assignments overwrite the builder's
            // own fields, so a builder reused after build() keeps the blanked parts. Example: a
            // default builder has flag 0, so header and body are both emptied and serialization
            // gives 3 bytes plus the stream id bytes.
            switch (flag) {
                case FRAME_FLAG_BODY_END:
                case FRAME_FLAG_BODY_REMAINING:
                    // Body-only flags drop the header and its length prefix, so the body bytes
                    // follow the stream id at once.
                    headerLenArray = EMPTY_BYTE_ARRAY;
                    headerBuffer = EMPTY_BYTE_BUFFER;
                    break;
                case FRAME_FLAG_HEAD_ONLY:
                case FRAME_FLAG_HEAD_REMAINING:
                    // Header-only flags drop the body and its length prefix.
                    bodyLenArray = EMPTY_BYTE_ARRAY;
                    bodyBuffer = EMPTY_BYTE_BUFFER;
                    break;
                case FRAME_FLAG_FULL:
                    break;
                default:
                    // Any flag outside the five defined values keeps neither header nor body,
                    // leaving just type, zip, flag and stream id.
                    headerLenArray = EMPTY_BYTE_ARRAY;
                    bodyLenArray = EMPTY_BYTE_ARRAY;
                    headerBuffer = EMPTY_BYTE_BUFFER;
                    bodyBuffer = EMPTY_BYTE_BUFFER;
                    break;
            }
            // The constructor copies the fields as adjusted above, so the frame never sees data
            // that its flag excludes.
            return new TNFrame(this);
        }
    }
}
