/*
 * Keeps a static stack of live activities so the app can find, finish or trim them and exit.
 * getInstance creates both the singleton and the stack, so the instance methods rely on it being
 * called first. hasActivityOfClass is static and returns false while the stack is null. Finishing
 * an activity removes its entry from the stack and calls finish on it.
 */
package com.melsaren.secondoffice.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Activity管理类
 */
public class ActivityStack {
    private static ActivityStack instance;
    private static Stack<Activity> activityStack;

    private ActivityStack() {
    }


    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                instance = new ActivityStack();
                activityStack = new Stack<>();
            }
        }
        return instance;
    }

    public static boolean hasActivityOfClass(Class<?> activityClass) {
        if (activityClass == null || activityStack == null || activityStack.size() <= 0)
            return false;
        for (int i = 0; i < activityStack.size(); i++) {
            // Matches by substring of the fully qualified name, so a class named
            // com.a.LoginActivity2 matches a query for com.a.LoginActivity.
            if (activityStack.get(i).getClass().getName().contains(activityClass.getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Finishes and drops every tracked activity, asks the system to kill this package's background
     * processes, then ends the VM with status 0. Any exception along the way is only printed.
     */
    public void exitApp(Context context) {
        try {
            finishAllActivities();
            ActivityManager activityMgr = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            activityMgr.killBackgroundProcesses(context.getPackageName());
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * push 装入的Activity到堆栈
     */
    public void pushActivity(Activity activity) {
        // Duplicates are ignored, so each activity appears at most once.
        if (!activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    /**
     * 获取当前的Activity
     */
    public Activity currentActivity() {
        // The top of the stack is the most recently pushed activity. lastElement throws
        // NoSuchElementException when the stack is empty.
        Activity activity = activityStack.lastElement();
        return activity;
    }

    /**
     * 结束当前Activity
     */
    public void finishTopActivity() {
        if (activityStack == null || activityStack.size() == 0) {
            return;
        }
        Activity activity = activityStack.lastElement();
        finishActivity(activity);
    }

    /**
     * 结束指定的Activity
     */
    public void finishActivity(Activity activity) {
        if (activityStack == null || activityStack.size() == 0) {
            return;
        }

        // Uses the name-based match above, so the activity is removed and finished only if some
        // tracked activity's class name contains its class name.
        if (hasActivityOfClass(activity.getClass())) {
            if (activity != null) {
                activityStack.remove(activity);
                activity.finish();
            }
        }
    }

    /**
     * 结束指定类名的Activity
     */
    public void finishActivitiesOfClass(Class<?> clazz) {
        // Iterates over a copy because finishActivity removes entries from the live stack.
        // Matching here is by exact class, unlike hasActivityOfClass.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(clazz)) {
                finishActivity(activity);
            }
        }

    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivities() {
        int size = activityStack.size();

        for (int i = 0; i < size; ++i) {
            if (activityStack.get(i) != null) {
                (activityStack.get(i)).finish();
            }
        }
        // Clearing happens after the loop, so indices stay stable while finish is called on each
        // entry.
        activityStack.clear();
    }

    /**
     * 关闭指定Activity之上的所有activity
     */
    public Activity finishActivitiesAbove(Class<?> activityClass) {
        if (activityClass == null || activityStack == null || activityStack.size() <= 0)
            return null;

        // With no such activity in the stack nothing lies above it.
        int baseIndex = activityStack.size() - 1;
        for (int i = 0; i < activityStack.size(); i++) {
            if (activityStack.get(i).getClass().getName().contains(activityClass.getName())) {
                baseIndex = i;
            }
        }
        // baseIndex ends at the last match. With five entries and the match at index 1, count is 5
        // - 1 - 1 = 3, so the top three are finished.
        int count = activityStack.size() - baseIndex - 1;
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                if (!activityStack.empty()) {
                    // finishActivity removes it from the stack itself
                    finishActivity(activityStack.lastElement());
                }
            }
        }
        return null;
    }


}
