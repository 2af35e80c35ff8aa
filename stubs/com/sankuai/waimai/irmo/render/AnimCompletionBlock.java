/* Stand-in for the irmo effect renderer (a renderer, not rebuilt): only what this app calls. */
package com.sankuai.waimai.irmo.render;

/** Told when a base animation has played to its end. */
public interface AnimCompletionBlock {
}
