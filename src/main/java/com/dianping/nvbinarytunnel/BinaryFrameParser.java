/*
 * Decodes decrypted TLS packages into binary frames incrementally, with one Parser per channel id.
 * Each Parser keeps its progress across calls, so a frame split over several packages resumes
 * where the last package ended, and one package can yield several frames. Callers run parse, read
 * the finished frames with outs, then call cleanOut. cleanOut discards a channel's parser only
 * when it is between frames.
 */
package com.dianping.nvbinarytunnel;

import android.support.annotation.NonNull;

import com.dianping.nvtlstunnel.TlsRPackage;
import com.dianping.nvtunnelkit.utils.IOUtils;
import com.meituan.android.paladin.Paladin;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

/**
 * 隧道层frame解析类
 * 支持连包，半包
 * 线程不安全，必须由外层控制多个TlsRPackage实例调用parse时的顺序
 */
public class BinaryFrameParser {
    static {
        Paladin.record(1805798506247370390L);
    }

    /**
     * One parser per channel id. parse creates it on first use, and cleanOut removes it once no
     * frame is half-read.
     */
    public final Map<Integer, Parser> parserMap = new HashMap<>();
    /**
     * Upper bound passed to IOUtils.allocateBuffer whenever a payload buffer is allocated.
     */
    public final int allowedFrameSize;

    public BinaryFrameParser(int allowedFrameSize) {
        this.allowedFrameSize = allowedFrameSize;
    }

    /**
     * 传入单个Package，后续调用outs方法获取解析完成的frame
     */
    public void parse(TlsRPackage trp, int channelId) throws Exception {
        Parser parser;
        if (parserMap.containsKey(channelId)) {
            parser = parserMap.get(channelId);
        } else {
            parser = new Parser(allowedFrameSize);
            parserMap.put(channelId, parser);
        }

        parser.parse(trp);
    }

    /**
     * 获取包解析器中完成的frame
     * @param channelId union id
     * @return 完整的frame列表
     */
    public Queue<BinaryFrame> outs(int channelId) {
        // parse must have run for this channel since its parser was last removed; otherwise get
        // returns null and this call throws a NullPointerException.
        return parserMap.get(channelId).getOutFrames();
    }

    /**
     * 清空已完成的frame，当前frame解析结束时移除解析器
     * @param channelId union id
     */
    public void cleanOut(int channelId) {
        Parser parser = parserMap.get(channelId);
        if (parser == null) {
            return;
        }
        parser.outFrames.clear();
        // A parser in the middle of a frame is kept, so the next package for this channel
        // continues that frame instead of reading its bytes as a new type byte.
        if (parser.isEnd()) {
            parserMap.remove(channelId);
        }
    }

    static class Parser {
        public BinaryFrame binaryFrame;
        public final Queue<BinaryFrame> outFrames;
        public ByteArrayOutputStream baos;

        /**
         * Becomes true once a length byte with its high bit clear has been read, meaning baos
         * holds the complete length field.
         */
        public boolean atLastByte;
        public boolean typeDone;
        public boolean channelIdDone;
        public boolean lengthDone;
        public boolean payloadDone;

        public boolean parseDone;
        public final int allowedSize;

        public Parser(int allowedSize) {
            this.allowedSize = allowedSize;
            outFrames = new LinkedList<>();
            baos = new ByteArrayOutputStream();
            restoreInitStatus();
        }

        /**
         * 传入单个Package，后续调用getOutFrames方法获取解析完成的frame
         */
        public void parse(TlsRPackage trp) throws Exception {
            ByteBuffer frameData = trp.data();
            // The whole package is consumed here, and each pass either finishes a frame or stops
            // because the input ran out.
            while (frameData.hasRemaining()) {
                if (!typeDone) {
                    // The byte is masked before comparing, so the type codes are checked as
                    // unsigned values.
                    int type = frameData.get() & 0xff;
                    if (type == (BinaryFrame.FRAME_TYPE_PING & 0xff)) {
                        // A ping is a single byte, so it is queued at once and typeDone stays
                        // false; the next byte is therefore read as a fresh type.
                        binaryFrame = new BinaryFrame(0);
                        binaryFrame.type = BinaryFrame.FRAME_TYPE_PING;
                        binaryFrame.payload = ByteBuffer.wrap(new byte[1]);
                        outFrames.add(binaryFrame);
                        continue;
                    } else if (type == (BinaryFrame.FRAME_TYPE_DATA & 0xff)) {
                        binaryFrame = new BinaryFrame(trp.getReceivedTimestamp());
                        binaryFrame.type = BinaryFrame.FRAME_TYPE_DATA;
                        typeDone = true;
                    } else {
                        // Any type other than ping or data goes to the error handler.
                        BinaryUtil.handleParseFrameError("binary frame flag error", 0);
                    }
                }
                // Each sub-step checks its own done flag, so calling this again for a later
                // package skips the parts already parsed.
                if (binaryFrame.type == BinaryFrame.FRAME_TYPE_DATA) parseDataFrame(frameData);

                // Resetting after each finished frame makes the next byte in this package start a
                // new frame.
                if (parseDone) {
                    binaryFrame.onFrameReceived();
                    outFrames.add(binaryFrame);
                    restoreInitStatus();
                }
            }
        }

