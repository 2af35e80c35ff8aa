package com.sankuai.meituan.meituanwaimaibusiness.modules.setting;

/**
 * EventBus event of a setting change; order pages that hear it cancel their running requests and hide
 * their progress (RetailOrderLogisticsFragment.onEventMainThread). Written from that subscriber; no poster
 * of it is in the sources.
 */
public class SettingEvent {
}
