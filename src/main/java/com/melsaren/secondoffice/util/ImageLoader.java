package com.melsaren.secondoffice.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.b;
import com.bumptech.glide.load.r.d.l;
import com.melsaren.secondoffice.R;
import com.melsaren.secondoffice.config.ServerUrls;

import java.io.File;

public class ImageLoader {

    public static String prependBaseUrl(String relativePath) {
        // Plain concatenation, with no slash added or removed between the base and relativePath.
        return ServerUrls.SERVER_URL + relativePath;
    }

    // Load drawable resource
    public static void loadResourceImage(Context context, int resId, ImageView imageView) {
        try {
            b.D(context)
                    .k(resId)
                    .y(R.drawable.ztplacehoder)
                    .j1(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Load image from local file
    public static void loadFileImage(Context context, File file, ImageView imageView) {
        try {
            b.D(context)
                    .j(file)
                    .c()
                    .y(R.drawable.ztplacehoder)
                    .j1(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * If an existing local file has this path, it is loaded as a file. Otherwise the string is
     * handed over as a URL.
     */
    public static void loadImageFromPathOrUrl(Context context, String pathOrUrl, ImageView imageView) {
        try {
            // null is mapped to "" because new File(null) throws NullPointerException.
            if (TextUtils.isEmpty(pathOrUrl)) pathOrUrl = "";
            File file = new File(pathOrUrl);
            if (file.exists()) {
                b.D(context)
                        .j(file)
                        .y(R.drawable.ztplacehoder)
                        .j1(imageView);
            } else {
                b.D(context)
                        .u(pathOrUrl)
                        .y(R.drawable.ztplacehoder)
                        .j1(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Load image from local file or URL with custom placeholder
     */
    public static void loadImageWithPlaceholder(Context context, String pathOrUrl, ImageView imageView, int placeholderResId) {
        // Same local-file-or-URL choice as loadImageFromPathOrUrl, but with the caller's
        // placeholder.
        try {
            if (pathOrUrl == null) pathOrUrl = "";
            File file = new File(pathOrUrl);
            if (file.exists()) {
                b.D(context)
                        .j(file)
                        .y(placeholderResId)
                        .j1(imageView);
            } else {
                b.D(context)
                        .u(pathOrUrl)
                        .y(placeholderResId)
                        .j1(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Load image from URI
    public static void loadUriImage(Context context, Uri uri, ImageView imageView) {
        try {
            b.D(context)
                    .h(uri)
                    .c()
                    .x0(R.drawable.placehoder)
                    .y(R.drawable.ztplacehoder)
                    .j1(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Load image from URL with placeholders
    public static void loadImageCenterCrop(Context context, String pathOrUrl, ImageView imageView) {
        try {
            b.D(context)
                    .u(pathOrUrl)
                    .c()
                    .x0(R.drawable.placehoder)
                    .y(R.drawable.ztplacehoder)
                    .j1(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * There is no null guard here. A null path throws in new File and only the stack trace is
     * printed.
     */
    public static void loadImageCropWithPlaceholder(Context context, String pathOrUrl, ImageView imageView, int placeholderResId) {
        try {
            File file = new File(pathOrUrl);
            if (file.exists()) {
                b.D(context)
                        .j(file)
                        .c()
                        .x0(placeholderResId)
                        .y(R.drawable.ztplacehoder)
                        .j1(imageView);
            } else {
                b.D(context)
                        .u(pathOrUrl)
                        .c()
                        .x0(placeholderResId)
                        .y(R.drawable.ztplacehoder)
                        .j1(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Local-file-or-URL choice, with the default head mipmap as placeholder.
     */
    public static void loadAvatar(Context context, String pathOrUrl, ImageView imageView) {
        try {
            if (TextUtils.isEmpty(pathOrUrl)) pathOrUrl = "";
            File file = new File(pathOrUrl);
            if (file.exists()) {
                b.D(context)
                        .j(file)
                        .c()
                        .y(R.mipmap.default_head)
                        .j1(imageView);
            } else {
                b.D(context)
                        .u(pathOrUrl)
                        .c()
                        .y(R.mipmap.default_head)
                        .j1(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Load image from URL with placeholder; exceptions are not caught
    public static void loadImageSimple(Context context, String url, ImageView imageView) {
        // Any exception propagates to the caller.
        b.D(context)
                .u(url)
                .y(R.drawable.ztplacehoder)
                .j1(imageView);
    }

    // Load head image with placeholder
    public static void loadHeadImage(Context context, String pathOrUrl, ImageView imageView) {
        // Local-file-or-URL choice, with touxiang_icon as placeholder.
        try {
            if (TextUtils.isEmpty(pathOrUrl)) pathOrUrl = "";
            File file = new File(pathOrUrl);
            if (file.exists()) {
                b.D(context)
                        .j(file)
                        .c()
                        .y(R.drawable.touxiang_icon)
                        .j1(imageView);
            } else {
                b.D(context)
                        .u(pathOrUrl)
                        .c()
                        .y(R.drawable.touxiang_icon)
                        .j1(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Load user icon with additional options
    public static void loadUserIcon(Context context, String pathOrUrl, ImageView imageView) {
        // Local-file-or-URL choice. A null path throws in new File and falls through to the catch
        // block.
        try {
            File file = new File(pathOrUrl);
            if (file.exists()) {
                b.D(context)
                        .j(file)
                        .c()
                        .x0(R.drawable.usericon_placehoder)
                        .y(R.drawable.usericon_placehoder)
                        .j1(imageView);
            } else {
                b.D(context)
                        .u(pathOrUrl)
                        .c()
                        .x0(R.drawable.usericon_placehoder)
                        .y(R.drawable.usericon_placehoder)
                        .j1(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The retry with an empty URL still puts the user icon placeholder on the view after
            // the first attempt fails.
            b.D(context)
                    .u("")
                    .c()
                    .x0(R.drawable.usericon_placehoder)
                    .y(R.drawable.usericon_placehoder)
                    .j1(imageView);
        }
    }

    public static void loadImageNoPlaceholder(Context context, String url, ImageView imageView) {
        b.D(context).u(url).j1(imageView);
    }

    public static void loadRoundedResource(Context context, int resId, ImageView imageView, int radius) {
        b.D(context).k(resId).P0(new l(), new RoundCornerTransform(radius)).j1(imageView);
    }

    public static void loadRoundedUrl(Context context, String url, ImageView imageView, int radius) {
        b.D(context).u(url).P0(new l(), new RoundCornerTransform(radius)).j1(imageView);
    }
}
