/*
 * Handles the reply to the prompt request that CompleteIDCardFragment sends as soon as its views
 * are bound. On success it reads a holder name from the result's "prompt" map, formats it into the
 * tips text, colors part of that text red and shows it in the fragment's tips view. On failure it
 * passes the error to the fragment's handleError. Both paths first hide the progress indicator
 * that submitVerify showed.
 */
package com.meituan.android.yoda.fragment;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.meituan.android.yoda.bean.YodaResult;
import com.meituan.android.yoda.interfaces.RequestCallback;
import com.meituan.android.yoda.retrofit.Error;
import com.meituan.android.yoda.util.ResourceUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.Map;

public final class CompleteIDCardFragment$PromptCallback implements RequestCallback<YodaResult> {
    public static ChangeQuickRedirect patchRedirect;
    public final CompleteIDCardFragment fragment;

    public CompleteIDCardFragment$PromptCallback(CompleteIDCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(String requestCode, @NonNull YodaResult result) {
        // When PatchProxy reports a redirect for this method, the call is dispatched there and the
        // body below is skipped.
        if (PatchProxy.isSupport(new Object[]{requestCode, result}, this, patchRedirect, false, "79a6c39d7ed6d797ddda317439067515", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, result}, this, patchRedirect, false, "79a6c39d7ed6d797ddda317439067515");
            return;
        }
        fragment.hideProgress();
        try {
            // A null data map, or a "prompt" or "name" value of another type, throws inside the
            // try, and the catch below swallows it, so the tips view keeps whatever it showed
            // before.
            Map map = (Map) result.data.get("prompt");
            if (map != null) {
                String cardHolderName = (String) map.get("name");
                if (!TextUtils.isEmpty(cardHolderName)) {
                    String tips = String.format(ResourceUtils.getString(R.string.yoda_complete_id_verify_tips), cardHolderName);
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(tips);
                    // The red range is fixed: it starts at index 5 and spans the name plus two
                    // more characters. For a three-character name, indices 5 to 9 turn red (end 10
                    // is exclusive). If the formatted text is shorter than that end, setSpan
                    // throws and the catch leaves the tips unchanged.
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.RED),
                            5, 5 + cardHolderName.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 给第五个之后的num个字符设置颜色为红色
                    if (CompleteIDCardFragment.getTipsView(fragment) != null) {
                        CompleteIDCardFragment.getTipsView(fragment).setText(spannableStringBuilder);
                    }
                }
            }
        } catch (Exception e) {
            // pass
        }
    }

    @Override
    public final void onFailure(String requestCode, @NonNull Error error) {
        if (PatchProxy.isSupport(new Object[]{requestCode, error}, this, patchRedirect, false, "7619bca62cf6ffe1890d29bf54398365", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, error}, this, patchRedirect, false, "7619bca62cf6ffe1890d29bf54398365");
            return;
        }
        fragment.hideProgress();
        // Passes false as the third argument, whereas VerifyCallback.onError passes true. No tips
        // are shown on this path.
        fragment.handleError(requestCode, error, false);
    }
}
