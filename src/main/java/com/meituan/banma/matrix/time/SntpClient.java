package com.meituan.banma.matrix.time;

import android.os.SystemClock;

import com.meituan.android.paladin.Paladin;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Arrays;

/**
 * Obtains the current time from an NTP server via SNTP.
 */
public final class SntpClient {

    public static final String TAG = "SntpClient";

    /**
     * Byte offsets of the 8-byte timestamps in the 48-byte NTP packet. NTP_EPOCH_OFFSET is the
     * seconds from 1900 to 1970.
     */
    public static final int REFERENCE_OFFSET = 16;
    public static final int ORIGINATE_OFFSET = 24;
    public static final int RECEIVE_OFFSET = 32;
    public static final int TRANSMIT_OFFSET = 40;
    public static final int PACKET_LENGTH = 48;
    public static final int NTP_PORT = 123;
    public static final int NTP_VERSION = 3;
    public static final int MODE_CLIENT = 3;
    public static final long NTP_EPOCH_OFFSET = 2208988800L;

    public long clockOffset;           //本地时钟与服务器时钟的差值
    public String serverAddress;       //服务器IP地址
    public long ntpTime;               //记录从服务器获取的时间戳
    public long responseTicks;         //记录系统运行的时间
    public long roundTripDelay;        //数据报来回所需的时间

    static {
        Paladin.record(3670814269792341251L);
    }

