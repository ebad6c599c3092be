/*
 * Supplies images to Html.fromHtml text shown in a TextView. getDrawable returns a UrlDrawable
 * wrapper at once, optionally showing a placeholder resource, and starts an ImageFetchTask. That
 * task opens the source URL, resolved against an optional base URI, and decodes and sizes the
 * image in the background. Back on the main thread it swaps the result into the wrapper and
 * re-sets the TextView text so the layout takes the new bounds. The task reaches the getter, view,
 * resources and wrapper only through weak references and copies the flags when it is created, so
 * scale settings must be made before fromHtml runs.
 */
package com.melsaren.secondoffice.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.melsaren.secondoffice.base.AppApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URI;
import java.net.URL;

public class HtmlImageGetter implements Html.ImageGetter {

    private TextView textView;
    private URI baseUri;
    /**
     * Passed into the task's fitWidth parameter, not its compress parameter; only the constructors
     * set it.
     */
    private boolean compress = false;
    /**
     * Becomes the task's compress flag, which selects the JPEG re-encode path.
     */
    private boolean scaleEnabled = false;
    /**
     * JPEG quality, from 0 to 100, used on the re-encode path.
     */
    private int scaleSize = 50;
    private int resourceId = 0; // drawable id shown while the image is loading

    /**
     * With no base URI, each source must be an absolute URL, and no placeholder is shown.
     */
    public HtmlImageGetter(TextView textView) {
        this.textView = textView;
        this.compress = false;
    }

    /**
     * set image scale enable or disable.
     *
     * @param scaleEnabled - true, compress and scale image, false: disable.
     */
    public void setScaleEnabled(boolean scaleEnabled) {
        // Keeps the default quality of 50.
        setScale(scaleEnabled, 50);
    }

    /**
     * set image scale enable or disable with the compression quality.
     *
     * @param scaleSize - JPEG quality used when compressing.
     */
    public void setScale(boolean isScale, int scaleSize) {
        this.scaleEnabled = isScale;
        this.scaleSize = scaleSize;
    }

    @Override
    public android.graphics.drawable.Drawable getDrawable(String source) {
        // Without a placeholder the wrapper keeps empty bounds, so the image takes no space until
        // loading finishes.
        UrlDrawable urlDrawable = new UrlDrawable();

        if (resourceId != 0) {
            @SuppressWarnings("deprecation")
            Drawable drawable = textView.getContext().getResources()
                    .getDrawable(resourceId);
            // The placeholder and the wrapper both take the placeholder's intrinsic size, so the
            // span reserves that space while loading.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

            urlDrawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            urlDrawable.drawable = drawable;
        }

        // Arguments go by position: compress fills fitWidth, scaleEnabled fills compress, and
        // scaleSize fills quality.
        ImageFetchTask asyncTask = new ImageFetchTask(urlDrawable, this,
                textView, compress, scaleEnabled, scaleSize);
        // By default AsyncTask.execute runs tasks one after another on a single background thread,
        // so the images of one text load in sequence.
        asyncTask.execute(source);
        return urlDrawable;
    }

    /**
     * URI.create throws IllegalArgumentException for a malformed base URL.
     */
    public HtmlImageGetter(TextView textView, String baseUrl) {
        this.textView = textView;
        if (baseUrl != null) {
            this.baseUri = URI.create(baseUrl);
        }
    }

    /**
     * Static, so it keeps no implicit reference to the getter. Every link back goes through a weak
     * reference, and a cleared reference ends the work without error.
     */
    private static class ImageFetchTask extends AsyncTask<String, Void, Drawable> {

        private final WeakReference<UrlDrawable> drawableRef;
        private final WeakReference<HtmlImageGetter> htmlRef;
        private final WeakReference<View> viewRef;
        private final WeakReference<Resources> resources;
        private boolean compress = false;
        private int quality = 50;
        private String source;
        private float scale;
        private boolean fit;

        public ImageFetchTask(UrlDrawable d, HtmlImageGetter imageGetter,
                              View view, boolean fitWidth, boolean compress, int quality) {
            this.drawableRef = new WeakReference<>(d);
            this.htmlRef = new WeakReference<>(imageGetter);
            this.viewRef = new WeakReference<>(view);
            this.resources = new WeakReference<>(view.getResources());
            this.fit = fitWidth;
            this.compress = compress;
            this.quality = quality;
        }

        /**
         * Returns null once the getter has been collected. The result of getContent is cast to
         * InputStream, so any other content type throws ClassCastException, which both decode
         * methods catch.
         */
        private InputStream openStream(String source) throws IOException {
            HtmlImageGetter htmlImageGetter = htmlRef.get();
            if (htmlImageGetter == null) {
                return null;
            }

            URL url;
            // A relative source resolves against the base: a base ending in /news/page.html with
            // img/a.png gives /news/img/a.png on the same host.
            if (htmlImageGetter.baseUri != null) {
                URI inputUri = URI.create(source);
                url = htmlImageGetter.baseUri.resolve(inputUri).toURL();
            } else {
                url = URI.create(source).toURL();
            }
            return (InputStream) url.getContent();
        }

