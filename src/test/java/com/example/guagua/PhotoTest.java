/*
 * Robolectric tests of the photo screen, driven through FragmentActionManager.ShowImgFragment, its
 * popup menu and its confirm dialogs, with the views found inside the fragment tagged img. Before
 * each test two noisy JPEGs are written to the public DCIM folder. Compression output is checked
 * against file lengths, and saving against the points and expiry of the stored user, which
 * points() resets from the server. Most steps wait for a named toast through until(), which clears
 * earlier toasts first, and native graphics mode gives real JPEG encoding, so sizes differ by
 * quality.
 */
package com.example.guagua;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.example.guagua.mode.DataCollectionCenter;
import com.example.guagua.mode.ImageSave;
import com.example.guagua.mode.User;
import com.example.guagua.retrofit.RetrofitManager;
import com.example.guagua.ui.home.FragmentActionManager;
import com.example.guagua.ui.main.HomeActivity;
import com.example.guagua.util.DateUtil;
import com.zenvenor.mediapick.entity.MediaEntity;
import com.zenvenor.mediapick.utils.MediaUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/** The photo screen compresses, re-compresses, shows before/after and saves behind points. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoTest {
    private HomeActivity home;
    private File[] photos;

    @Before
    public void setUp() throws Exception {
        home = TestSupport.home();
        photos = new File[]{photo("a.jpg", 1), photo("b.jpg", 2)};
    }

    @Test
    public void compressesRecompressesShowsAndSavesBothWays() throws Exception {
        List<MediaEntity> list = open();
        for (MediaEntity e : list) {
            // Each compressed file must be smaller than its original, and the recorded size must
            // match the file on disk.
            assertTrue(e.getAftersize() > 0 && e.getAftersize() < e.getSize());
            assertEquals(e.getAftersize(), new File(e.getAfterpath()).length());
        }
        long nomal = after(list);
        assertEquals("大小:" + MediaUtils.formatFileSize(nomal, false), text(R.id.video_comtressor_text));
        assertEquals("文件数:2", text(R.id.video_compressor_count));
        // Each quality button starts a re-compression; the totals must rise from bad to normal to
        // good.
        until("压缩完成", () -> view(R.id.radiobad).performClick());
        long bad = after(list);
        until("压缩完成", () -> view(R.id.radiogood).performClick());
        assertTrue(bad < nomal && nomal < after(list));

        // Clicking row 1 opens a viewer that first shows the original size; the first child of the
        // label's grandparent switches it to the compressed size.
        shadowOf((ListView) view(R.id.img_list)).performItemClick(1);
        Dialog viewer = ShadowDialog.getLatestDialog();
        TextView size = viewer.findViewById(R.id.overimagesize);
        assertEquals("原始图大小:" + MediaUtils.formatFileSize(list.get(1).getSize(), false), size.getText().toString());
        ((ViewGroup) size.getParent().getParent()).getChildAt(0).performClick();
        assertEquals("压缩后大小:" + MediaUtils.formatFileSize(list.get(1).getAftersize(), false), size.getText().toString());
        viewer.dismiss();

        points(5);
        // Saving copies with five points costs one point for each of the two files, leaving 3.
        byte[][] copied = save(R.id.image_menu_save, list);
        assertEquals(3, DataCollectionCenter.getInstance().LoadUser().getRemaind_times());
        ImageSave copy = DataCollectionCenter.getInstance().LoadImageSave().get(0);
        assertEquals(2, copy.getFilecount());
        assertEquals("图片", copy.getStrtype());
        // The saved size is original bytes minus compressed bytes, summed over both files.
        assertEquals(list.get(0).getSize() + list.get(1).getSize() - after(list), copy.getSavesize());
        for (int i = 0; i < 2; i++) {
            // The save folder holds the compressed bytes under the original names, while the
            // originals keep their size.
            assertArrayEquals(copied[i], Files.readAllBytes(new File(copy.getSavepath(), photos[i].getName()).toPath()));
            assertEquals(list.get(i).getSize(), photos[i].length());
        }
        assertFalse(fragmentHidden("home"));

        List<MediaEntity> again = open();
        // Cover after recompressing costs two more points and leaves a record with no save folder,
        // and the originals now hold the compressed bytes.
        byte[][] compressed = save(R.id.image_menu_cover, again);
        assertEquals(1, DataCollectionCenter.getInstance().LoadUser().getRemaind_times());
        ImageSave cover = DataCollectionCenter.getInstance().LoadImageSave().get(1);
        assertNull(cover.getSavepath());
        assertEquals(2, cover.getFilecount());
        for (int i = 0; i < 2; i++) assertArrayEquals(compressed[i], Files.readAllBytes(photos[i].toPath()));
    }

    @Test
    public void saveFollowsMembershipPointsAndGuards() throws Exception {
        // With no photos loaded, the menu only asks for an album import.
        menu(R.id.image_menu_cover);
        assertEquals("请先导入相册", ShadowToast.getTextOfLatestToast());
        // Shown without waiting, so the save below lands mid-compression and is turned away; the
        // same holds after the bad-quality button restarts compression.
        FragmentActionManager.getInstance().ShowImgFragment(picked());
        menu(R.id.image_menu_save);
        assertEquals("正在压缩，请稍后", ShadowToast.getTextOfLatestToast());
        TestSupport.waitFor(() -> "压缩完成".equals(ShadowToast.getTextOfLatestToast()));
        view(R.id.radiobad).performClick();
        menu(R.id.image_menu_save);
        assertEquals("正在压缩，请稍后", ShadowToast.getTextOfLatestToast());
        TestSupport.waitFor(() -> "压缩完成".equals(ShadowToast.getTextOfLatestToast()));

        points(3);
        User member = DataCollectionCenter.getInstance().LoadUser();
        // A membership expiring an hour from now: saving then skips the dialog and leaves the
        // three points as they were.
        member.setExpiration_time(DateUtil.getCurrentDate() + 3600);
        DataCollectionCenter.getInstance().SaveUser(member);
        until("保存完成", () -> menu(R.id.image_menu_save));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(3, DataCollectionCenter.getInstance().LoadUser().getRemaind_times());
        assertEquals(2, DataCollectionCenter.getInstance().LoadImageSave().get(0).getFilecount());

        // The stored user, local membership included, is replaced by the server's reply with one
        // point; the dialog below shows that points are charged again.
        points(1);
        open();
        menu(R.id.image_menu_save);
        // With one point and two files only one can be saved; confirming saves a single file and
        // spends the point.
        assertEquals("剩余点券已经不足，只能保存1张,保存将扣除1*1点券,确认保存！", message());
        until("保存完成", () -> positive());
        assertEquals(0, DataCollectionCenter.getInstance().LoadUser().getRemaind_times());
        ImageSave some = DataCollectionCenter.getInstance().LoadImageSave().get(1);
        assertEquals(1, some.getFilecount());
        assertEquals(1, new File(some.getSavepath()).list().length);

        open();
        menu(R.id.image_menu_save);
        // With no points the dialog offers recharging; confirming opens the personal fragment and
        // records nothing.
        assertEquals("剩余点券已经不足,可充值后再保存", message());
        positive();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(fragmentHidden("personal"));
        assertEquals(2, DataCollectionCenter.getInstance().LoadImageSave().size());
    }

    private File photo(String name, int seed) throws Exception {
        // Random opaque pixels, seeded for repeatability, compress poorly at quality 100, so the
        // originals are large and each lower quality gives a clearly smaller file.
        int[] pixels = new int[200 * 150];
        Random random = new Random(seed);
        for (int i = 0; i < pixels.length; i++) pixels[i] = 0xff000000 | random.nextInt(0x1000000);
        Bitmap bitmap = Bitmap.createBitmap(pixels, 200, 150, Bitmap.Config.ARGB_8888);
        // Written under the public DCIM folder; mkdirs because the folder may not exist yet.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file;
    }

    /** The photos as the picker returns them. */
    private List<MediaEntity> picked() {
        List<MediaEntity> list = new ArrayList<>();
        for (File f : photos) {
            MediaEntity e = new MediaEntity(f.getPath(), f.getName(), f.length());
            // Indexes start at 1, in list order.
            e.setIndex(list.size() + 1);
            list.add(e);
        }
        return list;
    }

    /** The picked photos handed to the photo screen as HomeActivity.onResume does. */
    private List<MediaEntity> open() throws Exception {
        List<MediaEntity> list = picked();
        until("压缩完成", () -> FragmentActionManager.getInstance().ShowImgFragment(list));
        return list;
    }

    /** Saves through the menu and the confirm dialog; returns the compressed bytes it saved. */
    private byte[][] save(int item, List<MediaEntity> list) throws Exception {
        byte[][] bytes = new byte[list.size()][];
        // Compressed bytes are read before saving, since a cover save writes them over the
        // originals.
        for (int i = 0; i < bytes.length; i++) bytes[i] = Files.readAllBytes(new File(list.get(i).getAfterpath()).toPath());
        menu(item);
        // Every call here confirms two files at one point each.
        assertEquals("保存将扣除2*1点券,确认保存！", message());
        until("保存完成", () -> positive());
        return bytes;
    }

    private void points(int n) throws Exception {
        // Stores the server's reply to this call as the current user; the tests read it as leaving
        // n points.
        DataCollectionCenter.getInstance().SaveUser(RetrofitManager.getInstance().CommpressorCall(6, 0, n).execute().body());
    }

    private void until(String toast, Runnable action) throws Exception {
        // Toasts are cleared first so an identical toast from an earlier step cannot end the wait.
        ShadowToast.reset();
        action.run();
        TestSupport.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    private void menu(int item) {
        view(R.id.image_menu).performClick();
        // The menu button opens a popup, and the item is fired on the latest popup.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(item, 0);
    }

    private String message() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private void positive() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private long after(List<MediaEntity> list) {
        long sum = 0;
        for (MediaEntity e : list) sum += e.getAftersize();
        return sum;
    }

    private boolean fragmentHidden(String tag) {
        return home.getSupportFragmentManager().findFragmentByTag(tag).isHidden();
    }

    private View view(int id) {
        // Screen views are looked up inside the img fragment's view, not the activity.
        return home.getSupportFragmentManager().findFragmentByTag("img").getView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }
}
