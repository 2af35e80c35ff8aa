/*
 * Contract for storing reload info and later running the pending reload.
 */
package com.meituan.msc.modules.page.view.reload;

import java.util.HashMap;

public interface ReloadInfoHolder {
    void setReloadInfo(HashMap<String, Object> map);

    HashMap<String, Object> reloadIfStateSet();
}
