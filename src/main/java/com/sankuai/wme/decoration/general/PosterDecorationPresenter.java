package com.sankuai.wme.decoration.general;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.decoration.general.contract.PosterEditView;
import com.sankuai.wme.decoration.poster.list.ShopPosterManagerTemplateVo;

/**
 * Editing a special-decoration poster template (material type 5); handled like a normal poster.
 */
public class PosterDecorationPresenter extends DefaultPosterPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PosterDecorationPresenter(ShopPosterManagerTemplateVo templateVo, PosterEditView view) {
        super(templateVo, view);
    }
}
