// Stand-in of the camera vendor's SDK: a camera's stream of video frames, about ten a second,
// to the frame callback set last. Each frame's bytes are a line that names what was asked for:
// no real video.
package com.zhishi.management;

import com.tutk.IOTC.AVFrame;
import com.zhishi.callback.LiveAboutImplement;
import com.zhishi.callback.iface.LiveAboutInterface;

import java.nio.charset.StandardCharsets;
import java.util.Map;

class FrameStream extends Thread {

    static final int WIDTH = 640;
    static final int HEIGHT = 360;

    private final String mUid;
    private final String mWhat;
    private final byte mOptionIndex;
    private volatile boolean mRunning = true;

    private FrameStream(String uid, String what, byte optionIndex) {
        mUid = uid;
        mWhat = what;
        mOptionIndex = optionIndex;
        setDaemon(true);
    }

    /** Starts a stream for uid in streams, in place of the one it had. */
    static void start(Map<String, FrameStream> streams, String uid, String what, byte optionIndex) {
        FrameStream stream = new FrameStream(uid, what, optionIndex);
        end(streams.put(uid, stream));
        stream.start();
    }

    /** Ends uid's stream in streams, if any; no frame of it comes after this returns. */
    static void end(Map<String, FrameStream> streams, String uid) {
        end(streams.remove(uid));
    }

    private static void end(FrameStream stream) {
        if (stream == null) return;
        stream.mRunning = false;
        stream.interrupt();
        try {
            stream.join(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void run() {
        for (int n = 0; mRunning; n++) {
            byte[] data = (mUid + " " + mWhat + " #" + n + "\n").getBytes(StandardCharsets.UTF_8);
            LiveAboutInterface callback = LiveAboutImplement.getInstance().getmCallback();
            if (callback != null) {
                callback.getVideoDataCallback(mUid, data, WIDTH, HEIGHT, 0, 0, new AVFrame(mOptionIndex, data));
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
