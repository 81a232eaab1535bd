/*
 * Shows one radio button per IPC script mode and switches the mode on tap. bindMode checks the
 * button that matches the current IPCManager mode. A click sets that mode, posts
 * ScriptModeChangeEvent so listeners can react, then closes the screen.
 */
package com.fenbevik.idehelper.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RadioButton;

import com.flamingo.ipc.IPCManager;
import com.fenbevik.idehelper2.R;
import com.fenbevik.idehelperb.events.EventDispatcher;
import com.fenbevik.idehelperb.scriptmode.ScriptModeChangeEvent;

/**
 * 脚本模式选择：选中即切换模式并关闭界面
 */
public class ScriptModeSettingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_script_mode_setting);
        bindMode(findViewById(R.id.mode_in_game), IPCManager.Mode.IN_GAME);
        bindMode(findViewById(R.id.mode_shell_server), IPCManager.Mode.SHELL_SERVER);
        bindMode(findViewById(R.id.mode_hybrid), IPCManager.Mode.HYBRID);
    }

    private void bindMode(RadioButton button, final IPCManager.Mode mode) {
        // 标记当前模式
        button.setChecked(IPCManager.getMode() == mode);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mode is set before the event is posted, so subscribers that read
                // IPCManager.getMode() see the new value. Tapping the mode that is already current
                // sets it again and still posts.
                IPCManager.setMode(mode);
                EventDispatcher.getInstance().post(new ScriptModeChangeEvent());
                finish();
            }
        });
    }
}
