/*
 * Turns a query cursor into a list of PushMessage objects, one per row, through
 * PushMessage.parsePushMsgFromCursor. A null or empty cursor yields an empty list, never null.
 */
package com.sankuai.wme.push;

import android.database.Cursor;

import com.sankuai.wme.db.CursorMapper;

import java.util.ArrayList;

public final class PushMessageCursorMapper extends CursorMapper{

    @Override
    public final Object map(Cursor cursor) {
        ArrayList<PushMessage> list = new ArrayList<PushMessage>();
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                PushMessage pushMsg = PushMessage.parsePushMsgFromCursor(cursor);
                list.add(pushMsg);
            } while (cursor.moveToNext());
        }
        return list;
    }
}
