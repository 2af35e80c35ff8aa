/*
 * Sends a broadcast that carries only a fixed action string, through the context from AbiUtil, and
 * returns true; it sets no extras, target package or permission.
 */
package com.meituan.mtwebkit.internal.update.tasks;

import android.content.Intent;

import com.meituan.mtwebkit.internal.AbiUtil;
import com.meituan.mtwebkit.internal.task.BaseTask;

/**
 * @description 数据下载成功广播
 */
public class DownloadCompleteBroadCast extends BaseTask {

    @Override
    public final Object execute() throws Throwable {
        Intent intent = new Intent("com.meituan.mtwebkit.downloadCompleteReceiver");
        AbiUtil.getContext().sendBroadcast(intent);
        return true;
    }
}
