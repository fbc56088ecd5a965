/*
 * Drives HomeActivity's four media buttons into MediaPickActivity under Robolectric, using files
 * written to the app's files directory and registered in FakeMediaStore with a kind and a date.
 * start() builds a fresh logged-in home and four files; open() clicks a button, captures the
 * intent started for a result and builds the picker from that same intent. tap, index and rowSizes
 * read the picker's RecyclerView rows, confirm reads its RESULT_OK intent, and returnTo hands the
 * result back to home. The tests check ordering by size or date, pick-order numbering, the
 * nine-item limit, and which screen home shows afterwards.
 */
package com.example.guagua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.guagua.ui.main.HomeActivity;
import com.zenvenor.mediapick.MediaPickActivity;
import com.zenvenor.mediapick.MediaPicker;
import com.zenvenor.mediapick.entity.MediaEntity;
import com.zenvenor.mediapick.utils.MediaUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** The four home buttons, the picker's order, maximum, confirm and back, and HomeActivity's answer. */
@RunWith(RobolectricTestRunner.class)
public class PickerTest {
    /**
     * Kept so a test can pause and stop home while the picker is in front, and so returnTo can
     * restart and resume it.
     */
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;
    private FakeMediaStore store;
    /**
     * The intent from the latest open(); returnTo passes it back to receiveResult so home can
     * match the result to its request.
     */
    private Intent request;
    /**
     * The "big" files are larger but older (date 100) than the "new" ones (date 200), so size
     * order and date order are opposite: 3000 against 700 bytes for photos, 5000 against 100 for
     * videos.
     */
    private File bigPhoto, newPhoto, bigVideo, newVideo;

    /**
     * Each test calls this first: freshProcess clears singletons before login, and media() needs
     * home, because it writes under home.getFilesDir().
     */
    private void start() throws Exception {
        TestSupport.freshProcess();
        controller = TestSupport.login(TestSupport.startMain().get(), TestSupport.newAccount(), "pwd123");
        home = controller.get();
        store = FakeMediaStore.install();
        bigPhoto = media("big.jpg", 3000, false, 100);
        newPhoto = media("new.jpg", 700, false, 200);
        bigVideo = media("big.mp4", 5000, true, 100);
        newVideo = media("new.mp4", 100, true, 200);
    }

    @Test
    public void eachHomeButtonListsItsKindInItsOrder() throws Exception {
        start();
        // Size buttons list largest first (bigPhoto at 3000 bytes before newPhoto at 700), and
        // time buttons list newest first (newPhoto, date 200, before bigPhoto, date 100). Rows are
        // compared by their formatted size text, so the sizes must format differently.
        assertEquals(sizes(bigPhoto, newPhoto), rowSizes(open(R.id.imgsize)));
        assertEquals(sizes(newPhoto, bigPhoto), rowSizes(open(R.id.imgtime)));
        assertEquals(sizes(bigVideo, newVideo), rowSizes(open(R.id.videosize)));
        assertEquals(sizes(newVideo, bigVideo), rowSizes(open(R.id.videotime)));
    }

