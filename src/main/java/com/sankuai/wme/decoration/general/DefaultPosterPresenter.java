package com.sankuai.wme.decoration.general;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.decoration.general.contract.PosterEditView;
import com.sankuai.wme.decoration.poster.list.ShopPosterManagerTemplateVo;

/**
 * Editing a poster template: the picture goes back to the add-poster screen.
 */
public class DefaultPosterPresenter extends BaseEditPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /** Poster template height in template units (3:4 with the 750 width). */
    protected static final float POSTER_HEIGHT = 1000f;

    public DefaultPosterPresenter(ShopPosterManagerTemplateVo templateVo, PosterEditView view) {
        super(templateVo, view);
    }

    @Override
    public float getThemeHeight() {
        return POSTER_HEIGHT;
    }

    @Override
    protected void onImageUploaded(String imageUrl) {
        view.sendBroadcastAfterUploadImage(imageUrl);
        finishWith(imageUrl);
    }
}
