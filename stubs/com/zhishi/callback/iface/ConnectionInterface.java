// Stand-in of the camera vendor's SDK: what a connection reports.
package com.zhishi.callback.iface;

public interface ConnectionInterface {

    void startClientCallback(int msgParam, String uid, boolean isManager, long parameter);

    void connectStatus(String uid, int status);
}
