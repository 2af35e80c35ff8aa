package com.sankuai.xm.base.service;

/**
 * Marks an integration interface (crypto, speech, i18n...) whose implementation the app supplies
 * and registers as an SDK service (see ServiceManager).
 */
public interface IIntegrable {
}
