// Stand-in for the platform IM's message-recall manager (not the original): the recall rules and request are not in this build, so no message is offered for recall and no recall text or link handling is provided.
package com.meituan.android.ptcommonim.message.recall.manager;

import android.content.Context;
import android.view.View;

import com.meituan.android.ptcommonim.base.bean.PTIMCommonBean;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.imui.session.entity.UIMessage;

public class RecallManager {

    private final Context context;
    private final PTIMCommonBean commonBean;
    private final IMMessage message;

    public RecallManager(Context context, PTIMCommonBean commonBean, IMMessage message) {
        this.context = context;
        this.commonBean = commonBean;
        this.message = message;
    }

    /** Always false here: the rules deciding which messages may be recalled are not available. */
    public boolean canRecall() {
        return false;
    }

    /** Does nothing here; canRecall never offers a recall. */
    public void recall() {
    }

    /** The notice shown in place of a recalled message; null here, so the event's own text is shown. */
    public static String buildRecallText(Context context, UIMessage<?> message) {
        return null;
    }

    /** Whether a link in a message was a recall link and was handled; always false here. */
    public static boolean handleLinkClick(View view, String link) {
        return false;
    }
}
