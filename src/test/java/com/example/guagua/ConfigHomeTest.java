/*
 * Drives the app under Robolectric after TestSupport.freshProcess in setUp, with helpers that
 * replace DataCollectionCenter's private config list by reflection, drain the main looper, and
 * list the visible fragments in the main container. The tests check config fallbacks and the
 * update offer, bottom navigation and the back key with the bitrate and frame-rate sliders, and
 * FragmentActionManager's show and back-target rules.
 */
package com.example.guagua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.example.guagua.mode.Config;
import com.example.guagua.mode.DataCollectionCenter;
import com.example.guagua.ui.home.FragmentActionManager;
import com.example.guagua.ui.home.HomeFragment;
import com.example.guagua.ui.main.HomeActivity;
import com.example.guagua.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Server config and the update offer, the home screen and FragmentActionManager's rules. */
@RunWith(RobolectricTestRunner.class)
public class ConfigHomeTest {
    /**
     * Ten ids from 0 to 10 with 4 left out, so lookups for 4 fall back to defaults even in a full
     * list.
     */
    private static final int[] FULL_BUT_4 = {0, 1, 2, 3, 5, 6, 7, 8, 9, 10};

    @Before
    public void setUp() throws Exception {
        TestSupport.freshProcess();
    }

    private static void setList(int version, int... ids) throws Exception {
        List<Config> list = new ArrayList<>();
        // Each Config gets value 100+id and time 200+id, except id 9 whose value is the version
        // given; e.g. id 2 becomes (2, 102, 202).
        for (int id : ids) list.add(new Config(id, id == 9 ? version : 100 + id, 200 + id));
        Field f = DataCollectionCenter.class.getDeclaredField("list");
        // The field is private, so reflection swaps the list on the singleton directly.
        f.setAccessible(true);
        f.set(DataCollectionCenter.getInstance(), list);
    }

    private static void idle() {
        // Runs tasks queued on the main looper, such as fragment transactions, before the next
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> shown(HomeActivity home) {
        List<String> tags = new ArrayList<>();
        // Counts only fragments in the FragmentView container that are not hidden, by tag in
        // FragmentManager order.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f.getId() == R.id.FragmentView && !f.isHidden()) tags.add(f.getTag());
        return tags;
    }

    @Test
    public void serverConfigReplacesDefaultsAndVersionAboveOneOffersUpdate() throws Exception {
        DataCollectionCenter dc = DataCollectionCenter.getInstance();
        assertEquals(10, dc.GetConfigValue(7));
        assertEquals(0, dc.GetConfigValue(9));
        assertEquals(20, dc.GetConfigValue(1));
        assertEquals(365, dc.GetConfigTime(5));

        // Starting MainActivity fetches the server config, which replaces the defaults checked
        // above.
        MainActivity main = TestSupport.startMain().get();
        assertEquals(5, dc.GetConfigValue(7));
        assertEquals(1, dc.GetConfigValue(9));

        // Version 2 at id 9 is above 1, so the home screen opened by login offers an update.
        setList(2, FULL_BUT_4);
        HomeActivity home = TestSupport.login(main, TestSupport.newAccount(), "pwd123").get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Accepting starts a VIEW intent for the release APK under the server's base URL.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent view = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(System.getProperty("guagua.base_url") + "guagua/appfile/vpcompress-release.apk",
                view.getData().toString());
    }

    @Test
    public void configRulesShortAndFullListAndNeedUpdate() throws Exception {
        DataCollectionCenter dc = DataCollectionCenter.getInstance();
        // Short list: ids 0 to 2 read from it, absent ids use defaults such as 18 and 30 for id 3;
        // id 9 is absent, so the version 7 is never read and no update is needed.
        setList(7, 0, 1, 2);
        assertEquals(102, dc.GetConfigValue(2));
        assertEquals(202, dc.GetConfigTime(2));
        assertEquals(18, dc.GetConfigValue(3));
        assertEquals(30, dc.GetConfigTime(3));
        assertEquals(10, dc.GetConfigValue(7));
        assertEquals(1, dc.GetConfigValue(10));
        assertFalse(dc.NeedUpdate());

        // Full list: id 3 now reads 103, absent id 4 keeps its defaults, and version 1 is not
        // above 1.
        setList(1, FULL_BUT_4);
        assertEquals(103, dc.GetConfigValue(3));
        assertEquals(10, dc.GetConfigValue(4));
        assertEquals(10, dc.GetConfigTime(4));
        assertEquals(1, dc.GetConfigValue(9));
        // Ten entries: id 10 is in the list but still falls back to its default.
        assertEquals(1, dc.GetConfigValue(10));
        assertFalse(dc.NeedUpdate());
        // NeedUpdate is true only above 1: versions 0 and 1 give false, 2 gives true.
        setList(0, FULL_BUT_4);
        assertFalse(dc.NeedUpdate());
        setList(2, FULL_BUT_4);
        assertTrue(dc.NeedUpdate());
    }

