// Stand-in of the camera vendor's SDK: its OpenGL view of a camera's video. It decodes and
// draws nothing: the picture on show is a Bitmap of the last frame's size.
package com.ubia.vr;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.mp4.RecordHelperMp4v2;
import com.tutk.IOTC.AVFrame;
import com.tutk.IOTC.VideoInfo;

public class GLView extends View {

    private volatile String mUid;
    private volatile Bitmap mLastPlayingView;

    public GLView(Context context) {
        super(context);
    }

    public void setmUid(String uid) {
        mUid = uid;
    }

    public void decoderVideoDataOpenGL(Context context, String did, byte[] videoBuffer, int width, int height,
            int version, int offset, AVFrame avFrame, GLView glView) {
        Bitmap shown = mLastPlayingView;
        if (shown == null || shown.getWidth() != width || shown.getHeight() != height) {
            mLastPlayingView = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
    }

    public Bitmap getLastPlayingView() {
        return mLastPlayingView;
    }

    /** Detaches the view from its camera: nothing is on show until the next frame. */
    public void deattachCamera() {
        mUid = null;
        mLastPlayingView = null;
    }

    public int startRecodeHelper(String path, VideoInfo videoInfo, RecordHelperMp4v2 recordHelper) {
        return recordHelper.startRecord(path, videoInfo);
    }
}
