/*
 * Base CellModel whose final clear(name) only stores the given name in the public name field.
 */
package com.sankuai.wme.baseui.cell.model;

import com.sankuai.wme.cell.model.CellModel;

public abstract class BaseCellModel implements CellModel {

    public String name;

    @Override
    public final void clear(String name) {
        this.name = name;
    }
}
