/*
 * Contract for views bound to a host message view and told of status changes.
 */
package com.sankuai.xm.imui.common.view.message;

import com.sankuai.xm.imui.session.view.BaseCommonView;

public interface IMessageView {
    void onAttach(BaseCommonView msgView);

    void onUpdateMsgStatus(int status);
}
