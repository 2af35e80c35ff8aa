/*
 * Shows domestic cities as a three-column tree list, with a label for the chosen city path and a
 * confirm control. createContentView places the base list inside a layout that holds both views.
 * initViews binds those views and starts the confirm control disabled. The presenter then drives
 * updateCitySelection, which enables the control, shows the path and stores the chosen CityBean as
 * the control's tag. A click passes that control, with the tag holding the latest choice, to
 * CitySelectPresenter2.onCityConfirm. Each method first asks PatchProxy whether to forward the
 * call and, if so, skips its own body.
 */
package com.sankuai.meituan.retail.view.fragment;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.domain.bean.CityBean;
import com.sankuai.meituan.retail.presenter.CitySelectPresenter2;
import com.sankuai.meituan.retail.CityContract;
import com.sankuai.meituan.retail.treelist.TreeListFragment;
import com.sankuai.meituan.retail.treelist.TreeListPresenter;

public class DomesticCityListFragment extends TreeListFragment<CityBean> implements CityContract.CityView {
    /**
     * Read by the PatchProxy check in each method of this class; the nested classes declare their
     * own field of this name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.layout.layout_wx_share_popup)
    public TextView mCityLabel;
    @BindView(R.layout.msc_activity_loading)
    public View mConfirmBtn;

    static {
        Paladin.record(2785953027786698734L);
    }

    @Override
    public final void initViews(@NonNull View rootView) {
        Object[] objArr = {rootView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports support for this method and argument array, the call goes
        // through accessDispatch and the local body never runs; the same guard opens each method
        // below.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5357f1c5df3dc34c9dfe3e417e29e803", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5357f1c5df3dc34c9dfe3e417e29e803");
            return;
        }
        // The base class sets up the tree list before this class binds its own views.
        super.initViews(rootView);
        // Binding fills mConfirmBtn and mCityLabel, so it must run before setupConfirmButton,
        // which would otherwise dereference a null field.
        ButterKnife.bind(this, rootView);
        setupConfirmButton();
    }

    /**
     * Being a non-static inner class, it keeps the enclosing fragment and looks up the presenter
     * only when a click happens, instead of capturing one at creation.
     */
    private final class ConfirmClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        private ConfirmClickListener() {
            Object[] objArr = {DomesticCityListFragment.this};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b674247d004cbd598ec26fdd4e9811e5", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b674247d004cbd598ec26fdd4e9811e5");
            }
        }

        @Override
        public final void onClick(View v) {
            // A click that comes before a presenter exists is ignored. The cast relies on
            // createPresenter supplying a CitySelectPresenter2, and the clicked view carries the
            // CityBean tag set in updateCitySelection.
            if (DomesticCityListFragment.this.getPresenter() != null) {
                ((CitySelectPresenter2) DomesticCityListFragment.this.getPresenter()).onCityConfirm(v);
            }
        }
    }

    private void setupConfirmButton() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6887248dfa7fcfbe4da4955831c147bc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6887248dfa7fcfbe4da4955831c147bc");
            return;
        }
        // The control stays disabled until updateCitySelection is called with isConfirmed true.
        this.mConfirmBtn.setEnabled(false);
        this.mConfirmBtn.setOnClickListener(new ConfirmClickListener());
    }

    @Override
    public final CityBean getSelectedCity() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fdaf249629c91aba6de7e377579859b4", 4611686018427387904L)) {
            return (CityBean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "fdaf249629c91aba6de7e377579859b4");
        } else if (getArguments() == null || !getArguments().containsKey("city")) {
            return null;
        } else {
            return (CityBean) getArguments().getParcelable("city");
        }
    }

    @Override
    public final View createContentView(ViewGroup container) {
        Object[] objArr = {container};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7219fec7d7b5a4229b5f29fa2c2c83f3", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7219fec7d7b5a4229b5f29fa2c2c83f3");
        }
        // The base list view is built first and then added to the tree_content frame of the
        // inflated layout, so the label and confirm views sit around it.
        View contentView = super.createContentView(container);
        // Passing false keeps the inflated root detached, because the caller attaches the returned
        // view; container only supplies layout parameters.
        View rootView = LayoutInflater.from(getActivity()).inflate(Paladin.trace(R.layout.retail_product_city_domestic_layout), container, false);
        ((FrameLayout) rootView.findViewById(R.id.tree_content)).addView(contentView);
        return rootView;
    }

    @Override
    public final PresenterProvider2<TreeListPresenter<CityBean>> createPresenter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e91c216c266e394e50b47a3cba980f02", 4611686018427387904L)) {
            return (PresenterProvider2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e91c216c266e394e50b47a3cba980f02");
        }
        // Each getPresenter call creates a new CitySelectPresenter2, since the provider keeps no
        // instance.
        return new PresenterProvider2<TreeListPresenter<CityBean>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final TreeListPresenter<CityBean> getPresenter() {
                Object[] objArr = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "526bcbd7ad2d13a6ecf2a78194992b13", 4611686018427387904L)) {
                    return (TreeListPresenter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "526bcbd7ad2d13a6ecf2a78194992b13");
                }
                return new CitySelectPresenter2();
            }

            private TreeListPresenter<CityBean> newPresenter() {
                Object[] objArr = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "526bcbd7ad2d13a6ecf2a78194992b13", 4611686018427387904L)) {
                    return (TreeListPresenter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "526bcbd7ad2d13a6ecf2a78194992b13");
                }
                return new CitySelectPresenter2();
            }
        };
    }

    @Override
    public final TreeListFragment.Builder createBuilder() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a5165c48277ded3f2b4d233c98e280f0", 4611686018427387904L)) {
            return (TreeListFragment.Builder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a5165c48277ded3f2b4d233c98e280f0");
        }
        // Lays the city tree out in three columns.
        return new TreeListFragment.Builder(getActivity()).setColumn(3);
    }

    @Override
    public final void updateCitySelection(boolean isConfirmed, CityBean selectedCity) {
        // The boolean goes to PatchProxy as a Byte, 1 for true and 0 for false.
        Object[] objArr = {Byte.valueOf(isConfirmed ? (byte) 1 : 0), selectedCity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9dbcd30d4fa2ca83175cd29bcfe279a6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "9dbcd30d4fa2ca83175cd29bcfe279a6");
            return;
        }
        // The confirm control follows isConfirmed, so a later updateCitySelection(false, city)
        // disables it again.
        this.mConfirmBtn.setEnabled(isConfirmed);
        if (isConfirmed) {
            // Every comma in name_path becomes a slash, so "A,B,C" shows as "A/B/C"; a confirmed
            // call with a null city leaves the label empty but visible.
            this.mCityLabel.setText(selectedCity == null ? "" : selectedCity.name_path.replace(",", "/"));
            this.mCityLabel.setVisibility(View.VISIBLE);
        } else {
            this.mCityLabel.setVisibility(View.GONE);
        }
        // The tag is set in both branches, so after an unconfirmed update it still holds the city
        // that was passed, which may be null.
        this.mConfirmBtn.setTag(selectedCity);
    }
}
