/*
 * Shows protection-setting records in a RecyclerView, one row per ProtectRecordData, and lets the
 * user withdraw or end a record from its row. setRecords refills the held list and getItemCount
 * reports its size. onBindViewHolder fills a row's date range, setting date, day count and status,
 * taking the status text, background and colour from ProtectStateHelper. The row button depends on
 * status: 0 or 1 offers revocation, 2 offers stopping, and any other value hides it. Confirming
 * either dialog calls stopProtect on the presenter given through setPresenter, passing the record
 * id with 0 for revocation or 1 for stopping.
 */
package com.sankuai.wme.me.restaurant.restaurantprotect;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.addapp.pickers.util.DateUtils;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.me.restaurant.restaurantprotect.data.ProtectRecordData;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.utils.text.TextFormatUtils;

import java.util.ArrayList;

public final class ProtectSetRecordAdapter extends RecyclerView.Adapter{

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Receives the stopProtect calls. It stays null until setPresenter runs, and while it is null,
     * confirming a dialog does nothing.
     */
    private RestaurantProtectInteraction.PresenterInterface presenter;

    /**
     * The adapter's own list of rows. The same instance is kept for the adapter's life, and
     * setRecords only clears and refills it.
     */
    private ArrayList<ProtectRecordData> records;
    /**
     * Handed to CommonDialog.AlertDialogBuilder whenever a row's button is clicked.
     */
    private Context context;

