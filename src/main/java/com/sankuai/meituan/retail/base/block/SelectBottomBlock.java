/*
 * Drives the bottom bar of a selection screen: a count label, a confirm button, an arrow and a
 * divider found in the host activity's layout. The constructor registers the block for the host's
 * lifecycle callbacks and takes the selection LiveData from the subclass. The two-argument
 * onCreate observes that data, and each emitted set flows into updateSelection, which rewrites the
 * label and enables or disables the controls. Label taps go to onCountClick, confirm taps go to
 * the presenter, and results for request code 1 go to handleResult.
 */
package com.sankuai.meituan.retail.base.block;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.activity.ActivityLifeCycleHost;
import com.sankuai.meituan.retail.base.ActivityContextHolder;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.domain.viewmodel.RefreshListViewModel;
import com.sankuai.meituan.retail.mvp.domain.viewmodel.LinkedHashSetLiveData;
import com.sankuai.meituan.retail.rubikCube.activity.LoadingDialogHost;

import java.util.LinkedHashSet;

public abstract class SelectBottomBlock<T, P> extends ActivityContextHolder implements ActivityLifeCycleHost.ActivityLifeCycleCallback,
        BlockContracts.BlockView<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * These four views stay null until onCreate() looks them up; showBottomViews, onRefresh and
     * updateSelection use them without null checks.
     */
    public TextView numberText;
    public TextView confirmButton;
    public ImageView arrowView;
    public View dividerView;
    /**
     * Shared by showLoading, hideLoading and onLoadError, so a dialog opened by showLoading is
     * closed by either of the other two.
     */
    public LoadingDialogHost loadingHost;
    public LinkedHashSetLiveData<P> selectionLiveData;

    public SelectBottomBlock(@NonNull ActivityLifeCycleHost host, @NonNull String tag, @NonNull LoadingDialogHost loadingHost) {
        super(host, tag);
        // When changeQuickRedirect holds a patch for this method, PatchProxy dispatches to it and
        // the body below is skipped, leaving these fields unset; every guarded method in the class
        // follows the same pattern.
        if (PatchProxy.isSupport(new Object[]{host, tag, loadingHost}, this, changeQuickRedirect, false, "97a7eff6e8c845a481ace5242a104504", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{host, tag, loadingHost}, this, changeQuickRedirect, false, "97a7eff6e8c845a481ace5242a104504");
            return;
        }
        this.loadingHost = loadingHost;
        // Registers this block so the host forwards its lifecycle and activity-result calls to the
        // final overrides below.
        host.addLifeCycle(this);
        // createSelectionData() is abstract and runs during construction, before a subclass's own
        // field initialisers, so implementations must not read their own instance fields; the
        // returned object is kept for the block's lifetime.
        this.selectionLiveData = createSelectionData();
    }

    public abstract LinkedHashSetLiveData<P> createSelectionData();

    public abstract String getBlockKey();

    public abstract LinkedHashSet<P> getSelectedItems();

    public abstract void onDataChanged(T t);

    public abstract void onCountClick();

    public abstract BlockContracts.BlockPresenter getPresenter();

    /**
     * Receives the Intent exactly as onActivityResult got it, so it can be null when the started
     * activity returned no data.
     */
    public abstract void handleResult(Intent intent);

    public abstract boolean canConfirm();

    @Override
    public final void onCreate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "393a396ad393387ad73a2ec43041477c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "393a396ad393387ad73a2ec43041477c");
            return;
        }
        // Views are looked up in the host activity's content rather than in a block-owned view; a
        // missing id leaves a null, and numberText or confirmButton then fail on the listener
        // calls below.
        numberText = activity.getActivity().findViewById(R.id.retail_bottom_number_tv);
        confirmButton = activity.getActivity().findViewById(R.id.retail_bottom_confirm_button);
        arrowView = activity.getActivity().findViewById(R.id.retail_bottom_arrow_iv);
        dividerView = activity.getActivity().findViewById(R.id.retail_bottom_divider);

        // Setting a listener makes the label clickable; updateSelection turns that off again
        // whenever the selection is empty.
        numberText.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                onCountClick();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                confirm();
            }
        });
    }

    /**
     * Runs the subclass's canConfirm() and then forwards to the presenter; getPresenter() is
     * called on every tap, so it must return a non-null presenter.
     */
    private void confirm() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cad244fef76d7125a6f061f664b3c57c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cad244fef76d7125a6f061f664b3c57c");
        } else {
            canConfirm();
            getPresenter().confirm();
        }
    }

    /**
     * Sets all four views VISIBLE, including the arrow even when nothing is selected; the arrow is
     * hidden again only by the next updateSelection call with an empty set.
     */
    public final void showBottomViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "df5a694e8f3e10a8c30a21286a291cd5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "df5a694e8f3e10a8c30a21286a291cd5");
            return;
        }
        numberText.setVisibility(View.VISIBLE);
        confirmButton.setVisibility(View.VISIBLE);
        arrowView.setVisibility(View.VISIBLE);
        dividerView.setVisibility(View.VISIBLE);
    }

    /**
     * Declared final and empty, so subclasses cannot hook this stage; the same holds for
     * onNewIntent, onResume, onSaveInstanceState, onPause, onStop and onDestroy.
     */
    @Override
    public final void onStart() {

    }

    @Override
    public final void onNewIntent(Intent intent) {

    }

    /**
     * Hides the bar with INVISIBLE rather than GONE, so the views keep their layout space;
     * showBottomViews brings them back.
     */
    @Override
    public final void onRefresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c1baa0a2e513e44a486bf7dccf6cc760", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c1baa0a2e513e44a486bf7dccf6cc760");
            return;
        }
        numberText.setVisibility(View.INVISIBLE);
        confirmButton.setVisibility(View.INVISIBLE);
        arrowView.setVisibility(View.INVISIBLE);
        dividerView.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void showLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "92cef3f73a971c0a7c8d726220b3289f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "92cef3f73a971c0a7c8d726220b3289f");
            return;
        }
        loadingHost.showLoadingDialog();
    }

    @Override
    public final void hideLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "81e25e2ba22219f7d0db14a662357d30", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "81e25e2ba22219f7d0db14a662357d30");
            return;
        }
        loadingHost.hideLoadingDialog();
    }

    @Override
    public final void onResume() {

    }

    /**
     * Publishes refreshMode through the activity-scoped RefreshListViewModel, so every observer of
     * getRefreshState() in the same activity receives it; LiveData.setValue must be called on the
     * main thread.
     */
    public final void notifyRefresh(int refreshMode) {
        if (PatchProxy.isSupport(new Object[]{refreshMode}, this, changeQuickRedirect, false, "edfed9ec7cc6a7dcf23c06ddd9de9af8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{refreshMode}, this, changeQuickRedirect, false, "edfed9ec7cc6a7dcf23c06ddd9de9af8");
            return;
        }
        ViewModelProviders.of(activity.getActivity()).get(RefreshListViewModel.class).getRefreshState().setValue(refreshMode);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, "098fad127f6b6c8eda970a3247d8cf8d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, "098fad127f6b6c8eda970a3247d8cf8d");
            return;
        }
        // Only request code 1 reaches handleResult, with data passed on as received; any other
        // request code is dropped here.
        if(requestCode == 1) {
            handleResult(data);
        }
    }

    /**
     * The reason code is not inspected; an error only closes the loading dialog and leaves the
     * bottom views as they are.
     */
    @Override
    public final void onLoadError(int entity) {
        if (PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "bead9bf342ac7a21e7833849997a79bd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "bead9bf342ac7a21e7833849997a79bd");
            return;
        }
        loadingHost.hideLoadingDialog();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public final void onPause() {

    }

    @Override
    public final void onStop() {

    }

    @Override
    public final void onDestroy() {

    }

    @Override
    public final String getBlockTag() {
        return tag;
    }

    @Override
    public final FragmentActivity getHostActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "24cab91441c632ce4adc320d0ad3a7fb", 4611686018427387904L)) {
            return (FragmentActivity) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "24cab91441c632ce4adc320d0ad3a7fb");
        }
        return activity.getActivity();
    }

    /**
     * Every emission of the selection LiveData lands here. For example, a set of 3 items gives a
     * count of 3, so the label shows that count in the darker colour and becomes clickable,
     * confirm is enabled and the arrow is shown. An empty set gives 0 and the opposite state.
     */
    private void updateSelection(LinkedHashSet<P> obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "34e872a84a6a9a6cc19a9e68810afd4c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "34e872a84a6a9a6cc19a9e68810afd4c");
            return;
        }
        int count = CollectionUtils2.getSize(obj);
        // The label is formatted in both branches, so an empty selection still displays its count
        // of 0.
        String content = String.format(activity.getActivity().getString(R.string.retail_selected_products_count), count);
        if (count > 0) {
            numberText.setText(content);
            numberText.setTextColor(ContextCompat.getColor(activity.getActivity(), R.color.retail_im_base_color_333333));
            numberText.setClickable(true);
            confirmButton.setEnabled(true);
            arrowView.setVisibility(View.VISIBLE);
        } else {
            numberText.setText(content);
            numberText.setTextColor(ContextCompat.getColor(activity.getActivity(), R.color.retail_im_base_color_999999));
            numberText.setClickable(false);
            confirmButton.setEnabled(false);
            // GONE, unlike onRefresh's INVISIBLE, also frees the arrow's layout space while
            // nothing is selected.
            arrowView.setVisibility(View.GONE);
        }
    }

    /**
     * Observes with the activity as lifecycle owner, so values arrive only while it is at least
     * started, and the observer is removed when the activity is destroyed. The parameter activity
     * shadows the inherited activity field inside this method.
     */
    @Override
    public final void onCreate(FragmentActivity activity, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{activity, savedInstanceState}, this, changeQuickRedirect, false, "1c3b855d00e5d99b5ff0b604ce0082c8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, savedInstanceState}, this, changeQuickRedirect, false, "1c3b855d00e5d99b5ff0b604ce0082c8");
            return;
        }
        selectionLiveData.observe(activity, new Observer<LinkedHashSet<P>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(@Nullable LinkedHashSet<P> obj) {
                if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "29aecdb62da7447ca5646f8ba59cd146", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "29aecdb62da7447ca5646f8ba59cd146");
                    return;
                }
                updateSelection(obj);
            }
        });
    }
}
