/*
 * Wraps Glide image loading in static one-call helpers. Each helper starts a request bound to the
 * given Context and delivers the result into an ImageView. The load variants differ only in the
 * options chained before into: a logging failure listener, GIF decoding, a placeholder and/or
 * error drawable, skipping the memory cache, or a circular crop. stopLoad and resumeLoad pause and
 * resume every request tied to the same Context, so callers use them as a pair.
 */
package com.syretro.zhhc.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.syretro.zhhc.tools.GlideCircleTransform;
import com.socks.library.KLog;

public class GlideUtil {


    public static void load(Context context, Object obj, ImageView imageView) {
        Glide.with(context)
                .load(obj)
                .listener(new RequestListener<Object, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, Object model, Target<GlideDrawable> target, boolean isFirstResource) {
                        KLog.i("wu", String.valueOf(e));
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, Object model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(imageView);
    }

    public static void loadWithAnim(Context context, Object object, ImageView imageView) {

        Glide.with(context)
                .load(object)
                .into(imageView);
    }


    public static void loadGif(Context mContext, String picUrl, ImageView mLoadIv) {
        // asGif forces the source to be decoded as an animated GIF rather than a static bitmap.
        Glide.with(mContext).load(picUrl).asGif().into(mLoadIv);
    }

    public static void loadWithPlaceHolder(
            Context mContext, Object obj, int placeHolder, ImageView mCover) {
        Glide.with(mContext).load(obj).placeholder(placeHolder).into(mCover);
    }

    public static void loadWithError(
            Context mContext, Object obj, int placeHolder, int error, final ImageView mCover) {
        Glide.with(mContext)
                .load(obj)
                .placeholder(placeHolder)
                .error(error)
                .into(mCover);
    }

    public static void loadWithError(
            Context mContext, Object obj, int error, final ImageView mCover) {
        Glide.with(mContext)
                .load(obj)
                .error(error)
                .into(mCover);
    }

    public static void loadWithMemory(
            Context mContext, Object obj, int placeHolder, final ImageView mCover) {
        Glide.with(mContext)
                .load(obj)
                .placeholder(placeHolder)
                .skipMemoryCache(true)
                .into(mCover);
    }

    public static void loadcircle(
            Context mContext, Object obj, int placeHolder, ImageView mCover) {
        // Because of skipMemoryCache, every call decodes again from disk or network. crossFade
        // fades from the placeholder into the circle-cropped result.
        Glide.with(mContext)
                .load(obj)
                .crossFade()
                .placeholder(placeHolder)
                .transform(new GlideCircleTransform(mContext))
                .skipMemoryCache(true)
                .into(mCover);
    }

    public static void stopLoad(Context context) {
        Glide.with(context).pauseRequests();

    }

    public static void resumeLoad(Context context) {
        Glide.with(context).resumeRequests();

    }

}
