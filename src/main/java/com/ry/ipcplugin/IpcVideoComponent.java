/*
 * Embeds an IP camera video view in a uni-app page, drawing decoded frames into a GLView and
 * reporting every outcome to JavaScript through fireEventStatus as "onStatus" and "status" events
 * carrying status and msg. Component props fill the device fields (uid, NVR flag, account,
 * password, channel, stream type), which are read later when start, startPlayLive and
 * startPlayback run. start opens a P2P connection and registers a connection callback; connection
 * code 2 or 10 launches startPlayLive on a worker thread, which requests the live stream and
 * installs a frame callback that feeds the recorder and the GLView. startPlayback stops live video
 * and installs an equivalent frame callback for recorded footage. stop, stopPlayback, stopRecord
 * and destroy tear these down, and the fields mUid, isPlayingBack and recordHelper are shared
 * between the JS-called methods and the SDK callbacks.
 */
package com.ry.ipcplugin;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.mp4.RecordHelperMp4v2;
import com.tutk.IOTC.VideoInfo;
import com.ubia.vr.GLView;

import io.dcloud.feature.uniapp.UniSDKInstance;
import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.ui.action.AbsComponentData;
import io.dcloud.feature.uniapp.ui.component.AbsVContainer;
import io.dcloud.feature.uniapp.ui.component.UniComponent;

import java.io.File;

/**
 * The host view is the GLView built in initComponentHostView, and the props should be set before
 * start is called because start and the later playback requests read the fields at that moment.
 */
public class IpcVideoComponent extends UniComponent<GLView> {
	
    /**
     * Holds the same object returned as the host view; it is null until initComponentHostView
     * runs, which is why setUid and the frame callbacks check it.
     */
    private GLView mGLView;
    // 设备配置变量
    private String mUid = "";
    private String mAccount = "admin";
    private String mPassword = "admin";
    /**
     * Defaults to true; it is passed to StartPPPP and playLive and selects the NVR form of
     * SeekBitMapPlayBack in startPlayback.
     */
    private boolean isNvrHost = true;

    private static boolean isSdkInit = false;

    public IpcVideoComponent(UniSDKInstance instance, AbsVContainer parent, AbsComponentData basicComponentData){
    	super(instance,parent,basicComponentData);
    }

    /**
     * Creates the view and loads the vendor SDK at the moment the framework asks for the host
     * view.
     */
    @Override
    protected GLView initComponentHostView(@NonNull Context context) {
        mGLView = new GLView(context);
        mGLView.setVisibility(View.VISIBLE);
        
        // 加载厂商 SDK 并初始化通道管理
        try {
            // The constructed object is not kept, so only the work done during construction
            // matters here; ChannelManagement.getInstance is called so its singleton exists before
            // any connection starts.
            new com.tutk.IOTC.LoadLibConfig(context.getApplicationContext());
            com.tutk.IOTC.ChannelManagement.getInstance();
        } catch (Throwable t) {
            android.util.Log.e("IpcPlugin", "Init vendor SDK failed: " + t.getMessage());
        }
        
        return mGLView;
    }

    // 接管插件层设置的设备 UID
    @io.dcloud.feature.uniapp.ui.component.UniComponentProp(name = "uid")
    public void setUid(String uid) {
        // The uid is stored even when the view does not exist yet; start pushes it into the view
        // again before connecting.
        this.mUid = uid;
        if (mGLView != null && uid != null) {
            mGLView.setmUid(uid);
        }
    }
    
    // 接管插件层设置的是否为 NVR 设备
    @io.dcloud.feature.uniapp.ui.component.UniComponentProp(name = "isnvr")
    public void setIsNvr(boolean isnvr) {
        this.isNvrHost = isnvr;
    }

    // 接管插件层设置的设备账号与密码，未设置时均为 admin
    @io.dcloud.feature.uniapp.ui.component.UniComponentProp(name = "account")
    public void setAccount(String account) {
        this.mAccount = account;
    }

    @io.dcloud.feature.uniapp.ui.component.UniComponentProp(name = "password")
    public void setPassword(String password) {
        this.mPassword = password;
    }

    /**
     * Defaults used when the props are absent: channel 0 and stream type 1; both are read when
     * startPlayLive or startPlayback runs.
     */
    private int mChannel = 0;
    private int mStreamType = 1;

