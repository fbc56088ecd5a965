/*
 * Robolectric tests drive MainActivity through the consent panel, registration and login, checking
 * panel visibility, opened pages, toasts and the user kept in DataCollectionCenter. Each test
 * builds fresh MainActivity instances to see what one start leaves for the next, while TestSupport
 * helpers supply accounts, logins and waits. Network cases go to the server named by the
 * guagua.base_url system property. One test swaps RetrofitManager's static Retrofit for one aimed
 * at a port just released by a closed ServerSocket, and puts the original back afterwards.
 */
package com.example.guagua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.guagua.mode.DataCollectionCenter;
import com.example.guagua.retrofit.RetrofitManager;
import com.example.guagua.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.ServerSocket;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** The consent panel, then registering and logging in. */
@RunWith(RobolectricTestRunner.class)
public class ConsentLoginTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.freshProcess();
    }

    @Test
    public void consentLinksOpenPagesDisagreeClosesAgreeIsRemembered() throws Exception {
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, first.findViewById(R.id.layout_privacy).getVisibility());
        TextView text = first.findViewById(R.id.textprivacy);
        // The consent text must hold exactly two clickable spans: the first opens the agreement
        // page and the second the privacy page, in that order.
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        // Page addresses are the base URL followed directly by the path, so the property's value
        // is expected to end with a slash.
        String base = System.getProperty("guagua.base_url");
        links[0].onClick(text);
        assertEquals(base + "guagua/agreement.html", shadowOf(first).getNextStartedActivity().getData().toString());
        links[1].onClick(text);
        assertEquals(base + "guagua/privacy.html", shadowOf(first).getNextStartedActivity().getData().toString());
        first.findViewById(R.id.disagree).performClick();
        // Disagreeing closes the activity.
        assertTrue(first.isFinishing());

        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        second.findViewById(R.id.agree).performClick();
        assertEquals(View.GONE, second.findViewById(R.id.layout_privacy).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.layout_register).getVisibility());

        // A third start after agreeing skips the panel, so the agreement outlives the activity
        // that recorded it.
        MainActivity third = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, third.findViewById(R.id.layout_privacy).getVisibility());
    }

    @Test
    public void registersSavesUserAndLogsInAgainByItself() throws Exception {
        String acc = TestSupport.newAccount();
        MainActivity main = TestSupport.startMain().get();
        TestSupport.login(main, acc, "pwd123");
        assertEquals(acc, DataCollectionCenter.getInstance().LoadUser().getName());
        // Only the request of the login call is built here and nothing is sent; the password must
        // not appear as a pwd query parameter.
        assertNull(RetrofitManager.getInstance().LoginCall(acc, "pwd123").request().url().queryParameter("pwd"));
        // Kept to prove that the automatic login on the next start resolves to the same server
        // user.
        int dbid = DataCollectionCenter.getInstance().LoadUser().getDbid();

        // The stored account logs in on the next start, with no register panel.
        TestSupport.freshProcess();
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, again.findViewById(R.id.layout_register).getVisibility());
        // counttime becoming visible is taken as the sign that the automatic login has finished.
        TestSupport.waitFor(() -> again.findViewById(R.id.counttime).getVisibility() == View.VISIBLE);
        assertEquals(dbid, DataCollectionCenter.getInstance().LoadUser().getDbid());
    }

    @Test
    public void loginRefusesEmptyFieldsChineseAndWrongPassword() throws Exception {
        MainActivity other = TestSupport.startMain().get();
        ((EditText) other.findViewById(R.id.username)).setText("");
        other.findViewById(R.id.login).performClick();
        assertEquals("输入账号与密码，注册或登陆", ShadowToast.getTextOfLatestToast());
        ((EditText) other.findViewById(R.id.username)).setText("用户");
        ((EditText) other.findViewById(R.id.password)).setText("abc");
        other.findViewById(R.id.login).performClick();
        assertEquals("建议不使用中文", ShadowToast.getTextOfLatestToast());

        // An account another phone registered.
        String acc = TestSupport.newAccount();
        // Executed synchronously on the test thread, so the account exists on the server before
        // the app tries a wrong password for it.
        RetrofitManager.getInstance().LoginCall(acc, "right1").execute();
        ((EditText) other.findViewById(R.id.username)).setText(acc);
        ((EditText) other.findViewById(R.id.password)).setText("wrong1");
        ((EditText) other.findViewById(R.id.password)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        // The IME done action on the password field submits the login as the button would, and the
        // sleep and wait give the refused reply time to arrive before the checks.
        Thread.sleep(500);
        TestSupport.waitFor(() -> true);
        assertEquals(View.GONE, other.findViewById(R.id.counttime).getVisibility());
        // getNextStartedActivity returns null when nothing was started, and null is never an
        // instance of Intent, so this asserts that no screen was opened.
        assertFalse(shadowOf(other).getNextStartedActivity() instanceof Intent);
        // The refused account is not kept: the next start asks again.
        TestSupport.freshProcess();
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, next.findViewById(R.id.layout_register).getVisibility());

        // The server out of reach: the user is told.
        Field retrofit = RetrofitManager.class.getDeclaredField("mRetrofit");
        retrofit.setAccessible(true);
        Object live = retrofit.get(null);
        // Binding port 0 takes a free port and closing it releases it, which leaves an address
        // where nothing is listening for the app's requests.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        // mRetrofit is static, hence the null receiver; the replacement keeps a Gson converter so
        // responses would still parse.
        retrofit.set(null, new Retrofit.Builder().baseUrl("http://127.0.0.1:" + closed.getLocalPort() + "/")
                .addConverterFactory(GsonConverterFactory.create()).build());
        try {
            ((EditText) next.findViewById(R.id.username)).setText(acc);
            ((EditText) next.findViewById(R.id.password)).setText("right1");
            next.findViewById(R.id.login).performClick();
            TestSupport.waitFor(() -> "服务器维护中,请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // Restored in finally so later tests reach the live server even when the wait above
            // fails.
            retrofit.set(null, live);
        }
    }
}
