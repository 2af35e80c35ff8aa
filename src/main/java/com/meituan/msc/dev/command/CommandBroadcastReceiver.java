/*
 * Receives command broadcasts and routes each one to the registered command target whose group
 * matches the command's prefix. The command name comes from the "command" extra, not from the
 * intent action. On a match, control passes to CommandHandler.dispatchBroadcast, which takes over
 * the pending result. If the command is empty or no group matches, the broadcast is finished here
 * with error JSON.
 */
package com.meituan.msc.dev.command;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.Map;

/**
 * 收到广播命令时的默认处理
 */
public class CommandBroadcastReceiver extends BroadcastReceiver {
    public static final String COMMAND_KEY = "command";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String command = intent.getStringExtra(COMMAND_KEY);
        if (TextUtils.isEmpty(command)) {
            // goAsync is called only on the paths that do not dispatch, because dispatchBroadcast
            // obtains the pending result from this receiver itself.
            CommandHandler.finishWithError(intent.getAction(), null, new IllegalArgumentException("command is empty"), goAsync());
            return;
        }

        // For "debug.reload" the group is "debug". A command without a dot keeps the empty group,
        // which matches only a target registered under an empty name.
        int index = command.lastIndexOf('.');
        String groupName = "";
        if (index >= 0) {
            groupName = command.substring(0, index);
        }
        Map<String, CommandTarget> commands = CommandRegistry.getInstance().commands;
        // Linear scan; the first entry whose key equals the group wins.
        for (Map.Entry<String, CommandTarget> entry : commands.entrySet()) {
            if (TextUtils.equals(groupName, entry.getKey())) {
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    //移除掉无用的command参数，避免干扰，不影响intent
                    extras.remove(COMMAND_KEY);
                }
                CommandHandler.dispatchBroadcast(context, this, entry.getValue(), command, extras);
                return;
            }
        }

        CommandHandler.finishWithError(command, null, new IllegalArgumentException("no handler to handle " + command), goAsync());
    }
}