    @io.dcloud.feature.uniapp.ui.component.UniComponentProp(name = "channel")
    public void setChannel(String channelStr) {
        try {
            // A null or blank string keeps the previous value, while a non-numeric one resets it
            // to 0: "2" gives 2, "abc" gives 0, and " 2" passes the trim check but fails parseInt,
            // so it also gives 0.
            if (channelStr != null && !channelStr.trim().isEmpty()) {
                mChannel = Integer.parseInt(channelStr);
            }
        } catch (NumberFormatException e) {
            mChannel = 0;
        }
    }

    @io.dcloud.feature.uniapp.ui.component.UniComponentProp(name = "streamtype")
    public void setStreamType(String streamTypeStr) {
        try {
            if (streamTypeStr != null && !streamTypeStr.trim().isEmpty()) {
                // Same parsing rule as setChannel, except a non-numeric value resets the stream
                // type to 1.
                mStreamType = Integer.parseInt(streamTypeStr);
            }
        } catch (NumberFormatException e) {
            mStreamType = 1;
        }
    }

    /**
     * Runs on the UI thread; after the context and uid checks it sends "connecting", asks
     * ConnectionManager to open the P2P link and then registers the connection callback that later
     * starts live video.
     */
    @UniJSMethod(uiThread = true)
    public void start() {
        android.util.Log.i("IpcPlugin", "--- Java start() called ---");
        
        try {
            // 基础上下文校验
            Context context = this.getContext();
            if (context == null) {
                android.util.Log.e("IpcPlugin", "start() error: mContext is null!");
                fireEventStatus("error", "Context 为空，组件可能已销毁");
                return;
            }
            
            // A null, empty or whitespace-only uid stops here with an "error" event, and no
            // connection is attempted.
            if (mUid == null || mUid.trim().isEmpty()) {
                android.util.Log.e("IpcPlugin", "start() error: UID is null or empty!");
                fireEventStatus("error", "UID 不能为空");
                return;
            }
            
            // Pushes the uid into the view again, since setUid may have run before the view
            // existed.
            if (mGLView != null) {
                mGLView.setmUid(mUid);
            }
            
            // 发起 P2P 连接
            android.util.Log.i("IpcPlugin", "StartPPPP args -> "
                    + "mUid:" + mUid
                    + " mAccount:" + mAccount
                    + " mPassword:******"
                    + " isNvrHost:" + isNvrHost
                    + ", channel=" + mChannel
                    + ",mStreamType=" + mStreamType);
            // 启动前先抛出一个连接中状态
            fireEventStatus("connecting", "正在连接设备...");
            
            com.zhishi.management.ConnectionManager.getInstance().StartPPPP("Test", mUid,
                    mAccount, mPassword, "", isNvrHost, context);
        
        // The callback is set on the shared ConnectionImplement instance, so it can receive events
        // for other devices; the uid check inside filters those out.
        com.zhishi.callback.ConnectionImplement.getInstance()
        		.setmCallback(new com.zhishi.callback.iface.ConnectionInterface() {
             @Override
             public void startClientCallback(int msgParam, String uid, boolean isManager, long parameter) {
                 android.util.Log.i("IpcPlugin", "startClientCallback 触发 -> msgParam:" + msgParam + ", uid:" + uid);
                 try {
                     // Events whose uid is null or differs from the current mUid are ignored
                     // without any event.
                     if (uid == null || !uid.equals(mUid)) return;
                     
                     // msgParam: 状态码，1 为正在连接，2 和 10 为连接成功
                     if (msgParam == 2 || msgParam == 10) {
                         // When the SDK instance is gone, neither the "connected" event nor live
                         // playback happens.
                         if (getInstance() != null) {
                             getInstance().runOnUiThread(new Runnable() {
                                 @Override
                                 public void run() {
                                     try {
                                         fireEventStatus("connected", "连接成功，准备播放");
                                         // startPlayLive sleeps for 500 ms and makes SDK calls, so
                                         // it runs on a new thread rather than blocking the UI
                                         // thread that posted this runnable.
                                         new Thread(new Runnable() {
                                             @Override
                                             public void run() {
                                                 startPlayLive();
                                             }
                                         }).start();
                                     } catch (Throwable t) {
                                         android.util.Log.e("IpcPlugin", "runOnUiThread 内执行 startPlayLive 异常", t);
                                         fireEventStatus("error", "播放异常: " + t.getMessage());
                                     }
                                 }
                             });
                         }
                     } else if (msgParam == 1) {
                         fireEventStatus("connecting", "设备正在连接...");
                     } else if (msgParam == 5) {
                         // Code 5 is reported to JS as a password error.
                         fireEventStatus("error", "密码错误");
                     } else if (msgParam == 3 
                             || msgParam == 6
                             || msgParam == 8) {
                         // Codes 3, 6 and 8 are reported with the code appended, for example code
                         // 6 produces "连接断开或超时，状态码: 6"; any code not handled in this chain
                         // produces no event.
                         fireEventStatus("error", "连接断开或超时，状态码: " + msgParam);
                     }
                 } catch (Throwable e) {
                     android.util.Log.e("IpcPlugin", "startClientCallback 内部发生严重异常: " + e.getMessage(), e);
                     fireEventStatus("error", "连接回调内部异常: " + e.getMessage());
                 }
             }

             @Override
             public void connectStatus(String uid, int status) {
                 android.util.Log.i("IpcPlugin", "connectStatus 触发 -> uid:" + uid + " status:" + status);
             }
        });
        
        } catch (Throwable e) {
            // Covers failures from StartPPPP and from registering the callback, so an exception
            // thrown here reaches JS as an "error" event instead of propagating to the UI thread.
            android.util.Log.e("IpcPlugin", "start() 发生致命异常: " + e.getMessage(), e);
            fireEventStatus("error", "启动致命异常: " + e.getMessage());
        }
    }

