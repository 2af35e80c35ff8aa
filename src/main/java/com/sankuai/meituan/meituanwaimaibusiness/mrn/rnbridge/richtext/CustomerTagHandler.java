/*
 * Turns custom font and del tags met while HTML is parsed into a Spannable into text-size and
 * strikethrough spans. intercept sends each opening tag to a push method, which records the
 * current text length, and each closing tag to an apply method, which pops that offset and spans
 * from it to the current end. Both tag kinds share one offset stack, so tags must close in the
 * reverse order they opened. Font tags also push their size attribute onto a second stack, which
 * is popped in step with the offsets.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mrn.rnbridge.richtext;

import android.text.Editable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StrikethroughSpan;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.DisplayUtil2;

import java.util.Stack;

import org.xml.sax.Attributes;

public final class CustomerTagHandler implements RichTextHandler.TagInterceptor {
    public static final String TAG = "CustomerTagHandler";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Tag names set in the constructor and compared case-insensitively with the parser's tag name.
     */
    public String fontTag;
    /**
     * Start offsets of open font and del tags, created on the first push. Whichever close tag
     * comes next pops the top entry, so badly nested tags pair a close with the wrong start.
     */
    public Stack<Integer> startOffsets;
    /**
     * Raw size attribute strings of open font tags, kept in step with the font entries of
     * startOffsets.
     */
    public Stack<String> sizeStack;
    public String strikeTag;

    static {
        Paladin.record(4747944856142739476L);
    }

    public CustomerTagHandler() {
        this.fontTag = "font";
        this.strikeTag = "del";
    }

    @Override // com.sankuai.meituan.meituanwaimaibusiness.mrn.rnbridge.richtext.RichTextHandler.TagInterceptor
    public final boolean intercept(boolean z, String str, Editable editable, Attributes attributes) {
        boolean z2 = false;
        Object[] objArr = {Byte.valueOf(z ? (byte) 1 : (byte) 0), str, editable, attributes};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a registered redirect, the call is handed to it and none of the
        // code below runs.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "19967a1d820f23ebd9b6c4d4738a6448", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "19967a1d820f23ebd9b6c4d4738a6448")).booleanValue();
        }
        if (z) {
            handleOpenTag(str, editable, attributes);
        } else {
            handleCloseTag(str, editable, attributes);
        }
        // A second redirect check guards the return-value decision on its own, separate from the
        // tag handling above.
        Object[] objArr2 = {str};
        ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "c0ec96f6386ca52aa454a859aed6cc6d", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "c0ec96f6386ca52aa454a859aed6cc6d")).booleanValue();
        }
        if (this.strikeTag.equalsIgnoreCase(str)) {
            z2 = true;
        }
        return z2;
    }

    private void handleOpenTag(String str, Editable editable, Attributes attributes) {
        Object[] objArr = {str, editable, attributes};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "dae3ebb49779500a2934e60255a2295e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "dae3ebb49779500a2934e60255a2295e");
        } else if (this.fontTag.equalsIgnoreCase(str)) {
            pushFontStart(editable, attributes);
        } else if (this.strikeTag.equalsIgnoreCase(str)) {
            pushStrikeStart(editable);
        }
    }

    private void handleCloseTag(String str, Editable editable, Attributes attributes) {
        Object[] objArr = {str, editable, attributes};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e7768024508d5a1133ffd8ce1b99dd5a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e7768024508d5a1133ffd8ce1b99dd5a");
        } else if (this.fontTag.equalsIgnoreCase(str)) {
            applySizeSpan(editable);
        } else if (this.strikeTag.equalsIgnoreCase(str)) {
            applyStrikeSpan(editable);
        }
    }

    private void pushFontStart(Editable editable, Attributes attributes) {
        Object[] objArr = {editable, attributes};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "da0eed56fc6e3bf0718418d3d73c8e5b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "da0eed56fc6e3bf0718418d3d73c8e5b");
            return;
        }
        // Created lazily, so a handler that never sees a tag never allocates it.
        if (this.startOffsets == null) {
            this.startOffsets = new Stack<>();
        }
        // Example: opening a font tag after "ab" pushes 2, then its size string, say "14", so the
        // close tag finds both at the top of their stacks.
        this.startOffsets.push(Integer.valueOf(editable.length()));
        if (this.sizeStack == null) {
            this.sizeStack = new Stack<>();
        }
        this.sizeStack.push(RichTextHandler.getAttributeValue(attributes, "size"));
    }

    private void applySizeSpan(Editable editable) {
        Object[] objArr = {editable};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e691001470d7a801f7452dcce121d958", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e691001470d7a801f7452dcce121d958");
        } else if (!com.facebook.react.util.a.a(this.sizeStack)) {
            // Both pops happen before parseInt runs, so a missing or non-numeric size still uses
            // up its entries. The exception is logged and reported, and no span is set.
            try {
                int start = this.startOffsets.pop().intValue();
                // Example: for "<font size=14>ab<del>cd</del></font>", the font span covers 0 to
                // 4, with 14 passed through DisplayUtil2.spToPx. Flag 33 is
                // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text appended later does not widen the
                // span.
                editable.setSpan(new AbsoluteSizeSpan(DisplayUtil2.spToPx(AppEnv.getAppContext(), Integer.parseInt(this.sizeStack.pop()))), start, editable.length(), 33);
            } catch (Exception e) {
                AppLogger.logExceptionWithTag(TAG, e);
                MonitorManager2.getInstance().reportException(e, TAG);
            }
        }
    }

    private void pushStrikeStart(Editable editable) {
        Object[] objArr = {editable};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b38e95985c8cc5869173e86fda67fa81", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b38e95985c8cc5869173e86fda67fa81");
            return;
        }
        if (this.startOffsets == null) {
            this.startOffsets = new Stack<>();
        }
        // Only an offset is pushed, because no attribute of the del tag is read.
        this.startOffsets.push(Integer.valueOf(editable.length()));
    }

    private void applyStrikeSpan(Editable editable) {
        Object[] objArr = {editable};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e08e17b3b7e4166cb53ff13a550d574c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e08e17b3b7e4166cb53ff13a550d574c");
            return;
        }
        // Pops the offset pushed by the matching open tag and strikes from it to the current end.
        // A del opened at 2 and closed at 4 covers "cd".
        editable.setSpan(new StrikethroughSpan(), this.startOffsets.pop().intValue(), editable.length(), 33);
    }
}
