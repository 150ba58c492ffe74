package com.norbetro.educationapp.Utils;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes a list of Serializable items to a cache file on external storage; InputUtil reads it.
 */
public class OutputUtil<T> {

    /** The app's cache folder on external storage (cleared by the settings screen). */
    public static final String CACHE_PATH = Environment.getExternalStorageDirectory().getPath() + "/EDU/cache/";

    /**
     * Replaces CACHE_PATH/fileName with the list. True on success.
     */
    public boolean writeListIntoSDcard(String fileName, List<T> list) {
        File dir = new File(CACHE_PATH);
        if (!dir.exists() && !dir.mkdirs()) return false;
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(dir, fileName)))) {
            out.writeObject(new ArrayList<>(list));
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
