/*
 * Builds the list of 13 audio items, each pairing a text, an image URL, a mipmap image and an
 * audio entry (a raw sound resource id plus a URL string). All source arrays are read or built
 * once when the class loads. The static block then fixes a random male or female choice per index
 * for the mixed set. getData fills the shared ITEMS list from one chosen set and returns it, so
 * every caller gets the same list object, refilled on each call.
 */
package com.dalribex.biaoqing.dummy;

import com.dalribex.biaoqing.R;
import com.dalribex.biaoqing.base.MyApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class RightAudioDummyContent {

    /**
     * A list of sample (dummy) items.
     */
    public static final List<DummyItem2> ITEMS = new ArrayList<DummyItem2>();

    public static MyApplication sMyApplication = MyApplication.getMyApplication();

    private static final int DATA_COUNT = 13;
    /**
     * Read once at class load through sMyApplication; getData indexes 0 to 12, so this and the
     * other resource arrays need at least DATA_COUNT entries.
     */
    private static final String[] audio_content_text = sMyApplication.getResources().getStringArray(R.array.audio_content_text);
    private static final String[] audio_image_url = sMyApplication.getResources().getStringArray(R.array.audio_image_url);

    private static final String[] audio_url_text_M = sMyApplication.getResources().getStringArray(R.array.audio_url_text_M);
    private static final String[] audio_url_text_F = sMyApplication.getResources().getStringArray(R.array.audio_url_text_F);
    /**
     * Sized from the male array and filled only by the static block below; static fields
     * initialize in textual order, so the M array is already loaded here.
     */
    private static final String[] audio_url_text_T = new String[audio_url_text_M.length];

    private static final int[] image_id = {
            R.mipmap.a_03,R.mipmap.a_07,R.mipmap.b_03,R.mipmap.b_07,R.mipmap.c_03,
            R.mipmap.c_07,R.mipmap.d_03,R.mipmap.d_07,R.mipmap.e_06,R.mipmap.e_12,
            R.mipmap.f_03,R.mipmap.f_07,R.mipmap.f_11
    };
    private static final int[] sound_id_1 = {
            R.raw.a1,R.raw.b1,R.raw.c1,R.raw.d1,R.raw.e2,
            R.raw.f1,R.raw.g1,R.raw.h1,R.raw.i1,R.raw.j1,
            R.raw.k1,R.raw.l1,R.raw.m1
    };
    private static final int[] sound_id_2 = {
            R.raw.a2,R.raw.b2,R.raw.c2,R.raw.d2,R.raw.e1,
            R.raw.f2,R.raw.g2,R.raw.h2,R.raw.i2,R.raw.j2,
            R.raw.k2,R.raw.l2,R.raw.m2
    };
    /**
     * Filled by the static block; it has the same length as sound_id_1, which also bounds that
     * block's loop.
     */
    private static final int[] sound_id_3 = new int[sound_id_1.length];

    // For each item pick the male or the female voice at random
    static {
        for (int i =0;i<sound_id_1.length;i++) {
            // The draw happens once per class load, so audioType 2 returns the same male/female
            // mix on every getData call while the class stays loaded. For example, draws 0 then 1
            // give item 0 a1 with M[0] and item 1 b2 with F[1].
            int ransex = new Random().nextInt(2);
            if(ransex == 0){
                sound_id_3[i] = sound_id_1[i];
                audio_url_text_T[i] = audio_url_text_M[i];
            }else {
                sound_id_3[i] = sound_id_2[i];
                audio_url_text_T[i] = audio_url_text_F[i];
            }
        }
    }


    // audioType: 0 uses content "M", 1 uses content "F", 2 uses content "T"
    public static List<DummyItem2> getData(int audioType) {
        // ITEMS is static and shared, so clearing it also empties any list a caller got from an
        // earlier call, because that is the same object.
        RightAudioDummyContent.ITEMS.clear();
        for (int i = 0; i < DATA_COUNT; i++) {
            RightAudioDummyContent.DummyItem2 item = new RightAudioDummyContent.DummyItem2();

            item.setAudio_content_text(audio_content_text[i]);
            item.setAudio_image_url(audio_image_url[i]);
            item.setImage_id(image_id[i]);

            // An audioType other than 0, 1 or 2 matches no case, which leaves the audio URL null
            // and sound_id 0 on every item.
            switch (audioType){
                case 0: //of male
                    item.setAudio_url_text(audio_url_text_M[i]);
                    item.setSound_id(sound_id_1[i]);
                    break;
                case 1://of female
                    item.setAudio_url_text(audio_url_text_F[i]);
                    item.setSound_id(sound_id_2[i]);
                    break;
                case 2://of T female or male
                    item.setAudio_url_text(audio_url_text_T[i]);
                    item.setSound_id(sound_id_3[i]);
                    break;
            }

            ITEMS.add(item);
        }

        return ITEMS;
    }
    /**
     * A dummy item representing a piece of content.
     */
    public static class DummyItem2 {
        /**
         * The fields are public and are also set through the setters in getData; image_id and
         * sound_id hold resource ids from R.mipmap and R.raw.
         */
        public String audio_image_url;
        public String audio_content_text;
        public String audio_url_text;
        public int image_id;
        public int sound_id;

        public DummyItem2() {

        }

        public String getAudio_image_url() {
            return audio_image_url;
        }

        public void setAudio_image_url(String audio_image_url) {
            this.audio_image_url = audio_image_url;
        }

        public String getAudio_content_text() {
            return audio_content_text;
        }

        public void setAudio_content_text(String audio_content_text) {
            this.audio_content_text = audio_content_text;
        }

        public String getAudio_url_text() {
            return audio_url_text;
        }

        public void setAudio_url_text(String audio_url_text) {
            this.audio_url_text = audio_url_text;
        }


        public int getImage_id() {
            return image_id;
        }

        public void setImage_id(int image_id) {
            this.image_id = image_id;
        }

        public int getSound_id() {
            return sound_id;
        }

        public void setSound_id(int sound_id) {
            this.sound_id = sound_id;
        }
    }
}
