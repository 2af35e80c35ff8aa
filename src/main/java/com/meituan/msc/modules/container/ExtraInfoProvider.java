/*
 * Supplies a map of extra named values, of any type, from its implementer.
 */
package com.meituan.msc.modules.container;

import java.util.Map;

public interface ExtraInfoProvider {
    Map<String, Object> getExtras();
}
