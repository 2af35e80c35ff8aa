/*
 * Screen listing the IM ring configuration options. onCreate binds the layout, attaches a vertical
 * list backed by an IMSettingVoiceAdapter and fetches the entries from the ring configuration
 * endpoint. A non-empty result is handed to the adapter, and errors fall back to default handling.
 * When the screen is destroyed, it stops the sound whose id PushSoundManager currently reports.
 */
package com.sankuai.wme.im.setting.page;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.im.PushSoundManager;
import com.sankuai.wme.im.setting.api.IMSettingApi;
import com.sankuai.wme.im.setting.bean.IMSettingVoiceBean;
import com.sankuai.wme.sound.SoundManager;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.ArrayList;

public class IMSettingVoiceActivity extends BaseTitleBackActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.setting_recycle)
    public RecyclerView mSettingRecycle;

    /**
     * Created in onCreate before getData runs, so the response callback can reach it.
     */
    public IMSettingVoiceAdapter mVoiceAdapter;

    static {
        Paladin.record(-1059490643757027872L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.activity_im_setting_voice));
        // Must follow setContentView so the id lookup finds the RecyclerView in the inflated
        // layout.
        ButterKnife.bind(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mSettingRecycle.setLayoutManager(mLayoutManager);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mVoiceAdapter = new IMSettingVoiceAdapter(this);
        mSettingRecycle.setAdapter(mVoiceAdapter);
        // The list stays empty until the request succeeds with at least one entry.
        getData();
    }

    private void getData() {
        IMSettingApi IMSettingApi = WMNetwork.getService(IMSettingApi.class);
        WMNetwork.request(IMSettingApi.getIMSettingVoice(), new ResponseSubscriber<BaseResponse<ArrayList<IMSettingVoiceBean>>>() {
            @Override
            public final void onSuccess(@NonNull BaseResponse<ArrayList<IMSettingVoiceBean>> response) {
                // If a patch is registered for this callback, the patch handles the response and
                // the adapter is not updated here.
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "0dfa99e0e1526987a248c6cd5b171ed6", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "0dfa99e0e1526987a248c6cd5b171ed6");
                    return;
                }
                // An empty result returns early and leaves the adapter's current rows unchanged.
                if (CollectionUtil.isEmpty(response.data)) {
                    return;
                }
                mVoiceAdapter.setData(response.data);
            }

            @Override
            public final void handleError(@NonNull ResponseWrapper<BaseResponse<ArrayList<IMSettingVoiceBean>>> responseWrapper) {
                if (PatchProxy.isSupport(new Object[]{responseWrapper}, this, changeQuickRedirect, false, "def34d21421665fac0d6b13329a5b9e7", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{responseWrapper}, this, changeQuickRedirect, false, "def34d21421665fac0d6b13329a5b9e7");
                    return;
                }
                // Errors get only the default handling from ResponseSubscriber; nothing on this
                // screen changes.
                super.handleError(responseWrapper);
            }
        }, getNetWorkTag());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The stop uses the singleton's current sound id, whichever screen started that sound.
        PushSoundManager pushSoundManager = PushSoundManager.getInstance();
        // Sounds now play through SoundManager, so the last played sound is stopped by its id.
        SoundManager.stopSound(PushSoundManager.getSoundId(pushSoundManager));
    }
}
