/*
 * Turns the result of a sensitive-name check into the error tip of the InputDialog held by
 * NameVerifyAction. A legal name clears the tip. An illegal name with sensitive words shows them
 * quoted and comma-separated inside a formatted message. The subscriber is tied to the activity's
 * lifecycle through LifecycleCallback.
 */
package com.sankuai.meituan.retail.view;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.domain.usecase.VerifySensitiveNameUseCase;
import com.sankuai.wme.utils.text.TextResources;

public final class NameVerifySubscriber extends LifecycleCallback<VerifySensitiveNameUseCase.ResponseValue> {

    /**
     * Gives access to the InputDialog whose tip is updated; that dialog may be null, and each
     * write to it checks for null first.
     */
    private final NameVerifyAction action;

    public NameVerifySubscriber(NameVerifyAction action, LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        this.action = action;
    }

    @Override
    public void handleResult(@NonNull VerifySensitiveNameUseCase.ResponseValue responseValue) {
        showSensitiveWords(responseValue);
    }

    @Override
    public void handleComplete() {

    }

    private void showSensitiveWords(@NonNull VerifySensitiveNameUseCase.ResponseValue value) {
        if (value != null) {
            // A legal result clears the tip; an illegal result with no sensitive words leaves the
            // current tip unchanged.
            if (!value.illegal || CollectionUtils2.isEmpty(value.sensitiveWords)) {
                if (!value.illegal) {
                    if (action.inputDialog != null) {
                        action.inputDialog.setErrorTip("");
                    }
                }
                return;
            }
            // Wraps each word in quotes and follows it with a full-width comma, so the words a and
            // b build “a”，“b”，
            StringBuilder builder = new StringBuilder();
            for (String word : value.sensitiveWords) {
                builder.append("“");
                builder.append(word);
                builder.append("”");
                builder.append("，");
            }
            // Drops the trailing comma, turning the example into “a”，“b”; the length check keeps
            // deleteCharAt off an empty builder.
            if (builder.length() > 0) {
                builder.deleteCharAt(builder.length() - 1);
            }
            // The joined words fill the placeholder of the sensitive-word message, which replaces
            // any earlier tip.
            String desc = TextResources.getFormattedString(R.string.retail_complete_page_sensitive_word, builder.toString());
            if (action.inputDialog != null) {
                action.inputDialog.setErrorTip(desc);
            }
        }
    }
}
