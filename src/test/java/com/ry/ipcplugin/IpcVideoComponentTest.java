/*
 * Checks IpcVideoComponent under Robolectric through UniHost, which sets attributes and calls JS
 * methods by reflection and collects every event fired, with stub classes in place of the camera
 * SDK. Each test acts, then awaits status events in order and checks the message at index 2. await
 * moves past events that don't match, so an expected event that comes too early is missed and the
 * wait fails after five seconds.
 */
package com.ry.ipcplugin;

import static com.ry.ipcplugin.UniHost.options;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.ubia.vr.GLView;
import com.zhishi.callback.ConnectionImplement;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class IpcVideoComponentTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private UniHost host;

    @Before
    public void load() throws Exception {
        host = new UniHost(RuntimeEnvironment.getApplication(), false);
    }

    /** Starts live video of uid and waits until its frames are on show. */
    private void startLive(String uid) throws Exception {
        host.set("uid", uid);
        host.call("start");
        assertEquals("正在连接设备...", host.await("connecting")[2]);
        host.await("connected");
        // The connected status can come before any frame; a non-null picture means the stub view
        // has been given at least one frame.
        host.waitFor(() -> picture() != null, "frame on show");
    }

    /**
     * The stub view's Bitmap of the last frame, or null once detached, so null means nothing is on
     * show.
     */
    private Object picture() {
        return ((GLView) host.view).getLastPlayingView();
    }

    /** Records what the view is shown until the first frame is written, and returns the file's text. */
    private String record() throws Exception {
        File file = folder.newFile();
        host.call("startRecord", options("path", file.getPath()));
        assertEquals("started", host.await("record")[2]);
        // A non-empty file means at least one frame line is written; the stub recorder writes each
        // frame's bytes as they come.
        host.waitFor(() -> file.length() > 0, "frame recorded");
        host.call("stopRecord");
        assertEquals("stopped", host.await("record")[2]);
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /**
     * Calls the connection callback last set with the SDK stub directly, on the test's thread, as
     * if the SDK reported code for uid.
     */
    private void report(int code, String uid) {
        ConnectionImplement.getInstance().getmCallback().startClientCallback(code, uid, false, 0);
    }

    @Test
    public void loadMakesTheRegisteredComponentWithAGLView() {
        assertTrue(host.component instanceof IpcVideoComponent);
        assertTrue(host.view instanceof GLView);
    }

    @Test
    public void channelAndStreamTypeKeepTheirValueWhenBlankAndResetWhenNotANumber() throws Exception {
        host.set("uid", "ATTR");
        host.set("isnvr", "true");
        host.set("channel", "3");
        host.set("streamtype", "0");
        // Blank values must leave channel 3 and stream type 0 in place.
        host.set("channel", " ");
        host.set("streamtype", "");
        // Empty options give no time, so playback starts from 0; with isnvr true the stub names
        // channel and stream type.
        host.call("startPlayback", new JSONObject());
        host.await("playback");
        assertTrue(record().contains("ATTR playback ch=3 st=0 from 0"));

        // Values that are no numbers reset channel to 0 and stream type to 1, the same values a
        // fresh component records live with.
        host.set("channel", "x");
        host.set("streamtype", "y");
        host.call("startPlayback", new JSONObject());
        host.await("playback");
        assertTrue(record().contains("ATTR playback ch=0 st=1 from 0"));
        host.call("stopPlayback");
    }

    @Test
    public void startConnectsAndShowsTheFramesOfItsUid() throws Exception {
        // The stub connection reports code 5 when the password differs from this property; finally
        // clears it so later tests see the stub's default.
        System.setProperty("camera.password", "secret");
        try {
            host.set("uid", "LIVE");
            host.call("start");
            assertEquals("密码错误", host.await("error")[2]);
            host.set("password", "secret");
            startLive("LIVE");
        } finally {
            System.clearProperty("camera.password");
        }
        // Besides the status events that await reads, the page must also get an onStatus event
        // with the same status and message.
        String[] connected = {"onStatus", "connected", "连接成功，准备播放"};
        assertTrue(host.events.stream().anyMatch(event -> Arrays.equals(event, connected)));
        host.call("stop");
    }

    @Test
    public void startReportsEachConnectionCodeOfItsUidOnly() throws Exception {
        host.set("uid", " ");
        host.call("start");
        // A blank uid must give an error and no connecting event; awaiting both makes whichever
        // comes first the one checked.
        assertEquals("UID 不能为空", host.await("error", "connecting")[2]);

        host.set("uid", "CODES");
        host.call("start");
        host.await("connecting");
        report(1, "CODES");
        assertEquals("设备正在连接...", host.await("connecting")[2]);
        report(5, "CODES");
        assertEquals("密码错误", host.await("error")[2]);
        for (int code : new int[] {3, 6, 8}) {
            // A code for another uid must be ignored, or its password error would be the event
            // awaited next.
            report(5, "OTHER");
            report(code, "CODES");
            // Each code is reported with its number in the message, e.g. 6 gives 状态码: 6.
            assertEquals("连接断开或超时，状态码: " + code, host.await("error")[2]);
        }
        report(10, "CODES");
        host.await("connected");
        host.await("connected");
        host.call("stop");
    }

    @Test
    public void stopEndsTheLiveVideo() throws Exception {
        startLive("STOP");
        host.call("stop");
        host.await("stopped");
        assertNull(picture());
        // Three periods of the stub's frame stream: a frame arriving after stop would put a
        // picture back.
        Thread.sleep(300);
        assertNull(picture());
    }

    @Test
    public void recordWritesTheFramesShownWhileItIsOn() throws Exception {
        startLive("REC");
        File file = folder.newFile();
        host.call("startRecord", options("path", file.getPath(), "width", 640, "height", 360, "fps", 10));
        assertEquals("started", host.await("record")[2]);
        host.call("startRecord", options("path", file.getPath()));
        assertEquals("already_recording", host.await("record")[2]);
        host.waitFor(() -> file.length() > 0, "frame recorded");
        host.call("stopRecord");
        assertEquals("stopped", host.await("record")[2]);
        long recorded = file.length();
        // With no channel or stream type set, live video runs on channel 0 in stream type 1.
        assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).startsWith("REC live ch=0 st=1 #"));

        host.call("stopRecord");
        host.call("startRecord", (Object) null);
        assertTrue(host.await("record")[2].startsWith("error_"));
        // A folder as path makes the stub recorder's file open fail, which it returns as -1.
        host.call("startRecord", options("path", folder.getRoot().getPath()));
        assertEquals("start_failed_-1", host.await("record")[2]);
        // After the pause the first file must not have grown: no recorder may still take frames.
        Thread.sleep(300);
        assertEquals(recorded, file.length());
        host.call("stop");
    }

    @Test
    public void snapshotSavesThePictureOnShowAsJpeg() throws Exception {
        // The folders in this path do not exist yet; the snapshot must create them.
        String path = new File(folder.getRoot(), "new/folder/shot.jpg").getPath();
        host.call("snapshot", options("path", path));
        assertEquals("error_no_bitmap", host.await("snapshot")[2]);

        startLive("SNAP");
        host.call("snapshot", options("path", path));
        assertEquals(path, host.await("snapshot")[2]);
        byte[] jpeg = Files.readAllBytes(new File(path).toPath());
        assertArrayEquals(new byte[] {(byte) 0xFF, (byte) 0xD8}, new byte[] {jpeg[0], jpeg[1]});
        host.call("stop");
    }

    @Test
    public void playbackShowsTheRecordedFramesAskedForAndALaterStartEndsIt() throws Exception {
        host.set("uid", "PB");
        host.set("channel", "2");
        host.set("isnvr", "true");
        // streamType in the options wins over the attribute's default, so this playback runs in
        // stream type 0.
        host.call("startPlayback", options("timeUTC", 1700000000, "streamType", 0));
        assertEquals("started", host.await("playback")[2]);
        host.waitFor(() -> picture() != null, "frame on show");
        assertTrue(record().contains("PB playback ch=2 st=0 from 1700000000"));
        host.call("stopPlayback");
        assertEquals("stopped", host.await("playback")[2]);

        host.set("isnvr", "false");
        host.call("startPlayback", options("timeUTC", 1700000600));
        assertEquals("started", host.await("playback")[2]);
        assertTrue(record().contains("PB playback from 1700000600"));

        // start during playback must end the playback; live frames then run on channel 2 and in
        // stream type 0, the streamType given to the first playback.
        host.call("start");
        host.await("connected");
        Thread.sleep(200);
        String live = record();
        assertTrue(live.startsWith("PB live ch=2 st=0 #"));
        assertFalse(live.contains("playback"));
        host.call("stop");
    }

    @Test
    public void destroyEndsRecordingPlaybackAndVideo() throws Exception {
        host.set("uid", "DESTROY");
        host.call("startPlayback", new JSONObject());
        host.await("playback");
        host.waitFor(() -> picture() != null, "frame on show");
        File file = folder.newFile();
        host.call("startRecord", options("path", file.getPath()));
        host.await("record");
        // destroy must stop recording, then playback, then the video, in that order, since await
        // reads events in order.
        host.component.destroy();
        assertEquals("stopped", host.await("record")[2]);
        assertEquals("stopped", host.await("playback")[2]);
        assertEquals("已停止播放", host.await("stopped")[2]);
        long recorded = file.length();
        Thread.sleep(300);
        assertNull(picture());
        assertEquals(recorded, file.length());
    }
}
