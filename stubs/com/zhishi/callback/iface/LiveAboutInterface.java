// Stand-in of the camera vendor's SDK: the video frames of a live or playback stream.
package com.zhishi.callback.iface;

import com.tutk.IOTC.AVFrame;

public interface LiveAboutInterface {

    void getVideoDataCallback(String did, byte[] videoBuffer, int width, int height, int version,
            int offset, AVFrame avFrame);
}
