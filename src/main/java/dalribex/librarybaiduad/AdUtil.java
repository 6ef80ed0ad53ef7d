/*
 * Creates a banner AdView for an ad placement id and appends it to a LinearLayout, found either in
 * an activity or inside a given view. A listener logs the ad's lifecycle under an empty tag and
 * hides the banner when a request fails. The two overloads differ only in where the container is
 * looked up.
 */
package dalribex.librarybaiduad;

import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;

import org.json.JSONObject;

public class AdUtil {

    /**
     * The id is looked up in the activity. Assigning it throws if that view is not a LinearLayout, and
     * a missing id makes addView fail with a NullPointerException.
     */
    public static void initBanner(final AppCompatActivity context,int linearLayout,String adPlaceId){
        LinearLayout adBannerLayout = context.findViewById(linearLayout);
        final AdView adView = new AdView(context, adPlaceId);  // 此处adPlaceId为绑定的代码位ID;

        adView.setListener(new AdViewListener() {
            public void onAdReady(AdView adView) {
                // 广告数据请求成功
                Log.w("", "onAdReady " + adView);
            }

            public void onAdSwitch() {
                Log.w("", "onAdSwitch");
            }

            public void onAdShow(JSONObject info) {
                // 广告已经渲染出来
                Log.w("", "onAdShow " + info.toString());
            }

            public void onAdClick(JSONObject info) {
            }

            public void onAdFailed(String reason) {
                // 广告请求失败
                Log.w("", "onAdFailed " + reason);
                // GONE rather than INVISIBLE, so the failed banner takes no layout space in the
                // container.
                adView.setVisibility(View.GONE);
            }
        });

        adBannerLayout.addView(adView);
    }

    /**
     * Same as the activity overload, but the container is looked up inside the given view's
     * hierarchy; the activity is still what the AdView is constructed with.
     */
    public static void initBanner(final AppCompatActivity context,View view,int viewLinearLayoutId,String adPlaceId){
        LinearLayout adBannerLayout = view.findViewById(viewLinearLayoutId);
        final AdView adView = new AdView(context, adPlaceId);  // 此处adPlaceId为绑定的代码位ID;

        adView.setListener(new AdViewListener() {
            public void onAdReady(AdView adView) {
                // 广告数据请求成功
                Log.w("", "onAdReady " + adView);
            }

            public void onAdSwitch() {
                Log.w("", "onAdSwitch");
            }

            public void onAdShow(JSONObject info) {
                // 广告已经渲染出来
                Log.w("", "onAdShow " + info.toString());
            }

            public void onAdClick(JSONObject info) {
            }

            public void onAdFailed(String reason) {
                // 广告请求失败
                Log.w("", "onAdFailed " + reason);
                adView.setVisibility(View.GONE);
            }
        });

        // A missing id or a view that is not a LinearLayout fails here in the same way as in the
        // activity overload.
        adBannerLayout.addView(adView);
    }

}
