/*
 * A RelativeLayout that inflates a status view as its first child and finds an icon and a message
 * view inside it. The layout comes from the retail_layout_res attribute, or the empty-status
 * layout when the attribute is unset. Every child added later is recorded in extraViews so those
 * views can be hidden or shown as a group. The message starts hidden. Only the two-argument
 * constructor inflates, so with the one-argument constructor icon and message stay null, which the
 * message helpers check for.
 */
package com.sankuai.meituan.retail.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;
import java.util.List;

public class RetailStatusLayout extends RelativeLayout {

    public TextView message;
    public ImageView icon;

    public List<View> extraViews = new ArrayList<>();


    static {
        Paladin.record(8357609493633150968L);
    }

    public RetailStatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RetailStatusLayout(Context context) {
        super(context);
    }

    private void init(final Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{R.attr.retail_layout_res});
        // The attribute array holds one entry, so index 0 is retail_layout_res; an unset attribute
        // yields the default layout id.
        int layRes = typedArray.getResourceId(0, Paladin.trace(R.layout.retail_status_empty));
        // A TypedArray must be recycled once read, so it is released before inflating.
        typedArray.recycle();

        // attachToRoot is false so the view gets layout params from this RelativeLayout without
        // being attached yet; addView then makes it child 0.
        View contentView = LayoutInflater.from(getContext())
                .inflate(layRes, this, false);
        addView(contentView);

        // findViewById searches the whole tree, so these ids may sit anywhere in the inflated
        // layout; each lookup returns null if its id is absent.
        icon = (ImageView) findViewById(R.id.ivContent);
        message = (TextView) findViewById(R.id.tvContent);
        hideMessage();
    }

    // Every child added after the inflated status view is tracked so it can be shown or hidden together.
    @Override
    public void onViewAdded(final View child) {
        super.onViewAdded(child);
        // The count already includes child, so the inflated status view gives 1 and is skipped,
        // while each later child gives 2 or more and is tracked.
        if (getChildCount() >= 2) {
            extraViews.add(child);
        }
    }

    @Override
    public void onViewRemoved(final View child) {
        super.onViewRemoved(child);
        if (getChildCount() >= 1) {
            // List.remove(Object) drops only the first matching entry and does nothing for a view
            // that was never tracked, such as the status view.
            extraViews.remove(child);
        }

    }

    private void hideMessage() {
        if (message != null) {
            message.setVisibility(View.GONE);
        }
    }

    private void showMessage() {
        if (message != null) {
            message.setVisibility(View.VISIBLE);
        }
    }

    private void setMessage(CharSequence text) {
        // A null text is replaced with a fixed loading string, so the message never shows blank
        // for null.
        text = text == null ? "加载中..." : text;
        if (message != null) {
            message.setVisibility(View.VISIBLE);
            message.setText(text);
        }
    }

    private void hideExtraViews() {
        for (int i = 0; i < extraViews.size(); i++) {
            extraViews.get(i).setVisibility(View.GONE);
        }
    }

    private void showExtraViews() {
        for (int i = 0; i < extraViews.size(); i++) {
            extraViews.get(i).setVisibility(View.VISIBLE);
        }
    }
}
