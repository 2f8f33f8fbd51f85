// Stand-in of the camera vendor's SDK: the P2P connection to a camera. Each start reports, a
// moment later and on its own thread, code 1 (connecting) and then 2 (connected) for its UID, or 5
// when the account or password is not the camera's own (-Dcamera.account, -Dcamera.password,
// admin unless set).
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
        final boolean loggedIn = System.getProperty("camera.account", "admin").equals(account)
                && System.getProperty("camera.password", "admin").equals(password);
        Thread connection = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    for (int code = 1; code <= 2; code++) {
                        Thread.sleep(200);
                        ConnectionInterface callback = ConnectionImplement.getInstance().getmCallback();
                        if (callback != null) {
                            callback.startClientCallback(code == 2 && !loggedIn ? 5 : code, uid, false, 0);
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