    // 发起媒体流拉流请求
    private void startPlayLive() {
        // Runs on the worker thread started after a successful connection, ending any playback
        // session before requesting the live stream and installing the frame callback.
        android.util.Log.i("IpcPlugin", "--- startPlayLive() called --- "
                + "mUid=" + mUid 
                + ", channel=" + mChannel 
                + ", streamType=" + mStreamType 
                + ", isNvr=" + isNvrHost);
        
        try {
            // 如果之前正在回放，拉流前强制结束回放
            if (isPlayingBack){ 
                // Errors while ending playback are swallowed so that live streaming still starts.
                try {
                    // The flag is cleared first, so the frame callback stops treating frames as
                    // playback even if the stop calls throw.
                    isPlayingBack = false;
                    com.zhishi.management.PlaybackManager.getInstance().stopPlayback(mUid);
                    com.zhishi.management.PlaybackManager.getInstance().playbackUninit();
                } catch (Exception e) {}
            }
            
            // 等待 500ms 后再拉流
            Thread.sleep(500);
            
            // 发起拉流
            com.zhishi.management.LiveAboutManager.getInstance()
	            .playLive(mUid, mStreamType, mChannel, isNvrHost);
	        
	        // 设置视频数据回调并交给 GLView 渲染
	        com.zhishi.callback.LiveAboutImplement.getInstance()
	            .setmCallback(new com.zhishi.callback.iface.LiveAboutInterface() {
	            // Called by the SDK for each decoded frame; the current recorder receives the
	            // frame before the GLView renders it.
	            @Override
	            public void getVideoDataCallback(String did, byte[] videoBuffer,
	                    int width, int height, int version, int offset, com.tutk.IOTC.AVFrame avFrame) {
	                try {
	                    // Frames are only handled while the view exists and the frame's device id
	                    // equals the current mUid.
	                    if (mGLView != null && did != null && did.equals(mUid)) {
	                        if (isPlayingBack && avFrame.getbOptionIdex() > 0
	                                && bReqSerial != (avFrame.getbOptionIdex() + 1)) {
	                            // 序号不匹配的帧不做特殊处理
	                        }
	                        // Frames are written to the MP4 recorder only while a recording
	                        // started by startRecord is active.
	                        if (recordHelper != null && recordHelper.isSavingVideo()) {
	                            recordHelper.saveAvFrame(avFrame);
	                        }
	                        mGLView.decoderVideoDataOpenGL(getContext(),did, videoBuffer,
	                                width, height, version, offset, avFrame, mGLView);
	                    }
	                } catch (Throwable t) {
	                    // Catching per frame keeps one bad frame from stopping the callback; these
	                    // failures are logged but not sent to JS.
	                    android.util.Log.e("IpcPlugin", "getVideoDataCallback 渲染异常: " + t.getMessage(), t);
	                }
	            }
	        });
        } catch (Throwable t) {
            // This also catches the InterruptedException that the 500 ms sleep can throw and
            // reports it as a stream error.
            android.util.Log.e("IpcPlugin", "startPlayLive() 发生异常: " + t.getMessage(), t);
            fireEventStatus("error", "拉流异常: " + t.getMessage());
        }
    }

