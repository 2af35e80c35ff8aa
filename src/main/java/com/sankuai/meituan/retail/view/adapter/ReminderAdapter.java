/*
 * Binds IMStrongReminderInfo items into rows of the retail_im_strong_reminder_list_item layout for
 * a BaseViewHolderAdapter list. Each bind fills the group name, the message, and a line built from
 * the item's time field. It then attaches two new click handlers, ReminderAdapter$1 and
 * ReminderAdapter$2, each carrying the item. When clicked, they read listener through getListener
 * and pass the item to onKnowClick or onEnterGroupClick, so whichever listener the field holds at
 * that moment receives the click.
 */
package com.sankuai.meituan.retail.view.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.retail.domain.bean.IMStrongReminderInfo;
import com.sankuai.wme.utils.text.TextResources;

public final class ReminderAdapter extends BaseViewHolderAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public and read at click time rather than bind time, so a new assignment reaches rows
     * already on screen, and null makes both buttons do nothing.
     */
    public ReminderListener listener;

    /**
     * Receives the reminder whose button was tapped, and only while listener is non-null.
     */
    public interface ReminderListener {
        void onEnterGroupClick(IMStrongReminderInfo iMStrongReminderInfo);

        void onKnowClick(IMStrongReminderInfo iMStrongReminderInfo);
    }

    static final class ReminderViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public TextView enterGroupView;
        public TextView groupNameView;
        public TextView knowView;
        public TextView messageView;
        public TextView nameView;

        /**
         * Looks up the five text views once per row; an id missing from the item layout leaves its
         * field null, and binding then throws NullPointerException.
         */
        public ReminderViewHolder(View view) {
            super(view);
            this.groupNameView = (TextView) view.findViewById(R.id.group_name);
            this.nameView = (TextView) view.findViewById(R.id.name);
            this.messageView = (TextView) view.findViewById(R.id.message);
            this.enterGroupView = (TextView) view.findViewById(R.id.enter_group);
            this.knowView = (TextView) view.findViewById(R.id.know);
        }
    }

    static {
        Paladin.record(5938504538226776061L);
    }

    @Override
    public final int getLayout() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ReminderAdapter.changeQuickRedirect;
        // The layout id goes through Paladin.trace before the base adapter gets it.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "57b30beb657fdfcdcd44c4260a5a872f", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "57b30beb657fdfcdcd44c4260a5a872f")).intValue() : Paladin.trace(R.layout.retail_im_strong_reminder_list_item);
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect = ReminderAdapter.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "20e9776c682aa47e9d2e74353ad1f140", 4611686018427387904L) ? (ReminderViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "20e9776c682aa47e9d2e74353ad1f140") : new ReminderViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, Object obj, int i) {
        // The casts throw ClassCastException unless the holder came from onCreateViewHolder and
        // the item is an IMStrongReminderInfo.
        ReminderViewHolder reminderViewHolder = (ReminderViewHolder) viewHolder;
        IMStrongReminderInfo iMStrongReminderInfo = (IMStrongReminderInfo) obj;
        Object[] objArr = {reminderViewHolder, iMStrongReminderInfo, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect = ReminderAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "676c6ffd759b6fcf1c1696459435c20a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "676c6ffd759b6fcf1c1696459435c20a");
            return;
        }
        reminderViewHolder.groupNameView.setText(iMStrongReminderInfo.groupName);
        reminderViewHolder.messageView.setText(iMStrongReminderInfo.msgContent);
        // The name view gets the item's time field formatted with
        // retail_im_strong_reminder_send_name.
        reminderViewHolder.nameView.setText(formatSendName(iMStrongReminderInfo.time));
        // New handlers are created on every bind so a recycled row sends its current item, not the
        // one it showed before.
        reminderViewHolder.knowView.setOnClickListener(new ReminderAdapter$1(this, iMStrongReminderInfo));
        reminderViewHolder.enterGroupView.setOnClickListener(new ReminderAdapter$2(this, iMStrongReminderInfo));
    }

    // Gives the click handlers access to the listener.
    public static ReminderListener getListener(ReminderAdapter reminderAdapter) {
        return reminderAdapter.listener;
    }

    public ReminderAdapter(ReminderListener reminderListener) {
        Object[] objArr = {reminderListener};
        ChangeQuickRedirect changeQuickRedirect = ReminderAdapter.changeQuickRedirect;
        // A dispatched replacement returns before the body's assignment of listener runs.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a5383280fd8f16e147cd757c09b15691", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a5383280fd8f16e147cd757c09b15691");
            return;
        }
        this.listener = reminderListener;
    }

    @NonNull
    private ReminderViewHolder createViewHolder(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect = ReminderAdapter.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "20e9776c682aa47e9d2e74353ad1f140", 4611686018427387904L) ? (ReminderViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "20e9776c682aa47e9d2e74353ad1f140") : new ReminderViewHolder(view);
    }

    /**
     * Repeats onBindViewHolder's binding step for step and shares its PatchProxy key.
     */
    private void bindItem(@NonNull ReminderViewHolder reminderViewHolder, IMStrongReminderInfo iMStrongReminderInfo, int i) {
        Object[] objArr = {reminderViewHolder, iMStrongReminderInfo, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect = ReminderAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "676c6ffd759b6fcf1c1696459435c20a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "676c6ffd759b6fcf1c1696459435c20a");
            return;
        }
        reminderViewHolder.groupNameView.setText(iMStrongReminderInfo.groupName);
        reminderViewHolder.messageView.setText(iMStrongReminderInfo.msgContent);
        reminderViewHolder.nameView.setText(formatSendName(iMStrongReminderInfo.time));
        reminderViewHolder.knowView.setOnClickListener(new ReminderAdapter$1(this, iMStrongReminderInfo));
        reminderViewHolder.enterGroupView.setOnClickListener(new ReminderAdapter$2(this, iMStrongReminderInfo));
    }

    private String formatSendName(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect = ReminderAdapter.changeQuickRedirect;
        // The time string is passed as is into the retail_im_strong_reminder_send_name format
        // through TextResources.getFormattedString.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "51935cc54c572491ae6fd53b933924c0", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "51935cc54c572491ae6fd53b933924c0") : TextResources.getFormattedString(R.string.retail_im_strong_reminder_send_name, str);
    }
}
