/*
 * Stores, per notice id, the wall-clock time at which an IM notice was closed, in one preference
 * file under a key made of a fixed prefix plus the id. setCloseTime writes the current time in
 * milliseconds, and getCloseTime reads it back or gives -1 when nothing was stored. Each method
 * first asks the Robust PatchProxy whether a hot patch replaces it, and if so returns the patch's
 * result instead.
 */
package com.sankuai.meituan.retail.card.basic;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.sp.SpManager;

public final class ImNoticeHelper {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String fileName = "file_name_im_notice";
    public static final String closeTimeKey = "key_im_notice_close_time";
    public static final long defaultCloseTime = -1L;

    static {
        Paladin.record(3846999361684847993L);
    }

    // Time at which the IM notice was closed for the given id, or defaultCloseTime if never
    public static long getCloseTime(long id) {
        if (PatchProxy.isSupport(new Object[]{new Long(id)}, null, changeQuickRedirect, true, "e937dee8a0919822f2b4590c42d97675", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(new Object[]{new Long(id)}, null, changeQuickRedirect, true, "e937dee8a0919822f2b4590c42d97675")).longValue();
        } else {
            // The key is the prefix with the id appended, so id 42 reads
            // "key_im_notice_close_time42"; distinct ids never share a stored time.
            return SpManager.getInstance().getLongValue(fileName, closeTimeKey + id, defaultCloseTime);
        }

    }

    public static void setCloseTime(long id) {
        if (PatchProxy.isSupport(new Object[]{new Long(id)}, null, changeQuickRedirect, true, "1d2934f008cafeb99385b2cbea6d0725", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(id)}, null, changeQuickRedirect, true, "1d2934f008cafeb99385b2cbea6d0725");
        } else {
            // Later calls for the same id overwrite the earlier time rather than keeping the first
            // close.
            SpManager.getInstance().putLongValue(fileName, closeTimeKey + id, System.currentTimeMillis());
        }
    }
}
