/*
 * Builds its list from one of two data sources, chosen by the left-side position passed to update,
 * and answers taps by playing a voice clip or handing an emoticon to the host. Nothing is listed
 * until update is called, and each call replaces the adapter.
 */
package com.dalribex.biaoqing.fragment;

import android.content.Context;
import android.media.MediaPlayer;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalribex.biaoqing.R;
import com.dalribex.biaoqing.base.PreferencesUtils;
import com.dalribex.biaoqing.dummy.RightAudioDummyContent;
import com.dalribex.biaoqing.dummy.RightDummyContent;

import java.util.ArrayList;

/**
 * The items of one category: the voice clips at position 0, else the emoticons.
 */
public class RightItemFragment extends ListFragment
{
    private OnListFragmentInteractionListener mListener;
    private MediaPlayer mMediaPlayer;

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        mListener = (OnListFragmentInteractionListener) context;
    }

    // The dummy contents reuse one static list per call, so each adapter gets its own copy
    public void update(int position)
    {
        // Position 0 is the voice list; any other left position n shows text category n-1, so left
        // row 2 gives category 1, whose first item is (T_T).
        if (position == 0)
        {
            // Read on every call, so update(0) after the saved type changes rebuilds the list with
            // the other clips; 0 is used when nothing is saved.
            int audio_type = PreferencesUtils.getInt(getActivity(), "audio_type", 0);
            setListAdapter(new ArrayAdapter<RightAudioDummyContent.DummyItem2>(getActivity(), R.layout.item_audio, R.id.text,
                    new ArrayList<>(RightAudioDummyContent.getData(audio_type)))
            {
                @Override
                public View getView(int position, View convertView, ViewGroup parent)
                {
                    // super.getView inflates item_audio and writes toString into R.id.text; the
                    // next lines overwrite that text with audio_content_text and set the icon.
                    View view = super.getView(position, convertView, parent);
                    RightAudioDummyContent.DummyItem2 item = getItem(position);
                    ((ImageView) view.findViewById(R.id.image)).setImageResource(item.image_id);
                    ((TextView) view.findViewById(R.id.text)).setText(item.audio_content_text);
                    return view;
                }
            });
        } else
        {
            setListAdapter(new ArrayAdapter<RightDummyContent.DummyItem>(getActivity(), android.R.layout.simple_list_item_1,
                    new ArrayList<>(RightDummyContent.getData(position - 1))));
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id)
    {
        Object item = l.getItemAtPosition(position);
        // The item's type picks the branch, so the tap matches whichever adapter update set last.
        if (item instanceof RightAudioDummyContent.DummyItem2)
        {
            RightAudioDummyContent.DummyItem2 audio = (RightAudioDummyContent.DummyItem2) item;
            if (mMediaPlayer != null)
            {
                // The old player is released before a new one is made, so a new tap stops the
                // earlier clip and the field holds only one player.
                mMediaPlayer.release();
            }
            mMediaPlayer = MediaPlayer.create(getActivity(), audio.sound_id);
            mMediaPlayer.start();
            mListener.onListFragmentInteraction2(audio);
        } else
        {
            mListener.onListFragmentInteraction((RightDummyContent.DummyItem) item);
        }
    }

    public interface OnListFragmentInteractionListener
    {
        void onListFragmentInteraction(RightDummyContent.DummyItem item);

        void onListFragmentInteraction2(RightAudioDummyContent.DummyItem2 item);
    }
}
