/*
 * Captures a handwritten signature and uploads it as a PNG. onCreate builds a vertical layout in
 * code with a DrawView above three buttons, and DrawView's touch handler appends Vertex points to
 * arVertex, which onDraw repaints in full. Save (id 1) requires at least one touch and an online
 * check, then runs CheckTypesTask. That task snapshots the view to a file named after f_seq on
 * external storage, sends it as a multipart POST through DoFileUpload and HttpFileUpload, deletes
 * the file, sets v_gbn to "4" in MyApp and closes. Reset (id 2) starts a fresh instance and
 * finishes this one, which clears the strokes; Close (id 5) just finishes.
 */
package com.jalsaro.baegopa;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class SignActivity extends Activity implements View.OnClickListener {
    LinearLayout layout = null;

    private DrawView vw;
    /**
     * Sequence read from MyApp once in onCreate; it names the PNG that CheckTypesTask writes and
     * deletes.
     */
    private String f_seq;

    private FileInputStream mFileInputStream = null;          //사진 업로드

    private URL connectUrl = null;                      //사진 업로드

    /**
     * Multipart delimiters: each part opens with "--*****" plus CRLF, and the body closes with
     * "--*****--" plus CRLF, matching the boundary declared in the Content-Type header.
     */
    String lineEnd    = "\r\n";
    String twoHyphens = "--";
    String boundary   = "*****";
    /**
     * Stays "" until the first touch on DrawView sets it to "Y"; Save refuses with a toast while
     * it is still empty.
     */
    String draw_gbn= "";
    /**
     * Static handle the static isOnline uses to reach getSystemService; it is set in onCreate.
     */
    private static Activity AActivity = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AActivity = this;

        LinearLayout layout = new LinearLayout(this);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
        layout.setLayoutParams(layoutParams);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Button ids 1, 2 and 5 are the values onClick switches on, so changing one here needs the
        // matching case changed.
        layout.setId(4);

        Button button1 = new Button(this);
        button1.setId(1);
        button1.setTextSize(20);
        button1.setText("저장");
        button1.setBackgroundResource(R.drawable.rounded_corner1);

        Button button2 = new Button(this);
        button2.setId(2);
        button2.setTextSize(20);
        button2.setText("초기화");
        button2.setBackgroundResource(R.drawable.rounded_corner2);

        Button button5 = new Button(this);
        button5.setId(5);
        button5.setTextSize(20);
        button5.setText("닫기");
        button5.setBackgroundResource(R.drawable.rounded_corner3);

        // 뷰(view)를 생성하고 설정합니다.
        vw = new DrawView(this);
        // Height 0 with weights makes the split proportional: 0.5 of a 0.8 total gives the drawing
        // area 62.5% of the height and each button 12.5%.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        params.weight = (float) 0.5;
        vw.setLayoutParams(params);
        layout.addView(vw);

        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        params1.weight = (float) 0.1;
        button1.setLayoutParams(params1);
        layout.addView(button1);

        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        params2.weight = (float) 0.1;
        button2.setLayoutParams(params2);
        layout.addView(button2);

        LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        params5.weight = (float) 0.1;
        button5.setLayoutParams(params5);
        layout.addView(button5);

        setContentView(layout);

        // Created before onCreate returns, so the list exists before DrawView can receive its
        // first touch.
        arVertex = new ArrayList<Vertex>();
        button1.setOnClickListener(this);
        button2.setOnClickListener(this);
        button5.setOnClickListener(this);

        MyApp my = (MyApp)getApplicationContext();
        f_seq       = my.get_v_seq();
    }

    protected class DrawView extends View {
        Paint mPaint;

        public DrawView(Context context) {
            super(context);

            mPaint = new Paint();
            mPaint.setColor(Color.BLACK);
            mPaint.setStrokeWidth(10);
            mPaint.setAntiAlias(true);
        }

        /**
         * ACTION_DOWN adds a start point (draw false) and ACTION_MOVE adds a point joined to the
         * previous one (draw true); ACTION_UP adds nothing. Returning true keeps the view
         * receiving the rest of each gesture, and invalidate schedules onDraw.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // 눌림 상태 검사
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    draw_gbn = "Y";
                    arVertex.add(new Vertex(event.getX(), event.getY(), true));
                    break;

                case MotionEvent.ACTION_DOWN:
                    draw_gbn = "Y";
                    arVertex.add(new Vertex(event.getX(), event.getY(), false));
                    break;
            }

            // 뷰(view)를 다시 그릴 것을 설정합니다.
            invalidate();
            return true;
        }
        /**
         * Repaints from scratch: a white background, then each vertex in order. For DOWN at
         * (10,10) then MOVE to (20,15), it draws a dot at (10,10) and a 10-pixel-wide line to
         * (20,15). The work grows with every recorded point, since nothing is removed from the
         * list.
         */
        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            // 캔버스를 하얀색으로 칠합니다.
            canvas.drawColor(Color.WHITE);

            // 선 그리기
            for (int inx = 0; inx < arVertex.size(); inx++) {
                if (arVertex.get(inx).draw ) {
                    canvas.drawLine(arVertex.get(inx - 1).x, arVertex.get(inx - 1).y, arVertex.get(inx).x, arVertex.get(inx).y, mPaint);
                } else {
                    canvas.drawPoint(arVertex.get(inx).x, arVertex.get(inx).y, mPaint);
                }
            }
        }

        public void drawColor(int white, PorterDuff.Mode clear) {
        }
    }

    // 좌표값을 저장할 Vertex 클래스 생성
    public class Vertex {
        /**
         * Coordinates are in view pixels; draw true joins this point by a line to the one before
         * it in arVertex, and false starts a new stroke.
         */
        float x, y;
        boolean draw;

        public Vertex(float x, float y, boolean draw) {
            this.x = x;
            this.y = y;
            this.draw = draw;
        }
    }

    ArrayList<Vertex> arVertex;

    @Override
    public void onClick(View v) {

        // Case 1 checks for a drawing and connectivity before starting the upload task; case 2
        // replaces this activity with a new one whose arVertex is empty; case 5 only closes.
        switch (v.getId()) {
            case 1     :
                if (draw_gbn.equals("")) {
                    Toast.makeText(this, "사인이 없습니다", Toast.LENGTH_SHORT).show();
                    return;
                }
                else {
                    if (!isOnline()) {
                        Toast.makeText(getApplicationContext(), "네트워크 미접속 ", Toast.LENGTH_LONG).show();
                    } else {
                            MyApp my = (MyApp) getApplicationContext();
                            CheckTypesTask task = new CheckTypesTask();
                            if (task.getStatus() != AsyncTask.Status.RUNNING)
                                task.execute(my.get_v_seq(), "5");
                        }
                }
                break;

            case 2     :
                Intent intent = new Intent(SignActivity.this, SignActivity.class);
                startActivity(intent);
                finish();
                break;

            case 5 :
                finish();
        }

    }

    /**
     * Uses the same signal cut-off as ServiceClass, but a network that is still CONNECTING also
     * counts as online; any NullPointerException, such as getNetworkInfo returning null, yields
     * false.
     */
    private static boolean isOnline() {

        if (MyActivity.v_rsrp < -130.0) {
            return false;
        }

        try {
            ConnectivityManager cm = (ConnectivityManager)AActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED ||
                    cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTING
            ) {
                return true;
            }

            if (cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED ||
                    cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTING
            ) {
                return true;
            }
        } catch(NullPointerException e) {
            return false;
        }

        return false;  // 인터넷이 안될때
    }

    /**
     * Builds the caller number from the SIM line number: the last 10 characters prefixed with "0",
     * so a 13-character value becomes an 11-character one. Any exception, such as a null number, a
     * missing permission or one shorter than 10 characters, falls back to MyActivity.text_KEY_ID.
     */
    private void order_save(String goods_seq,String f_gbn) {
        HttpURLConnection conn = null;
        String kisano="";
        try {
            TelephonyManager tMgr =(TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
            kisano = tMgr.getLine1Number();
            kisano = kisano.substring(kisano.length() - 10, kisano.length());
            kisano = "0" +kisano;
        } catch (Exception ex) {
            kisano = MyActivity.text_KEY_ID;
        }
        StringBuilder sb = new StringBuilder();
        URL url;
        MyApp my = (MyApp)getApplicationContext();
        try {
            url = new URL(my.get_v_url() +"metro/delvsave.php?f_seq="+goods_seq+"&f_gbn="+f_gbn+"&f_hpno="+kisano+"&my_seq="+my.get_my_seq()+"&my_kisa_jobgb="+my.get_my_kisa_jobgb());
            // When v_ddos is "2" the request goes to the v_urlb base and the .asp page instead of
            // the .php one; otherwise the v_url address built above stands. Errors return
            // silently, and the caller gets no result.
            if (my.get_v_ddos().equals("2")) {
                url = new URL(my.get_v_urlb() +"metro/delvsave.asp?f_seq="+goods_seq+"&f_gbn="+f_gbn+"&f_hpno="+kisano+"&my_seq="+my.get_my_seq()+"&my_kisa_jobgb="+my.get_my_kisa_jobgb());
            }
            conn = (HttpURLConnection) url.openConnection();
            if (conn != null) {
                conn.setConnectTimeout(10000);
                conn.setUseCaches(false);

                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    while (true) {
                        String line = br.readLine();
                        if (line == null) break;
                        sb.append(line + "\n");
                    }
                    br.close();
                }
                conn.disconnect();
            }
        } catch (Exception ex) {
            return;
        }
    }

    private class CheckTypesTask extends AsyncTask<String, Integer, Double> {
        /**
         * Created together with the task, shown in onPreExecute and dismissed in onPostExecute
         * just before the activity finishes.
         */
        ProgressDialog asyncDialog = new ProgressDialog(SignActivity.this);
        @Override
        protected void onPreExecute() {
            asyncDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            asyncDialog.setMessage("처리중입니다...");

            // show dialog
            asyncDialog.show();
            super.onPreExecute();
        }

        @Override
        protected Double doInBackground(String... values) {
            // Turning on the drawing cache lets getDrawingCache return a bitmap of the view's
            // current strokes; the cache is turned off again after the upload.
            vw.setDrawingCacheEnabled(true);
            vw.buildDrawingCache();
            Bitmap toshare = vw.getDrawingCache();

            try{
                FileOutputStream fos = new FileOutputStream(Environment.getExternalStorageDirectory().toString() + "/" + f_seq + ".png") ;
                // PNG is lossless, so the quality argument 10 has no effect on the output.
                toshare.compress(Bitmap.CompressFormat.PNG, 10, fos) ;

            } catch(FileNotFoundException e) {
                e.printStackTrace() ;

            }
            String file = Environment.getExternalStorageDirectory().toString() + "/" + f_seq + ".png";

            try {
                DoFileUpload(file);
                File dir1 = new File(Environment.getExternalStorageDirectory().toString() + "/" + f_seq + ".png");
                // Runs whenever DoFileUpload returns, and HttpFileUpload catches its own errors,
                // so the local file is deleted even after a failed upload.
                dir1.delete();
            } catch (IOException e) {
                e.printStackTrace();
            }
            vw.setDrawingCacheEnabled(false);

            return null;
        }

        @Override
        protected void onPostExecute(Double result) {
            // Set whether or not the upload succeeded, since upload failures only show a toast.
            MyApp my = (MyApp)getApplicationContext();
            my.set_v_gbn("4");

            asyncDialog.dismiss();
            super.onPostExecute(result);
            finish();
        }
    }

    /**
     * v_ddos "1" uploads to the v_url base and "2" to the v_urlb base; any other value uploads
     * nothing, yet the caller still deletes the file and finishes.
     */
    private void DoFileUpload(String filepath) throws IOException {
        //.사진 전송한다.
        MyApp my = (MyApp)getApplicationContext();
        if(my.get_v_ddos().equals("1")) {
            HttpFileUpload(my.get_v_url() + "delivery/testsignsave1.php", "", filepath);
        }
        if(my.get_v_ddos().equals("2")) {
            HttpFileUpload(my.get_v_urlb() + "delivery/testsignsave1.php", "", filepath);
        }
    }

    /**
     * Streams the file as a single multipart part named "uploadedfile", with the full local path
     * as its filename. Everything runs inside one try block, and any failure is reported as a
     * toast carrying the exception message.
     */
    private void HttpFileUpload(String urlString, String params, String fileName) {
        try {

            mFileInputStream = new FileInputStream(fileName);
            connectUrl = new URL(urlString);

            // open connection
            HttpURLConnection conn = (HttpURLConnection) connectUrl.openConnection();
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Connection", "Keep-Alive");
            conn.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + boundary);

            // write data
            DataOutputStream dos = new DataOutputStream(conn.getOutputStream());

            dos.writeBytes(twoHyphens + boundary + lineEnd);
            dos.writeBytes("Content-Disposition: form-data; name=\"uploadedfile\";filename=\"" + fileName + "\"" + lineEnd);
            dos.writeBytes(lineEnd);

            int bytesAvailable = mFileInputStream.available();
            int maxBufferSize = 1024;
            // Chunk size follows available(): a 2500-byte file goes out as 1024, 1024 and 452
            // bytes, after which available() is 0, a read of length 0 returns 0 and the loop ends.
            int bufferSize = Math.min(bytesAvailable, maxBufferSize);
            byte[] buffer = new byte[bufferSize];
            int bytesRead = mFileInputStream.read(buffer, 0, bufferSize);

            while (bytesRead > 0) {
                dos.write(buffer, 0, bufferSize);
                bytesAvailable = mFileInputStream.available();
                bufferSize = Math.min(bytesAvailable, maxBufferSize);
                bytesRead = mFileInputStream.read(buffer, 0, bufferSize);
            }

            dos.writeBytes(lineEnd);
            dos.writeBytes(twoHyphens + boundary + twoHyphens + lineEnd);
            mFileInputStream.close();
            dos.flush(); // finish upload...

            // get response
            InputStream is = conn.getInputStream();
            int ch;
            StringBuffer b = new StringBuffer();
            while ((ch = is.read()) != -1) {
                b.append((char) ch);
            }
            dos.close();
            is.close();
        } catch (Exception e) {
            final String message = e.getMessage();
            // 백그라운드 스레드에서 호출되므로 토스트는 UI 스레드에서 띄운다
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(SignActivity.this, "저장실패" + message, Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        RecursiveUtils.recursiveRecycle(getWindow().getDecorView());
        super.onDestroy();
    }

}