        /**
         * the bitmap image scale, based on the bitmap width relative to the screen width.
         *
         * @param bitmap
         * @return
         */
        private float computeBitmapScale(Bitmap bitmap) {
            // Returns 2.5 when the view is gone. Otherwise the factor depends on bitmap width
            // divided by screen width: up to 1/4 gives 3.5, up to 1/2 gives 1.8, up to 3/4 gives
            // 1.2, and wider bitmaps or a zero width give 1.0. A 200 px bitmap on a 1080 px screen
            // has a rate of 0.185 and is drawn 700 px wide.
            float multiple = (float) 2.5;
            View view = viewRef.get();
            if (view == null) return multiple;
            int textWidth = view.getWidth();
            float bitmapWidth = bitmap.getWidth();
            //获取屏幕信息
            int widthPixels = CommonUtils.getScreenWidth(AppApplication.getAppContext());
            float rate = bitmapWidth / widthPixels;
            // 小图片放大倍数更大
            if (bitmapWidth <= widthPixels) {
                if (0 < rate && rate <= 1 / 4.0) {
                    multiple = (float) 3.5;
                } else if (1 / 4.0 < rate && rate <= 1 / 2.0) {
                    multiple = (float) 1.8;
                } else if (1 / 2.0 < rate && rate <= 3 / 4.0) {
                    multiple = (float) 1.2;
                } else {
                    multiple = (float) 1.0;
                }
            } else {
                multiple = (float) 1.0;
            }
            return multiple;
        }

        /**
         * the bitmap drawable image scale, always 2.5.
         *
         * @param drawable
         * @return
         */
        private float computeDrawableScale(Drawable drawable) {
            // Gives 2.5 for every drawable, so a direct decode of 100 x 80 is drawn at 250 x 200.
            float multiple = (float) 2.5;
            View view = viewRef.get();
            if (fit && view != null) {
                int textWidth = view.getWidth();
                int drawW = drawable.getIntrinsicWidth();
            }

            return multiple;
        }

        @Override
        protected Drawable doInBackground(String... params) {
            // Kept in a field so the result handling can name the source.
            source = params[0];
            if (resources.get() != null) {
                // Without resources the task yields null, and the wrapper keeps its placeholder.
                if (compress) {
                    return decodeCompressed(resources.get(), source);
                } else {
                    return decodeDirect(resources.get(), source);
                }
            }
            return null;
        }

        /**
         * Decodes the stream, re-encodes it as JPEG at quality, recycles the first bitmap, and
         * decodes the bytes again, so the drawn image carries the JPEG loss and no alpha channel.
         * Bounds are the intrinsic size times computeBitmapScale. Any exception gives null.
         */
        public Drawable decodeCompressed(Resources resources, String source) {
            try (InputStream opened = openStream(source)) {
                InputStream is = opened;

                BitmapDrawable d = new BitmapDrawable(resources, is);

                // compress
                Bitmap bitmap = d.getBitmap();
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                bitmap.recycle();
                is.close();
                is = new ByteArrayInputStream(baos.toByteArray());
                bitmap = BitmapFactory.decodeStream(is);
                baos.close();

                scale = computeBitmapScale(bitmap);
                d = new BitmapDrawable(resources, bitmap);
                d.setBounds(0, 0,
                        (int) (d.getIntrinsicWidth() * scale),
                        (int) (d.getIntrinsicHeight() * scale));

                return d;
            } catch (Exception e) {
                return null;
            }
        }

        /**
         * Decodes without re-encoding and scales the bounds by computeDrawableScale; any
         * exception, including a failed open, gives null.
         */
        public Drawable decodeDirect(Resources resources, String source) {
            try (InputStream is = openStream(source)) {
                Drawable d = new BitmapDrawable(resources, is);

                scale = computeDrawableScale(d);
                d.setBounds(0, 0,
                        (int) (d.getIntrinsicWidth() * scale),
                        (int) (d.getIntrinsicHeight() * scale));

                return d;
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Drawable result) {
            // A null result leaves the wrapper as it was, showing the placeholder or nothing.
            if (result == null) {
                String err = "Drawable result is null! (source: " + source + ")";
                return;
            }

            UrlDrawable urlDrawable = drawableRef.get();
            if (urlDrawable == null) {
                return;
            }

            // change the reference of the current drawable to the loaded result
            urlDrawable.setBounds(0, 0,
                    (int) (result.getIntrinsicWidth() * scale),
                    (int) (result.getIntrinsicHeight() * scale));
            urlDrawable.drawable = result;

            HtmlImageGetter htmlImageGetter = htmlRef.get();
            if (htmlImageGetter == null) {
                return;
            }

            // redraw the image by invalidating the container
            htmlImageGetter.textView.invalidate();

            // invalidate only redraws; re-setting the same text forces a new layout, so the image
            // span takes the wrapper's new size.
            htmlImageGetter.textView.setText(htmlImageGetter.textView.getText());
        }

    }

    @SuppressWarnings("deprecation")
    public class UrlDrawable extends BitmapDrawable {
        protected Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }

    /**
     * Construct the HtmlImageGetter with drawable.
     *
     * @param textView      - TextView.
     * @param baseUri       - image base url.
     * @param drawable      - drawable shown while the image is loading.
     * @param isCompression - fit-to-width flag passed to the loading task.
     */
    public HtmlImageGetter(TextView textView, String baseUri, int drawable,
                           boolean isCompression) {
        // A non-zero drawable is a resource id shown as the loading placeholder; isCompression is
        // stored in compress.
        this.textView = textView;
        this.resourceId = drawable;
        this.compress = isCompression;
        if (baseUri != null) {
            this.baseUri = URI.create(baseUri);
        }
    }

    /**
     * Construct the HtmlImageGetter with default.
     *
     * @param textView      - TextView.
     * @param baseUri       - image base url.
     * @param isCompression - fit-to-width flag passed to the loading task.
     */
    public HtmlImageGetter(TextView textView, String baseUri,
                           boolean isCompression) {
        // Zero means no placeholder.
        this(textView, baseUri, 0, isCompression);
    }
}
