/*
 * Opens a tabbed message screen. After the layout is set and the views are bound, initView puts a
 * MessagePagerAdapter into the view pager and styles the tab strip. getNewDate then sends a
 * message request through MessageApi with a NewMessagesCallback built for this activity.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.account.message;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.astuetz.PagerSlidingTabStrip;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.base.activity.BaseTitleBackActivity;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.MessageApi;

public class MessagesActivity extends BaseTitleBackActivity {

    @InjectView(R.id.vp_message)
    ViewPager mViewPager;
    @InjectView(R.id.psts_message)
    PagerSlidingTabStrip mPagerSlidingTabStrip;

    private MessagePagerAdapter mViewPaperAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messages);
        // This must follow setContentView, since binding looks the ids up in the layout just set.
        ButterKnife.inject(this);
        initView();
        // The request is sent on every creation, including when the activity is recreated.
        getNewDate();
    }

    private void getNewDate() {
        //send request
        MessageApi.getMessages(this, NewMessagesCallback.create(this));

    }

    private void initView() {
        // The pager adapter uses the support fragment manager, so its pages are this activity's
        // fragments.
        mViewPaperAdapter = new MessagePagerAdapter(this, getSupportFragmentManager());
        mViewPager.setAdapter(mViewPaperAdapter);
        mPagerSlidingTabStrip.setShouldExpand(true);
        mPagerSlidingTabStrip.setTextColorResource(R.color.text_white);
        mPagerSlidingTabStrip.setIndicatorColorResource(R.color.theme_color);
        mPagerSlidingTabStrip.setUnderlineColorResource(R.color.theme_color);
        mPagerSlidingTabStrip.setBackgroundResource(R.drawable.d_bg_tab);
        // This comes last because setViewPager reads the pager's adapter, which is set above.
        mPagerSlidingTabStrip.setViewPager(mViewPager);
    }

}
