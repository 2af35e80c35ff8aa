package com.sankuai.wme.decoration.poster.add.onLine.contract;

import java.util.List;

/**
 * Presenter of the template (theme) picker.
 */
public interface AddThemePresenter {
    void attachView(AddThemeView view);

    void detachView();

    void loadThemeTypes(int materialType);

    void loadTemplates(long categoryId, int sortType, int page, int pageSize);

    void loadCategoryTemplates(List<Long> categoryIds, int materialType);
}
