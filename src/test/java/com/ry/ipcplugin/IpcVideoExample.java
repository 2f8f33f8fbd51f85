/*
 * Runs the component once end to end under Robolectric, printing every event and log line:
 * connect, snapshot, a one-second recording, a short playback, then stop and destroy. Attributes
 * come from system properties, and the run returns quietly as soon as an error status comes before
 * connecting or connected.
 */
package com.ry.ipcplugin;

import static com.ry.ipcplugin.UniHost.options;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;

/**
 * The start: the uni-app host loads the component and a page drives it, with the attributes
 * -Duid, -Disnvr, -Dchannel, -Dstreamtype, -Daccount, -Dpassword, the playback time -Dtime and the
 * output folder -Dout.
 * Run by `mvn -q test -Dtest=IpcVideoExample`.
 */
@RunWith(RobolectricTestRunner.class)
public class IpcVideoExample {

    @Test
    public void run() throws Exception {
        // Sends android.util.Log output, such as a failed recorder close, to the console.
        ShadowLog.stream = System.out;
        String out = System.getProperty("out", "target/example");
        UniHost host = new UniHost(RuntimeEnvironment.getApplication(), true);
        host.set("uid", System.getProperty("uid", "DEMO-000001-ABCDE"));
        host.set("isnvr", System.getProperty("isnvr", "false"));
        host.set("channel", System.getProperty("channel", "0"));
        host.set("streamtype", System.getProperty("streamtype", "1"));
        // The admin defaults match the stub connection's defaults for -Dcamera.account and
        // -Dcamera.password, so the run connects unless those change.
        host.set("account", System.getProperty("account", "admin"));
        host.set("password", System.getProperty("password", "admin"));

        host.call("start");
        // Index 1 is the status; await returns whichever of the two comes first.
        if (host.await("connecting", "error")[1].equals("error")) return;
        if (host.await("connected", "error")[1].equals("error")) return;
        Thread.sleep(1000);
        host.call("snapshot", options("path", out + "/snapshot.jpg"));
        host.await("snapshot");
        String record = out + "/record.mp4";
        host.call("startRecord", options("path", record, "width", 640, "height", 360, "fps", 10));
        host.await("record");
        Thread.sleep(1000);
        host.call("stopRecord");
        host.await("record");
        System.out.println("record file " + record + ": " + new File(record).length() + " bytes");
        host.call("startPlayback", options("timeUTC", Integer.getInteger("time", 1700000000)));
        host.await("playback");
        Thread.sleep(500);
        host.call("stopPlayback");
        host.await("playback");
        host.call("stop");
        host.await("stopped");
        // After stop, destroy must still fire its own stopped event.
        host.component.destroy();
        host.await("stopped");
    }
}
