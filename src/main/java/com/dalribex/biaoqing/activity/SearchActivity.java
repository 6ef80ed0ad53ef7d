/*
 * Takes a keyword and scans every item from RightDummyContent.getAllData() for ones whose input
 * field contains it. Any matches are passed to SearchResultActivity as a parcelable list under
 * "key". Empty input or no matches shows a toast and keeps the user on this screen, and the back
 * icon finishes it.
 */
package com.dalribex.biaoqing.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.dalribex.biaoqing.R;
import com.dalribex.biaoqing.dummy.RightDummyContent;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends AppCompatActivity {
    private ImageView image_back;
    private EditText edit_search;
    private ImageView go_search;
    private Context mContext;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        initView();
        // Assigned after initView, which is fine because the listeners read it only when clicked,
        // after onCreate has returned.
        mContext=this;
    }
    public void initView(){
        image_back=findViewById(R.id.image_back);
        go_search=findViewById(R.id.go_search);
        edit_search=findViewById(R.id.edit_search);
        image_back.setOnClickListener(mOnClickListener);
        go_search.setOnClickListener(mOnClickListener);
    }
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
         if(view.getId()==R.id.image_back){
             finish();
         }
         if(view.getId()==R.id.go_search){
             String str=edit_search.getText().toString();
             // Only an empty string is rejected. Text made only of spaces passes and is searched
             // as typed.
             if(TextUtils.isEmpty(str)){
                 Toast.makeText(SearchActivity.this.getApplicationContext(), "您的输入有误，请重新输入！", Toast.LENGTH_SHORT).show();
             }else{//开始搜索
                 List<RightDummyContent.DummyItem> resultData = new ArrayList<>();
                 List<RightDummyContent.DummyItem> listdata=RightDummyContent.getAllData();
                 for (RightDummyContent.DummyItem dummyItem : listdata){
                     // A case-sensitive substring test, so "ab" matches an input of "cab" but not
                     // "CAB".
                     if(dummyItem.input.contains(str)){
                         resultData.add(dummyItem);
                     }
                 }
                 if(resultData.size()==0){
                     Toast.makeText(SearchActivity.this.getApplicationContext(), "未搜索到任何结果！试试别的关键词吧！", Toast.LENGTH_SHORT).show();
                     // Returning here keeps the user on this screen to try another keyword.
                     return;
                 }
                 Intent intent=new Intent(mContext, SearchResultActivity.class);
                 // The extra needs an ArrayList of Parcelable, so the results are wrapped in a new
                 // ArrayList.
                 intent.putParcelableArrayListExtra("key",  new ArrayList<>(resultData));
                 startActivity(intent);
             }
         }
        }
    };
}
