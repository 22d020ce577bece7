/*
 * Implements the image picker's loader by handing each local file path to Glide, which shows it
 * centre-cropped in the target view.
 */
package com.syretro.zhhc.util;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

/**
 * Loads the image picker's image files with Glide.
 */
public class GlideImageLoad implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        DrawableRequestBuilder<File> request = Glide.with(activity).load(new File(path)).centerCrop();
        // The size override applies only when both sizes are positive; otherwise Glide sizes the
        // image from the view itself.
        if (width > 0 && height > 0) {
            request = request.override(width, height);
        }
        request.into(imageView);
    }

    @Override
    public void clearMemoryCache() {
    }
}
