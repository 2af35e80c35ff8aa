package com.sankuai.meituan.keepalive.util;

import com.google.gson.reflect.TypeToken;
import com.sankuai.meituan.keepalive.product.SettingGuide;

import java.util.List;

/**
 * Description：SettingGuide解析Token
 */
public final class SettingGuideListToken extends TypeToken<List<SettingGuide>> {
}
