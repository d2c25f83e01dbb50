package com.jalsaro.baegopa;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import java.lang.ref.WeakReference;

public class MyActivity<DbselectActivity> extends Activity implements View.OnClickListener, View.OnLongClickListener, TextToSpeech.OnInitListener, View.OnTouchListener{


    float startx = -1;
    private String jsonString1 = "";
    private int t_cnt = 0;

    private final mHandler mHandler = new mHandler(this);
    private final mHandlerb mHandlerb = new mHandlerb(this);

    //방송수신의 필터를 등록한다
    private void registerFinishedReceiver()
    {
        // Only broadcasts with the action "MyActivity" reach finishedReceiver.
        IntentFilter filter = new IntentFilter("MyActivity");
        registerReceiver(finishedReceiver, filter);
    }

    private void unregisterFinishedReceiver()
    {
        // Must follow registerFinishedReceiver(). Unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        unregisterReceiver(finishedReceiver);
    }

    private void close()
    {
    }

    @Override
    public void onInit(int status)
    {
    }

    @Override
    public boolean onLongClick(View view)
    {
        return false;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event)
    {
        return false;
    }

    @SuppressWarnings("deprecation")
    private class CheckTypesTask1 extends AsyncTask<String, Integer, Double> {

        @Override
        protected void onPreExecute() {
            // Cleared on the UI thread before the background search starts.
            jsonString1 = "";
            super.onPreExecute();
        }

        @Override
        protected Double doInBackground(String... params) {
            try {

                MyApp app = (MyApp) getApplicationContext();
                // Stored on the app before searching so onPostExecute can choose the matching end
                // routine. params[0] must be present.
                app.set_v_gbn(params[0]);

                order_asyncsearch(params[0]);

            } catch (Exception e) {
                super.onCancelled();
                return null;
            }

            return null;


        }

        @Override
        protected void onPostExecute(Double result) {
            super.onPostExecute(result);

            startx = -1;

            MyApp app = (MyApp) getApplicationContext();

            // v_gbn "1" uses one pair of end routines, "2", "3" and "4" share another, "5" a
            // third, and any other value shows nothing. "오더1줄보기" picks the first routine of each
            // pair.
            if(app.get_v_gbn().equals("1")) {
                if (app.get_m_KEY_order().equals("오더1줄보기")) {
                    order_asyncsearchend();
                } else {
                    order_asyncsearchend2view();
                }
            }

            if(app.get_v_gbn().equals("2") || app.get_v_gbn().equals("3") || app.get_v_gbn().equals("4")) {
                if (app.get_m_KEY_order().equals("오더1줄보기")) {
                    order_asyncsearchend1();
                } else {
                    order_asyncsearchend3view();
                }
            }

            if(app.get_v_gbn().equals("5")) {
                if (app.get_m_KEY_order().equals("오더1줄보기")) {
                    order_asyncsearchend2();
                } else {
                    order_asyncsearchend22view();
                }
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }
    }

    private class CheckTypesTaskb extends AsyncTask<String, Integer, Double> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Double doInBackground(String... params) {
            try {

                // Always searches with "1", matching the v_gbn "1" routines chosen in
                // onPostExecute. Exceptions are swallowed so the end routine still runs.
                order_asyncsearchb("1");

            } catch (Exception e) {
            }

            return null;


        }

        @Override
        protected void onPostExecute(Double result) {
            MyApp app = (MyApp) getApplicationContext();

            if (app.get_m_KEY_order().equals("오더1줄보기"))
                order_asyncsearchend();
            else
                order_asyncsearchend2view();

            super.onPostExecute(result);

        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }
    }

    private class CheckTask extends AsyncTask<Void, Void, Void> {

        /**
         * Created with the task, so the task must be constructed on the UI thread while the
         * activity is alive.
         */
        ProgressDialog asyncDialog = new ProgressDialog(MyActivity.this);

        @Override
        protected void onPreExecute() {

            asyncDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            asyncDialog.setMessage("2초제한..");
            asyncDialog.show();

            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... arg0) {

            // 5 × 500 ms gives a 2.5 s wait, ended early if the thread is interrupted.
            for (int i = 0; i < 5; i++) {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    break;
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            asyncDialog.dismiss();
            // t_cnt returns to 0 only after the wait finishes.
            t_cnt = 0;
            super.onPostExecute(result);
        }
    }

    /**
     * Static and holding only a WeakReference, so queued messages never keep the activity alive.
     * The message content is ignored: any message runs Init() if the activity still exists.
     */
    private static class mHandler extends Handler {
        private final WeakReference<MyActivity> mActivity;

        public mHandler(MyActivity activity) {
            mActivity = new WeakReference<MyActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            MyActivity activity = mActivity.get();
            if (activity != null)
                activity.Init();
        }
    }

    /**
     * Same pattern as mHandler, but any message runs Init_b().
     */
    private static class mHandlerb extends Handler {
        private final WeakReference<MyActivity> mActivity;

        public mHandlerb(MyActivity activity) {
            mActivity = new WeakReference<MyActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            MyActivity activity = mActivity.get();
            if (activity != null)
                activity.Init_b();
        }
    }

}
