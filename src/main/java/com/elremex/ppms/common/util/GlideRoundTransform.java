/*
 * Rounds bitmap corners for Glide with a pixel radius fixed when the object is built. equals,
 * hashCode and the disk cache key all derive from that radius, so Glide's caches keep results of
 * different radii apart.
 */
package com.elremex.ppms.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds the image's corners with a radius given in dp.
 */
public class GlideRoundTransform extends BitmapTransformation {
    private static final String ID = "com.elremex.ppms.common.util.GlideRoundTransform";
    private final int mRadius;

    public GlideRoundTransform(Context context, int dp) {
        // dp to pixels, rounded: 8dp at density 3 gives a 24px radius.
        mRadius = Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are not used; the corners are rounded on the bitmap as given.
        return TransformationUtils.roundedCorners(pool, toTransform, mRadius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key text is the class ID followed by the radius, e.g. ID + "24".
        messageDigest.update((ID + mRadius).getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).mRadius == mRadius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + mRadius;
    }
}
