package com.sankuai.wme.decoration.general;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.decoration.general.contract.PosterEditView;
import com.sankuai.wme.decoration.poster.list.ShopPosterManagerTemplateVo;

/**
 * Editing a material template (material type 7): the picture url is only handed back to the caller.
 */
public class MaterialPresenter extends DefaultPosterPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public MaterialPresenter(ShopPosterManagerTemplateVo templateVo, PosterEditView view) {
        super(templateVo, view);
    }

    @Override
    protected void onImageUploaded(String imageUrl) {
        finishWith(imageUrl);
    }
}
