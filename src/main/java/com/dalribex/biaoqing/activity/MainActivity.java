/*
 * Main screen holding two list fragments, found by tag, and a right-side sliding menu built in
 * code. A tap in the left list sends its position to the right fragment's update. A tap on a right
 * item copies that item's text to the clipboard. The toolbar icons and the four menu buttons share
 * one click listener that dispatches on view id. The voice dialog stores "audio_type" and reloads
 * the right list at position 0. Every resume runs the update check, and back needs two presses
 * within two seconds to quit.
 */
package com.dalribex.biaoqing.activity;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.obvovio.library.UpdateUtils;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.dalribex.biaoqing.R;
import com.dalribex.biaoqing.base.MyBaseActivity;
import com.dalribex.biaoqing.base.PreferencesUtils;
import com.dalribex.biaoqing.dummy.RightAudioDummyContent;
import com.dalribex.biaoqing.dummy.RightDummyContent;
import com.dalribex.biaoqing.fragment.LeftItemFragment;
import com.dalribex.biaoqing.fragment.RightItemFragment;

import dalribex.librarybaiduad.AdUtil;

public class MainActivity extends MyBaseActivity implements LeftItemFragment.OnListFragmentInteractionListener, RightItemFragment.OnListFragmentInteractionListener
{
    private LeftItemFragment mLeftItemFragment;
    private RightItemFragment mRightItemFragment;
    private SlidingMenu mSlidingMenu;
    private Context mContext;
    private ImageView diy;
    private ImageView search;
    private ImageView setting;
    private FragmentManager mFragmentManager;
    private int audio_type;
    /**
     * Kept as a field so the checked-change listener can dismiss it once a voice is chosen.
     */
    AlertDialog mAlertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mContext = this;
        initView();
        mFragmentManager = getSupportFragmentManager();
        // The layout must declare both fragments with these exact tags. The update call below runs
        // on the right fragment without any null check.
        mLeftItemFragment = (LeftItemFragment) mFragmentManager.findFragmentByTag("left_fragment");
        mRightItemFragment = (RightItemFragment) mFragmentManager.findFragmentByTag("right_fragment");
        initSlidingMenu();
        // Loads the first category so the right list is filled before the user picks anything.
        mRightItemFragment.update(0);
        AdUtil.initBanner(this, R.id.linearId, "BAIDU_AD_PLACE_ID");
    }

    public void initView()
    {
        diy = findViewById(R.id.diy);
        search = findViewById(R.id.search);
        setting = findViewById(R.id.setting);

        diy.setOnClickListener(mOnClickListener);
        search.setOnClickListener(mOnClickListener);
        setting.setOnClickListener(mOnClickListener);
    }

    public void initSlidingMenu()
    {
        this.mSlidingMenu = new SlidingMenu(this);
        // The menu slides in from the right.
        this.mSlidingMenu.setMode(SlidingMenu.RIGHT);
        //主界面不响应滑动手势打开菜单
        this.mSlidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
        //slidingmenu的阴影宽度
        mSlidingMenu.setShadowWidthRes(R.dimen.shadow_width);
        //slidingmenu的阴影图
        mSlidingMenu.setShadowDrawable(R.drawable.shadow);
        //SlidingMenu划出时主页面显示的剩余宽度
        mSlidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
        mSlidingMenu.setFadeEnabled(true);
        //SlidingMenu滑动时的渐变程度
        mSlidingMenu.setFadeDegree(0.35f);
        //使SlidingMenu附加在Activity上
        mSlidingMenu.attachToActivity(this, 1);
        //设置SlidingMenu的宽度
        mSlidingMenu.setBehindWidthRes(R.dimen.left_drawer_avatar_size);
        //为侧滑菜单设置布局
        View menuView = LayoutInflater.from(this).inflate(R.layout.left_drawer_fragment, null);
        // The four menu buttons get their listeners on the inflated view before it is handed to
        // the menu.
        initMenu(menuView);
        this.mSlidingMenu.setMenu(menuView);
        //设置滑动监听
        mSlidingMenu.setOnOpenedListener(new SlidingMenu.OnOpenedListener()
        {
            @Override
            public void onOpened()
            {

            }
        });
    }

    /**
     * Shared by the toolbar icons and the menu buttons. The branches are independent ifs, but each
     * id matches at most one of them.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            if (view.getId() == R.id.setting)
            {
                // The settings icon is the only way to open the menu, because swiping is turned
                // off above.
                mSlidingMenu.toggle();
            }
            if (view.getId() == R.id.search)
            {
                startActivity(new Intent(mContext, SearchActivity.class));
            }
            // Voice switch. The dialog cannot be cancelled and is closed only by the
            // checked-change listener after a choice.
            if (view.getId() == R.id.button1)
            {
                // 创建提示框
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle("切换人声");
                // 设置提示框内容
                View view_ = LayoutInflater.from(mContext).inflate(R.layout.layout_choose_audio, null);
                RadioGroup radioGroup = view_.findViewById(R.id.radioGroup);
                radioGroup.setOnCheckedChangeListener(mOnCheckedChangeListener);
                builder.setView(view_);
                builder.setCancelable(false);
                //显示
                mAlertDialog = builder.create();
                mAlertDialog.show();
            }
            if (view.getId() == R.id.button2)
            {
                // Only shows a toast; no update check runs from this button.
                Toast.makeText(getApplicationContext(), "暂无更新", Toast.LENGTH_SHORT).show();
            }
            if (view.getId() == R.id.button3)
            {
                startActivity(new Intent(mContext, AboutActivity.class));
            }
            if (view.getId() == R.id.button4)
            {
                // Closes the menu first if it is open, then finishes this screen.
                if (mSlidingMenu.isMenuShowing())
                {
                    mSlidingMenu.toggle();
                }
                finish();
            }
        }
    };
    private RadioGroup.OnCheckedChangeListener mOnCheckedChangeListener = new RadioGroup.OnCheckedChangeListener()
    {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId)
        {
            // Uses the same id-to-index mapping as the launch screen, so both screens store the
            // same values.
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
            // Always reloads at position 0, whatever is selected in the left list, so the list can
            // be rebuilt for the new voice.
            mRightItemFragment.update(0);
            // The null check covers a change that arrives before any dialog has been created.
            if (mAlertDialog != null)
            {
                mAlertDialog.dismiss();
            }
        }
    };

    @Override
    protected void onResume()
    {
        super.onResume();
        //检查更新
        UpdateUtils.getInstance(this).update();
    }

    public void initMenu(View view)
    {
        view.findViewById(R.id.button1).setOnClickListener(mOnClickListener);
        view.findViewById(R.id.button2).setOnClickListener(mOnClickListener);
        view.findViewById(R.id.button3).setOnClickListener(mOnClickListener);
        view.findViewById(R.id.button4).setOnClickListener(mOnClickListener);
    }

    @Override
    public void onListFragmentInteraction(String content, int p)
    {
        // Forwards the left-list position to the right fragment, which reloads its items for it.
        mRightItemFragment.update(p);
    }

    @Override
    public void onListFragmentInteraction(RightDummyContent.DummyItem item)
    {
        // Copies the item's text and shows a toast.
        copy(item.content, this);
    }

    @Override
    public void onListFragmentInteraction2(RightAudioDummyContent.DummyItem2 item)
    {

    }

    //复制内容
    @SuppressWarnings("deprecation")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void copy(String content, Context context)
    {
        // 得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Uses the plain-text setter; its deprecation warning is suppressed by the annotation
        // above.
        cmb.setText(content);
        Toast.makeText(getApplicationContext(), "复制成功", Toast.LENGTH_SHORT).show();
    }


    // 在 ACTIVITY里响应Back键的代码：复写onKeyDown事件
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN))
        {
            // Example: the first back press at time t finds a gap over 2000 ms, shows the toast
            // and sets exitTime to t. A second press at t+1500 exits, while one at t+2500 shows
            // the toast again. If the menu is open, the press only closes it and leaves exitTime
            // unchanged.
            if ((System.currentTimeMillis() - exitTime) > 2000)  //System.currentTimeMillis()无论何时调用，肯定大于2000
            {
                if (mSlidingMenu.isMenuShowing())
                {
                    mSlidingMenu.toggle();
                } else
                {
                    Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                    exitTime = System.currentTimeMillis();
                }
            } else
            {
                finish();
                // After finishing, the whole process is ended, not only this activity.
                System.exit(0);
            }
            // Returning true consumes the key, so the default back handling does not also run.
            return true;
        } else
        {
            return super.onKeyDown(keyCode, event);
        }
    }
}