    @Test
    public void homeNavigationBackKeySlidersAndHistory() throws Exception {
        HomeActivity home = TestSupport.home();
        // The plain home path is expected to open without an update dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        View nav = home.getBinding().navView;
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);

        // Chat hides the bottom bar; back returns to home, shows the bar again and reports the key
        // consumed.
        home.getBinding().navView.setSelectedItemId(R.id.menu_item_msg);
        idle();
        assertEquals(Arrays.asList("chat"), shown(home));
        assertEquals(View.GONE, nav.getVisibility());
        assertTrue(home.onKeyUp(KeyEvent.KEYCODE_BACK, back));
        idle();
        assertEquals(Arrays.asList("home"), shown(home));
        assertEquals(View.VISIBLE, nav.getVisibility());

        home.getBinding().navView.setSelectedItemId(R.id.menu_item_personal);
        idle();
        assertEquals(Arrays.asList("personal"), shown(home));
        home.onKeyUp(KeyEvent.KEYCODE_BACK, back);
        idle();

        HomeFragment hf = (HomeFragment) home.getSupportFragmentManager().findFragmentByTag("home");
        View root = hf.getView();
        SeekBar bitrate = root.findViewById(R.id.seekBarbitrate);
        SeekBar frame = root.findViewById(R.id.seekBarframe);
        // Progress 0 to 3 maps to 25 to 100 percent in steps of 25, e.g. 0 gives 25% and 3 gives
        // 100%, in both label and getter.
        bitrate.setProgress(0);
        frame.setProgress(3);
        assertEquals("比特率(影响清晰度):25%", ((TextView) root.findViewById(R.id.textbitrate)).getText().toString());
        assertEquals("帧率(影响流畅度):100%", ((TextView) root.findViewById(R.id.textfarme)).getText().toString());
        assertEquals(25, hf.getBitrate());
        assertEquals(100, hf.getFramerate());
        bitrate.setProgress(3);
        frame.setProgress(0);
        assertEquals(100, hf.getBitrate());
        assertEquals(25, hf.getFramerate());

        root.findViewById(R.id.history).performClick();
        idle();
        assertEquals(Arrays.asList("history"), shown(home));
        home.onKeyUp(KeyEvent.KEYCODE_BACK, back);
        idle();
        assertEquals(Arrays.asList("home"), shown(home));

        // Only the first press: the second one calls System.exit.
        assertTrue(home.onKeyUp(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void showFragmentAndIsCanBackRules() throws Exception {
        HomeActivity home = TestSupport.home();
        FragmentActionManager fam = FragmentActionManager.getInstance();
        FragmentManager fm = home.getSupportFragmentManager();
        // Video is shown by hand so the next steps can check that showing home leaves other
        // visible fragments in place.
        fm.beginTransaction().show(fm.findFragmentByTag("video")).commitNow();

        // An unknown tag changes nothing; from home there is no back target, so IsCanBack gives
        // null.
        fam.ShowFragment("nothing");
        fam.ShowFragment("home");
        idle();
        assertEquals(Arrays.asList("home", "video"), shown(home));
        assertNull(fam.IsCanBack());

        // Chat, personal and history each show alone and name home as their back target.
        for (String tag : new String[] {"chat", "personal", "history"}) {
            fam.ShowFragment(tag);
            idle();
            assertEquals(Arrays.asList(tag), shown(home));
            assertEquals("home", fam.IsCanBack());
        }
        fam.ShowFragment("home");
        idle();
        // The image and video screens, even with empty lists, also report no back target.
        fam.ShowImgFragment(new ArrayList<>());
        assertNull(fam.IsCanBack());
        fam.ShowFragment("home");
        idle();
        fam.ShowVideoFragment(new ArrayList<>());
        assertNull(fam.IsCanBack());
    }
}
