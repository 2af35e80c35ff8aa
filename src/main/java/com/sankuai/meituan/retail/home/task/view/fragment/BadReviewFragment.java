/*
 * Shows a shop's bad reviews as swipeable pages in a ViewPager, with an unread-style counter and a
 * link that opens the full list. ButterKnife binds the views in initViews, and setupAdapter then
 * reads the link URL from the retail shop's menu configuration, builds the adapter over a shared
 * reviews list and wires the link. The presenter pushes data in through showBadReviews and
 * showBadges, which refill that list in place and update the counter. The adapter calls back into
 * onReply and onJumpPage to open the reply screen or route to a URL. Most methods first ask
 * PatchProxy whether to redirect, and skip their own body when it does.
 */
package com.sankuai.meituan.retail.home.task.view.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPFragment;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.common.poi.RetailMenuConfig;
import com.sankuai.meituan.retail.common.poi.RetailPoiInfo;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.home.task.ReviewContract;
import com.sankuai.meituan.retail.home.task.domain.bean.BadReview;
import com.sankuai.meituan.retail.home.task.domain.bean.Badge;
import com.sankuai.meituan.retail.home.task.presenter.TaskOverviewPresenter;
import com.sankuai.meituan.retail.home.task.view.RetailBadReplyActivity;
import com.sankuai.meituan.retail.home.task.view.adapter.RetailBadAdapter;
import com.sankuai.meituan.retail.home.task.view.interfaces.TaskViewCallback;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.wme.router.RouterHelper;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.ObjectIdentity;

import java.util.ArrayList;
import java.util.List;

