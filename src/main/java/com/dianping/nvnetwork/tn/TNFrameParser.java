/*
 * Splits a per-channel byte stream into TNFrame objects. parse routes each BinaryRPackage to the
 * Parser kept for its channel id. That Parser consumes the package's ByteBuffer through a chain of
 * stage flags and appends finished frames to its own queue. The stage flags, the frame under
 * construction and the variable-length byte accumulator all live in the Parser, so a frame cut
 * across two packages resumes where the first package stopped. Callers read completed frames with
 * outs and then call clearOuts, which also drops a channel's Parser once it sits between frames.
 */
package com.dianping.nvnetwork.tn;

import com.dianping.nvbinarytunnel.BinaryRPackage;
import com.dianping.nvnetwork.TNUtils;
import com.dianping.nvtunnelkit.logger.LogTagUtils;
import com.dianping.nvtunnelkit.logger.Logger;
import com.dianping.nvtunnelkit.utils.IOUtils;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

public class TNFrameParser {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("88744e09e6ecfd44d404634991f7992c");
    }

    private final static String TAG = LogTagUtils.logTag("TNFrameParser");

    /**
     * One Parser per channel id, so packages arriving for different channels never mix their
     * half-read frames.
     */
    private Map<Integer, Parser> parserMap;

    public TNFrameParser() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = TNFrameParser.changeQuickRedirect;
        // Methods that open with this guard skip their own body whenever PatchProxy.isSupport
        // returns true and hand the call to PatchProxy.accessDispatch instead; here that also
        // leaves parserMap unassigned.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "100fa9cb199ab430eb5a5d1fca24c167", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "100fa9cb199ab430eb5a5d1fca24c167");
        } else {
            parserMap = new HashMap<>();
        }
    }

    public void parse(BinaryRPackage brp, int channelId) throws Exception {
        Object[] objArr = {brp, new Integer(channelId)};
        ChangeQuickRedirect changeQuickRedirect = TNFrameParser.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a42431fde454f75e58347e09e009b749", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a42431fde454f75e58347e09e009b749");
            return;
        }
        Parser parser;
        // A channel's first package creates its Parser; later packages reuse it so that a partly
        // read frame continues instead of restarting at a type byte.
        if (parserMap.containsKey(channelId)) {
            parser = parserMap.get(channelId);
        } else {
            parser = new Parser();
            parserMap.put(channelId, parser);
        }

        parser.parse(brp);
    }

    public Queue<TNFrame> outs(int chId) {
        Object[] objArr = {new Integer(chId)};
        ChangeQuickRedirect changeQuickRedirect = TNFrameParser.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d4dbb76f66b9c2981f70bc3c926a33d8", 6917529027641081856L)) {
            return (Queue) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d4dbb76f66b9c2981f70bc3c926a33d8");
        }
        // Returns the Parser's live queue rather than a copy, so frames stay in it until clearOuts
        // empties it.
        return parserMap.get(chId).getOutFrames();
    }

    public void clearOuts(int chId) {
        Object[] objArr = {new Integer(chId)};
        ChangeQuickRedirect changeQuickRedirect = TNFrameParser.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1bb6d6f658adf9168e947817e52294de", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1bb6d6f658adf9168e947817e52294de");
            return;
        }

        Parser parser = parserMap.get(chId);
        if (null == parser) {
            return;
        }

        // Completed frames are discarded first; the Parser itself is removed only when no frame is
        // in progress. A Parser holding, say, a stream id with one byte still missing must survive
        // for the channel's next package.
        parser.outFrames.clear();
        if (parser.isEnd()) {
            parserMap.remove(chId);
        }
    }

    /**
     * Incremental decoder for one channel: every field read is recorded in a flag, so parse can be
     * called again with the next package and carry on at the first unfinished field.
     */
    public static class Parser {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Each flag marks a field already read for the current frame; the parse methods skip
         * finished stages and only touch the buffer while it has bytes left.
         */
        private boolean typeDone;
        private boolean zipDone;
        private boolean flagDone;
        private boolean streamIdDone;
        private boolean headerLengthDone;
        private boolean bodyLengthDone;
        private boolean headerDone;
        private boolean bodyDone;
        private boolean statusDone;
        /**
         * Set by prepareVariableBlockData when a byte without the high bit ends a variable-length
         * field; each consumer clears it at once so the next field starts unset.
         */
        private boolean atLastByte;
        /**
         * True once the current frame is complete; parse then queues the frame and resets every
         * flag.
         */
        private boolean parseDone;

        /**
         * Frame being filled; null between frames, which is what isEnd reports.
         */
        private TNFrame tnFrame;
        /**
         * Accumulator shared by the stream id, header length and body length; it may hold bytes
         * across packages and is reset after each field is decoded.
         */
        private ByteArrayOutputStream baos;
        /**
         * Completed frames in arrival order, appended by parse and read through getOutFrames.
         */
        private Queue<TNFrame> outFrames;

        public Parser() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect = Parser.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "203265bd86f5ee968f8bb0da436bc6a5", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "203265bd86f5ee968f8bb0da436bc6a5");
                return;
            }
            outFrames = new LinkedList<>();
            baos = new ByteArrayOutputStream();
            // Starts in the between-frames state: all flags false and no frame in progress.
            restoreInitialStatus();
        }


        public void parse(BinaryRPackage brp) throws Exception {
            Object[] objArr = {brp};
            ChangeQuickRedirect changeQuickRedirect = Parser.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c60e90f0b434706db0a9818859d7af31", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c60e90f0b434706db0a9818859d7af31");
                return;
            }

            ByteBuffer buffer = brp.data();

            // Each pass finishes at most one frame, and the loop repeats while bytes remain, so
            // one package holding three whole frames adds three queue entries.
            do {
                if (!typeDone && buffer.hasRemaining()) {
                    // The type byte is read only at the start of a frame; a resumed frame skips
                    // straight to its field parsing.
                    int type = buffer.get() & 0xFF;
                    // A ping frame is just its type byte, so it is marked finished at once without
                    // setting typeDone; type 0 then matches neither branch below.
                    if (type == 0) {
                        Logger.d(TAG, "ping frame");
                        tnFrame = new TNFrame();
                        tnFrame.type = (byte) 0;
                        parseDone = true;
                    } else if (type == 3) {
                        Logger.d(TAG, "ack frame");
                        tnFrame = new TNFrame();
                        tnFrame.type = (byte) 3;
                        typeDone = true;
                    } else if (type == 2) {
                        Logger.d(TAG, "data frame");
                        tnFrame = new TNFrame();
                        tnFrame.type = (byte) 2;
                        typeDone = true;
                    } else {
                        // Any other type aborts the whole package; frames already queued earlier
                        // in this call stay in outFrames.
                        throw new Exception("Unexpected frame type: " + type);
                    }
                }

                if (tnFrame.type == (byte) 3) {
                    parseAckFrame(buffer);
                } else if (tnFrame.type == (byte) 2) {
                    parseDataFrame(buffer);
                }

                // Queuing and resetting here means the next byte in this same buffer is read as a
                // fresh type byte.
                if (parseDone) {
                    outFrames.add(tnFrame);
                    restoreInitialStatus();
                }
            } while (buffer.hasRemaining());
        }

        /**
         * Ack layout: a variable-length stream id, then one status byte. parseStatus cannot run
         * ahead, because while the id is unfinished prepareVariableBlockData has consumed every
         * remaining byte and parseStatus finds none.
         */
        private void parseAckFrame(ByteBuffer buffer) throws Exception {
            Object[] objArr = {buffer};
            ChangeQuickRedirect changeQuickRedirect = Parser.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e75ae1fca1feb0ed10cda59d98d1a2b4", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e75ae1fca1feb0ed10cda59d98d1a2b4");
                return;
            }
            parseStreamId(buffer);
            parseStatus(buffer);
        }

        private void parseDataFrame(ByteBuffer buffer) throws Exception {
            Object[] objArr = {buffer};
            ChangeQuickRedirect changeQuickRedirect = Parser.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "0a046d50eed5967a3850cbb518ed9c51", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "0a046d50eed5967a3850cbb518ed9c51");
                return;
            }
            if (null == buffer) {
                return;
            }

            // The zip and flag fields are one byte each, read once per frame.
            if (!zipDone && buffer.hasRemaining()) {
                tnFrame.zip = (byte) (buffer.get() & 0xFF);
                zipDone = true;
            }

            if (!flagDone && buffer.hasRemaining()) {
                tnFrame.flag = (byte) (buffer.get() & 0xFF);
                flagDone = true;
            }

            parseStreamId(buffer);

            // The flag decides which fields follow the stream id: 4 or 5 carry only a header, 2 or
            // 3 only a body, and 6 a header length, a body length, the header and then the body.
            if ((tnFrame.flag == (byte) 4) || (tnFrame.flag == (byte) 5)) {
                parseHeaderLength(buffer);
                parseHeaderPayload(buffer);
                // A header-only frame is complete as soon as its header buffer is full; the other
                // branches get parseDone from parseBodyPayload.
                parseDone = headerDone;
            } else if ((tnFrame.flag == (byte) 3) || (tnFrame.flag == (byte) 2)) {
                parseBodyLength(buffer);
                parseBodyPayload(buffer);
            } else if ((tnFrame.flag == (byte) 6)) {
                parseHeaderLength(buffer);
                parseBodyLength(buffer);
                parseHeaderPayload(buffer);
                parseBodyPayload(buffer);
            } else {
                throw new Exception("Unexpected flag");
            }
        }

        private void parseStreamId(ByteBuffer buffer) throws Exception {
            Object[] objArr = {buffer};
            ChangeQuickRedirect changeQuickRedirect = Parser.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "42636572f1f6b8bda0d5071f69230345", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "42636572f1f6b8bda0d5071f69230345");
                return;
            }
            if (null == buffer) {
                return;
            }
            // A stream id split across packages keeps its earlier bytes in baos; only the call
            // that sees the terminating byte decodes it.
            if (!streamIdDone && buffer.hasRemaining()) {
                prepareVariableBlockData(buffer);

                if (atLastByte) {
                    atLastByte = false;
                    // All bytes of the id, possibly gathered over several packages, are decoded
                    // together, and the reset leaves baos empty for the next variable-length
                    // field.
                    int id = TNUtils.decodeVariableLen(baos.toByteArray());
                    tnFrame.streamId = id;
                    Logger.d(TAG, "streamId->" + tnFrame.streamId);
                    baos.reset();
                    streamIdDone = true;
                }
            }
        }

        private void parseHeaderLength(ByteBuffer buffer) throws Exception {
            Object[] objArr = {buffer};
            ChangeQuickRedirect changeQuickRedirect = Parser.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "028ff05eff3bd973b9e98c919e184c2a", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "028ff05eff3bd973b9e98c919e184c2a");
                return;
            }
            if (null == buffer) {
                return;
            }
            if (!headerLengthDone && buffer.hasRemaining()) {
                prepareVariableBlockData(buffer);
                if (atLastByte) {
                    atLastByte = false;
                    int headerLen = TNUtils.decodeVariableLen(baos.toByteArray());
                    tnFrame.headerLength = headerLen;
                    Logger.d(TAG, "header length->" + tnFrame.headerLength);
                    baos.reset();

                    // The header buffer is sized from the decoded length, so a length of 10 gives
                    // a 10-byte buffer that parseHeaderPayload fills; ByteBuffer.allocate throws
                    // IllegalArgumentException for a negative length.
                    ByteBuffer headerBuf = ByteBuffer.allocate(headerLen);
                    tnFrame.headerBuffer = headerBuf;
                    headerLengthDone = true;
                }
            }
        }

        private void parseBodyLength(ByteBuffer buffer) throws Exception {
            Object[] objArr = {buffer};
            ChangeQuickRedirect changeQuickRedirect = Parser.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3c37867cf17c090d5dbb77caba158d8a", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3c37867cf17c090d5dbb77caba158d8a");
                return;
            }
            if (null == buffer) {
                return;
            }
            if (!bodyLengthDone && buffer.hasRemaining()) {
                prepareVariableBlockData(buffer);
                if (atLastByte) {
                    atLastByte = false;
                    int len = TNUtils.decodeVariableLen(baos.toByteArray());
                    tnFrame.bodyLength = len;
                    Logger.d(TAG, "body length->" + tnFrame.bodyLength);
                    baos.reset();

                    // Same pattern as the header: the decoded length fixes the capacity that
                    // parseBodyPayload must fill before the frame counts as complete.
                    ByteBuffer bodyBuf = ByteBuffer.allocate(len);
                    tnFrame.bodyBuffer = bodyBuf;
                    tnFrame.bodyBuffer.clear();
                    bodyLengthDone = true;
                }
            }
        }

        private void parseHeaderPayload(ByteBuffer buffer) {
            Object[] objArr = {buffer};
            ChangeQuickRedirect changeQuickRedirect = Parser.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "78b6c3756125da6f508cb84247d0170e", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "78b6c3756125da6f508cb84247d0170e");
                return;
            }
            if (null == buffer) {
                return;
            }
            if (!headerDone && buffer.hasRemaining()) {

                // The header counts as complete only when headerBuffer has no room left; a partly
                // filled buffer keeps its position for the next package.
                IOUtils.move(buffer, tnFrame.headerBuffer);
                if (!tnFrame.headerBuffer.hasRemaining()) {
                    Logger.d(TAG, "parse header done, flag->" + tnFrame.flag);
                    // flip sets the limit to the bytes written and the position to 0, so readers
                    // of headerBuffer start at its first byte.
                    tnFrame.headerBuffer.flip();
                    headerDone = true;
                }
            }
        }

        private void parseBodyPayload(ByteBuffer buffer) {
            Object[] objArr = {buffer};
            ChangeQuickRedirect changeQuickRedirect = Parser.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f16d91f58dffe5950be040312f4f000b", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f16d91f58dffe5950be040312f4f000b");
                return;
            }
            if (null == buffer) {
                return;
            }
            if (!bodyDone && buffer.hasRemaining()) {
                // Works like parseHeaderPayload, but filling the body also finishes the whole
                // frame for flags 2, 3 and 6.
                IOUtils.move(buffer, tnFrame.bodyBuffer);
                if (!tnFrame.bodyBuffer.hasRemaining()) {
                    tnFrame.bodyBuffer.flip();
                    Logger.d(TAG, "parse done, flag->" + tnFrame.flag);
                    bodyDone = true;
                    parseDone = true;
                }
            }
        }

        private void parseStatus(ByteBuffer buffer) throws Exception {
            Object[] objArr = {buffer};
            ChangeQuickRedirect changeQuickRedirect = Parser.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "09d3ac990e542617d125ea769e02604f", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "09d3ac990e542617d125ea769e02604f");
                return;
            }
            if (null == buffer) {
                return;
            }
            if (!statusDone && buffer.hasRemaining()) {
                // The single status byte is the last field of an ack frame, so reading it
                // completes the frame.
                tnFrame.ackStatus = (byte) (buffer.get() & 0xFF);
                statusDone = true;
                parseDone = true;
            }
        }

        // Collects variable-length bytes until one without the 0x80 continuation bit.
        private void prepareVariableBlockData(ByteBuffer buffer) {
            Object[] objArr = {buffer};
            ChangeQuickRedirect changeQuickRedirect = Parser.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1348175f7c333271a308a7655069754c", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1348175f7c333271a308a7655069754c");
                return;
            }
            if (null == buffer && !buffer.hasRemaining()) {
                return;
            }
            byte b = 0;
            // At least one byte is taken per call. Input 0x85 0x02 writes both bytes and stops
            // after 0x02. Input that ends right after 0x85 writes only that byte and leaves
            // atLastByte false, and the 0x85 waits in baos for the next package.
            do {
                b = buffer.get();
                baos.write(b);
            } while (buffer.hasRemaining() && ((b & 0x80) != 0));

            // Checking the last byte read tells a finished field apart from a buffer that ran out
            // mid-field.
            if ((b & 0x80) == 0) {
                atLastByte = true;
            }
        }

        /**
         * baos and outFrames are left as they are: baos is reset after each decoded field, and
         * queued frames wait for clearOuts.
         */
        private void restoreInitialStatus() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect = Parser.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "72c465decad33b39ba85a075f2af57a5", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "72c465decad33b39ba85a075f2af57a5");
                return;
            }
            typeDone = false;
            zipDone = false;
            flagDone = false;
            streamIdDone = false;
            headerLengthDone = false;
            bodyLengthDone = false;
            headerDone = false;
            bodyDone = false;
            statusDone = false;
            atLastByte = false;
            parseDone = false;
            tnFrame = null;
        }

        public Queue<TNFrame> getOutFrames() {
            return outFrames;
        }


        /**
         * True after construction and after each finished frame, since both leave tnFrame null.
         */
        private boolean isEnd() {
            return tnFrame == null;
        }

    }

}
