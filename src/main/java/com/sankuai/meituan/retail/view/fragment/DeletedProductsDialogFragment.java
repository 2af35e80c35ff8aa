/*
 * Shows a dialog listing the products that a VerifySelectedProductsBean reports as deleted, and
 * lets the user either close it or continue to editing. newInstance stores the bean in the
 * arguments. onCreate reads the bean back, takes the host activity as a
 * CompleteProductValueCallback when it implements that interface, and sets an alert dialog theme.
 * onCreateView builds a divided vertical list of the deleted items, a message with their count,
 * and two buttons; only the right button passes the bean's edit list on to the callback.
 */
package com.sankuai.meituan.retail.view.fragment;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.callback.CompleteProductValueCallback;
import com.sankuai.meituan.retail.callback.ProductItemSelectCallback;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.widget.recyclerview.DefaultMultiTypeAdapter;
import com.sankuai.meituan.retail.domain.bean.ProductItemBean;
import com.sankuai.meituan.retail.domain.bean.VerifySelectedProductsBean;
import com.sankuai.meituan.retail.view.adapter.ProductItemAdapter;
import com.sankuai.meituan.retail.widget.DividerItemDecoration2;

import java.util.Locale;

public class DeletedProductsDialogFragment extends DialogFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Argument key for the bean. newInstance and onCreate repeat the same literal string instead
     * of using this constant, so all three must stay equal.
     */
    public static final String DATA_BEAN_KEY = "bundle_tag_data_bean";
    /**
     * Set in onCreate only when the host activity implements CompleteProductValueCallback. It
     * stays null otherwise, and the right button then only dismisses.
     */
    public CompleteProductValueCallback listener;

    /**
     * Read from the arguments in onCreate. onCreateView dereferences it, so the fragment must be
     * created through newInstance with a non-null bean.
     */
    public VerifySelectedProductsBean verifyBean;

    static {
        Paladin.record(-2937146149912572963L);
    }

    public static DeletedProductsDialogFragment newInstance(@NonNull VerifySelectedProductsBean verifyBean) {
        Object[] params = {verifyBean};
        if(PatchProxy.isSupport(params, null, DeletedProductsDialogFragment.changeQuickRedirect, true, "c05e6d27f21c8cec008864860d47c332", 4611686018427387904L)) {
            return (DeletedProductsDialogFragment)PatchProxy.accessDispatch(params, null, DeletedProductsDialogFragment.changeQuickRedirect, true, "c05e6d27f21c8cec008864860d47c332");
        }
        Bundle bundle = new Bundle();
        // The bean goes in as a Parcelable argument, so a recreated fragment can read it again in
        // onCreate.
        bundle.putParcelable("bundle_tag_data_bean", verifyBean);
        DeletedProductsDialogFragment fragment = new DeletedProductsDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override  // android.support.v4.app.Fragment
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Without arguments, verifyBean stays null.
        if(this.getArguments() != null) {
            this.verifyBean = (VerifySelectedProductsBean)this.getArguments().getParcelable("bundle_tag_data_bean");
        }
        if(this.getActivity() instanceof CompleteProductValueCallback) {
            this.listener = (CompleteProductValueCallback)this.getActivity();
        }
        // Style 0 is DialogFragment.STYLE_NORMAL, combined here with the AppCompat alert dialog
        // theme.
        this.setStyle(0, R.style.Theme_AppCompat_Dialog_Alert);
    }

    @Nullable
    @Override  // android.support.v4.app.Fragment
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        View rootView = inflater.inflate(Paladin.trace(R.layout.retail_deleted_products_fragment), viewGroup, false);
        RecyclerView recyclerView = (RecyclerView)rootView.findViewById(R.id.retail_deleted_products_rv);
        int dividerColor = this.getResources().getColor(R.color.retail_divider_line_e1e1e1);
        // Two equal colors give a solid fill, and setSize(1, 1) gives the divider a one-pixel
        // intrinsic size for the item decoration.
        int[] colors = {dividerColor, dividerColor};
        GradientDrawable divider = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        divider.setSize(1, 1);
        recyclerView.addItemDecoration(new DividerItemDecoration2(this.requireContext(), 1, 0, divider));
        recyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext(), LinearLayoutManager.VERTICAL, false));
        DefaultMultiTypeAdapter adapter = new DefaultMultiTypeAdapter();
        // Items are only shown here: the callback ignores the item passed to onSelectChanged,
        // returns a fixed 4, and onSelectionChanged is empty.
        adapter.registerViewType(ProductItemBean.class, new ProductItemAdapter(new ProductItemSelectCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override  // com.sankuai.meituan.retail.callback.ProductItemSelectCallback
            public final int onSelectChanged(@NonNull ProductItemBean itemBean, boolean override) {
                return 4;
            }

            @Override  // com.sankuai.meituan.retail.callback.ProductItemSelectCallback
            public final void onSelectionChanged() {
            }
        }));
        // The same delete list feeds both the adapter and the count in the message set after it.
        // For example, three deleted products put 3 into the format string's placeholder,
        // formatted with the default locale.
        adapter.setItems(this.verifyBean.getDeleteSpuList());
        recyclerView.setAdapter(adapter);
        ((TextView)rootView.findViewById(R.id.retail_deleted_products_message)).setText(String.format(Locale.getDefault(), this.getString(R.string.retail_part_selected_products_deleted_by_other), new Object[]{Integer.valueOf(CollectionUtils2.getSize(this.verifyBean.getDeleteSpuList()))}));
        rootView.findViewById(R.id.retail_deleted_products_left_button).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override  // android.view.View$OnClickListener
            public final void onClick(View view) {
                // Cancel path: closes the dialog without notifying the listener.
                // dismissAllowingStateLoss does not throw if the state has already been saved.
                DeletedProductsDialogFragment.this.dismissAllowingStateLoss();
            }
        });
        rootView.findViewById(R.id.retail_deleted_products_right_button).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override  // android.view.View$OnClickListener
            public final void onClick(View view) {
                // Dismisses first, then passes the bean's edit list to the host activity, if the
                // activity registered as listener in onCreate.
                DeletedProductsDialogFragment.this.dismissAllowingStateLoss();
                if(DeletedProductsDialogFragment.this.listener != null) {
                    DeletedProductsDialogFragment.this.listener.jumpToEditProductsActivity(DeletedProductsDialogFragment.this.verifyBean.getEditSpuList());
                }
            }
        });
        return rootView;
    }
}
