/*
 * One channel's local state: pid, name, the md5 of the resource package currently on disk, and its
 * categories; each String field starts as an empty string and the list as an empty LinkedList, so
 * none is null until a caller assigns null.
 */
package com.meituan.android.offline.config;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.LinkedList;
import java.util.List;

/**
 * 单个Channel的配置，包括pid、名称、目前本地的md5
 */
@Keep
public class LocalUnitConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    //通道pid，唯一标识
    public String pid = "";

    //资源类别
    public List<String> categories = new LinkedList<>();

    //通道资源包名称
    public String name = "";

    //当前资源包的md5
    public String currentMd5 = "";

    static {
        Paladin.record(-2867530135629140149L);
    }
}
