// Stand-in of the camera vendor's SDK: its native-library loader, which here loads nothing.
package com.tutk.IOTC;

import android.content.Context;

public class LoadLibConfig {

    public LoadLibConfig(Context context) {
    }
}
