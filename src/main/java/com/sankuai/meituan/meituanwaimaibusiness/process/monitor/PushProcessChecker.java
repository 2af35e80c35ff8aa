/*
 * Decides whether the device can reach the outside network. It first checks the active network
 * through ConnectivityManager. Only if that network is available does it run the system ping
 * command with two packets against a fixed host. The result comes from the process exit status,
 * and the output is read only for logging. Each call starts and then destroys a new process, so
 * isNetworkAvailable blocks and should run off the main thread.
 */
package com.sankuai.meituan.meituanwaimaibusiness.process.monitor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.utils.AppLogger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class PushProcessChecker {
    public static String TAG = PushProcessChecker.class.getSimpleName();

    static {
        Paladin.record(4055178343045736268L);
    }


    private static boolean ping(String ipAddress) {
        String line = null;

        String strCommond = "ping -c 2 " + ipAddress;
        Process tracerouteProcess = null;
        BufferedReader tracerouteReader = null;

        boolean result = false;

        try {
            // exec splits the command on whitespace, and a failure to start throws IOException,
            // which is logged and leaves the result false.
            tracerouteProcess = Runtime.getRuntime().exec(strCommond);

            if (tracerouteProcess == null) {
                AppLogger.logDebug(TAG, "ping fail:process is null.");
                return result;
            }
            tracerouteReader = new BufferedReader(new InputStreamReader(tracerouteProcess.getInputStream()));

            // The output is drained before waitFor, so the child process cannot stall on a full
            // pipe.
            while ((line = tracerouteReader.readLine()) != null) {
                AppLogger.logDebug(TAG, line);
            }

            int status = tracerouteProcess.waitFor();
            // ping exits with 0 when replies were received.
            if (status == 0) {
                AppLogger.logDebug(TAG, "exec cmd success:" + strCommond);
                result = true;
            } else {
                AppLogger.logDebug(TAG, "exec cmd fail.");
            }

            AppLogger.logDebug(TAG, "exec finished.");

        } catch (IOException e) {
            AppLogger.logDebug(TAG, e.toString());

        } catch (InterruptedException e) {
            AppLogger.logDebug(TAG, e.toString());

        } finally {
            // This runs on every path, including the early return and exceptions, so the process
            // and reader are always released.
            AppLogger.logDebug(TAG, "ping exit.");

            if (tracerouteProcess != null) {
                tracerouteProcess.destroy();
            }
            if (tracerouteReader != null) {
                try {
                    tracerouteReader.close();
                } catch (IOException e) {
                    AppLogger.logDebug(TAG, e.toString());
                }
            }
        }

        return result;
    }

    private static void appendLine(StringBuffer sb, String strLine) {
        if (sb != null) {
            sb.append(strLine + "/n");
        }
    }

    //检测网络是否可用
    public static boolean isNetworkAvailable(Context context) {
        boolean localNet = false;
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (null != connectivity) {
                NetworkInfo info = connectivity.getActiveNetworkInfo();
                if (null != info) {
                    localNet = info.isAvailable();
                }
            }
        } catch (Exception ex) {
            // Any exception from the connectivity lookup is logged and treated as having no local
            // network.
            AppLogger.logExceptionTagged(TAG, ex);
        }
        //如果本地网络没问题再尝试连接外网
        if (localNet) {
            return ping("www.shop.example");

        } else {
            return false;
        }
    }

}
