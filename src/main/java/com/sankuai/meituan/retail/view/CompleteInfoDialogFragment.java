/*
 * Reuses the parent products dialog but replaces its two button handlers and hides its
 * deleted-products list. `newInstance4` puts the bean in the fragment arguments under
 * "bundle_tag_data_bean". When the view is built, each button first dismisses the dialog and then
 * passes the inherited `data` bean to `listener3`, if one is set.
 */
package com.sankuai.meituan.retail.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.magiccube.domain.bean.MagicCubeVerifiedBean;
import com.sankuai.meituan.retail.magiccube.view.fragment.MagicCubeProductsDialogFragment;

/**
 * 完全覆写MagicCubeProductsDialogFragment里面的Listener
 */
public class CompleteInfoDialogFragment extends MagicCubeProductsDialogFragment {

	static {
		Paladin.record(-2403925920542252565L);
	}

	public static CompleteInfoDialogFragment newInstance4(@NonNull MagicCubeVerifiedBean bean) {
		Bundle args = new Bundle();
		args.putParcelable("bundle_tag_data_bean", bean);
		CompleteInfoDialogFragment fragment = new CompleteInfoDialogFragment();
		fragment.setArguments(args);
		return fragment;
	}

	public ClickListener listener3;

	/**
	 * Returns this so that the call can be chained after creation.
	 */
	private CompleteInfoDialogFragment setListener(ClickListener listener) {
		listener3 = listener;
		return this;
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

		// The parent inflates the layout; if it returns null, no handlers are wired and null is
		// returned unchanged.
		View rootView = super.onCreateView(inflater, container, savedInstanceState);
		if (rootView != null) {
			TextView rightButton = (TextView) rootView.findViewById(R.id.retail_deleted_products_right_button);
			// The right button is used without a null check, so the parent layout must contain
			// this id.
			rightButton.setTextColor(getResources().getColor(R.color.retail_product_button_text_color));
			rootView.findViewById(R.id.retail_deleted_products_left_button).setOnClickListener(v -> {
				// Dismissing first closes the dialog even if the callback throws, and
				// dismissAllowingStateLoss avoids the exception a plain dismiss raises after the
				// state has been saved.
				dismissAllowingStateLoss();
				if (listener3 != null) {
					listener3.onLeftClick(data);
				}
			});

			rightButton.setOnClickListener(v -> {
				dismissAllowingStateLoss();
				if (listener3 != null) {
					listener3.onRightClick(data);
				}
			});

			//隐藏“已删除的商品”列表
			RecyclerView magicCubeCheckeRv = rootView.findViewById(R.id.retail_deleted_products_rv);
			// Unlike the buttons, the list is optional here, so a layout without it still works.
			if (magicCubeCheckeRv != null) {
				magicCubeCheckeRv.setVisibility(View.GONE);
			}
		}

		return rootView;
	}

	public interface ClickListener {

		void onLeftClick(MagicCubeVerifiedBean bean);

		void onRightClick(MagicCubeVerifiedBean bean);
	}
}
