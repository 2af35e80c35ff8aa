/* Stand-in for the irmo effect renderer (a renderer, not rebuilt): only what this app calls. */
package com.sankuai.waimai.irmo.render;

/** Options of one render; the stand-in has none. */
public class RenderConfig {
}
