/*
 * Static helpers for runtime permission checks and for network probes with a time limit. The
 * permission methods all go through checkSelfPermission against the current process. The ping and
 * DNS helpers run the blocking work on a new thread, wait with join up to a limit, then read
 * whatever result the worker holds at that moment. A worker that runs past the wait is not stopped
 * and keeps running in the background.
 */
package com.sankuai.xm.base.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;
import android.text.TextUtils;

import com.sankuai.xm.log.MLog;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Utils {

    /**
     * 检查权限方法
     *
     * @return true：有权限 false：没有权限
     */
    public static boolean checkSelfPermission(Context context, String permission) {
        // Throws for a null or empty permission before the context is used; otherwise returns true
        // only when the check for this process's pid and uid returns PERMISSION_GRANTED.
        boolean hasPermission = true;
        if (TextUtils.isEmpty(permission)) {
            throw new IllegalArgumentException("permission is null");
        }
        if (context.checkPermission(permission, Process.myPid(), Process.myUid()) != PackageManager.PERMISSION_GRANTED) {
            hasPermission = false;
        }
        return hasPermission;
    }

    /**
     * 检查音频权限
     */
    public static boolean checkSelfAudioRecordPermission(Context context) {
        return checkSelfPermission(context, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * 检查相机权限
     */
    public static boolean checkSelfCameraPermission(Context context) {
        return checkSelfPermission(context, Manifest.permission.CAMERA);
    }

    /**
     * 检查读取电话状态权限
     */
    public static boolean checkSelfPhoneStatePermission(Context context) {
        return checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * 检查存储权限
     */
    public static boolean checkSelfStoragePermission(Context context) {
        // Only the read permission is checked, so true does not imply write access.
        return checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * 检查拨打电话权限
     */
    public static boolean checkSelfCallPhonePermission(Context context) {
        return checkSelfPermission(context, Manifest.permission.CALL_PHONE);
    }

    /**
     * 在子线程中通过DNS探测主机是否可达，最多等待timeout毫秒
     */
    public static boolean pingByDNS(String host, int timeout) {
        Ping ping = new Ping(host, Ping.PingType.DNS);
        try {
            Thread thread = new Thread(ping);
            thread.setPriority(Thread.MIN_PRIORITY);
            thread.start();
            // join(0) waits with no limit, and a negative timeout makes join throw
            // IllegalArgumentException, which the generic catch logs after the thread has already
            // started.
            thread.join(timeout);
        } catch (InterruptedException e) {
            MLog.e("Base.Utils.pingByDNS", "exception=" + e.getMessage());
        } catch (Exception e) {
            MLog.e("Base.Utils.pingByDNS", "exception=" + e.getMessage());
        }
        // If the wait ended early, this reads the probe's state while its thread may still be
        // working.
        return ping.isReachable();
    }


    /**
     * 在子线程中通过HTTP探测主机是否可达，最多等待timeout+3000毫秒
     */
    public static boolean pingByHttp(String host, int timeout) {
        Ping ping = new Ping(host, Ping.PingType.HTTP);
        ping.setTimeout(timeout);

        try {
            Thread thread = new Thread(ping);
            thread.setPriority(Thread.MIN_PRIORITY);
            thread.start();
            // The extra 3000 ms gives the worker time past its own timeout before the result is
            // read; for example, a timeout of 2000 waits at most 5000 ms.
            thread.join(timeout + 3000);
        } catch (InterruptedException e) {
            MLog.e("Base.Utils.pingByHttp", "exception=" + e.getMessage());
        } catch (Exception e) {
            MLog.e("Base.Utils.pingByHttp", "exception=" + e.getMessage());
        }
        return ping.isReachable();
    }

    /**
     * 在子线程中解析域名的所有IP，最多等待5秒
     */
    public static List<String> getAllByHostName(final String hostName) {
        DNSResolver r = new DNSResolver(hostName);
        Thread t = new Thread(r);
        t.start();
        try {
            // An interrupt only ends the wait early; the resolver's current result is still read
            // below.
            t.join(5000);
        } catch (InterruptedException e) {
            MLog.e("Utils", "getAllByHostName, exception=" + e.getMessage());
        }
        InetAddress[] addrArray = r.get();
        if (addrArray != null && addrArray.length > 0) {
            List<String> result = new ArrayList<>();
            for (InetAddress addr : addrArray) {
                result.add(addr.getHostAddress());
            }
            return result;
        }
        // No addresses, or no answer within 5 s, gives null rather than an empty list.
        return null;
    }

    /**
     * A new random UUID string, e.g. for naming a recording file.
     */
    public static String uuid() {
        return UUID.randomUUID().toString();
    }
}
