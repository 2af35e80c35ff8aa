/*
 * Shows a guide popup below an anchor view and records per store that it has appeared, so later
 * calls skip it. The record is a boolean in SpManager storage. Its key is the store id from
 * RestaurantManager, or DEFAULT_POI_KEY when that id is empty, followed by
 * FIRST_SORT_PROMPT_KEY_SUFFIX. shouldShowPrompt reads the flag and markPromptShown clears it.
 * showPromptIfNeeded checks the flag, then posts the show to the anchor and marks the flag just
 * before the popup appears.
 */
package com.sankuai.meituan.retail.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.DisplayUtil2;

/**
 * 一级排序引导浮层
 */
public final class FirstSortPromptPopup {
    public PopupWindow popupWindow;
    /**
     * With a store id of 123 the key becomes 123_sp_key_first_sort_prompt.
     */
    public static final String FIRST_SORT_PROMPT_KEY_SUFFIX = "_sp_key_first_sort_prompt";
    public static final String DEFAULT_POI_KEY = "null_wm_poi";

    public FirstSortPromptPopup(Context context) {
        // 初始化PopupWindow
        popupWindow = new PopupWindow(context);
        View contentView = LayoutInflater.from(context).inflate(
                Paladin.trace(R.layout.retail_popup_first_sort_prompt2), null);
        
        // 点击浮层任意地方消失
        contentView.findViewById(R.id.rl_first_sort_prompt).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // This listener is registered on the content's root layout, so a tap anywhere on
                // the popup dismisses it.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        
        popupWindow.setWidth(DisplayUtil2.dpToPx(188.0F));
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(contentView);
        // A non-null, fully transparent background lets this focusable, outside-touchable popup be
        // dismissed by touches outside it and by the back key.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
    }

    /**
     * 显示引导浮层（如果需要）
     * @param activity 当前Activity
     * @param anchorView 锚点View
     */
    public void showPromptIfNeeded(Activity activity, final View anchorView) {
        // With a null or finishing activity or a null anchor nothing is marked, so the prompt
        // stays pending for a later call.
        if (activity != null && !activity.isFinishing() && anchorView != null) {
            if (shouldShowPrompt()) {
                // Posting defers the show until the anchor's message queue runs it, so the anchor
                // can be attached and laid out before showAsDropDown positions against it.
                anchorView.post(new Runnable() {
                    @Override
                    public final void run() {
                        // Mark prompt as shown
                        markPromptShown();
                        // The popup is offset 150dp left of the anchor's left edge and 16dp below
                        // its bottom edge.
                        popupWindow.showAsDropDown(anchorView, 
                                DisplayUtil2.dpToPx(-150.0F),
                                DisplayUtil2.dpToPx(16.0F));
                    }
                });
            }
        }
    }

    /**
     * 关闭浮层
     */
    private void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * 判断是否需要显示引导
     * @return 是否需要显示
     */
    private boolean shouldShowPrompt() {
        String poiId = RestaurantManager.getWmPoiId();
        String key = TextUtils.isEmpty(poiId) ? DEFAULT_POI_KEY : poiId;
        // A missing entry defaults to true, so a store that was never marked sees the prompt.
        return SpManager.clearObservers().getBoolean(key + FIRST_SORT_PROMPT_KEY_SUFFIX, true);
    }

    /**
     * 标记引导已展示
     */
    private void markPromptShown() {
        String poiId = RestaurantManager.getWmPoiId();
        String key = TextUtils.isEmpty(poiId) ? DEFAULT_POI_KEY : poiId;
        SpManager.clearObservers().putBoolean(key + FIRST_SORT_PROMPT_KEY_SUFFIX, false);
    }
}
