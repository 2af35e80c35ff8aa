/*
 * Shows a modal dialog layer built from a MindBean: a title, a description, an optional header
 * icon and content image, and one, two or three choice buttons. show() creates the fragment,
 * stores the bean and shows it tagged with the bean's asg id. onCreateView then runs initView
 * before initData, because initData writes into the view fields that initView looks up. Each
 * button's click data picks an action by its type string: jump to another mind entry, start a
 * guide, open a page, or just close. Every action dismisses the layer first, and some report the
 * choice to MindAsgManager. About 100 ms after the view exists, the dialog starts swallowing the
 * back key.
 */
package com.sankuai.wme.asg.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.asg.ASGSmartManager;
import com.sankuai.wme.asg.model.MindBean;
import com.sankuai.wme.asg.monitor.SmartGuideSDK;
import com.sankuai.wme.asg.util.AsgThreadManager;
import com.sankuai.wme.asg.util.SLog;
import com.sankuai.wme.asg.wrapper.IPlayCallBack;
import com.sankuai.wme.asg.wrapper.MindAsgManager;
import com.squareup.picasso.Picasso;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MindLayerFragment extends BaseLayerFragment {

    public FrameLayout mRootFrameLayout;
    public ImageView mHeadImageView;
    public ImageView mLeftImageView;
    public ImageView mRightImageView;
    public ImageView mContentImageView;
    public TextView mHeadTvTittle;
    public TextView mHeadTvDesc;
    public LinearLayout mLlVerticalSelect;
    public RelativeLayout mRlTopSelect;
    public RelativeLayout mRlMiddleSelect;
    public RelativeLayout mRlBottomSelect;
    public TextView mTvTopSelect;
    public TextView mTvMiddleSelect;
    public TextView mTvBottomSelect;

    public LinearLayout mLlHorizontalSelect;
    public RelativeLayout mRlLeftSelect;
    public RelativeLayout mRlRightSelect;
    public TextView mTvLeftItemTitle;
    public TextView mTvLeftItemDesc;
    public TextView mTvRightItemTitle;
    public TextView mTvRightItemDesc;
    public MindBean mMindBean;

    /**
     * The bean has to be stored before the fragment is shown, because onCreateView reads mMindBean
     * to fill the views. The asg id doubles as the fragment manager tag.
     */
    public static MindLayerFragment show(@NonNull FragmentActivity activity, @NonNull MindBean mindBean) {
        MindLayerFragment fragment = new MindLayerFragment();
        fragment.setData(mindBean);
        fragment.show(activity.getSupportFragmentManager(), mindBean.getAsgId());
        return fragment;
    }

    private void setData(MindBean mindBean) {
        mMindBean = mindBean;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the style is in place before the dialog is built: no title bar, using
        // the HighLightBaseTheme style.
        setStyle(STYLE_NO_TITLE, R.style.HighLightBaseTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(Paladin.trace(R.layout.fragment_mind_layer), container, false);
        initView(view);
        initData();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setBackDisable runs on AsgThreadManager after a 100 ms delay. If getDialog() is still
        // null at that moment, no key listener is set and back keeps working.
        AsgThreadManager.getInstance().postDelay(new Runnable() {
            @Override
            public void run() {
                setBackDisable();
            }
        }, 100);
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        mRootFrameLayout = rootView.findViewById(R.id.mind_base_root);
        // Alpha 150 out of 255 gives a black backdrop at about 59% opacity over the screen behind.
        mRootFrameLayout.setBackgroundColor(Color.argb(150, 0, 0, 0));
        mHeadImageView = rootView.findViewById(R.id.head_image);
        mLeftImageView = rootView.findViewById(R.id.iv_left);
        mRightImageView = rootView.findViewById(R.id.iv_right);
        mContentImageView = rootView.findViewById(R.id.content_image);
        mHeadTvTittle = rootView.findViewById(R.id.tv_title);
        mHeadTvDesc = rootView.findViewById(R.id.tv_desc);
        mLlVerticalSelect = rootView.findViewById(R.id.ll_mind_three_select);
        mLlHorizontalSelect = rootView.findViewById(R.id.ll_mind_double_select);
        mRlTopSelect = rootView.findViewById(R.id.rl_top_select);
        mRlMiddleSelect = rootView.findViewById(R.id.rl_middle_select);
        mRlBottomSelect = rootView.findViewById(R.id.rl_bottom_select);
        mTvTopSelect = rootView.findViewById(R.id.tv_top_select);
        mTvMiddleSelect = rootView.findViewById(R.id.tv_middle_title);
        mTvBottomSelect = rootView.findViewById(R.id.tv_bottom_select);
        mRlLeftSelect = rootView.findViewById(R.id.rl_left_select);
        mRlRightSelect = rootView.findViewById(R.id.rl_right_select);
        mTvLeftItemTitle = rootView.findViewById(R.id.tv_btn_title_left);
        mTvLeftItemDesc = rootView.findViewById(R.id.tv_btn_desc_left);
        mTvRightItemTitle = rootView.findViewById(R.id.tv_btn_title_right);
        mTvRightItemDesc = rootView.findViewById(R.id.tv_btn_desc_right);
    }

    @Override
    public void initData() {
        super.initData();
        // With no bean or no data, the function returns early, and every view keeps its layout
        // default, including both button groups.
        if (mMindBean == null || mMindBean.data == null) {
            return;
        }
        MindBean.MindData data = mMindBean.data;

        mHeadTvTittle.setText(data.title);
        mHeadTvDesc.setText(data.desc);

        if (!TextUtils.isEmpty(data.iconUrl)) {
            // The icon is resized only when both width and height are given. The values go
            // straight into LayoutParams, so they act as pixel sizes.
            if (data.iconWidth != null && data.iconHeight != null) {
                ViewGroup.LayoutParams params = mHeadImageView.getLayoutParams();
                params.width = data.iconWidth;
                params.height = data.iconHeight;
                mHeadImageView.setLayoutParams(params);
            }
            Picasso.with(getActivity()).load(data.iconUrl).into(mHeadImageView);
            mHeadImageView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the header's space in the layout, whereas a missing content image
            // below uses GONE and collapses.
            mHeadImageView.setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.isEmpty(data.imageUrl)) {
            mContentImageView.setVisibility(View.VISIBLE);
            Picasso.with(getActivity()).load(data.imageUrl).into(mContentImageView);
        } else {
            mContentImageView.setVisibility(View.GONE);
        }
        // Both button groups start hidden, and only a list of exactly 1, 2 or 3 items makes one
        // visible. A null list, an empty list, or 4 or more buttons shows no buttons at all.
        mLlVerticalSelect.setVisibility(View.GONE);
        mLlHorizontalSelect.setVisibility(View.GONE);
        List<MindBean.BtnData> btnDataList = mMindBean.data.btn;
        if (btnDataList == null) {
            return;
        }
        // With two buttons the horizontal row is used, whose slots also take a description and an
        // image. With three, each gets a title-only slot in the vertical column.
        if (btnDataList.size() == 2) {
            mLlHorizontalSelect.setVisibility(View.VISIBLE);
            MindBean.BtnData dataLeft = btnDataList.get(0);
            MindBean.BtnData dataRight = btnDataList.get(1);
            addBtnClick(dataLeft, mRlLeftSelect, mTvLeftItemTitle, mTvLeftItemDesc, mLeftImageView);
            addBtnClick(dataRight, mRlRightSelect, mTvRightItemTitle, mTvRightItemDesc, mRightImageView);
        } else if (btnDataList.size() == 3) {
            mLlVerticalSelect.setVisibility(View.VISIBLE);
            addBtnClick(btnDataList.get(0), mRlTopSelect, mTvTopSelect);
            addBtnClick(btnDataList.get(1), mRlMiddleSelect, mTvMiddleSelect);
            addBtnClick(btnDataList.get(2), mRlBottomSelect, mTvBottomSelect);
        } else if (btnDataList.size() == 1) {
            // One button takes the top slot of the vertical column. Middle and bottom are made
            // INVISIBLE rather than GONE, so the column keeps its three-row height.
            mLlVerticalSelect.setVisibility(View.VISIBLE);
            addBtnClick(btnDataList.get(0), mRlTopSelect, mTvTopSelect);
            mRlMiddleSelect.setVisibility(View.INVISIBLE);
            mRlBottomSelect.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Binds a slot in the horizontal row. It does nothing when the fragment has no activity,
     * because Picasso is given the activity as its context. An empty description hides the
     * description text, and a missing image URL hides the image.
     */
    private void addBtnClick(MindBean.BtnData data, RelativeLayout rlSelect, TextView tvTitle, TextView tvDesc, ImageView icDesc) {
        if (getActivity() == null) {
            return;
        }
        tvTitle.setText(data.btnTitle);
        if (TextUtils.isEmpty(data.btnDesc)) {
            tvDesc.setVisibility(View.GONE);
        } else {
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(data.btnDesc);
        }

        if (!TextUtils.isEmpty(data.btnImgUrl)) {
            icDesc.setVisibility(View.VISIBLE);
            Picasso.with(getActivity()).load(data.btnImgUrl).into(icDesc);
        } else {
            icDesc.setVisibility(View.GONE);
        }
        setLabelClick(rlSelect, data.click);
    }

    /**
     * Binds a title-only slot in the vertical column. Unlike the five-argument version, it does
     * not check for an attached activity.
     */
    private void addBtnClick(MindBean.BtnData data, RelativeLayout rlSelect, TextView tvTitle) {
        tvTitle.setText(data.btnTitle);
        setLabelClick(rlSelect, data.click);
    }

    /**
     * When clickData is null, no listener is set, so tapping that button does nothing. The
     * listener reads mMindBean at click time, not when it is attached.
     */
    private void setLabelClick(View view, MindBean.ClickData clickData) {
        if (view == null || clickData == null) {
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (clickData.type) {
                    // Hands control to another mind entry, passing the current asg id and the
                    // destination. This branch reports nothing to notifyRunSuccess.
                    case "mind_jump_event":
                        dismiss();
                        MindAsgManager.getInstance().playMindEntry(mMindBean.getAsgId(), clickData.destination);
                        break;
                    case "guide_event":
                        dismiss();
                        String asgId = clickData.asgId;
                        if (!TextUtils.isEmpty(asgId)) {
                            // Clears the manager's shared isASGRunning flag just before runASG.
                            // The callback results are only logged.
                            ASGSmartManager.getInstance().isASGRunning = false;
                            ASGSmartManager.getInstance().runASG(asgId, new IPlayCallBack() {
                                @Override
                                public void onSuccess() {
                                    SLog.d("playASG onSuccess");
                                }

                                @Override
                                public void onError(int state, String errorMsg, int renderId) {
                                    SLog.d(state + errorMsg);
                                }
                            });
                        }
                        // Reported as a success even when asgId is empty and no guide was started.
                        MindAsgManager.getInstance().notifyRunSuccess(mMindBean.getAsgId(), mMindBean.id, "guide_event");
                        break;
                    case "push_event":
                        dismiss();
                        String pageUrl = clickData.pageUrl;
                        // Opens pageUrl through the configured user ability, using whatever
                        // activity SmartGuideSDK reports as topmost after the dismiss.
                        Activity activity = SmartGuideSDK.getInstance().getTopActivity();
                        {
                            SmartGuideSDK.getInstance().getSmartConfig().getUserAbility().openPage(activity, pageUrl);
                        }
                        MindAsgManager.getInstance().notifyRunSuccess(mMindBean.getAsgId(), mMindBean.id, "push_event");
                        break;
                    case "close_event":
                        dismiss();
                        MindAsgManager.getInstance().notifyRunSuccess(mMindBean.getAsgId(), mMindBean.id, "close_event");
                        break;
                    // Unknown click types only close the layer and report nothing.
                    default:
                        dismiss();
                        break;
                }
            }
        });
    }

    /**
     * 禁止返回键
     */
    private void setBackDisable() {

        // Returning true for KEYCODE_BACK consumes both the down and the up event, so the dialog
        // is never cancelled by back. Every other key returns false and gets normal handling.
        if (getDialog() != null) {
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        SLog.d("prevent back click");
                        return true;//设置成true就不执行
                    } else {
                        return false;
                    }
                }
            });
        }
    }
}
