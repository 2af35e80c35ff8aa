/*
 * Shows the food list's status tabs with per-status counts, a dismissible guide strip, and a
 * button that opens a FoodBannerPopup offering the same choices. setData must run first, because
 * it builds the tab headers from the count data, wires the tab listener and creates the popup. Tab
 * taps and popup picks both end in selectedTab. selectedTab is a status code distinct from the tab
 * position. updateTabSelection maps it back to a tab position, and it is forwarded to
 * sellStatusCallback.
 */
package com.sankuai.meituan.retail.modules.exfood.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.meituan.retail.R;
import com.sankuai.meituan.retail.modules.exfood.popup.FoodBannerPopup;
import com.sankuai.meituan.retail.modules.exfood.request.NonRetailGetCountResponse;
import com.sankuai.meituan.retail.modules.reminder.view.PageTab;
import com.sankuai.meituan.retail.product.util.RetailRouter;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc 食品库顶部 banner
 */

public class ExFoodTopBannerView extends FrameLayout implements View.OnClickListener {
    private PageTab tabBar;
    /**
     * Tab titles from a string array; setData assigns counts to positions 0 to 5.
     */
    private String[] bannerTabNames;
    private List<PageTab.TabHeader> tabHeaders = new ArrayList<>();
    /**
     * Status code, not a tab position; -1 stands for the total tab and is the starting state.
     */
    private int selectedTab = -1;

    private ImageView expandButton;
    private RelativeLayout guideLayout;
    private ImageView closeButton;
    private TextView collegeButton;

    private Context context;

    private FoodBannerPopup popup;

    private NonRetailGetCountResponse.RetailGetCount retailCount;
    /**
     * Once the close button is hit, this stays true for the life of the view, so later setData
     * calls keep the guide hidden.
     */
    private boolean guideClosed = false;

    /**
     * Passed to each new popup when setData creates it.
     */
    private View anchorView;
    private static final String COLLEGE_URL = "http://academy.example/post/detail/574";

    public ExFoodTopBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        View contentView = inflate(context, R.layout.retail_view_food_top_banner, this);
        tabBar = (PageTab) contentView.findViewById(R.id.banner_tab);
        bannerTabNames = context.getResources().getStringArray(R.array.retail_food_banner_tab);

        expandButton = (ImageView) contentView.findViewById(R.id.iv_expand_banner_tab);
        expandButton.setOnClickListener(this);

        guideLayout = (RelativeLayout) contentView.findViewById(R.id.rl_guide);
        closeButton = (ImageView) contentView.findViewById(R.id.iv_close);
        closeButton.setOnClickListener(this);
        collegeButton = (TextView) contentView.findViewById(R.id.tv_go_college);
        collegeButton.setOnClickListener(this);

