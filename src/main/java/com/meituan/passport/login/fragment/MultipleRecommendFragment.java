/*
 * Shows a list of recommended accounts that the user can log in with, keeping only those the
 * recommend helper approves, and hands off to normal login when none remain. initViews wires the
 * other-login link, then builds a non-scrolling RecyclerView with an adapter, an item-action
 * listener and a spacing decoration. Finally it asks the adapter for the first valid position to
 * set up the privacy terms. setButtonEnabled switches the adapter's edit mode and swaps which of
 * the link and the agreement text are visible. selectedPosition is shared state that onResume and
 * the item listener read.
 */
package com.meituan.passport.login.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.passport.RecommendHelper;
import com.meituan.passport.RecommendUserManager;
import com.meituan.passport.plugins.PluginManager;
import com.meituan.passport.pojo.RecommendBean;
import com.meituan.passport.utils.CommonHornUtils;
import com.meituan.passport.utils.LoadingHelper;
import com.meituan.passport.utils.Utils;
import com.sankuai.common.utils.NumberUtils;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.List;
import java.util.stream.Collectors;

public class MultipleRecommendFragment extends RecommendLoginFragment {
    /**
     * Sentinel for "no position selected": onResume compares against it, and the item listener
     * passes it to setPrivacyTerm after a removal.
     */
    static final int DEFAULT_SELECT_POSITION = -999;
    /**
     * Stays null when initViews returns early on an empty list, which is why later methods check
     * it before use.
     */
    public MultipleRecommendAdapter recommendAdapter;
    public int selectedPosition = DEFAULT_SELECT_POSITION;
    public TextView otherLoginView;

    static {
        Paladin.record(-7731420817465983670L);
    }

    /**
     * Static accessor that lets RecommendItemActionListener reach the adapter after it removes an
     * item.
     */
    public static MultipleRecommendAdapter getAdapter(MultipleRecommendFragment fragment) {
        return fragment.recommendAdapter;
    }
    
    @Override
    public final void initViews(View view, Bundle savedInstanceState) {
        otherLoginView = (TextView) view.findViewById(R.id.layout_other_login_type);
        privacyAgreementText = (TextView) view.findViewById(R.id.privacy_agreement_message);

        List<RecommendBean> userList = getRecommendUserList();
        // The early return skips building the list, so the adapter remains null and
        // selectedPosition keeps the sentinel.
        if (Utils.isListEmpty(userList)) {
            RecommendHelper.getInstance().jumpToNormalLogin(getActivity());
            return;
        }

        logLoginView();
        setupRecyclerView(view, userList);
        // Must run after setupRecyclerView because it reads the adapter that method creates.
        adjustButtonIcon();
    }

    private List<RecommendBean> getRecommendUserList() {
        List<RecommendBean> userList = RecommendUserManager.getInstance().getRecommendUserList();
        return userList.stream()
                .filter(user -> RecommendHelper.getInstance().shouldShowRecommendLogin(user, true))
                .collect(Collectors.toList());
    }

    private void logLoginView() {
        otherLoginView.setOnClickListener(new OtherLoginClickListener(this));
    }

    private void setupRecyclerView(View view, List<RecommendBean> userList) {
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.passport_recommend_recyclerView);
        // Vertical scrolling is disabled, so the list itself never scrolls.
        recyclerView.setLayoutManager(new NonScrollableLayoutManager(getContext()));
        recommendAdapter = new MultipleRecommendAdapter(
                userList, new RecommendItemActionListener(this));
        recyclerView.setAdapter(recommendAdapter);
        recyclerView.addItemDecoration(new RecommendItemDecoration(this));
    }

    private void adjustButtonIcon() {
        if (recommendAdapter != null) {
            // Replaces the sentinel with the adapter's first valid position; with no adapter,
            // setPrivacyTerm receives the sentinel.
            selectedPosition = recommendAdapter.findFirstValidId();
        }
        setPrivacyTerm(selectedPosition);
    }
    
    @Override
    public final int getLayoutId() {
        return Paladin.trace(R.layout.passport_multiple_fragment_recommend);
    }

    /**
     * When enabled, the link is GONE and the agreement is INVISIBLE, so it still keeps its space.
     * When disabled, the agreement is shown only if the Horn flag allows it, and the link always
     * reappears.
     */
    public final void setButtonEnabled(boolean enabled) {
        if (recommendAdapter != null) {
            recommendAdapter.setEditMode(enabled, true);
        }

        if (enabled) {
            otherLoginView.setVisibility(View.GONE);
            privacyAgreementText.setVisibility(View.INVISIBLE);
        } else {
            if (CommonHornUtils.isRecommendShowAgreement()) {
                privacyAgreementText.setVisibility(View.VISIBLE);
            }
            otherLoginView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Stays empty when no login plugin is registered, so parseInt falls back to -999.
        String value = "";
        if (PluginManager.getInstance().loginPlugin != null) {
            value = PluginManager.getInstance().loginPlugin.getValue();
        }
        // The plugin value is saved only once a position has been chosen; otherwise -999 is saved
        // directly.
        if (selectedPosition != DEFAULT_SELECT_POSITION) {
            LoadingHelper.getInstance().saveValue(getActivity(), LoadingHelper.KEY_PAGE_FLAG, NumberUtils.parseInt(value, -999));
        } else {
            LoadingHelper.getInstance().saveValue(getActivity(), LoadingHelper.KEY_PAGE_FLAG, -999);
        }
    }

    /**
     * Turns off vertical scrolling so that the RecyclerView does not scroll its rows.
     */
    public static class NonScrollableLayoutManager extends LinearLayoutManager {
        public NonScrollableLayoutManager(Context context) {
            super(context);
        }

        @Override
        public boolean canScrollVertically() {
            return false;
        }
    }
}
