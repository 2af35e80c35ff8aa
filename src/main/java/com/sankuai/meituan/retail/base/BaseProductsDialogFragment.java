/*
 * Shows a dialog with a list of products, a message containing a count, and two buttons. onCreate
 * reads data from the arguments under dataKey and keeps the activity as listener when it
 * implements EditProductsNavigator. onCreateView fills the list from the subclass's createAdapter
 * and the text from getMessage, which formats getCount. The left button only closes the dialog.
 * The right button closes it and, if a listener exists, passes data to jumpToEditProductsActivity.
 * data stays null when no arguments were set.
 */
package com.sankuai.meituan.retail.base;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Parcelable;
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
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.recyclerview.DefaultMultiTypeAdapter;
import com.sankuai.meituan.retail.widget.DividerItemDecoration2;

import java.util.Locale;

/**
 * 通用已选产品修改提示框
 *
 *
 * @param <T> 产品类型，需实现 Parcelable
 */
public abstract class BaseProductsDialogFragment<T extends Parcelable> extends DialogFragment {

    public T data;

    public EditProductsNavigator<T> listener;

    public static final String dataKey = "bundle_tag_data_bean";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            data = getArguments().getParcelable(dataKey);
        }
        if (getActivity() instanceof EditProductsNavigator) {
            // The cast cannot check T at runtime, so the activity's navigator type must match the
            // dialog's product type.
            listener = (EditProductsNavigator<T>) getActivity();
        }
        // The style is set in onCreate, before the dialog is built, so the alert theme takes
        // effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_AppCompat_Dialog_Alert);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(Paladin.trace(R.layout.retail_deleted_products_fragment), container, false);
        final RecyclerView recyclerView = view.findViewById(R.id.retail_deleted_products_rv);

        final int colorInt = getResources().getColor(R.color.retail_divider_line_e1e1e1);
        final int[] colors = new int[]{colorInt, colorInt};
        final GradientDrawable groupItemDivider = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        groupItemDivider.setSize(1, 1);
        final DividerItemDecoration2 dividerItemDecoration = new DividerItemDecoration2(requireContext(),
                LinearLayoutManager.VERTICAL, 0, groupItemDivider);
        recyclerView.addItemDecoration(dividerItemDecoration);

        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        // createAdapter is called again each time the view is created, and the returned adapter is
        // attached directly.
        recyclerView.setAdapter(createAdapter());
        ((TextView) view.findViewById(R.id.retail_deleted_products_message)).setText(getMessage());
        view.findViewById(R.id.retail_deleted_products_left_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        view.findViewById(R.id.retail_deleted_products_right_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the jump. With no listener, the right button behaves
                // like the left one.
                dismissAllowingStateLoss();
                if (listener != null) {
                    listener.jumpToEditProductsActivity(data);
                }
            }
        });
        return view;
    }

    public String getMessage() {
        // The count is formatted with the device's default locale into the string resource. For
        // example, getCount() returning 3 fills the resource's argument with 3.
        return String.format(Locale.getDefault(),
                getString(R.string.retail_part_selected_products_deleted_by_other), getCount());
    }

    public abstract DefaultMultiTypeAdapter createAdapter();

    /**
     * Supplies only the number shown in the message; the list rows come from the adapter alone.
     */
    public abstract int getCount();
}
