package com.lib.toolslib;

import android.os.Environment;

import java.io.File;

/**
 * File helpers on the external storage.
 */
public class LToolFile {

    /** Creates the folder at this path under the external storage, with its parents. */
    public static void makeRootDirectory(String path) {
        File dir = new File(Environment.getExternalStorageDirectory(), path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /** Deletes a file, or a folder with all it holds. */
    public static void deleteFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }
}
