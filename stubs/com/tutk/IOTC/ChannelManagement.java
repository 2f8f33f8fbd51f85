// Stand-in of the camera vendor's SDK: the channels of the connected cameras.
package com.tutk.IOTC;

import com.mp4.RecordHelperMp4v2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ChannelManagement {

    private static final ChannelManagement INSTANCE = new ChannelManagement();
    private final Map<String, RecordHelperMp4v2> mRecordHelpers = new ConcurrentHashMap<>();

    public static ChannelManagement getInstance() {
        return INSTANCE;
    }

    public void setRecodeHelper(String uid, RecordHelperMp4v2 recordHelper) {
        mRecordHelpers.put(uid, recordHelper);
    }
}
