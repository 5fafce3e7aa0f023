/*
 * Displays one image in a zoomable TouchImageView and closes when it is tapped. There are two
 * newIntent overloads: one passes a Uri and the other a URL string, each under its own extra key.
 * onCreate loads the URL through the injected Picasso when it is non-empty and otherwise loads the
 * Uri. The load relies on picasso having been set through daggerInit before onCreate reaches it.
 */
package com.lk.chatlibrary.activities.photopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.RxBaseActivity;
import com.lk.baselibrary.utils.StatusBarUtil;
import com.lk.chatlibrary.R;
import com.lk.chatlibrary.R2;
import com.squareup.picasso.Picasso;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Inject;

import me.iwf.photopicker.widget.TouchImageView;

public class PhotoPickerActivity extends RxBaseActivity {
    @Inject
    Picasso picasso;
    @Inject
    LifecycleProvider<ActivityEvent> lifecycleProvider;
    @BindView(R2.id.photo_picker_iv)
    TouchImageView pick_img;
    /**
     * Separate keys let onCreate tell which overload started the activity, because each overload
     * writes only one of them.
     */
    private static String URI = "URI";
    private static String URL = "URL";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNotitlbar();
        setContentView(R.layout.activity_photo_picker);
        StatusBarUtil.immersive(this);
        String url_img = getIntent().getStringExtra(URL);
        Uri uri_img = getIntent().getParcelableExtra(URI);
        // A missing or empty URL falls back to the Uri extra, for example when the Uri overload
        // was used.
        if (TextUtils.isEmpty(url_img)) {
            picasso.load(uri_img).into(pick_img);
        } else {
            picasso.load(url_img).into(pick_img);
        }
    }

    @Override
    public void daggerInit() {
        // build throws IllegalStateException unless both appComponent and photoPickerModule are
        // given, so both calls are required.
        DaggerPhotoPickerComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .photoPickerModule(new PhotoPickerModule(this))
                .build().inject(this);
    }

    @Override
    public void titleInit() {

    }

    /**
     * The view binding routes taps on the image here through a debouncing listener.
     */
    @OnClick(R2.id.photo_picker_iv)
    void img_click() {
        finish();
    }

    public static void newIntent(Context context, Activity activity, Uri uri) {
        Intent intent = new Intent(context, PhotoPickerActivity.class);
        intent.putExtra(URI, uri);
        context.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_start_in_scale, R.anim.activity_start_out_scale);
    }

    public static void newIntent(Context context, Activity activity, String url) {
        Intent intent = new Intent(context, PhotoPickerActivity.class);
        intent.putExtra(URL, url);
        context.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_start_in_scale, R.anim.activity_start_out_scale);
    }

}
