/*
 * Shows a full-width drop-down filter panel below an anchor view, with one tab for each product
 * state and a count for each. The constructor inflates the layout, binds the views, sizes the
 * window from the anchor's position, and then fills the labels from a string array and a
 * RetailGetCount. A click on a tab that is not already selected marks it selected through
 * selectTab and passes its numeric code to the OnBannerTabChangeListener. The shadow area and the
 * close icon dismiss the window. Each non-trivial method first asks PatchProxy.isSupport; when
 * that returns false the local body runs, otherwise the call is handed to
 * PatchProxy.accessDispatch with the same arguments.
 */
package com.sankuai.meituan.retail.modules.exfood.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.modules.exfood.api.RetailGetCount;
import com.sankuai.meituan.retail.modules.exfood.view.OnBannerTabChangeListener;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.DisplayUtil2;

public final class FoodTopBannerPopup extends PopupWindow implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * May be null; the selection then changes on screen and no one is told.
     */
    public OnBannerTabChangeListener tabListener;

    public Context context;
    public View contentView;
    public View anchorView;
    public ImageView closeButton;
    public TextView totalText;
    public TextView suspendedText;
    public TextView soldOutText;
    public TextView inSaleText;
    public TextView noPicText;
    public TextView needTagText;
    public LinearLayout soldOutLayout;
    public TextView soldOutCountText;
    public LinearLayout noPicLayout;
    public TextView noPicCountText;
    public LinearLayout needTagLayout;
    public TextView needTagCountText;
    public FrameLayout shadowLayout;

    /**
     * Tab code last chosen: -1 total, 0 in sale, 1 suspended, 3 sold out, 4 no picture, 5 needs
     * tag. It starts at 0 while no view is marked selected, so the first tap on any tab is acted
     * on.
     */
    public int selectedTab;
    /**
     * Kept from the last updateCounts; it must be non-null there, because the label loop
     * dereferences it.
     */
    public RetailGetCount counts;

    static {
        Paladin.record(-1821694434065764255L);
    }

    /**
     * Order matters here. contentView must be inflated before initViews looks up children in it,
     * and initViews must run before updateCounts writes into those views.
     */
    private FoodTopBannerPopup(Context context, RetailGetCount retailGetCount, View view) {
        if (!PatchProxy.isSupport(
                new Object[]{context, retailGetCount, view}, this,
                changeQuickRedirect, false,
                "6a1ae1843f1426c71b125c4a2e402e9f",
                6917529027641081856L)) {
            this.context = context;
            anchorView = view;
            contentView = View.inflate(context, Paladin.trace(R.layout.retail_popup_food_top_banner), null);
            initViews();
            updateCounts(retailGetCount);
            return;
        }
        PatchProxy.accessDispatch(
                new Object[]{context, retailGetCount, view}, this,
                changeQuickRedirect, false,
                "6a1ae1843f1426c71b125c4a2e402e9f");
    }

    private void initViews() {
        closeButton = (ImageView) contentView.findViewById(R.id.iv_close);
        // Only the views given this listener react to taps. For sold out, no picture and needs
        // tag, the listener sits on the enclosing layout, not on the label.
        closeButton.setOnClickListener(this);

        totalText = (TextView) contentView.findViewById(R.id.tv_total);
        totalText.setOnClickListener(this);

        suspendedText = (TextView) contentView.findViewById(R.id.tv_suspended);
        suspendedText.setOnClickListener(this);

        soldOutText = (TextView) contentView.findViewById(R.id.tv_soldout);

        inSaleText = (TextView) contentView.findViewById(R.id.tv_insale);
        inSaleText.setOnClickListener(this);

        noPicText = (TextView) contentView.findViewById(R.id.tv_nopic);
        needTagText = (TextView) contentView.findViewById(R.id.tv_needtag);

        soldOutLayout = (LinearLayout) contentView.findViewById(R.id.ll_soldout);
        soldOutLayout.setOnClickListener(this);
        soldOutCountText = (TextView) contentView.findViewById(R.id.tv_soldout_count);

        noPicLayout = (LinearLayout) contentView.findViewById(R.id.ll_no_pic);
        noPicLayout.setOnClickListener(this);
        noPicCountText = (TextView) contentView.findViewById(R.id.tv_nopic_count);

        needTagLayout = (LinearLayout) contentView.findViewById(R.id.ll_needtag);
        needTagLayout.setOnClickListener(this);
        needTagCountText = (TextView) contentView.findViewById(R.id.tv_needtag_count);

        shadowLayout = (FrameLayout) contentView.findViewById(R.id.fl_shadow);
        shadowLayout.setOnClickListener(this);

        // Sizing happens once, at construction, so the anchor should already be laid out. If it is
        // not, its top reads 0 and the window takes the full screen height.
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        DisplayMetrics metrics = DisplayUtil2.getDisplayMetrics5(AppEnv.getApplication());
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        // Height runs from the anchor's top to the bottom of the screen. Example: with a
        // 1920-pixel display and the anchor top at 300, the height is 1620.
        setHeight(metrics.heightPixels - location[1]);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // A transparent background is set alongside outside-touchable. PopupWindow needs a
        // background drawable on older platform versions for outside touches to dismiss it.
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.retail_transparent)));
    }

    /**
     * Hides the badge when the count is exactly 0. Otherwise it shows the number, or a capped
     * label from a string resource once the count passes 999.
     */
    private void setCountText(TextView tv, int count) {
        if (!PatchProxy.isSupport(new Object[]{tv, new
            Integer(count)}, this, changeQuickRedirect, false,
            "129a8b47125f183b0d3f62216adf80d1",
            4611686018427387904L)) {
            if (count == 0) {
                tv.setVisibility(View.GONE);
            } else {
                tv.setVisibility(View.VISIBLE);
                // Example: 42 shows "42", 999 shows "999", and 1500 shows the
                // retail_string_stock_max text. A negative count is not 0, so it is shown as is.
                tv.setText(count > 999 ? context.getString(R.string.retail_string_stock_max) : String.valueOf(count));
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[]{tv, new
            Integer(count)}, this, changeQuickRedirect, false,
            "129a8b47125f183b0d3f62216adf80d1");
    }

    private void setTabListener(OnBannerTabChangeListener tabChangeListener) {
        tabListener = tabChangeListener;
    }

    private void updateCounts(RetailGetCount retailGetCount) {
        if (!PatchProxy.isSupport(new Object[]{retailGetCount}, this,
            changeQuickRedirect, false,
            "ac483329a85385abb3a3b91b35cbd165",
            4611686018427387904L)) {
            counts = retailGetCount;
            // Array positions are fixed: 0 total, 1 sold out, 2 suspended, 3 in sale, 4 no
            // picture, 5 needs tag. This order differs from the tab codes used by selectTab.
            String[] text = context.getResources().getStringArray(R.array.retail_food_banner_tab);
            if (text != null) {
                // A shorter array leaves the later labels untouched. Entries past index 5 are
                // ignored.
                for (int i = 0; i < text.length; i++) {
                    if (i == 0) {
                        // Total, suspended and in-sale append their count to the label text. The
                        // other three put the count in a separate badge through setCountText.
                        totalText.setText(text[i] + counts.total);
                    } else if (i == 1) {
                        soldOutText.setText(text[i]);
                        setCountText(soldOutCountText, counts.soldOut);
                    } else if (i == 2) {
                        suspendedText.setText(text[i] + counts.suspended);
                    } else if (i == 3) {
                        inSaleText.setText(text[i] + counts.inSale);
                    } else if (i == 4) {
                        noPicText.setText(text[i]);
                        setCountText(noPicCountText, counts.noPic);
                    } else if (i == 5) {
                        needTagText.setText(text[i]);
                        setCountText(needTagCountText, counts.needTag);
                    }
                }
                return;
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[]{retailGetCount}, this,
            changeQuickRedirect, false,
            "ac483329a85385abb3a3b91b35cbd165");
    }

    /**
     * Drops the window below the anchor. The height set in initViews was measured from the
     * anchor's top, not its bottom.
     */
    private void showAtAnchor() {
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        showAsDropDown(anchorView);
    }

    /**
     * Clears the selected state on all nine tab views, then marks only the group for the given
     * code. A code with no case, such as 2, leaves nothing selected but is still stored.
     */
    private void selectTab(int position) {
        if (!PatchProxy.isSupport(new Object[]{new
            Integer(position)}, this, changeQuickRedirect, false,
            "1f90e01050ef30c86b296afb547f2555",
            4611686018427387904L)) {
            selectedTab = position;
            totalText.setSelected(false);
            suspendedText.setSelected(false);
            soldOutText.setSelected(false);
            inSaleText.setSelected(false);
            noPicText.setSelected(false);
            needTagText.setSelected(false);
            soldOutLayout.setSelected(false);
            noPicLayout.setSelected(false);
            needTagLayout.setSelected(false);

            // Sold out, no picture and needs tag select both the layout and its label, because
            // onClick tests the layout's state for these tabs.
            switch (selectedTab) {
                case -1:
                    totalText.setSelected(true);
                    return;
                case 0:
                    inSaleText.setSelected(true);
                    return;
                case 1:
                    suspendedText.setSelected(true);
                    return;
                case 3:
                    soldOutLayout.setSelected(true);
                    soldOutText.setSelected(true);
                    return;
                case 4:
                    noPicLayout.setSelected(true);
                    noPicText.setSelected(true);
                    return;
                case 5:
                    needTagLayout.setSelected(true);
                    needTagText.setSelected(true);
                    return;
                default:
                    return;
            }
        }
        PatchProxy.accessDispatch(new Object[]{new
            Integer(position)}, this, changeQuickRedirect, false,
            "1f90e01050ef30c86b296afb547f2555");
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // Maps each view id to a tab code. A tab that is already selected is ignored, so tapping
        // it again neither reselects it nor notifies the listener.
        int id = v.getId();
        if (id == R.id.fl_shadow || id == R.id.iv_close) {
            if (isShowing()) {
                dismiss();
            }
        } else if (id == R.id.tv_total) {
            // selectTab must run before notifyTabListener, because the listener receives
            // selectedTab as it stands after the update.
            if (!v.isSelected()) {
                selectTab(-1);
                notifyTabListener();
            }
        } else if (id == R.id.ll_soldout) {
            if (!v.isSelected()) {
                selectTab(3);
                notifyTabListener();
            }
        } else if (id == R.id.tv_suspended) {
            if (!v.isSelected()) {
                selectTab(1);
                notifyTabListener();
            }
        } else if (id == R.id.tv_insale) {
            if (!v.isSelected()) {
                selectTab(0);
                notifyTabListener();
            }
        } else if (id == R.id.ll_no_pic) {
            if (!v.isSelected()) {
                selectTab(4);
                notifyTabListener();
            }
        } else if (id == R.id.ll_needtag) {
            if (!v.isSelected()) {
                selectTab(5);
                notifyTabListener();
            }
        }
    }

    /**
     * Passes the stored selectedTab, not the clicked view, so the listener always sees the code
     * chosen last.
     */
    private void notifyTabListener() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
            "27156fd6f65de9e73cbae60687da0c40",
            4611686018427387904L)) {
            if (tabListener != null) {
                tabListener.onTabChanged(selectedTab);
                return;
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "27156fd6f65de9e73cbae60687da0c40");
    }

}
