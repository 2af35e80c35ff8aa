package com.meituan.msi.provider;

import com.meituan.msi.MsiEnvironment;

import java.io.File;

/**
 * Base of a container's file-path provider: the container maps the path forms it accepts to
 * local files in {@link #resolvePath(String)}, over the MSI directories of the app given here
 * (those of {@link AppStorageProvider}). The user and temporary directories are made when first
 * asked for and end with a separator, so a relative path joins them by concatenation; the root
 * has no trailing separator.
 */
public abstract class BaseFilePathProvider {

    public abstract String resolvePath(String path);

    protected String getRootDir() {
        return storage().getBaseDir().getAbsolutePath();
    }

    protected String getUsrDir() {
        return dir(storage().getUserDir());
    }

    protected String getTempDir() {
        return dir(storage().getTempDir());
    }

    private static AppStorageProvider storage() {
        return AppStorageProvider.get(MsiEnvironment.getContext());
    }

    private static String dir(String path) {
        File file = new File(path);
        if (!file.isDirectory()) {
            file.mkdirs();
        }
        return file.getAbsolutePath() + File.separator;
    }
}
