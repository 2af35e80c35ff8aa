/*
 * Inflates its layout into itself when constructed, then passes the image view found in that
 * layout and the fixed icon URL to a Picasso call chain. loadIcon repeats the same steps.
 */
package com.sankuai.meituan.meituanwaimaibusiness.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.squareup.picasso.Picasso;

public class SuggestFloatView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final static String TAG = "SuggestFloatView";
    public final static String ICON_URL = "https://images.example/pic-manager/ic-jijianfankui-baise@2x.png";

    static {
        Paladin.record(2605510491573960699L);
    }

    public SuggestFloatView(Context context) {
        super(context);
        // Passing this as the root attaches the inflated layout and returns this view, so
        // findViewById searches the whole view.
        View contentView = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.caputre_suggest), this); // 加载布局
        ImageView capture_icon = (ImageView)contentView.findViewById(R.id.capture_icon);
        Picasso.k(context).d(ICON_URL).a(capture_icon);
    }

    /**
     * Inflates again into this view, adding a second copy of the layout's children; findViewById
     * then returns the first match it finds.
     */
    private void loadIcon(Context context) {
        View contentView = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.caputre_suggest), this); // 加载布局
        ImageView capture_icon = (ImageView)contentView.findViewById(R.id.capture_icon);
        Picasso.k(context).d(ICON_URL).a(capture_icon);
    }


}
