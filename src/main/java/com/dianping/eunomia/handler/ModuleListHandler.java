/*
 * Callback that receives a list of string lists once module list loading finishes.
 */
package com.dianping.eunomia.handler;

import java.util.ArrayList;
import java.util.List;

public interface ModuleListHandler {
    void onModuleListFinish(List<ArrayList<String>> moduleLists);
}
