// Stand-in for the Mach engine's container update listener (not the original).
package com.sankuai.waimai.mach.container;

/** Told each time the container has rendered new data. */
public interface ContainerUpdateListener {
    void onUpdate();
}
