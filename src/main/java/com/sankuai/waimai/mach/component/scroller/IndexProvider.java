package com.sankuai.waimai.mach.component.scroller;

import java.util.List;

/**
 * A Mach component whose children are shown by index (e.g. a scroller); tells which child indexes
 * are currently visible, so view reports go out only for those.
 */
public interface IndexProvider {

    List<Integer> getVisibleIndexes();
}
