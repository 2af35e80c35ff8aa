/*
 * Abstract base for message display content, implementing IMsgDisplay, that holds three label
 * decorations for the title, summary and tip; each stays null until something assigns it.
 */
package com.sankuai.meituan.retail.im.content;

import com.sankuai.meituan.retail.im.content.decoration.LabelDecoration;

public abstract class DecoratedMsgContent implements IMsgDisplay {

    public LabelDecoration titleDecoration;
    public LabelDecoration summaryDecoration;
    public LabelDecoration tipDecoration;

    private void setTitleDecoration(LabelDecoration decoration) {
        this.titleDecoration = decoration;
    }

    private void setSummaryDecoration(LabelDecoration decoration) {
        this.summaryDecoration = decoration;
    }

    private void setTipDecoration(LabelDecoration decoration) {
        this.tipDecoration = decoration;
    }

}
