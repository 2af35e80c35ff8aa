/*
 * Implements a binary packet codec that writes typed values into a 10-byte-headed byte array and
 * reads them back in the same order. Writing appends through the push methods into a 64 KB
 * ByteBuffer owned by the calling thread, and marshall then stamps the header and copies out the
 * bytes. Reading goes through the shared buffer field, which unmarshall fills, and each pop method
 * advances it. Fields must be popped in exactly the order they were pushed, and all multi-byte
 * values use ByteBuffer's default big-endian order. Nested packets, maps, sets and arrays are
 * written as count-prefixed sequences of these same primitives.
 */
package com.sankuai.xm.protobase;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
 * Writing and reading use separate buffers, so one instance can hold decoded input in buffer while
 * a different thread builds output in its own localBuffer.
 */
public class ProtoPacket implements IProtoPacket {
    /**
     * packet header:
     * uint32_t: length
     * uint32_t: uri
     * uint16_t: appid
     */
    private static final int PACKET_HEAD_LENGTH = 10;

    /**
     * Each thread that pushes into this packet gets its own write buffer; pushes and the later
     * marshall must run on the same thread, or the bytes land in a buffer marshall never sees.
     */
    private ThreadLocal<ByteBuffer> localBuffer;
    /**
     * Marker that the calling thread's write buffer exists; a null value makes checkBuffer create
     * a fresh one, which is how marshall and release force a restart.
     */
    private ThreadLocal<Boolean> bufferInited;
    /**
     * Read-side buffer that every pop method consumes; it is null until unmarshall, marshall or
     * one of the ByteBuffer setters assigns it, so popping before that throws
     * NullPointerException.
     */
    private ByteBuffer buffer;
    private volatile boolean marshalled;
    /**
     * Total length taken from the header, including the 10 header bytes; a packet with no body has
     * len 10.
     */
    private int len;
    // packet data
    private int uri;
    //扩展字段，用于标示此包所属应用
    private short appid;

    // 用于 服务端trace
    private long uuid;
    /**
     * Neither trace field is written by marshall or read by unmarshall, so they travel only inside
     * this object.
     */
    private int ctid;

    /**
     * The write buffer is not allocated here; it is created lazily on the first push, alloc,
     * setUri or clear.
     */
    public ProtoPacket() {
        localBuffer = new ThreadLocal<>();
        bufferInited = new ThreadLocal<>();
    }

    /**
     * Unlike setUri, this constructor does not allocate or reset a write buffer.
     */
    public ProtoPacket(int uri) {
        localBuffer = new ThreadLocal<>();
        bufferInited = new ThreadLocal<>();
        this.uri = uri;
    }

    /**
     * Returns true so that checkBuffer can store the result directly as the thread's init marker;
     * the position skips the header, which marshall fills in last.
     */
    private boolean reinitBuffer() {
        localBuffer.set(ByteBuffer.wrap(new byte[65536]));
        localBuffer.get().position(PACKET_HEAD_LENGTH);
        return true;
    }

    /**
     * Lazy per-thread allocation: a thread that has not pushed since the last marshall or release
     * gets a new 64 KB buffer starting at offset 10.
     */
    private void checkBuffer() {
        if (null == bufferInited.get()) {
            bufferInited.set(reinitBuffer());
        }
    }

    /**
     * Changes only the header value and keeps any body bytes already pushed on this thread.
     */
    public void setUriOnly(int uri) {
        this.uri = uri;
    }

    /**
     * Only the calling thread's thread-local entries are removed; other threads that pushed keep
     * their buffers until they call release themselves.
     */
    public void release() {
        buffer = null;
        localBuffer.remove();
        bufferInited.remove();
    }

    /**
     * Guarantees an empty body for the calling thread, discarding anything pushed earlier.
     */
    public void alloc() {
        checkBuffer();
        clear();
    }

    /**
     * Discards the current thread's pushed body before setting the uri, so call it before any
     * push, not after.
     */
    public void setUri(int uri) {
        checkBuffer();
        clear();
        this.uri = uri;
    }

