// Stand-in of the camera vendor's SDK: the size and rate of the video that a recorder writes.
package com.tutk.IOTC;

public class VideoInfo {
    public int videoWidth;
    public int videoHeight;
    public int fps;
}
