/* Stand-in for the Mach Pro rendering engine (outside code, not rebuilt): only what this app calls. */
package com.sankuai.waimai.machpro.monitor;

import java.util.Map;

/** Load speed of one page: b names the page, d holds each step's offset in ms from the start. */
public class b {
    public String b;
    public Map<String, Long> d;
}
