/*
 * Adapter module contract for running a task chosen by an int type with a Context and variable
 * arguments; TASK_TYPE is fixed at 6.
 */
package com.sankuai.wme.mainapi;

import android.content.Context;

import com.sankuai.wme.adapter.AdapterModule;

public interface ITask extends AdapterModule {

    public static final int TASK_TYPE = 6;

    void runTask(Context context, int type, Object... args);

}
