/*
 * A screen with no layout that only asks the system for screen capture permission and passes the
 * answer to ScreenCaptureManager.
 */
package com.fenbevik.idehelperb.capture;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;

/**
 * 弹出系统截屏授权，结果交给ScreenCaptureManager
 */
public class ScreenCaptureActivity extends Activity {

    private static final int REQUEST_CAPTURE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MediaProjectionManager manager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        startActivityForResult(manager.createScreenCaptureIntent(), REQUEST_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // finish is called before the handover, so this screen is already closing when the
        // manager's callback runs.
        finish();
        // A cancelled or denied dialog reports false, and the data is then not kept.
        ScreenCaptureManager.getInstance().onResult(resultCode == RESULT_OK, data);
    }
}
