/*
 * Fragment that serves as the view for the poster title editor, paired with an
 * EditPosterPresenter. onCreate reads the display configs, sent as a JSON string, and the font
 * name list from its arguments, and the presenter is built with that font list. setTitleAdapter
 * shows a supplied adapter in the bound RecyclerView. Text and focus changes from that adapter,
 * and chosen fonts, go to the host only when it is a RetailHealthAddPosterOnlineActivity. When the
 * fragment is destroyed, the presenter is asked to save the title.
 */
package com.sankuai.meituan.retail.health.poster.online.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPFragment;
import com.sankuai.meituan.retail.health.poster.list.RetailHealthShopPosterManagerTemplateVo;
import com.sankuai.meituan.retail.health.poster.online.adapter.RetailHealthEditPosterTitleAdapter;
import com.sankuai.meituan.retail.health.poster.online.contract.RetailHealthEditTitleContract;
import com.sankuai.meituan.retail.health.poster.online.presenter.EditPosterPresenter;
import com.sankuai.meituan.retail.health.view.RetailHealthAddPosterOnlineActivity;
import com.sankuai.meituan.retail.health.view.listener.TitleFontListener;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.ObjectIdentity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RetailHealthEditTitleFragment extends RetailMVPFragment<EditPosterPresenter>
        implements RetailHealthEditTitleContract.EditTitleView {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5295947452142072634L);
    }

    /**
     * Bound in initViews through ButterKnife; it is null before that and after the bindings are
     * cleared.
     */
    @BindView(R.id.poster_txt_recycle)
    public RecyclerView mPosterTxtRecycle;
    /**
     * Display configs parsed in onCreate from the text_setting argument; an empty list when the
     * arguments or that string are missing.
     */
    public List<RetailHealthShopPosterManagerTemplateVo.RetailDisplayConfigBean> displayConfigs;

    /**
     * Font names from the font_name_list argument; stays null when there are no arguments or the
     * key is absent, and is passed to the presenter as is.
     */
    public ArrayList<String> fontNameList;

    @Override
    public final int getLayoutId() {
        // When PatchProxy.isSupport accepts the call, the result comes from
        // PatchProxy.accessDispatch and the body below is skipped; most methods here start with
        // the same guard.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "625592fe670d28cf2fe3060e730a3d8b", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "625592fe670d28cf2fe3060e730a3d8b");
        }
        // The layout id is passed through Paladin.trace and that call's result is returned.
        return Paladin.trace(R.layout.retail_health_fragment_edit_title);
    }

    @Override
    public final void initViews(@NonNull View rootView) {
        if (PatchProxy.isSupport(new Object[]{rootView}, this, changeQuickRedirect, false, "33ce55b8d23b2b3bd014e909feaa99cd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{rootView}, this, changeQuickRedirect, false, "33ce55b8d23b2b3bd014e909feaa99cd");
            return;
        }
        super.initViews(rootView);
        // Binding has to follow super.initViews with the same rootView; without it
        // mPosterTxtRecycle stays null and setTitleAdapter would throw a NullPointerException.
        ButterKnife.bind(this, rootView);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "72b4b23ff01fb33b8c1bb7061a614cfe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "72b4b23ff01fb33b8c1bb7061a614cfe");
            return;
        }
        super.onCreate(savedInstanceState);
        // getPageArguments returns getArguments, so a fragment created without a Bundle takes the
        // else branch: it gets an empty config list, and fontNameList stays null.
        if (getPageArguments() != null) {
            String textSetting = getPageArguments().getString("text_setting");
            fontNameList = getPageArguments().getStringArrayList("font_name_list");
            // TextUtils.isEmpty is true for both null and zero-length text, so a missing key and a
            // blank value both lead to an empty list instead of a parse.
            if (!TextUtils.isEmpty(textSetting)) {
                // Parses the JSON text as a list of RetailDisplayConfigBean.
                displayConfigs = JsonUtils2.fromJsonList(textSetting, RetailHealthShopPosterManagerTemplateVo.RetailDisplayConfigBean.class);
            } else {
                displayConfigs = new ArrayList<>();
            }
        } else {
            displayConfigs = new ArrayList<>();
        }
    }

    @Override
    public final PresenterProvider2 createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c770d3bb098746ea95cb6de991ce227d", 4611686018427387904L)) {
            return (PresenterProvider2) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c770d3bb098746ea95cb6de991ce227d");
        }
        // The anonymous provider reads fontNameList through the fragment when getPresenter runs.
        // It therefore sees whatever onCreate has stored by then, not the value at the time the
        // provider was created.
        return new PresenterProvider2() {

            @Override
            public final EditPosterPresenter getPresenter() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ede06a7529bbb4c624d5127707628698", 4611686018427387904L)) {
                    return (EditPosterPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ede06a7529bbb4c624d5127707628698");
                }
                return new EditPosterPresenter(fontNameList);
            }
        };
    }

    @Override
    public final void setTitleAdapter(RetailHealthEditPosterTitleAdapter adapter) {
        if (PatchProxy.isSupport(new Object[]{adapter}, this, changeQuickRedirect, false, "fa96b2a46b99929597d5ec8e04ec7c39", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{adapter}, this, changeQuickRedirect, false, "fa96b2a46b99929597d5ec8e04ec7c39");
            return;
        }
        // A vertical LinearLayoutManager lays the title rows out as one column; a RecyclerView
        // lays out no rows until it has a layout manager.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mPosterTxtRecycle.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mPosterTxtRecycle.setAdapter(adapter);

        // Only a RetailHealthAddPosterOnlineActivity host is set as both the text callback and the
        // focus callback. With any other host, or none, the adapter's callbacks are left as they
        // were.
        if (getHostActivity() instanceof RetailHealthAddPosterOnlineActivity) {
            adapter.textChangeCallback = (RetailHealthAddPosterOnlineActivity) getHostActivity();
            adapter.focusChangeCallback = (RetailHealthAddPosterOnlineActivity) getHostActivity();
        }
    }

    @Override
    public final Bundle getPageArguments() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0b101e96ac7a1f6f30c5ea103d71e3ff", 4611686018427387904L)) {
            return (Bundle) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0b101e96ac7a1f6f30c5ea103d71e3ff");
        }
        // May be null when the fragment was created without arguments; onCreate checks for that.
        return getArguments();
    }

    @Override
    public final FragmentActivity getHostActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "670cd8a6104f71488450e9a0102a907c", 4611686018427387904L)) {
            return (FragmentActivity) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "670cd8a6104f71488450e9a0102a907c");
        }
        // Null while the fragment is not attached; the callers here test it with instanceof, which
        // is false for null.
        return getActivity();
    }

    @Override
    public final void dismissProgress() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f8ea2a72021e86df2a2f9816b103700f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f8ea2a72021e86df2a2f9816b103700f");
            return;
        }
        // The contract's dismissProgress maps onto the base fragment's hideProgress.
        super.hideProgress();
    }

    @Override
    public final void showDownloading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8a876c55546c7876e07a245ccb696446", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8a876c55546c7876e07a245ccb696446");
            return;
        }
        // Shows base-fragment progress using the retail_download_ing string resource.
        super.showProgressById(R.string.retail_download_ing);
    }

    @Override
    public final String getTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4f795c60f15a95740310174f0ba196eb", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4f795c60f15a95740310174f0ba196eb");
        }
        return ObjectIdentity.identityOf(activity);
    }

    @Override
    public final List<RetailHealthShopPosterManagerTemplateVo.RetailDisplayConfigBean> getDisplayConfigs() {
        // Returns the field itself, not a copy, so any changes the caller makes to the list are
        // kept here.
        return displayConfigs;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f9572e524138c2acdde9e1d3b8e1ca81", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f9572e524138c2acdde9e1d3b8e1ca81");
            return;
        }
        super.onDestroy();
        // The title is saved each time the fragment is destroyed, after super.onDestroy has
        // already run.
        getPresenter().saveTitle();
    }

    @Override
    public final void onTitleFontSelected(@NonNull HashMap<String, String> downloadedMap) {
        if (PatchProxy.isSupport(new Object[]{downloadedMap}, this, changeQuickRedirect, false, "4657a56e80865dd661417ebf604406ab", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{downloadedMap}, this, changeQuickRedirect, false, "4657a56e80865dd661417ebf604406ab");
            return;
        }
        // The map is forwarded only when a RetailHealthAddPosterOnlineActivity host is attached
        // and the map has entries; otherwise it is dropped without any feedback. For the call, the
        // host is cast to TitleFontListener.
        if (getHostActivity() != null
                && getHostActivity() instanceof RetailHealthAddPosterOnlineActivity
                && !CollectionUtil.isEmpty(downloadedMap)) {
            ((TitleFontListener) getHostActivity()).updateTitleFont(downloadedMap);
        }
    }
}
