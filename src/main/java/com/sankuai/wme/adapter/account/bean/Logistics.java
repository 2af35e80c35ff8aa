/*
 * Serializable delivery settings: two int settings plus three Delivery lists, each null until
 * assigned, because nothing here initializes them.
 */
package com.sankuai.wme.adapter.account.bean;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

/**
 * 配送信息实体类。
 */
public class Logistics implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int timeout;
    public int auto_push;
    public List<Delivery> self_run;
    public List<Delivery> third;
    public List<Delivery> crowd;

}
