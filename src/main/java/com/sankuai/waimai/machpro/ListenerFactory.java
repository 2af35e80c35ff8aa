/* Stand-in for the Mach Pro rendering engine (outside code, not rebuilt): only what this app calls. */
package com.sankuai.waimai.machpro;

/** Receives each log line that a page's script writes. */
public interface ListenerFactory {
    void onLog(String log);
}