public class BadReviewFragment extends RetailMVPFragment<TaskOverviewPresenter>
        implements ReviewContract.ReviewView, RetailBadAdapter.ReviewActionListener
{
    /**
     * Passed to every PatchProxy.isSupport and accessDispatch call in this class, including those
     * in the anonymous presenter provider.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public TaskViewCallback listener;

    @BindView(R.id.retail_ll_content)
    public LinearLayout llContent;

    @BindView(R.id.retail_tv_number)
    public TextView tvNumber;

    @BindView(R.id.retail_tv_all)
    public TextView  tvAll;

    @BindView(R.id.retail_bad_viewpager)
    public ViewPager viewPager;

    /**
     * The adapter and the fragment share the same reviews list object, so showBadReviews must
     * change its contents rather than assign a new list, or the adapter would keep showing the old
     * one.
     */
    public RetailBadAdapter adapter;
    public List<BadReview> reviews;
    /**
     * Stays empty unless setupAdapter finds a matching menu entry; when empty, the link view is
     * hidden.
     */
    public String          jumpUrl;

    static {
        Paladin.record(2087815431055028754L);
    }

    public BadReviewFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "");
            return;
        }
        // Starting from an empty string means the adapter and the click handler get a non-null
        // value even when no menu entry matches.
        jumpUrl = "";
    }

    private void setListener(final TaskViewCallback listener) {
        this.listener = listener;
    }

    @Override
    public final int getLayoutId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "");
        } else {
            return Paladin.trace(R.layout.retail_product_fragment_bad_review);
        }
    }

    @Override
    public final PresenterProvider2<TaskOverviewPresenter> createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            return (PresenterProvider2<TaskOverviewPresenter>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "");
        } else {
            // Each call to getPresenter builds a new TaskOverviewPresenter; no instance is cached
            // here.
            return new PresenterProvider2<TaskOverviewPresenter>() {
                private TaskOverviewPresenter newPresenter() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                        return (TaskOverviewPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "");
                    } else {
                        return new TaskOverviewPresenter();
                    }
                }

                @Override
                public final TaskOverviewPresenter getPresenter() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                        return (TaskOverviewPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "");
                    } else {
                        return new TaskOverviewPresenter();
                    }
                }
            };
        }
    }

    @Override
    public final String getNetTag() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "");
        } else {
            return ObjectIdentity.identityOf(this);
        }
    }

    @Override
    public final void initViews(@NonNull final View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "");
        } else {
            super.initViews(view);
            // Binding must come before setupAdapter, because setupAdapter uses viewPager and
            // tvAll, which stay null until ButterKnife assigns them.
            ButterKnife.bind(this, view);
            setupAdapter();
        }

    }

    private void setupAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "");
        } else {
            // Scans the menu configs in list order and takes the url of the first non-null entry
            // whose menuId is 104; for entries [101, 104 with url A, 104 with url B] jumpUrl
            // becomes A. A null shop or an empty config list leaves jumpUrl empty.
            RetailPoiInfo poi = RestaurantManager.getRetailPoiInfo();
            if (null != poi) {
                List<RetailMenuConfig> menuConfig = poi.getMenuConfig();
                if (!CollectionUtil.isEmpty(menuConfig)) {
                    RetailMenuConfig config;
                    for (int i = 0, size = menuConfig.size(); i < size; i++) {
                        config = menuConfig.get(i);
                        if (config != null && config.menuId == 104) {
                            jumpUrl = config.url;
                            break;
                        }
                    }
                }
            }
            reviews = new ArrayList<>();
            // jumpUrl is resolved above this line because the adapter receives its current value
            // here at construction.
            adapter = new RetailBadAdapter(this, reviews, jumpUrl);
            // Makes the adapter's reply and jump actions call onReply and onJumpPage on this
            // fragment.
            adapter.listener = this;
            // Keeps up to three pages on each side of the current one alive, so nearby reviews are
            // not rebuilt while swiping.
            viewPager.setOffscreenPageLimit(3);
            viewPager.setAdapter(adapter);
            // The shop id is read once here and captured by the click handler; with no shop it is
            // 0, and later shop changes do not reach the logged value.
            final long poiId = PoiManager.getInstance().getPoi() == null ? 0 : PoiManager.getInstance().getPoi().id;
            tvAll.setVisibility(TextUtils.isEmpty(jumpUrl) ? View.GONE : View.VISIBLE);
            tvAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The click is logged before navigating, so it is recorded even if routing
                    // fails to open the page.
                    AnalyticsHelper.createBuilder("c_ixvoza_online_e_yz950tha", "").addParam("", Long.valueOf(poiId)).sendClick();
                    RouterHelper.openUrl(getContext(), jumpUrl, "", true);
                }
            });
        }
    }


    private void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "");
        } else {
            getPresenter().onReviewClick();
        }
    }

    @Override
    public final void showBadReviews(final List<BadReview> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "");
        } else if (CollectionUtils2.isEmpty(data)) {
            hideContent();
        } else {
            llContent.setVisibility(View.VISIBLE);
            reviews.clear();
            reviews.addAll(data);
            adapter.notifyDataSetChanged();
            viewPager.setCurrentItem(0, true);
        }
    }

    private void hideContent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "");
        } else {
            llContent.setVisibility(View.GONE);
        }
    }

    @Override
    public final void showBadges(final List<Badge> badges) {
        if (PatchProxy.isSupport(new Object[]{badges}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{badges}, this, changeQuickRedirect, false, "");
        } else if (badges != null) {
            for (int i = 0, size = badges.size(); i < size; i++) {
                Badge badge = badges.get(i);
                if (badge.type == 3) {
                    setBadgeCount(badge.count);
                    break;
                }
            }
        } else {
            setBadgeCount(0);
        }
    }

    private void setBadgeCount(final int count) {
        if (PatchProxy.isSupport(new Object[]{count}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{count}, this, changeQuickRedirect, false, "");
        } else if (0 != count) {
            tvNumber.setVisibility(View.VISIBLE);
            tvNumber.setText(count > 99 ? "99+" : Integer.toString(count));
        } else {
            tvNumber.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onReply(BadReview review) {
        if (PatchProxy.isSupport(new Object[]{review}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{review}, this, changeQuickRedirect, false, "");
        } else {
            Intent intent = new Intent(getContext(), RetailBadReplyActivity.class);
            // The reply screen gets the review's id under the "comm_id" extra.
            intent.putExtra("comm_id", review.id);
            startActivity(intent);
        }
    }

    @Override
    public final void onJumpPage(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, "");
        } else {
            // Unlike the link click in setupAdapter, this uses the three-argument openUrl overload
            // without the boolean flag.
            RouterHelper.openUrl(getContext(), url, "");
        }
    }
}
