package com.sankuai.wme.decoration.poster.list;

/**
 * Host of the template pickers: receives the chosen poster template (fromAlbum true when it was
 * made from an own cropped photo).
 */
public interface PosterTemplateListener {
    void onTemplateSelected(ShopPosterManagerTemplateVo templateVo, boolean fromAlbum);
}
