/*
 * Drives the app's screens through Robolectric and checks what a user would see: list contents,
 * clipboard, toasts, dialogs, started intents and saved preferences. The update checks run against
 * a MockWebServer that acts as an HTTPS proxy. The trust store and proxy properties set here route
 * the app's real requests to that server, and each test queues the exact responses, beginning with
 * the tunnel answer. UpdateUtils's statics are cleared before every test, and tests that wait on
 * background work poll the main looper through waitFor.
 */
package com.dalribex.biaoqing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mobads.AdView;
import com.dalribex.biaoqing.activity.AboutActivity;
import com.dalribex.biaoqing.activity.LauncherActivity;
import com.dalribex.biaoqing.activity.MainActivity;
import com.dalribex.biaoqing.activity.SearchActivity;
import com.dalribex.biaoqing.activity.SearchResultActivity;
import com.dalribex.biaoqing.base.PreferencesUtils;
import com.dalribex.biaoqing.dummy.RightAudioDummyContent;
import com.dalribex.biaoqing.dummy.RightDummyContent;
import com.obvovio.library.NewWindow;
import com.obvovio.library.UpdateUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.security.KeyStore;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.QueueDispatcher;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest
{
    /**
     * Robolectric's application, whose preferences and clipboard are the same ones the app reads
     * and writes.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new AppTest for each test, so each test gets its own server, started in setUp
     * and shut down in tearDown.
     */
    private final MockWebServer server = new MockWebServer();
    /**
     * Made once for the class because the static trust store must hold it before any TLS
     * connection is made; its name is the host the update URLs use.
     */
    private static final HeldCertificate SERVER_CERTIFICATE = new HeldCertificate.Builder()
            .addSubjectAlternativeName("www.app-host.example").build();

    // The app's own HTTP client trusts the server's certificate through the JVM's trust store
    static
    {
        try
        {
            KeyStore trustStore = KeyStore.getInstance("PKCS12");
            // Loading with no stream gives an empty store, so the server certificate is its only
            // entry.
            trustStore.load(null, null);
            trustStore.setCertificateEntry("server", SERVER_CERTIFICATE.certificate());
            File file = File.createTempFile("trust", ".p12");
            try (FileOutputStream out = new FileOutputStream(file))
            {
                trustStore.store(out, "changeit".toCharArray());
            }
            // The JVM reads these when it first builds its default SSL context, which is why they
            // are set in a static block before any test runs.
            System.setProperty("javax.net.ssl.trustStore", file.getPath());
            System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        } catch (Exception e)
        {
            throw new IllegalStateException(e);
        }
    }

    // The update server's request_url stays as written: the JVM's proxy settings lead it here
    @Before
    public void setUp() throws Exception
    {
        QueueDispatcher dispatcher = new QueueDispatcher();
        // Once the queue is empty, any extra request gets an error response at once instead of
        // blocking until one is queued.
        dispatcher.setFailFast(true);
        server.setDispatcher(dispatcher);
        // true makes the server a tunnelling proxy: the first response on each connection must
        // answer the CONNECT, which enqueueTunnel provides.
        server.useHttps(new HandshakeCertificates.Builder().heldCertificate(SERVER_CERTIFICATE).build().sslSocketFactory(), true);
        server.start();
        // Set in every setUp because the port changes with each start; the default ProxySelector
        // then sends the app's HTTPS requests through the server, whatever host they name.
        System.setProperty("https.proxyHost", server.getHostName());
        System.setProperty("https.proxyPort", String.valueOf(server.getPort()));
        // UpdateUtils's statics persist across tests in one run, so they are reset by reflection
        // to keep one test's state out of the next.
        for (String name : new String[]{"mInstance", "mBoolean"})
        {
            Field field = UpdateUtils.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, name.equals("mBoolean") ? false : null);
        }
    }

    @After
    public void tearDown() throws Exception
    {
        server.shutdown();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException
    {
        // Up to 400 rounds of 25 ms, about ten seconds; each round idles the main looper so that
        // work posted from background threads runs before the next check.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++)
        {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more after the loop, so a timeout fails the test here.
        assertTrue(condition.getAsBoolean());
    }

    private static void clickItem(ListView list, int position)
    {
        // performItemClick needs a row view, so one is built from the adapter and the position
        // doubles as the id; ListFragment routes the click to onListItemClick.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private static ListView list(MainActivity activity, String tag)
    {
        // Both fragments extend ListFragment, so one cast serves either tag.
        return ((android.support.v4.app.ListFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getListView();
    }

    private MainActivity startMain()
    {
        // setup() runs create, start, postCreate, resume and visible, so fragments have their list
        // views by the time the tests query them.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private String clipboard()
    {
        return ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
    }

    private static Intent next(Activity activity)
    {
        // getNextStartedActivity removes the intent it returns, so the next call gives the
        // following one or null; waitFor uses peekNextStartedActivity to leave it in place.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void firstLaunch()
    {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Advancing the main looper by one second runs the launcher's delayed step, after which
        // the dialog exists.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("选择人声", shadowOf(dialog).getTitle());
        dialog.findViewById(R.id.radioButton2).performClick();
        // The choice is saved on the radio tap itself, before the positive button is pressed:
        // radioButton2 stores 1.
        assertEquals(1, PreferencesUtils.getInt(context, "audio_type", 0));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), next(launcher).getComponent().getClassName());

        LauncherActivity later = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The latest dialog is still the first one, so the second launch built none and went
        // straight to MainActivity.
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(MainActivity.class.getName(), next(later).getComponent().getClassName());
        assertTrue(later.isFinishing());

        // A launcher that is left before its delay ends opens nothing
        LauncherActivity left = Robolectric.buildActivity(LauncherActivity.class).setup().pause().stop().destroy().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(next(left));
    }

    @Test
    public void leftListShowsTappedCategory()
    {
        MainActivity activity = startMain();
        ListView left = list(activity, "left_fragment");
        // Left row 2 maps to text category 1 on the right, since update subtracts one, and that
        // category starts with (T_T).
        assertEquals("难过", left.getAdapter().getItem(2));
        clickItem(left, 2);
        assertEquals("(T_T)", list(activity, "right_fragment").getAdapter().getItem(0).toString());
    }

    @Test
    public void tapOnEmoticonCopiesIt()
    {
        MainActivity activity = startMain();
        // Left row 1 picks text category 0; row 1 there is (*^▽^*).
        clickItem(list(activity, "left_fragment"), 1);
        clickItem(list(activity, "right_fragment"), 1);
        assertEquals("(*^▽^*)", clipboard());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tapOnVoicePlaysSavedVoice()
    {
        // Saved before MainActivity starts, so the voice list it shows first is built from type 1.
        PreferencesUtils.putInt(context, "audio_type", 1);
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // ShadowMediaPlayer needs media info for each data source; this provider gives a default
        // one for any source, so MediaPlayer.create can prepare it.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
        // Collects the shadow of every new player; players.get(0) is then the one the tap made,
        // since starting the screen creates none.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        ListView right = list(startMain(), "right_fragment");
        assertEquals(13, right.getAdapter().getCount());
        // Row 1 shows its audio_content_text, 哈哈哈, not the toString that ArrayAdapter first wrote.
        View row = right.getAdapter().getView(1, null, right);
        assertEquals("哈哈哈", ((TextView) row.findViewById(R.id.text)).getText().toString());
        clickItem(right, 1);
        // With type 1, row 1 plays R.raw.b2, and the player is started, not just created.
        assertEquals(R.raw.b2, players.get(0).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
    }

    @Test
    public void settingTogglesSideMenu()
    {
        MainActivity activity = startMain();
        // isShown is true only when the view and all its ancestors are visible, so it follows the
        // menu container that SlidingMenu shows and hides.
        assertFalse(activity.findViewById(R.id.button1).isShown());
        activity.findViewById(R.id.setting).performClick();
        assertTrue(activity.findViewById(R.id.button1).isShown());
        activity.findViewById(R.id.setting).performClick();
        assertFalse(activity.findViewById(R.id.button1).isShown());
    }

    @Test
    public void switchVoiceSavesAndRefreshes()
    {
        MainActivity activity = startMain();
        activity.findViewById(R.id.setting).performClick();
        activity.findViewById(R.id.button1).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("切换人声", shadowOf(dialog).getTitle());
        // The radio tap alone saves type 1, rebuilds the right voice list, now starting with
        // R.raw.a2, and dismisses the dialog; no button is pressed.
        dialog.findViewById(R.id.radioButton2).performClick();
        assertEquals(1, PreferencesUtils.getInt(context, "audio_type", 0));
        RightAudioDummyContent.DummyItem2 first = (RightAudioDummyContent.DummyItem2) list(activity, "right_fragment").getAdapter().getItem(0);
        assertEquals(R.raw.a2, first.sound_id);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void menuUpdateAboutExit()
    {
        MainActivity activity = startMain();
        activity.findViewById(R.id.setting).performClick();
        activity.findViewById(R.id.button2).performClick();
        // The server has nothing queued in this test, and button2 gives this toast.
        assertEquals("暂无更新", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.button3).performClick();
        Intent about = next(activity);
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        // Building AboutActivity from the intent checks that it starts with its layout.
        Robolectric.buildActivity(AboutActivity.class, about).setup();
        activity.findViewById(R.id.button4).performClick();
        assertFalse(activity.findViewById(R.id.button1).isShown());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void searchByPinyin()
    {
        MainActivity main = startMain();
        main.findViewById(R.id.search).performClick();
        // The test builds SearchActivity from the intent that MainActivity's search button sent.
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, next(main)).setup().get();
        EditText edit = activity.findViewById(R.id.edit_search);
        View go = activity.findViewById(R.id.go_search);
        go.performClick();
        assertEquals("您的输入有误，请重新输入！", ShadowToast.getTextOfLatestToast());
        edit.setText("zzz");
        go.performClick();
        assertEquals("未搜索到任何结果！试试别的关键词吧！", ShadowToast.getTextOfLatestToast());
        // Nothing was read from this activity's started intents before, so null shows that neither
        // the empty input nor zzz started anything.
        assertNull(next(activity));
        // "ao" stands in the pinyin of two categories
        edit.setText("ao");
        go.performClick();
        Intent intent = next(activity);
        assertEquals(SearchResultActivity.class.getName(), intent.getComponent().getClassName());
        List<String> found = new ArrayList<>();
        for (RightDummyContent.DummyItem item : intent.<RightDummyContent.DummyItem>getParcelableArrayListExtra("key"))
        {
            found.add(item.content + " " + item.input);
        }
        // All four matches hold ao in their input, and the expected order is the order the search
        // returns them in.
        assertEquals(Arrays.asList("o(≧▽≦)o xiao", "ヽ(✿ﾟ▽ﾟ)ノ gaoxing", "(=^･ω･^=) miao", "ฅ(^ω^)ฅ mao"), found);
    }

    @Test
    public void tapOnSearchResultCopiesIt()
    {
        // Built by hand, so the result screen is tested apart from the search; DummyItem takes the
        // content first, then the input.
        Intent intent = new Intent(context, SearchResultActivity.class);
        intent.putParcelableArrayListExtra("key", new ArrayList<>(Arrays.asList(
                new RightDummyContent.DummyItem("(T_T)", "ku"), new RightDummyContent.DummyItem("(^_^)", "kaixin"))));
        SearchResultActivity activity = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        clickItem(activity.findViewById(R.id.list_result), 1);
        assertEquals("(^_^)", clipboard());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backClosesMenuThenAsksAgain()
    {
        MainActivity activity = startMain();
        activity.findViewById(R.id.setting).performClick();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first press only closes the open menu and shows no toast.
        activity.dispatchKeyEvent(back);
        assertFalse(activity.findViewById(R.id.button1).isShown());
        assertNull(ShadowToast.getLatestToast());
        // A second press now would call System.exit: not run here
        activity.dispatchKeyEvent(back);
        // With the menu closed, the same event now warns instead of closing anything.
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    private void enqueueTunnel()
    {
        // Answers a CONNECT and then upgrades the same socket to TLS with the server certificate,
        // so one is needed for every new connection the app opens.
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END));
    }

    @Test
    public void forcedUpdateDownloadsAndInstalls() throws Exception
    {
        // A MainActivity that has since finished must not keep the next one from showing the dialog
        MainActivity finished = Robolectric.buildActivity(MainActivity.class).create().get();
        // This first activity goes to getInstance and then finishes before the real start.
        UpdateUtils.getInstance(finished);
        finished.finish();
        enqueueTunnel();
        // Our package with force_switch 1 and tuiguang_switch 0 gets update_url; the list holds
        // 1.0, absent from the 0.9-only entry the next test skips, so the app must report 1.0.
        server.enqueue(new MockResponse().setBody("{\"forceclose\":[],\"forceupdate\":[{\"packageName\":\"com.dalribex.biaoqing\","
                + "\"tuiguang_switch\":\"0\",\"force_switch\":\"1\",\"version\":[\"0.9\",\"1.0\"],"
                + "\"update_url\":\"https://www.app-host.example/biaoqing.apk\"}]}"));
        // 20000 zero bytes as the download body, so the saved file's length can be checked
        // exactly.
        server.enqueue(new MockResponse().setBody(new Buffer().write(new byte[20000])));
        MainActivity activity = startMain();
        // The check runs in the background, so the test polls until its dialog is posted.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("版本更新", shadowOf(dialog).getTitle());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent install = next(activity);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The folder is named after this app and the file after the package being fetched; the
        // next test saves com.example.promo.apk.
        File apk = new File(Environment.getExternalStorageDirectory(), "com.dalribex.biaoqing/com.dalribex.biaoqing.apk");
        assertEquals(apk.getPath(), install.getData().getPath());
        assertEquals(20000, apk.length());
        // A single CONNECT carries both the JSON request and the download, so the connection is
        // reused and one tunnel answer is enough; its target shows the URL's host was kept and
        // reached through the proxy.
        assertEquals("CONNECT www.app-host.example:443 HTTP/1.1", server.takeRequest().getRequestLine());
        // The update JSON request, whose path is not checked.
        server.takeRequest();
        assertEquals("GET /biaoqing.apk HTTP/1.1", server.takeRequest().getRequestLine());
    }

    // Another package's entry, a promoted app that is installed and a version list without ours
    // show nothing: only the last entry, a promoted app that is missing, offers its download
    @Test
    public void updateRulesSkipEntriesThatDoNotApply() throws Exception
    {
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.installed";
        // Registered with the shadow package manager, so the app sees the promoted
        // com.example.installed as present.
        shadowOf(context.getPackageManager()).installPackage(installed);
        enqueueTunnel();
        server.enqueue(new MockResponse().setBody("{\"forceclose\":[{\"packageName\":\"com.example.other\",\"close_switch\":\"2\"}],"
                + "\"forceupdate\":[{\"packageName\":\"com.example.other\",\"tuiguang_switch\":\"0\",\"force_switch\":\"1\","
                + "\"version\":[\"1.0\"],\"update_url\":\"https://www.app-host.example/other.apk\"},"
                + "{\"packageName\":\"com.dalribex.biaoqing\",\"tuiguang_switch\":\"1\",\"tuiguang_package\":\"com.example.installed\","
                + "\"tuiguang_url\":\"https://www.app-host.example/installed.apk\"},"
                + "{\"packageName\":\"com.dalribex.biaoqing\",\"tuiguang_switch\":\"0\",\"force_switch\":\"1\",\"version\":[\"0.9\"],"
                + "\"update_url\":\"https://www.app-host.example/old.apk\"},"
                + "{\"packageName\":\"com.dalribex.biaoqing\",\"tuiguang_switch\":\"1\",\"tuiguang_package\":\"com.example.promo\","
                + "\"tuiguang_url\":\"https://www.app-host.example/promo.apk\"}]}"));
        server.enqueue(new MockResponse().setBody("apk"));
        MainActivity activity = startMain();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The forceclose entry names another package, so the activity stays open.
        assertFalse(activity.isFinishing());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertTrue(next(activity).getData().getPath().endsWith("/com.example.promo.apk"));
        // First the CONNECT, then the JSON request; the third is the download.
        server.takeRequest();
        server.takeRequest();
        assertEquals("GET /promo.apk HTTP/1.1", server.takeRequest().getRequestLine());
    }

    @Test
    public void closeSwitchOpensPageAndFinishes() throws Exception
    {
        enqueueTunnel();
        // Our package with close_switch 1; the skpiurl is passed on to NewWindow as the url extra
        // and is not requested here.
        server.enqueue(new MockResponse().setBody("{\"forceclose\":[{\"packageName\":\"com.dalribex.biaoqing\",\"close_switch\":\"1\","
                + "\"skpiurl\":\"http://www.app-host.example/notice\"}],\"forceupdate\":[]}"));
        MainActivity activity = startMain();
        // The activity finishes on its own once the response is handled, so the test waits on
        // isFinishing.
        waitFor(activity::isFinishing);
        Intent intent = next(activity);
        assertEquals(NewWindow.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://www.app-host.example/notice", intent.getStringExtra("url"));
    }

    @Test
    public void newWindowShowsUrl()
    {
        Intent intent = new Intent(context, NewWindow.class).putExtra("url", "http://www.app-host.example/notice");
        NewWindow activity = Robolectric.buildActivity(NewWindow.class, intent).setup().get();
        // NewWindow sets the WebView as its content view, so it is the first child of the content
        // frame.
        WebView webView = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // getLastLoadedUrl returns what loadUrl received; Robolectric's WebView fetches nothing.
        assertEquals("http://www.app-host.example/notice", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void failedBannerIsHidden()
    {
        ViewGroup banner = startMain().findViewById(R.id.linearId);
        assertTrue(banner.getChildAt(0) instanceof AdView);
        // The AdView reports failure once attached, so GONE here shows that the app hides a banner
        // whose load failed.
        assertEquals(View.GONE, banner.getChildAt(0).getVisibility());
    }

    // Types 0 and 1 give each item its male and its female clip, named by the matching text;
    // type 2 gives each item one of the two
    @Test
    public void voiceTypesPickClips()
    {
        // getData reuses one static list, so the male and female results are copied before the
        // next call; mixed is fetched last and needs no copy.
        List<RightAudioDummyContent.DummyItem2> male = new ArrayList<>(RightAudioDummyContent.getData(0));
        List<RightAudioDummyContent.DummyItem2> female = new ArrayList<>(RightAudioDummyContent.getData(1));
        List<RightAudioDummyContent.DummyItem2> mixed = RightAudioDummyContent.getData(2);
        String[] maleNames = context.getResources().getStringArray(R.array.audio_url_text_M);
        String[] femaleNames = context.getResources().getStringArray(R.array.audio_url_text_F);
        for (int i = 0; i < 13; i++)
        {
            assertEquals(maleNames[i], context.getResources().getResourceEntryName(male.get(i).sound_id));
            assertEquals(maleNames[i], male.get(i).audio_url_text);
            assertEquals(femaleNames[i], context.getResources().getResourceEntryName(female.get(i).sound_id));
            assertEquals(femaleNames[i], female.get(i).audio_url_text);
            assertNotEquals(male.get(i).sound_id, female.get(i).sound_id);
            // Type 2 item i must equal male or female item i in both clip and text, never one of
            // each.
            RightAudioDummyContent.DummyItem2 pick = mixed.get(i).sound_id == male.get(i).sound_id ? male.get(i) : female.get(i);
            assertEquals(pick.sound_id, mixed.get(i).sound_id);
            assertEquals(pick.audio_url_text, mixed.get(i).audio_url_text);
        }
    }
}
