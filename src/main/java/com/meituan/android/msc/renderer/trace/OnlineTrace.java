/*
 * Wraps a native trace recorder that is reached through a long handle. The constructor creates the
 * recorder, and most instance methods pass that handle to a static JNI call. release destroys the
 * recorder and sets the handle to 0, after which those methods do nothing or return defaults.
 * Levels are bit flags that combine into one mask. The static helpers turn a little-endian byte
 * layout into TraceData records, and both name lookups build on that parsed list.
 */
package com.meituan.android.msc.renderer.trace;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OnlineTrace {

    // 日志级别定义（位掩码，可组合使用）
    public static final int LEVEL_NONE = 0;          // 无
    public static final int LEVEL_LOW = 0x1;         // 低级别
    public static final int LEVEL_MEDIUM = 0x2;      // 中级别
    public static final int LEVEL_HIGH = 0x4;        // 高级别
    /**
     * Evaluates to 0x1|0x2|0x4 = 0x7, so this mask has every single-level bit set.
     */
    public static final int LEVEL_ALL = LEVEL_LOW | LEVEL_MEDIUM | LEVEL_HIGH;  // 所有级别

    // 原生 TraceRecorder 指针，释放后为0
    public long recorderPointer;

    // 构造函数
    public OnlineTrace() {
        // 创建原生 TraceRecorder 实例
        recorderPointer = nativeCreateTraceRecorder();
        // 创建失败时抛出异常
        if (recorderPointer == 0) {
            // A 0 handle is the unset marker used throughout, so a failed create is not allowed to
            // produce an instance.
            throw new RuntimeException("Failed to create native TraceRecorder");
        }
    }

    // 释放底层资源
    public final void release() {
        if (recorderPointer != 0) {
            nativeDestroyTraceRecorder(recorderPointer);
            // Setting the handle to 0 makes a second release a no-op and stops later calls from
            // passing a destroyed handle to native code.
            recorderPointer = 0;
        }
    }

    // 获取原生指针
    private long getRecorderPointer() {
        return recorderPointer;
    }

    // 设置启用的日志级别掩码
    public final void setEnabledLevels(int levels) {
        if (recorderPointer != 0) {
            // levels is a combined mask; for example LEVEL_LOW|LEVEL_HIGH = 0x5 enables those two
            // levels.
            nativeSetEnabledLevelsMask(recorderPointer, levels);
        }
    }

    // 获取当前启用的日志级别掩码
    private int getEnabledLevels() {
        if (recorderPointer != 0) {
            return nativeGetEnabledLevels(recorderPointer);
        }
        // After release the mask reads as 0, so isLevelEnabled reports every level as off.
        return 0;
    }

    // 检查特定级别是否启用
    private boolean isLevelEnabled(int level) {
        // With mask 0x5, LEVEL_MEDIUM gives 0x5 & 0x2 = 0, which is false, and LEVEL_HIGH gives
        // 0x5 & 0x4 = 4, which is true.
        return (getEnabledLevels() & level) != 0;
    }

    // 禁用所有日志级别
    private void disableAll() {
        if (recorderPointer != 0) {
            nativeDisableAll(recorderPointer);
        }
    }

    // 开始一个trace任务
    public final void beginTrace(String main, TraceData.TraceLevel level) {
        if (recorderPointer != 0) {
            // A null level throws NullPointerException here, but only while the handle is nonzero.
            nativeBeginTrace(recorderPointer, main, level.getValue());
        }
    }

    // 结束一个trace任务
    public final void endTrace(String main) {
        if (recorderPointer != 0) {
            nativeEndTrace(recorderPointer, main);
        }
    }

    // 获取TraceData
    private TraceData getTraceData(String main) {
        if (recorderPointer != 0) {
            return nativeGetTraceData(recorderPointer, main);
        }
        return null;
    }

    // 导出二进制数据
    public final byte[] exportBinaryData() {
        if (recorderPointer != 0) {
            return nativeExportBinaryData(recorderPointer);
        }
        // After release this returns an empty array, which parseTraceDataList turns into an empty
        // list.
        return new byte[0];
    }

    // 清除所有数据
    public final void clear() {
        if (recorderPointer != 0) {
            nativeClear(recorderPointer);
        }
    }

    // 添加一个批次
    public final void addBatch(int batchId) {
        if (recorderPointer != 0) {
            nativeAddBatch(recorderPointer, batchId);
        }
    }

    // 清除最新批次
    public final void clearTailBatch() {
        if (recorderPointer != 0) {
            nativeClearTailBatch(recorderPointer);
        }
    }

    // 获取当前批次ID
    private int getCurrentBatch() {
        if (recorderPointer != 0) {
            return nativeGetCurrentBatch(recorderPointer);
        }
        return 0;
    }

    /**
     * 解析二进制数据为TraceData列表
     *
     * @param data 二进制数据
     * @return TraceData列表
     */
    public static List<TraceData> parseTraceDataList(byte[] data) {
        List<TraceData> result = new ArrayList<>();
        if (data == null || data.length < 8) { // 至少需要8字节（totalCount + 1个trace的nameLen）
            return result;
        }

        ByteBuffer buffer = ByteBuffer.wrap(data);
        // Multi-byte fields are read low byte first, so the bytes 01 00 00 00 give a count of 1.
        buffer.order(ByteOrder.LITTLE_ENDIAN);

        try {
            // 读取总条数
            int totalCount = buffer.getInt();

            // Each record is a 4-byte name length, the name bytes, a 4-byte level, an 8-byte
            // timestamp and two 4-byte indexes. That is 24 bytes plus the name, so a name of "ab"
            // takes 26 bytes.
            for (int i = 0; i < totalCount; i++) {
                // 读取名称长度
                int nameLen = buffer.getInt();

                // 读取名称
                byte[] nameBytes = new byte[nameLen];
                // If fewer bytes remain this throws BufferUnderflowException, and a negative
                // nameLen throws earlier. Both are caught below, so any records already added are
                // kept.
                buffer.get(nameBytes);
                // The name is decoded with the platform default charset.
                String name = new String(nameBytes);

                // 读取日志级别
                int level = buffer.getInt();

                // 读取时间戳
                long timestamp = buffer.getLong();

                // 读取起始索引
                int startIndex = buffer.getInt();

                // 读取结束索引
                int endIndex = buffer.getInt();

                TraceData traceData = new TraceData(name, level, timestamp, startIndex, endIndex);
                result.add(traceData);
            }
        } catch (Exception e) {
            // 解析过程中发生异常，返回已解析的部分
            e.printStackTrace();
        }

        // Holds every record parsed before the first failure, or all totalCount records.
        return result;
    }

    // 解析二进制数据并返回TraceData映射
    private static Map<String, TraceData> parseTraceDataMap(byte[] binaryData, List<String> targetNames) {
        Map<String, TraceData> result = new HashMap<>();
        List<TraceData> traceList = parseTraceDataList(binaryData);

        for (TraceData traceData : traceList) {
            if (targetNames.contains(traceData.name)) {
                // When a name repeats, the later record replaces the earlier one.
                result.put(traceData.name, traceData);
            }
        }

        return result;
    }

    // 根据名称查找TraceData
    private static TraceData findTraceData(byte[] binaryData, String targetName) {
        List<TraceData> traceList = parseTraceDataList(binaryData);
        for (TraceData traceData : traceList) {
            // Returns the first match in buffer order, or null when nothing matches or nothing
            // could be parsed.
            if (targetName.equals(traceData.name)) {
                return traceData;
            }
        }
        return null;
    }

    // JNI 方法声明（私有，静态）
    private static native long nativeCreateTraceRecorder();
    private static native void nativeDestroyTraceRecorder(long recorderPtr);
    private static native void nativeSetEnabledLevelsMask(long recorderPtr, int levels);
    private static native int nativeGetEnabledLevels(long recorderPtr);
    private static native void nativeDisableAll(long recorderPtr);
    private static native void nativeBeginTrace(long recorderPtr, String main, int level);
    private static native void nativeEndTrace(long recorderPtr, String main);
    private static native void nativeAddBatch(long recorderPtr, int batchId);
    private static native void nativeClearTailBatch(long recorderPtr);
    private static native byte[] nativeExportBinaryData(long recorderPtr);
    private static native void nativeClear(long recorderPtr);
    private static native TraceData nativeGetTraceData(long recorderPtr, String main);
    private static native int nativeGetCurrentBatch(long recorderPtr);
}
