/*
 * Shows the confirmation step after a customer submission, with one button to move on and custom
 * back handling. On attach it takes the host activity as its OnCustomerStepCallBack, and a tap on
 * the next button calls that callback's onFinish. A back press through IBackPressed closes the
 * whole activity rather than returning to an earlier step. Each onStart reports a page view
 * carrying the customer id and check type read from CustomerViewModelManager. The activity title
 * is set on view creation and again whenever the fragment is shown after being hidden.
 */
package com.meituan.epassport.manage.customer;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.BaseFragment;
import com.meituan.epassport.base.theme.BizThemeManager;
import com.meituan.epassport.base.track.StatUtil;
import com.meituan.epassport.manage.customer.viewModel.CustomerViewModelManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.HashMap;

public class CheckingFragment extends BaseFragment implements IBackPressed {

    /**
     * PatchProxy consults this slot at the top of guarded methods; when isSupport reports a
     * replacement, the method hands its arguments to it and returns without running the body
     * below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(362611952595728732L);
    }

    public TextView nextBtn;

    /**
     * Assigned from the host activity in onAttach; the click handler still checks it for null
     * before use.
     */
    public OnCustomerStepCallBack nextStepListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(Paladin.trace(R.layout.customer_checking_layout), container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The same title is set again in onHiddenChanged, so it comes back when another step hid
        // this fragment and then shows it again.
        getActivity().setTitle("提交成功");
        // initListener attaches to the nextBtn found here, so initView must run first or the
        // listener call would hit a null field.
        initView(view);
        initListener();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Builds a nested map: the inner map holds customer_ID under the custom key and the outer
        // map holds type. Because it runs in onStart, returning from the background reports the
        // page again.
        HashMap<String, Object> valMap = new HashMap<String, Object>();
        HashMap<String, Object> mgeMap = new HashMap<String, Object>();
        mgeMap.put("customer_ID", CustomerViewModelManager.getCustomerId(getActivity()));
        valMap.put("type", CustomerViewModelManager.getCheckType(getActivity()));
        valMap.put("custom", mgeMap);
        StatUtil.onPageStart("42163125", "c_merchant_51ow0umu", valMap);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Every host activity must implement OnCustomerStepCallBack, otherwise this cast throws
        // ClassCastException at attach time.
        nextStepListener = (OnCustomerStepCallBack) context;
    }

    //初始化View
    private void initView(View view) {
        nextBtn = view.findViewById(R.id.next_btn);
        // SRC_IN keeps the background drawable's shape and replaces its colour with the theme
        // colour, so the layout must give next_btn a background drawable.
        nextBtn.getBackground().setColorFilter(BizThemeManager.THEME.getThemeColor(), PorterDuff.Mode.SRC_IN);
    }

    //初始化点击监听
    private void initListener() {
        nextBtn.setOnClickListener(v -> {
            Object[] args = {v};
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "8d74d3162f6510c0225dfcc18c9b95de",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "8d74d3162f6510c0225dfcc18c9b95de");
                return;
            }
            if (nextStepListener != null) {
                nextStepListener.onFinish();
            }
        });
    }


    @Override
    public boolean doBack() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "92ebab20f4428ab7f2ddc52f465e7d57",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "92ebab20f4428ab7f2ddc52f465e7d57");
        }
        // Finishing the activity ends the whole flow from this step, and true is returned once it
        // is done.
        getActivity().finish();
        return true;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the transition to visible resets the title; hiding leaves it to whichever step is
        // shown next.
        if (!hidden) {
            getActivity().setTitle("提交成功");
        }
    }
}
