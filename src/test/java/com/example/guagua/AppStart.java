package com.example.guagua;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.guagua.ui.main.HomeActivity;
import com.example.guagua.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host here, Robolectric: the launcher screen, consent, login with the
 * account -Dguagua.acc / -Dguagua.pwd against the server at -Dguagua.base_url, then the home
 * screen; prints what each screen shows. Not part of the test run (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        // Resets process-wide state before the first screen is built.
        TestSupport.freshProcess();
        MainActivity main = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup().get();
        print("MainActivity", main.getWindow().getDecorView());
        // Consent is clicked only after the server config has arrived.
        TestSupport.waitForConfig();
        main.findViewById(R.id.agree).performClick();
        print("MainActivity after agreeing", main.getWindow().getDecorView());
        // The system-property defaults apply when -Dguagua.acc or -Dguagua.pwd is not given.
        HomeActivity home = TestSupport.login(main, System.getProperty("guagua.acc", "demo"),
                System.getProperty("guagua.pwd", "demo123")).get();
        print("HomeActivity", home.getWindow().getDecorView());
    }

    private static void print(String title, View root) {
        System.out.println("== " + title);
        print(root, "");
    }

    private static void print(View v, String indent) {
        // A hidden view is skipped along with its whole subtree.
        if (!v.isShown()) return;
        // Views without an id have getId() -1. getResourceEntryName would throw for that, so those
        // views get no name.
        String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        // Only views with an id or text are printed, but the recursion still visits every child.
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + v.getClass().getSimpleName() + " " + id + text);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i), indent + "  ");
            }
        }
    }
}
