/*
 * Polls the server for new messages once a second on the IntentService worker thread until the
 * service is destroyed, handing each response to FragmentActionManager on its handler's thread.
 */
package com.example.guagua.ui.home;

import android.app.IntentService;
import android.content.Intent;

import com.example.guagua.mode.Msg;
import com.example.guagua.retrofit.RetrofitManager;

import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DataRequestIntentService  extends IntentService {
    /**
     * The thread running onHandleIntent, kept so onDestroy can interrupt it; volatile because
     * onDestroy runs on a different thread.
     */
    private volatile Thread worker;

    public DataRequestIntentService() {
        super("HomeIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            worker = Thread.currentThread();
            while (!Thread.interrupted()) {
                try {
                    // enqueue returns at once, so a request goes out every second whether or not
                    // earlier ones have answered; failures are dropped and the next tick tries
                    // again.
                    RetrofitManager.getInstance().GetMsgsCall().enqueue(new Callback<List<Msg>>() {
                        @Override
                        public void onResponse(Call<List<Msg>> call, final Response<List<Msg>> response) {
                            // Posting to FragmentActionManager's handler moves TickData onto the
                            // thread that created it, so Init must have run before the first
                            // response arrives.
                            FragmentActionManager.getInstance().getHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    FragmentActionManager.getInstance().TickData(response.body());
                                }
                            });

                        }

                        @Override
                        public void onFailure(Call<List<Msg>> call, Throwable t) {

                        }
                    });
                    // The interrupt from onDestroy makes this sleep throw, which breaks the loop;
                    // Thread.interrupted() also catches an interrupt that lands outside the sleep,
                    // and clears the flag.
                    TimeUnit.SECONDS.sleep(1);
                } catch (InterruptedException e) {
                    System.out.println(e);
                    break;
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (worker != null)
            worker.interrupt();
    }
}
