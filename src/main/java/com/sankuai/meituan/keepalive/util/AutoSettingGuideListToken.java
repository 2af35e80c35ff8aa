package com.sankuai.meituan.keepalive.util;

import com.google.gson.reflect.TypeToken;
import com.sankuai.meituan.keepalive.product.SettingGuide;

import java.util.List;

/**
 * Description：自启动数据解析Token
 */
public final class AutoSettingGuideListToken extends TypeToken<List<SettingGuide>> {
}
