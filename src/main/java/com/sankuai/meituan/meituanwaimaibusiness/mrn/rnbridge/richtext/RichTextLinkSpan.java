/*
 * Clickable text span that opens its url through the app's routing when tapped. It also draws its
 * text in the blue button colour without an underline. Both behaviours depend on the Context
 * passed to the constructor.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mrn.rnbridge.richtext;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.AppContextHolder;

public class RichTextLinkSpan extends ClickableSpan {
    public String url;
    public Context context;

    static {
        Paladin.record(9218445533665055866L);
    }

    public RichTextLinkSpan(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    @Override
    public void onClick(@NonNull View widget) {
        if (!TextUtils.isEmpty(url) && context != null) {
            // The route is built with the application context, but a is called with the span's own
            // context.
            MemoryGcHook.createRoute(AppContextHolder.getContext(), url).a(context);
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // With no context, no colour resource can be read, so the paint is left unchanged. Because
        // super is not called, no default link styling is applied either.
        if (context == null) {
            return;
        }
        ds.setColor(context.getResources().getColor(R.color.bg_btn_blue_normal));
        ds.setUnderlineText(false);
    }
}
