/*
 * Shows the about screen by inflating its layout; it keeps no state and reacts to nothing.
 */
package com.dalribex.biaoqing.activity;

import android.os.Bundle;

import com.dalribex.biaoqing.R;
import com.dalribex.biaoqing.base.MyBaseActivity;

public class AboutActivity extends MyBaseActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
    }
}
