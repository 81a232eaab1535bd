/*
 * Asks for screen capture permission once and keeps the grant. request answers at once when a
 * grant is held. Otherwise it stores the callback and starts ScreenCaptureActivity, whose result
 * comes back through onResult, which clears the pending callback and then calls it.
 */
package com.fenbevik.idehelperb.capture;

import android.content.Intent;

import com.fenbevik.idehelperb.app.AppUtils;

/**
 * 截屏授权：经ScreenCaptureActivity请求MediaProjection权限，授权后保留结果，之后的请求直接成功
 */
public class ScreenCaptureManager {

    public interface Callback {
        void onSuccess();

        void onFailure();
    }

    private static final ScreenCaptureManager INSTANCE = new ScreenCaptureManager();

    // 已授权的结果数据，创建MediaProjection时使用
    private Intent grant;
    /**
     * Only one request waits at a time; a second request before the answer replaces the first
     * callback.
     */
    private Callback pending;

    public static ScreenCaptureManager getInstance() {
        return INSTANCE;
    }

    public void request(Callback callback) {
        if (this.grant != null) {
            callback.onSuccess();
            return;
        }
        this.pending = callback;
        Intent intent = new Intent(AppUtils.getContext(), ScreenCaptureActivity.class);
        // Needed because the activity is started from the application Context, not from an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppUtils.getContext().startActivity(intent);
    }

    void onResult(boolean granted, Intent data) {
        Callback callback = this.pending;
        this.pending = null;
        if (granted) {
            // A refusal leaves grant null, so the next request shows the dialog again.
            this.grant = data;
            callback.onSuccess();
        } else {
            callback.onFailure();
        }
    }
}
