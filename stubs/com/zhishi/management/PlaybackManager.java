// Stand-in of the camera vendor's SDK: the playback of what a camera has recorded.
package com.zhishi.management;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PlaybackManager {

    private static final PlaybackManager INSTANCE = new PlaybackManager();
    private final Map<String, FrameStream> mStreams = new ConcurrentHashMap<>();

    public static PlaybackManager getInstance() {
        return INSTANCE;
    }

    public void playbackInit(Context context) {
    }

    /** An NVR's channel in the given stream type, from timeUTC. */
    public void SeekBitMapPlayBack(String uid, int channel, int streamType, int timeUTC, long endTime,
            int reqSerial, byte playType, boolean isNvr) {
        FrameStream.start(mStreams, uid, "playback ch=" + channel + " st=" + streamType + " from " + timeUTC,
                (byte) (reqSerial - 1));
    }

    /** A single device, from timeUTC. */
    public void SeekBitMapPlayBack(String uid, int timeUTC, long endTime, int reqSerial, byte playType) {
        FrameStream.start(mStreams, uid, "playback from " + timeUTC, (byte) (reqSerial - 1));
    }

    public void stopPlayback(String uid) {
        FrameStream.end(mStreams, uid);
    }

    public void playbackUninit() {
    }
}
