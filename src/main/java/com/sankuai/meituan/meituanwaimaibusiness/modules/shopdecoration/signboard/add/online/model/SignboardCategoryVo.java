/*
 * Plain data holder for one signboard template category, returned in lists by
 * SignboardService.getSignboardThemes, with the category's templates carried in templateList.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.signboard.add.online.model;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

@Keep
public class SignboardCategoryVo {
    public static ChangeQuickRedirect changeQuickRedirect;

    public long categoryId;
    public int sequence;//分组在数组中的顺序
    public String categoryName;
    public String label;
    public List<SignboardTemplateVo> templateList;
}
