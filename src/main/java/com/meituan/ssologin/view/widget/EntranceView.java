/*
 * Builds a strip of clickable text labels from a map of label text to click listener, all tinted
 * with one color string. Only the map-taking constructor inflates activity_entrance_view and fills
 * its entrance_container; the other constructors leave the view empty. Labels follow the map's
 * iteration order, with a thin divider of the same color between them.
 */
package com.meituan.ssologin.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.ssologin.utils.DisplayUtils;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.Iterator;
import java.util.Map;

public class EntranceView extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;
    public LinearLayout container;

    static {
        Paladin.record(8711425298400732291L);
    }

    public EntranceView(Context context) {
        super(context);
    }

    public EntranceView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public EntranceView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public EntranceView(Context context, Map<String, View.OnClickListener> map, String str) {
        super(context);
        Object[] objArr = {context, map, str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When changeQuickRedirect supplies a handler, PatchProxy receives the arguments and the
        // normal setup below is skipped, including setting the context field.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d6e1d5a8a87d41d4b138a75153b9191e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d6e1d5a8a87d41d4b138a75153b9191e");
            return;
        }
        // The context is stored before buildEntries runs because every label and divider is
        // created from it.
        this.context = context;
        buildEntries(map, str);
    }

    private void buildEntries(Map<String, View.OnClickListener> map, String str) {
        Object[] objArr = {map, str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6adf0582cb5a407df3088b4d6d4da8a1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6adf0582cb5a407df3088b4d6d4da8a1");
            return;
        }
        // Inflating with this as the parent attaches the layout's views to this view, so
        // findViewById can find the container on the next line.
        inflate(this.context, Paladin.trace(R.layout.activity_entrance_view), this);
        this.container = (LinearLayout) findViewById(R.id.entrance_container);
        Iterator<Map.Entry<String, View.OnClickListener>> it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, View.OnClickListener> next = it.next();
            String key = next.getKey();
            final View.OnClickListener value = next.getValue();
            // Entries with empty text or no listener get no label. Color.parseColor throws
            // IllegalArgumentException on a string it cannot parse, so str must be a valid color
            // such as "#333333".
            if (!TextUtils.isEmpty(key) && value != null) {
                TextView textView = new TextView(this.context);
                textView.setText(key);
                textView.setTextColor(Color.parseColor(str));
                // -2 is wrap content for both width and height.
                textView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
                textView.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View view) {
                        if (value != null) {
                            value.onClick(view);
                        }
                    }
                });
                this.container.addView(textView);
                // A divider is added only while the iterator has more entries, so none follows the
                // last map entry. Each divider is 1dp wide and 20dp tall, with 16dp margins on
                // both sides.
                if (it.hasNext()) {
                    View view = new View(this.context);
                    view.setBackgroundColor(Color.parseColor(str));
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtils.dpToPixel(this.context, 1.0f), DisplayUtils.dpToPixel(this.context, 20.0f));
                    layoutParams.setMargins(DisplayUtils.dpToPixel(this.context, 16.0f), 0, DisplayUtils.dpToPixel(this.context, 16.0f), 0);
                    view.setLayoutParams(layoutParams);
                    this.container.addView(view);
                }
            }
        }
    }
}
