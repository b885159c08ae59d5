/*
 * Plays short effects through a lazily built SoundPool and loops background music through a
 * MediaPlayer, both reached through one shared instance. Effects load on every call and play once
 * loading finishes. Music starts on a worker thread and restarts itself after completion or an
 * error. Start threads and the stop path both hold the instance lock while they touch the music
 * player.
 */
package app.sound;

import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;

import com.galvafen.game.R;
import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.internal.partials.ButterKnifeVideoBridge;
import com.safedk.android.utils.Logger;

import app.ads.ActivityTracker;

public class SoundPlayer {
    public static SoundPlayer instance;
    public SoundPool soundPool;
    public MediaPlayer mediaPlayer;

    public synchronized static SoundPlayer getInstance() {
        if (instance == null) {
            instance = new SoundPlayer();
        }
        return instance;
    }

    /**
     * Plays the fixed music resource as an effect; rate is the playback speed, which SoundPool
     * limits to 0.5–2.0.
     */
    public void playSound(float rate) {
        loadAndPlaySound(rate, R.raw.music);
    }

    public void loadAndPlaySound(float rate, int soundResId) {
        if (soundPool == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                SoundPool.Builder builder = new SoundPool.Builder()
                        .setMaxStreams(5); // 最多同时播放 5 个音频流
                // 设置音频属性
                AudioAttributes.Builder attributesBuilder = new AudioAttributes.Builder()
                        .setLegacyStreamType(AudioManager.STREAM_MUSIC);
                builder.setAudioAttributes(attributesBuilder.build());
                soundPool = builder.build();
            } else {
                soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
            }
        }

        // The sample loads again on every call and nothing here unloads it, so each call adds a
        // sample to the pool; playback waits for the listener below.
        soundPool.load(ActivityTracker.getApplication(), soundResId, 1);
        // The pool holds one listener, so each call replaces it; a load that finishes after a
        // later call plays at that later call's rate.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                if (status == 0) { // 加载成功
                    // Full volume on both channels, priority 1, loop count 0 so it plays once.
                    soundPool.play(sampleId, 1, 1, 1, 0, rate);
                }
            }
        });
    }

    public void setMusicPlaying(boolean isPlaying) {

        if (isPlaying) {
            // Prepare blocks, so starting runs on a new thread, one per call.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    synchronized (SoundPlayer.this) {
                        try {

                            if (mediaPlayer == null) {
                                mediaPlayer = new MediaPlayer();
                            }
                            // Reset returns the player to idle so a new data source can be set
                            // even if it was playing or in an error state.
                            mediaPlayer.reset(); //重置到未初始化的状态
                            AssetFileDescriptor afd = ActivityTracker.getApplication().getResources().openRawResourceFd(R.raw.activity_1);
                            ButterKnifeVideoBridge.MediaPlayerSetDataSource(mediaPlayer, afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                            afd.close();
                            if (!mediaPlayer.isPlaying()) {
                                mediaPlayer.prepare();
                                ButterKnifeVideoBridge.MediaPlayerStart(mediaPlayer);
                            }
                            // Restart the track when it finishes, so it loops
                            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer player) {
                                    Logger.d("ButterKnife|SafeDK: Execution> Lapp/sound/SoundPlayer$2$1;->onCompletion(Landroid/media/MediaPlayer;)V");
                                    CreativeInfoManager.onVideoCompleted("butterknife", player);
                                    // Calling setMusicPlaying(true) spawns a new thread that
                                    // resets the player and plays from the start.
                                    mediaPlayer.pause();
                                    setMusicPlaying(true);
                                }
                            });

                            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                                @Override
                                public boolean onError(MediaPlayer player, int what, int extra) {
                                    if(mediaPlayer != null){
                                        mediaPlayer.reset();
                                    }
                                    setMusicPlaying(true);
                                    // Returning true marks the error as handled, so MediaPlayer
                                    // does not also call the completion listener; the restart
                                    // happens here instead.
                                    return true;
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }).start();

        } else {

            // Stopping runs on the caller's thread and waits for any start thread holding the
            // lock; a start thread that gets the lock afterwards still plays.
            synchronized (this) {
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    mediaPlayer.reset();
                }
            }
        }
    }

}
