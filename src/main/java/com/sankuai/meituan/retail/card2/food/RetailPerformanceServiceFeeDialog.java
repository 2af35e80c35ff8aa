/*
 * Shows a fixed-width dialog listing performance service fee details, with a title, optional tips
 * and a total. setContent filters the incoming AgreementDetailVO list and stores it in fields
 * along with the other values. onCreateView later reads those fields to fill the layout, so
 * setContent has to run before the view is created. onStart sizes the window, and the last view in
 * the layout just dismisses the dialog.
 */
package com.sankuai.meituan.retail.card2.food;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.util.NumberUtils;
import com.sankuai.meituan.retail.common.widget.dialog.RetailFixedDialogFragment;
import com.sankuai.meituan.retail.common.widget.recyclerview.DefaultMultiTypeAdapter;
import com.sankuai.wme.orderapi.bean.retail.AgreementDetailVO;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.FormatUtils;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;
import java.util.List;

public class RetailPerformanceServiceFeeDialog extends RetailFixedDialogFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The filtered list built by setContent. Its rows are drawn by RetailPerformanceServiceFeeVB
     * through the adapter set up in onCreateView.
     */
    public List<AgreementDetailVO> details;
    /**
     * Taken as passed to setContent and not summed from details, so it can differ from the listed
     * rows.
     */
    public double totalFee;
    /**
     * A null value hides the tips view, while an empty string keeps it visible with no text.
     */
    public String tips;
    public String title;

    static {
        Paladin.record(-7544422677043151700L);
    }

    /**
     * Replaces details on every call, so rows from an earlier call are dropped. An empty list
     * leaves details empty, and null entries are skipped.
     */
    public final void setContent(String str, String str2, @NonNull List<AgreementDetailVO> list, double d) {
        Object[] objArr = {str, str2, list, new Double(d)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7ec26f8a02e9028a1043b6e5ff8bed62", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7ec26f8a02e9028a1043b6e5ff8bed62");
            return;
        }
        this.title = str;
        this.tips = str2;
        this.details = new ArrayList();
        // Keep entries without a fee, with an unparsable fee, or with a non-zero amount after the currency sign
        if (!CollectionUtils2.isEmpty(list)) {
            for (AgreementDetailVO agreementDetailVO : list) {
                if (agreementDetailVO != null) {
                    if (TextUtils.isEmpty(agreementDetailVO.fee)) {
                        this.details.add(agreementDetailVO);
                    } else {
                        // Defaults to "0", so a fee holding only a currency sign, such as "¥",
                        // parses as zero and is dropped.
                        String str3 = "0";
                        int i = 0;
                        // The full-width currency sign is checked before the half-width ¥. Only
                        // the text after the first occurrence is kept, so "¥3.50" gives "3.50".
                        if (agreementDetailVO.fee.contains("\uffe5")) {
                            int indexOf = agreementDetailVO.fee.indexOf("\uffe5");
                            if (indexOf >= 0 && indexOf + 1 < agreementDetailVO.fee.length()) {
                                str3 = agreementDetailVO.fee.substring(indexOf + 1);
                            }
                        } else if (agreementDetailVO.fee.contains("¥")) {
                            int indexOf2 = agreementDetailVO.fee.indexOf("¥");
                            if (indexOf2 >= 0 && indexOf2 + 1 < agreementDetailVO.fee.length()) {
                                str3 = agreementDetailVO.fee.substring(indexOf2 + 1);
                            }
                        } else {
                            // A fee without any currency sign is parsed whole.
                            str3 = agreementDetailVO.fee;
                        }
                        if (TextUtils.isEmpty(str3)) {
                            this.details.add(agreementDetailVO);
                        } else {
                            // Trimming lets "¥ 12" parse as 12 and be kept, while " 0.00 " parses
                            // as 0 and is dropped. If only spaces follow the sign, d2 stays 0 and
                            // the entry is dropped.
                            String trim = str3.trim();
                            double d2 = 0.0d;
                            try {
                                if (!TextUtils.isEmpty(trim)) {
                                    d2 = Double.parseDouble(trim);
                                }
                                // The zero test goes through NumberUtils.doubleEquals rather than
                                // ==. Only a non-zero amount sets i and keeps the entry.
                                if (!NumberUtils.doubleEquals(d2, 0.0d)) {
                                    i = 1;
                                }
                                if (i != 0) {
                                    this.details.add(agreementDetailVO);
                                }
                            } catch (Exception unused) {
                                this.details.add(agreementDetailVO);
                            }
                        }
                    }
                }
            }
        }
        this.totalFee = d;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Returns early when there is no dialog or no window to size.
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        // Width is 300dp converted to pixels. Height -2 is WRAP_CONTENT, so the dialog grows with
        // the detail list.
        dialog.getWindow().setLayout(DisplayUtil2.dpToPx(300.0f), -2);
        dialog.getWindow().setBackgroundDrawableResource(17170445);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        View inflate = layoutInflater.inflate(Paladin.trace(R.layout.retail_performance_service_fee_dialog), viewGroup, false);
        TextView textView = (TextView) inflate.findViewById(R.id.retail_performance_service_fee_title);
        TextView textView2 = (TextView) inflate.findViewById(R.id.retail_performance_service_fee_tips);
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.retail_performance_service_fee_details);
        TextView textView3 = (TextView) inflate.findViewById(R.id.retail_performance_service_fee_total);
        TextView textView4 = (TextView) inflate.findViewById(R.id.retail_performance_service_fee_know);
        textView.setText(this.title);
        // 4 is View.INVISIBLE and 0 is View.VISIBLE. Hiding the tips keeps their space in the
        // layout.
        int i = 4;
        if (this.tips != null) {
            i = 0;
        }
        textView2.setVisibility(i);
        textView2.setText(this.tips);
        FragmentActivity activity = getActivity();
        // Without an attached activity the list gets no adapter and shows no rows, while the
        // title, tips and total are still filled in.
        if (activity != null) {
            DefaultMultiTypeAdapter defaultMultiTypeAdapter = new DefaultMultiTypeAdapter();
            defaultMultiTypeAdapter.registerViewType(AgreementDetailVO.class, new RetailPerformanceServiceFeeVB(activity));
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            recyclerView.setAdapter(defaultMultiTypeAdapter);
            defaultMultiTypeAdapter.setItems(this.details);
        }
        // totalFee goes through String.valueOf before formatting, so 12.5 becomes "12.5". The
        // formatted money fills the total string resource.
        textView3.setText(TextResources.getFormattedString(R.string.retail_order_performance_service_fee_total, FormatUtils.formatMoney(String.valueOf(this.totalFee))));
        textView4.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                // dismissAllowingStateLoss lets the dialog close even after the host has saved its
                // state, where a plain dismiss would throw.
                RetailPerformanceServiceFeeDialog.this.dismissAllowingStateLoss();
            }
        });
        return inflate;
    }
}
