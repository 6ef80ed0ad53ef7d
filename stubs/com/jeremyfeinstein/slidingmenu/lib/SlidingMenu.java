package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Stand-in for the SlidingMenu library, which no registry serves: only the members the app calls.
 * Attached to an activity it holds the activity's content and, beside it, the menu with a shadow
 * strip at its inner edge. toggle() opens the menu at once (no drag), sliding the content aside by
 * the menu's width and fading the menu in, or closes it again.
 */
public class SlidingMenu extends FrameLayout
{
    public static final int LEFT = 0;
    public static final int RIGHT = 1;
    public static final int TOUCHMODE_NONE = 2;

    private int mMode = LEFT;
    private int mShadowWidth;
    private int mShadowDrawable;
    private int mBehindWidth;
    private boolean mFadeEnabled;
    private float mFadeDegree;
    private View mContent;
    private LinearLayout mBehind;
    private OnOpenedListener mOnOpenedListener;

    public interface OnOpenedListener
    {
        void onOpened();
    }

    public SlidingMenu(Context context)
    {
        super(context);
    }

    public void setMode(int mode)
    {
        mMode = mode;
    }

    // Only TOUCHMODE_NONE is used: the menu opens by toggle() alone
    public void setTouchModeAbove(int touchMode)
    {
    }

    public void setShadowWidthRes(int resId)
    {
        mShadowWidth = getResources().getDimensionPixelSize(resId);
    }

    public void setShadowDrawable(int resId)
    {
        mShadowDrawable = resId;
    }

    // The content left in sight beside the open menu
    public void setBehindOffsetRes(int resId)
    {
        mBehindWidth = getResources().getDisplayMetrics().widthPixels - getResources().getDimensionPixelSize(resId);
    }

    public void setBehindWidthRes(int resId)
    {
        mBehindWidth = getResources().getDimensionPixelSize(resId);
    }

    public void setFadeEnabled(boolean enabled)
    {
        mFadeEnabled = enabled;
    }

    public void setFadeDegree(float degree)
    {
        mFadeDegree = degree;
    }

    // Moves the activity's content into this view and puts this view in its place
    public void attachToActivity(Activity activity, int slideStyle)
    {
        // slideStyle is ignored: this always moves the content frame's first child, whereas the
        // library's SLIDING_WINDOW style takes over the window's decor content.
        ViewGroup parent = activity.findViewById(android.R.id.content);
        mContent = parent.getChildAt(0);
        parent.removeView(mContent);
        addView(mContent, 0);
        parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setMenu(View menu)
    {
        View shadow = new View(getContext());
        if (mShadowDrawable != 0)
        {
            shadow.setBackgroundResource(mShadowDrawable);
        }
        mBehind = new LinearLayout(getContext());
        mBehind.addView(menu, new LinearLayout.LayoutParams(mBehindWidth, LayoutParams.MATCH_PARENT));
        // The shadow stands at the menu's inner edge
        mBehind.addView(shadow, mMode == RIGHT ? 0 : 1, new LinearLayout.LayoutParams(mShadowWidth, LayoutParams.MATCH_PARENT));
        mBehind.setVisibility(GONE);
        // Added after the content, so the menu draws above it, while the library keeps the menu
        // behind a sliding content view.
        addView(mBehind, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                mMode == RIGHT ? Gravity.RIGHT : Gravity.LEFT));
    }

    public void setOnOpenedListener(OnOpenedListener listener)
    {
        mOnOpenedListener = listener;
    }

    public boolean isMenuShowing()
    {
        return mBehind != null && mBehind.getVisibility() == VISIBLE;
    }

    public void toggle()
    {
        if (isMenuShowing())
        {
            mBehind.setVisibility(GONE);
            mContent.setTranslationX(0);
            return;
        }
        mBehind.setVisibility(VISIBLE);
        mContent.setTranslationX(mMode == RIGHT ? -mBehindWidth : mBehindWidth);
        if (mFadeEnabled)
        {
            mBehind.setAlpha(1 - mFadeDegree);
            mBehind.animate().alpha(1);
        }
        if (mOnOpenedListener != null)
        {
            mOnOpenedListener.onOpened();
        }
    }
}
