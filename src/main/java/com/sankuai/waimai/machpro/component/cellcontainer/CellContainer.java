/*
 * View component whose constructor stores itself in a static slot for later pickup.
 */
package com.sankuai.waimai.machpro.component.cellcontainer;

import com.meituan.android.paladin.Paladin;
import com.sankuai.waimai.machpro.component.view.MPViewComponent;
import com.sankuai.waimai.machpro.instance.MPContext;

public class CellContainer extends MPViewComponent {
    static {
        Paladin.record(-1300234898270417618L);
    }

    public static CellContainer instance;

    public CellContainer(MPContext mpContext) {
        super(mpContext);
        instance = this;
    }

    /**
     * Hands over the stored container and clears the slot, so a repeated call returns null until
     * another container is built.
     */
    public static CellContainer takeInstance() {
        CellContainer container = instance;
        instance = null;
        return container;
    }
}
