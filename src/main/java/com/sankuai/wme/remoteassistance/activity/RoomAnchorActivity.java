package com.sankuai.wme.remoteassistance.activity;

import android.os.Bundle;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.remoteassistance.event.RoomState;
import com.sankuai.wme.remoteassistance.event.RoomStateEvent;

/**
 * The anchor's room page (route /remoteAssistance/roomAnchor), opened by AnchorControl.enterRoomPage
 * while the merchant's screen is shared; it closes once the room has ended or failed.
 */
public class RoomAnchorActivity extends StateActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateStartUse("remoteAssistance");
        setContentView(Paladin.trace(R.layout.activity_room_anchor));
    }

    @Override
    public boolean onRoomStateChange(RoomStateEvent event) {
        if (event.roomState == RoomState.ROOM_STATUS_NONE || event.roomState == RoomState.ROOM_STATUS_FAILED) {
            finishAndRemoveTask();
        }
        return false;
    }
}
