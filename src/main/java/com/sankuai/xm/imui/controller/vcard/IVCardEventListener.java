/*
 * Callback that receives an updated VCardInfo together with a long id.
 */
package com.sankuai.xm.imui.controller.vcard;

import com.sankuai.xm.imui.controller.vcard.entity.VCardInfo;

public interface IVCardEventListener {
  void onUpdateVCard(long di, VCardInfo info);
}
