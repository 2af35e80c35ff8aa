// Stand-in for GCanvas's image loader adapter interface (obfuscated "a"): no members used (not the original).
package com.taobao.gcanvas.adapters.img;

public interface a {
}
