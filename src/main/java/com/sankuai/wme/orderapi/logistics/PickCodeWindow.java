/*
 * Holds the two text strings of the pick-code dialog, its body and its footer, kept in
 * OrderLogistics.pickCodeWindow.
 */
package com.sankuai.wme.orderapi.logistics;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class PickCodeWindow implements Serializable {
    public static final long serialVersionUID = -7924438842413130983L;

    public String description;  //弹窗文案描述
    public String footDesc;  //弹窗底部文案描述
}
