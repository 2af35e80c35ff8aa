/*
 * Eager singleton whose construction wires up database change notifications. Changes to the order
 * table trigger a broadcast through DbChangeObserver, and changes to the tab-index table start the
 * abnormal-order refresh through AbnormalOrderObserver.
 */
package com.sankuai.wme.order.common.query;

import com.sankuai.wme.db.DbManager;
import com.sankuai.wme.orderapi.bean.common.CommonOrderTable;
import com.sankuai.wme.orderapi.bean.common.CommonTabIndexTable;

public final class CommonOrderManager {
    
    public static final String TAG = "CommonOrderManager";
    
    public static final CommonOrderManager INSTANCE = new CommonOrderManager();
    
    public static CommonOrderManager getInstance() {
        return INSTANCE;
    }
    
    /**
     * Registration happens in the constructor, so building INSTANCE at class load is what turns
     * the observers on. Each further instance calls addObserver again with a new pair.
     */
    public CommonOrderManager() {
        registerObservers();
    }
    
    private void registerObservers() {
        DbManager.getInstance().addObserver(CommonOrderTable.class, new DbChangeObserver(this));
        DbManager.getInstance().addObserver(CommonTabIndexTable.class, new AbnormalOrderObserver(this));
    }

}
