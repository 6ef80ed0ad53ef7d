/*
 * Turns each newline-separated entry of MyApplication.CONTENT_DATA into DummyItem pairs of content
 * and input text. getData parses one entry into the shared static ITEMS list and records its
 * index. getAllData calls getData for every entry, copying each result out before the next call
 * clears ITEMS.
 */
package com.dalribex.biaoqing.dummy;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalribex.biaoqing.base.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class RightDummyContent {

    /**
     * A list of sample (dummy) items.
     */
    public static final List<DummyItem> ITEMS = new ArrayList<DummyItem>();

    /**
     * Index of the last entry parsed by getData. After getAllData it is the last index of
     * CONTENT_DATA, or unchanged if CONTENT_DATA is empty.
     */
    private static int POSITION = 0;
    public static List<DummyItem> getData(int position) {
        RightDummyContent.ITEMS.clear();

        POSITION = position;

        String[] contentInput = MyApplication.CONTENT_DATA.get(position).split("\n");

        for (String s : contentInput) {
            // Each line splits at the first marker character: content is the text before it, and
            // input starts five characters later. With the marker at index 3, content is
            // characters 0 to 2 and input starts at 8. A line without the marker gives -1, and
            // substring then throws.
            int index = s.indexOf("输");
            String content = s.substring(0,index);
            String input = s.substring(index + 5,s.length());
            RightDummyContent.DummyItem item = new RightDummyContent.DummyItem(content, input);
            RightDummyContent.ITEMS.add(item);
        }

        return ITEMS;
    }

    public static List<DummyItem> getAllData(){
        List<DummyItem> listdata = new ArrayList<>();
        listdata.clear();
        for (int i =0;i< MyApplication.CONTENT_DATA.size();i++){
            // addAll copies the items now, since the next getData call clears the shared ITEMS
            // list.
            listdata.addAll(RightDummyContent.getData(i));
        }
        return listdata;

    }

    public static int getPOSITION() {
        return POSITION;
    }

    /**
     * A dummy item representing a piece of content.
     */
    public static class DummyItem implements Parcelable {
        public final String content;
        public final String input;

        public DummyItem(String content,String input) {
            this.content = content;
            this.input = input;
        }

        @Override
        public String toString() {
            return content;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Must match the read order in the Parcel constructor: content first, then input.
            dest.writeString(this.content);
            dest.writeString(this.input);
        }

        protected DummyItem(Parcel in) {
            this.content = in.readString();
            this.input = in.readString();
        }

        public static final Creator<DummyItem> CREATOR = new Creator<DummyItem>() {
            @Override
            public DummyItem createFromParcel(Parcel source) {
                return new DummyItem(source);
            }

            @Override
            public DummyItem[] newArray(int size) {
                return new DummyItem[size];
            }
        };
    }
}
