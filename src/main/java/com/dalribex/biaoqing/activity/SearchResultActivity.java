/*
 * Shows a parcelable list taken from the launching intent, one toString line per item, and on a
 * tap copies that item's content field to the clipboard and confirms with a toast.
 */
package com.dalribex.biaoqing.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.dalribex.biaoqing.R;
import com.dalribex.biaoqing.base.MyBaseActivity;
import com.dalribex.biaoqing.dummy.RightDummyContent;

/**
 * Lists what SearchActivity found (under "key"); a tap copies the emoticon.
 */
public class SearchResultActivity extends MyBaseActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        ListView list_result = findViewById(R.id.list_result);
        // The list from the intent goes straight to the adapter, so rows keep the order in which
        // the sender put the items.
        list_result.setAdapter(new ArrayAdapter<RightDummyContent.DummyItem>(this, android.R.layout.simple_list_item_1,
                getIntent().<RightDummyContent.DummyItem>getParcelableArrayListExtra("key")));
        list_result.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // The adapter holds only DummyItems, so the cast holds; e.g. tapping row 1 of
                // ("(T_T)","ku") and ("(^_^)","kaixin") copies "(^_^)".
                RightDummyContent.DummyItem item = (RightDummyContent.DummyItem) parent.getItemAtPosition(position);
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(item.content);
                Toast.makeText(getApplicationContext(), "复制成功", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
