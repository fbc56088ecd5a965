/*
 * Robolectric tests of the personal screen in HomeActivity, each starting from personal(), which
 * stores a user with seven points and a set expiry and then opens the screen. They cover the
 * labels built from that user, and picking a head image through a FakeMediaStore row and checking
 * the server's copy. They also cover the recharge panel with scripted pay results, the links, help
 * and exit buttons, and DateUtil's conversions in seconds. Native graphics mode gives real pixels,
 * so JPEG encoding and the pixel check on the shown head work.
 */
package com.example.guagua;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.example.guagua.mode.DataCollectionCenter;
import com.example.guagua.mode.User;
import com.example.guagua.retrofit.RetrofitManager;
import com.example.guagua.ui.main.HomeActivity;
import com.example.guagua.util.DateUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

/** The personal screen (user data, head upload, recharge and pay results, links, exit). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PersonalTest {

    private static HomeActivity personal() throws Exception {
        HomeActivity home = TestSupport.home();
        User user = DataCollectionCenter.getInstance().LoadUser();
        // Expiry and points are saved before the screen opens, so its labels are built from these
        // values.
        user.setExpiration_time(DateUtil.getStringToDate("2030-06-15 12:00:00"));
        user.setRemaind_times(7);
        DataCollectionCenter.getInstance().SaveUser(user);
        home.findViewById(R.id.menu_item_personal).performClick();
        TestSupport.waitFor(() -> true);
        return home;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsUserAndUploadsPickedHead() throws Exception {
        HomeActivity home = personal();
        String acc = DataCollectionCenter.getInstance().LoadUser().getName();
        assertEquals("用户名: " + acc, text(home, R.id.personal_username));
        assertEquals("7点券", text(home, R.id.remiand_times));
        // The expiry shows as a date only; the time of day is dropped.
        assertEquals("2030-06-15", text(home, R.id.expiration_time));

        File jpg = new File(home.getCacheDir(), "pick.jpg");
        // A solid red square, so the head shown later can be recognised by its centre pixel.
        Bitmap red = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(jpg)) {
            red.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Registered as an image row; its content uri is what the picker result hands back.
        Uri picked = FakeMediaStore.install().add(jpg, false, 1000);

        home.findViewById(R.id.personal_userhead).performClick();
        // The head click must start a pick over MediaStore images and wait for its result.
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // A non-null head name in the stored user marks the upload as done.
        TestSupport.waitFor(() -> DataCollectionCenter.getInstance().LoadUser().getHead() != null);

        String head = DataCollectionCenter.getInstance().LoadUser().getHead();
        HttpURLConnection get = (HttpURLConnection) new URL(
                System.getProperty("guagua.base_url") + "tp5/public/uploads/head/" + head).openConnection();
        // The server must serve the uploaded file byte for byte equal to the head.jpg the app
        // wrote under its external image folder.
        assertEquals(200, get.getResponseCode());
        assertArrayEquals(Files.readAllBytes(new File(home.getExternalFilesDir("image"), "head.jpg").toPath()),
                get.getInputStream().readAllBytes());
        ImageView view = home.findViewById(R.id.personal_userhead);
        TestSupport.waitFor(() -> {
            Drawable d = view.getDrawable();
            if (!(d instanceof BitmapDrawable)) return false;
            Bitmap b = ((BitmapDrawable) d).getBitmap();
            // The centre pixel is checked with a tolerance, since JPEG encoding shifts pure red
            // slightly.
            int c = b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
            return Color.red(c) > 200 && Color.green(c) < 60;
        });
    }

    @Test
    public void rechargePanelAndPayResults() throws Exception {
        HomeActivity home = personal();
        // Changes the server's record while the screen still shows the stored 7; per the checks
        // below, the count turns to 500 only after a successful payment.
        RetrofitManager.getInstance().CommpressorCall(0, 0, 500).execute();
        home.findViewById(R.id.recharge).performClick();
        assertEquals(View.VISIBLE, home.findViewById(R.id.rechargeLayout).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.listLayout).getVisibility());
        assertEquals("100点券(可存100张照片/20个视频)", text(home, R.id.Recharge0));
        assertEquals("30天(无限使用)", text(home, R.id.Recharge3));
        assertEquals("￥5", text(home, R.id.Rechargetex0));
        assertEquals("￥68", text(home, R.id.Rechargetex4));

        home.findViewById(R.id.Recharge4).performClick();
        // With no scripted result the payment fails. After that, one code shows the second
        // argument as its toast, another gives the failure toast whatever its third argument says,
        // and only the last gives success.
        pay(home, "支付失败");
        PayTask.setNextResult("40006", "系统繁忙", "");
        pay(home, "系统繁忙");
        PayTask.setNextResult("6001", "", "用户取消");
        pay(home, "支付失败");
        // Failed or refused payments leave the points untouched.
        assertEquals("7点券", text(home, R.id.remiand_times));
        PayTask.setNextResult("9000", "ok", "");
        pay(home, "支付成功");
        // After a successful payment, both the label and the stored user must come to show 500.
        TestSupport.waitFor(() -> text(home, R.id.remiand_times).equals("500点券"));
        assertEquals(500, DataCollectionCenter.getInstance().LoadUser().getRemaind_times());
    }

    private static void pay(HomeActivity home, String toast) throws Exception {
        // Clearing toasts first makes the count a signal that this click produced a toast.
        ShadowToast.reset();
        home.findViewById(R.id.activatenow).performClick();
        TestSupport.waitFor(() -> ShadowToast.shownToastCount() > 0);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void linksHelpAndExit() throws Exception {
        HomeActivity home = personal();
        String base = System.getProperty("guagua.base_url") + "guagua/";
        int[] ids = {R.id.aboutus, R.id.useragreement, R.id.privacypolicy};
        String[] pages = {"aboutus.html", "agreement.html", "privacy.html"};
        for (int i = 0; i < ids.length; i++) {
            home.findViewById(ids[i]).performClick();
            Intent open = shadowOf(home).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, open.getAction());
            assertEquals(base + pages[i], open.getData().toString());
        }
        home.findViewById(R.id.help).performClick();
        TestSupport.waitFor(() -> true);
        // Help switches to the chat fragment and hides the personal one.
        assertFalse(home.getSupportFragmentManager().findFragmentByTag("chat").isHidden());
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("personal").isHidden());
        assertFalse(home.isFinishing());
        home.findViewById(R.id.exit).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void dateUtilWorksInSeconds() {
        long t = DateUtil.getStringToDate("2024-03-05 14:07:09");
        // Timestamps nine seconds apart differ by 9, so DateUtil counts in seconds, not
        // milliseconds.
        assertEquals(9, t - DateUtil.getStringToDate("2024-03-05 14:07:00"));
        assertEquals("2024-03-05", DateUtil.getDateToString(t));
        assertEquals("14:07", DateUtil.getDateToHourMinString(t));
        // The current date is in seconds, within one second of the clock read here.
        assertTrue(Math.abs(System.currentTimeMillis() / 1000 - DateUtil.getCurrentDate()) <= 1);
    }
}
