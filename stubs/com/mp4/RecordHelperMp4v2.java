// Stand-in of the camera vendor's SDK: its MP4 recorder. It writes the bytes of each frame it is
// given, one after another, to its file: no MP4 container, and the frames are no real video.
package com.mp4;

import android.content.Context;

import com.tutk.IOTC.AVFrame;
import com.tutk.IOTC.VideoInfo;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class RecordHelperMp4v2 {

    private OutputStream mOut;
    private Context mContext;

    /** Starts writing to path: 0, or -1 when the file cannot be created. */
    public synchronized int startRecord(String path, VideoInfo videoInfo) {
        try {
            mOut = new FileOutputStream(path);
            return 0;
        } catch (IOException e) {
            return -1;
        }
    }

    public synchronized boolean isSavingVideo() {
        return mOut != null;
    }

    public synchronized void saveAvFrame(AVFrame avFrame) throws IOException {
        if (mOut != null) {
            mOut.write(avFrame.getData());
        }
    }

    public void setContext(Context context) {
        mContext = context;
    }

    public synchronized void stopRecord() {
        try {
            mOut.close();
        } catch (IOException e) {
            android.util.Log.e("RecordHelperMp4v2", "close failed: " + e.getMessage());
        }
        mOut = null;
    }
}
