/*
 * Robolectric tests that drive the document list, the locked-content screen, the audio player and
 * the document reader against the in-memory server in TestEnv, logged in as user "1" before each
 * test and with requests cancelled after it. The document tests go through tapDocument, which
 * opens a list of one type, taps a row and waits for the screen the check starts; the test then
 * builds that screen from the same intent. The audio test registers media info with
 * ShadowMediaPlayer so the player can prepare the lesson's URL. The reader tests compare the file
 * written to external storage with the server's file and inspect the rendered page bitmap.
 */
package com.eldelio;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.eldelio.activity.AudioPlayActivity;
import com.eldelio.activity.BuyPermissonActivity;
import com.eldelio.activity.MorePdfTwoListActivity;
import com.eldelio.activity.OpenVipActivity;
import com.eldelio.activity.PdfViewActivity;
import com.eldelio.model.DataDetail;
import com.eldelio.model.DatasType;
import com.eldelio.model.HomeAudio;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.Serializable;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 5 jobs 1, 2, 6, 7: the content check, the locked-content screen, the audio player, the document reader. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContentTest {

    @Before
    public void login() {
        TestEnv.server.base();
        // The locking checks read this user; the certified-document test later changes its
        // user_prov flag in place.
        TestEnv.loginAs("1");
    }

    @After
    public void cancelRequests() {
        // Cancelling at teardown keeps work started by one test's screens from finishing during
        // the next test.
        TestEnv.cancelRequests();
    }

    /** An item as the check hands it on: the server's detail parsed by Gson. */
    static <T> T item(String collection, String id, Class<T> type) {
        // Finds the record whose "id" equals id in the named collection, passes it through the
        // server's withUrls and parses the result into type with a new Gson; tests hand it to a
        // screen as an intent extra.
        return new Gson().fromJson(TestEnv.server.withUrls(TestEnv.server.find(collection, "id", id)), type);
    }

    static <A extends Activity> A start(Class<A> screen, String key, Serializable item) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(key, item);
        // setup() runs the activity through create, start and resume, so the returned screen has
        // its views and has started its first requests.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static String text(Activity a, int id) {
        // Throws ClassCastException if the view is not a TextView, and NullPointerException if the
        // screen has no view with that id.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps a row of a document list of the given type and returns the screen the check opens. */
    static Intent tapDocument(String type, int position) {
        DatasType datasType = new DatasType();
        datasType.setId(type);
        // The list screen reads the DatasType from the "data" extra, and its id picks which type
        // of document is listed.
        MorePdfTwoListActivity list = start(MorePdfTwoListActivity.class, "data", datasType);
        ListView view = (ListView) list.findViewById(R.id.more_pdf_list);
        // The rows arrive asynchronously, so the tap waits until the adapter holds more than
        // position rows.
        TestEnv.idleUntil(() -> view.getAdapter().getCount() > position);
        view.performItemClick(view.getAdapter().getView(position, null, view), position, position);
        // A one-element array lets the lambda hand the intent out, since a lambda cannot assign a
        // local variable; the wait is needed because the check may answer only after a request.
        Intent[] next = new Intent[1];
        TestEnv.idleUntil(() -> (next[0] = shadowOf(list).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void lockedDocumentOffersVip() {
        // Row 1 of type "11" is locked for this user, and the check passes type 2 and permission 2
        // to the buy screen.
        Intent opened = tapDocument("11", 1);
        assertEquals(BuyPermissonActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(2, opened.getIntExtra("type", 0));
        assertEquals(2, opened.getIntExtra("permission", 0));
        // Building from the same intent gives the buy screen exactly the extras the check chose.
        BuyPermissonActivity a = Robolectric.buildActivity(BuyPermissonActivity.class, opened).setup().get();
        assertEquals("会员资料", text(a, R.id.titile));
        assertEquals("￥19.9", text(a, R.id.show_intergral_text));
        assertEquals("会员可获得阅读权限", text(a, R.id.textView2));
        assertEquals("申请开通会员", text(a, R.id.pay_now));
        a.findViewById(R.id.pay_now).performClick();
        assertEquals(OpenVipActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void certifiedDocumentOpensOnlyOnceCertified() {
        Intent opened = tapDocument("2", 1);
        assertEquals(BuyPermissonActivity.class.getName(), opened.getComponent().getClassName());
        BuyPermissonActivity a = Robolectric.buildActivity(BuyPermissonActivity.class, opened).setup().get();
        assertEquals("认证可获得阅读权限", text(a, R.id.textView2));
        // The flag is set on the current user object in place, and the same row is tapped again,
        // so the check must read the flag at tap time.
        MyApplication.getInstance().getCurrentUser().setUser_prov(true);
        assertEquals(PdfViewActivity.class.getName(), tapDocument("2", 1).getComponent().getClassName());
    }

    static int icon(ImageView v) {
        // The resource id the drawable was created from, so icons can be compared with mipmap ids.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void audioPlaysPausesAndSeeks() {
        // 50 * 60000 = 3,000,000 ms, with no delay before preparing; the screen prints that
        // duration as "50:00".
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(TestEnv.server.url("/files/lesson.wav")),
                new ShadowMediaPlayer.MediaInfo(50 * 60000, 0));
        AudioPlayActivity a = start(AudioPlayActivity.class, "audio", item("browse_audios", "1", HomeAudio.class));
        TestEnv.idleUntil(() -> text(a, R.id.audio_duration).equals("50:00"));
        assertEquals("第一课 开场", text(a, R.id.audio_title));
        ImageView play = (ImageView) a.findViewById(R.id.audio_play_button);
        // Playback starts on its own, so the pause icon shows; each click toggles, and the third
        // leaves the player paused before the seek.
        assertEquals(R.mipmap.ic_audio_pause, icon(play));
        play.performClick();
        assertEquals(R.mipmap.ic_audio_play, icon(play));
        play.performClick();
        assertEquals(R.mipmap.ic_audio_pause, icon(play));
        play.performClick();

        // dragging the bar to 90 % seeks the player there; the ticker then shows the player's position
        SeekBar bar = (SeekBar) a.findViewById(R.id.audio_seek_bar);
        // The listener is called directly to reproduce a drag: start, move to 900, stop.
        SeekBar.OnSeekBarChangeListener l = shadowOf(bar).getOnSeekBarChangeListener();
        l.onStartTrackingTouch(bar);
        l.onProgressChanged(bar, 900, true);
        l.onStopTrackingTouch(bar);
        // Resetting to 0 means the later 900 can only come from the ticker reading the player's
        // position.
        bar.setProgress(0);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(900, bar.getProgress());
        // The readout 45:00 of a 3,000,000 ms track is 2,700,000 ms, 90 % of it, matching progress
        // 900.
        assertEquals("45:00", text(a, R.id.audio_current_time));
    }

    @Test
    public void freeDocumentDownloadsAndShowsItsPage() throws Exception {
        // Row 0 of type "11" is free, so the check opens the reader at once with the DataDetail
        // under "pdf".
        Intent opened = tapDocument("11", 0);
        assertEquals(PdfViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("入门资料", ((DataDetail) opened.getSerializableExtra("pdf")).getTitle());
        PdfViewActivity a = Robolectric.buildActivity(PdfViewActivity.class, opened).setup().get();
        LinearLayout pages = (LinearLayout) a.findViewById(R.id.pdf_pages);
        TestEnv.idleUntil(() -> pages.getChildCount() > 0);
        // The download is written to provisional.pdf in external storage and must match the
        // server's file byte for byte.
        File file = new File(Environment.getExternalStorageDirectory(), "provisional.pdf");
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/files/document.pdf").toPath()), Files.readAllBytes(file.toPath()));
        assertEquals(1, pages.getChildCount());
        Bitmap page = ((BitmapDrawable) ((ImageView) pages.getChildAt(0)).getDrawable()).getBitmap();
        assertEquals(200, page.getWidth());
        assertEquals(100, page.getHeight());
        // Pixels with luminance below 0.3 count as dark and above 0.9 as light; those in between
        // count as neither.
        int dark = 0, light = 0;
        for (int y = 0; y < page.getHeight(); y++) {
            for (int x = 0; x < page.getWidth(); x++) {
                float luminance = Color.luminance(page.getPixel(x, y));
                if (luminance < 0.3f) dark++;
                else if (luminance > 0.9f) light++;
            }
        }
        // the text's ink: some dark pixels on a mostly white page
        assertTrue(dark > 20);
        // More than half of the 200 × 100 = 20,000 pixels, so over 10,000, must be light.
        assertTrue(light > page.getWidth() * page.getHeight() / 2);
    }

    @Test
    public void aSecondDocumentIsDownloadedWholeOverTheFirst() throws Exception {
        Intent first = tapDocument("11", 0);
        PdfViewActivity a = Robolectric.buildActivity(PdfViewActivity.class, first).setup().get();
        TestEnv.idleUntil(() -> ((LinearLayout) a.findViewById(R.id.pdf_pages)).getChildCount() > 0);
        // The second reader writes to the same provisional.pdf while the first document's file is
        // already there.
        PdfViewActivity b = Robolectric.buildActivity(PdfViewActivity.class, tapDocument("12", 0)).setup().get();
        LinearLayout pages = (LinearLayout) b.findViewById(R.id.pdf_pages);
        // Waiting for either pages or a toast lets a failed second download end the wait instead
        // of stalling it.
        TestEnv.idleUntil(() -> pages.getChildCount() > 0 || ShadowToast.getTextOfLatestToast() != null);
        assertEquals(1, pages.getChildCount());
        File file = new File(Environment.getExternalStorageDirectory(), "provisional.pdf");
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/files/document.pdf").toPath()), Files.readAllBytes(file.toPath()));
    }

    @Test
    public void failedDownloadOrNoPdfShowsError() {
        // A deep copy of record "1" becomes record "99" of type "0" pointing at a file the server
        // does not serve.
        JsonObject gone = TestEnv.server.find("browse_datas", "id", "1").deepCopy();
        gone.addProperty("id", "99");
        gone.addProperty("type", "0");
        gone.addProperty("file_url", "/files/gone.pdf");
        TestEnv.server.list("browse_datas").add(gone);
        try {
            PdfViewActivity a = start(PdfViewActivity.class, "pdf", item("browse_datas", "99", DataDetail.class));
            // After the failed download the name view keeps its downloading text.
            TestEnv.idleUntil(() -> "资料下载失败".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("正在下载…", text(a, R.id.pdf_name));
            // The list holds this same object, so changing its file_url changes what the next
            // item() call parses.
            gone.addProperty("file_url", "/files/page.html");
            PdfViewActivity notPdf = start(PdfViewActivity.class, "pdf", item("browse_datas", "99", DataDetail.class));
            TestEnv.idleUntil(() -> "资料无法打开".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(0, ((LinearLayout) notPdf.findViewById(R.id.pdf_pages)).getChildCount());
        } finally {
            // Removing the record in finally keeps it out of later tests even when an assertion
            // fails.
            TestEnv.server.list("browse_datas").remove(gone);
        }
    }
}
