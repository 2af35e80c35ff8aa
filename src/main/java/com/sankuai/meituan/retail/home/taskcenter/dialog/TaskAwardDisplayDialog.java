/*
 * Shows a list of task awards in a dialog fragment with a single confirm button. The static show
 * method packs the awards into the arguments as a parcelable list, attaches the click listener and
 * displays the dialog. onCreate reads the list back, and onCreateView inflates the layout, after
 * which setupViews wires the button, the count text and one row per award built by
 * TaskAwardAdapter. onDialogReady then sizes the window from the award count, so awards must be
 * filled in onCreate before setupViews and onDialogReady use it.
 */
package com.sankuai.meituan.retail.home.taskcenter.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.widget.dialog.base.SGDialogFragment;
import com.sankuai.meituan.retail.home.taskcenter.domain.bean.TaskAward;
import com.sankuai.meituan.retail.home.taskcenter.dialog.adapter.TaskAwardAdapter;
import com.sankuai.wme.utils.DensityUtils2;
import com.sankuai.wme.utils.text.TextFormatUtils;

import java.util.ArrayList;

public class TaskAwardDisplayDialog extends SGDialogFragment {
    /**
     * Hook for the Robust patch library: in each method here, a redirect found by PatchProxy runs
     * instead of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        PaladinResolver.register("b64f3c0c4e30f9794fae11978cdaea35");
    }

    /**
     * Tag under which show adds the dialog to the FragmentManager.
     */
    private static final String TAG = "TaskAward";
    /**
     * Arguments key for the parcelable award list, written by show and read by getAwards.
     */
    private static final String DATA_KEY = "data_key";

    public static void show(FragmentManager fragmentManager, ArrayList<TaskAward> awards, AwardClickListener clickListener) {
        if (PatchProxy.isSupport(new Object[]{fragmentManager, awards, clickListener}, null, changeQuickRedirect, true, "11edd247cfbe097d64f9cb502e4fb4f0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{fragmentManager, awards, clickListener}, null, changeQuickRedirect, true, "11edd247cfbe097d64f9cb502e4fb4f0");
            return;
        }

        // For a null or empty award list nothing is shown and the listener is dropped.
        if (CollectionUtils2.isEmpty(awards)) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(DATA_KEY, awards);
        TaskAwardDisplayDialog dialog = new TaskAwardDisplayDialog();
        // The listener lives only in this field, not in the arguments, so an instance the
        // framework recreates from saved state has none; onClick checks for null.
        dialog.setListener(clickListener);
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, TAG);
    }

    private TaskAwardAdapter adapter;
    private ArrayList<TaskAward> awards;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "8753249f6de4e4df579f5028a6a81e96", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "8753249f6de4e4df579f5028a6a81e96");
        } else {
            super.onCreate(savedInstanceState);
            // Loaded here, before onCreateView, because setupViews and onDialogReady both read
            // awards.
            awards = getAwards();
        }
    }

    private ArrayList<TaskAward> getAwards() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "143e187e1d8b13f6f53b02840916bbbd", 4611686018427387904L)) {
            return (ArrayList) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "143e187e1d8b13f6f53b02840916bbbd");
        }
        // Requires the arguments to be set, as show does. A missing list becomes an empty one,
        // which gives a count of zero and no rows.
        ArrayList<TaskAward> list = getArguments().getParcelableArrayList(DATA_KEY);
        return list == null ? new ArrayList<TaskAward>() : list;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "313a02a56c0d13f460070b416d9d9a92", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "313a02a56c0d13f460070b416d9d9a92");
        }
        // Inflated with a null root, so the layout root's own layout params are not applied; the
        // resource id passes through PaladinResolver first.
        View view = inflater.inflate(PaladinResolver.resolve(R.layout.retail_task_award_dialog_layout), null);
        setupViews(view);
        return view;
    }

    private LinearLayoutCompat awardGroupView;
    protected AwardClickListener listener;
    private TextView countDescView;
    private TextView positiveButton;

    private void setupViews(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "a1a626eb6e6f1c425185579293bbac6e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "a1a626eb6e6f1c425185579293bbac6e");
            return;
        }

        adapter = new TaskAwardAdapter(awards);

        // These lookups must come before addAwardViews, which adds rows to awardGroupView.
        awardGroupView = (LinearLayoutCompat) view.findViewById(R.id.awardGroupView);
        countDescView = (TextView) view.findViewById(R.id.awardCountDesc);
        positiveButton = (TextView) view.findViewById(R.id.positive);

        positiveButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "7f13df0493e489febece0a2b4de725b9", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "7f13df0493e489febece0a2b4de725b9");
                    return;
                }
                // Dismisses before notifying the listener; dismissAllowingStateLoss does not throw
                // when the host state is already saved.
                TaskAwardDisplayDialog.this.dismissAllowingStateLoss();
                if (listener != null) {
                    listener.onPositiveClick(view);
                }
            }
        });

        // Fills the description with the award count, e.g. a list of 4 awards puts 4 into the
        // string's placeholder.
        countDescView.setText(TextFormatUtils.format(R.string.retail_task_center_award_desc, awards.size()));

        addAwardViews();
    }

    private void addAwardViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5187ab1b76d19a082da328aa4d48538c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5187ab1b76d19a082da328aa4d48538c");
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        adapter = new TaskAwardAdapter(awards);
        // Adds one row per award index in list order, passing awardGroupView as the parent. A null
        // row is skipped, so fewer rows can appear than the count text states.
        for (int i = 0; i < awards.size(); i++) {
            View view = adapter.createItemView(inflater, awardGroupView, i);
            if (view != null) {
                awardGroupView.addView(view);
            }

        }
    }

    @Override
    public final void onDialogReady(Dialog dialog) {
        if (PatchProxy.isSupport(new Object[]{dialog}, this, changeQuickRedirect, false, "a8b2d3065769f0454df7254fe6573eac", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{dialog}, this, changeQuickRedirect, false, "a8b2d3065769f0454df7254fe6573eac");
            return;
        }
        super.onDialogReady(dialog);
        // Fixes the width at 300dp. Up to three awards the height wraps the content, and more
        // awards cap it at 340dp: e.g. 3 awards wrap, 5 awards take 340dp.
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = DensityUtils2.dp2px(300.0F);
        attributes.height = awards.size() <= 3 ? WindowManager.LayoutParams.WRAP_CONTENT : DensityUtils2.dp2px(340.0F);
        dialog.getWindow().setAttributes(attributes);
    }

    private void setListener(AwardClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for the confirm button, called with the clicked view after the dialog has been
     * dismissed.
     */
    public interface AwardClickListener {
        void onPositiveClick(View view);
    }

    @Override
    public final Dialog createDialog(Bundle savedInstanceState) {
        return null;
    }
}
