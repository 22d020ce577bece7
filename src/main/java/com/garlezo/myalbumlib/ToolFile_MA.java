package com.garlezo.myalbumlib;

import com.lib.toolslib.LToolFile;

import java.io.File;

/**
 * File helpers of the album library: those of com.lib.toolslib.LToolFile.
 */
public class ToolFile_MA {

    /** Creates the folder at this path under the external storage. */
    public static void makeRootDirectory(String path) {
        LToolFile.makeRootDirectory(path);
    }

    public static void deleteFile(File file) {
        LToolFile.deleteFile(file);
    }
}
