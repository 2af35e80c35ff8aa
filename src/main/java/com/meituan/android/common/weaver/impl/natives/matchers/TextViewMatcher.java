/*
 * Decides whether a view is a visible TextView whose content counts as rendered text, and gives
 * any TextView the type code "T". The two-argument match picks one of two checks. The stricter
 * check runs only when a PagePathHelper is given and both its correctFfp() and detectEmptyText()
 * return 1; otherwise the older check runs. The stricter check also drops tagged, near-empty,
 * listed or remotely ignored texts, and it can fall back to the hint when detectHintText() is 1.
 */
package com.meituan.android.common.weaver.impl.natives.matchers;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.common.weaver.impl.RemoteConfig;
import com.meituan.android.common.weaver.impl.natives.PagePathHelper;
import com.meituan.android.common.weaver.impl.utils.FFPDebugger;
import com.meituan.android.common.weaver.impl.utils.Logger;
import com.meituan.android.common.weaver.interfaces.ffp.FFPUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashSet;
import java.util.Set;

/**
 * 文本视图匹配逻辑
 *
 */
public class TextViewMatcher extends AbstractViewMatcher {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Exact texts that the stricter check rejects even though they are non-empty; the set is
     * filled once in the static block below.
     */
    public static final Set<CharSequence> debugViewTexts = new HashSet<>();

    static {
        Paladin.record(2350051104891434150L);
        debugViewTexts.add("MRN");
        debugViewTexts.add("CSR");
        debugViewTexts.add("SSR");
        debugViewTexts.add("新容器");
        debugViewTexts.add("网络实验室");
    }

    @Override
    public boolean match(View view, @Nullable PagePathHelper pagePathHelper) {
        if (!(view instanceof TextView)) {
            return false;
        }

        TextView text = (TextView) view;
        // Both flags must equal 1. A null helper or any other flag value, for example
        // detectEmptyText() returning 0, sends the view to matchOld.
        if (pagePathHelper != null && 1 == pagePathHelper.correctFfp() && 1 == pagePathHelper.detectEmptyText()) {
            return match(text, pagePathHelper);
        } else {
            return matchOld(text);
        }
    }


    /**
     * Older rule: a view matches only if it passes FFPUtil.eyeable and getText() is non-empty; the
     * hint is never considered here.
     */
    private boolean matchOld(TextView text) {
        Object[] args = {text};
        // When PatchProxy reports a redirect for this method, the accessDispatch result is
        // returned and the body below is skipped; the same pattern recurs in the other methods.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "7e3bc63685e7fb1ccae923297753a1b6",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "7e3bc63685e7fb1ccae923297753a1b6");
        }

        if (!FFPUtil.eyeable(text)) {
            return false;
        }

        // success when the text shown in this TextView, not only hint shown.
        return !(TextUtils.isEmpty(text.getText()));
    }

    private boolean match(TextView text, @NonNull PagePathHelper pagePathHelper) {
        Object[] args = {text, pagePathHelper};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "569e5dde2e51183fc0784a975d5f631c",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "569e5dde2e51183fc0784a975d5f631c");
        }

        if (!FFPUtil.eyeable(text)) {
            return false;
        }

        // A view tagged with the string "_invalidView" is excluded whatever its text.
        if ("_invalidView".equals(text.getTag())) {
            return false;
        }

        CharSequence textStr = getText(text, pagePathHelper);
        if (FFPDebugger.isDebug()) {
            Logger.getLogger().d("match text:", textStr);
        }
        // Rejects null or empty text and text whose trimmed length is 0 or 1 (" 5 " trims to
        // length 1 and fails, "15" passes). It also rejects exact entries of debugViewTexts and
        // anything RemoteConfig.sConfig.ignoreText flags.
        return !(TextUtils.isEmpty(textStr) || TextUtils.getTrimmedLength(textStr) <= 1
            || debugViewTexts.contains(textStr) || RemoteConfig.sConfig.ignoreText(textStr.toString()));
    }

    /**
     * Returns the text to judge: plain getText() unless detectHintText() is 1, in which case an
     * empty text with a non-null hint yields the hint instead.
     */
    private CharSequence getText(@NonNull TextView text, @NonNull PagePathHelper pagePathHelper) {
        Object[] args = {text, pagePathHelper};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "d3e9fc47089b02b9ddadc4f2eabd6740",
                4611686018427387904L)) {
            return (CharSequence) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "d3e9fc47089b02b9ddadc4f2eabd6740");
        }

        if (pagePathHelper.detectHintText() != 1) {
            return text.getText();
        }

        CharSequence textText = text.getText();
        CharSequence hintText = text.getHint();

        // An empty but non-null hint is still returned here, and it then fails the isEmpty test in
        // match.
        if (hintText != null && TextUtils.isEmpty(textText)) {
            // textView 文本为空, 使用 hintText 作为 text 字段
            return hintText;
        } else {
            return textText;
        }
    }

    /**
     * Any TextView, subclasses included, gets "T" without a visibility check; other views are left
     * to the parent matcher.
     */
    @Nullable
    @Override
    public String match(View view) {
        if (view instanceof TextView) {
            return "T";
        }

        return super.match(view);
    }

    @Override
    public String getViewType() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "c3ebec279659ac5cb9ce019355480da7",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "c3ebec279659ac5cb9ce019355480da7");
        }
        return "T";
    }
}
