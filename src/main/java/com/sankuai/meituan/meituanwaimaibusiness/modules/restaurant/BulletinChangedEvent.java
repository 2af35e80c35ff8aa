package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant;

/**
 * EventBus event posted after the shop info (bulletin, status, opening hours) has been reloaded.
 * It carries no data; receivers read the stored PoiInfo again.
 */
public class BulletinChangedEvent {
}
