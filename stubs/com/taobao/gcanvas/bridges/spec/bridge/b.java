// Stand-in for GCanvas's callback data factory (obfuscated "b"): no members used (not the original).
package com.taobao.gcanvas.bridges.spec.bridge;

public interface b {
}
