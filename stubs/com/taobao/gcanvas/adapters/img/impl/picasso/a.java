// Stand-in for GCanvas's Picasso image loader adapter (obfuscated "a"): loads nothing (not the original).
package com.taobao.gcanvas.adapters.img.impl.picasso;

public class a implements com.taobao.gcanvas.adapters.img.a {
}
