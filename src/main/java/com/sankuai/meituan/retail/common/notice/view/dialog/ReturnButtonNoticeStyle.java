/*
 * Gives the notice dialog a single "返回" button, and the dialog uses it for msgType 1. After the
 * base class binds its part, it hides the negative button and the divider, relabels the positive
 * button and makes it call reportAction.
 */
package com.sankuai.meituan.retail.common.notice.view.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.notice.view.model.NoticeBean;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;

/**
 * 只有返回按钮的提示样式
 */
public final class ReturnButtonNoticeStyle extends NoticeDialogBase {
    static {
        Paladin.record(-715024637317397255L);
    }

    public ReturnButtonNoticeStyle(final NoticeDialogCallback noticeDialogCallBack) {
        super(noticeDialogCallBack);
    }

    @Override
    public final void bindButtons(LinearLayout linearLayout, int pageId, NoticeBean.NoticeItem noticeItem) {
        // The base binding runs first, so the visibility, text and listener set below replace
        // whatever it set on the same views.
        super.bindButtons(linearLayout, pageId, noticeItem);
        // When the list has entries only its first element is taken; otherwise buttonInfo stays
        // null.
        final boolean emptyOfButtons = CollectionUtils2.isEmpty(noticeItem.buttonList);
        NoticeBean.NoticeButtonInfo buttonInfo = null;
        if (!emptyOfButtons) {
            buttonInfo = noticeItem.buttonList.get(0);
        }
        this.bindButtons(linearLayout, buttonInfo, pageId, noticeItem.msgType);
    }

    private void bindButtons(LinearLayout linearLayout, NoticeBean.NoticeButtonInfo buttonInfo, final int pageId, final int msgType) {
        final TextView negativeView = linearLayout.findViewById(R.id.negative);
        final TextView positiveView = linearLayout.findViewById(R.id.positive);
        final View btnDivider = linearLayout.findViewById(R.id.btnDivider);
        negativeView.setVisibility(View.GONE);
        btnDivider.setVisibility(View.GONE);
        positiveView.setText("返回");
        positiveView.setOnClickListener((View.OnClickListener)null);
        // Each tap calls reportAction with the msgType and pageId captured at bind time, plus -1
        // and an empty string.
        positiveView.setOnClickListener((View.OnClickListener)new View.OnClickListener() {
            public void onClick(final View view) {
                ReturnButtonNoticeStyle.this.reportAction(msgType, -1, pageId, "");
            }
        });
    }
}
