/*
 * Renders a file chat message as a fixed file description from resources, ignoring the message
 * body. FileText is an inner class bound to the enclosing FileContent. createRenderer creates it
 * while the MessageContent constructor is still running, and its toSpannable wraps buildText
 * without spans.
 */
package com.sankuai.meituan.retail.im.content.msgcontent;

import android.content.Context;
import android.text.SpannableString;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.im.content.DecoratedMsgContent;
import com.sankuai.wme.utils.text.TextResources;
import com.sankuai.xm.im.message.bean.IMMessage;

final public class FileContent extends MessageContent {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(5489756114278992577L);
    }

    public FileContent(int type, IMMessage message) {
        super(type, message);
    }

    @Override
    public final DecoratedMsgContent createRenderer(int type, IMMessage message) {
        return new FileText();
    }


    private final class FileText extends DecoratedMsgContent {
        public static ChangeQuickRedirect changeQuickRedirect;

        private FileText() {
            // The only argument handed to PatchProxy is the enclosing FileContent instance; with
            // no registered patch the constructor does nothing else.
            Object[] args = {FileContent.this};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "a9cc02f368e1e4288cf7f0a9ed8ef89b",
                    6917529027641081856L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "a9cc02f368e1e4288cf7f0a9ed8ef89b");
            }
        }

        @Override
        public final SpannableString toSpannable(Context context, IMMessage message) {
            return new SpannableString(buildText(context, message));
        }

        @Override
        public final String buildText(Context context, IMMessage message) {
            // Returns the same resource string for every file message; context and message are not
            // read.
            return TextResources.getString(R.string.retail_im_file_msg);
        }
    }
}
