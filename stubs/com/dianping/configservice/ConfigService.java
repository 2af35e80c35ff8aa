// Stand-in for com.dianping.configservice.ConfigService of Dianping's config service (not the original): only the type, as returned by the deprecated MApiServiceProvider.configService().
package com.dianping.configservice;

/**
 * Dianping's remote config service.
 */
public interface ConfigService {
}
