/*
 * Wraps Android SharedPreferences in static getters and setters, almost all on the private file
 * "userdata" and one pair on the file "user", which holds a JSON user record. Most pairs store one
 * boolean, int or string under a fixed key and return a default when the key is absent. A few
 * build the key from a suffix such as a level, type or id. Lists of video times, positions, exam
 * records and ids are stored as Gson JSON strings. The membership checks combine stored flags and
 * pick the Ms or Wps set by the stored level, 5 or 12. Every write goes through apply().
 */
package com.melsaren.secondoffice.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melsaren.secondoffice.config.ServerUrls;
import com.melsaren.secondoffice.mode.ComputerV2;
import com.melsaren.secondoffice.mode.ExamRecord;
import com.melsaren.secondoffice.mode.Product;
import com.melsaren.secondoffice.mode.VideoTime;
import com.melsaren.secondoffice.model.UserInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Holds no state of its own: each method fetches the named preferences file again from the Context
 * it is given. Within a process the platform returns the same in-memory preferences object for a
 * file name, so a value written by one method is visible to the matching getter at once.
 */
public class UserPreferences {
    /**
     * Writes one key, "singleChoiceVip", shared by every level, unlike the Ms/Wps flag pairs.
     * isAnyVip therefore reads it without consulting getLevel2. Unlike most setters here, the
     * Context comes first.
     */
    public static void setSingleChoiceVip(Context context, boolean isVip) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("singleChoiceVip", isVip);
        // apply() updates the in-memory map immediately and writes the file in the background. A
        // getter called right after already sees the new value, but the write can be lost if the
        // process dies before the background write finishes.
        editor.apply();
    }

    public static void setTaobao(boolean isTaobao, Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("IsTaobao", isTaobao);
        editor.apply();
    }

    /**
     * Returns false until the paired setter has stored a value.
     */
    public static boolean getIsTaobao(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        return preferences.getBoolean("IsTaobao", false);
    }

    /**
     * Shares the key "isSaveCuoti" with getSaveCuoti, whose default is true, so the behaviour
     * counts as on until false is explicitly stored.
     */
    public static void setSaveCuoti(boolean isSaveCuoti, Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("isSaveCuoti", isSaveCuoti);
        editor.apply();
    }

    /**
     * Returns true when nothing has been stored.
     */
    public static boolean getSaveCuoti(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        return preferences.getBoolean("isSaveCuoti", true);
    }

    /**
     * Returns false when nothing has been stored, so single-choice membership is off by default.
     */
    public static boolean getSingleChoiceVip(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        return preferences.getBoolean("singleChoiceVip", false);
    }

    /**
     * One of the per-application flags that come in an Ms and a Wps variant. isExcelVip reads this
     * key only when the stored level is 12, and setLiveVipMs(true) also switches it on.
     */
    public static void setExcelVipMs(boolean isVip, Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("ExcelVipMs", isVip);
        editor.apply();
    }

    /**
     * Returns false when nothing has been stored; consulted by isExcelVip at level 12.
     */
    public static boolean getExcelVipMs(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        return preferences.getBoolean("ExcelVipMs", false);
    }


    /**
     * Builds the key from the level number, so each level keeps its own flag: level 12 writes
     * "computerVip12" and level 5 writes "computerVip5".
     */
    public static void setComputerVip(boolean isVip, Context context, int level) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("computerVip" + level, isVip);
        editor.apply();
    }

    /**
     * Reads the same level-suffixed key. hasVip passes getLevel2 here, so with no level stored
     * (default 12) it checks "computerVip12" and gets false until that flag is set.
     */
    public static boolean isComputerVip(Context context, int level) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        return preferences.getBoolean("computerVip" + level, false);
    }

    /**
     * Wps counterpart of setExcelVipMs; setLiveVipWps(true) also switches it on.
     */
    public static void setExcelVipWps(boolean isVip, Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("ExcelVipWps", isVip);
        editor.apply();
    }

    /**
     * Consulted by isExcelVip only when the stored level is 5.
     */
    public static boolean getExcelVipWps(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        return preferences.getBoolean("ExcelVipWps", false);
    }

    /**
     * Stores a string under the prefix followed by "level"; for example, prefix "word" gives the
     * key "wordlevel". getPrefixLevel finds the value only when called with the same prefix.
     */
    public static void setPrefixLevel(Context context, String prefix, String level) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(prefix + "level", level);
        editor.apply();
    }

    /**
     * Returns an empty string when nothing was stored for that prefix.
     */
    public static String getPrefixLevel(Context context, String prefix) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        return preferences.getString(prefix + "level", "");
    }

    /**
     * Switched on by setLiveVipMs(true) and read by isVideoVip when the level is 12.
     */
    public static void setVideoVipMs(boolean isVip, Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("VideoVipMs", isVip);
        editor.apply();
    }

    /**
     * Returns false when nothing has been stored.
     */
    public static boolean getVideoVipMs(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        return preferences.getBoolean("VideoVipMs", false);
    }

    /**
     * Switched on by setLiveVipWps(true) and read by isVideoVip when the level is 5.
     */
    public static void setVideoVipWps(boolean isVip, Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("VideoVipWps", isVip);
        editor.apply();
    }

    public static boolean getVideoVipWps(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        return preferences.getBoolean("VideoVipWps", false);
    }

    /**
     * The multiple-choice flags are read only through isMultipleChoiceVip; hasVip,
     * isVipExceptSingle and isAnyVip do not include them.
     */
    public static void setMultipleChoiceMs(boolean isVip, Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("MultipleChoiceMs", isVip);
        editor.apply();
    }

    /**
     * Consulted by isMultipleChoiceVip at level 12.
     */
    public static boolean getMultipleChoiceMs(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        return preferences.getBoolean("MultipleChoiceMs", false);
    }

    /**
     * Wps counterpart, also set by the cascade in setLiveVipWps.
     */
    public static void setMultipleChoiceWps(boolean isVip, Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("MultipleChoiceWps", isVip);
        editor.apply();
    }

    /**
     * Consulted by isMultipleChoiceVip at level 5.
     */
    public static boolean getMultipleChoiceWps(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        return preferences.getBoolean("MultipleChoiceWps", false);
    }

    /**
     * Set directly or through setLiveVipMs(true); isWordVip reads it at level 12.
     */
    public static void setWordVipMs(boolean isVip, Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("WordVipMs", isVip);
        editor.apply();
    }

    public static boolean getWordVipMs(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        return preferences.getBoolean("WordVipMs", false);
    }

    /**
     * Set directly or through setLiveVipWps(true); isWordVip reads it at level 5.
     */
    public static void setWordVipWps(boolean isVip, Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("WordVipWps", isVip);
        editor.apply();
    }

    public static boolean getWordVipWps(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        return preferences.getBoolean("WordVipWps", false);
    }

    /**
     * Set directly or through setLiveVipMs(true); isPPTVip reads it at level 12.
     */
    public static void setPPTVipMs(boolean isVip, Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("PPTVipMs", isVip);
        editor.apply();
    }

    public static boolean getPPTVipMs(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        return preferences.getBoolean("PPTVipMs", false);
    }

    /**
     * Set directly or through setLiveVipWps(true); isPPTVip reads it at level 5.
     */
    public static void setPPTVipWps(boolean isVip, Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("PPTVipWps", isVip);
        editor.apply();
    }

    public static boolean getPPTVipWps(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        return preferences.getBoolean("PPTVipWps", false);
    }

    /**
     * "LiveVipMs" is written only by setLiveVipMs, near the end of this class, and is read through
     * isLiveVip at level 12.
     */
    public static boolean getLiveVipMs(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        return preferences.getBoolean("LiveVipMs", false);
    }

    /**
     * "LiveVipWps" is written only by setLiveVipWps and is read through isLiveVip at level 5.
     */
    public static boolean getLiveVipWps(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        return preferences.getBoolean("LiveVipWps", false);
    }

    public static void setFirstWxLogin(boolean isFirst, Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("FirstWxLogin", isFirst);
        editor.apply();
    }

    /**
     * Defaults to true, so the first login counts as the first one until false is stored.
     */
    public static boolean getFirstWxLogin(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        return preferences.getBoolean("FirstWxLogin", true);
    }

    /**
     * Reads the separate preferences file "user", not "userdata". With nothing stored, null is the
     * string handed to JsonUtils; getUserId checks the result for null before using it.
     */
    public static UserInfo getUser(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        return JsonUtils.fromJsonToObject(preferences.getString("user", null), UserInfo.class);
    }

    /**
     * Takes the user already serialized as JSON text and stores it unchanged. getUser parses it
     * back into UserInfo, so the text must fit that class.
     */
    public static void setUser(String user, Context context) {
        SharedPreferences preferences = context.getSharedPreferences("user", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("user", user);
        editor.apply();
    }

    /**
     * Returns an empty string rather than null when no token has been stored.
     */
    public static String getToken(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata",
                Context.MODE_PRIVATE);
        return preferences.getString("token", "");
    }

    public static void setToken(String token, Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("token", token);
        editor.apply();
    }

    /**
     * Shares the key "isLimit" with getIsLimit, which defaults to false.
     */
    public static void setLimit(boolean isLimit, Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("isLimit", isLimit);
        editor.apply();
    }

    public static boolean getIsLimit(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        return preferences.getBoolean("isLimit", false);
    }

    /**
     * Shares the key "isJeep" with getIsJeep, which defaults to false.
     */
    public static void setJeep(boolean isJeep, Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("isJeep", isJeep);
        editor.apply();
    }

    public static boolean getIsJeep(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        return preferences.getBoolean("isJeep", false);
    }

    /**
     * Stores the mode under the key spelled "mdoe". getMode reads the same spelling, so both
     * methods must change together or values saved earlier stop being found.
     */
    public static void setMode(int mode, Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("mdoe", mode);
        editor.apply();
    }

    /**
     * Returns 2 when no mode has been stored.
     */
    public static int getMode(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        return preferences.getInt("mdoe", 2);
    }

    /**
     * The stored level drives the isExcelVip, isVideoVip, isMultipleChoiceVip, isWordVip, isPPTVip
     * and isLiveVip checks: 5 selects the Wps flags, 12 the Ms flags, and any other value makes
     * those checks return false.
     */
    public static void setLevel(Context context, int level) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("level", level);
        editor.apply();
    }

    /**
     * Defaults to 12, so until setLevel runs the Ms flags are consulted and hasVip checks
     * "computerVip12".
     */
    public static int getLevel2(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        return preferences.getInt("level", 12);
    }

    public static void setUserName(String userName, Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("userName", userName);
        editor.apply();
    }

    /**
     * Returns an empty string when no name has been stored.
     */
    public static String getUserName(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        return preferences.getString("userName", "");
    }

    public static void setUserDesc(String userDesc, Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("userDesc", userDesc);
        editor.apply();
    }

    /**
     * Falls back to a fixed Chinese text, not an empty string, when no description has been
     * stored.
     */
    public static String getUserDesc(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        return preferences.getString("userDesc", "计算机二级上万名联合推荐");
    }

    /**
     * Uses the key "Loginstate", with a lower-case s; getLoginState reads the same spelling and
     * defaults to false.
     */
    public static void setLoginState(boolean loginState, Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("Loginstate", loginState);
        editor.apply();
    }

    public static boolean getLoginState(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        return preferences.getBoolean("Loginstate", false);
    }

    /**
     * Writes a boolean under a key chosen by the caller in the same "userdata" file, so that key
     * can overwrite any fixed key used elsewhere in this class. The flag must not be null, because
     * unboxing it for putBoolean throws NullPointerException.
     */
    public static void setFlag(Context context, String PREFS_FIRST_FLAG, Boolean flag) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(PREFS_FIRST_FLAG, flag);
        editor.apply();
    }

    /**
     * The primitive result of getBoolean is boxed, so this never returns null; an absent key
     * yields false.
     */
    public static Boolean getFlag(Context context, String PREFS_FIRST_FLAG) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        return preferences.getBoolean(PREFS_FIRST_FLAG, false);
    }

    /**
     * Parses the stored user twice, once for the null check and once to read the id. Returns ""
     * when no user is stored, otherwise String.valueOf of the id.
     */
    public static String getUserId(Context context) {
        String userId = "";
        if (UserPreferences.getUser(context) != null) {
            userId = String.valueOf(UserPreferences.getUser(context).getUserId());
        }
        return userId;
    }

    /**
     * Returns the stored text as is, or "" when nothing has been stored; no parsing happens here.
     */
    public static String getCourseJson(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        return preferences.getString("courseJson", "");
    }

    public static void setCourseJson(String courseJson, Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("courseJson", courseJson);
        editor.apply();
    }

    /**
     * Serializes the whole list with Gson under "videoTime" plus the id; for example, id 7 gives
     * "videoTime7". Each call replaces the earlier list for that id instead of appending to it.
     */
    public static void setVideoTime(Context context, List<VideoTime> videoTimeArray, int videoId) {
        SharedPreferences sp = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // 创建Editor
        SharedPreferences.Editor e = sp.edit();
        // 1、把List变成json字符串
        Gson gson = new Gson();
        String arrayListStr = gson.toJson(videoTimeArray);
        // 2、保存json
        e.putString("videoTime" + videoId, arrayListStr);
        // 3、提交
        e.apply();
    }

    /**
     * With nothing stored, the empty default makes Gson.fromJson return null, so callers get null
     * rather than an empty list. Otherwise the result is an ArrayList of VideoTime.
     */
    public static List<VideoTime> getVideoTime(Context context, int videoId) {
        SharedPreferences sp = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // 2、拿到json字符串
        String arrayListStr = sp.getString("videoTime" + videoId, "");
        // 3、变成List<VideoTime>
        Gson gson = new Gson();
        return gson.fromJson(arrayListStr, new TypeToken<ArrayList<VideoTime>>() {
        }.getType());
    }

    /**
     * Returns the stored URL, or the ServerUrls fallback when none has been saved through
     * setComputerDownUrl.
     */
    public static String getComputerDownUrl(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata",
                Context.MODE_PRIVATE);
        return preferences.getString("computerDownUrl", ServerUrls.COMPUTER_DOWN_ALT_URL);
    }

    public static void setComputerDownUrl(Context context, String computerUrl) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor e = preferences.edit();
        e.putString("computerDownUrl", computerUrl);
        e.apply();
    }

    /**
     * Same pattern: a value saved through setSoftDownUrl takes precedence over the ServerUrls
     * fallback.
     */
    public static String getSoftDownUrl(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata",
                Context.MODE_PRIVATE);
        return preferences.getString("softDownUrl", ServerUrls.SOFT_DOWN_ALT_URL);
    }

    public static void setSoftDownUrl(Context context, String softUrl) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor e = preferences.edit();
        e.putString("softDownUrl", softUrl);
        e.apply();
    }

    /**
     * Stores the list as a JSON array under "posList" plus the type; for example, type 3 gives
     * "posList3". Each type keeps a separate list.
     */
    public static void setPosList(List<Integer> posList, Context context, int type) {
        SharedPreferences sp = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor e = sp.edit();

        Gson gson = new Gson();
        String posListStr = gson.toJson(posList);
        e.putString("posList" + type, posListStr);
        e.apply();
    }

    /**
     * Returns null when nothing is stored for that type, because Gson yields null for the empty
     * default.
     */
    public static List<Integer> getPosList(Context context, int type) {
        SharedPreferences sp = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        String posStr = sp.getString("posList" + type, "");
        Gson gson = new Gson();
        return gson.fromJson(posStr, new TypeToken<ArrayList<Integer>>() {
        }.getType());
    }

    /**
     * Keys the count by type, for example "topicNum3", so counts for different types do not
     * overwrite each other.
     */
    public static void setTopicNum(int topicNum, Context context, int type) {
        SharedPreferences sp = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor e = sp.edit();
        e.putInt("topicNum" + type, topicNum);
        e.apply();
    }

    /**
     * Returns 0 when no count has been stored for that type.
     */
    public static int getTopicNum(Context context, int type) {
        SharedPreferences sp = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        return sp.getInt("topicNum" + type, 0);
    }

    /**
     * Shares the key "isComment" with getIsComment, which defaults to false.
     */
    public static void setComment(boolean isComment, Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor e = preferences.edit();
        e.putBoolean("isComment", isComment);
        e.apply();
    }

    public static boolean getIsComment(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata",
                Context.MODE_PRIVATE);
        return preferences.getBoolean("isComment", false);
    }

    /**
     * The parameter is named isComment, but the value goes to the separate key "goodComment", read
     * by getGoodComment.
     */
    public static void setGoodComment(boolean isComment, Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor e = preferences.edit();
        e.putBoolean("goodComment", isComment);
        e.apply();
    }

    public static boolean getGoodComment(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata",
                Context.MODE_PRIVATE);
        return preferences.getBoolean("goodComment", false);
    }

    /**
     * Defaults to false; written by setOtherLogin under the key "isOtherLogin".
     */
    public static boolean getOtherLogin(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata",
                Context.MODE_PRIVATE);
        return preferences.getBoolean("isOtherLogin", false);
    }

    public static void setOtherLogin(boolean isOtherLogin, Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor e = preferences.edit();
        e.putBoolean("isOtherLogin", isOtherLogin);
        e.apply();
    }

    /**
     * Stores the account name used by getOfficialAccount.
     */
    public static void setOfficialAccount(Context context, String account) {
        SharedPreferences preferences = context.getSharedPreferences("userdata",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor e = preferences.edit();
        e.putString("officialAccount", account);
        e.apply();
    }

    /**
     * Falls back to a fixed Chinese placeholder when no account has been stored.
     */
    public static String getOfficialAccount(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata",
                Context.MODE_PRIVATE);
        return preferences.getString("officialAccount", "示例公众号");
    }

    /**
     * Returns 0 when nothing has been stored under "xxts".
     */
    public static int getXxts(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata",
                Context.MODE_PRIVATE);
        return preferences.getInt("xxts", 0);
    }

    public static void setXxts(int xxts, Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor e = preferences.edit();
        e.putInt("xxts", xxts);
        e.apply();
    }

    /**
     * Defaults to false; setNext, which takes the Context first, writes the same key "next".
     */
    public static boolean getNext(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata",
                Context.MODE_PRIVATE);
        return preferences.getBoolean("next", false);
    }

    public static void setNext(Context context, boolean isShow) {
        SharedPreferences preferences = context.getSharedPreferences("userdata",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor e = preferences.edit();
        e.putBoolean("next", isShow);
        e.apply();
    }

    /**
     * Defaults to false until setMonikao stores a value.
     */
    public static boolean getMonikao(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata",
                Context.MODE_PRIVATE);
        return preferences.getBoolean("monikao", false);
    }

    public static void setMonikao(boolean monikao, Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor e = preferences.edit();
        e.putBoolean("monikao", monikao);
        e.apply();
    }

    /**
     * Night mode is off by default.
     */
    public static boolean getNightMode(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata",
                Context.MODE_PRIVATE);
        return preferences.getBoolean("nightMode", false);
    }

    public static void setNightMode(boolean nightMode, Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor e = preferences.edit();
        e.putBoolean("nightMode", nightMode);
        e.apply();
    }

    /**
     * Returns 2 when no font size has been stored.
     */
    public static int getFontSize(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata",
                Context.MODE_PRIVATE);
        return preferences.getInt("fontSize", 2);
    }

    public static void setFontSize(int fontSize, Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor e = preferences.edit();
        e.putInt("fontSize", fontSize);
        e.apply();
    }

    /**
     * Uses the key spelled "addlimt" and defaults to true; setAddLimit writes the same spelling.
     */
    public static boolean getAddLimit(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata",
                Context.MODE_PRIVATE);
        return preferences.getBoolean("addlimt", true);
    }

    public static void setAddLimit(boolean addLimit, Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor e = preferences.edit();
        e.putBoolean("addlimt", addLimit);
        e.apply();
    }

    /**
     * Defaults to false until setOpenComputer stores true.
     */
    public static boolean getIsOpenComputer(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata",
                Context.MODE_PRIVATE);
        return preferences.getBoolean("isOpenComputer", false);
    }

    public static void setOpenComputer(boolean isOpenComputer, Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor e = preferences.edit();
        e.putBoolean("isOpenComputer", isOpenComputer);
        e.apply();
    }

    /**
     * Defaults to true, so the alert counts as enabled until false is stored.
     */
    public static boolean getShowComputerAlert(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata",
                Context.MODE_PRIVATE);
        return preferences.getBoolean("isShowComputerAlert", true);
    }

    public static void setShowComputerAlert(boolean isShow, Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor e = preferences.edit();
        e.putBoolean("isShowComputerAlert", isShow);
        e.apply();
    }

    /**
     * Like getIsSecond2, getIsThird1 and getIsFourth, this defaults to true, so each flag reads as
     * set until its setter stores false.
     */
    public static boolean getIsFive(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata",
                Context.MODE_PRIVATE);
        return preferences.getBoolean("isFive", true);
    }

    public static void setFive(boolean isFive, Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor e = preferences.edit();
        e.putBoolean("isFive", isFive);
        e.apply();
    }

    /**
     * Defaults to true; its setter, setSecond2, writes "isSecond2".
     */
    public static boolean getIsSecond2(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata",
                Context.MODE_PRIVATE);
        return preferences.getBoolean("isSecond2", true);
    }

    public static void setSecond2(boolean isSecond2, Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor e = preferences.edit();
        e.putBoolean("isSecond2", isSecond2);
        e.apply();
    }

    /**
     * Defaults to true; its setter, setThird1, writes "isThird1".
     */
    public static boolean getIsThird1(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata",
                Context.MODE_PRIVATE);
        return preferences.getBoolean("isThird1", true);
    }

    public static void setThird1(boolean isThird1, Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor e = preferences.edit();
        e.putBoolean("isThird1", isThird1);
        e.apply();
    }

    /**
     * Defaults to true; its setter, setFourth, writes "isFourth".
     */
    public static boolean getIsFourth(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata",
                Context.MODE_PRIVATE);
        return preferences.getBoolean("isFourth", true);
    }

    public static void setFourth(boolean isFourth, Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor e = preferences.edit();
        e.putBoolean("isFourth", isFourth);
        e.apply();
    }

    /**
     * Returns 0 when nothing has been stored under "openComment".
     */
    public static int getOpenComment(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata",
                Context.MODE_PRIVATE);
        return preferences.getInt("openComment", 0);
    }

    public static void setOpenComment(int openComment, Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor e = preferences.edit();
        e.putInt("openComment", openComment);
        e.apply();
    }

    /**
     * Returns 0 when no comment time has been stored.
     */
    public static int getCommentTime(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata",
                Context.MODE_PRIVATE);
        return preferences.getInt("commentTime", 0);
    }

    public static void setCommentTime(int commentTime, Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor e = preferences.edit();
        e.putInt("commentTime", commentTime);
        e.apply();
    }


    /**
     * Returns an empty string when no rate has been stored.
     */
    public static String getCommentRate(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata",
                Context.MODE_PRIVATE);
        return preferences.getString("commentRate", "");
    }

    /**
     * The parameter is named openComment, but it is stored under "commentRate" and has no link to
     * the int key "openComment".
     */
    public static void setCommentRate(String openComment, Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor e = preferences.edit();
        e.putString("commentRate", openComment);
        e.apply();
    }


    public static void setCheck(boolean isCheck, Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor e = preferences.edit();
        e.putBoolean("isCheck", isCheck);
        e.apply();
    }

    /**
     * Defaults to true, so the check counts as enabled until false is stored.
     */
    public static boolean getIsCheck(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata",
                Context.MODE_PRIVATE);
        return preferences.getBoolean("isCheck", true);
    }

    public static void setOpenTime(int openTime, Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor e = preferences.edit();
        e.putInt("openTime", openTime);
        e.apply();
    }

    /**
     * Returns 0 when no open time has been stored.
     */
    public static int getOpenTime(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata",
                Context.MODE_PRIVATE);
        return preferences.getInt("openTime", 0);
    }

    public static void setNotice1(String notice, Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor e = preferences.edit();
        e.putString("notice1", notice);
        e.apply();
    }

    /**
     * Returns an empty string when no notice has been stored.
     */
    public static String getNotice1(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata",
                Context.MODE_PRIVATE);
        return preferences.getString("notice1", "");
    }

    /**
     * Writes "information1", a different key from the one setInformation writes ("information"),
     * so the two values are independent.
     */
    public static void setInformation1(Context context, String information) {
        SharedPreferences preferences = context.getSharedPreferences("userdata",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor e = preferences.edit();
        e.putString("information1", information);
        e.apply();
    }

    /**
     * Falls back to a fixed non-empty literal when nothing has been stored, unlike getInformation,
     * which returns "".
     */
    public static String getInformation1(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata",
                Context.MODE_PRIVATE);
        return preferences.getString("information1", "dkbd");
    }

    public static void setUserImg(String userImg, Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor e = preferences.edit();
        e.putString("userImg", userImg);
        e.apply();
    }

    /**
     * Returns an empty string when no image has been stored.
     */
    public static String getUserImg(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata",
                Context.MODE_PRIVATE);
        return preferences.getString("userImg", "");
    }

    public static void setInformation(Context context, String information1) {
        SharedPreferences preferences = context.getSharedPreferences("userdata",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor e = preferences.edit();
        e.putString("information", information1);
        e.apply();
    }

    /**
     * Reads "information", not "information1"; returns "" when nothing has been stored.
     */
    public static String getInformation(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata",
                Context.MODE_PRIVATE);
        return preferences.getString("information", "");
    }

    /**
     * Returns an empty string when no message has been stored.
     */
    public static String getMessage(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata",
                Context.MODE_PRIVATE);
        return preferences.getString("message", "");
    }

    public static void setMessage(Context context, String message) {
        SharedPreferences preferences = context.getSharedPreferences("userdata",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor e = preferences.edit();
        e.putString("message", message);
        e.apply();
    }


    /**
     * Rewrites the "grade" list without the records for one level. For example, records with
     * levels [5, 12, 5] and level 5 leave [12].
     */
    public static void removeGradeByLevel(Context context, int level) {
        SharedPreferences sp = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        String arrayListStr = sp.getString("grade", "");
        Gson gson = new Gson();
        List<ExamRecord> examRecords = gson.fromJson(arrayListStr, new TypeToken<ArrayList<ExamRecord>>() {
        }.getType());
        List<ExamRecord> newExamRecords = new ArrayList<>();
        // With nothing stored, Gson yields null and the method returns without writing; an empty
        // stored list also returns early.
        if (examRecords == null || examRecords.size() == 0) {
            return;
        }
        // Matches are first collected into a separate list so that the loop by index does not see
        // the list shrink while it runs.
        for (int i = 0; i < examRecords.size(); i++) {
            if (examRecords.get(i).getLevel() == level) {
                newExamRecords.add(examRecords.get(i));
            }
        }
        // removeAll drops every element equal to a collected one. The collected entries are the
        // same instances as the stored ones, so each match is removed.
        examRecords.removeAll(newExamRecords);
        // If every record matched, an empty JSON array is stored; the key is not removed.
        String examJson = gson.toJson(examRecords);
        SharedPreferences.Editor e = sp.edit();
        e.putString("grade", examJson);
        e.apply();
    }

    /**
     * Reads the existing list through getGrade, appends one record and rewrites the whole list.
     * Two calls in a row see each other's result because apply() updates the in-memory map at
     * once.
     */
    public static void addExamRecord(int level, Context context, int mode, int score) {
        List<ExamRecord> examRecords = UserPreferences.getGrade(context);
        // getGrade returns null when no grade has been stored, so a new list is started here.
        if (examRecords == null) {
            examRecords = new ArrayList<>();
        }
        // 1、把List变成json字符串
        Gson gson = new Gson();
        // Formats the current time using the device's default time zone and locale into the
        // display text stored with the record, next to a Date value.
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy年MM月dd日 HH时mm分ss秒");
        String date=simpleDateFormat.format(new Date());
        Date date1=new Date();
        examRecords.add(new ExamRecord(date, level, mode, date1, score));
        String examJson = gson.toJson(examRecords);
        //初始化sharedPreferences对象
        SharedPreferences sp = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        //创建Editor
        SharedPreferences.Editor e = sp.edit();
        e.putString("grade", examJson);
        e.apply();
    }

    /**
     * Returns null rather than an empty list when nothing has been stored, because Gson yields
     * null for the empty default; callers must check for null, as addExamRecord does.
     */
    public static List<ExamRecord> getGrade(Context context) {
        //初始化sharedPreferences对象
        SharedPreferences sp = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        String arrayListStr = sp.getString("grade", "");
        Gson gson = new Gson();
        List<ExamRecord> examRecords = gson.fromJson(arrayListStr, new TypeToken<ArrayList<ExamRecord>>() {
        }.getType());
        return examRecords;
    }

    /**
     * Writes the same "computerDesc" key as setComputerDescText, so whichever of the two runs last
     * decides what getComputer and getComputerV2List parse.
     */
    public static void setComputerDesc(Context context, String json) {
        SharedPreferences preferences = context.getSharedPreferences("userdata",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor e = preferences.edit();
        e.putString("computerDesc", json);
        e.apply();
    }

    /**
     * Overwrites the JSON that setComputerDesc may have stored. A value that is not JSON is then
     * handed to JsonUtils by both readers.
     */
    public static void setComputerDescText(Context context, String text) {
        SharedPreferences preferences = context.getSharedPreferences("userdata",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor e = preferences.edit();
        e.putString("computerDesc", text);
        e.apply();
    }

    //根据json设置数据
    public static void setProduct1num(String json, Context context) {
        // Stored unparsed under "product1num"; getProduct turns it into a Product.
        SharedPreferences preferences = context.getSharedPreferences("userdata",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor e = preferences.edit();
        e.putString("product1num", json);
        e.apply();
    }

    /**
     * This parses "computerDesc" as one ComputerV2 object. An empty entry is passed to JsonUtils as
     * "".
     */
    public static ComputerV2 getComputer(Context context) {
        // Shares the key with getComputerV2List, so the stored text must be a single JSON object
        // for this reader.
        SharedPreferences preferences = context.getSharedPreferences("userdata",
                Context.MODE_PRIVATE);
        String json = preferences.getString("computerDesc", "");
        return JsonUtils.fromJsonToObject(json, ComputerV2.class);
    }

    /**
     * Parses the same "computerDesc" text as a list, so it needs a JSON array where getComputer
     * needs a single object.
     */
    public static List<ComputerV2> getComputerV2List(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata",
                Context.MODE_PRIVATE);
        String json = preferences.getString("computerDesc", "");
        return JsonUtils.fromJsonToList(json, ComputerV2.class);
    }

    /**
     * Reads "product1num"; with nothing stored, "" is what JsonUtils receives.
     */
    public static Product getProduct(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata",
                Context.MODE_PRIVATE);
        String json = preferences.getString("product1num", "");
        return JsonUtils.fromJsonToObject(json, Product.class);
    }

    //存放ScoreUrl
    public static void setScoreUrl(Context context, String scoreUrl) {
        // A value stored here replaces the ServerUrls fallback that getScoreUrl returns otherwise.
        SharedPreferences preferences = context.getSharedPreferences("userdata",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor e = preferences.edit();
        e.putString("scoreUrl", scoreUrl);
        e.apply();
    }

    //获取ScoreUrl
    public static String getScoreUrl(Context context) {
        // Uses ServerUrls.NCRE_QUERY_URL only until a value has been stored.
        SharedPreferences preferences = context.getSharedPreferences("userdata",
                Context.MODE_PRIVATE);
        return preferences.getString("scoreUrl", ServerUrls.NCRE_QUERY_URL);
    }

    //存放证书Url
    public static void setCertificateUrl(Context context, String certificateUrl) {
        // Overrides the ServerUrls fallback returned by getCertificateUrl.
        SharedPreferences preferences = context.getSharedPreferences("userdata",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor e = preferences.edit();
        e.putString("certificateUrl", certificateUrl);
        e.apply();
    }

    //获取证书Url
    public static String getCertificateUrl(Context context) {
        // Uses ServerUrls.ZSCX_ALT_URL only until a value has been stored.
        SharedPreferences preferences = context.getSharedPreferences("userdata",
                Context.MODE_PRIVATE);
        return preferences.getString("certificateUrl", ServerUrls.ZSCX_ALT_URL);
    }

    //存放证书发布Url
    public static void setCertificatePost(Context context, String certificatePost) {
        // Overrides the ServerUrls fallback returned by getCertificatePost.
        SharedPreferences preferences = context.getSharedPreferences("userdata",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor e = preferences.edit();
        e.putString("certificatePost", certificatePost);
        e.apply();
    }

    //获取证书发布Url
    public static String getCertificatePost(Context context) {
        // Uses ServerUrls.NEEA_ROOT_ALT_URL only until a value has been stored.
        SharedPreferences preferences = context.getSharedPreferences("userdata",
                Context.MODE_PRIVATE);
        return preferences.getString("certificatePost", ServerUrls.NEEA_ROOT_ALT_URL);
    }

    //获取fxbgUrl
    public static String getFxbgUrl(Context context) {
        // Uses ServerUrls.NCRE_FOLDER_ALT_URL only until setFxbgUrl has stored a value.
        SharedPreferences preferences = context.getSharedPreferences("userdata",
                Context.MODE_PRIVATE);
        return preferences.getString("fxbgUrl", ServerUrls.NCRE_FOLDER_ALT_URL);
    }

    //存放fxbgUrl
    public static void setFxbgUrl(Context context, String fxbgUrl) {
        SharedPreferences preferences = context.getSharedPreferences("userdata",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor e = preferences.edit();
        e.putString("fxbgUrl", fxbgUrl);
        e.apply();
    }

    /**
     * Shares the key "limitTimes" with getLimitTimes.
     */
    public static void setLimitTimes(int limitTimes, Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor e = preferences.edit();
        e.putInt("limitTimes", limitTimes);
        e.apply();
    }

    /**
     * Returns 60 when nothing has been stored.
     */
    public static int getLimitTimes(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata",
                Context.MODE_PRIVATE);
        return preferences.getInt("limitTimes", 60);
    }

    //存放文件下载地址
    public static void setFilesDownUrl(Context context, String FilesDownUrl) {
        // A value stored here replaces the ServerUrls fallback returned by getFilesDownUrl.
        SharedPreferences preferences = context.getSharedPreferences("userdata",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor e = preferences.edit();
        e.putString("filesDownUrl", FilesDownUrl);
        e.apply();
    }

    //获取文件下载地址
    public static String getFilesDownUrl(Context context) {
        // Uses ServerUrls.FILES_DOWN_ALT_URL only until a value has been stored.
        SharedPreferences preferences = context.getSharedPreferences("userdata",
                Context.MODE_PRIVATE);
        return preferences.getString("filesDownUrl", ServerUrls.FILES_DOWN_ALT_URL);
    }

    /**
     * Expects a JSON array of strings. getDtIdsDz parses it with Gson, which throws
     * JsonSyntaxException on text that is not valid JSON.
     */
    public static void setDtIdsDz(Context context, String dtIds) {
        SharedPreferences preferences = context.getSharedPreferences("userdata",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor e = preferences.edit();
        e.putString("dt_ids_dz", dtIds);
        e.apply();
    }

    /**
     * 获取保存的id集合，未保存时返回空集合
     */
    public static List<String> getDtIdsDz(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata",
                Context.MODE_PRIVATE);
        List<String> dtIds = new ArrayList<>();
        String json = preferences.getString("dt_ids_dz", "");
        // The isEmpty guard keeps the empty-list result for an absent key; without it, Gson would
        // return null for the empty default.
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            dtIds = gson.fromJson(json, new TypeToken<ArrayList<String>>() {
            }.getType());
        }
        return dtIds;
    }

    /**
     * True when the live or video flag for the current level is set, or the computer flag suffixed
     * with that level. For example, level 5 with "computerVip5" true and no Wps flags still
     * returns true. The Excel, Word, PPT and single-choice flags are not consulted.
     */
    public static boolean hasVip(Context context) {
        return isLiveVip(context)
                || isVideoVip(context)
                || isComputerVip(context, getLevel2(context));
    }

    /**
     * Covers live, video and the Excel, PPT and Word flags for the current level. It leaves out
     * the single-choice flag, the multiple-choice flags and the level-suffixed computer flag.
     */
    public static boolean isVipExceptSingle(Context context) {
        return isLiveVip(context)
                || isVideoVip(context)
                || isExcelVip(context)
                || isPPTVip(context)
                || isWordVip(context);
    }

    /**
     * Adds the single-choice flag, which does not depend on the level, to the checks in
     * isVipExceptSingle. At a level other than 5 or 12, only that flag can make this return true.
     */
    public static boolean isAnyVip(Context context) {
        return isLiveVip(context)
                || isVideoVip(context)
                || isExcelVip(context)
                || isPPTVip(context)
                || isWordVip(context)
                || getSingleChoiceVip(context);
    }

    // level=5 读取 WPS 会员，level=12 读取 MS 会员，其他 level 视为非会员
    public static boolean isExcelVip(Context context) {
        // With no level stored, getLevel2 gives 12, so this reads "ExcelVipMs".
        int level = getLevel2(context);
        if (level == 5) {
            return getExcelVipWps(context);
        } else if (level == 12) {
            return getExcelVipMs(context);
        }
        return false;
    }

    public static boolean isVideoVip(Context context) {
        // Same level switch as isExcelVip: 5 reads "VideoVipWps", 12 reads "VideoVipMs", any other
        // level gives false.
        int level = getLevel2(context);
        if (level == 5) {
            return getVideoVipWps(context);
        } else if (level == 12) {
            return getVideoVipMs(context);
        }
        return false;
    }

    public static boolean isMultipleChoiceVip(Context context) {
        // Level 5 reads "MultipleChoiceWps" and 12 reads "MultipleChoiceMs". None of the aggregate
        // checks above call this method.
        int level = getLevel2(context);
        if (level == 5) {
            return getMultipleChoiceWps(context);
        } else if (level == 12) {
            return getMultipleChoiceMs(context);
        }
        return false;
    }

    public static boolean isWordVip(Context context) {
        // Level 5 reads "WordVipWps", 12 reads "WordVipMs", and any other level gives false.
        int level = getLevel2(context);
        if (level == 5) {
            return getWordVipWps(context);
        } else if (level == 12) {
            return getWordVipMs(context);
        }
        return false;
    }

    public static boolean isPPTVip(Context context) {
        // Level 5 reads "PPTVipWps", 12 reads "PPTVipMs", and any other level gives false.
        int level = getLevel2(context);
        if (level == 5) {
            return getPPTVipWps(context);
        } else if (level == 12) {
            return getPPTVipMs(context);
        }
        return false;
    }

    public static boolean isLiveVip(Context context) {
        // Level 5 reads "LiveVipWps", 12 reads "LiveVipMs", and any other level gives false;
        // hasVip, isVipExceptSingle and isAnyVip all start with this check.
        int level = getLevel2(context);
        if (level == 5) {
            return getLiveVipWps(context);
        } else if (level == 12) {
            return getLiveVipMs(context);
        }
        return false;
    }

    // 开通 MS 直播会员时同时开通其余 MS 会员
    public static void setLiveVipMs(boolean isVip, Context context) {
        // Passing false clears only "LiveVipMs"; the video, multiple-choice, Word, Excel and PPT
        // Ms flags keep whatever they held, so revoking them needs their own setters.
        if (isVip) {
            // Each cascaded setter runs its own edit and apply(), so all five flags are already in
            // the in-memory map before "LiveVipMs" is written.
            setVideoVipMs(true, context);
            setMultipleChoiceMs(true, context);
            setWordVipMs(true, context);
            setExcelVipMs(true, context);
            setPPTVipMs(true, context);
        }
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("LiveVipMs", isVip);
        editor.apply();
    }

    // 开通 WPS 直播会员时同时开通其余 WPS 会员
    public static void setLiveVipWps(boolean isVip, Context context) {
        // Passing false clears only "LiveVipWps" and leaves the other Wps flags unchanged,
        // mirroring setLiveVipMs.
        if (isVip) {
            setVideoVipWps(true, context);
            setMultipleChoiceWps(true, context);
            setWordVipWps(true, context);
            setExcelVipWps(true, context);
            setPPTVipWps(true, context);
        }
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();
        // Written after the cascade, so a reader in the same process that sees "LiveVipWps" true
        // also sees the five other Wps flags set.
        editor.putBoolean("LiveVipWps", isVip);
        editor.apply();
    }
}
