/*
 * Static Android helpers used across the app: clipboard copy, date and number formatting,
 * conversion between dp, sp and px, screen size lookups, installed-package checks, text
 * substitution, gallery saving, text spans and image compression. Each method stands alone, with
 * two exceptions. The two screen-size getters each cache their result in a static field, and
 * compressAndShowImage hands its output to ImageLoader. getSourceType and the two text-replacing
 * methods read their values from UserPreferences rather than from their arguments.
 */
package com.melsaren.secondoffice.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.melsaren.secondoffice.R;
import com.melsaren.secondoffice.base.AppApplication;
import com.shuyu.gsyvideoplayer.utils.FileUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class CommonUtils {
    /**
     * Copy text to system clipboard
     */
    public static void copyToClipboard(String content, Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The "Label" string is only the clip's user-visible description; the copied payload is
        // content.
        ClipData clip = ClipData.newPlainText("Label", content);
        clipboard.setPrimaryClip(clip);
    }

    /**
     * Get Chinese weekday name from date string (yyyy-MM-dd)
     */
    public static String getChineseWeekday(String dateStr) {
        // Parses with the default time zone, so the weekday is the one in the device's zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // Names are ordered Sunday first to match Calendar.DAY_OF_WEEK, which runs from SUNDAY = 1
        // to SATURDAY = 7.
        String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

        Calendar calendar = Calendar.getInstance();
        try {
            // If parsing fails, the calendar keeps the current time, so today's weekday is
            // returned instead of an error.
            calendar.setTime(format.parse(dateStr));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Shifts the range 1..7 to array indexes 0..6; for example, a Wednesday (4) picks index 3.
        int index = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (index < 0) index = 0;

        return weekDays[index];
    }

    /**
     * Convert dip to pixel (px)
     */
    public static int dipToPx(int dip) {
        // Truncates rather than rounds and uses the system display metrics: 3 dip at density 2.75
        // gives 8.25, which is returned as 8.
        return (int) (dip * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Validate email address
     */
    public static boolean isEmail(String str) {
        String regex = "[\\w\\.\\-]+@([\\w\\-]+\\.)+[\\w\\-]+";
        // String.matches must cover the whole input, so any text around an address fails. The
        // pattern needs word characters, dots or hyphens, then an @, then one or more
        // dot-terminated labels and a final label.
        return str.matches(regex);
    }

    /**
     * The market (channel) this build was published to; this build names none.
     */
    public static String getAppMarket() {
        return "";
    }

    /**
     * Returns the source type: "1" when the level is 12, otherwise "3"
     */
    public static String getSourceType() {
        // Reads the level through the application context, not a caller's context.
        return String.valueOf(UserPreferences.getLevel2(AppApplication.getAppContext()) == 12 ? 1 : 3);
    }

    /**
     * Format date using specified pattern
     */
    public static String formatDate(String pattern, Date date) {
        // Builds a new formatter for each call with the default locale; an invalid pattern throws
        // IllegalArgumentException.
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * Format number to at most 2 decimal places
     */
    public static String formatDecimal(double num) {
        // Drops trailing zeros and uses DecimalFormat's default HALF_EVEN rounding: 3.14159 gives
        // "3.14" and 2.0 gives "2".
        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        return decimalFormat.format(num);
    }

    /**
     * Generates Uri from resource ID
     */
    public static Uri getResourceUri(Context context, int resId) {
        Resources resources = context.getResources();
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
                + resources.getResourcePackageName(resId) + '/'
                + resources.getResourceTypeName(resId) + '/'
                + resources.getResourceEntryName(resId));
    }

    /**
     * Get screen height in pixels (cached)
     */
    private static int screenHeight = 0;

    /**
     * Zero marks the height as not yet measured. After the first call the stored value is returned
     * for the rest of the process, so later rotation or window changes are not reflected.
     */
    public static int getScreenHeight(Context context) {
        if (screenHeight == 0) {
            Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            Point point = new Point();
            display.getSize(point);
            screenHeight = point.y;
        }
        return screenHeight;
    }

    /**
     * Get screen width in pixels (cached)
     */
    private static int screenWidth = 0;

    /**
     * Uses the same caching as getScreenHeight. HtmlImageGetter also reads this value from its
     * background task when sizing images.
     */
    public static int getScreenWidth(Context context) {
        if (screenWidth == 0) {
            Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            Point point = new Point();
            display.getSize(point);
            screenWidth = point.x;
        }
        return screenWidth;
    }

    /**
     * Get app version name
     */
    public static String getVersionName(Context context) {
        // Stays null when the package lookup throws.
        String versionName = null;
        try {
            versionName = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Check if device is Lollipop+
     */
    public static boolean isAboveLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * Check if WeChat is installed
     */
    public static boolean isWeChatInstalled(Context context) {
        // Scans all installed packages in turn and returns on the first package-name match.
        List<PackageInfo> packageInfoList = context.getPackageManager().getInstalledPackages(0);
        if (packageInfoList != null) {
            for (int i = 0; i < packageInfoList.size(); i++) {
                if (packageInfoList.get(i).packageName.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Convert pixel to dp
     */
    public static int pxToDp(Context context, float pxValue) {
        // Adding 0.5 before the int cast rounds to nearest: 100 px at density 3 gives 33.33 + 0.5,
        // which is returned as 33.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Convert pixel to sp
     */
    public static int pxToSp(Context context, float pxValue) {
        // scaledDensity includes the user's font scale, so the same px value maps to fewer sp when
        // fonts are enlarged.
        float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Replaces the official account text in a TextView with the configured one
     */
    public static void replaceAppNameInView(Context context, TextView tvContent) {
        String contentText = tvContent.getText().toString();
        String siteName = UserPreferences.getOfficialAccount(context);
        // String.replace swaps every literal occurrence of the official_account resource text, not
        // only the first.
        tvContent.setText(contentText.replace(context.getString(R.string.official_account), siteName));
    }

    /**
     * Replaces the official account text in a string with the configured one
     */
    public static String replaceAppNameInText(String message, Context context) {
        return message.replace(context.getString(R.string.official_account),
                UserPreferences.getOfficialAccount(context));
    }

    /**
     * Writes the bitmap as a quality-100 JPEG, named by the current millisecond, into a cartown
     * folder at the external storage root. It then registers the file with MediaStore and asks the
     * media scanner to index it. A write failure shows the failure toast, but the later steps
     * still run.
     */
    public static void saveBitmapToGallery(Context context, Bitmap bitmap) {
        File appDir = new File(Environment.getExternalStorageDirectory(), "cartown");
        // mkdir creates only this one directory level, and its result is not checked.
        if (!appDir.exists()) appDir.mkdir();
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        } catch (IOException e) {
            Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
        try {
            if (!TextUtils.isEmpty(fileName) && !TextUtils.isEmpty(file.getAbsolutePath())) {
                // insertImage copies the file into MediaStore as a separate gallery entry, with
                // fileName as its title.
                MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
                Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
        }
        Uri uri = Uri.fromFile(file);
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
        // The scan broadcast makes the file under cartown itself visible to media queries.
        context.sendBroadcast(intent);
    }

    /**
     * Sets text color and an enlarged size for a range of text in a TextView
     */
    public static void setColoredSpan(String text, String color, int startIndex, int endIndex, TextView textView) {
        // startIndex is inclusive and endIndex exclusive; for "Total 42", 6 and 8 style only "42".
        // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException for unknown ones.
        SpannableString spanString = new SpannableString(text);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor(color));
        spanString.setSpan(span, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Enlarges the same range to 1.2 times the view's text size.
        spanString.setSpan(new RelativeSizeSpan(1.2f), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spanString);
    }

    /**
     * Maps 1 to "A" through 6 to "F"; any other index, including 0, gives an empty string.
     */
    public static String indexToLetter(int index) {
        String indexStr = "";
        switch (index) {
            case 1:
                indexStr = "A";
                break;
            case 2:
                indexStr = "B";
                break;
            case 3:
                indexStr = "C";
                break;
            case 4:
                indexStr = "D";
                break;
            case 5:
                indexStr = "E";
                break;
            case 6:
                indexStr = "F";
                break;
        }
        return indexStr;
    }

    /**
     * Compress and show image
     */
    public static void compressAndShowImage(Context context, int resId, ImageView imageView) {
        // Luban compresses the resource image into FileUtils.getPath(), and the filter rejects
        // empty and GIF paths. On success the compressed file is shown through
        // ImageLoader.loadImageFromPathOrUrl; the start and error callbacks do nothing.
        // requireNonNull makes a null context fail at once.
        Luban.with(context)
                .load(getResourceUri(Objects.requireNonNull(context), resId))
                .setTargetDir(FileUtils.getPath())
                .filter(imagePath -> !TextUtils.isEmpty(imagePath) && !imagePath.toLowerCase().endsWith(".gif"))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(int index, File file) {
                        String filePath = file.getPath();
                        ImageLoader.loadImageFromPathOrUrl(context, filePath, imageView);
                    }

                    @Override
                    public void onError(int index, Throwable e) {

                    }
                }).launch();
    }
}
