package com.sankuai.meituan.location.core.provider;

import java.nio.charset.Charset;

/**
 * A BLE advertisement record read field by field (length, type, data), as Android's ScanRecord
 * does; the local name comes from the shortened (0x08) or complete (0x09) name field.
 */
public class ScanRecordUtil {

    private static final int DATA_TYPE_LOCAL_NAME_SHORT = 0x08;
    private static final int DATA_TYPE_LOCAL_NAME_COMPLETE = 0x09;

    private final String deviceName;

    private ScanRecordUtil(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceName() {
        return deviceName;
    }

    /** Null for a null record or one whose fields run past its end. */
    public static ScanRecordUtil parseFromBytes(byte[] record) {
        if (record == null) {
            return null;
        }
        String name = null;
        int index = 0;
        try {
            while (index < record.length) {
                int length = record[index++] & 0xff;
                if (length == 0) {
                    break;
                }
                int dataLength = length - 1;
                int type = record[index++] & 0xff;
                if (type == DATA_TYPE_LOCAL_NAME_SHORT || type == DATA_TYPE_LOCAL_NAME_COMPLETE) {
                    byte[] data = new byte[dataLength];
                    System.arraycopy(record, index, data, 0, dataLength);
                    name = new String(data, Charset.forName("UTF-8"));
                }
                index += dataLength;
            }
            return new ScanRecordUtil(name);
        } catch (Exception e) {
            return null;
        }
    }

    /** Two lower-case hex characters per byte. */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    /** The big-endian unsigned 16-bit value of two bytes. */
    public static int buildUnit16(byte high, byte low) {
        return ((high & 0xff) << 8) | (low & 0xff);
    }
}
