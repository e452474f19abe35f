/*
 * Downloads an install package on a background thread into a fixed file under FILE_PATH/apk/. The
 * AsyncTask hooks are turned into four callbacks: start before the work, progress while copying,
 * finish with the file, or break on failure or cancel. Exactly one of finish or break follows a
 * started download.
 */
package cn.teldavel.symall.core;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载安装包：execute(url) 开始，cancel(true) 中断，进度为 0~100
 */
public abstract class Download extends AsyncTask<String, Integer, File> {

    public abstract void OnUpdateStart();

    public abstract void OnUpdateProgressChange(int progress);

    public abstract void OnUpdateFinish(File file);

    public abstract void OnUpdateBreak();

    @Override
    protected void onPreExecute() {
        OnUpdateStart();
    }

    @Override
    protected File doInBackground(String... urls) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(urls[0]).openConnection();
            // This is -1 when the server sends no length. In that case no progress is ever
            // published.
            int total = conn.getContentLength();
            File dir = new File(Constants.FILE_PATH + "apk/");
            dir.mkdirs();
            // Always the same file name, so each download overwrites the last one.
            File file = new File(dir, "symall.apk");
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                long count = 0;
                int len;
                while ((len = in.read(buffer)) != -1) {
                    // Cancellation is checked once per 8 KB chunk. Returning null stops the copy,
                    // and the finally blocks still close the streams.
                    if (isCancelled())
                        return null;
                    out.write(buffer, 0, len);
                    count += len;
                    if (total > 0)
                        publishProgress((int) (count * 100 / total));
                }
            } finally {
                out.close();
                in.close();
            }
            return file;
        } catch (Exception e) {
            return null;
        } finally {
            // The connection is released on success, on failure and on cancellation alike.
            if (conn != null)
                conn.disconnect();
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        // Called on the main thread with the percent passed to publishProgress.
        OnUpdateProgressChange(values[0]);
    }

    @Override
    protected void onPostExecute(File file) {
        if (file != null) {
            OnUpdateFinish(file);
        } else {
            OnUpdateBreak();
        }
    }

    @Override
    protected void onCancelled() {
        // AsyncTask calls this instead of onPostExecute after cancel, so a cancelled download is
        // still reported as a break.
        OnUpdateBreak();
    }
}
