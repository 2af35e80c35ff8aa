/*
 * Shows a full-page error view. Construction inflates a layout into this LinearLayout and keeps a
 * reference to its EmptyPage. Later, showError fills that EmptyPage with text and an image chosen
 * for a KnbError and makes it visible. showError logs and passes the rendering to
 * ThreadUtils2.runOnUiThread, while showErrorContent touches the views directly.
 */
package com.meituan.android.knb.viewManager;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.meituan.android.common.ui.emptypage.EmptyPage;
import com.meituan.android.knb.common.KnbLog;
import com.meituan.android.knb.common.ThreadUtils2;
import com.meituan.android.knb.protocol.KnbError;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class KnbErrorPage extends LinearLayout {
    public static final String TAG = "KnbErrorPage";

    public EmptyPage emptyPage;

    /**
     * Every constructor leads to the three-argument one, so initView runs exactly once per
     * instance.
     */
    public KnbErrorPage(Context context) {
        this(context, null);
    }

    public KnbErrorPage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KnbErrorPage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    static {
        Paladin.record(-8861786986206673392L);
    }

    private void initView(Context context) {
        // attachToRoot is true, so the inflated views become children of this page and the
        // findViewById call below can find knb_empty_view.
        LayoutInflater.from(context).inflate(Paladin.trace(R.layout.knb_error_page), this, true);
        emptyPage = findViewById(R.id.knb_empty_view);
    }

    public final void showError(@NonNull final KnbError error) {
        KnbLog.log("knb_core", TAG, "showError");

        ThreadUtils2.runOnUiThread(() -> {
            showErrorContent(error);
        });
    }

    public void showErrorContent(KnbError error) {
        // Only container-terminate and main-document load errors show their own message and code;
        // every other KnbError gets the generic default message.
        switch (error) {
            case CONTAINER_TERMINATE_ERROR:
            case MAIN_DOC_LOAD_ERROR:
                emptyPage.setMainMessage(error.getErrorMessage());
                // The error code is appended directly after the common sub-message string, with no
                // separator added here.
                emptyPage.setSubMessage(getContext().getString(R.string.knb_error_common_sub_message) + error.getErrorCode());
                emptyPage.setImage(R.raw.knb_error_img);
                break;
            default:
                emptyPage.setMainMessage(getContext().getString(R.string.knb_error_default_main_message));
                // The sub-message is cleared so that text from an earlier, specific error does not
                // stay on screen.
                emptyPage.setSubMessage("");
                emptyPage.setImage(R.raw.knb_error_img);
        }

        emptyPage.setVisibility(VISIBLE);
    }
}
