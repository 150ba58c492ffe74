package com.norbetro.educationapp.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.List;

/**
 * Reads back a list written by OutputUtil.writeListIntoSDcard.
 */
public class InputUtil<T> {

    /**
     * The list stored in OutputUtil.CACHE_PATH/fileName, or null when it is missing or unreadable.
     */
    @SuppressWarnings("unchecked")
    public List<T> readListFromSdCard(String fileName) {
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(new File(OutputUtil.CACHE_PATH, fileName)))) {
            return (List<T>) in.readObject();
        } catch (Exception e) {
            return null;
        }
    }
}
