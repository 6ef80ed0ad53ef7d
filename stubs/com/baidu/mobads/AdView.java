package com.baidu.mobads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the Baidu ad SDK's banner view. The ad service is not rebuilt here: the view loads
 * no ad and, once it is shown, tells its listener that the request failed.
 */
public class AdView extends FrameLayout
{
    private AdViewListener mListener;

    public AdView(Context context, String adPlaceId)
    {
        // adPlaceId is ignored; the Baidu SDK's view requests an ad for it.
        super(context);
    }

    public void setListener(AdViewListener listener)
    {
        mListener = listener;
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        if (mListener != null)
        {
            mListener.onAdFailed("no ad service in this build");
        }
    }
}
