/*
 * Shared AppCompatActivity base for the app's screens; it adds no behaviour.
 */
package com.dalribex.biaoqing.base;

import android.support.v7.app.AppCompatActivity;

public class MyBaseActivity extends AppCompatActivity
{
}
