package com.sankuai.wme.cell.view.layoutparams;

/**
 * Cell 自身的布局参数
 */
public interface CellLayoutParams {
}
