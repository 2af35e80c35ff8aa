/*
 * Screen that lets the user pick a picture from tabbed pages and returns the chosen URL to the
 * caller. onCreate inflates the layout and binds the views through
 * PictureChoiceActivity_ViewBinding. It then builds the pager using an aspect ratio read from the
 * launching Intent. When pictureUrlChanged is called, it publishes the URL through
 * JsHandlerFactory, sets the URL as the activity result and closes the screen. Pressing the action
 * bar's back button finishes without setting a result, so the caller gets RESULT_CANCELED.
 */
package com.sankuai.wme.decoration.general;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dianping.titans.js.JsHandlerFactory;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.baseui.widget.CommonActionBar;
import com.sankuai.wme.decoration.picture.list.PictureChoiceAdapter;
import com.sankuai.wme.decoration.picture.list.PictureUrlListener;

import org.json.JSONException;
import org.json.JSONObject;

public class PictureChoiceActivity extends BaseActivity implements PictureUrlListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-833533584138113050L);
    }

    /**
     * Built once per onCreate in initView, using the aspect ratio read from the Intent.
     */
    public PictureChoiceAdapter mAdapter;

    @BindView(R.id.picture_viewpager)
    public ViewPager mPictureViewpager;
    @BindView(R.id.tab_layout)
    public TabLayout mTabLayout;
    @BindView(R.id.picture_choice_actionbar)
    public CommonActionBar mCommonActionBar;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView; requesting one after the
        // content is set throws at runtime.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(Paladin.trace(R.layout.decoration_dialog_fragment_picture_choice));

        // Binding has to come before initView and the back-button listener, because both use the
        // bound views.
        ButterKnife.bind(this);
        initView();
        // Finishing here sets no result, so the caller receives RESULT_CANCELED with no data.
        mCommonActionBar.setBackBtnOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                PictureChoiceActivity.this.finish();
            }
        });
    }

    @Override
    public void pictureUrlChanged(String url, int position) {

        // A JSONException only skips the publish step; the result below is still delivered and the
        // activity still finishes.
        try {
            // The payload is {"action":"smartPosterGoodsUrl","url":url}; a null url makes
            // JSONObject.put remove the key instead of adding it.
            JSONObject object = new JSONObject();
            object.put("action", "smartPosterGoodsUrl");
            object.put("url", url);
            JsHandlerFactory.publish(object);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The caller reads the URL from the "resultData" extra in onActivityResult.
        Intent intent = new Intent();
        intent.putExtra("resultData", url);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void initView() {
        // The 720 by 240 default is kept for either side whose extra is missing or not a valid
        // int. For example, aspectx "1080" with aspecty "abc" gives 1080 by 240.
        int aspectX = 720;
        int aspectY = 240;
        try {
            Intent intent = getIntent();
            String aspectXStr = intent.getStringExtra("aspectx");
            if (aspectXStr != null) {
                try {
                    aspectX = Integer.parseInt(aspectXStr);
                } catch (Exception e) {
                    //do nothing
                }
            }
            String aspectYStr = intent.getStringExtra("aspecty");
            if (aspectYStr != null) {
                try {
                    aspectY = Integer.parseInt(aspectYStr);
                } catch (Exception e) {
                    //do nothing
                }
            }
        } catch (Exception e) {
            // The outer catch covers failures in getIntent and getStringExtra; any value parsed
            // before such a failure is kept, and the rest stay at their defaults.
            e.printStackTrace();
        }
        // The aspect ratio is passed straight into the adapter and is not used anywhere else in
        // this class.
        mAdapter = new PictureChoiceAdapter(getSupportFragmentManager(), aspectX, aspectY);
        mPictureViewpager.setAdapter(mAdapter);
        // setupWithViewPager creates one tab per adapter page, so it must run after setAdapter and
        // before the loop that customises the tabs.
        mTabLayout.setupWithViewPager(mPictureViewpager);

        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            // Inflating with a null parent drops the root layout params of decoration_tab_item.
            // Tabs that TabLayout later rebuilds from the adapter do not get this custom view.
            mTabLayout.getTabAt(i).setCustomView(LayoutInflater.from(this).inflate(Paladin.trace(R.layout.decoration_tab_item), null));
        }
    }
}
