/*
 * Banner image loader that casts each banner item to SlideShowResponse.SlideshowBean and has Glide
 * load its image into the view; other item types throw ClassCastException.
 */
package com.branolin.watch.customview;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.branolin.watch.bean.SlideShowResponse;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {

        SlideShowResponse.SlideshowBean slideshowBean = (SlideShowResponse.SlideshowBean) path;

        Glide.with(context).load(slideshowBean.getImage()).into(imageView);
    }
}
