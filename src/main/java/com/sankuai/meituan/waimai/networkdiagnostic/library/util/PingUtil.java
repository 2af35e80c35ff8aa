// Stand-in for com.sankuai.meituan.waimai.networkdiagnostic.library.util.PingUtil of the network diagnostic library (not the original).
package com.sankuai.meituan.waimai.networkdiagnostic.library.util;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/** Runs the system ping against a host. */
public final class PingUtil {

    private PingUtil() {
    }

    /** Output of "ping -c 3 -w 5 host", or the failure text when ping cannot run. */
    public static String ping(String host) {
        StringBuilder output = new StringBuilder();
        Process process = null;
        try {
            process = new ProcessBuilder("ping", "-c", "3", "-w", "5", host).redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    output.append(line).append('\n');
                }
            } finally {
                reader.close();
            }
            process.waitFor();
        } catch (Exception e) {
            output.append(e.toString());
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
        return output.toString();
    }
}
