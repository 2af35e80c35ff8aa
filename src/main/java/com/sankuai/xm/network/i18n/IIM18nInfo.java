package com.sankuai.xm.network.i18n;

/**
 * The app's internationalisation information (language, region) handed to the IM SDK at init
 * (InitParam.setIIM18nInfo).
 */
public interface IIM18nInfo {
}
