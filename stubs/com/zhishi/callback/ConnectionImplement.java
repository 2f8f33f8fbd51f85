// Stand-in of the camera vendor's SDK: holds the one connection callback set last.
package com.zhishi.callback;

import com.zhishi.callback.iface.ConnectionInterface;

public class ConnectionImplement {

    private static final ConnectionImplement INSTANCE = new ConnectionImplement();
    private volatile ConnectionInterface mCallback;

    public static ConnectionImplement getInstance() {
        return INSTANCE;
    }

    public void setmCallback(ConnectionInterface callback) {
        mCallback = callback;
    }

    public ConnectionInterface getmCallback() {
        return mCallback;
    }
}