    public int getUri() {
        return uri;
    }

    public void setAppId(short appid) {
        this.appid = appid;
    }
    
    public short getAppid() {
        return appid;
    }
    
    /**
     * After marshall the write buffer is discarded and the produced bytes become the read buffer,
     * with its position at 0.
     */
    private void setMarshalled(byte[] bytes) {
        localBuffer.remove();
        buffer = ByteBuffer.wrap(bytes);
        setMarshalled();
    }

    /**
     * Removing the init marker means the next push on this thread starts a new, empty body.
     */
    private void setMarshalled() {
        marshalled = true;
        bufferInited.remove();
    }

    // local buffer -> byte[]
    @Override
    public byte[] marshall() {
        // Pushes must precede this call on the same thread; a second call with no pushes in
        // between gets a fresh buffer and returns just a 10-byte header.
        byte[] retByte;
        checkBuffer();
        // The write position equals header plus body bytes; for example, a body of one int and one
        // short gives len 10 + 4 + 2 = 16.
        len = localBuffer.get().position();
        // Absolute puts fill the header without moving the position, which still marks the end of
        // the data at this point.
        localBuffer.get().putInt(0, len);
        localBuffer.get().putInt(4, uri);
        localBuffer.get().putShort(8, appid);
        retByte = new byte[len];
        // Rewinding to 0 lets the bulk get copy exactly len bytes, from the header through the
        // last pushed byte.
        localBuffer.get().position(0);
        localBuffer.get().get(retByte);

        setMarshalled(retByte);

        return retByte;
    }

    @Override
    public void marshall(ByteBuffer in) {
        // Only installs the given buffer as the read buffer; nothing is written into it.
        buffer = in;
    }

    // byte[] -> buffer
    @Override
    public void unmarshall(byte[] byteData) {
        // Wrapping starts the read at offset 0, so the three header pops below consume the 10-byte
        // header and leave the position at the first body byte.
        buffer = ByteBuffer.wrap(byteData);
        setMarshalled();

        // Each header pop returns 0 when fewer bytes remain, so an input shorter than 10 bytes
        // yields zero header fields instead of an exception.
        len = popInt();
        uri = popInt();
        appid = popShort();
    }

    @Override
    public void unmarshall(ByteBuffer in) {
        // Shares the caller's buffer and its position, so nested packets read straight from the
        // parent's stream without copying or reading a header.
        buffer = in;
    }

    @Override
    public void clear() {
        checkBuffer();

        // ByteBuffer.clear resets position to 0 and limit to capacity without zeroing memory;
        // moving to 10 reserves the header again.
        localBuffer.get().clear();
        localBuffer.get().position(PACKET_HEAD_LENGTH);
    }

