/*
 * Loads an image URL into an ImageView with Glide, showing img_placeholder both while loading and
 * on failure.
 */
package com.solroza.mytjb.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.solroza.mytjb.R;

public class GlideUtils {
    public static void glideLoad(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).placeholder(R.drawable.img_placeholder).error(R.drawable.img_placeholder).into(imageView);
    }
}
