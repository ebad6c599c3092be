/*
 * Thin wrappers around Glide that load a resource id, File, Uri or string into an ImageView, each
 * with its own crop, placeholder and error drawables. The loaders that take a path or URL first
 * check whether it names an existing local file and load that File; otherwise they pass the string
 * to Glide. Glide loads asynchronously, so each call returns at once. Most methods wrap the call
 * in try/catch and only print failures, such as Glide.with throwing for a destroyed activity.
 */
package com.melsaren.secondoffice.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.melsaren.secondoffice.R;
import com.melsaren.secondoffice.config.ServerUrls;

import java.io.File;

public class ImageLoader {

    /**
     * Plain concatenation; no slash is added or removed between the server URL and the path.
     */
    public static String prependBaseUrl(String relativePath) {
        return ServerUrls.SERVER_URL + relativePath;
    }

    // Load drawable resource
    public static void loadResourceImage(Context context, int resId, ImageView imageView) {
        try {
            Glide.with(context)
                    .load(resId)
                    .error(R.drawable.ztplacehoder)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Load image from local file
    public static void loadFileImage(Context context, File file, ImageView imageView) {
        try {
            Glide.with(context)
                    .load(file)
                    .centerCrop()
                    .error(R.drawable.ztplacehoder)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadImageFromPathOrUrl(Context context, String pathOrUrl, ImageView imageView) {
        try {
            // Null or empty becomes "", so new File does not throw. A string that is not an
            // existing file goes to Glide as a URL or other model.
            if (TextUtils.isEmpty(pathOrUrl)) pathOrUrl = "";
            File file = new File(pathOrUrl);
            if (file.exists()) {
                Glide.with(context)
                        .load(file)
                        .error(R.drawable.ztplacehoder)
                        .into(imageView);
            } else {
                Glide.with(context)
                        .load(pathOrUrl)
                        .error(R.drawable.ztplacehoder)
                        .into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Load image from local file or URL with custom placeholder
     */
    public static void loadImageWithPlaceholder(Context context, String pathOrUrl, ImageView imageView, int placeholderResId) {
        try {
            // Only null is replaced here, and the error drawable is the caller's resource.
            if (pathOrUrl == null) pathOrUrl = "";
            File file = new File(pathOrUrl);
            if (file.exists()) {
                Glide.with(context)
                        .load(file)
                        .error(placeholderResId)
                        .into(imageView);
            } else {
                Glide.with(context)
                        .load(pathOrUrl)
                        .error(placeholderResId)
                        .into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Load image from URI
    public static void loadUriImage(Context context, Uri uri, ImageView imageView) {
        try {
            // Shows placehoder while loading and ztplacehoder on failure, with a center crop.
            Glide.with(context)
                    .load(uri)
                    .centerCrop()
                    .placeholder(R.drawable.placehoder)
                    .error(R.drawable.ztplacehoder)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Load image from URL with placeholders
    public static void loadImageCenterCrop(Context context, String pathOrUrl, ImageView imageView) {
        try {
            Glide.with(context)
                    .load(pathOrUrl)
                    .centerCrop()
                    .placeholder(R.drawable.placehoder)
                    .error(R.drawable.ztplacehoder)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadImageCropWithPlaceholder(Context context, String pathOrUrl, ImageView imageView, int placeholderResId) {
        try {
            // No null guard: a null path throws NullPointerException from new File, the catch
            // prints it, and nothing is loaded into the view.
            File file = new File(pathOrUrl);
            if (file.exists()) {
                Glide.with(context)
                        .load(file)
                        .centerCrop()
                        .placeholder(placeholderResId)
                        .error(R.drawable.ztplacehoder)
                        .into(imageView);
            } else {
                Glide.with(context)
                        .load(pathOrUrl)
                        .centerCrop()
                        .placeholder(placeholderResId)
                        .error(R.drawable.ztplacehoder)
                        .into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as loadHeadImage except that the error image is the mipmap default_head.
     */
    public static void loadAvatar(Context context, String pathOrUrl, ImageView imageView) {
        try {
            if (TextUtils.isEmpty(pathOrUrl)) pathOrUrl = "";
            File file = new File(pathOrUrl);
            if (file.exists()) {
                Glide.with(context)
                        .load(file)
                        .centerCrop()
                        .error(R.mipmap.default_head)
                        .into(imageView);
            } else {
                Glide.with(context)
                        .load(pathOrUrl)
                        .centerCrop()
                        .error(R.mipmap.default_head)
                        .into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Load image from URL with placeholder; exceptions are not caught
    public static void loadImageSimple(Context context, String url, ImageView imageView) {
        // No try/catch, so failures from Glide.with reach the caller.
        Glide.with(context)
                .load(url)
                .error(R.drawable.ztplacehoder)
                .into(imageView);
    }

    // Load head image with placeholder
    public static void loadHeadImage(Context context, String pathOrUrl, ImageView imageView) {
        // Center-cropped, with touxiang_icon as the error image.
        try {
            if (TextUtils.isEmpty(pathOrUrl)) pathOrUrl = "";
            File file = new File(pathOrUrl);
            if (file.exists()) {
                Glide.with(context)
                        .load(file)
                        .centerCrop()
                        .error(R.drawable.touxiang_icon)
                        .into(imageView);
            } else {
                Glide.with(context)
                        .load(pathOrUrl)
                        .centerCrop()
                        .error(R.drawable.touxiang_icon)
                        .into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Load user icon with additional options
    public static void loadUserIcon(Context context, String pathOrUrl, ImageView imageView) {
        try {
            // A null path throws here. The catch then loads an empty string with the same
            // placeholder and error image, so the view still ends up with the user-icon
            // placeholder.
            File file = new File(pathOrUrl);
            if (file.exists()) {
                Glide.with(context)
                        .load(file)
                        .centerCrop()
                        .placeholder(R.drawable.usericon_placehoder)
                        .error(R.drawable.usericon_placehoder)
                        .into(imageView);
            } else {
                Glide.with(context)
                        .load(pathOrUrl)
                        .centerCrop()
                        .placeholder(R.drawable.usericon_placehoder)
                        .error(R.drawable.usericon_placehoder)
                        .into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // This retry is outside any try block, so an exception from Glide here reaches the
            // caller.
            Glide.with(context)
                    .load("")
                    .centerCrop()
                    .placeholder(R.drawable.usericon_placehoder)
                    .error(R.drawable.usericon_placehoder)
                    .into(imageView);
        }
    }

    public static void loadImageNoPlaceholder(Context context, String url, ImageView imageView) {
        // No placeholder, error image or try/catch.
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadRoundedResource(Context context, int resId, ImageView imageView, int radius) {
        // Crops to the view's bounds before rounding; the radius is in pixels.
        Glide.with(context).load(resId).transform(new CenterCrop(), corners(radius)).into(imageView);
    }

    public static void loadRoundedUrl(Context context, String url, ImageView imageView, int radius) {
        // Same as loadRoundedResource, but for a URL or path string.
        Glide.with(context).load(url).transform(new CenterCrop(), corners(radius)).into(imageView);
    }

    // Glide's RoundedCorners refuses 0; a radius of 0 leaves the corners square
    private static BitmapTransformation corners(int radius) {
        return radius > 0 ? new RoundedCorners(radius) : new CenterCrop();
    }
}
