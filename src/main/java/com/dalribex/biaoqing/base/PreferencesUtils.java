/*
 * Reads and writes int settings in one private preferences file, looking the file up again from
 * the given Context on each call.
 */
package com.dalribex.biaoqing.base;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesUtils
{
    private static final String PREFERENCE_NAME = "biaoqing";

    private static SharedPreferences getPreferences(Context context)
    {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static int getInt(Context context, String key, int defaultValue)
    {
        return getPreferences(context).getInt(key, defaultValue);
    }

    public static void putInt(Context context, String key, int value)
    {
        // apply() saves in the background, yet a getInt right after already sees the new value.
        getPreferences(context).edit().putInt(key, value).apply();
    }
}