    @Override
    public IProtoPacket copy() {
        IProtoPacket proto;
        try {
            proto = getClass().newInstance();
            proto.unmarshall(getPacketBytes());
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return proto;
    }

    @Deprecated
    public ByteBuffer getBuffer() {
        // Returns the read-side buffer, not the thread's write buffer.
        return buffer;
    }

    @Deprecated
    public byte[] getPacketBytes() {
        return marshall();
    }

    /**
     * Reads the 16-bit prefix as unsigned: bytes 0xFF 0xFF give short -1, and -1 & 0xffff = 65535,
     * so length prefixes up to 65535 are recovered.
     */
    public int popLengthInShort() {
        int rl = popShort();
        return rl < 0 ? rl & 0xffff : rl;
    }

    public void pushBool(Boolean x) {
        checkBuffer();
        localBuffer.get().put((byte)(x ? 1 : 0));
    }
    
    public Boolean popBool() {
        // An exhausted buffer yields false; any byte other than 1 also reads as false.
        return (buffer.remaining() == 0) ? false : buffer.get() == 1;
    }
    
    public void pushByte(byte x) {
        checkBuffer();
        localBuffer.get().put(x);
    }
    
    public byte popByte() {
        return (buffer.remaining() == 0) ? 0 : buffer.get();
    }

    /**
     * Wire form is a 16-bit length followed by the bytes; null and an empty array both produce
     * just a zero length.
     */
    public void pushBytes(byte[] x) {
        checkBuffer();
        if (null == x) {
            localBuffer.get().putShort((short) 0);
        } else {
            localBuffer.get().putShort((short) x.length);
            localBuffer.get().put(x);
        }
    }

    /**
     * Writes the first len bytes of x; the null and zero-length cases produce the same bare zero
     * prefix.
     */
    public void pushBytes(byte[] x, int len) {
        checkBuffer();
        if (null == x || 0 == len) {
            localBuffer.get().putShort((short) 0);
        } else {
            localBuffer.get().putShort((short) len);
            localBuffer.get().put(x, 0, len);
        }
    }

    public void pushBytes(byte[] x, int offset, int len) {
        checkBuffer();
        if (null == x || 0 == len) {
            localBuffer.get().putShort((short) 0);
        } else {
            localBuffer.get().putShort((short) len);
            localBuffer.get().put(x, offset, len);
        }
    }

    /**
     * Returns null both for a zero length and for a length larger than what remains; in the second
     * case the payload bytes are left in the buffer.
     */
    public byte[] popBytes() {
        byte[] ret = null;
        int len = popLengthInShort();

        if (len > 0 && len <= buffer.remaining()) {
            ret = new byte[len];
            buffer.get(ret);
        }
        return ret;
    }

    /**
     * 32-bit length form; x must not be null, since its length is read directly.
     */
    public void pushBytes32(byte[] x) {
        checkBuffer();
        localBuffer.get().putInt(x.length);
        localBuffer.get().put(x);
    }

    /**
     * A zero, negative or too-large length yields null, with only the 4-byte length consumed.
     */
    public byte[] popBytes32() {
        byte[] ret = null;
        int len = popInt();
        if (len != 0) {
            if (len > 0 && len <= buffer.remaining()) {
                ret = new byte[len];
                buffer.get(ret);
            }
        }

        return ret;
    }

    /**
     * Drains everything left in the read buffer, returning null rather than an empty array when
     * nothing remains.
     */
    public byte[] popAll() {
        int len;
        byte[] ret;
        if ((len = buffer.remaining()) == 0) {
            ret = null;
        } else {
            ret = new byte[len];
            buffer.get(ret);
        }

        return ret;
    }

    public void pushShort(short x) {
        checkBuffer();
        localBuffer.get().putShort(x);
    }

    public short popShort() {
        // Fixed-width pops return 0 when too few bytes remain instead of throwing, so a truncated
        // packet decodes its missing trailing fields as zeros.
        return buffer.remaining() < 2 ? 0 : buffer.getShort();
    }

    public void pushInt(int x) {
        checkBuffer();
        localBuffer.get().putInt(x);
    }

    public int popInt() {
        return buffer.remaining() < 4 ? 0 : buffer.getInt();
    }

    public void pushInt64(long x) {
        checkBuffer();
        localBuffer.get().putLong(x);
    }

    public long popInt64() {
        return buffer.remaining() < 8 ? 0 : buffer.getLong();
    }

    /**
     * Encodes as UTF-8 with a 16-bit byte-count prefix; counts above 32767 are rejected with a
     * RuntimeException, and null is sent like an empty string.
     */
    public void pushString16(String x) {
        checkBuffer();
        if (null == x) {
            localBuffer.get().putShort((short) 0);
        } else {
            int len;
            byte[] bytes;
            try {
                bytes = x.getBytes("UTF-8");
                len = bytes.length;
                if (len > Short.MAX_VALUE) {
                    throw new RuntimeException("string too long");
                }
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException(e);
            }
            localBuffer.get().putShort((short) len);
            localBuffer.get().put(bytes);
        }
    }

    /**
     * Yields "" for a zero or over-long length; in the over-long case the string bytes stay
     * unconsumed.
     */
    public String popString16() {
        String ret = "";
        int len = popLengthInShort();
        if (len > 0 && len <= buffer.remaining()) {
            byte[] temp = new byte[len];
            buffer.get(temp);
            ret = new String(temp);
        }

        return ret;
    }

    /**
     * Wire form is a 16-bit element count followed by 4 bytes per element.
     */
    public void pushIntArray(int[] x) {
        checkBuffer();
        if (null == x) {
            this.pushShort((short) 0);
        } else {
            int len = x.length;
            this.pushShort((short) len);
            for (int i = 0; i < len; i++) {
                this.pushInt(x[i]);
            }
        }
    }

    /**
     * An empty array and null both come back as null; elements past the end of the buffer read as
     * 0 through popInt.
     */
    public int[] popIntArray() {
        int[] ret;
        int len = popLengthInShort();
        if (0 == len) {
            ret = null;
        } else {
            ret = new int[len];

            for (int i = 0; i < len; i++) {
                ret[i] = this.popInt();
            }
        }

        return ret;
    }

    /**
     * Unlike most arrays here, the element count is a 32-bit int.
     */
    public void pushShortArray(short[] x) {
        checkBuffer();
        if (null == x) {
            this.pushInt(0);
        } else {
            int len = x.length;
            this.pushInt(len);

            for (int i = 0; i < len; i++) {
                this.pushShort(x[i]);
            }
        }
    }

    /**
     * Clamps a count that could not fit in the remaining bytes: with 6 bytes left, a count of 5
     * exceeds 6 / 2 = 3 and becomes 0, yielding an empty array rather than null.
     */
    public short[] popShortArray() {
        int len = this.popInt();
        if (len < 0 || len > buffer.remaining() / 2) {
            len = 0;
        }
        short[] ret = new short[len];

        for (int i = 0; i < len; i++) {
            ret[i] = this.popShort();
        }
        return ret;
    }

    /**
     * Boxed elements are copied into a long array first, so a null element throws
     * NullPointerException during unboxing.
     */
    public void pushInt64Array(List<Long> x) {
        checkBuffer();
        if (null == x) {
            this.pushShort((short) 0);
        } else {
            long[] y = new long[x.size()];
            for (int i = 0; i < x.size(); i++) {
                y[i] = x.get(i);
            }
            pushInt64Array(y);
        }
    }

    public void pushInt64Array(long[] x) {
        checkBuffer();
        if (null == x) {
            this.pushShort((short) 0);
        } else {
            int len = x.length;
            this.pushShort((short) len);

            for (int i = 0; i < len; i++) {
                this.pushInt64(x[i]);
            }
        }
    }

    /**
     * Zero elements decode as null, matching both the null and the empty case on the push side.
     */
    public long[] popInt64Array() {
        long[] ret;
        int len = popLengthInShort();
        if (0 == len) {
            ret = null;
        } else {
            ret = new long[len];
            for (int i = 0; i < len; i++) {
                ret[i] = this.popInt64();
            }
        }

        return ret;
    }

    public void pushString16Array(List<String> x) {
        checkBuffer();
        if (null == x) {
            this.pushShort((short) 0);
        } else {
            this.pushString16Array(x.toArray(new String[x.size()]));
        }
    }

    /**
     * Null elements are written as zero-length strings and so come back as "", not null.
     */
    public void pushString16Array(String[] x) {
        checkBuffer();
        if (null == x) {
            this.pushShort((short) 0);
        } else {
            int len = x.length;
            this.pushShort((short) len);

            for (int i = 0; i < len; i++) {
                this.pushString16(x[i]);
            }
        }
    }

    public String[] popString16Array() {
        String[] ret;
        int len = popLengthInShort();
        if (0 == len) {
            ret = null;
        } else {
            ret = new String[len];
            for (int i = 0; i < len; i++) {
                ret[i] = this.popString16();
            }
        }

        return ret;
    }

    /**
     * Map keys and values use this dispatch, where a packet value is written whole with its header
     * through pushPacket; collections are not accepted here.
     */
    private void push(Object object) {
        if (object instanceof Short) {
            this.pushShort((Short) object);
        } else if (object instanceof Integer) {
            this.pushInt((Integer) object);
        } else if (object instanceof Long) {
            this.pushInt64((Long) object);
        } else if (object instanceof String) {
            this.pushString16((String) object);
        } else if (object instanceof Boolean) {
            this.pushBool((Boolean) object);
        } else if (object instanceof Byte) {
            this.pushByte((Byte) object);
        } else if (object instanceof IProtoPacket) {
            this.pushPacket((IProtoPacket) object);
        } else {
            throw new RuntimeException("Unsupported Object");
        }
    }

    /**
     * Wire form is a 16-bit entry count, then key and value alternately in the map's iteration
     * order; popMap must be given samples of the same types.
     */
    public <K, V> void pushMap(Map<K, V> x) {
        checkBuffer();
        if (null == x) {
            this.pushShort((short) 0);
        } else {
            this.pushShort((short) x.size());
            Set<Entry<K, V>> entrys = x.entrySet();
            K key;
            V value;
            for (Entry<K, V> entry : entrys) {
                key = entry.getKey();
                value = entry.getValue();
                push(key);
                push(value);
            }
        }
    }

    /**
     * Elements go through pushData, so packets are written without their header and nested lists
     * or sets carry 16-bit counts; popSet reads them back with the same rules.
     */
    public <V> void pushSet(Set<V> x) {
        checkBuffer();
        if (null == x) {
            this.pushShort((short) 0);
        } else {
            int len = x.size();
            this.pushShort((short) len);
            for (V value : x) {
                pushData(value);
            }
        }
    }

    /**
     * Differs from pushSet in using a 32-bit count, and nested collections inside elements also
     * get 32-bit counts through pushData32.
     */
    public <V> void pushSet32(Set<V> x) {
        checkBuffer();
        if (null == x) {
            this.pushInt(0);
        } else {
            int len = x.size();
            this.pushInt(len);
            for (V value : x) {
                pushData32(value);
            }
        }
    }

    private <V> void pushDataArray(List<V> x) {
        checkBuffer();
        if (null == x) {
            this.pushShort((short) 0);
        } else {
            pushDataArray(x.toArray());
        }
    }

    private <V> void pushDataArray(Set<V> x) {
        checkBuffer();
        if (null == x) {
            this.pushShort((short) 0);
        } else {
            pushDataArray(x.toArray());
        }
    }

    /**
     * Shared by the List and Set overloads, which convert to an array first; nested collections
     * recurse with 16-bit counts.
     */
    private <V> void pushDataArray(V[] x) {
        checkBuffer();
        if (null == x) {
            this.pushShort((short) 0);
        } else {
            int len = x.length;
            this.pushShort((short) len);
            for (V value : x) {
                pushData(value);
            }
        }
    }

    /**
     * Unlike push, a packet is written body-only through pushMarshall, and lists and sets are
     * allowed as nested arrays.
     */
    private void pushData(Object data) {
        if (data instanceof Short) {
            this.pushShort((Short) data);
        } else if (data instanceof Integer) {
            this.pushInt((Integer) data);
        } else if (data instanceof Long) {
            this.pushInt64((Long) data);
        } else if (data instanceof String) {
            this.pushString16((String) data);
        } else if (data instanceof Boolean) {
            this.pushBool((Boolean) data);
        } else if (data instanceof Byte) {
            this.pushByte((Byte) data);
        } else if (data instanceof IProtoPacket) {
            pushMarshall((IProtoPacket) data);
        } else if (data instanceof List) {
            pushDataArray((List<?>) data);
        } else if (data instanceof Set) {
            pushDataArray((Set<?>) data);
        } else {
            throw new RuntimeException("Unsupported Object");
        }
    }

    private <V> void pushDataArray32(List<V> x) {
        checkBuffer();
        if (null == x) {
            this.pushInt(0);
        } else {
            pushDataArray32(x.toArray());
        }
    }

    private <V> void pushDataArray32(Set<V> x) {
        checkBuffer();
        if (null == x) {
            this.pushInt(0);
        } else {
            pushDataArray32(x.toArray());
        }
    }

    private <V> void pushDataArray32(V[] x) {
        checkBuffer();
        if (null == x) {
            this.pushInt(0);
        } else {
            int len = x.length;
            this.pushInt(len);
            for (V value : x) {
                pushData32(value);
            }
        }
    }

    /**
     * Same dispatch as pushData except that nested lists and sets get 32-bit counts; strings keep
     * their 16-bit length prefix.
     */
    private void pushData32(Object data) {
        if (data instanceof Short) {
            this.pushShort((Short) data);
        } else if (data instanceof Integer) {
            this.pushInt((Integer) data);
        } else if (data instanceof Long) {
            this.pushInt64((Long) data);
        } else if (data instanceof String) {
            this.pushString16((String) data);
        } else if (data instanceof Boolean) {
            this.pushBool((Boolean) data);
        } else if (data instanceof Byte) {
            this.pushByte((Byte) data);
        } else if (data instanceof IProtoPacket) {
            pushMarshall((IProtoPacket) data);
        } else if (data instanceof List) {
            pushDataArray32((List<?>) data);
        } else if (data instanceof Set) {
            pushDataArray32((Set<?>) data);
        } else {
            throw new RuntimeException("Unsupported Object");
        }
    }

    /**
     * Writes entries with no count, so callers must write the count first, as the two public
     * wrappers do.
     */
    private <K, V> void pushMapData32(Map<K, V> x) {
        Set<Entry<K, V>> entrys = x.entrySet();
        K key;
        V value;
        for (Entry<K, V> entry : entrys) {
            key = entry.getKey();
            value = entry.getValue();
            pushData32(key);
            pushData32(value);
        }
    }

    /**
     * Pairs with popMap32WithSet32Value when values are sets: a set value becomes a 32-bit count
     * followed by its elements, which is the shape that reader expects.
     */
    public <K, V> void pushMap32WithData32(Map<K, V> x) {
        checkBuffer();
        if (null == x) {
            this.pushInt(0);
        } else {
            this.pushInt(x.size());
            pushMapData32(x);
        }
    }

    /**
     * Same body as the 32-bit variant but with a 16-bit entry count, matching
     * popMap16WithSet32Value.
     */
    public <K, V> void pushMap16WithData32(Map<K, V> x) {
        checkBuffer();
        if (null == x) {
            this.pushShort((short) 0);
        } else {
            this.pushShort((short) x.size());
            pushMapData32(x);
        }
    }

    /**
     * Reverse of push: only the runtime type of the sample matters, and a packet sample is read
     * whole with its header through popPacket.
     */
    private Object pop(Object sample) {
        if (sample instanceof Short) {
            return popShort();
        } else if (sample instanceof Integer) {
            return popInt();
        } else if (sample instanceof Long) {
            return popInt64();
        } else if (sample instanceof String) {
            return popString16();
        } else if (sample instanceof IProtoPacket) {
            return popPacket(sample.getClass());
        } else if (sample instanceof Boolean) {
            return popBool();
        } else if (sample instanceof Byte) {
            return popByte();
        } else {
            throw new RuntimeException("Unsupported Object");
        }
    }

    /**
     * Duplicate keys in the stream overwrite earlier entries, so the map can end up smaller than
     * the count; a zero count returns null.
     */
    public <K, V> Map<K, V> popMap(K keySample, V valueSample) {
        Map<K, V> ret;
        int len = popLengthInShort();
        if (0 == len) {
            ret = null;
        } else {
            ret = new HashMap<>();

            for (int i = 0; i < len; i++) {
                ret.put((K) pop(keySample), (V) pop(valueSample));
            }
        }

        return ret;
    }

    /**
     * Elements decode through popData, so a packet sample is read body-only, mirroring pushData;
     * duplicates collapse in the HashSet.
     */
    public <V> Set<V> popSet(V sample) {
        Set<V> ret;
        int len = popLengthInShort();

        if (0 == len) {
            ret = null;
        } else {
            ret = new HashSet<>();
            for (int i = 0; i < len; i++) {
                ret.add((V) popData(sample));
            }
        }
        return ret;
    }

    /**
     * Reads a 32-bit count, but elements still decode through popData and therefore cannot
     * themselves be collections.
     */
    public <V> Set<V> popSet32(V sample) {
        Set<V> ret;
        int len = popInt();

        if (0 == len) {
            ret = null;
        } else {
            ret = new HashSet<>();
            for (int i = 0; i < len; i++) {
                ret.add((V) popData(sample));
            }
        }
        return ret;
    }

    /**
     * Mirrors pushData for scalar and packet elements only; a collection sample is rejected with a
     * RuntimeException.
     */
    private Object popData(Object sample) {
        if (sample instanceof Byte) {
            return popByte();
        } else if (sample instanceof Short) {
            return popShort();
        } else if (sample instanceof Integer) {
            return popInt();
        } else if (sample instanceof Long) {
            return popInt64();
        } else if (sample instanceof String) {
            return popString16();
        } else if (sample instanceof Boolean) {
            return popBool();
        } else if (sample instanceof IProtoPacket) {
            return popMarshall(((IProtoPacket) sample).getClass());
        } else {
            throw new RuntimeException("Unsupported Object");
        }
    }

    /**
     * Caller supplies the entry count; each entry is a key followed by a 32-bit set size and that
     * many elements, for example key 7, size 2, elements 1 and 2 decode as 7 mapped to {1, 2}.
     */
    public <K, V> Map<K, Set<V>> popMapDataWithSet32Value(int len, K keySample, V valueSample) {
        Map<K, Set<V>> ret = new HashMap<>();
        for (int i = 0; i < len; i++) {
            K key = (K) popData(keySample);

            int setLen = popInt();
            Set<V> set = new HashSet<>();

            for (int j = 0; j < setLen; j++) {
                set.add((V) popData(valueSample));
            }

            ret.put(key, set);
        }
        return ret;
    }

    public <K, V> Map<K, Set<V>> popMap32WithSet32Value(K keySample, V valueSample) {
        Map<K, Set<V>> ret;
        int len = popInt();

        if (0 == len) {
            ret = null;
        } else {
            ret = popMapDataWithSet32Value(len, keySample, valueSample);
        }
        return ret;
    }

    /**
     * The entry count is 16-bit while each value set still carries a 32-bit size.
     */
    public <K, V> Map<K, Set<V>> popMap16WithSet32Value(K keySample, V valueSample) {
        Map<K, Set<V>> ret;
        int len = popLengthInShort();

        if (0 == len) {
            ret = null;
        } else {
            ret = popMapDataWithSet32Value(len, keySample, valueSample);
        }

        return ret;
    }

    // packet -> local buffer
    public void pushPacket(IProtoPacket packet) {
        checkBuffer();
        if (null == packet) {
            localBuffer.get().put(new ProtoPacket().marshall());
        } else {
            localBuffer.get().put(packet.marshall());
        }
    }

    /**
     * Pointing this instance at the shared stream advances the caller's position by 10 header
     * bytes.
     */
    private void popHeader(ByteBuffer debuffer) {
        unmarshall(debuffer);
        len = popInt();
        uri = popInt();
        appid = popShort();
    }

    // buffer -> packet
    public IProtoPacket popPacket(Class sample) {
        IProtoPacket packet;

        try {
            ProtoPacket tmp = new ProtoPacket();
            tmp.popHeader(buffer);

            // A length of exactly 10 means a header with no body, which is how pushPacket encodes
            // null.
            if(tmp.len == PACKET_HEAD_LENGTH) {
                packet = null;
            } else {
                packet = (IProtoPacket)sample.newInstance();
                // The nested length is not used to bound the read; how many body bytes are
                // consumed depends entirely on the sample class's unmarshall(ByteBuffer).
                packet.unmarshall(buffer);
            }
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }

        return packet;
    }

    /**
     * Each element is written whole with its header, so null elements round-trip as null through
     * popPacketArray.
     */
    public void pushPacketArray(IProtoPacket[] x) {
        checkBuffer();
        if (null == x) {
            pushShort((short) 0);
        } else {
            int len = x.length;
            pushShort((short) len);

            for (int i = 0; i < len; i++) {
                pushPacket(x[i]);
            }
        }
    }

    public IProtoPacket[] popPacketArray(Class sample) {
        IProtoPacket[] ret;

        int len = popLengthInShort();

        if (0 == len) {
            ret = null;
        } else {
            ret = new IProtoPacket[len];
            for (int i = 0; i < len; i++) {
                ret[i] = popPacket(sample);
            }
        }

        return ret;
    }

    /**
     * Strips the nested packet's 10-byte header and appends only its body; a null packet writes
     * nothing at all.
     */
    public void pushMarshall(IProtoPacket packet) {
        checkBuffer();
        if (null != packet) {
            byte[] content = packet.marshall();
            localBuffer.get().put(content, PACKET_HEAD_LENGTH, content.length - PACKET_HEAD_LENGTH);
        }
    }

    /**
     * Always creates a new instance, since the body-only form carries no marker for null.
     */
    public <T extends IProtoPacket> T popMarshall(Class<T> sample) {
        IProtoPacket packet;

        try {
            packet = sample.newInstance();
            packet.unmarshall(buffer);
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }

        return (T) packet;
    }

    public void pushMarshallArray(IProtoPacket[] x) {
        checkBuffer();
        if (null == x) {
            pushShort((short) 0);
        } else {
            int len = x.length;
            pushShort((short) len);

            for (int i = 0; i < len; i++) {
                pushMarshall(x[i]);
            }
        }
    }

    /**
     * The reflective array creation gives a result whose runtime component type is the sample
     * class, so the cast to T[] holds.
     */
    public <T extends IProtoPacket> T[] popMarshallArray(Class<T> sample) {
        T[] ret;
        int len = popLengthInShort();

        if (0 == len) {
            ret = null;
        } else {
            ret = (T[]) java.lang.reflect.Array.newInstance(sample, len);

            for (int i = 0; i < len; i++) {
                ret[i] = popMarshall(sample);
            }
        }

        return ret;
    }

    /**
     * Null elements are written as zero-length entries and come back as null from popBytesArray,
     * as do empty ones.
     */
    public void pushBytesArray(byte[][] data) {
        checkBuffer();
        if (data == null) {
            this.pushShort((short) 0);
        } else {
            int len = data.length;
            this.pushShort((short) len);

            for (int i = 0; i < len; i++) {
                this.pushBytes(data[i]);
            }
        }
    }

    /**
     * A zero count yields null rather than an empty outer array.
     */
    public byte[][] popBytesArray() {
        byte[][] ret;
        int len = popLengthInShort();
        if (0 == len) {
            ret = null;
        } else {
            ret = new byte[len][];

            for (int i = 0; i < len; i++) {
                ret[i] = this.popBytes();
            }
        }

        return ret;
    }

    public long getUuid() {
        return uuid;
    }

    public void setUuid(long uuid) {
        this.uuid = uuid;
    }

    public int getCtid() {
        return ctid;
    }

    public void setCtid(int ctid) {
        this.ctid = ctid;
    }

    /**
     * Fluent counterpart of setUuid that returns this for chaining.
     */
    public ProtoPacket uuid(long uuid) {
        this.uuid = uuid;
        return this;
    }

    public ProtoPacket ctid(int ctid) {
        this.ctid = ctid;
        return this;
    }

    /**
     * Copies both trace values from another packet, so a reply built from a request keeps the same
     * trace identifiers.
     */
    public ProtoPacket inheritTrace(ProtoPacket in) {
        setUuid(in.getUuid());
        setCtid(in.getCtid());
        return this;
    }
}
