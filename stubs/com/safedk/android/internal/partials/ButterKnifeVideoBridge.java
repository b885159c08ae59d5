// Stand-in for SafeDK's ButterKnifeVideoBridge: it hands each call on to the MediaPlayer.
package com.safedk.android.internal.partials;

import android.media.MediaPlayer;

import java.io.FileDescriptor;
import java.io.IOException;

public class ButterKnifeVideoBridge {

    public static void MediaPlayerSetDataSource(MediaPlayer player, FileDescriptor fd, long offset, long length)
            throws IOException {
        player.setDataSource(fd, offset, length);
    }

    public static void MediaPlayerStart(MediaPlayer player) {
        player.start();
    }
}
