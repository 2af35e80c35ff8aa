/*
 * Lets a cell obtain a layout-parameter builder without knowing its concrete class; the caller
 * picks T.
 */
package com.sankuai.wme.cell.view.layoutparams;

public interface LayoutParamsFactory {
    /**
     * 用于构建CellLayoutParams
     */
    <T extends CellLayoutParams> T create();
}
