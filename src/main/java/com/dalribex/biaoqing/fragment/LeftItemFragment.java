/*
 * Lists the category_names array and hands each tap, with the tapped name and its row index, to
 * the host activity. The host must implement OnListFragmentInteractionListener.
 */
package com.dalribex.biaoqing.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dalribex.biaoqing.R;

/**
 * The category names: item 0 is the voice list, the others the text categories.
 */
public class LeftItemFragment extends ListFragment
{
    private OnListFragmentInteractionListener mListener;

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // The cast throws ClassCastException when the host does not implement the listener, so any
        // activity holding this fragment must.
        mListener = (OnListFragmentInteractionListener) context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        setListAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.category_names)));
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id)
    {
        // The raw row index is passed on; it matches the numbering of RightItemFragment.update,
        // where 0 is the voice list and n is text category n-1.
        mListener.onListFragmentInteraction((String) l.getItemAtPosition(position), position);
    }

    public interface OnListFragmentInteractionListener
    {
        void onListFragmentInteraction(String content, int p);
    }
}
