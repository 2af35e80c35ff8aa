/*
 * Binds the three text views of one message row to an AdapterMessage.ViewHolder. The inject method
 * must run before the holder's fields are read, and reset sets them to null so the holder no
 * longer keeps the views.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.account.message;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.sankuai.meituan.meituanwaimaibusiness.R;

public class AdapterMessage$ViewHolder$$ViewInjector {
    public static void inject(Finder finder, final AdapterMessage.ViewHolder target, Object source) {
        View view;
        // findRequiredView looks the id up in source and fails with the quoted field name if it is
        // absent, so a row layout missing any of these ids breaks row creation.
        view = finder.findRequiredView(source, R.id.txt_adapter_message_title, "field 'title'");
        target.title = (TextView) view;
        view = finder.findRequiredView(source, R.id.txt_adapter_message_summary, "field 'summary'");
        target.summary = (TextView) view;
        view = finder.findRequiredView(source, R.id.txt_adapter_message_time, "field 'time'");
        target.time = (TextView) view;
    }

    public static void reset(AdapterMessage.ViewHolder target) {
        target.title = null;
        target.summary = null;
        target.time = null;
    }
}
