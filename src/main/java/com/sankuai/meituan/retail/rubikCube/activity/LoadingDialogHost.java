/*
 * A RubikCubeBlock that can also show and hide a loading dialog and report stay time.
 */
package com.sankuai.meituan.retail.rubikCube.activity;

public interface LoadingDialogHost extends RubikCubeBlock {
    void showLoadingDialog();
    void hideLoadingDialog();
    void reportStayTime();
}
