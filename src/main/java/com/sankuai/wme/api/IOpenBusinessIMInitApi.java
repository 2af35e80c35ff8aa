/*
 * Adapter contract with a single initIM call for implementations to provide.
 */
package com.sankuai.wme.api;

import com.sankuai.wme.adapter.Adapter;

public interface IOpenBusinessIMInitApi extends Adapter {

    void initIM();
}
