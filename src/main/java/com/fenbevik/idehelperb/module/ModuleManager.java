/*
 * Singleton that maps UI action codes to behaviour; ACTION_SWITCH_MODE opens the script mode
 * setting screen through Router, started from the current top Activity.
 */
package com.fenbevik.idehelperb.module;

import com.fenbevik.idehelperb.router.Router;

/**
 * 模块入口，按动作码处理界面动作
 */
public class ModuleManager {

    // 切换脚本模式
    public static final int ACTION_SWITCH_MODE = 110003;

    private static final ModuleManager INSTANCE = new ModuleManager();

    private final ActionHandler actionHandler = new ActionHandler();

    public static ModuleManager getInstance() {
        return INSTANCE;
    }

    public ActionHandler getActionHandler() {
        return this.actionHandler;
    }

    public static class ActionHandler {

        /**
         * Any code other than ACTION_SWITCH_MODE is ignored.
         */
        public void handleAction(int action) {
            if (action == ACTION_SWITCH_MODE) {
                Router.build("script_mode_setting").navigate(ActivityTracker.getTopActivity());
            }
        }
    }
}
