/*
 * Ties a GroupComponent to the shared dynamic view controller base without adding any behavior of
 * its own, since handleResult only hands the JSON result to the superclass.
 */
package com.sankuai.meituan.retail.controller;

import com.sankuai.meituan.retail.framework.component.GroupComponent;

import org.json.JSONObject;

public final class SimpleComponentController extends AbstractDynamicViewController<GroupComponent> {

    public SimpleComponentController(GroupComponent component) {
        super(component);
    }

    @Override
    public void handleResult(final JSONObject jsonObject){
        super.handleResult(jsonObject);
    }
}
