/*
 * Empty Serializable root of the message beans below. It adds no fields, only a Paladin.record
 * call that runs when the class loads.
 */
package com.sankuai.meituan.retail.im.general.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;

import java.io.Serializable;

/**
 * 基类
 */
@Keep
public class BaseGeneralMsgModel implements Serializable {
    static {
        Paladin.record(9206499039267979680L);
    }


}
