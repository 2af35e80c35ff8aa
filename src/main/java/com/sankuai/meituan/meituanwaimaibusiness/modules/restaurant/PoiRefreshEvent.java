package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant;

/**
 * EventBus event asking the shop info screen to reload.
 */
public class PoiRefreshEvent {
}
