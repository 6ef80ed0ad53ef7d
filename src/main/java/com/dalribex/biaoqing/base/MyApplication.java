/*
 * Keeps the running Application in a static field and loads the content_data array once at
 * startup, so other classes can read both without a Context.
 */
package com.dalribex.biaoqing.base;

import android.app.Application;

import com.dalribex.biaoqing.R;

import java.util.Arrays;
import java.util.List;

public class MyApplication extends Application
{
    /**
     * One string per text category, a line per emoticon: "<emoticon>输入拼音：<pinyin>".
     */
    public static List<String> CONTENT_DATA;
    private static MyApplication mMyApplication;

    public static MyApplication getMyApplication()
    {
        return mMyApplication;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        mMyApplication = this;
        // Both statics stay null until this has run.
        CONTENT_DATA = Arrays.asList(getResources().getStringArray(R.array.content_data));
    }
}
