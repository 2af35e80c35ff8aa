/*
 * Declares two string constants, available to any class that implements or references this
 * interface.
 */
package com.sankuai.meituan.retail.card.base;

public interface IxvozaChannelIds {
    String onlineChannelCode = "c_ixvoza_online_e_undhrca6";
    String onlineChannelCodeMc = "b_ixvoza_online_e_r7cjqaex_mc";
}
