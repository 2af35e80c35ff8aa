/*
 * Shows a letter-indexed city list in a RecyclerView, with a side letter bar for jumping between
 * sections, a label for the chosen city and a confirm control. initViews binds the views through
 * ButterKnife, then setupViews adds the layout manager, section decoration, letter listener and
 * confirm click handler. The click handler forwards to the presenter's onCityClicked. setAdapter
 * and updateCity are the view callbacks: updateCity enables the confirm control, shows the city's
 * path and stores the CityBean as the control's tag, so the view passed to onCityClicked carries
 * it. getSelectedCity returns the starting city from the fragment's "city" argument.
 */
package com.sankuai.meituan.retail.view.fragment;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.CitySelectContract;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPFragment;
import com.sankuai.meituan.retail.common.widget.azlist.AZSideBarView;
import com.sankuai.meituan.retail.common.widget.azlist.AzItem;
import com.sankuai.meituan.retail.common.widget.azlist.AzListAdapter;
import com.sankuai.meituan.retail.common.widget.azlist.SectionItemDecoration;
import com.sankuai.meituan.retail.domain.bean.CityBean;
import com.sankuai.meituan.retail.presenter.CityPickerPresenter;

public class InternationalCityListFragment extends RetailMVPFragment<CityPickerPresenter> implements CitySelectContract.CitySelectView {

    /**
     * Static redirect slot that PatchProxy consults; each guarded method checks it first and, when
     * PatchProxy.isSupport is true, hands the call to accessDispatch and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3744815329314268027L);
    }

    /**
     * Finds the first adapter position whose indexLetter equals the letter picked on the side bar,
     * then scrolls the list there.
     */
    private final class ScrollToLetterListener implements AZSideBarView.OnLetterChangeListener {

        public static ChangeQuickRedirect changeQuickRedirect;

        private ScrollToLetterListener() {
            if (PatchProxy.isSupport(new Object[]{InternationalCityListFragment.this}, this, changeQuickRedirect, false, "af717f17e0feb706c90c63b8f9a05260", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{InternationalCityListFragment.this}, this, changeQuickRedirect, false, "af717f17e0feb706c90c63b8f9a05260");
            }
        }