    static {
        PaladinResolver.register("97f48607e5ec72ff933f678b2add4f1b");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, viewType}, this, changeQuickRedirect, false, "bb33f7cecaa5b684f43dda455220afd4", 4611686018427387904L)) {
            return (SetRecordViewHolder) PatchProxy.accessDispatch(new Object[]{parent, viewType}, this, changeQuickRedirect, false, "bb33f7cecaa5b684f43dda455220afd4");
        }
        // attachToRoot is false because RecyclerView adds the row to the parent itself. The layout
        // id is passed through PaladinResolver.resolve before inflation.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(PaladinResolver.resolve(R.layout.restaurant_protect_set_record_list_item), parent, false);
        return new SetRecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast runs first, so a holder that onCreateViewHolder did not create fails here with
        // ClassCastException.
        SetRecordViewHolder viewHolder = (SetRecordViewHolder)holder;
        if (PatchProxy.isSupport(new Object[]{holder, position}, this, changeQuickRedirect, false, "93770e81c34f245041b68184f2a6a9a2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, position}, this, changeQuickRedirect, false, "93770e81c34f245041b68184f2a6a9a2");
            return;
        }
        // For a null entry, none of the branches below run, and the row keeps whatever text and
        // button state an earlier binding left in it.
        final ProtectRecordData data = records.get(position);
        if (data != null) {
            // Each time value is multiplied by 1000L, so the product is computed as a long before
            // formatting; for example, 86400 is passed as 86400000. The start and end dates are
            // joined with a hyphen.
            viewHolder.mProtectDatesTxt.setText(DateUtils.a(data.startTime * 1000L, "yyyy年MM月dd日") + "-" +
                    DateUtils.a(data.endTime * 1000L, "yyyy年MM月dd日"));
            viewHolder.mSettingTimeTxt.setText(
                    String.format(TextFormatUtils.getString(R.string.protect_record_setting_time)
                    ,DateUtils.a(data.setTime * 1000L, "yyyy-MM-dd")));
            // protectDay is turned into a String by concatenation before it is handed to the
            // format string.
            viewHolder.mProtectDurationTxt.setText(String.format(TextFormatUtils.getString(R.string.protect_record_current_protect_dates), "" + data.protectDay));
            viewHolder.mProtectStateTxt.setText(ProtectStateHelper.getStateText(data.status));
            viewHolder.mProtectStateTxt.setBackgroundResource(ProtectStateHelper.getStateBackground(data.status));
            viewHolder.mProtectStateTxt.setTextColor(ProtectStateHelper.getStateColor(data.status));
            // Every branch sets the button's visibility because a holder can be reused from a row
            // with a different status. Without the GONE branch, a reused row could keep a button
            // from its earlier binding.
            if(data.status == 0 || data.status == 1){
                viewHolder.mProtectCancelButton.setVisibility(View.VISIBLE);
                viewHolder.mProtectCancelButton.setText(TextFormatUtils.getString(R.string.restaurant_protect_revocation_text));
                // Each bind replaces the previous listener, and the new one captures this row's
                // data, so the id sent always matches the record shown.
                viewHolder.mProtectCancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "f7a6fc6d506b8dde716e5eb6c26c1aa2", 4611686018427387906L)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "f7a6fc6d506b8dde716e5eb6c26c1aa2");
                            return;
                        }
                        // The negative button has no listener, so choosing cancel only closes the
                        // dialog.
                        new CommonDialog.AlertDialogBuilder(context).setMessage(R.string.restaurant_protect_revocation_dialog_text)
                                .setGravity(Gravity.CENTER)
                                .setNegativeButton(R.string.cancel, null)
                                .setPositiveButton(R.string.dialog_confirm_button, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (PatchProxy.isSupport(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, "bc6a097dd9e6884ab8a7670b71bb4b96", 4611686018427387904L)) {
                                            PatchProxy.accessDispatch(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, "bc6a097dd9e6884ab8a7670b71bb4b96");
                                            return;
                                        }
                                        if (presenter != null) {
                                            // Records with status 0 or 1 send 0 as the second
                                            // argument; the status 2 branch sends 1 instead.
                                            presenter.stopProtect(data.id, 0);
                                        }
                                    }
                                })
                                .create().show();
                    }
                });
            }else if(data.status == 2){

                // Status 2 gets the stop-protect wording, and its dialog message is left-aligned
                // rather than centred as above.
                viewHolder.mProtectCancelButton.setVisibility(View.VISIBLE);
                viewHolder.mProtectCancelButton.setText(TextFormatUtils.getString(R.string.restaurant_protect_stop_protect_text));
                viewHolder.mProtectCancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "4f2f1c73703d0336f8a488d20fc084a0", 4611686018427387906L)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "4f2f1c73703d0336f8a488d20fc084a0");
                            return;
                        }
                        new CommonDialog.AlertDialogBuilder(context).setMessage(R.string.restaurant_protect_stop_protect_dialog_text)
                                .setGravity(Gravity.LEFT)
                                .setNegativeButton(R.string.cancel, null)
                                .setPositiveButton(R.string.dialog_confirm_button, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (PatchProxy.isSupport(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, "c6e187c259e330321e5297cce4390013", 4611686018427387904L)) {
                                            PatchProxy.accessDispatch(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, "c6e187c259e330321e5297cce4390013");
                                            return;
                                        }
                                        if (presenter != null) {
                                            presenter.stopProtect(data.id, 1);
                                        }
                                    }
                                })
                                .create().show();
                    }
                });
            }else{
                viewHolder.mProtectCancelButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4ab366a6e3c5c3d5118c230821d61be6", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4ab366a6e3c5c3d5118c230821d61be6")).intValue();
        }
        return !CollectionUtils2.isEmpty(records) ? records.size() : 0;
    }

    public void setPresenter(RestaurantProtectInteraction.PresenterInterface presenter) {
        this.presenter = presenter;
    }

    /**
     * The list starts empty, so getItemCount returns 0 and onBindViewHolder is never asked for a
     * row before setRecords has been called.
     */
    public ProtectSetRecordAdapter(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "3102ad71bf693fe0c8b60066fc4bf092", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "3102ad71bf693fe0c8b60066fc4bf092");
            return;
        }
        this.records = new ArrayList<>();
        this.context = context;
    }

    public static class SetRecordViewHolder extends RecyclerView.ViewHolder{

        public static ChangeQuickRedirect changeQuickRedirect;

        @BindView(R.id.protect_dates)
        public TextView mProtectDatesTxt;
        @BindView(R.id.setting_protect_time)
        public TextView mSettingTimeTxt;
        @BindView(R.id.duration)
        public TextView mProtectDurationTxt;
        @BindView(R.id.state)
        public TextView mProtectStateTxt;
        @BindView(R.id.cancel_button)
        public TextView mProtectCancelButton;

        public SetRecordViewHolder(View view){
            super(view);
            // ButterKnife finds the binding class by this class's name with _ViewBinding appended,
            // and that class fills the fields above.
            ButterKnife.bind(this, view);
        }
    }

    public void setRecords(ArrayList<ProtectRecordData> data){
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "f2eb8d355c58089fde85b7b663782dbc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "f2eb8d355c58089fde85b7b663782dbc");
            return;
        }
        // A null or empty argument returns early and keeps the current rows, so this method can
        // never empty the list.
        if(CollectionUtils2.isEmpty(data)){
            return;
        }
        // The elements are copied into the adapter's own list rather than keeping the caller's
        // list. No change notification is sent from this method.
        records.clear();
        records.addAll(data);
    }

}
