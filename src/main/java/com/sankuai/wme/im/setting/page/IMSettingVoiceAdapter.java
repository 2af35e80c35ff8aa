/*
 * Shows the IM notification-sound settings as a RecyclerView list, one row per IMSettingVoiceBean.
 * Each row has a switch and a radio button. The switch's on/off state is saved under a key built
 * from the row position and account, and is also sent to the server through updateSoundStatus. The
 * radio button selects the row's sound and plays it through PushSoundManager. Selection lives in
 * the beans' isChecked flags: setSoundChecked marks one sound and clears the rest, and the shared
 * soundListener clears it when playback completes or fails, each time redrawing every row. Every
 * method first lets PatchProxy divert to a registered replacement.
 */
package com.sankuai.wme.im.setting.page;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.im.PushSoundManager;
import com.sankuai.wme.im.request.AutoSendRequestBuilder;
import com.sankuai.wme.im.setting.bean.IMSettingVoiceBean;
import com.sankuai.wme.im.utils.OceanEventTracker;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.ObjectIdentity;

import java.util.ArrayList;
import java.util.List;

public final class IMSettingVoiceAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "IMPushSoundManager";
    public static final int VIEW_TYPE_ONE = 0;
    public static final int VIEW_TYPE_THREE = 2;
    public static final int VIEW_TYPE_TWO = 1;
    /**
     * Backing list indexed by adapter position; entries may be null, which binding skips and
     * setSoundChecked passes over.
     */
    public List<IMSettingVoiceBean> beans;
    public Context context;
    /**
     * Created once by initListener and handed to every playback, so finishing or failing any sound
     * deselects it.
     */
    public PushSoundManager.PlayStatusListener soundListener;
    public int mode;
    /**
     * Read once at construction and appended to each switch's preference key, so switch states are
     * stored separately per account; this instance keeps the value it read then.
     */
    public String accountId;

    static {
        Paladin.record(4540962539842399711L);
    }

    public IMSettingVoiceAdapter(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c7f6d9ac4980ff5a42a9c254be3c4e30", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c7f6d9ac4980ff5a42a9c254be3c4e30");
            return;
        }
        // This instance is kept for the adapter's whole life. setData refills it in place
        // rather than replacing it.
        this.beans = new ArrayList();
        this.context = context;
        this.accountId = PoiLicenseHelper.getAccountId();
        // Must run before any row is bound, because the radio button's click handler checks
        // soundListener and plays nothing while it is null.
        initListener();
    }

    private final void bindViewHolder(@NonNull SettingVoiceViewHolder holder, int position) {
        Object[] objArr = {holder, Integer.valueOf(position)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ffd5a6b64ae9a4588bcd25417e29e667", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ffd5a6b64ae9a4588bcd25417e29e667");
            return;
        }
        // An empty list leaves the holder's views unchanged.
        if (CollectionUtil.isEmpty(this.beans) || position > this.beans.size()) {
            return;
        }
        final IMSettingVoiceBean bean = this.beans.get(position);
        if (bean == null) {
            return;
        }
        holder.mImFirstTip.setText(bean.remindTitle);
        // The key depends on position, not on the bean, so the saved state stays with the slot if
        // the list order changes; for example position 2 with accountId "A" gives
        // "key_im_sound2A".
        final String s = "key_im_sound" + position + this.accountId;
        // Defaults to true, so a row whose switch was never toggled shows as on.
        boolean b = SpManager.clearObservers().getBoolean(s, true);
        holder.mImFirstSwitch.setOnCheckedChangeListener(null);
        holder.mImFirstSwitch.setChecked(b);
        holder.mImFirstSub.setText(bean.remindText);
        updateButtonStyle(holder.mImFirstBt, bean.isChecked);

        holder.mImFirstSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                SpManager.clearObservers().putBoolean(s, checked);
                updateSoundStatus(bean.remindPushType, checked ? 1 : 0);
            }
        });

        holder.mImFirstBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OceanEventTracker.trackSoundNameEvent(context, bean.remindSoundName);
                // Selecting before playing makes the button highlight at once; if soundListener
                // were null, the selection would stay and no sound would play.
                setSoundChecked(bean.remindSoundName, true);
                if (soundListener == null) {
                    return;
                }
                PushSoundManager.getInstance().playInternal(AppEnv.getAppContext(), bean.remindSoundName, bean.remindSoundUrl, 29, soundListener);
            }
        });
    }

    /**
     * Sets isChecked to b on each non-null bean whose remindSoundName equals soundName and to
     * false on every other non-null bean. For beans A, B, C: ("B", true) gives false, true, false;
     * ("B", false) clears all three; an empty or null soundName also clears all. Redraws the whole
     * list afterwards.
     */
    public final void setSoundChecked(String soundName, boolean b) {
        Object[] objArr = {soundName, Byte.valueOf(b ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cd304c89b1441aeed43fa45124c161b4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cd304c89b1441aeed43fa45124c161b4");
            return;
        }
        if (CollectionUtil.isEmpty(this.beans)) {
            return;
        }
        for (int i = 0; i < this.beans.size(); i++) {
            if (this.beans.get(i) != null) {
                if (!TextUtils.isEmpty(soundName) && soundName.equals(this.beans.get(i).remindSoundName)) {
                    this.beans.get(i).isChecked = b;
                } else {
                    this.beans.get(i).isChecked = false;
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * A null list is ignored and the current rows are kept; otherwise the existing list is emptied
     * and refilled, so an empty list clears all rows.
     */
    public final void setData(List<IMSettingVoiceBean> list) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect2, false, "1dd324a1e9cd1f12370003825be185e4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect2, false, "1dd324a1e9cd1f12370003825be185e4");
        } else if (list != null) {
            this.beans.clear();
            this.beans.addAll(list);
            notifyDataSetChanged();
        }
    }

    private void initListener() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "bfa31fdea36199b4a372768bcaa99cfe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "bfa31fdea36199b4a372768bcaa99cfe");
        } else {
            // onStart does nothing, so the button stays highlighted during playback and is reset
            // only by onComplete or onError.
            this.soundListener = new PushSoundManager.PlayStatusListener() {
                @Override
                public void onStart(String soundName) {
                }

                @Override
                public void onComplete(String soundName) {
                    setSoundChecked(soundName, false);
                }

                @Override
                public void onError(String soundName) {
                    setSoundChecked(soundName, false);
                }
            };
        }
    }

    @NonNull
    private SettingVoiceViewHolder buildViewHolder(@NonNull ViewGroup parent, int viewType) {
        Object[] objArr = {parent, Integer.valueOf(viewType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8403eb27fed1198f0c0f29d230da8123", 4611686018427387904L)) {
            return (SettingVoiceViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8403eb27fed1198f0c0f29d230da8123");
        }
        View inflate = LayoutInflater.from(parent.getContext()).inflate(Paladin.trace(R.layout.item_im_setting_voice), null);
        return new SettingVoiceViewHolder(inflate);
    }

    /**
     * The checked look uses the checked drawable and highlight colour; the unchecked look uses the
     * plain drawable and dark text.
     */
    private void updateButtonStyle(RadioButton rb, boolean isChecked) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{rb, isChecked ? (byte) 1 : (byte) 0}, this, changeQuickRedirect2, false, "bf6f8e5be66f79762076e7d698067bbc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{rb, isChecked ? (byte) 1 : (byte) 0}, this, changeQuickRedirect2, false, "bf6f8e5be66f79762076e7d698067bbc");
        } else {
            // Only the left drawable is set; zeros leave top, right and bottom empty.
            rb.setCompoundDrawablesWithIntrinsicBounds(Paladin.trace(isChecked ? R.drawable.im_auto_checked : R.drawable.im_auto_uncheck), 0, 0, 0);
            rb.setTextColor(this.context.getResources().getColor(isChecked ? R.color.yellow_F89800 : R.color.gray_36394D));
        }
    }

    /**
     * type is the bean's remindPushType and status is 1 for on, 0 for off.
     */
    private void updateSoundStatus(int type, int status) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(type), Integer.valueOf(status)}, this, changeQuickRedirect2, false, "7fc7b95191289428c5433d12d223faf2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(type), Integer.valueOf(status)}, this, changeQuickRedirect2, false, "7fc7b95191289428c5433d12d223faf2");
        } else {
            // The request is tagged with the context's identity through ObjectIdentity, and only
            // success is handled, by logging. The local preference was already written by the
            // caller whatever the request's outcome.
            WMNetwork.request(WMNetwork.getService(AutoSendRequestBuilder.class).updateIMSoundStatus(type, status), new ResponseSubscriber<BaseResponse>() {
                @Override
                public void onSuccess(@NonNull BaseResponse response) {
                    handleStringResponse((StringResponse) response);
                }

                private void handleStringResponse(@NonNull StringResponse response) {
                    AppLogger.logInfo("update sound success");
                }
            }, ObjectIdentity.identityOf(this.context));
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Object[] objArr = {parent, Integer.valueOf(viewType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8403eb27fed1198f0c0f29d230da8123", 4611686018427387904L)) {
            return (SettingVoiceViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8403eb27fed1198f0c0f29d230da8123");
        }
        // viewType is not used, so every row inflates the same item layout.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(Paladin.trace(R.layout.item_im_setting_voice), null);
        return new SettingVoiceViewHolder(inflate);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates SettingVoiceViewHolder
        // instances.
        SettingVoiceViewHolder holder1 = (SettingVoiceViewHolder) holder;
        Object[] objArr = {holder1, Integer.valueOf(position)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ffd5a6b64ae9a4588bcd25417e29e667", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ffd5a6b64ae9a4588bcd25417e29e667");
            return;
        }
        if (CollectionUtil.isEmpty(this.beans) || position > this.beans.size()) {
            return;
        }
        final IMSettingVoiceBean bean = this.beans.get(position);
        if (bean == null) {
            return;
        }
        holder1.mImFirstTip.setText(bean.remindTitle);
        final String s = "key_im_sound" + position + this.accountId;
        // Missing keys read as true, matching the server default the switch assumes.
        boolean b = SpManager.clearObservers().getBoolean(s, true);
        // The old listener is detached before setChecked. On a recycled holder, restoring the
        // saved state would otherwise fire the previous row's listener, writing its preference and
        // sending a server request.
        holder1.mImFirstSwitch.setOnCheckedChangeListener(null);
        holder1.mImFirstSwitch.setChecked(b);
        holder1.mImFirstSub.setText(bean.remindText);
        // The radio button reflects bean.isChecked, which setSoundChecked maintains, not the
        // switch state.
        updateButtonStyle(holder1.mImFirstBt, bean.isChecked);

        holder1.mImFirstSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                // The preference is written before the request is sent and is not reverted if the
                // request fails.
                SpManager.clearObservers().putBoolean(s, checked);
                updateSoundStatus(bean.remindPushType, checked ? 1 : 0);
            }
        });

        holder1.mImFirstBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OceanEventTracker.trackSoundNameEvent(context, bean.remindSoundName);
                // Deselects every other row before playback starts, so at most one button is
                // highlighted.
                setSoundChecked(bean.remindSoundName, true);
                if (soundListener == null) {
                    return;
                }
                // When playback ends or errors, soundListener calls setSoundChecked with false,
                // which clears this row's highlight.
                PushSoundManager.getInstance().playInternal(AppEnv.getAppContext(), bean.remindSoundName, bean.remindSoundUrl, 29, soundListener);
            }
        });
    }

    @Override
    public final int getItemCount() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "a82ae08a62b7a6da9d52ea87d9ed2ecc", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "a82ae08a62b7a6da9d52ea87d9ed2ecc")).intValue();
        }
        // Null entries count as rows; binding them returns early and leaves the holder showing
        // whatever it showed before.
        return this.beans.size();
    }

    /**
     * The annotated fields are filled by ButterKnife.bind when the holder is constructed, through
     * the generated _ViewBinding class.
     */
    static class SettingVoiceViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(2131428319)
        public RadioButton mImFirstBt;
        @BindView(2131428320)
        public TextView mImFirstSub;
        @BindView(2131428321)
        public CheckBox mImFirstSwitch;
        @BindView(2131428322)
        public TextView mImFirstTip;

        public SettingVoiceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
