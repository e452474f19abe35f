/*
 * Plays the bundled voice_new_order.mp3 asset each time the service is started, reusing one
 * MediaPlayer that is created in onCreate and released in onDestroy. onStartCommand takes audio
 * focus and loads the clip with prepareAsync. The player then calls onPrepared, which starts
 * playback, and when the clip completes the player is stopped until the next start request.
 */
package cn.teldavel.symall.util.ji_guang_push;

import android.app.Service;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;

import cn.teldavel.symall.utils.LogUtil;

public class JiGuangAudioService extends Service implements MediaPlayer.OnPreparedListener {
    private final static String TAG = JiGuangAudioService.class.getSimpleName();
    private final IBinder binder = new LocalBinder();
    private MediaPlayer mediaPlayer;

    public JiGuangAudioService() {

    }

    /**
     * Lets a client bound in the same process reach the running service instance directly.
     */
    public class LocalBinder extends Binder {

        JiGuangAudioService getService() {
            return JiGuangAudioService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AudioManager mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        mAudioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        try {
            LogUtil.e(TAG, "onStartCommand:开始播放");
            AssetFileDescriptor afd = getAssets().openFd("voice_new_order.mp3");
            // reset returns the player to its idle state, the only state in which setDataSource is
            // allowed, so a player that has already played or stopped can load the clip again.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnCompletionListener(MediaPlayer::stop);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(TAG, "onStartCommand:" + e.getMessage());
        }

        // START_STICKY asks the system to recreate the service after it is killed instead of
        // leaving it stopped.
        return START_STICKY;

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        mediaPlayer.release();
        AudioManager mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        mAudioManager.abandonAudioFocus(null);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mediaPlayer.start();
    }
}
