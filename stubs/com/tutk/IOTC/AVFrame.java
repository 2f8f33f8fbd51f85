// Stand-in of the camera vendor's SDK: one video frame from a camera.
package com.tutk.IOTC;

public class AVFrame {

    private final byte mOptionIndex;
    private final byte[] mData;

    /** optionIndex is 0 in live video; in playback it is the request's serial less one. */
    public AVFrame(byte optionIndex, byte[] data) {
        mOptionIndex = optionIndex;
        mData = data;
    }

    public byte getbOptionIdex() {
        return mOptionIndex;
    }

    public byte[] getData() {
        return mData;
    }
}
