/*
 * Measures latency to a host, mainly by running the system ping or ping6 binary and parsing its
 * Linux-style summary into a PingResult. ping resolves the address, collects the command's stdout
 * through runCommand, and passes the lines to parseOutput. parseOutput sends the packet-count line
 * to parsePacketStats and the rtt line to parseRttLine, and both fill the same PingResult. A
 * separate UDP path, measureRtt, sends one hex-encoded datagram and times a single reply. Failures
 * are logged or printed, not thrown, and show up as null, -1, or fields left at their defaults.
 */
package com.meituan.android.pin.bosswifi.speedtest;

import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.pin.bosswifi.speedtest.model.PingResult;
import com.meituan.android.pin.bosswifi.utils.LogUtils2;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

public final class PingTester {

    public static final String TAG = "NSC-Ping";

    // Linux ping输出中RTT统计行前缀
    public static final String RTT_SUMMARY_PREFIX = "rtt min/avg/max/mdev = ";
    // Linux ping输出中传输包数量后缀
    public static final String TRANSMITTED_SUFFIX = " packets transmitted";
    // Linux ping输出中接收包数量后缀
    public static final String RECEIVED_SUFFIX = " received";
    // Linux ping输出中重复包数量后缀
    public static final String DUPLICATES_SUFFIX = " duplicates";
    /**
     * Receive timeout for measureRtt's socket; a reply slower than 2000 ms counts as a timeout and
     * the method returns -1.
     */
    public static final int TIMEOUT_MS = 2000;

    static {
        Paladin.record(2_668_291_540_730_063_345L);
    }

    /**
     * 通过UDP发送数据包并测量往返时延（毫秒），超时或出错时返回-1
     */
    @WorkerThread
    private static long measureRtt(String targetIP, int port, String datagramPacketContent) {
        DatagramSocket socket = null;
        long rtt = -1;
        try {
            socket = new DatagramSocket();
            socket.setSoTimeout(TIMEOUT_MS);
            byte[] requestData = hexToBytes(datagramPacketContent);
            InetAddress address = InetAddress.getByName(targetIP);
            DatagramPacket requestPacket = new DatagramPacket(requestData, requestData.length, address, port);
            // The clock starts before send and stops after receive; nanoTime is monotonic, so
            // wall-clock changes cannot distort the interval.
            long startTime = System.nanoTime();
            socket.send(requestPacket);
            LogUtils2.info(TAG, "Sent " + requestData.length + " bytes to " + targetIP + ":" + port);
            // Only the first datagram to arrive is read; a reply longer than 1024 bytes is
            // truncated to the buffer.
            byte[] responseBuffer = new byte[1024];
            DatagramPacket responsePacket = new DatagramPacket(responseBuffer, responseBuffer.length);
            socket.receive(responsePacket);
            long endTime = System.nanoTime();
            rtt = (endTime - startTime) / 1_000_000;
            LogUtils2.info(TAG, "Received response: " + responsePacket.getLength() + " bytes");
            LogUtils2.info(TAG, "RTT: " + rtt + "ms");
        } catch (SocketTimeoutException e) {
            LogUtils2.error(TAG, "Timeout: No response received");
        } catch (IOException e) {
            LogUtils2.error(TAG, "Error: " + e.getClass().getSimpleName() + " - " + e.getMessage());
        } finally {
            if (socket != null && !socket.isClosed()) {
                socket.close();
            }
        }
        return rtt;
    }

