/*
 * Shows a dialog menu with a sort entry and a template entry over a partly transparent black
 * background, and tells a host listener which area was tapped. newInstance stores the hide-sort
 * flag in the arguments bundle, onCreate reads it back into a field, and setupDialogView disables
 * the sort entry when the flag is set. The listener is taken in onAttach, and only if the attached
 * context implements the interface. Each click handler first dismisses the dialog and then calls
 * the listener, so taps still close the menu when no listener is set.
 */
package com.sankuai.meituan.retail.category.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.io.Serializable;

public class CategoryManagerMenuFragment extends DialogFragment {

    /**
     * Key shared by newInstance, which writes the flag, and onCreate, which reads it; both must
     * use this same constant.
     */
    public static final String hideSortEntranceKey = "hideSortEntrance";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-514866403991547112L);
    }

    /**
     * Implemented by the host context, since onAttach only looks there, and each method is called
     * after the dialog has been dismissed.
     */
    public interface ICategoryManagerEntranceListener extends Serializable {
        /**
         * 点击排序入口
         */
        void clickSortItem();

        /**
         * 点击模板入口
         */
        void clickTemplateItem();

        /**
         * 点击入口外区域
         */
        void clickOtherArea();
    }


    @BindView(R.id.tv_sort)
    public TextView mTextViewSort;
    @BindView(R.id.tv_template)
    public TextView mTextViewTemplate;
    /**
     * False unless arguments carry the key as true, because Bundle.getBoolean defaults to false
     * and onCreate skips reading when there are no arguments.
     */
    public boolean hideSortEntrance;

    /**
     * Stays null when the context does not implement the interface, so every click handler checks
     * it before calling.
     */
    public ICategoryManagerEntranceListener listener;

    /**
     * Android re-creates fragments through this no-arg constructor, so settings must travel in the
     * arguments bundle set by newInstance.
     */
    public CategoryManagerMenuFragment() {
        // Required empty public constructor
    }

    public static CategoryManagerMenuFragment newInstance(boolean hideSortEntrance) {
        // The boolean is passed to PatchProxy as a Byte, 1 for true and 0 for false.
        Object[] objArr = {new Byte(hideSortEntrance ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = CategoryManagerMenuFragment.changeQuickRedirect;
        // When PatchProxy reports a replacement for this method, its result is returned and the
        // code below is skipped.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "60a63030b4af10c5847d6abf26e4679d", 4611686018427387904L)) {
            return (CategoryManagerMenuFragment) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "60a63030b4af10c5847d6abf26e4679d");
        }
        CategoryManagerMenuFragment fragment = new CategoryManagerMenuFragment();
        Bundle args = new Bundle();
        args.putBoolean(hideSortEntranceKey, hideSortEntrance);
        // Arguments are kept across fragment re-creation, so the flag is restored there too.
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A context that does not implement the interface leaves listener as it was, null on a
        // fresh instance.
        if (context instanceof ICategoryManagerEntranceListener) {
            listener = (ICategoryManagerEntranceListener) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Theme_AppCompat_NoActionBar);
        // Null when the fragment was built with the constructor instead of newInstance, in which
        // case the sort entry stays enabled.
        if (getArguments() != null) {
            hideSortEntrance = getArguments().getBoolean(hideSortEntranceKey);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // attachToRoot is false because the dialog attaches the returned view itself.
        View view = inflater.inflate(Paladin.trace(R.layout.retail_fragment_category_manager_right_entrance), container, false);
        // Must run before setupDialogView, which reads mTextViewSort, a field filled in by this
        // bind; it also wires the three click handlers.
        ButterKnife.bind(this, view);
        setupDialogView(view);
        return view;
    }

    private void setupDialogView(View view) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x99000000));
        // The entry stays visible but disabled, and a disabled view does not deliver clicks, so
        // tapping it does not reach clickSortItem.
        mTextViewSort.setEnabled(!hideSortEntrance);
    }

    /**
     * Bound to ll_root; taps on the two entries go to their own handlers.
     */
    @OnClick(R.id.ll_root)
    public void clickOtherArea() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CategoryManagerMenuFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7717ea761747ef30dbae9d5c9aff9407", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7717ea761747ef30dbae9d5c9aff9407");
            return;
        }
        // Dismissing before the callback means the menu closes even when listener is null.
        dismiss();
        if (listener != null) {
            listener.clickOtherArea();
        }
    }

    @OnClick(R.id.tv_sort)
    public void clickSortItem() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CategoryManagerMenuFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "0144b9613c8164dd3cafcb34103eaeed", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "0144b9613c8164dd3cafcb34103eaeed");
            return;
        }
        dismiss();
        if (listener != null) {
            listener.clickSortItem();
        }
    }

    @OnClick(R.id.tv_template)
    public void clickTemplateItem() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CategoryManagerMenuFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a34aaa78c4589b5a6010968ee29fdafd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a34aaa78c4589b5a6010968ee29fdafd");
            return;
        }
        dismiss();
        if (listener != null) {
            listener.clickTemplateItem();
        }
    }
}
