/* Stand-in for Snare's configuration (outside code, not served by a registry; not the original):
 * only the debug switch this app sets. */
package com.meituan.snare;

public class SnareConfig {
    /**
     * Debug output of the crash catcher.
     */
    public boolean debug;
}
