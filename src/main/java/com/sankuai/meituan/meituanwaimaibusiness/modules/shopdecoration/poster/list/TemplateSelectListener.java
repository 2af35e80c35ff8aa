package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.list;

/**
 * Marks a host activity of the poster theme pickers (SelectThemeOnlineFragment,
 * SelectThemeAlbumFragment); the fragments keep the host as listener while attached and call no
 * method on it.
 */
public interface TemplateSelectListener {
}