    /**
     * Stops the live stream and detaches the view's camera, then sends "stopped"; it leaves the
     * P2P connection, playback and recording as they are.
     */
    @UniJSMethod(uiThread = true)
    public void stop() {
        com.zhishi.management.LiveAboutManager.getInstance().stopLive(mUid);
        if (mGLView != null) {
            mGLView.deattachCamera();
        }
        fireEventStatus("stopped", "已停止播放");
    }

    // 开始录像
    @UniJSMethod(uiThread = false)
    public void startRecord(JSONObject options) {
        // Runs off the UI thread; options may carry path, width, height and fps.
        android.util.Log.i("IpcPlugin", "--- startRecord() 录像参数 --- "
                + "mUid=" + mUid 
                + ", channel=" + mChannel 
                + ", streamType=" + mStreamType 
                + ", isNvr=" + isNvrHost 
                + ", options=" + (options != null ? options.toJSONString() : "null"));

        // Only a null uid is rejected here; a blank uid still passes this check.
        if (mUid == null || mGLView == null) {
            fireEventStatus("record", "error_no_uid_or_view");
            return;
        }
        try {
            // A null options object throws here, and the exception is reported by the catch below
            // as an "error_" event.
            String path = options.getString("path"); 
            // Missing keys fall back to 1920×1080 at 10 fps.
            int videoWidth = options.containsKey("width") ? options.getIntValue("width") : 1920;
            int videoHeight = options.containsKey("height") ? options.getIntValue("height") : 1080;
            int fps = options.containsKey("fps") ? options.getIntValue("fps") : 10;
            
            // recordHelper is created when the field is initialized and is not reassigned in this
            // class, so whether a recording starts depends on isSavingVideo; a second call while
            // recording yields "already_recording".
            if (recordHelper != null && !recordHelper.isSavingVideo()) {
                VideoInfo videoInfo = new VideoInfo();
                videoInfo.videoWidth = videoWidth;
                videoInfo.videoHeight = videoHeight;
                videoInfo.fps = fps;
                // The helper is registered with ChannelManagement for this uid before the view
                // starts recording into it.
                com.tutk.IOTC.ChannelManagement.getInstance().setRecodeHelper(mUid, recordHelper);
                int ret = mGLView.startRecodeHelper(path, videoInfo, recordHelper);
                
                // A negative return means failure and is sent back with the code, for example -1
                // becomes "start_failed_-1"; zero or positive counts as started.
                if (ret < 0) {
                    android.util.Log.e("IpcPlugin", "开启录像失败：" + ret);
                    fireEventStatus("record", "start_failed_" + ret);
                } else {
                    android.util.Log.i("IpcPlugin", "开启录像成功：" + path);
                    fireEventStatus("record", "started");
                }
            } else {
                fireEventStatus("record", "already_recording");
            }
        } catch (Exception e) {
            e.printStackTrace();
            fireEventStatus("record", "error_" + e.getMessage());
        }
    }

    @UniJSMethod(uiThread = false)
    public void stopRecord() {
        // When no recording is active this does nothing and sends no event.
        if (recordHelper != null && recordHelper.isSavingVideo()) {
            recordHelper.setContext(getContext());
            recordHelper.stopRecord();
            fireEventStatus("record", "stopped");
            android.util.Log.i("IpcPlugin", "停止录像成功");
        }
    }

