/*
 * Builds a small tab item made of an icon, a title and a badge laid over the icon, and records
 * which badge state was last shown. Every constructor calls initViews, which inflates the layout,
 * looks up the three child views and gives the icon and badge fixed dp sizes; every other method
 * relies on those lookups. updateDotText and setSmallDotMode both write the badge's text,
 * visibility and size or state, so whichever runs last decides what shows. The shown code only
 * ever moves dotStateType to STATE_TEXT or STATE_DOT, and hiding the badge leaves it unchanged.
 */
package com.sankuai.meituan.retail.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.DisplayUtil2;

public class DotTabViewSmall extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int STATE_NONE = 0;
    public static final int STATE_DOT = 1;
    public static final int STATE_TEXT = 2;


    public TextView dotView;
    public TextView titleView;
    public ImageView iconView;


    /**
     * Starts at STATE_NONE and is read through getDotStateType; nothing in this class sets it back
     * to STATE_NONE.
     */
    public int dotStateType = STATE_NONE;


    static {
        Paladin.record(6145505695088970866L);
    }

    public DotTabViewSmall(Context context) {
        super(context);
        initViews();
    }

    public DotTabViewSmall(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public DotTabViewSmall(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private DotTabViewSmall(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }


    private void initViews() {
        // The layout is inflated with a null parent and then added, so the inflated root's XML
        // layout size attributes are ignored and addView supplies default params.
        View view = LayoutInflater.from(getContext()).inflate(Paladin.trace(R.layout.retail_product_im_dot_view_layout), null);
        addView(view);
        this.setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);

        iconView = (ImageView) findViewById(R.id.icon);
        dotView = (TextView) findViewById(R.id.dotView);
        titleView = (TextView) findViewById(R.id.title);

        // These casts require icon and dotView to sit directly inside a FrameLayout in the layout,
        // otherwise a ClassCastException is thrown here.
        FrameLayout.LayoutParams iconParams = (FrameLayout.LayoutParams) iconView.getLayoutParams();
        // The icon is 24dp square with 8dp margins on every side, so it takes 40dp along each
        // axis.
        iconParams.rightMargin = DisplayUtil2.dpToPx(8.0F);
        iconParams.topMargin = DisplayUtil2.dpToPx(8.0F);
        iconParams.bottomMargin =DisplayUtil2.dpToPx(8.0F);
        iconParams.leftMargin = DisplayUtil2.dpToPx(8.0F);
        iconParams.width = DisplayUtil2.dpToPx(24.0F);
        iconParams.height = DisplayUtil2.dpToPx(24.0F);
        iconView.setLayoutParams(iconParams);
        FrameLayout.LayoutParams dotParams = (FrameLayout.LayoutParams) dotView.getLayoutParams();
        // 14dp is the badge's normal size; setSmallDotMode(false) restores this same value.
        dotParams.width = DisplayUtil2.dpToPx(14.0F);
        dotParams.height = DisplayUtil2.dpToPx(14.0F);
        dotView.setLayoutParams(dotParams);


    }

    /**
     * A null or empty unreadCount hides the badge whatever show is, and leaves dotStateType
     * unchanged. Text of three or more characters gets 7sp and shorter text gets 9sp, so "99"
     * shows at 9sp and "99+" at 7sp. The badge size is not touched here, so after
     * setSmallDotMode(true) the text goes into the 7dp dot.
     */
    public void updateDotText(boolean show, String unreadCount) {
        // When PatchProxy reports support, the call is dispatched through it and the body below is
        // skipped; the same guard opens the other guarded methods in these files.
        if (PatchProxy.isSupport(new Object[]{new Byte(show?(byte)1:(byte)0), unreadCount}, this, changeQuickRedirect, false, "1789e3a4bc63e6ee627fb31ba82866e5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(show?(byte)1:(byte)0), unreadCount}, this, changeQuickRedirect, false, "1789e3a4bc63e6ee627fb31ba82866e5");
            return;
        }
        if (TextUtils.isEmpty(unreadCount)) {
            dotView.setVisibility(INVISIBLE);
        } else {
            if (unreadCount.length() >=3){
                dotView.setTextSize(7.0F);
            }else {
                dotView.setTextSize(9.0F);
            }
            // With show false the text and size are still stored but the badge stays hidden, and
            // the state keeps its previous value.
            dotView.setVisibility(show ? VISIBLE : INVISIBLE);
            dotView.setText(unreadCount);
            if (show) {
                dotStateType = STATE_TEXT;
            }
        }
    }

    /**
     * Switches the badge between a small plain dot and the normal-size badge, clearing its text.
     */
    public void setSmallDotMode(boolean isDotMode) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isDotMode?(byte)1:(byte)0)}, this, changeQuickRedirect, false, "dc5dd3238f56c079efce211c12018981", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isDotMode?(byte)1:(byte)0)}, this, changeQuickRedirect, false, "dc5dd3238f56c079efce211c12018981");
            return;
        }
        // The text is cleared first so the plain dot never shows an earlier count.
        dotView.setText("");
        dotView.setVisibility(isDotMode?VISIBLE:INVISIBLE);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) dotView.getLayoutParams();
        if (isDotMode) {
            // Dot mode uses a 7dp dot set 5dp in from the top and right; the else branch goes back
            // to 14dp with zero margins.
            layoutParams.width = DisplayUtil2.dpToPx(7.0F);
            layoutParams.height = DisplayUtil2.dpToPx(7.0F);
            layoutParams.rightMargin=DisplayUtil2.dpToPx(5.0F);
            layoutParams.topMargin=DisplayUtil2.dpToPx(5.0F);
        } else {
            layoutParams.width = DisplayUtil2.dpToPx(14.0F);
            layoutParams.height = DisplayUtil2.dpToPx(14.0F);
            layoutParams.rightMargin = 0;
            layoutParams.topMargin=0;
        }
        dotView.setLayoutParams(layoutParams);
        // Only entering dot mode changes the state; leaving it keeps whatever was stored before.
        if (isDotMode) {
            dotStateType = STATE_DOT;
        }
    }


    public void setIconRes(int iconRes){
        if (PatchProxy.isSupport(new Object[]{new Integer(iconRes)}, this, changeQuickRedirect, false, "7f4b0608688f61dd2bfc255b39c89c83", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(iconRes)}, this, changeQuickRedirect, false, "7f4b0608688f61dd2bfc255b39c89c83");
            return;
        }
        iconView.setImageResource(iconRes);
    }

    public void setTitle(String title){
        titleView.setText(title);
    }

    public String getTitle() {
        // Returns the shown text as a plain String, so any spans are dropped.
        return titleView.getText().toString();
    }

    public void setTitleVisibility(boolean titleVisibility){
        if (PatchProxy.isSupport(new Object[]{new Byte(titleVisibility?(byte)1:(byte)0)}, this, changeQuickRedirect, false, "ee318ae099ee675a359edb1a4deb3555", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(titleVisibility?(byte)1:(byte)0)}, this, changeQuickRedirect, false, "ee318ae099ee675a359edb1a4deb3555");
            return;
        }
        // A hidden title uses GONE, so it stops taking space, unlike the badge, which is hidden
        // with INVISIBLE.
        titleView.setVisibility(titleVisibility ?VISIBLE:GONE);
    }

    public int getDotStateType() {
        return dotStateType;
    }

    public ImageView getIconView() {
        return iconView;
    }
}
