/*
 * Supplies a fixed three-page pager: VideoTemplateFragment at page 0, MyFoodVideoFragment at page
 * 1 and VideoCourseFragment at page 2. Each call to getItem builds a fresh fragment and passes the
 * constructor's flag as the "isFromFlutter" argument. Because the state pager can destroy and
 * later recreate pages, the flag travels in the fragment arguments rather than through a setter.
 */
package com.sankuai.wme.video.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.video.fragment.MyFoodVideoFragment;
import com.sankuai.wme.video.fragment.VideoCourseFragment;
import com.sankuai.wme.video.fragment.VideoTemplateFragment;

public class VideoTabChoiceAdapter extends FragmentStatePagerAdapter {

    public boolean fromFlutter = false;

    static {
        Paladin.record(-9024381196250973702L);
    }

    public VideoTabChoiceAdapter(FragmentManager fragmentManager, boolean fromFlutter) {
        super(fragmentManager);
        this.fromFlutter = fromFlutter;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            VideoTemplateFragment videoTemplateFragment = new VideoTemplateFragment();
            Bundle videoTemplateBundle = new Bundle();
            videoTemplateBundle.putBoolean("isFromFlutter", fromFlutter);
            videoTemplateFragment.setArguments(videoTemplateBundle);
            return videoTemplateFragment;
        } else if (position == 1) {
            MyFoodVideoFragment myFoodVideoFragment = new MyFoodVideoFragment();
            Bundle videoBundle = new Bundle();
            videoBundle.putBoolean("isFromFlutter", fromFlutter);
            myFoodVideoFragment.setArguments(videoBundle);
            return myFoodVideoFragment;
        } else {
            VideoCourseFragment myFoodVideoFragment = new VideoCourseFragment();
            Bundle videoBundle = new Bundle();
            videoBundle.putBoolean("isFromFlutter", fromFlutter);
            myFoodVideoFragment.setArguments(videoBundle);
            return myFoodVideoFragment;
        }
    }

    @Override
    public int getCount() {
        // The pager asks only for positions 0 to 2, which matches the three branches of getItem.
        return 3;
    }

}
