/*
 * Sets up process-wide state at startup. It stores the app Context first, because other helpers
 * read it, then tracks activities and creates the engine state manager.
 */
package com.fenbevik.idehelperb.app;

import android.app.Application;

import com.fenbevik.engine.XModEngineStateManager;
import com.fenbevik.idehelperb.module.ActivityTracker;

public class IDEHelperApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppUtils.init(this);
        registerActivityLifecycleCallbacks(new ActivityTracker());
        // 创建时注册IPC回调，引擎状态变化时发出事件
        XModEngineStateManager.getInstance();
    }
}
