// Stand-in of the camera vendor's SDK: a camera's live video.
package com.zhishi.management;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LiveAboutManager {

    private static final LiveAboutManager INSTANCE = new LiveAboutManager();
    private final Map<String, FrameStream> mStreams = new ConcurrentHashMap<>();

    public static LiveAboutManager getInstance() {
        return INSTANCE;
    }

    public void playLive(String uid, int streamType, int channel, boolean isNvr) {
        FrameStream.start(mStreams, uid, "live ch=" + channel + " st=" + streamType, (byte) 0);
    }

    public void stopLive(String uid) {
        FrameStream.end(mStreams, uid);
    }
}
