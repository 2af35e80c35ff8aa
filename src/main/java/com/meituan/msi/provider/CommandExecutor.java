/*
 * Declares running a command array in a working directory, collecting output into a builder.
 */
package com.meituan.msi.provider;

public interface CommandExecutor {

    boolean execute(String[] command, String workingDirectory, StringBuilder output);
}
