/*
 * Plain data holder for one signboard template category, the element type of the list
 * getSignboardThemes returns: its id, name, sort sequence, review label and the templates grouped
 * under it.
 */
package com.sankuai.wme.decoration.signboard.add.online.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

@Keep
public class SignboardCategoryVo {
    public static ChangeQuickRedirect changeQuickRedirect;

    public long categoryId;
    public String categoryName;
    public int sequence;
    //审核标签
    public String label;
    public List<SignboardTemplateVo> templateList;
    static {
        b.a("112ad722522b9d33298eace64bd3b85a");
    }
}