        anchorView = contentView.findViewById(R.id.anchor);

    }


    /**
     * Receives picks from the popup that are already status codes. It stores them directly, syncs
     * the tab bar and forwards them.
     */
    private ExfoodListener statusListener = new ExfoodListener() {
        @Override
        public void onTabChanged(int selectedTab) {
            ExFoodTopBannerView.this.selectedTab = selectedTab;
            updateTabSelection();
            // sellStatusCallback is called directly, so it must be set before the popup or the tab
            // bar can report a pick.
            sellStatusCallback.onTabChanged(selectedTab);
        }
    };

    public void setSellStatusCallback(ExfoodListener sellStatusCallback) {
        this.sellStatusCallback = sellStatusCallback;
    }

    private ExfoodListener sellStatusCallback;

    /**
     * retailCount must not be null; it is read without a check.
     */
    public void setData(NonRetailGetCountResponse.RetailGetCount retailCount){
        this.retailCount = retailCount;
        // Headers are rebuilt from scratch on each call, so repeated setData calls do not append
        // duplicates.
        tabHeaders.clear();
        if (this.retailCount.showTopGuide && !guideClosed){
            guideLayout.setVisibility(VISIBLE);
        }else {
            guideLayout.setVisibility(GONE);
        }

        if(bannerTabNames != null){
            for(int i = 0;i<bannerTabNames.length;++i){
                PageTab.TabHeader tabHeader = new PageTab.TabHeader();
                // Position-to-count mapping: 0 total, 1 soldOut, 2 suspended, 3 inSale, 4 noPic, 5
                // needTag. Positions 1, 4 and 5 are highlighted. A position above 5 would get only
                // the padding.
                if (i == 0){
                    tabHeader.title = bannerTabNames[i];
                    tabHeader.count = this.retailCount.total;
                    tabHeader.highlight = false;
                }else if (i == 1){
                    tabHeader.title = bannerTabNames[i];
                    tabHeader.count = this.retailCount.soldOut;
                    tabHeader.highlight = true;
                }else if (i == 2){
                    tabHeader.title = bannerTabNames[i];
                    tabHeader.count = this.retailCount.suspended;
                    tabHeader.highlight = false;
                }else if (i == 3){
                    tabHeader.title = bannerTabNames[i];
                    tabHeader.count = this.retailCount.inSale;
                    tabHeader.highlight = false;
                }else if (i == 4){
                    tabHeader.title = bannerTabNames[i];
                    tabHeader.count = this.retailCount.noPic;
                    tabHeader.highlight = true;
                }else if (i == 5){
                    tabHeader.title = bannerTabNames[i];
                    tabHeader.count = this.retailCount.needTag;
                    tabHeader.highlight = true;
                }

                tabHeader.padding = 10;
                tabHeaders.add(tabHeader);
            }
        }
        tabBar.setHeaders(tabHeaders);
        tabBar.setTabListener(new PageTab.TabListener() {
            @Override
            public void onTabSelected(int selected) {
                // Translates tab position to status code. For example, tapping position 1 (sold
                // out) sets selectedTab to 3. A position above 5 leaves selectedTab unchanged.
                if(selected == 0){
                    selectedTab = -1;
                }else if(selected == 1){
                    selectedTab = 3;
                }else if(selected == 2){
                    selectedTab = 1;
                }else if(selected == 3){
                    selectedTab = 0;
                }else if(selected == 4){
                    selectedTab = 4;
                }else if(selected == 5){
                    selectedTab = 5;
                }

                updateTabSelection();
                sellStatusCallback.onTabChanged(selectedTab);
            }
        });
        // Applies the current selectedTab to the fresh headers, so a status chosen before a
        // refresh stays selected.
        updateTabSelection();

        //create popup window
        popup = new FoodBannerPopup(context, retailCount, anchorView);
        // The popup is rebuilt on every setData with the new counts. Its picks flow through
        // statusListener, the same path as tab taps.
        popup.setStatusListener(statusListener);
    }

    /**
     * Inverse of the position-to-code mapping in setData's listener: code -1 selects position 0, 3
     * selects 1, 1 selects 2, 0 selects 3, and 4 and 5 map to themselves. Code 2 or any other
     * value falls to default and leaves the selection as it is.
     */
    private void updateTabSelection() {
        // Skips when the tab bar holds fewer child views than there are tab names.
        if(tabBar.getChildCount() >= bannerTabNames.length){
            switch (selectedTab){
                case -1:
                    tabBar.setSelection(0);
                    break;
                case 0:
                    tabBar.setSelection(3);
                    break;
                case 1:
                    tabBar.setSelection(2);
                    break;
                case 3:
                    tabBar.setSelection(1);
                    break;
                case 4:
                    tabBar.setSelection(4);
                    break;
                case 5:
                    tabBar.setSelection(5);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        // The popup opens only after setData has created it and while it is not already showing.
        if(vid == R.id.iv_expand_banner_tab){
            //show popup
            if(popup != null && !popup.isShowing()) {
                // Each opening hands the popup the current status code and the latest counts, so
                // it matches the tab bar.
                popup.setSelectedTab(selectedTab);
                popup.setRetailCount(retailCount);
                popup.show();
            }
        }else if (vid == R.id.iv_close){
            guideLayout.setVisibility(GONE);
            // Remembered so the next setData call does not show the guide again.
            guideClosed = true;

        }else if (vid == R.id.tv_go_college){
            // Opens the fixed page in COLLEGE_URL through RetailRouter.
            RetailRouter.openWebPage(context, COLLEGE_URL);
        }
    }
}
