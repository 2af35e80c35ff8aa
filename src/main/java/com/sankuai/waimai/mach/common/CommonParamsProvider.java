/* Stand-in for the Mach rendering engine (outside code, not rebuilt): only what this app calls. */
package com.sankuai.waimai.mach.common;

import java.util.Map;

/** Supplies the common parameters the engine adds to its requests. */
public interface CommonParamsProvider {
    Map<String, String> getCommonParams();
}