    @Test
    public void twoPickedPhotosOpenThePhotoScreenCompressed() throws Exception {
        start();
        MediaPickActivity picker = open(R.id.imgtime);
        // Home is paused and stopped, as it would be under the picker, so that the restart in
        // returnTo is a legal lifecycle step.
        controller.pause().stop();
        // Row 1 (bigPhoto) is tapped before row 0, so the labels and the confirmed list follow
        // pick order rather than row order.
        tap(picker, 1);
        tap(picker, 0);
        assertEquals("1", index(picker, 1).getText().toString());
        assertEquals("2", index(picker, 0).getText().toString());
        List<MediaEntity> picked = confirm(picker);
        assertEquals("big.jpg", picked.get(0).getName());
        assertEquals("new.jpg", picked.get(1).getName());
        assertEquals(1, picked.get(0).getIndex());
        assertEquals(2, picked.get(1).getIndex());

        returnTo(picker);
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("img").isVisible());
        assertFalse(home.getSupportFragmentManager().findFragmentByTag("home").isVisible());
        assertEquals(View.GONE, home.findViewById(R.id.nav_view).getVisibility());
        ListAdapter list = ((ListView) home.findViewById(R.id.img_list)).getAdapter();
        assertEquals(2, list.getCount());
        assertEquals("big.jpg", ((MediaEntity) list.getItem(0)).getName());
        // The original count shows at once; the compressed count arrives asynchronously, so it is
        // polled, and then each item's afterpath must name an existing file.
        assertEquals("文件数:2", text(R.id.video_original_count));
        TestSupport.waitFor(() -> "文件数:2".equals(text(R.id.video_compressor_count)));
        for (int i = 0; i < 2; i++) {
            assertTrue(new File(((MediaEntity) list.getItem(i)).getAfterpath()).isFile());
        }
    }

    @Test
    public void pickPastTheMaximumIsRefusedUntilOneIsUnpicked() throws Exception {
        start();
        // Eight videos dated 300 to 307 sort ahead of newVideo (200) and bigVideo (100), giving
        // ten rows: v7 down to v0, then new.mp4, then big.mp4.
        for (int i = 0; i < 8; i++) media("v" + i + ".mp4", 10 + i, true, 300 + i);
        MediaPickActivity picker = open(R.id.videotime);
        // The first nine taps get labels 1 to 9; the tenth (row 9, big.mp4) is refused with the
        // limit toast and its label stays GONE.
        for (int i = 0; i < 10; i++) tap(picker, i);
        assertEquals("9", index(picker, 8).getText().toString());
        assertEquals(View.GONE, index(picker, 9).getVisibility());
        assertEquals("最多只能选择9个", ShadowToast.getTextOfLatestToast());
        // Unpicking row 0 (v7) moves every later pick down one, so row 1 (v6) becomes 1 and row 9
        // then fits as the ninth, which is why the list starts with v6.mp4 and ends with big.mp4
        // at index 9.
        tap(picker, 0);
        assertEquals("1", index(picker, 1).getText().toString());
        tap(picker, 9);
        assertEquals("9", index(picker, 9).getText().toString());
        List<MediaEntity> picked = confirm(picker);
        assertEquals(9, picked.size());
        assertEquals("v6.mp4", picked.get(0).getName());
        assertEquals("big.mp4", picked.get(8).getName());
        assertEquals(9, picked.get(8).getIndex());
    }

    @Test
    public void backFromThePickerLeavesHomeAsItWas() throws Exception {
        start();
        MediaPickActivity picker = open(R.id.videosize);
        controller.pause().stop();
        // A pick made before back must not reach home: back finishes with RESULT_CANCELED, and
        // home keeps "home" shown and the navigation bar visible.
        tap(picker, 0);
        picker.findViewById(com.zenvenor.mediapick.R.id.iv_back).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
        returnTo(picker);
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("home").isVisible());
        assertFalse(home.getSupportFragmentManager().findFragmentByTag("video").isVisible());
        assertEquals(View.VISIBLE, home.findViewById(R.id.nav_view).getVisibility());
    }

    /**
     * The file holds the given number of zero bytes, so its length equals bytes; the date given to
     * the store is what time order sorts on.
     */
    private File media(String name, int bytes, boolean video, long date) throws Exception {
        File file = new File(home.getFilesDir(), name);
        FileOutputStream out = new FileOutputStream(file);
        out.write(new byte[bytes]);
        out.close();
        store.add(file, video, date);
        return file;
    }

    private MediaPickActivity open(int button) {
        home.findViewById(button).performClick();
        request = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(MediaPickActivity.class.getName(), request.getComponent().getClassName());
        // setup() takes the picker through create, start and resume with the captured intent, so
        // it reads the same request home sent.
        return Robolectric.buildActivity(MediaPickActivity.class, request).setup().get();
    }

    private void returnTo(MediaPickActivity picker) {
        // As Android returns: restarted and started, then the result, then resumed.
        controller.restart();
        shadowOf(home).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        controller.resume();
        // Runs posted work such as fragment transactions, so the assertions see the screen as it
        // is after the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<MediaEntity> confirm(MediaPickActivity picker) {
        picker.findViewById(com.zenvenor.mediapick.R.id.tv_confirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // Fails unless the picker set RESULT_OK, then decodes the picked list from the result
        // intent.
        return MediaPicker.obtainMediaResults(shadowOf(picker).getResultIntent());
    }

    private static View row(MediaPickActivity picker, int position) {
        RecyclerView rows = picker.findViewById(com.zenvenor.mediapick.R.id.recycler_view);
        // findViewHolderForAdapterPosition returns null for a position without a bound view
        // holder, so this throws for a row that is not laid out.
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tap(MediaPickActivity picker, int position) {
        row(picker, position).performClick();
        // Idles the main looper so that updates the click posts, such as labels and toasts, land
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static TextView index(MediaPickActivity picker, int position) {
        return row(picker, position).findViewById(com.zenvenor.mediapick.R.id.tv_index);
    }

    private static List<String> rowSizes(MediaPickActivity picker) {
        RecyclerView rows = picker.findViewById(com.zenvenor.mediapick.R.id.recycler_view);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            // Reads each row's size label in adapter order, one entry per item.
            texts.add(((TextView) row(picker, i).findViewById(com.zenvenor.mediapick.R.id.iv_size)).getText().toString());
        }
        return texts;
    }

    private static List<String> sizes(File... files) {
        List<String> texts = new ArrayList<>();
        // Uses the same formatFileSize call as the picker rows, so the expected texts match
        // exactly.
        for (File f : files) texts.add(MediaUtils.formatFileSize(f.length(), false));
        return texts;
    }

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }
}
