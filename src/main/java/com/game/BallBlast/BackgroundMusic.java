/*
 * Keeps one app-wide MediaPlayer that loops the raw background track. play creates the player on
 * first use, pause and resume toggle it, and end releases it so the next play builds a fresh one.
 */
package com.game.BallBlast;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * 游戏背景音乐，循环播放 res/raw/background_music
 */
public class BackgroundMusic {
    private static BackgroundMusic instance;
    private final Context context;
    private MediaPlayer player;

    private BackgroundMusic(Context context) {
        this.context = context;
    }

    public static synchronized BackgroundMusic getInstance(Context context) {
        if (instance == null) {
            // Stores the application context so the singleton never holds on to the first caller's
            // activity.
            instance = new BackgroundMusic(context.getApplicationContext());
        }
        return instance;
    }

    public void play() {
        if (player == null) {
            player = MediaPlayer.create(context, R.raw.background_music);
            // MediaPlayer.create returns null when the resource can't be prepared; play then does
            // nothing and tries again on its next call.
            if (player == null) {
                return;
            }
            player.setLooping(true);
        }
        player.start();
    }

    public void pauseBackgroundMusic() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    public void resumeBackgroundMusic() {
        if (player != null && !player.isPlaying()) {
            player.start();
        }
    }

    public void end() {
        if (player != null) {
            player.release();
            // Setting the field to null after release makes play and the guards in pause and
            // resume treat the player as absent.
            player = null;
        }
    }
}
