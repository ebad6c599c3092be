/*
 * Loads a bundled asset file fully into memory and decodes it as UTF-8 text. readZhtModeJson is a
 * fixed-name shortcut onto the same readJson path.
 */
package com.melsaren.secondoffice.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 读取 assets 中随应用发布的 JSON 文件，读取失败时返回 null。
 */
public final class AssetReader {

    private AssetReader() {
    }

    /**
     * 综合题列表（ZhtMode）
     */
    public static String readZhtModeJson(Context context) {
        return readJson(context, "zht_mode.json");
    }

    public static String readJson(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Reads in 4096-byte chunks until read returns -1, so a file of any length is copied
            // whole before it is decoded.
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // Decoding only after the full copy keeps multi-byte UTF-8 characters that straddle a
            // chunk boundary intact.
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
