// Stand-in of the camera vendor's SDK: the P2P connection to a camera. Each start reports, a
// moment later and on its own thread, code 1 (connecting) and then 2 (connected) for its UID.
package com.zhishi.management;

import android.content.Context;

import com.zhishi.callback.ConnectionImplement;
import com.zhishi.callback.iface.ConnectionInterface;

public class ConnectionManager {

    private static final ConnectionManager INSTANCE = new ConnectionManager();

    public static ConnectionManager getInstance() {
        return INSTANCE;
    }

    public void StartPPPP(String name, final String uid, String account, String password, String extra,
            boolean isNvr, Context context) {
        Thread connection = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    for (int code = 1; code <= 2; code++) {
                        Thread.sleep(200);
                        ConnectionInterface callback = ConnectionImplement.getInstance().getmCallback();
                        if (callback != null) {
                            callback.startClientCallback(code, uid, false, 0);
                        }
                    }
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        });
        connection.setDaemon(true);
        connection.start();
    }
}
