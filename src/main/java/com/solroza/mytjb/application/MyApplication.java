/*
 * Keeps the application Context in a static field set in onCreate, so code without its own
 * Context, such as the preferences and network classes, can reach resources.
 */
package com.solroza.mytjb.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application {
    private static Context context;
    /**
     * The activities opened so far, kept for the whole process.
     */
    private static final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        // Null until onCreate has run.
        return context;
    }

    public static void addActivities(Activity activity) {
        activities.add(activity);
    }
}
