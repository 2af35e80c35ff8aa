/*
 * Describes one target resource unit by name, md5, pid and size, along with its categories and a
 * list of IncrementInfo entries; both lists start as empty LinkedLists, so callers can append to
 * them without null checks.
 */
package com.meituan.android.offline.config;

import android.support.annotation.Keep;

import com.meituan.android.offline.net.IncrementInfo;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.LinkedList;
import java.util.List;

/**
 * 目标资源配置
 */
@Keep
public class LocalTargetUnitConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    public List<String> categories = new LinkedList<>();

    public List<IncrementInfo> increments = new LinkedList<>();

    public String name;

    public String md5;

    public String pid;

    public int size;

    static {
        Paladin.record(-6655447408772536860L);
    }
}
