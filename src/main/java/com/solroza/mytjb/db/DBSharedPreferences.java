/*
 * Reads and writes string values in the private preferences file named mytjb, which it reaches
 * through the Context stored by MyApplication.
 */
package com.solroza.mytjb.db;

import android.content.Context;
import android.content.SharedPreferences;

import com.solroza.mytjb.application.MyApplication;

public class DBSharedPreferences {
    private final SharedPreferences preferences;

    private DBSharedPreferences() {
        preferences = MyApplication.getContext().getSharedPreferences("mytjb", Context.MODE_PRIVATE);
    }

    public static DBSharedPreferences getPreferences() {
        // Each call makes a new wrapper and needs MyApplication.onCreate to have run first.
        return new DBSharedPreferences();
    }

    public String getResultString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void saveResultString(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a following
        // getResultString already sees the new value.
        preferences.edit().putString(key, value).apply();
    }
}
