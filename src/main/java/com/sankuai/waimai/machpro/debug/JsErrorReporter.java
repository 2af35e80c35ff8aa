/* Stand-in for the Mach Pro rendering engine (outside code, not rebuilt): only what this app calls. */
package com.sankuai.waimai.machpro.debug;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sankuai.waimai.mach.manager.cache.CacheData;
import com.sankuai.waimai.machpro.util.CssValueParser;

import java.util.Map;

/** Shows a page's script error over the page in debug screens; a tap on it closes it. */
public final class JsErrorReporter {

    private JsErrorReporter() {
    }

    public static void showError(final FrameLayout container, Throwable error, CacheData bundle, Map<String, CacheData> subBundles) {
        if (container == null) {
            return;
        }
        final ScrollView errorView = new ScrollView(container.getContext());
        errorView.setBackgroundColor(Color.WHITE);
        TextView text = new TextView(container.getContext());
        text.setTextColor(Color.RED);
        text.setPadding(20, 20, 20, 20);
        text.setText(CssValueParser.buildErrorMessage(error, bundle, subBundles));
        errorView.addView(text, new ViewGroup.LayoutParams(-1, -2));
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                container.removeView(errorView);
            }
        });
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                container.removeView(errorView);
            }
        });
        container.addView(errorView, new FrameLayout.LayoutParams(-1, -1));
    }
}
