/*
 * Static helpers that start Glide loads into ImageView targets through the context from
 * TVerApplication.getContext(). String and URL sources pass through buildUrl so the request
 * carries the app's User-Agent header; the variants differ in timeout, placeholder and error
 * drawables, priority and thumbnail size.
 */
package jp.co.renmeto.tvapp.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.bumptech.glide.request.RequestOptions;

import java.net.URL;

import jp.co.calsazo.tver.basis.constant.ApplicationInfo;
import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.tver.TVerApplication;

public class ImageLoader {
    private static final String GLIDE_HEADER_KEY_USER_AGENT = "User-Agent";
    private static final int ERROR_IMG = R.drawable.na_image_dark;
    private static final int ERROR_IMG_PERSON = R.drawable.person_bg;

    /**
     * Wraps a String or URL in a GlideUrl with the User-Agent header; null, strings
     * TverUtils.isEmpty reports empty, and other object types are returned unchanged and handed to
     * Glide as they are.
     */
    private static Object buildUrl(Object url) {
        Object result = url;
        if (url == null) {
            return result;
        }
        if (url instanceof String) {
            if (TverUtils.isEmpty((String) url)) {
                return result;
            }
            result = new GlideUrl((String) url, new LazyHeaders.Builder().addHeader(GLIDE_HEADER_KEY_USER_AGENT, ApplicationInfo.tverUserAgent).build());
        } else if (url instanceof URL) {
            result = new GlideUrl((URL) url, new LazyHeaders.Builder().addHeader(GLIDE_HEADER_KEY_USER_AGENT, ApplicationInfo.tverUserAgent).build());
        }
        return result;
    }

    public static void LoadImageForTv(Context context, int pic, ImageView img) {
        // thumbnail(0.2f) shows a copy at 20% of full size until the full image arrives.
        Glide.with(TVerApplication.getContext()).load(pic).thumbnail(0.2f).into(img);
    }

    public static void LoadImageForTv(Context context, String url, ImageView img) {
        // Reads time out after 30000 ms; a failed load shows the dark no-image drawable, and no
        // placeholder is set.
        RequestOptions options = new RequestOptions().set(HttpGlideUrlLoader.TIMEOUT, 30000)
                .error(ERROR_IMG);

        Glide.with(TVerApplication.getContext()).load(buildUrl(url)).apply(options).into(img);
    }

    public static void LoadImage(Context context, String url, ImageView img) {
        LoadImage(context, url, img, ERROR_IMG);
    }

    public static void LoadImageFull(Context context, String url, ImageView img) {
        // HIGH priority puts this ahead of normal requests in Glide's queue, and dontAnimate
        // removes the transition when the image replaces the placeholder.
        RequestOptions options = new RequestOptions().set(HttpGlideUrlLoader.TIMEOUT, 30000)
                .priority(Priority.HIGH)
                .placeholder(ImageLoader.ERROR_IMG)
                .error(ERROR_IMG)
                .dontAnimate();

        Glide.with(TVerApplication.getContext()).load(buildUrl(url)).apply(options).thumbnail(0.2f).into(img);
    }

    public static void loadImageIcon(Context context, String url, ImageView imageView) {
        RequestOptions options = new RequestOptions().set(HttpGlideUrlLoader.TIMEOUT, 30000).dontAnimate();

        // The url skips buildUrl, so no User-Agent header is added; the thumbnail is 80% of full
        // size and no error drawable is set.
        Glide.with(TVerApplication.getContext()).load(url).apply(options).thumbnail(0.8f).into(imageView);
    }

    public static void LoadImage(Context context, String url, ImageView img, boolean isDrama) {
        LoadImage(context, url, img, ERROR_IMG_PERSON);
    }

    public static void LoadImage(Context context, String url, ImageView img, int holderImage) {
        RequestOptions options = new RequestOptions().set(HttpGlideUrlLoader.TIMEOUT, 30000)
                .placeholder(holderImage)
                .error(holderImage)
                .dontAnimate();

        Glide.with(TVerApplication.getContext()).load(buildUrl(url)).apply(options).thumbnail(0.2f).into(img);
    }

    public static void LoadPersonImage(Context context, String url, ImageView img) {
        // No options are applied, so Glide's defaults decide timeout, placeholder and error
        // display.
        Glide.with(TVerApplication.getContext()).load(buildUrl(url)).into(img);
    }
}
