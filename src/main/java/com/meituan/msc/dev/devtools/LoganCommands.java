/*
 * Registers a logan command group whose uploadLogan command asks Logan to upload the current day's
 * log for this device's UUID, then returns that UUID.
 */
package com.meituan.msc.dev.devtools;

import com.dianping.networklog.Logan;
import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.command.ArgumentName;
import com.meituan.msc.dev.command.Command;
import com.meituan.msc.dev.command.CommandGroup;
import com.meituan.msc.dev.utils.AppContextProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.uuid.GetUUID;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@CommandGroup(name = "logan")
public class LoganCommands {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6907934599371371071L);
    }

    @Command
    public static String uploadLogan(@ArgumentName("bata") Boolean bata) {
        // Null and false both leave the beta setting as it was; only true turns it on.
        if (bata != null && bata) {
            Logan.setBeta(true);
        }
        // Day key in yyyy-MM-dd form, using the device's default locale.
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        String uuid = GetUUID.getInstance().getSyncUUID(AppContextProvider.getAppContext(), null);
        Logan.s(new String[]{date}, uuid, 1, null, null);
        return uuid;
    }

}
