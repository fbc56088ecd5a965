/*
 * Exercises the video screen of HomeActivity after TestSupport.home() has logged in a new account.
 * videos() writes zero-filled clips that differ in length by one byte and, for readable ones,
 * registers width, height and bitrate with ShadowMediaMetadataRetriever; open() shows them through
 * FragmentActionManager.ShowVideoFragment and returns the ListView. compress clicks a row's button
 * and waits for its afterpath, save goes through the popup menu's save item, and points sets the
 * account's balance through the server. Tests cover row progress, playback intents for the
 * original and compressed files, and the save branches by balance and membership.
 */
package com.example.guagua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.guagua.Adapter.VideoAdapter;
import com.example.guagua.mode.DataCollectionCenter;
import com.example.guagua.mode.ImageSave;
import com.example.guagua.mode.User;
import com.example.guagua.retrofit.RetrofitManager;
import com.example.guagua.ui.home.FragmentActionManager;
import com.example.guagua.ui.main.HomeActivity;
import com.example.guagua.ui.main.PlayerActivity;
import com.zenvenor.mediapick.entity.MediaEntity;
import com.zenvenor.mediapick.utils.MediaUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** The video screen as HomeActivity.onResume opens it: compress, play, save. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    private HomeActivity home;
    /**
     * Counts clips across one test, giving unique names and lengths of 200000 plus the count.
     */
    private int files = 0;

    @Before
    public void setUp() throws Exception {
        // Every test begins from cleared singletons, a new account and a new home screen.
        home = TestSupport.home();
    }

    @Test
    public void rowCompressesWithProgressAndPlaysBeforeAndAfter() throws Exception {
        ((SeekBar) home.findViewById(R.id.seekBarbitrate)).setProgress(0);
        // The lowest seek bar position maps to the 25% bitrate label.
        assertEquals("比特率(影响清晰度):25%", ((TextView) home.findViewById(R.id.textbitrate)).getText().toString());
        // Row 0 has readable metadata and row 1 has none, so the two rows take different paths
        // when compressed.
        List<MediaEntity> list = videos(1, true);
        list.addAll(videos(1, false));
        ListView lv = open(list);
        View row = lv.getChildAt(0);
        // While compression runs, the row shows its progress bar and hides its compress button.
        row.findViewById(R.id.video_compressor).performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.progressBar).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.video_compressor).getVisibility());
        MediaEntity item = list.get(0);
        // afterpath is set off the main thread, so this polls while pumping the looper, then idles
        // once more so the completion toast and row updates land.
        TestSupport.waitFor(() -> item.getAfterpath() != null);
        idle();
        assertEquals("压缩完成", ShadowToast.getTextOfLatestToast());
        ProgressBar bar = row.findViewById(R.id.progressBar);
        assertEquals(View.GONE, bar.getVisibility());
        // The progress bar keeps a value above zero after it is hidden, so progress was reported
        // during the run.
        assertTrue(bar.getProgress() > 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.video_new).getVisibility());
        // The row's new-size label must match the formatted length of the output file.
        String newSize = MediaUtils.formatFileSize(new File(item.getAfterpath()).length(), false);
        assertEquals(newSize, ((TextView) row.findViewById(R.id.video_new_size)).getText().toString());

        // Playing the original sends its path and its formatted size to PlayerActivity, which
        // shows that size text somewhere under video_player, found by hasText's recursive search.
        row.findViewById(R.id.video_old).performClick();
        Intent old = shadowOf(home).getNextStartedActivity();
        assertEquals(item.getPath(), old.getStringExtra("url"));
        String size = MediaUtils.formatFileSize(item.getSize(), false);
        assertEquals(size, old.getStringExtra("size"));
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, old).setup().get();
        assertTrue(hasText(player.findViewById(R.id.video_player), size));
        row.findViewById(R.id.video_new).performClick();
        Intent after = shadowOf(home).getNextStartedActivity();
        assertEquals(item.getAfterpath(), after.getStringExtra("url"));
        assertEquals(newSize, after.getStringExtra("size"));

        // A video without readable dimensions never completes.
        int toasts = ShadowToast.shownToastCount();
        // Without width and height the run never produces an afterpath or a toast; the sleep plus
        // one looper pass give it time to do either.
        lv.getChildAt(1).findViewById(R.id.video_compressor).performClick();
        Thread.sleep(500);
        // A condition that is always true makes this a single looper pass.
        TestSupport.waitFor(() -> true);
        assertNull(list.get(1).getAfterpath());
        assertEquals(toasts, ShadowToast.shownToastCount());
        // ... and leaves the screen usable.
        row.findViewById(R.id.video_old).performClick();
        assertEquals(item.getPath(), shadowOf(home).getNextStartedActivity().getStringExtra("url"));

        // A row view the list recycles for another position no longer answers for its old one.
        VideoAdapter adapter = (VideoAdapter) lv.getAdapter();
        // Rebinding the view that held position 1 to position 0 leaves position 1 with no holder.
        adapter.getView(0, lv.getChildAt(1), lv);
        assertNull(adapter.getHolder(1));
    }

    @Test
    public void saveWithEnoughPointsConfirmsChargesAndWritesNewFolder() throws Exception {
        // With 12 points, saving one file costs 1*5, leaving 7.
        points(12);
        List<MediaEntity> list = videos(1, true);
        compress(open(list), 0);
        save();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("保存将扣除1*5点券,确认保存！", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        awaitSaved();
        assertEquals(7, DataCollectionCenter.getInstance().LoadUser().getRemaind_times());
        // The newest save record has the video kind and a count of 1, and its folder holds a copy
        // of the source with the same name and length.
        ImageSave record = lastSave();
        assertEquals("视频", record.getStrtype());
        assertEquals(1, record.getFilecount());
        File copy = new File(record.getSavepath(), list.get(0).getName());
        assertEquals(list.get(0).getSize(), copy.length());
    }

    @Test
    public void saveBranchesMembershipSomeNoneAndGuards() throws Exception {
        // An empty list and then two uncompressed clips are each refused with their own toast
        // before any dialog appears.
        open(new ArrayList<>());
        save();
        assertEquals("请先导入相册", ShadowToast.getTextOfLatestToast());
        ListView lv = open(videos(2, true));
        save();
        assertEquals("请先进行压缩", ShadowToast.getTextOfLatestToast());

        compress(lv, 0);
        compress(lv, 1);
        // With the new account's starting balance the dialog refuses the save, and its positive
        // button switches to the "personal" fragment.
        save();
        AlertDialog none = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("剩余点券已经不足,可充值后再保存", shadowOf(none).getMessage().toString());
        none.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(home.getSupportFragmentManager().findFragmentByTag("personal").isHidden());

        // Returns to "home" first, so the video screen is reopened from a known state.
        FragmentActionManager.getInstance().ShowFragment("home");
        lv = open(videos(2, true));
        compress(lv, 0);
        compress(lv, 1);
        // With 5 points and two compressed clips, only one can be paid for: the dialog says so,
        // the balance falls to 0 and one file is saved.
        points(5);
        save();
        AlertDialog some = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("剩余点券已经不足，只能保存1个,保存将扣除1*5点券,确认保存！", shadowOf(some).getMessage().toString());
        some.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        awaitSaved();
        assertEquals(0, DataCollectionCenter.getInstance().LoadUser().getRemaind_times());
        assertEquals(1, lastSave().getFilecount());

        // With a membership expiring a day from now (epoch seconds), saving shows no new dialog,
        // leaves the balance at 3 and still saves one file.
        compress(open(videos(1, true)), 0);
        points(3);
        User member = DataCollectionCenter.getInstance().LoadUser();
        member.setExpiration_time(System.currentTimeMillis() / 1000 + 86400);
        DataCollectionCenter.getInstance().SaveUser(member);
        save();
        assertSame(some, ShadowAlertDialog.getLatestAlertDialog());
        awaitSaved();
        assertEquals(3, DataCollectionCenter.getInstance().LoadUser().getRemaind_times());
        assertEquals(1, lastSave().getFilecount());
    }

    private List<MediaEntity> videos(int n, boolean readable) throws Exception {
        List<MediaEntity> list = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            File f = new File(home.getFilesDir(), "clip" + (files++) + ".mp4");
            try (FileOutputStream out = new FileOutputStream(f)) {
                out.write(new byte[200000 + files]);
            }
            if (readable) {
                ShadowMediaMetadataRetriever.addMetadata(f.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640");
                ShadowMediaMetadataRetriever.addMetadata(f.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "360");
                ShadowMediaMetadataRetriever.addMetadata(f.getPath(), MediaMetadataRetriever.METADATA_KEY_BITRATE, "1000000");
            }
            // The entity's size is the file's real length, which the save test compares against
            // the copy.
            list.add(new MediaEntity(f.getPath(), f.getName(), f.length()));
        }
        return list;
    }

    private ListView open(List<MediaEntity> list) {
        FragmentActionManager.getInstance().ShowVideoFragment(list);
        // Lets the fragment transaction commit and the list lay out before its child rows are
        // read.
        idle();
        return home.findViewById(R.id.video_list);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void compress(ListView lv, int pos) throws Exception {
        // getChildAt indexes visible rows, so this relies on row pos being on screen at that child
        // index.
        lv.getChildAt(pos).findViewById(R.id.video_compressor).performClick();
        MediaEntity item = (MediaEntity) lv.getAdapter().getItem(pos);
        TestSupport.waitFor(() -> item.getAfterpath() != null);
        idle();
    }

    private void save() {
        home.findViewById(R.id.video_menu).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's listener directly with the save item, as choosing it from the menu
        // would.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.video_menu_save));
        idle();
    }

    private void awaitSaved() throws Exception {
        // A finished save hides the video fragment, then shows the completion toast and the home
        // fragment.
        TestSupport.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("video").isHidden());
        assertEquals("保存完成", ShadowToast.getTextOfLatestToast());
        assertFalse(home.getSupportFragmentManager().findFragmentByTag("home").isHidden());
    }

    private static void points(int n) throws Exception {
        // Calls the server synchronously and stores the returned User, whose remaining count then
        // equals n, as the later balance checks show.
        DataCollectionCenter.getInstance().SaveUser(RetrofitManager.getInstance().CommpressorCall(7, 0, n).execute().body());
    }

    private static ImageSave lastSave() {
        List<ImageSave> all = DataCollectionCenter.getInstance().LoadImageSave();
        // The newest record is last in the list; this throws if there is none.
        return all.get(all.size() - 1);
    }

    /**
     * Searches the view tree depth-first for a TextView whose text equals text exactly.
     */
    private static boolean hasText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (hasText(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
