/*
 * Shows a launch screen and, one second later, either asks for a voice choice or goes straight to
 * MainActivity. A delayed task reads the "launchCount" counter from preferences, adds one and
 * writes it back on every launch, so only a launch that finds the stored value at 0 gets the
 * dialog. The dialog's radio group writes the chosen index to preferences under "audio_type".
 * onDestroy removes the pending task, so it cannot open a dialog or start an activity after this
 * screen is gone.
 */
package com.dalribex.biaoqing.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import com.dalribex.biaoqing.R;
import com.dalribex.biaoqing.base.MyBaseActivity;
import com.dalribex.biaoqing.base.PreferencesUtils;

public class LauncherActivity extends MyBaseActivity
{

    private Handler mHandler;
    private Context mContext;
    /**
     * Voice index 0, 1 or 2. It is written to preferences only when a radio button changes, so
     * tapping the enter button without touching the group writes nothing.
     */
    private int audio_type;
    /**
     * Holds the value after it is incremented. For example, a stored 0 becomes 1 and shows the
     * dialog, while a stored 1 becomes 2 and skips it.
     */
    private int launchCount;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        mContext = this;
        audio_type = 0;
        mHandler = new Handler();
        // The one-second delay is what keeps the launch layout on screen before either branch
        // runs.
        mHandler.postDelayed(mRunnable, 1000);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Without this, the task could still fire after destruction and try to build a dialog on a
        // dead window.
        mHandler.removeCallbacks(mRunnable);
    }

    private Runnable mRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            launchCount = PreferencesUtils.getInt(mContext, "launchCount", 0);
            launchCount++;
            // Only the first launch is counted as new. Any later count, including one that has
            // overflowed, takes the direct path.
            if (launchCount == 1)
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle("选择人声");
                // 设置提示框内容
                View view = LayoutInflater.from(mContext).inflate(R.layout.layout_choose_audio, null);
                RadioGroup radioGroup = view.findViewById(R.id.radioGroup);
                radioGroup.setOnCheckedChangeListener(mOnCheckedChangeListener);
                builder.setView(view);
                // The dialog cannot be cancelled, so the enter button is the only way past it.
                builder.setCancelable(false);
                // 设置按钮点击监听器
                builder.setPositiveButton("进入", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        Intent mIntent = new Intent(LauncherActivity.this, MainActivity.class);
                        startActivity(mIntent);
                        finish();
                    }
                });
                AlertDialog mAlertDialog = builder.create();
                mAlertDialog.show();
            } else
            {
                Intent mIntent = new Intent(LauncherActivity.this, MainActivity.class);
                startActivity(mIntent);
                finish();
            }
            // The counter is saved after either branch. In the dialog branch it is stored before
            // the user taps enter, so leaving at that point still counts as a launch.
            PreferencesUtils.putInt(mContext, "launchCount", launchCount);
        }
    };
    private RadioGroup.OnCheckedChangeListener mOnCheckedChangeListener = new RadioGroup.OnCheckedChangeListener()
    {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId)
        {
            // Maps the checked button id to an index. An id not listed leaves the previous index
            // and writes that value again.
            switch (group.getCheckedRadioButtonId())
            {
                case R.id.radioButton1:
                    audio_type = 0;
                    break;
                case R.id.radioButton2:
                    audio_type = 1;
                    break;
                case R.id.radioButton3:
                    audio_type = 2;
                    break;
            }
            PreferencesUtils.putInt(mContext, "audio_type", audio_type);
        }
    };
}