        public void parseDataFrame(ByteBuffer frameData) throws Exception {
            if (frameData == null) {
                return;
            }

            if (!channelIdDone && frameData.hasRemaining()) {
                binaryFrame.channelId = (byte) (frameData.get() & 0xff);
                channelIdDone = true;
            }
            parsePayloadLength(frameData);
            parsePayload(frameData);
        }

        private void parsePayloadLength(ByteBuffer frameData) throws Exception {
            if (!lengthDone && frameData.hasRemaining()) {
                prepareVariableBlockData(frameData);
                if (atLastByte) {
                    atLastByte = false;
                    // The length is decoded only when the field is complete. For example, the
                    // bytes 0x96 0x01 give 0x16*1 + 0x01*128 = 150.
                    binaryFrame.payloadLength = decodeVaryBlock(baos.toByteArray());
                    baos.reset();
                    binaryFrame.payload = IOUtils.allocateBuffer(binaryFrame.payloadLength, allowedSize);
                    // clear makes the whole capacity writable. The payload counts as complete when
                    // no writable space remains.
                    binaryFrame.payload.clear();
                    lengthDone = true;
                }
            }
        }

        private void parsePayload(ByteBuffer frameData) {
            // Completion is checked once the length is known, even when no input remains.
            if (!parseDone && lengthDone) {
                if (frameData.hasRemaining()) IOUtils.move(frameData, binaryFrame.payload);
                // A zero-length payload completes here straight away, without consuming any input.
                if (!binaryFrame.payload.hasRemaining()) {
                    // flip sets limit to the bytes written and position to zero, so consumers read
                    // the payload from its start.
                    binaryFrame.payload.flip();
                    payloadDone = true;
                    parseDone = true;
                }
            }
        }

        private void prepareVariableBlockData(ByteBuffer frameData) throws Exception {
            if (frameData == null && !frameData.hasRemaining()) {
                return;
            }
            byte b;
            // Length bytes are read while the continuation bit (0x80) is set. Reading stops early
            // if the package runs out, and the partial field stays in baos until the next package
            // arrives.
            do {
                b = frameData.get();
                baos.write(b);
                // A length field longer than four bytes is reported as oversize.
                if (baos.size() > 4) {
                    BinaryUtil.handleParseFrameError("Variable block oversize", 1);
                }
            } while (frameData.hasRemaining() && (b & 0x80) != 0);

            // If the last byte still had its high bit set, the field continues in the next
            // package, so atLastByte stays false.
            if ((b & 0x80) == 0) {
                atLastByte = true;
            }
        }

        private int decodeVaryBlock(@NonNull byte[] buf) throws Exception {
            int value = 0;
            int multi = 1;
            // Groups are little-endian base 128: each byte adds its low 7 bits times 128 to the
            // power of its index.
            for (int i = 0; i < buf.length; i++) {
                byte b = buf[i];
                int tmp = b & 0x7f;
                value += tmp * multi;
                multi *= 128;
                if (multi > 128 * 128 * 128 * 128) {
                    BinaryUtil.handleParseFrameError("Frame length too long", 2);
                }
            }
            return value;
        }

        /**
         * outFrames and baos are not touched here; baos is reset separately after the length has
         * been decoded.
         */
        private void restoreInitStatus() {
            typeDone = channelIdDone = lengthDone = payloadDone = false;
            parseDone = false;
            binaryFrame = null;
        }

        public Queue<BinaryFrame> getOutFrames() {
            return outFrames;
        }

        public boolean isEnd() {
            // True when no data frame is partially parsed.
            return !typeDone;
        }
    }
}
