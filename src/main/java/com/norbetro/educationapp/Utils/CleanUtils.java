package com.norbetro.educationapp.Utils;

import android.os.Environment;

import java.io.File;

/**
 * Clears the app's caches. Each method returns true when everything it had to delete is gone.
 */
public final class CleanUtils {

    private CleanUtils() {
    }

    /** Empties /data/data/package/cache. */
    public static boolean cleanInternalCache() {
        return deleteFilesInDir(Utils.getApp().getCacheDir());
    }

    /** Empties /data/data/package/files. */
    public static boolean cleanInternalFiles() {
        return deleteFilesInDir(Utils.getApp().getFilesDir());
    }

    /** Empties /data/data/package/databases. */
    public static boolean cleanInternalDbs() {
        return deleteFilesInDir(new File(Utils.getApp().getFilesDir().getParentFile(), "databases"));
    }

    /** Empties the app's cache folder on external storage, when that storage is mounted. */
    public static boolean cleanExternalCache() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && deleteFilesInDir(Utils.getApp().getExternalCacheDir());
    }

    /**
     * Clears a path of the app's own: a folder is emptied (it stays), a single file is deleted.
     * A missing path counts as clean.
     */
    public static boolean cleanCustomCache(String path) {
        if (path == null) return false;
        File file = new File(path);
        if (file.isFile()) return file.delete();
        return deleteFilesInDir(file);
    }

    private static boolean deleteFilesInDir(File dir) {
        if (dir == null) return false;
        if (!dir.exists()) return true;
        if (!dir.isDirectory()) return false;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (!FileUtils.delete(f)) return false;
            }
        }
        return true;
    }
}