    /**
     * convert hex string to bytes
     */
    private static byte[] hexToBytes(String hex) {
        // Each pair of hex digits becomes one byte, high digit first: "0aff" gives {0x0A, 0xFF}.
        // The length must be even, since charAt(i + 1) is read for every even i.
        int len = hex.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(hex.charAt(i), 16) << 4)
                    + Character.digit(hex.charAt(i + 1), 16));
        }
        return data;
    }

    @Nullable
    public static PingResult ping(String addr, int count) {
        // An empty string means resolution failed, and this is the only path that returns null
        // before ping runs.
        String ipv4 = resolveHostAddress(addr);
        if (ipv4.isEmpty()) {
            return null;
        }
        PingResult ping = new PingResult();
        ping.host = addr;
        ping.totalPackages = count;
        List<String> lst = new ArrayList<>();
        // A dotted address is treated as IPv4; anything else, such as an IPv6 literal, goes to
        // ping6. The options ask for numeric output, 0.2 s between echoes, 56-byte payloads and
        // count echoes.
        if (ipv4.contains(".")) {
            runCommand(lst, "ping", "-n -i 0.2 -s 56 -c " + count, ipv4);
        } else {
            runCommand(lst, "ping6", "-n -i 0.2 -s 56 -c " + count, ipv4);
        }
        // With fewer than two lines there is no summary to parse, for example when exec fails and
        // lst stays empty.
        if (lst.size() < 2) {
            LogUtils2.info(TAG, addr + " ping failed");
            return null;
        }
        return parseOutput(ping, lst);
    }

    /**
     * A parse exception ends the loop, but the PingResult is still returned with whatever fields
     * were already set.
     */
    private static PingResult parseOutput(PingResult ping, List<String> lst) {
        try {
            for (String line : lst) {
                if (line.contains(TRANSMITTED_SUFFIX)) {
                    parsePacketStats(line, ping);
                } else if (line.contains(RTT_SUMMARY_PREFIX)) {
                    parseRttLine(line, ping);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ping;
    }

    private static void runCommand(List<String> lst, String command, Object... params) {
        // Runtime.exec(String) splits the joined command on whitespace, so the option string
        // passed as one param still becomes separate arguments.
        StringBuilder cmd = new StringBuilder(command);
        if (params != null) {
            for (Object param : params) {
                cmd.append(" ");
                cmd.append(param);
            }
        }
        Process process = null;
        LineNumberReader br = null;
        try {
            process = Runtime.getRuntime().exec(cmd.toString());
            InputStream is = process.getInputStream();
            br = new LineNumberReader(new InputStreamReader(is));
            String line;
            // Only stdout is collected, one entry per line, until the process closes it; waitFor
            // then lets it exit before destroy runs.
            while ((line = br.readLine()) != null) {
                lst.add(line);
            }
            process.waitFor();
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (process != null) {
                process.destroy();
            }
        }
    }

    /**
     * 解析包丢失统计行
     * 格式: "XX packets transmitted, YY received, ZZ% packet loss"
     */
    private static void parsePacketStats(String line, PingResult ping) {

        // Linux ping prints lines such as "5 packets transmitted, 4 received, 20% packet loss,
        // time 804ms", which split into four parts. Shorter lines and lines reporting duplicates
        // leave dropped unset. Tracing that line: "5 packets transmitted" minus the suffix gives
        // 5, and " 4 received" minus " received", trimmed, gives 4, so dropped = 1.
        String[] trimed = line.split(",");
        if (trimed.length < 4) {
            return;
        }
        if (line.contains(DUPLICATES_SUFFIX)) {
            return;
        }
        int transmitted = 0;
        int received = 0;
        if (trimed[0].length() > TRANSMITTED_SUFFIX.length()) {
            transmitted = Integer.parseInt(trimed[0].substring(0, trimed[0].length() - TRANSMITTED_SUFFIX.length()));
        }
        if (trimed[1].length() > RECEIVED_SUFFIX.length()) {
            received = Integer.parseInt(trimed[1].substring(0, trimed[1].length() - RECEIVED_SUFFIX.length()).trim());
        }
        ping.dropped = transmitted - received;
    }

    /**
     * 解析RTT统计行
     * 格式: "rtt min/avg/max/mdev = X/Y/Z/W ms"
     */
    private static void parseRttLine(String line, PingResult ping) {

        // The line must start with the prefix and end with " ms": "rtt min/avg/max/mdev =
        // 1.2/3.4/5.6/0.7 ms" leaves "1.2/3.4/5.6/0.7", which splits into the four values in
        // order.
        String data = line.substring(RTT_SUMMARY_PREFIX.length(), line.length() - 3);
        String[] rtts = data.split("/");
        if (rtts.length != 4) {
            return;
        }
        // If extractNumber returns an empty string, parseFloat throws; parseOutput catches it, and
        // later fields stay unset.
        ping.min = Float.parseFloat(extractNumber(rtts[0]));
        ping.avg = Float.parseFloat(extractNumber(rtts[1]));
        ping.max = Float.parseFloat(extractNumber(rtts[2]));
        ping.mdev = Float.parseFloat(extractNumber(rtts[3]));
    }

    /**
     * 从数字字符串中提取纯数字部分（支持小数点）
     */
    private static String extractNumber(String str) {
        if (str == null || str.isEmpty()) {
            return "";
        }
        char[] temp = str.toCharArray();
        char[] buff = new char[temp.length];
        int idx = 0;
        for (char c : temp) {
            // Only ASCII digits and dots are kept, so " 3.4x" gives "3.4". The buffer matches the
            // input length, so it cannot overflow.
            if ((c >= '0' && c <= '9') || c == '.') {
                buff[idx++] = c;
            }
        }
        return new String(buff, 0, idx);
    }

    /**
     * 将主机名解析为 IP 地址
     *
     * @param hostName 主机名
     * @return IP 地址，解析失败时返回空字符串
     */
    private static String resolveHostAddress(String hostName) {
        try {
            // A literal IP is parsed without a lookup, and any other name is resolved through DNS,
            // which blocks. Only the first address returned is used, so its family decides between
            // ping and ping6.
            InetAddress address = InetAddress.getByName(hostName);
            return address.getHostAddress();
        } catch (UnknownHostException e) {
            LogUtils2.error(TAG, "host2IP failed host=" + hostName + " e=" + e.getMessage());
        }
        return "";
    }

}
