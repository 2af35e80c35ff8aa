/*
 * Adapter contract that receives Alita JS execution results, and carries its own fully qualified
 * name as the CLASS_NAME string.
 */
package com.sankuai.wme.mainapi;

import com.sankuai.waimai.alita.core.jsexecutor.model.AlitaJsModel;
import com.sankuai.wme.adapter.Adapter;

public interface IRetailAlita extends Adapter {

    String CLASS_NAME = "com.sankuai.wme.mainapi.IRetailAlita";

    void onAlitaResult(AlitaJsModel rsp);

}
