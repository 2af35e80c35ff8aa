/*
 * Extends RubikCubeBlock with a query for whether the page is currently visible.
 */
package com.sankuai.meituan.retail.rubikCube.activity;

public interface BlockStateListener extends RubikCubeBlock {

    boolean isPageVisible();

}
