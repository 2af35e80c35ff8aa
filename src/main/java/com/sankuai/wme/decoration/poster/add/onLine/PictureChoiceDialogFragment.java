/*
 * Shows a full-screen dialog in which pictures are picked from tabbed pages. onCreateView inflates
 * the layout and binds the pager, tab strip and action bar. It then builds the pager adapter from
 * the aspectx and aspecty arguments and gives each tab a custom view. The action bar's back button
 * dismisses the dialog.
 */
package com.sankuai.wme.decoration.poster.add.onLine;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.fragment.FullScreenDialogFragment;
import com.sankuai.wme.baseui.widget.CommonActionBar;
import com.sankuai.wme.decoration.picture.list.PictureChoiceAdapter;

public class PictureChoiceDialogFragment extends FullScreenDialogFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in setupTabs on each onCreateView, so a recreated view gets a fresh adapter.
     */
    private PictureChoiceAdapter adapter;
    @BindView(R.id.picture_viewpager)
    public ViewPager mPictureViewpager;
    @BindView(R.id.tab_layout)
    public TabLayout mTabLayout;
    @BindView(R.id.picture_choice_actionbar)
    public CommonActionBar mCommonActionBar;

    static {
        com.meituan.android.paladin.b.a("a2f07332986522cac8c682e6bd157a3b");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Object[] objArr = {inflater, container, savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ca190e78d3e09100fc015c65cc631d60", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ca190e78d3e09100fc015c65cc631d60");
        }
        View view = inflater.inflate(com.meituan.android.paladin.b.a(R.layout.decoration_dialog_fragment_picture_choice), container, false);
        // Binding must come before setupTabs and the back-button setup, because both use the bound
        // fields.
        ButterKnife.bind(this, view);
        setupTabs();

        mCommonActionBar.setBackBtnOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                Object[] objArr2 = {view};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "2b1f9557898ee0439bb613b58b9b7346", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "2b1f9557898ee0439bb613b58b9b7346");
                } else {
                    // dismissAllowingStateLoss does not throw when the host state is already
                    // saved, so the back button still works after onSaveInstanceState, though the
                    // dismissal may then be lost on restore.
                    dismissAllowingStateLoss();
                }
            }
        });
        return view;
    }

    private void setupTabs() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6ae9b9ed01189885e1c5c37431488b1a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6ae9b9ed01189885e1c5c37431488b1a");
            return;
        }
        Bundle args = getArguments();
        // Without arguments, the adapter's own defaults apply. With arguments, a missing key reads
        // as 0 from getInt, so passing only aspectx gives an aspect y of 0.
        if (args != null) {
            adapter = new PictureChoiceAdapter(getChildFragmentManager(),
                    args.getInt("aspectx"),
                    args.getInt("aspecty"));
        } else {
            adapter = new PictureChoiceAdapter(getChildFragmentManager());
        }

        mPictureViewpager.setAdapter(adapter);
        // setupWithViewPager creates one tab per adapter page, so the loop after it sees the final
        // tab count.
        mTabLayout.setupWithViewPager(mPictureViewpager);
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            // Each tab gets its own copy of decoration_tab_item, inflated without a parent.
            // getTabAt returns a tab here because i stays below getTabCount.
            tab.setCustomView(LayoutInflater.from(getActivity()).inflate(
                    com.meituan.android.paladin.b.a(R.layout.decoration_tab_item), null));
        }
    }
}
