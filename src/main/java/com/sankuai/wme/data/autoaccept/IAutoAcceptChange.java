/*
 * A listener registered with AdapterManager; GetAutoAcceptInfoBuilder calls onAutoAcceptChanged
 * after it saves fetched info.
 */
package com.sankuai.wme.data.autoaccept;

import com.sankuai.wme.adapter.Adapter;

public interface IAutoAcceptChange extends Adapter {

    void onAutoAcceptChanged();

}
