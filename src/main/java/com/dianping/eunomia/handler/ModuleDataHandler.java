/*
 * Callback that receives grouped ModuleData lists once module data loading finishes.
 */
package com.dianping.eunomia.handler;

import com.dianping.eunomia.ModuleData;

import java.util.ArrayList;
import java.util.List;

public interface ModuleDataHandler {
    void onModuleDataFinish(List<ArrayList<ModuleData>> moduleDatas);
}
