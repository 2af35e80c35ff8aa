package com.sankuai.meituan.meituanwaimaibusiness.netnew.listener;

import android.content.Context;

import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.BulletinChangedEvent;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.JsonResponse;
import com.sankuai.meituan.meituanwaimaibusiness.persistence.PersistenceManager;
import com.sankuai.wme.adapter.account.bean.PoiInfo;

import de.greenrobot.event.EventBus;

/**
 * Listener of a shop info change (bulletin, status, phones...): the PoiInfo sent back is stored
 * and a BulletinChangedEvent is posted, so open screens read the stored PoiInfo again. Errors
 * show their message as BaseListener does.
 */
public class PoiInfoListener extends BaseListener<PoiInfo> {

    public PoiInfoListener(Context context) {
        super(context);
    }

    @Override
    public void onSuccess(JsonResponse<PoiInfo> jsonResponse) {
        super.onSuccess(jsonResponse);
        if (jsonResponse != null && jsonResponse.data != null) {
            PersistenceManager.getInstance().saveObject(jsonResponse.data);
        }
        EventBus.getDefault().post(new BulletinChangedEvent());
    }
}
