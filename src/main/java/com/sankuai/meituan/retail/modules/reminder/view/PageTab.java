/*
 * Builds a horizontal row of tab views from a list of HeaderItem records and reports taps on them
 * to a TabListener. setHeaders stores the list, and setHeaderTitles turns plain strings into rect
 * items before calling it. rebuildViews then drops all children and adds one per item through
 * createTabView, which picks a factory by the item's type, and reapplies the stored selection.
 * Child i is always built from headers.get(i), so the index-based setters for counts, dots and
 * selection find their child by that same index. Most methods first ask PatchProxy whether it
 * supports the call and, if so, return its dispatched result instead of running their own body.
 */
package com.sankuai.meituan.retail.modules.reminder.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.util.PoiLabelUtil;
import com.sankuai.wme.utils.DisplayUtil2;

import java.util.ArrayList;
import java.util.List;

public class PageTab extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Same value as the header count at which createTopTab switches its tabs from shared weight to
     * a fixed width.
     */
    public static final int MIN_WIDE_TAB_COUNT = 6;
    /**
     * Items in display order, with child view i built from element i. This stays null until
     * setHeaders runs, and getHeaderLength treats null as zero tabs.
     */
    public List<HeaderItem> headers;
    /**
     * May be null, in which case taps are simply not reported.
     */
    public TabListener tabListener;
    /**
     * Index last passed to setSelection, or -1 if none has been. The raw value is kept even when
     * it is out of range, while setSelectionInner highlights tab 0 in that case. So with -1, tab 0
     * looks selected, yet tapping it still notifies the listener.
     */
    public int selection = -1;

    static {
        Paladin.record(-4675126506851355686L);
    }

    /**
     * Receives the tapped tab's index. PageTab does not change selection on a tap; the highlight
     * moves only when setSelection is called.
     */
    public interface TabListener {
        void onTabSelected(int index);
    }

    /**
     * Data record for one tab. type picks the factory in createTabView, and any value other than 1
     * and 3 to 10, including TYPE_HEADER, ends in createHeaderTab.
     */
    public static final class HeaderItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final int TYPE_ACTION_BAR = 8;
        public static final int TYPE_BLACK_GROUP = 5;
        public static final int TYPE_BOTTOM = 3;
        public static final int TYPE_GREEN_GROUP = 10;
        public static final int TYPE_HEADER = 2;
        public static final int TYPE_PICTURE = 9;
        public static final int TYPE_RECT = 1;
        public static final int TYPE_TEXT = 4;
        public static final int TYPE_TOP = 7;
        public static final int TYPE_WHITE_GROUP = 6;
        /**
         * Badge number. setCountText shows "…" above 99, while green group tabs switch to a string
         * resource above 999.
         */
        public int count;
        /**
         * Filled by createTopTab with that tab's icon view; other tab types leave it unset.
         */
        public ImageView iconView;
        /**
         * Drawable resource id. Top and bottom tabs hide their icon when this is zero or negative.
         */
        public int iconRes;
        public String note;
        public int order;
        /**
         * Read only by createGreenGroupTab, to put the count in its own view rather than after the
         * title.
         */
        public boolean showInlineCount;
        /**
         * Read only by createTopTab and passed to applyCountStyle. The value 6 gives the small
         * dark marker; any other value gives the red numeric badge.
         */
        public int style;
        public String title;
        public int type;
        /**
         * Used only by createBottomTab, which sets it as the view id when it is above zero.
         */
        public int viewId;

        /**
         * Defaults to the header type (2) with viewId 0; callers then fill the public fields
         * directly.
         */
        public HeaderItem() {
            this.viewId = 0;
            this.type = 2;
        }

        /**
         * Delegates with style -1, which applyCountStyle handles like any style other than 6. Its
         * PatchProxy check runs only after the delegated constructor has assigned the fields.
         */
        private HeaderItem(String str, int i, int i2, int i3) {
            this(str, i, i2, i3, -1);
            Object[] objArr = {str, new Integer(i), new Integer(i2), new Integer(i3)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "aec4bf40fef364e196bfe84ee8321b4c", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "aec4bf40fef364e196bfe84ee8321b4c");
            }
        }

        /**
         * When PatchProxy takes the call, the fields keep their Java defaults; type 0 then falls
         * through to the header factory.
         */
        private HeaderItem(String str, int i, int i2, int i3, int i4) {
            Object[] objArr = {str, new Integer(i), new Integer(i2), new Integer(i3), new Integer(i4)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "18d2cbb7d1a35f7eb64db39d4a5157bc", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "18d2cbb7d1a35f7eb64db39d4a5157bc");
                return;
            }
            this.viewId = 0;
            this.title = str;
            this.count = i;
            this.type = i2;
            this.iconRes = i3;
            this.style = i4;
        }

        private void setIconView(ImageView imageView) {
            this.iconView = imageView;
        }

        /**
         * Fades iconView from fully transparent to opaque over 300 ms and keeps the final alpha.
         * iconView must already be set by createTopTab, otherwise startAnimation is called on
         * null.
         */
        private void playIconFadeIn() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "958c0a8978e47b7822b48df03a66fe06", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "958c0a8978e47b7822b48df03a66fe06");
                return;
            }
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
            this.iconView.startAnimation(alphaAnimation);
            alphaAnimation.setFillAfter(true);
            alphaAnimation.setDuration(300);
        }
    }

    public PageTab(Context context) {
        this(context, (AttributeSet) null);
    }

    /**
     * Orientation 0 is LinearLayout.HORIZONTAL, so tabs are laid out left to right.
     */
    public PageTab(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOrientation(0);
    }

    /**
     * Three-argument form for callers that pass a default style attribute; it sets the same
     * horizontal orientation.
     */
    @TargetApi(11)
    public PageTab(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        setOrientation(0);
    }

    /**
     * Segmented-style tab whose look depends on its position. For 3 headers: index 0 gets the left
     * background with a divider, index 1 the middle one with a divider, and index 2 the right one
     * with no divider. With a single header, index 0 is both first and last: the divider is hidden
     * and the first-branch background wins.
     */
    private View createRectTab(Context context, HeaderItem headerItem, int i) {
        char last;
        Object[] objArr = {context, headerItem, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ff89e970649b806d38e5c17ba5a83005", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ff89e970649b806d38e5c17ba5a83005");
        }
        View inflate = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_item_pagetab_rect), null);
        TextView textView = (TextView) inflate.findViewById(R.id.tv_title);
        textView.setText(PoiLabelUtil.formatLabel("%1$s列表", 0));
        View findViewById = inflate.findViewById(R.id.iv_divider);
        textView.setText(headerItem.title);
        // The position test reads headers.size(), so the tab must be built while headers holds the
        // list it belongs to.
        if (i == this.headers.size() - 1) {
            last = 1;
        } else {
            last = 0;
        }
        boolean first = i == 0;
        if (last != 0) {
            findViewById.setVisibility(View.GONE);
        } else {
            findViewById.setVisibility(View.VISIBLE);
        }
        if (first) {
            inflate.setBackgroundResource(Paladin.trace(R.drawable.retail_bg_rect_blue_left));
        } else if (last != 0) {
            inflate.setBackgroundResource(Paladin.trace(R.drawable.retail_bg_rect_blue_right));
        } else {
            inflate.setBackgroundResource(Paladin.trace(R.drawable.retail_bg_pageheader_rect));
        }
        // Width 0 with weight 1 and MATCH_PARENT height, so all rect tabs share the row width
        // equally.
        inflate.setLayoutParams(new LinearLayout.LayoutParams(0, -1, 1.0f));
        return inflate;
    }

    /**
     * Same position rules as createRectTab but with the action-bar layout and white backgrounds;
     * used for type 8.
     */
    private View createActionBarTab(Context context, HeaderItem headerItem, int i) {
        char last;
        Object[] objArr = {context, headerItem, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c83164e8d8501cfd017f576838d4eaee", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c83164e8d8501cfd017f576838d4eaee");
        }
        View inflate = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_item_pagetab_actionbar_rect), null);
        TextView textView = (TextView) inflate.findViewById(R.id.tv_title);
        textView.setText(PoiLabelUtil.formatLabel("%1$s列表", 0));
        View findViewById = inflate.findViewById(R.id.iv_divider);
        textView.setText(headerItem.title);
        if (i == this.headers.size() - 1) {
            last = 1;
        } else {
            last = 0;
        }
        boolean first = i == 0;
        if (last != 0) {
            findViewById.setVisibility(View.GONE);
        } else {
            findViewById.setVisibility(View.VISIBLE);
        }
        if (first) {
            inflate.setBackgroundResource(Paladin.trace(R.drawable.retail_bg_rect_white_left));
        } else if (last != 0) {
            inflate.setBackgroundResource(Paladin.trace(R.drawable.retail_bg_rect_white_right));
        } else {
            inflate.setBackgroundResource(Paladin.trace(R.drawable.retail_bg_pageheader_white_rect));
        }
        inflate.setLayoutParams(new LinearLayout.LayoutParams(0, -1, 1.0f));
        return inflate;
    }

    /**
     * Sized to wrap its content, with the divider hidden only for the last tab. The count badge
     * goes through setCountText, so a count of zero or less hides it.
     */
    private View createHeaderTab(Context context, HeaderItem headerItem, boolean isLast) {
        Object[] objArr = {context, headerItem, new Byte(isLast ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ecdb36d026a4e33de99f60f4ae785128", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ecdb36d026a4e33de99f60f4ae785128");
        }
        View inflate = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_item_pagetab_header), null);
        TextView textView = (TextView) inflate.findViewById(R.id.tv_title);
        textView.setText(PoiLabelUtil.formatLabel("%1$s列表", 0));
        TextView textView2 = (TextView) inflate.findViewById(R.id.tv_count);
        View findViewById = inflate.findViewById(R.id.iv_divider);
        textView.setText(headerItem.title);
        setCountText(textView2, headerItem.count);
        if (isLast) {
            findViewById.setVisibility(View.GONE);
        } else {
            findViewById.setVisibility(View.VISIBLE);
        }
        inflate.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        return inflate;
    }

    /**
     * Keeps the icon view in the item so playIconFadeIn can animate it later. The count badge is
     * styled by the item's style.
     */
    private View createTopTab(Context context, HeaderItem headerItem) {
        Object[] objArr = {context, headerItem};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6ddac76f917eb4fdfde3196d4d677841", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6ddac76f917eb4fdfde3196d4d677841");
        }
        RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_item_pagetab_top), null);
        TextView textView = (TextView) relativeLayout.findViewById(R.id.tv_title);
        textView.setText(PoiLabelUtil.formatLabel("%1$s列表", 0));
        TextView textView2 = (TextView) relativeLayout.findViewById(R.id.tv_count);
        ImageView imageView = (ImageView) relativeLayout.findViewById(R.id.iv_icon);
        headerItem.iconView = imageView;
        textView.setText(headerItem.title);
        if (headerItem.iconRes > 0) {
            imageView.setImageResource(headerItem.iconRes);
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
        applyCountStyle(textView2, headerItem.count, headerItem.style);
        LinearLayout.LayoutParams layoutParams;
        if (getHeaderLength() >= 6) {
            // Many tabs: fixed width so the row can scroll
            layoutParams = new LinearLayout.LayoutParams((int) (DisplayUtil2.getScreenWidth(context) / 5.5), -1);
        } else {
            // Below six headers the tabs share the row equally through weight 1.
            layoutParams = new LinearLayout.LayoutParams(0, -1);
            layoutParams.weight = 1.0f;
        }
        relativeLayout.setLayoutParams(layoutParams);
        return relativeLayout;
    }

    /**
     * Equal-weight tab with optional icon and a count shown through setCountText.
     */
    private View createBottomTab(Context context, HeaderItem headerItem) {
        Object[] objArr = {context, headerItem};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "29385e7ffea85c4eb3959c29b1adb5b6", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "29385e7ffea85c4eb3959c29b1adb5b6");
        }
        RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_item_pagetab_bottom), null);
        TextView textView = (TextView) relativeLayout.findViewById(R.id.tv_title);
        textView.setText(PoiLabelUtil.formatLabel("%1$s列表", 0));
        TextView textView2 = (TextView) relativeLayout.findViewById(R.id.tv_count);
        ImageView imageView = (ImageView) relativeLayout.findViewById(R.id.iv_icon);
        textView.setText(headerItem.title);
        if (headerItem.iconRes > 0) {
            imageView.setImageResource(headerItem.iconRes);
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
        setCountText(textView2, headerItem.count);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, -1);
        layoutParams.weight = 1.0f;
        relativeLayout.setLayoutParams(layoutParams);
        // A viewId of 0 or less keeps whatever id the inflated layout has.
        if (headerItem.viewId > 0) {
            relativeLayout.setId(headerItem.viewId);
        }
        return relativeLayout;
    }

    /**
     * Plain TextView tab with 12 dp text. Its color comes from a ColorStateList, so it can follow
     * the selected state that setSelectionInner sets on each child.
     */
    private View createTextTab(Context context, HeaderItem headerItem) {
        Object[] objArr = {context, headerItem};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5c82fd975c850083d57b9f58ec42277b", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5c82fd975c850083d57b9f58ec42277b");
        }
        TextView textView = new TextView(context);
        textView.setText(headerItem.title);
        textView.setTextColor(getResources().getColorStateList(R.color.retail_pageheader_text_color));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);
        textView.setGravity(Gravity.CENTER);
        // 60 dp base width plus weight 1, so any width left in the row is split among the weighted
        // tabs.
        textView.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtil2.dpToPx(context, 60.0f), -1, 1.0f));
        return textView;
    }

    /**
     * Wraps its content and also takes a share of leftover width through weight 1.
     */
    private View createBlackGroupTab(Context context, HeaderItem headerItem) {
        Object[] objArr = {context, headerItem};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6538857b9b09831a8a4dac8881c1e3f9", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6538857b9b09831a8a4dac8881c1e3f9");
        }
        View inflate = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_item_page_tab_group_black), null);
        ((TextView) inflate.findViewById(R.id.tv_page_tab)).setText(headerItem.title);
        inflate.setLayoutParams(new LinearLayout.LayoutParams(-2, -1, 1.0f));
        return inflate;
    }

    /**
     * Fixed 60 dp width with no weight, so it never stretches.
     */
    private View createWhiteGroupTab(Context context, HeaderItem headerItem) {
        Object[] objArr = {context, headerItem};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b649289634e40a9328f76b302f09df59", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b649289634e40a9328f76b302f09df59");
        }
        View inflate = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_item_page_tab_group_white), null);
        ((TextView) inflate.findViewById(R.id.tv_page_tab)).setText(headerItem.title);
        inflate.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtil2.dpToPx(context, 60.0f), -1));
        return inflate;
    }

    /**
     * Count 0 shows the title alone. With showInlineCount the count goes in its own view;
     * otherwise it is appended to the title, so title "A" with count 5 reads "A5". Any count above
     * 999 is replaced by a string resource in both cases. No layout params are set, so addView
     * applies the horizontal LinearLayout defaults, which wrap content.
     */
    private View createGreenGroupTab(Context context, HeaderItem headerItem) {
        Object[] objArr = {context, headerItem};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "058af6cc4b6c9962abb7bb6144aa4391", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "058af6cc4b6c9962abb7bb6144aa4391");
        }
        View inflate = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_item_page_tab_group_green), null);
        TextView textView = (TextView) inflate.findViewById(R.id.tv_page_tab);
        TextView textView2 = (TextView) inflate.findViewById(R.id.tv_count);
        if (headerItem.count == 0) {
            textView2.setVisibility(View.GONE);
            textView.setText(headerItem.title);
        } else if (headerItem.showInlineCount) {
            textView.setText(headerItem.title);
            textView2.setVisibility(View.VISIBLE);
            textView2.setText(headerItem.count > 999 ? getContext().getString(R.string.retail_string_stock_max) : String.valueOf(headerItem.count));
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append(headerItem.title);
            sb.append(headerItem.count > 999 ? getContext().getString(R.string.retail_string_stock_max) : String.valueOf(headerItem.count));
            textView.setText(sb.toString());
            textView2.setVisibility(View.GONE);
        }
        return inflate;
    }

    /**
     * Same sizing as the black group tab, using the picture layout.
     */
    private View createPictureTab(Context context, HeaderItem headerItem) {
        Object[] objArr = {context, headerItem};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d92fcc30b9a53c96a3f684b3a9bd9768", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d92fcc30b9a53c96a3f684b3a9bd9768");
        }
        View inflate = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_item_page_tab_picture_white), null);
        ((TextView) inflate.findViewById(R.id.tv_page_tab)).setText(headerItem.title);
        inflate.setLayoutParams(new LinearLayout.LayoutParams(-2, -1, 1.0f));
        return inflate;
    }

    /**
     * Shows a fixed one-character marker in 10 sp text instead of the number whenever the count is
     * positive, and hides the view for zero or negative counts.
     */
    private void setSmallCountText(TextView textView, int i) {
        Object[] objArr = {textView, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "29855b0f59503cf8e032a357852893c7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "29855b0f59503cf8e032a357852893c7");
            return;
        }
        textView.setTextSize(10.0f);
        if (i > 0) {
            textView.setText("有");
            textView.setVisibility(View.VISIBLE);
            return;
        }
        textView.setVisibility(View.GONE);
    }

    /**
     * 12 sp text. A count from 1 to 99 shows as digits and one above 99 shows "…", so 100 becomes
     * "…". Zero or negative counts hide the view.
     */
    private void setCountText(TextView textView, int i) {
        Object[] objArr = {textView, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "24fa03da1c1cf9e2e45be659046ece1c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "24fa03da1c1cf9e2e45be659046ece1c");
            return;
        }
        textView.setTextSize(12.0f);
        if (i > 0) {
            if (i > 99) {
                textView.setText("…");
            } else {
                textView.setText(String.valueOf(i));
            }
            textView.setVisibility(View.VISIBLE);
            return;
        }
        textView.setVisibility(View.GONE);
    }

    /**
     * Chooses the factory by type. Rect and action-bar tabs get the index for first/last styling,
     * and the header fallback gets only the last flag. The click listener captures this index, so
     * each child reports its own position.
     */
    private View createTabView(Context context, final int i) {
        boolean last;
        Object[] objArr = {context, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7d15ed9db3b9e2b3902c7d6734e2a27b", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7d15ed9db3b9e2b3902c7d6734e2a27b");
        }
        HeaderItem headerItem = this.headers.get(i);
        View view;
        if (headerItem.type == 1) {
            view = createRectTab(context, headerItem, i);
        } else if (headerItem.type == 3) {
            view = createBottomTab(context, headerItem);
        } else if (headerItem.type == 4) {
            view = createTextTab(context, headerItem);
        } else if (headerItem.type == 5) {
            view = createBlackGroupTab(context, headerItem);
        } else if (headerItem.type == 6) {
            view = createWhiteGroupTab(context, headerItem);
        } else if (headerItem.type == 7) {
            view = createTopTab(context, headerItem);
        } else if (headerItem.type == 8) {
            view = createActionBarTab(context, headerItem, i);
        } else if (headerItem.type == 9) {
            view = createPictureTab(context, headerItem);
        } else if (headerItem.type == 10) {
            view = createGreenGroupTab(context, headerItem);
        } else {
            if (i == this.headers.size() - 1) {
                last = true;
            } else {
                last = false;
            }
            view = createHeaderTab(context, headerItem, last);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Notify only when a different tab is tapped
                if (PageTab.this.selection != i && PageTab.this.tabListener != null) {
                    PageTab.this.tabListener.onTabSelected(i);
                }
            }
        });
        return view;
    }

    /**
     * Appends to the end of the row, so callers must add indices in ascending order to keep child
     * i matched with header i; rebuildViews does this.
     */
    private void addTabView(Context context, int i) {
        Object[] objArr = {context, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "12178a7de0f2649253b83c1c7c2f0a3b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "12178a7de0f2649253b83c1c7c2f0a3b");
            return;
        }
        addView(createTabView(context, i));
    }

    /**
     * Indices outside the current children are ignored. The child's layout must contain
     * img_top_dot, since the lookup result is used without a null check.
     */
    private void setTopDotVisible(int i, boolean z) {
        Object[] objArr = {new Integer(i), new Byte(z ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7f26555a039de515946123ec71362cce", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7f26555a039de515946123ec71362cce");
        } else if (i < getChildCount() && i >= 0) {
            View childAt = getChildAt(i);
            if (childAt != null) {
                ImageView imageView = (ImageView) childAt.findViewById(R.id.img_top_dot);
                if (z) {
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    imageView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Applies the same bounds check and visibility toggle to the same img_top_dot view as
     * setTopDotVisible.
     */
    private void setDotShown(int i, boolean z) {
        Object[] objArr = {new Integer(i), new Byte(z ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a9d8b5a63b470b1bacc795ade49e849f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a9d8b5a63b470b1bacc795ade49e849f");
        } else if (i < getChildCount() && i >= 0) {
            View childAt = getChildAt(i);
            if (childAt != null) {
                ImageView imageView = (ImageView) childAt.findViewById(R.id.img_top_dot);
                if (z) {
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    imageView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Updates the badge on an existing child without rebuilding, skipping children without a
     * tv_count view. headers.get(i).count is not changed, so the next rebuild shows the item's
     * stored count again.
     */
    private void setCountAt(int i, int i2) {
        Object[] objArr = {new Integer(i), new Integer(i2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "189421e8f20c835cf92b37b3eb553324", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "189421e8f20c835cf92b37b3eb553324");
        } else if (i < getChildCount() && i >= 0) {
            View childAt = getChildAt(i);
            if (childAt != null) {
                TextView textView = (TextView) childAt.findViewById(R.id.tv_count);
                if (textView != null) {
                    setCountText(textView, i2);
                }
            }
        }
    }

    /**
     * Unlike setCountAt there is no null check here, so the child must contain tv_count inside a
     * RelativeLayout, which applyCountMargins relies on through its cast.
     */
    private void setCountStyleAt(int i, int i2, int i3) {
        Object[] objArr = {new Integer(i), new Integer(i2), new Integer(i3)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c48d8de09766c8ded47771b495193653", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c48d8de09766c8ded47771b495193653");
        } else if (i < getChildCount() && i >= 0) {
            View childAt = getChildAt(i);
            if (childAt != null) {
                applyCountStyle((TextView) childAt.findViewById(R.id.tv_count), i2, i3);
            }
        }
    }

    /**
     * Unit 1 is COMPLEX_UNIT_DIP. Counts below 10 get a -6 dp left margin and larger ones -16 dp,
     * so a badge shifts further left as its number grows; padding is 5 dp on both sides. At
     * density 3 that is 15 px padding and -18 px or -48 px margin.
     */
    private void applyCountMargins(int i, TextView textView) {
        int i2;
        Object[] objArr = {new Integer(i), textView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d3b9b094fe4eb513e40a396843067651", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d3b9b094fe4eb513e40a396843067651");
            return;
        }
        int applyDimension = (int) TypedValue.applyDimension(1, 5.0f, getResources().getDisplayMetrics());
        int applyDimension2 = (int) TypedValue.applyDimension(1, -6.0f, getResources().getDisplayMetrics());
        if (i < 10) {
            i2 = applyDimension2;
        } else {
            i2 = (int) TypedValue.applyDimension(1, -16.0f, getResources().getDisplayMetrics());
        }
        ((RelativeLayout.LayoutParams) textView.getLayoutParams()).setMargins(i2, 0, 0, 0);
        textView.setPadding(applyDimension, 0, applyDimension, 0);
    }

    /**
     * Margins are set from the count first. Style 6 then overrides them with a fixed -6 dp margin
     * and zero padding and shows the small marker. Every other style, including 1, gets the red
     * background and setCountText. For example, count 25 with style 6 gives a -6 dp margin and the
     * marker, not the digits.
     */
    private void applyCountStyle(TextView textView, int i, int i2) {
        Object[] objArr = {textView, new Integer(i), new Integer(i2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "17fa769ef53e8ba864584d67415e7445", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "17fa769ef53e8ba864584d67415e7445");
            return;
        }
        applyCountMargins(i, textView);
        if (i2 == 1) {
            textView.setBackgroundResource(Paladin.trace(R.drawable.retail_bg_count_red));
            setCountText(textView, i);
        } else if (i2 != 6) {
            textView.setBackgroundResource(Paladin.trace(R.drawable.retail_bg_count_red));
            setCountText(textView, i);
        } else {
            int applyDimension = (int) TypedValue.applyDimension(1, -6.0f, getResources().getDisplayMetrics());
            ((RelativeLayout.LayoutParams) textView.getLayoutParams()).setMargins(applyDimension, 0, 0, 0);
            textView.setPadding(0, 0, 0, 0);
            textView.setBackgroundResource(Paladin.trace(R.drawable.retail_bg_count_dark_special));
            setSmallCountText(textView, i);
        }
    }

    /**
     * Discards every child and builds fresh ones from headers, so any count or dot changed through
     * the index setters is replaced by the item data.
     */
    private void rebuildViews() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "41b1db9182ffc3ccd637a96973714ba0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "41b1db9182ffc3ccd637a96973714ba0");
            return;
        }
        removeAllViews();
        int headerLength = getHeaderLength();
        for (int i = 0; i < headerLength; i++) {
            addTabView(getContext(), i);
        }
        // New children start unselected, so the stored selection has to be reapplied after they
        // are added.
        setSelectionInner(this.selection);
        super.invalidate();
    }

    /**
     * No bounds check: List.get throws for a bad index, and a null headers list throws before any
     * tab is set.
     */
    private HeaderItem getHeaderAt(int i) {
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "79939b69e075d2866e49490cf7b8cf07", 4611686018427387904L)) {
            return (HeaderItem) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "79939b69e075d2866e49490cf7b8cf07");
        }
        return this.headers.get(i);
    }

    /**
     * Null-safe count of headers, used as the number of tabs everywhere.
     */
    public int getHeaderLength() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8fb2ff6ea3be4410bf580dfefa1b7b5b", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8fb2ff6ea3be4410bf580dfefa1b7b5b")).intValue();
        }
        List<HeaderItem> list = this.headers;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    /**
     * Each string becomes a rect-type item (type 1) with the other fields at their defaults. The
     * list must be non-null for the loop.
     */
    public void setHeaderTitles(List<String> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "33c6e0bfdab8c596c9e5aa12576cee86", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "33c6e0bfdab8c596c9e5aa12576cee86");
            return;
        }
        List<HeaderItem> arrayList = new ArrayList<>();
        for (String title : list) {
            HeaderItem headerItem = new HeaderItem();
            headerItem.title = title;
            headerItem.type = 1;
            arrayList.add(headerItem);
        }
        setHeaders(arrayList);
    }

    /**
     * Keeps the caller's list object itself, not a copy. Any later edit to it or its items shows
     * only once setHeaders is called again and rebuilds the row.
     */
    public void setHeaders(List<HeaderItem> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "87aac5ca9a6ccb2e8033e80aac73ffbc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "87aac5ca9a6ccb2e8033e80aac73ffbc");
            return;
        }
        this.headers = list;
        rebuildViews();
    }

    public void setTabListener(TabListener listener) {
        this.tabListener = listener;
    }

    public int getSelection() {
        return this.selection;
    }

    /**
     * Stores the index before applying it, so rebuildViews reapplies it after later header
     * changes. setSelection(9) with 3 tabs highlights tab 0 while selection stays 9.
     */
    public void setSelection(int i) {
        this.selection = i;
        setSelectionInner(i);
    }

    /**
     * An out-of-range index, such as -1 or one equal to the count, is treated as 0. The loop
     * expects one child per header, which holds after rebuildViews; with no headers it does
     * nothing.
     */
    private void setSelectionInner(int i) {
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8172972a00271329e15f27999149f426", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8172972a00271329e15f27999149f426");
            return;
        }
        int headerLength = getHeaderLength();
        if (i < 0 || i >= headerLength) {
            i = 0;
        }
        for (int i2 = 0; i2 < headerLength; i2++) {
            getChildAt(i2).setSelected(i2 == i);
        }
    }
}
