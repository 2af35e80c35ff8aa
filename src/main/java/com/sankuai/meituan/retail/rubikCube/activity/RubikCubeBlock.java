/*
 * Owner-callback contract for the cube page, adding a request to show the loading state.
 */
package com.sankuai.meituan.retail.rubikCube.activity;

import com.sankuai.meituan.retail.base.CallbackToOwnerContext;

public interface RubikCubeBlock extends CallbackToOwnerContext {
    void showLoadingState();
}
