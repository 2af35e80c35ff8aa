// Stand-in for GCanvas's callback map (obfuscated "c"): only the read members used (not the original).
package com.taobao.gcanvas.bridges.spec.bridge;

public interface c {
    boolean hasKey(String key);

    String getString(String key);
}