        @Override
        public final void onLetterChanged(String str) {
            if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "285d23d93094e22117b98052dea73fb0", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "285d23d93094e22117b98052dea73fb0");
                return;
            }
            // Only an AzListAdapter carries letter-tagged items, so any other adapter type, or
            // none, leaves the list unmoved.
            RecyclerView.Adapter adapter = InternationalCityListFragment.this.mRecyclerView.getAdapter();
            if (adapter instanceof AzListAdapter) {
                AzListAdapter azListAdapter = (AzListAdapter) adapter;
                int position;
                // When a redirect is active, accessDispatch supplies the position; otherwise the
                // same lookup runs inline below.
                if (PatchProxy.isSupport(new Object[]{str}, azListAdapter, AzListAdapter.changeQuickRedirect, false, "c0e40fac705af855506ba670a5cf741e", 4611686018427387904L)) {
                    position = ((Integer) PatchProxy.accessDispatch(new Object[]{str}, azListAdapter, AzListAdapter.changeQuickRedirect, false, "c0e40fac705af855506ba670a5cf741e")).intValue();
                } else if (azListAdapter.items == null || azListAdapter.items.isEmpty()) {
                    position = -1;
                } else {
                    // first item whose section letter matches the selected one
                    position = -1;
                    for (int i = 0; i < azListAdapter.items.size(); i++) {
                        // A linear, case-sensitive scan: with letters A, A, B, C and "B" picked,
                        // it stops at i = 2, the first item of the B section.
                        if (((AzItem) azListAdapter.items.get(i)).indexLetter.equals(str)) {
                            position = i;
                            break;
                        }
                    }
                }
                // -1 means no item has that letter (or the list is empty), so nothing scrolls.
                if (position != -1) {
                    // scrollToPositionWithOffset(position, 0) puts the section's first item at the
                    // very top, while plain scrollToPosition only brings it into view.
                    if (InternationalCityListFragment.this.mRecyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                        ((LinearLayoutManager) InternationalCityListFragment.this.mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
                    } else {
                        InternationalCityListFragment.this.mRecyclerView.getLayoutManager().scrollToPosition(position);
                    }
                }
            }
        }
    }

    @BindView(R.layout.customer_form_edit_text_horizontal_layout)
    public AZSideBarView mBarList;
    @BindView(R.layout.msc_activity_loading)
    public View mConfirmBtn;
    @BindView(R.layout.layout_wx_share_popup)
    public TextView mCityLabel;
    @BindView(2131496186)
    public RecyclerView mRecyclerView;

    @Override
    public final int getLayoutId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c1d09a1e10303942443d74776526162d", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c1d09a1e10303942443d74776526162d")).intValue();
        }
        // The layout id is passed through Paladin.trace, and its return value is what the base
        // class inflates.
        return Paladin.trace(R.layout.retail_product_city_internation_layout);
    }

    @Override
    public final void initViews(@NonNull View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "446944d82749c957346064aed64b136b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "446944d82749c957346064aed64b136b");
            return;
        }
        // Order matters: ButterKnife.bind fills mRecyclerView, mBarList, mConfirmBtn and
        // mCityLabel, and setupViews dereferences all four, so swapping these calls would throw a
        // NullPointerException.
        super.initViews(view);
        ButterKnife.bind(this, view);
        setupViews();
    }

    @Override
    public final void setAdapter(RecyclerView.Adapter adapter) {
        if (PatchProxy.isSupport(new Object[]{adapter}, this, changeQuickRedirect, false, "ce7ac97c6dfdfb802d9790f7f497de4e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{adapter}, this, changeQuickRedirect, false, "ce7ac97c6dfdfb802d9790f7f497de4e");
        } else {
            this.mRecyclerView.setAdapter(adapter);
        }
    }

    private void setupViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4758cbffda55a8c2823ba86d5c6f3d61", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4758cbffda55a8c2823ba86d5c6f3d61");
            return;
        }
        // The host activity held in the base class's activity field is the context for the layout
        // manager and the section decoration.
        this.mRecyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
        this.mRecyclerView.addItemDecoration(new SectionItemDecoration(new SectionItemDecoration.Config2(this.activity)));
        this.mBarList.setOnLetterChangeListener(new ScrollToLetterListener());
        this.mConfirmBtn.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                // If no presenter is attached yet, the click is ignored rather than dereferencing
                // null.
                if (InternationalCityListFragment.this.getPresenter() != null) {
                    InternationalCityListFragment.this.getPresenter().onCityClicked(view);
                }
            }
        });
    }

    @Override
    public final CityBean getSelectedCity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "78683cf868a7524322122ca6d3f3b51c", 4611686018427387904L)) {
            return (CityBean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "78683cf868a7524322122ca6d3f3b51c");
        } else if (getArguments() == null || !getArguments().containsKey("city")) {
            return null;
        } else {
            return (CityBean) getArguments().getParcelable("city");
        }
    }

    @Override
    public final void updateCity(boolean z, CityBean cityBean) {
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : 0), cityBean}, this, changeQuickRedirect, false, "2c55df4abe4bb6bab96147100c06678c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : 0), cityBean}, this, changeQuickRedirect, false, "2c55df4abe4bb6bab96147100c06678c");
            return;
        }
        // z drives both the confirm control's enabled state and the label's visibility.
        this.mConfirmBtn.setEnabled(z);
        if (z) {
            // The path's commas become slashes, so "A,B,C" shows as "A/B/C"; a null cityBean with
            // z true gives a visible but empty label.
            this.mCityLabel.setText(cityBean == null ? "" : cityBean.name_path.replace(",", "/"));
            this.mCityLabel.setVisibility(View.VISIBLE);
        } else {
            // GONE also removes the label's layout space, not just its text.
            this.mCityLabel.setVisibility(View.GONE);
        }
        // The tag is set in both branches, so a null cityBean clears any city left from an earlier
        // call.
        this.mConfirmBtn.setTag(cityBean);
    }

    @Override
    public final FragmentActivity getHostActivity() {
        return this.activity;
    }

    @Override
    public final PresenterProvider2<CityPickerPresenter> createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3d07fc881016b6ac3c15906de3412f0a", 4611686018427387904L)) {
            return (PresenterProvider2) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3d07fc881016b6ac3c15906de3412f0a");
        }
        // Each getPresenter call on this provider builds a new CityPickerPresenter instead of
        // reusing one.
        return new PresenterProvider2<CityPickerPresenter>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final CityPickerPresenter getPresenter() {
                return newPresenter();
            }

            private CityPickerPresenter newPresenter() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bb947b3e773204fea623a16688295c42", 4611686018427387904L)) {
                    return (CityPickerPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bb947b3e773204fea623a16688295c42");
                }
                return new CityPickerPresenter();
            }
        };
    }
}
