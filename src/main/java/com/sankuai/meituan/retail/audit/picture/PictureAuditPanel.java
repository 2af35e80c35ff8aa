/*
 * Audit-field view that shows a product's pictures. setUp takes the tip views and the close
 * button, and sets up an 8-column grid backed by a PictureAdapter. updatePics then fills that grid
 * and changes the inherited label text. The tip methods override AuditFieldView to show or hide
 * beforeChangeTip and tipRoot. setUp must run before updatePics, because adapter and recyclerView
 * are assigned only there.
 */
package com.sankuai.meituan.retail.audit.picture;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.audit.AuditFieldView;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;
import com.sankuai.meituan.retail.modules.exfood.view.model.GridDividerDecoration;
import com.sankuai.meituan.retail.product.model.PicValue;
import com.sankuai.meituan.retail.view.RetailDynamicBaseActivity;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;

public final class PictureAuditPanel extends AuditFieldView {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Null until setUp supplies it, so every tip method checks it first.
	 */
	@Nullable
	public View beforeChangeTip;
	@Nullable
	public View tipRoot;
	public RecyclerView recyclerView;
	public PictureAdapter adapter;

	static {
		Paladin.record(6602517663192322513L);
	}

	public PictureAuditPanel(@NonNull DynamicAttrComponent2 component, @Nullable View previousTips, @NonNull
			TextView beforeChange) {
		super(component, previousTips, beforeChange);
	}

	@Override
	public final void showBeforeChange(String finalChangeAuditor, boolean auditing) {
		super.showBeforeChange(finalChangeAuditor, auditing);
		// After the base behaviour, both tip views are shown; each is skipped while setUp has not
		// yet provided it.
		if (beforeChangeTip != null) {
			beforeChangeTip.setVisibility(View.VISIBLE);
		}
		if (tipRoot != null) {
			tipRoot.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public final void showChangedByAuditor(String finalChangeAuditor) {

	}

	@Override
	public final void hideTips() {
		if (this.tipRoot != null) {
			this.tipRoot.setVisibility(View.GONE);
		}
		if (this.beforeChangeTip != null) {
			this.beforeChangeTip.setVisibility(View.GONE);
		}
	}

	@Override
	public final boolean isTipsVisible() {
		// Visibility is judged by tipRoot alone, and the result is false before setUp.
		return this.tipRoot != null && tipRoot.getVisibility() == View.VISIBLE;
	}

	public void setUp(@NonNull View beforeChange, @NonNull View root, @NonNull View close,
			@NonNull RecyclerView recyclerView, android.view.View.OnClickListener closeListener) {
		// hot-patch dispatch
		Object[] args = {beforeChange, root, close, recyclerView, closeListener};
		ChangeQuickRedirect redirect = PictureAuditPanel.changeQuickRedirect;
		if (PatchProxy.isSupport(args, this, redirect, false, "f700e4f5f696f904ab5452c88b330279",
				4611686018427387904L)) {
			PatchProxy.accessDispatch(args, this, redirect, false, "f700e4f5f696f904ab5452c88b330279");
			return;
		}
		this.beforeChangeTip = beforeChange;
		this.recyclerView = recyclerView;
		this.tipRoot = root;
		// The wrapper lets closeListener be null and passes the clicked view through.
		close.setOnClickListener(listener -> {
			if (closeListener != null) {
				closeListener.onClick(listener);
			}
		});
		// The component's activity is the context for both the adapter's image loading and the
		// grid layout.
		RetailDynamicBaseActivity activity = component.activity;
		adapter = new PictureAdapter(activity);
		// Eight pictures fill a row, so 10 pictures give one full row of 8 and a second row of 2.
		recyclerView.setLayoutManager(new GridLayoutManager(activity, 8));
		GridDividerDecoration.Builder builder = ((GridDividerDecoration.Builder) null).create();
		builder.dividerColor = R.color.transparent_shadow;
		builder.backgroundColor = R.color.transparent;
		builder.dividerSize = 4.0F;
		// The decoration is built from the fields set above, so those fields must be set before
		// build().
		recyclerView.addItemDecoration(builder.build());
		recyclerView.setAdapter(adapter);
	}

	public final void updatePics(ArrayList<PicValue> picList, boolean valueChange) {
		Object[] args = {picList, new Byte(valueChange ? (byte) 1 : (byte) 0)};
		ChangeQuickRedirect redirect = PictureAuditPanel.changeQuickRedirect;
		if (PatchProxy.isSupport(args, this, redirect, false, "8bc75616436c4169d952a109b6268c88",
				4611686018427387904L)) {
			PatchProxy.accessDispatch(args, this, redirect, false, "8bc75616436c4169d952a109b6268c88");
			return;
		}
		// The before-change tips are shown on every update, with an empty auditor name and
		// valueChange as the auditing flag.
		showBeforeChange("", valueChange);
		// The adapter is refilled before the visibility choice, so the grid never shows stale
		// pictures when it appears.
		adapter.setData(picList);
		// With no pictures the grid is hidden and the label shows the before-change format filled
		// with a fixed literal; otherwise the grid is shown with the wait-to-modify hint.
		if (CollectionUtils2.isEmpty(picList)) {
			recyclerView.setVisibility(View.GONE);
			label.setText(TextResources.getFormattedString(R.string
					.retail_product_audit_before_change_content, "空"));
		} else {
			recyclerView.setVisibility(View.VISIBLE);
			label.setText(R.string.retail_product_audit_wait_modify_last_change_hint);
		}
	}
}
