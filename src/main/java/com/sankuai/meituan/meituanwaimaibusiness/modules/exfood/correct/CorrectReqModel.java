/*
 * Serializable holder for a correction request: the correction text, a pictures string and an int
 * field.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.correct;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

/**
 * correct Request model.
 */
public class CorrectReqModel implements Serializable {
    public String correct;
    public String pics;
    public static ChangeQuickRedirect changeQuickRedirect;
    public int field;
}
