// Stand-in of the camera vendor's SDK: holds the one video frame callback set last.
package com.zhishi.callback;

import com.zhishi.callback.iface.LiveAboutInterface;

public class LiveAboutImplement {

    private static final LiveAboutImplement INSTANCE = new LiveAboutImplement();
    private volatile LiveAboutInterface mCallback;

    public static LiveAboutImplement getInstance() {
        return INSTANCE;
    }

    public void setmCallback(LiveAboutInterface callback) {
        mCallback = callback;
    }

    public LiveAboutInterface getmCallback() {
        return mCallback;
    }
}
