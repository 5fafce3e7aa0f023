/*
 * Builds the view for one loaded ad and handles clicks on it. configure stores the context, ad
 * data, style, size and listener on the shared singleton. Each render method copies these fields
 * into a fresh instance, so an asynchronous download or a later click works with the fields it was
 * created with, even if the singleton is configured again. Renderers fetch the content, wrap the
 * view with addToLayout, which sizes it by style and hands it to listener.onADView, and report the
 * impression. onAdClick reports the click, optionally substitutes macros, dispatches on ac_type
 * and then restores the URLs it changed.
 */
package com.server.ad;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.server.h5.SignUrlWebView;
import com.server.h5.YdH5Activity;
import com.server.listener.AdListener;
import com.server.pojo.AdInfoPoJo;
import com.server.util.ServerHttpUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yd.config.http.HttpCallbackBytesListener;
import com.yd.config.http.HttpCallbackStringListener;
import com.yd.config.utils.DeviceUtil;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class AdViewFactory {
    private static AdViewFactory instance;
    private WeakReference<Context> context;
    private AdInfoPoJo adInfo;
    private int style;
    private int width;
    private int height;
    private AdListener listener;
    /**
     * Written only on the singleton by handleRedirectResponse and read by AdActionHandler when it
     * substitutes __CLICK_ID__, so it is shared by all ads.
     */
    String clickId;

    public static AdViewFactory getInstance() {
        if (instance == null) {
            synchronized (AdViewFactory.class) {
                instance = new AdViewFactory();
            }
        }
        return instance;
    }

    /**
     * Must run before any render method; the renderers dereference context and adInfo without null
     * checks.
     */
    void configure(WeakReference<Context> context, AdInfoPoJo pojo, int style,int width,int height, AdListener listener) {
        this.context = context;
        this.adInfo = pojo;
        this.style = style;
        this.listener = listener;
        this.width = width;
        this.height = height;
    }

    /**
     * Copies references only: the snapshot shares the same AdInfoPoJo, so the URL changes made in
     * onAdClick are visible through both instances until they are restored.
     */
    private AdViewFactory snapshot() {
        AdViewFactory copy = new AdViewFactory();
        copy.configure(context, adInfo, style, width, height, listener);
        return copy;
    }

    /**
     * Lays out the image above the title and description in a vertical column, with the whole
     * column clickable. The top image padding is one eighth of the requested height, for example
     * 400 gives 50px. The view is delivered only after the image downloads and decodes; on a
     * network error or a null bitmap, no view is shown and no impression is sent.
     */
    void renderImage() {
        final AdViewFactory ad = snapshot();
        final LinearLayout root = new LinearLayout(context.get());
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ad.onAdClick(v.getWidth(), v.getHeight());
            }
        });
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        final ImageView imageView = new ImageView(context.get());
        int topPadding = adInfo.height / 8;
        imageView.setPadding(0,  topPadding, 0, 5);
        root.addView(imageView);


        LinearLayout container = new LinearLayout(context.get());
        container.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context.get());
        title.setGravity(Gravity.CENTER_HORIZONTAL);
        title.setText(adInfo.title);
        title.setTextColor(Color.BLACK);
        title.setTextSize(15);
        title.setPadding(15,DeviceUtil.dip2px(6), 0, 0);
        container.addView(title);
        TextView desc = new TextView(context.get());
        desc.setText(adInfo.description);
        desc.setTextColor(Color.BLACK);
        desc.setTextSize(14);
        desc.setPadding(15,DeviceUtil.dip2px(8), 0, 0);
        container.addView(desc);
        root.addView(container);
        ServerHttpUtils.getInstance().doGet(adInfo.img_url, new HttpCallbackBytesListener() {
            @Override
            public void onSuccess(byte[] response) {
                InputStream is = new ByteArrayInputStream(response);
                Bitmap src = BitmapFactory.decodeStream(is);
                if (src == null) {
                    return;
                }
                // Scales to the requested width and a third of the requested height; with integer
                // division, a 600x400 request gives 600x133.
                src = scaleBitmap(src, ad.adInfo.width, ad.adInfo.height / 3);
                imageView.setImageBitmap(src);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                ad.addToLayout(root);
                AdImpressionReporter.getInstance().reportImpress(ad.adInfo);
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

    /**
     * htmlStr is loaded as a URL. The impression is reported right away, without waiting for the
     * page to load, and the view is added synchronously through this instance rather than the
     * snapshot.
     */
    void renderWebView() {
        final AdViewFactory ad = snapshot();
        SignUrlWebView webView = new SignUrlWebView(context.get());
        webView.loadUrl(adInfo.htmlStr);
        webView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ad.onAdClick(v.getWidth(), v.getHeight());
            }
        });
        AdImpressionReporter.getInstance().reportImpress(adInfo);
        addToLayout(webView);
    }

    /**
     * Only style 4 tries the GIF path; every other style, and any exception while building it,
     * falls back to a plain image. Class.forName reports a missing class by throwing, which the
     * outer catch handles.
     */
    void renderGif() {
        if (4 == style) {
            try {
                Class<?> gifImageViewClazz = Class.forName("pl.droidsonroids.gif.GifImageView");
                if (gifImageViewClazz == null) {
                    renderPlainImage();
                } else {
                    final AdViewFactory ad = snapshot();
                    final GifImageView imageView = new GifImageView(context.get());
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ad.onAdClick(v.getWidth(), v.getHeight());
                        }
                    });
                    ServerHttpUtils.getInstance().doGet(adInfo.img_url, new HttpCallbackBytesListener() {
                        @Override
                        public void onSuccess(byte[] response) {
                            try {
                                // If the bytes cannot be decoded as a GIF, the fallback downloads
                                // the same image again and shows it as a static bitmap.
                                GifDrawable gifDrawable = new GifDrawable(response);
                                imageView.setImageDrawable(gifDrawable);
                                ad.addToLayout(imageView);
                                AdImpressionReporter.getInstance().reportImpress(ad.adInfo);
                            } catch (Exception e) {
                                ad.renderPlainImage();
                            }
                        }

                        @Override
                        public void onError(Exception e) {

                        }
                    });
                }
            } catch (Exception e) {
                renderPlainImage();
            }
        } else {
            renderPlainImage();
        }

    }

    /**
     * The bitmap is shown at the layout size through FIT_XY, with no rescaling step, so the aspect
     * ratio follows the layout params rather than the source image.
     */
    private void renderPlainImage() {
        final AdViewFactory ad = snapshot();
        final ImageView imageView = new ImageView(context.get());
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ad.onAdClick(v.getWidth(), v.getHeight());
            }
        });
        ServerHttpUtils.getInstance().doGet(adInfo.img_url, new HttpCallbackBytesListener() {
            @Override
            public void onSuccess(byte[] response) {
                InputStream is = new ByteArrayInputStream(response);
                Bitmap bitmap = BitmapFactory.decodeStream(is);
                imageView.setImageBitmap(bitmap);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                ad.addToLayout(imageView);
                AdImpressionReporter.getInstance().reportImpress(ad.adInfo);
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

    /**
     * The click report goes out first, with its own macro substitution. Then, for click_position
     * "1", click_url and a copy of the notice list are substituted, the action for ac_type runs,
     * and both fields are put back at the end, so the next click starts from the original
     * templates. click_position and ac_type must not be null.
     */
    private void onAdClick(int w, int h) {
        listener.onAdClick();
        AdImpressionReporter.getInstance().reportClick(adInfo, w, h);
        String clickUrl = adInfo.click_url;
        List<String> noticeUrls = adInfo.click_notice_urls;
        if (adInfo.click_position.equals("1")) {
            //点击上报替换宏
            adInfo.click_url = AdImpressionReporter.getInstance().replaceMacros(adInfo.click_url,adInfo, w, h);
            List<String> urls = adInfo.click_notice_urls;
            if (urls != null) {
                // The list is copied so the original templates stay untouched; the reference saved
                // in noticeUrls is what gets restored.
                urls = new ArrayList<String>(urls);
                for (int i = 0; i < urls.size(); i++) {
                    String url = urls.get(i);
                    url = AdImpressionReporter.getInstance().replaceMacros(url, adInfo, w, h);
                    urls.set(i, url);
                }
                adInfo.click_notice_urls = (ArrayList<String>) urls;
            }
        }

        // Type 1 sends the download-start notices and downloads click_url. Type 4 sends those
        // notices and requests click_url, whose reply is handled by responseListener. Type 5
        // appends an encoded s parameter and requests it the same way. Type 6 opens an app, type 7
        // launches a mini program, and any other value opens click_url in the H5 activity.
        String ac_type = adInfo.ac_type;
        if (ac_type.equals("1") || ac_type.equals("4")) {
            AdActionHandler.getInstance().reportNotices(context.get(),adInfo,4);
        }
        if (ac_type.equals("1")) {
            AdActionHandler.getInstance().download(context.get(),adInfo,adInfo.click_url);
        } else if (ac_type.equals("4")) {
            ServerHttpUtils.getInstance().doGet(adInfo.click_url, responseListener);
        } else if (ac_type.equals("5")) {
            String clickInfo = String.format(new Locale("{\"down_x\":\"%d\",\"down_y\":\"%d\",\"up_x\":\"%d\",\"up_y\":\"%d\"}").toString(),
                    adInfo.up_x,
                    adInfo.up_y,
                    adInfo.up_x,
                    adInfo.up_y);
            adInfo.click_url += "s="+ DeviceUtil.encode(clickInfo);
            ServerHttpUtils.getInstance().doGet(adInfo.click_url, responseListener);
        } else if (ac_type.equals("6")) {
            openApp(adInfo);
        } else if (ac_type.equals("7")) {
            launchMiniProgram(adInfo);
        } else {
            YdH5Activity.launch(context.get(),adInfo.click_url);
        }
        // Undoes the macro substitution and the s= suffix. The asynchronous redirect handling does
        // not need these values, because it reads only the response and ac_type.
        adInfo.click_url = clickUrl;
        adInfo.click_notice_urls = (ArrayList<String>) noticeUrls;
    }

    /**
     * The click URL is requested whether or not an app is opened, and any exception is only
     * printed, so a click never crashes the host.
     */
    private void openApp(AdInfoPoJo pojo) {
        try {
            String pkg = "";
            if (DeviceUtil.checkApkExist(pkg)) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse(pkg));
                context.get().startActivity(intent);
            }
            ServerHttpUtils.getInstance().doGet(pojo.click_url, new HttpCallbackStringListener() {
                @Override
                public void onSuccess(String response) {//无论成功与否不作处理
                }
                @Override
                public void onError(Exception e) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the WeChat open SDK: the API is created with the ad's wxAppId, and the path is set only
     * when it is non-blank. A type of 0 selects the release build, and the click URL is then
     * requested with its result ignored.
     */
    public void launchMiniProgram(AdInfoPoJo pojo) {
        try {
            String appId = pojo.wxAppId;
            IWXAPI api = WXAPIFactory.createWXAPI(context.get(), appId);
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = pojo.miniProgramOriginId; // 填小程序原始id
            if (!TextUtils.isEmpty(pojo.miniPath) && pojo.miniPath.trim().length() > 0) {
                req.path = pojo.miniPath;
            } // 可选打开 开发版，体验版和正式版
            req.miniprogramType = 0;
            api.sendReq(req);
            ServerHttpUtils.getInstance().doGet(pojo.click_url, new HttpCallbackStringListener() {
                @Override
                public void onSuccess(String response) {//无论成功与否不作处理
                }
                @Override
                public void onError(Exception e) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Style 1 fills the screen width and keeps the requested aspect ratio. For example, 640x100 on
     * a 1080px screen gives a height of 100*1080/640 = 168, with the multiplication done first to
     * keep precision, and a width of 0 would throw ArithmeticException. Styles 2 to 4 use the
     * exact requested pixels, while style 7 and all other values match the parent.
     */
    private void addToLayout(View view) {
        RelativeLayout parent = new RelativeLayout(context.get());
        RelativeLayout.LayoutParams params = null;
        switch (style) {
            case 1:
                int screenWidth = DeviceUtil.getMobileWidth();
                int h = height * screenWidth / width;
                params = new RelativeLayout.LayoutParams(screenWidth, h);
                break;
            case 2:
            case 3:
            case 4:
                params = new RelativeLayout.LayoutParams(width, height);
                break;
            case 7:
                params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                break;
            default:
                params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                break;
        }
        parent.addView(view, params);
        listener.onADView(parent);
    }

    /**
     * The scale factors are computed as floats, for example a 300x200 source scaled to 600x133
     * gives 2.0 and 0.665. The final true enables filtering for smoother scaling.
     */
    private static Bitmap scaleBitmap(Bitmap origin, float newWidth,  float newHeight) {
        int height = origin.getHeight();
        int width = origin.getWidth();
        float scaleWidth = newWidth/ width;
        float scaleHeight = newHeight / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);// 使用后乘
        return Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
    }

    /**
     * One listener per instance. Since clicks run on a snapshot, the callback resolves that
     * snapshot's adInfo and context.
     */
    private HttpCallbackStringListener responseListener  = new HttpCallbackStringListener() {
        @Override
        public void onSuccess(String response) {
            if (!TextUtils.isEmpty(response)) {
                handleRedirectResponse(response);
            }
        }

        @Override
        public void onError(Exception e) {

        }
    };

    /**
     * Expects a JSON reply of the form {"data":{"dstlink":...,"clickid":...}}. A missing key or
     * malformed JSON throws JSONException, which is swallowed, so nothing is downloaded. The click
     * id is stored on the singleton because AdActionHandler reads it from there, and it is set
     * before the download starts.
     */
    private void handleRedirectResponse(String response) {
        if (adInfo == null) {
            return;
        }
        if (!TextUtils.isEmpty(response) && !TextUtils.isEmpty(adInfo.ac_type) && (adInfo.ac_type.equals("4")||adInfo.ac_type.equals("5"))) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                JSONObject data = jsonObject.getJSONObject("data");
                String redirectUrl = data.getString("dstlink");
                getInstance().clickId = data.getString("clickid");
                AdActionHandler.getInstance().download(context.get(), adInfo, redirectUrl);
            } catch (JSONException e) {

            }
        }
    }


}
