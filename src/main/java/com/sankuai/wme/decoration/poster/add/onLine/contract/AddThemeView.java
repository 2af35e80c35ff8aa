package com.sankuai.wme.decoration.poster.add.onLine.contract;

import android.support.annotation.NonNull;

import com.sankuai.wme.decoration.poster.list.ShopPosterCategoryVo;
import com.sankuai.wme.decoration.poster.list.ShopPosterManagerTemplateVo;
import com.sankuai.wme.decoration.poster.model.TemplateListResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * View of the template (theme) picker: receives the categories and the templates.
 */
public interface AddThemeView {
    void setAllThemesType(@NonNull ArrayList<ShopPosterCategoryVo> categories);

    /** One page of a category's templates (page numbers start at 1). */
    void setPosterTemplateByType(long categoryId, int page, TemplateListResponse.TemplateListPage templateListPage);

    /** All templates of the requested categories at once. */
    void setAllThemeTemplates(List<ShopPosterManagerTemplateVo> templates);
}