    /**
     * Takes the last frame the view rendered and writes it as JPEG on a background thread; on
     * success the msg of the "snapshot" event is the saved path itself.
     */
    @UniJSMethod(uiThread = true)
    public void snapshot(JSONObject options) {
        if (mGLView == null) {
            fireEventStatus("snapshot", "error_no_view");
            return;
        }
        try {
            final String savePath = options.getString("path"); // path 是全路径，如 "/sdcard/Download/a.jpg"
            final android.graphics.Bitmap bitmap = mGLView.getLastPlayingView();
            
            if (bitmap != null) {
                // 后台异步存图
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Locking on the bitmap makes overlapping saves of the same bitmap object
                        // run one after another.
                        synchronized (bitmap) {
                            try {
                                File file = new File(savePath);
                                File parentDir = file.getParentFile();
                                // Missing parent directories are created; the result of mkdirs is
                                // not checked, so a failure surfaces when the stream opens and is
                                // reported as "error_save_failed".
                                if (parentDir != null && !parentDir.exists()) {
                                    parentDir.mkdirs();
                                }
                                
                                try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
                                    // The image is always encoded as JPEG at quality 90, whatever
                                    // extension the path has.
                                    bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
                                    out.flush();
                                }
                                
                                // 回调结果
                                fireEventStatus("snapshot", savePath);
                            } catch (Exception e) {
                                e.printStackTrace();
                                fireEventStatus("snapshot", "error_save_failed");
                            } finally {
                                System.gc(); // 帮助尽快回收图像内存
                            }
                        }
                    }
                }).start();
            } else {
                // No frame has been rendered yet, so there is nothing to save.
                fireEventStatus("snapshot", "error_no_bitmap");
            }
        } catch (Exception e) {
            e.printStackTrace();
            fireEventStatus("snapshot", "error_" + e.getMessage());
        }
    }
    
    /**
     * Set by startPlayback and cleared by stopPlayback and startPlayLive; the frame callbacks read
     * it, and destroy uses it to decide whether playback must be stopped.
     */
    private boolean isPlayingBack = false;
    /**
     * Incremented on every startPlayback and passed to SeekBitMapPlayBack, so the first request
     * sends 1, the second 2, and so on.
     */
    private int bReqSerial = 0;
    // 录像工具
    private RecordHelperMp4v2 recordHelper = new RecordHelperMp4v2();
    
    // 回放
    @UniJSMethod(uiThread = false)
    public void startPlayback(JSONObject options) {
        android.util.Log.i("IpcPlugin", "--- startPlayback() 回放参数 --- "
                + "mUid=" + mUid 
                + ", channel=" + mChannel 
                + ", streamType=" + mStreamType 
                + ", isNvr=" + isNvrHost 
                + ", options=" + (options != null ? options.toJSONString() : "null"));

        // Only a null uid is rejected; the options are read inside the try, so a null options
        // object ends in an "error_" event.
        if (null == mUid) {
            fireEventStatus("playback", "error_nouid");
            return;
        }
        try {
            // 回放起始时间(UTC)
            int playBackTimeUTC = 0; 
            // Without timeUTC the request uses 0 as its start time.
            if (options.containsKey("timeUTC")) {
                playBackTimeUTC = options.getInteger("timeUTC");
            }
            
            byte bPlayType = (byte) 255; 
            if (options.containsKey("playType")) {
                bPlayType = options.getByte("playType");
            }
            
            try {
                // Live video is stopped and given 300 ms before playback is initialized; a failure
                // here is printed and playback still proceeds.
                com.zhishi.management.LiveAboutManager.getInstance().stopLive(mUid);
                Thread.sleep(300);
            } catch (Exception e) {
                e.printStackTrace();
            }
            
            // The playback manager is initialized before the flag is raised and the serial is
            // advanced, so both are ready when the seek request goes out.
            com.zhishi.management.PlaybackManager.getInstance().playbackInit(getContext());
            isPlayingBack = true;
            bReqSerial++; 
            
            // 回调转发到 GLView
            com.zhishi.callback.LiveAboutImplement.getInstance()
	            .setmCallback(new com.zhishi.callback.iface.LiveAboutInterface() {
	            // Handles playback frames the same way as the live callback: uid filter, optional
	            // recording, then rendering.
	            @Override
	            public void getVideoDataCallback(String did, byte[] videoBuffer,
	                    int width, int height, int version, int offset, com.tutk.IOTC.AVFrame avFrame) {
	                try {
	                    if (mGLView != null && did != null && did.equals(mUid)) {
	                        if (isPlayingBack && avFrame.getbOptionIdex() > 0
	                                && bReqSerial != (avFrame.getbOptionIdex() + 1)) {
	                            // 序号不匹配的帧不做特殊处理
	                        }
	                        if (recordHelper != null && recordHelper.isSavingVideo()) {
	                            recordHelper.saveAvFrame(avFrame);
	                        }
	                        mGLView.decoderVideoDataOpenGL(getContext(),did, videoBuffer,
	                                width, height, version, offset, avFrame, mGLView);
	                    }
	                } catch (Throwable t) {
	                    android.util.Log.e("IpcPlugin", "Playback getVideoDataCallback 渲染异常: " + t.getMessage(), t);
	                }
	            }
	        });
            // A streamType option overwrites mStreamType for good, so a later startPlayLive also
            // uses this value.
            if (options.containsKey("streamType")) {
                mStreamType = options.getIntValue("streamType");
            }
            // NVR 需要额外传入通道与码流类型
            if (isNvrHost) {
                // The NVR form also passes the channel and stream type; the other form sends only
                // the uid, start time, serial and play type.
                com.zhishi.management.PlaybackManager.getInstance()
                        .SeekBitMapPlayBack(mUid, mChannel, mStreamType, playBackTimeUTC, 0L, bReqSerial, bPlayType, isNvrHost);
            } else {
                com.zhishi.management.PlaybackManager.getInstance().SeekBitMapPlayBack(mUid, 
                		playBackTimeUTC, 0L, bReqSerial, bPlayType);
            }
            
            // "started" means the request was sent, not that frames have arrived.
            fireEventStatus("playback", "started");
            android.util.Log.i("IpcPlugin", "startPlayback UTC=" + playBackTimeUTC);
        } catch (Exception e) {
            e.printStackTrace();
            fireEventStatus("playback", "error_" + e.getMessage());
        }
    }

    // 停止回放
    @UniJSMethod(uiThread = false)
    public void stopPlayback() {
        // Without a uid it returns silently and sends no event.
        if (null == mUid) return;
        try {
            // The flag is cleared before the SDK calls, so destroy will not call stopPlayback
            // again even if these calls throw.
            isPlayingBack = false;
            com.zhishi.management.PlaybackManager.getInstance().stopPlayback(mUid);
            com.zhishi.management.PlaybackManager.getInstance().playbackUninit();
            // 通知 JS 侧状态已停止
            fireEventStatus("playback", "stopped");
            android.util.Log.i("IpcPlugin", "stopPlayback");
        } catch (Exception e){
            e.printStackTrace();
            fireEventStatus("playback", "error_" + e.getMessage());
        }
    }

    @Override
    public void destroy() {
        // Recording, playback and live video are ended before the base teardown.
        stopRecord();
        // Playback is only stopped when a session was started and not already stopped.
        if (isPlayingBack) {
            stopPlayback();
        }
        // stop also sends a "stopped" event to JS during teardown.
        stop();
        super.destroy();
    }
    
    /**
     * Builds the status/msg map on the UI thread and fires it under two event names, "onStatus"
     * and "status", so JS can listen to either; without an SDK instance the event is only logged.
     */
    private void fireEventStatus(final String status, final String msg) {
        if (getInstance() != null) {
            android.util.Log.i("IpcPlugin", "--- startPlayback() 回放参数 --- "
                    + "mUid=" + mUid 
                    + ", channel=" + mChannel 
                    + ", streamType=" + mStreamType 
                    + ", isNvr=" + isNvrHost);
            
            android.util.Log.i("IpcPlugin11", "fireEventStatus() -> status:" + status + " msg:" + msg);
            
            // 在主线程派发事件给 JS
            getInstance().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    java.util.Map<String, Object> params = new java.util.HashMap<>();
                    params.put("status", status);
                    params.put("msg", msg);
                    // Both events carry the same map object, so a listener on either name sees
                    // identical keys and values.
                    IpcVideoComponent.this.fireEvent("onStatus", params);
                    IpcVideoComponent.this.fireEvent("status", params);
                }
            });
        } else {
            android.util.Log.e("IpcPlugin", "fireEventStatus() failed: UniSDKInstance is null!");
        }
    }
}
