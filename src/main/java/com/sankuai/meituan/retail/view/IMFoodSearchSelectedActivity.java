/*
 * Lets the user search products and send a chosen set back to the activity that launched it. A
 * caller starts it with startSearchSelectedActivity for a result. onActivityCreated binds the send
 * button, places a SearchProductFragment in the list container and wires the send click, while
 * onInitActionBar puts a search box, clear icon and search trigger into the action bar. Searching
 * hides the keyboard and, for a non-blank trimmed query, asks the presenter to search. The
 * contract callback onSendBtnEnable parks the selected list on the send button's tag and toggles
 * the button; a send click returns that list as the "products" extra with result code -1 and
 * finishes.
 */
package com.sankuai.meituan.retail.view;

import android.app.Activity;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.ProductSearchContract;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPActivity;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.presenter.SearchResultPresenter;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.view.fragment.SearchProductFragment;
import com.sankuai.search.SearchTextDebouncer;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;

import rx.functions.Action1;

public class IMFoodSearchSelectedActivity extends RetailMVPActivity<SearchResultPresenter> implements ProductSearchContract.View2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used as the log tag when the debounced text stream reports an error.
     */
    public static final String TAG = IMFoodSearchSelectedActivity.class.getSimpleName();
    /**
     * Clear icon inside the action-bar search box; its visibility follows whether the box holds
     * text.
     */
    public ImageView mClearImg;
    /**
     * Filled by the generated binding when ButterKnife.bind runs in onActivityCreated, and null
     * before that.
     */
    @BindView(2131497152)
    public Button mSendButton;
    /**
     * Assigned only in onInitActionBar when an action bar exists; getSearchContent and the clear
     * icon both dereference it.
     */
    public EditText mSearchText;
    public TextView mTvSearch;

    /**
     * Click handler for the search trigger in the action bar.
     */
    private final class SearchClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final void onClick(View view) {
            ((InputMethodManager) IMFoodSearchSelectedActivity.this.getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
            // The keyboard is hidden first, so even a blank query dismisses it; the trimmed
            // content then gates the search, and a blank box returns here without calling the
            // presenter.
            if (TextStyleUtils.isEmptyOrNull(IMFoodSearchSelectedActivity.this.getSearchContent())) {
                return;
            }
            IMFoodSearchSelectedActivity.this.getPresenter().doSearch();
        }

        private SearchClickListener() {
            Object[] objArr = {IMFoodSearchSelectedActivity.this};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2896258ea43bc17437194aadc5e1b171", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2896258ea43bc17437194aadc5e1b171");
            }
        }
    }

    static {
        Paladin.record(-2389525219484797654L);
    }

    /**
     * Opens this screen for a result with i as the request code; context must be an Activity,
     * since the cast throws ClassCastException for any other Context.
     */
    public static void startSearchSelectedActivity(Context context, int i) {
        Object[] objArr = {context, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Static method, so the patch check gets null instead of an instance and true as the
        // static flag.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "cacf567b7d87aca5d0ab9f5b02796cd5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "cacf567b7d87aca5d0ab9f5b02796cd5");
            return;
        }
        ((Activity) context).startActivityForResult(new Intent(context, IMFoodSearchSelectedActivity.class), i);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c77d4d62513deff64208411f5229abb1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c77d4d62513deff64208411f5229abb1");
            return;
        }
        super.onActivityCreated(bundle);
        // ButterKnife.bind must run before the send listener is attached, because it is the step
        // that assigns mSendButton; swapping the order would throw a NullPointerException.
        ButterKnife.bind(this);
        initFragment();
        this.mSendButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                // The button's tag holds the selected products; hand them back to the caller
                Object tag = view.getTag();
                // A null tag, or a tag of any other type, means nothing is stored to send, so the
                // click does nothing.
                if (tag instanceof ArrayList) {
                    SearchResultPresenter presenter = getPresenter();
                    ArrayList arrayList = (ArrayList) tag;
                    Object[] objArr = {arrayList};
                    ChangeQuickRedirect changeQuickRedirect2 = SearchResultPresenter.changeQuickRedirect;
                    // The presenter's own patch hook is checked here; when a patch claims it, the
                    // patch handles the reply instead of the code below.
                    if (PatchProxy.isSupport(objArr, presenter, changeQuickRedirect2, false, "c97e8e2a30daa5f6b64a39ae9b99253f", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, presenter, changeQuickRedirect2, false, "c97e8e2a30daa5f6b64a39ae9b99253f");
                        return;
                    }
                    // The reply carries the selected list under "products" with result code -1,
                    // which equals Activity.RESULT_OK; getFragmentActivity returns this activity,
                    // so it is this screen that sets the result and finishes.
                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra("products", arrayList);
                    ((ProductSearchContract.View2) presenter.view).getFragmentActivity().setResult(-1, intent);
                    ((ProductSearchContract.View2) presenter.view).getFragmentActivity().finish();
                }
            }
        });
    }

    private void initFragment() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "932e92ec7fc0412d2f53b10e6b6b7529", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "932e92ec7fc0412d2f53b10e6b6b7529");
            return;
        }
        SearchProductFragment searchProductFragment = new SearchProductFragment();
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        // replace into R.id.foodList means a repeated call swaps in a fresh fragment instead of
        // stacking another one; commit is asynchronous, so the fragment is not yet attached when
        // this method returns.
        beginTransaction.replace(R.id.foodList, searchProductFragment);
        beginTransaction.commit();
    }

    @Override
    public void onInitActionBar(ActionBar actionBar) {
        Object[] objArr = {actionBar};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e3e0a611f87ef11c7799191fa777ccba", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e3e0a611f87ef11c7799191fa777ccba");
            return;
        }
        super.onInitActionBar(actionBar);
        // With no action bar, no search box is built and mSearchText stays null.
        if (actionBar != null) {
            // The title is emptied so only the custom search view shows in the bar.
            actionBar.setTitle("");
            View inflate = LayoutInflater.from(this).inflate(Paladin.trace(R.layout.view_base_search_food), null);
            this.mSearchText = (EditText) inflate.findViewById(R.id.et_search_food_keyword);
            this.mClearImg = (ImageView) inflate.findViewById(R.id.img_search_food_content_clear);
            this.mTvSearch = (TextView) inflate.findViewById(R.id.tv_search);
            this.mTvSearch.setOnClickListener(new SearchClickListener());
            // The hint tells the user they can search by product name, brand, barcode or item
            // number.
            this.mSearchText.setHint("输入商品名/品牌/条码/货号查询");
            // Show the clear icon only while there is text to clear
            SearchTextDebouncer.debounceTextChanges(this.mSearchText, new Action1<CharSequence>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call(CharSequence charSequence) {
                    Object[] objArr = {charSequence};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3038366458fa35855ddf306a83f6ff74", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3038366458fa35855ddf306a83f6ff74");
                    } else if (!TextUtils.isEmpty(charSequence)) {
                        IMFoodSearchSelectedActivity.this.mClearImg.setVisibility(View.VISIBLE);
                    } else {
                        IMFoodSearchSelectedActivity.this.mClearImg.setVisibility(View.GONE);
                    }
                }
            }, new Action1<Throwable>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call(Throwable th) {
                    // Errors from the text stream are only logged under TAG; the clear icon keeps
                    // whatever visibility it last had.
                    AppLogger.logInfo(IMFoodSearchSelectedActivity.TAG, th.toString());
                }
            });
            this.mClearImg.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    // Only the text is emptied here; the icon's visibility is left to the
                    // text-change callback above.
                    IMFoodSearchSelectedActivity.this.mSearchText.setText("");
                }
            });
            actionBar.setCustomView(inflate);
            // Without this flag the action bar would not draw the custom view set on the line
            // above.
            actionBar.setDisplayShowCustomEnabled(true);
        }
    }

    @Override
    public int getLayoutId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "892d238ec5f2b920f8c7336cc42452e7", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "892d238ec5f2b920f8c7336cc42452e7")).intValue();
        }
        // The layout id is returned through Paladin.trace; it must contain R.id.sendFoodBtn for
        // the binding and R.id.foodList for the fragment.
        return Paladin.trace(R.layout.retail_im_food_select_layout);
    }

    @Override
    public PresenterProvider2<SearchResultPresenter> getPresenterFactory() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "be934f3a4de14e97090ce29ee94ef8f8", 4611686018427387904L)) {
            return (PresenterProvider2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "be934f3a4de14e97090ce29ee94ef8f8");
        }
        // Each getPresenter call builds a new SearchResultPresenter.
        return new PresenterProvider2<SearchResultPresenter>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final SearchResultPresenter getPresenter() {
                Object[] objArr = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5649592a65427633ba218b481a070cbb", 4611686018427387904L)) {
                    return (SearchResultPresenter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5649592a65427633ba218b481a070cbb");
                }
                return new SearchResultPresenter();
            }
        };
    }

    @Override
    public void onSendBtnEnable(boolean z, ArrayList<WmProductSpuVo> arrayList) {
        Object[] objArr = {new Byte(z ? (byte) 1 : 0), arrayList};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6ed3dc8a40eaf9602876dd712d831d6f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6ed3dc8a40eaf9602876dd712d831d6f");
            return;
        }
        // The list is stored on the tag so the send click reads it later; for example, (true, a
        // list of two products) enables the button and a click returns both, while (false, …)
        // disables it.
        this.mSendButton.setTag(arrayList);
        this.mSendButton.setEnabled(z);
    }

    @Override
    public String getSearchContent() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "30230a2774d48b3cd6f02e43898a7532", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "30230a2774d48b3cd6f02e43898a7532");
        }
        // Trims the box text, so "  milk " becomes "milk" and a box holding only spaces becomes an
        // empty string.
        return this.mSearchText.getText().toString().trim();
    }

    @Override
    public FragmentActivity getFragmentActivity() {
        // The presenter reaches the activity through this to set the result and finish.
        return this;
    }

    @Override
    public LifecycleOwner getPageLifecycleOwner() {
        return this;
    }
}
