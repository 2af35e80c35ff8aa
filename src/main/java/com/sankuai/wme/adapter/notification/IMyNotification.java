package com.sankuai.wme.adapter.notification;

import android.app.Activity;
import android.graphics.Bitmap;

import com.sankuai.wme.adapter.AdapterModule;

public interface IMyNotification extends AdapterModule {

    /**
     * @param act act
     * @param title title
     * @param text text
     * @param photoIcon photoIcon
     * @param oid 唯一的id
     * @param playRes 声音类型
     */
    void show(Activity act, String title, String text, Bitmap photoIcon, long oid, short playRes);
    /**
     * setup takes an Activity like show; cancel takes no argument and removes every notification.
     */
    void setup(Activity context);

    /**
     * 移除所有通知
     */
    void cancel();
}