    /**
     * Sends an SNTP request to the given host and processes the response.
     *
     * @param host           host name of the server.
     * @param connectTimeout socket timeout in milliseconds.
     * @return true if the transaction was successful.
     */
    public final boolean requestTime(String host, int connectTimeout) {
        DatagramSocket socket = null;
        try {
            socket = new DatagramSocket();
            socket.setSoTimeout(connectTimeout);
            InetAddress address = InetAddress.getByName(host);
            serverAddress = address.getHostAddress();
            byte[] buffer = new byte[PACKET_LENGTH];
            // The packet wraps buffer itself, so the bytes written below are what gets sent. The
            // first byte becomes 3 << 3 | 3 = 0x1B.
            DatagramPacket request = new DatagramPacket(buffer, buffer.length, address, NTP_PORT);

            // Set mode = 3 (client) and version = 3
            // mode is in low 3 bits of first byte
            // version is in bits 3-5 of first byte
            buffer[0] = NTP_VERSION << 3 | MODE_CLIENT;

            // Get current time and write it to the request packet
            long requestTime = System.currentTimeMillis();
            // Elapsed ticks let the response time be derived without reading the wall clock again.
            long requestTicks = SystemClock.elapsedRealtime();
            writeTimestamp(buffer, TRANSMIT_OFFSET, requestTime);

            // 保存请求中的发送时间戳，用于校验响应
            byte[] requestData = Arrays.copyOfRange(buffer, TRANSMIT_OFFSET, PACKET_LENGTH);

            // requestData had to be copied before this point, because receive overwrites the same
            // buffer.
            socket.send(request);

            // Read response
            DatagramPacket response = new DatagramPacket(buffer, buffer.length);
            // This blocks for at most connectTimeout ms. A timeout throws, so the method returns
            // false and earlier results are left as they were.
            socket.receive(response);
            long responseTicks = SystemClock.elapsedRealtime();
            // Example: requestTime 1000000 with ticks going from 5000 to 5120 gives responseTime
            // 1000120.
            long responseTime = requestTime + (responseTicks - requestTicks);

            // Extract the results
            long originateTime = readTimestampMillis(buffer, ORIGINATE_OFFSET);//服务器回传的请求发送时间
            long receiveTime = readTimestampMillis(buffer, RECEIVE_OFFSET);    //从服务器接收时间
            long transmitTime = readTimestampMillis(buffer, TRANSMIT_OFFSET);  //从服务器发送时间
            // Local elapsed time minus the server's holding time. Example: 120 ms elapsed with the
            // server holding 20 ms gives 100 ms.
            long roundTripTime = responseTicks - requestTicks - (transmitTime - receiveTime);
            // receiveTime = originateTime + transit + skew
            // responseTime = transmitTime + transit - skew
            // clockOffset = ((receiveTime - originateTime) + (transmitTime - responseTime))/2
            //             = ((originateTime + transit + skew - originateTime) +
            //                (transmitTime - (transmitTime + transit - skew)))/2
            //             = ((transit + skew) + (transmitTime - transmitTime - transit + skew))/2
            //             = (transit + skew - transit + skew)/2
            //             = (2 * skew)/2 = skew
            long clockOffset = ((receiveTime - originateTime) + (transmitTime - responseTime)) / 2;

            // Verify that the response data matches the request data
            byte[] responseData = Arrays.copyOfRange(buffer, ORIGINATE_OFFSET, RECEIVE_OFFSET);
            // The server echoes our transmit stamp into the originate field. A mismatch means the
            // reply is not for this request, and nothing is saved.
            if (!Arrays.equals(requestData, responseData)) {
                return false;
            }

            // Save our results
            ntpTime = responseTime + clockOffset;
            // The fields change only on success, so a failed request keeps the previous values.
            this.responseTicks = responseTicks;
            roundTripDelay = roundTripTime;
            this.clockOffset = clockOffset;
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            // The socket is closed on every path, including early returns and exceptions.
            if (socket != null) {
                try {
                    socket.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Returns the offset between client clock and obtained server clock.
     *
     * @return offset between client clock and obtained server clock (in milliseconds).
     */
    private long getClockOffset() {
        return clockOffset;
    }

    /**
     * 返回NTP服务器的IP地址
     *
     * @return server's IP address
     */
    private String getServerAddress() {
        return serverAddress;
    }

    /**
     * Returns the time computed from the NTP transaction.
     *
     * @return time value computed from NTP server response.
     */
    private long getNtpTime() {
        return ntpTime;
    }

    /**
     * 返回收到响应时的系统开机时长(elapsedRealtime)
     */
    private long getResponseTicks() {
        return responseTicks;
    }

    /**
     * 接收方接收到消息的时间-发送方发送消息的时间
     *
     * @return Round trip time delay in milliseconds.
     */
    private long getRoundTripDelay() {
        return roundTripDelay;
    }

    /**
     * 从数据缓冲区按大端序读取32位无符号整数
     */
    private long readTimestamp(byte[] buffer, int offset) {
        // Example: byte 0xF0 reads as -16; (-16 & 0x7F) + 0x80 = 0x70 + 0x80 = 240.
        int b0 = buffer[offset];
        int b1 = buffer[offset + 1];
        int b2 = buffer[offset + 2];
        int b3 = buffer[offset + 3];

        // 有符号字节转为无符号值
        return ((long) ((b0 & 0x80) == 0x80 ? (b0 & 0x7F) + 0x80 : b0) << 24)
                + ((long) ((b1 & 0x80) == 0x80 ? (b1 & 0x7F) + 0x80 : b1) << 16)
                + ((long) ((b2 & 0x80) == 0x80 ? (b2 & 0x7F) + 0x80 : b2) << 8)
                + ((b3 & 0x80) == 0x80 ? (b3 & 0x7F) + 0x80 : b3);
    }

    /**
     * 读取NTP时间戳(32位秒 + 32位小数)并转换为毫秒
     */
    private long readTimestampMillis(byte[] buffer, int offset) {
        // The fraction is scaled by 1000 / 2^32. Example: fraction 0x80000000 adds 500 ms, and
        // seconds 2208988801 give 1000 ms.
        return (readTimestamp(buffer, offset) - NTP_EPOCH_OFFSET) * 1000 + readTimestamp(buffer, offset + 4) * 1000 / (1L << 32);
    }

    private void writeTimestamp(byte[] buffer, int offset, long time) {
        // Example: time 1500 ms gives seconds 1 + 2208988800 and milliseconds 500.
        long seconds = time / 1000;
        long milliseconds = time - seconds * 1000;
        seconds += NTP_EPOCH_OFFSET;

        // seconds
        buffer[offset++] = (byte) (seconds >> 24);
        buffer[offset++] = (byte) (seconds >> 16);
        buffer[offset++] = (byte) (seconds >> 8);
        buffer[offset++] = (byte) (seconds >> 0);

        // milliseconds
        long fractions = milliseconds * 0x100000000L / 1000;
        // 500 ms becomes the fraction 0x80000000. Only its top 24 bits are written; the last byte
        // is random, so each request's transmit stamp differs even within one millisecond.
        buffer[offset++] = (byte) (fractions >> 24);
        buffer[offset++] = (byte) (fractions >> 16);
        buffer[offset++] = (byte) (fractions >> 8);

        // Random value for the last byte of the fraction
        buffer[offset++] = (byte) (Math.random() * 255.0);
    }
}
