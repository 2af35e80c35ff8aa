/*
 * Narrows the generic provider to vCard info, with query parameters as the option.
 */
package com.sankuai.xm.imui.controller.desensitization;

import com.sankuai.xm.im.vcard.InfoQueryParams;
import com.sankuai.xm.imui.controller.vcard.entity.VCardInfo;

public interface VCardDesensitizationProvider extends DesensitizationProvider<VCardInfo, InfoQueryParams> {
}
