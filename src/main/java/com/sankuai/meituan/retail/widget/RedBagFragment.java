/*
 * Shows a dialog with no title bar, holding a title and a description from its arguments, an
 * "open" image and a close image. newInstance puts the two strings into the argument Bundle and
 * keeps the callback in a field. onCreateView inflates the layout, lets ButterKnife fill the
 * annotated view fields, dims the window background and copies the strings into the text views. A
 * tap on the open image dismisses the dialog and then calls OpenCallback.onOpen if a callback is
 * set; the close image only dismisses. The callback is a plain field, so it is not restored when
 * the system recreates the fragment from its arguments.
 */
package com.sankuai.meituan.retail.widget;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RedBagFragment extends DialogFragment {

    /**
     * Keys under which newInstance writes, and onCreateView reads, the title and description
     * strings.
     */
    public static final String titleKey = "bundle_key_title";
    public static final String descKey = "bundle_key_desc";
    /**
     * Checked by PatchProxy at the start of newInstance and clickOpenRedBag; when PatchProxy
     * reports support, the call goes to PatchProxy.accessDispatch and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2211410934425938317L);
    }

    @BindView(R.layout.retail_product_dynamic_linearlayout_group)
    public ImageView mImageViewRedBag;
    @BindView(R.layout.retail_popup_window_prompt)
    public ImageView mImageViewClose;


    @BindView(2131498183)
    public TextView mTextViewTitle;

    @BindView(2131498181)
    public TextView mTextViewDesc;

    public OpenCallback callback;

    /**
     * The strings go into the arguments so getArguments can return them later; the callback is set
     * directly on the new instance.
     */
    public static RedBagFragment newInstance(String title, String desc, OpenCallback callback){
        Object[] objArr = {title, desc, callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports support, the fragment returned by accessDispatch is used and
        // none of the setup below runs.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "f2bf8a4f28c6a910f669551dceef1482", 4611686018427387904L)) {
            return (RedBagFragment) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "f2bf8a4f28c6a910f669551dceef1482");
        }
        RedBagFragment fragment = new RedBagFragment();
        Bundle bundle = new Bundle();
        bundle.putString(RedBagFragment.titleKey,title);
        bundle.putString(RedBagFragment.descKey,desc);
        fragment.setArguments(bundle);
        fragment.setCallback(callback);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here, before the dialog is created, for STYLE_NO_TITLE to remove the
        // title bar.
        setStyle(STYLE_NO_TITLE, R.style.Theme_AppCompat_NoActionBar);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(Paladin.trace(R.layout.retail_product_fragment_red_bag), container, false);
        // ButterKnife assigns mTextViewTitle and mTextViewDesc in this call, so it has to come
        // before the setText calls below.
        ButterKnife.bind(this, rootView);
        // The ARGB color 0x80000000 is black at alpha 0x80, about half opaque, so the content
        // behind the dialog shows through dimmed.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x80000000));
        Bundle bundle = getArguments();
        // If no arguments were set (the fragment was not built by newInstance), the text views
        // keep whatever text the layout gives them.
        if (bundle != null) {
            String title  = bundle.getString(titleKey);
            String desc  = bundle.getString(descKey);
            mTextViewTitle.setText(title);
            mTextViewDesc.setText(desc);
        }
        return rootView;
    }

    private void applyWindowStyle(View rootView) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x80000000));
    }

    private void bindArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            String title  = bundle.getString(titleKey);
            String desc  = bundle.getString(descKey);
            mTextViewTitle.setText(title);
            mTextViewDesc.setText(desc);
        }
    }

    private void setCallback(OpenCallback callback) {
        this.callback = callback;
    }


    /**
     * Called from the debounced listener that RedBagFragment_ViewBinding attaches to the red-bag
     * image.
     */
    @OnClick(2131494728)
    public void clickOpenRedBag(){
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "66e502385dcf8408a3e53d2a9d9ce3ae", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "66e502385dcf8408a3e53d2a9d9ce3ae");
            return;
        }
        // Dismissal is requested before the callback runs, so onOpen is called after the dialog
        // has been asked to close.
        dismiss();
        if (callback != null) {
            callback.onOpen();
        }
    }

    @OnClick(2131494657)
    public void clickClose(){
        close();
    }

    private void close() {
        dismiss();
    }

    /**
     * Called at most once per accepted tap on the open image; the close image never calls it.
     */
    public interface OpenCallback{
        void onOpen();
    }
}
