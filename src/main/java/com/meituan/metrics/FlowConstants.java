/*
 * Interface constants: two view ids read from the app's R class through static interface methods
 * when the interface initializes, the root view's id name as text, and string keys and a tag.
 */
package com.meituan.metrics;

import com.sankuai.meituan.meituanwaimaibusiness.R;

public interface FlowConstants {
    int rootViewId = initRootViewId();
    
    static int initRootViewId() {
        return R.id.rf_root_view;
    }
    
    String rootViewName = "rf_root_view";
    
    int bizModuleId = initBizModuleId();
    
    static int initBizModuleId() {
        return R.id.rf_biz_module;
    }
    
    String rcfRKey = "RCF_R";
    
    String rcfCKey = "RCF_C";
    
    String rcfFKey = "RCF_F";
    
    String rcfKey = "RCF";
    
    String msiBridgeProviderTag = "MsiBridgeProvider";
}
