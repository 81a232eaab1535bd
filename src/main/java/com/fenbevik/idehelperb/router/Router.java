/*
 * Opens a screen by route name. build creates a fresh Router with its own Intent, withExtra adds
 * string extras, and navigate looks the name up in the static ROUTES table and starts that
 * Activity from the given Context.
 */
package com.fenbevik.idehelperb.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.fenbevik.idehelper.activity.GameLibraryActivity;
import com.fenbevik.idehelper.activity.ScriptModeSettingActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 按路由名打开界面：Router.build(path).withExtra(key, value).navigate(context)
 */
public class Router {

    /**
     * Filled once in the static block; only the two names registered there resolve.
     */
    private static final Map<String, Class<? extends Activity>> ROUTES = new HashMap<>();

    static {
        ROUTES.put("script_mode_setting", ScriptModeSettingActivity.class);
        ROUTES.put("game_library", GameLibraryActivity.class);
    }

    /**
     * Each Router has its own Intent, so extras added for one navigation never carry over to
     * another Router.
     */
    private final Intent intent = new Intent();
    private final String path;

    private Router(String path) {
        this.path = path;
    }

    public static Router build(String path) {
        return new Router(path);
    }

    public Router withExtra(String key, String value) {
        this.intent.putExtra(key, value);
        return this;
    }

    public void navigate(Context context) {
        this.intent.setClass(context, ROUTES.get(this.path));
        context.startActivity(this.intent);
    }
}
