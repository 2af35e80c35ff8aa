// Stand-in for the touch matrix (marketing touch-point) SDK's Mach builder hook (outside SDK piece absent from the tree; not the original).
package com.sankuai.waimai.touchmatrix.show;

import com.sankuai.waimai.mach.Mach;

/**
 * Lets the host add to the Mach builder a message's template is rendered with; returns the builder to use.
 */
public interface e {
    Mach.Builder a(Mach.Builder bizBuilder);
}
