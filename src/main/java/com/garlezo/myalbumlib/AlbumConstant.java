package com.garlezo.myalbumlib;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * The album library's settings, which the host sets before it adds the fragments: the picture
 * shown in an empty slot, the main colour, the folder under the external storage, the upload
 * address and token, and the album folder last opened.
 */
public class AlbumConstant {
    public static int DEFAULT_PHOTO;
    public static int MAIN_COLOR;
    public static String PATH = "";
    public static String UPDATA_URL = "";
    public static String TOKEN = "";
    public static String LAST_PPATH = "";

    /** How photos are shown: scaled down, cached, with the empty-slot picture while loading. */
    public static DisplayImageOptions getOptions() {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(DEFAULT_PHOTO)
                .showImageOnFail(DEFAULT_PHOTO)
                .cacheInMemory(true)
                .considerExifParams(true)
                .build();
    }
}
