package com.norbetro.educationapp.Utils;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.List;

/**
 * File system helpers.
 */
public final class FileUtils {

    private FileUtils() {
    }

    public static boolean isFileExists(String filePath) {
        return filePath != null && new File(filePath).exists();
    }

    public static boolean isFile(File file) {
        return file != null && file.exists() && file.isFile();
    }

    /**
     * Deletes a folder with everything in it (or a single file). True when it is gone.
     */
    public static boolean delFolder(String folderPath) {
        return folderPath != null && delete(new File(folderPath));
    }

    static boolean delete(File file) {
        if (!file.exists()) return true;
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File f : files) {
                    if (!delete(f)) return false;
                }
            }
        }
        return file.delete();
    }

    /**
     * The files and folders in dirPath (and, when isRecursive, in all its subfolders). A path
     * that is not a folder gives an empty list.
     */
    public static List<File> listFilesInDir(String dirPath, boolean isRecursive) {
        return listFilesInDirWithFilter(dirPath, null, isRecursive);
    }

    /**
     * Like listFilesInDir, keeping only entries the filter accepts; subfolders are searched
     * whether or not the filter accepts them.
     */
    public static List<File> listFilesInDirWithFilter(String dirPath, FilenameFilter filter, boolean isRecursive) {
        List<File> list = new ArrayList<>();
        if (dirPath == null) return list;
        File dir = new File(dirPath);
        File[] files = dir.listFiles();
        if (files == null) return list;
        for (File file : files) {
            if (filter == null || filter.accept(file.getParentFile(), file.getName())) {
                list.add(file);
            }
            if (isRecursive && file.isDirectory()) {
                list.addAll(listFilesInDirWithFilter(file.getPath(), filter, true));
            }
        }
        return list;
    }
}
