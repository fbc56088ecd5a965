/*
 * Robolectric tests for the history list, the customer chat, the chat's time labels and the
 * message rules of DataCollectionCenter. Messages are built from JSON so that every field can be
 * set. They are then stored before HomeActivity starts, fed to ChatFragment.UpdateMsg, or sent
 * through the live server and picked up by DataRequestIntentService's poll, which runs on its own
 * thread until the service is destroyed. Assertions read the rows the screens create and the
 * records left in the database.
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
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.guagua.mode.DataCollectionCenter;
import com.example.guagua.mode.ImageSave;
import com.example.guagua.mode.Msg;
import com.example.guagua.retrofit.RetrofitManager;
import com.example.guagua.ui.home.ChatFragment;
import com.example.guagua.ui.home.DataRequestIntentService;
import com.example.guagua.ui.home.FragmentActionManager;
import com.example.guagua.ui.main.HomeActivity;
import com.example.guagua.ui.main.MainActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.IntentServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** History and customer chat, the chat's time label, TickData and the database rules. */
@RunWith(RobolectricTestRunner.class)
public class HistoryChatTest {

    /**
     * Gson fills the Msg fields straight from JSON; the text is spliced in unescaped, so it must
     * hold no quote or backslash. self 1 marks a row the user sent, drawn on the right, and 0
     * marks one received, drawn on the left.
     */
    private static Msg msg(int id, int dbid, int chatdbid, String text, String time, int self) {
        return new Gson().fromJson("{\"id\":" + id + ",\"dbid\":" + dbid + ",\"chatdbid\":" + chatdbid
                + ",\"msg\":\"" + text + "\",\"create_time\":\"" + time + "\",\"self\":" + self + "}", Msg.class);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void historyListsRecordsAndLongPressDeletesRecordFolderAndRow() throws Exception {
        HomeActivity home = TestSupport.home();
        File folder = new File(home.getFilesDir(), "save1");
        File saved = new File(folder, "a.jpg");
        // saved sits inside the record's folder and original outside it, to show which files a
        // delete removes.
        assertTrue(folder.mkdirs() && saved.createNewFile());
        File original = new File(home.getFilesDir(), "orig.jpg");
        assertTrue(original.createNewFile());
        // 1536 bytes saved shows as 1.5KB (1536 / 1024) and 2048 as 2KB, as the row texts below
        // expect.
        DataCollectionCenter.getInstance().SaveSavedImages(new ImageSave("2024-01-02 10:00:00", folder.getPath(), 2, 1536, "图片"));
        DataCollectionCenter.getInstance().SaveSavedImages(new ImageSave("2024-01-03 11:00:00", null, 3, 2048, "图片"));

        home.findViewById(R.id.history).performClick();
        // Runs queued main-thread work so the list has laid out its rows before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = home.findViewById(R.id.history_list);
        assertEquals(2, list.getChildCount());
        assertEquals("2024-01-02 10:00:00", text(list.getChildAt(0), R.id.history_savetime));
        assertEquals("图片2个 节约:1.5KB", text(list.getChildAt(0), R.id.history_saveinfo));
        assertEquals("图片3个 节约:2KB", text(list.getChildAt(1), R.id.history_saveinfo));

        // Long-pressing row 0 and confirming deletes the record that has a folder: its file, the
        // folder, the database row and the list row must all go.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(saved.exists() || folder.exists());
        List<ImageSave> left = DataCollectionCenter.getInstance().LoadImageSave();
        assertEquals(1, left.size());
        assertEquals("2024-01-03 11:00:00", left.get(0).getSavedtime());
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("2024-01-03 11:00:00", text(list.getChildAt(0), R.id.history_savetime));

        // The remaining record has no folder; deleting it drops the record and the row, while
        // orig.jpg, outside any folder, survives.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(original.exists());
        assertTrue(DataCollectionCenter.getInstance().LoadImageSave().isEmpty());
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void chatReplaysStoredSendsAndPollShowsBothSides() throws Exception {
        TestSupport.freshProcess();
        MainActivity main = TestSupport.startMain().get();
        String acc = TestSupport.newAccount();
        // Registered directly through Retrofit to learn the user's dbid before login, so the
        // stored messages below belong to that user.
        final int me = RetrofitManager.getInstance().LoginCall(acc, "pwd123").execute().body().getDbid();
        // Stored before the login, so HomeActivity must replay them from the database.
        DataCollectionCenter.getInstance().SaveMsgList(Arrays.asList(
                msg(900001, me, 1, "old question", "2020-01-01 10:00:00", 1),
                msg(900002, me, 1, "old answer", "2020-01-01 10:01:00", 0)));
        HomeActivity home = TestSupport.login(main, acc, "pwd123").get();
        final LinearLayout rows = home.findViewById(R.id.ChatScrollViewLayout);
        assertEquals(2, rows.getChildCount());
        assertEquals("old question", text(rows.getChildAt(0), R.id.chat_right_item_msg));
        assertEquals("old answer", text(rows.getChildAt(1), R.id.left_chat_item_msg));

        final Intent intent = new Intent(home, DataRequestIntentService.class);
        final IntentServiceController<DataRequestIntentService> service =
                Robolectric.buildIntentService(DataRequestIntentService.class, intent).create();
        // onHandleIntent is protected, so reflection calls it; it polls until the service is
        // destroyed, so it runs on its own thread to keep the test thread free.
        final Method handle = DataRequestIntentService.class.getDeclaredMethod("onHandleIntent", Intent.class);
        handle.setAccessible(true);
        Thread poll = new Thread(() -> {
            try {
                handle.invoke(service.get(), intent);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
        poll.start();
        try {
            FragmentActionManager.getInstance().ShowFragment("chat");
            final EditText input = home.findViewById(R.id.chat_input);
            input.setText("hello service");
            home.findViewById(R.id.chat_send_button).performClick();
            // Sending must clear the input and append a third, right-hand row.
            TestSupport.waitFor(() -> input.length() == 0 && rows.getChildCount() == 3);
            assertEquals("hello service", text(rows.getChildAt(2), R.id.chat_right_item_msg));

            // Posts a reply straight to the server from dbid 1 to this user; only the running poll
            // can bring it to the screen as a fourth, left-hand row.
            new URL(System.getProperty("guagua.base_url") + "?s=putmsg&dbid=1&chatdbid=" + me + "&msg=answer1").openStream().close();
            TestSupport.waitFor(() -> rows.getChildCount() == 4);
            assertEquals("answer1", text(rows.getChildAt(3), R.id.left_chat_item_msg));
        } finally {
            // Stopping the service ends its poll.
            service.destroy();
            // The bounded join keeps a poll that does not stop from hanging the test; the
            // assertion below then fails instead.
            poll.join(5000);
        }
        assertFalse(poll.isAlive());
        List<String> stored = new ArrayList<>();
        // Both the sent message and the polled reply must also be stored for this user.
        for (Msg m : DataCollectionCenter.getInstance().LoadMsgList(me)) stored.add(m.getMsg());
        assertTrue(stored.containsAll(Arrays.asList("hello service", "answer1")));
    }

    @Test
    public void timeLabelOnlyAfterThreeMinutesAndTickDataIgnoresEmptyLists() throws Exception {
        HomeActivity home = TestSupport.home();
        ChatFragment chat = (ChatFragment) home.getSupportFragmentManager().findFragmentByTag("chat");
        LinearLayout rows = home.findViewById(R.id.ChatScrollViewLayout);
        // Each message's gap to the one before it: 10:00 is the first row and is labelled; 10:03
        // comes 180 s later and is hidden; 10:06:01 comes 181 s later and is shown; 10:04 is 121 s
        // earlier and is hidden; 09:50 is 840 s earlier and is shown. The expected labels appear
        // only where the gap exceeds three minutes, in either direction.
        chat.UpdateMsg(msg(1, 5, 1, "a", "2020-01-01 10:00:00", 1));
        chat.UpdateMsg(msg(2, 5, 1, "b", "2020-01-01 10:03:00", 0));
        chat.UpdateMsg(msg(3, 5, 1, "c", "2020-01-01 10:06:01", 0));
        chat.UpdateMsg(msg(4, 5, 1, "d", "2020-01-01 10:04:00", 1));
        chat.UpdateMsg(msg(5, 5, 1, "e", "2020-01-01 09:50:00", 0));
        View first = rows.getChildAt(0).findViewById(R.id.right_msg_time);
        assertEquals(View.VISIBLE, first.getVisibility());
        // The label holds hour and minute only.
        assertEquals("10:00", ((TextView) first).getText().toString());
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.left_msg_time).getVisibility());
        assertEquals(View.VISIBLE, rows.getChildAt(2).findViewById(R.id.left_msg_time).getVisibility());
        assertEquals("10:06", text(rows.getChildAt(2), R.id.left_msg_time));
        assertEquals(View.GONE, rows.getChildAt(3).findViewById(R.id.right_msg_time).getVisibility());
        assertEquals("09:50", text(rows.getChildAt(4), R.id.left_msg_time));

        // Null and empty lists must add no rows, so the count stays at five.
        FragmentActionManager.getInstance().TickData(null);
        FragmentActionManager.getInstance().TickData(new ArrayList<Msg>());
        assertEquals(5, rows.getChildCount());
    }

    @Test
    public void databaseKeepsOneRowPerMessageFiltersByOwnerAndMarksOnlyThatChatRead() throws Exception {
        TestSupport.home();
        DataCollectionCenter dc = DataCollectionCenter.getInstance();
        int me = dc.getUser().getDbid();
        Msg toService = msg(801, me, 1, "x", "2020-01-01 10:00:00", 1);
        // 801 and 802 belong to this user, in chats 1 and 7; 803 belongs to another owner but
        // shares chat 1.
        dc.SaveMsgList(Arrays.asList(toService, msg(802, me, 7, "y", "2020-01-01 10:00:00", 0),
                msg(803, me + 1000, 1, "z", "2020-01-01 10:00:00", 0)));
        // Saving 801 a second time must not add a row, so each message is kept once.
        dc.SaveMsgList(Arrays.asList(toService));
        assertEquals(2, dc.LoadMsgList(me).size());
        assertEquals(1, dc.LoadMsgList(me + 1000).size());

        // Chat 1 is marked read for this user only: x becomes read, y in chat 7 stays unread, and
        // the other owner's z in chat 1 stays unread.
        dc.ReadMsg(1);
        for (Msg m : dc.LoadMsgList(me)) {
            // The message text serves as the failure message, naming the row that broke the rule.
            assertEquals(m.getMsg(), m.getMsg().equals("x"), readed(m));
        }
        assertFalse(readed(dc.LoadMsgList(me + 1000).get(0)));

        dc.DelUser();
        assertNull(dc.LoadUser());
    }

    private static boolean readed(Msg m) {
        // Reads readed from Gson's serialized form of the message, so the check follows the field
        // as the object holds it.
        return new Gson().toJsonTree(m).getAsJsonObject().get("readed").getAsBoolean();
    }
}
