/*
 * Turns the IDE connection service on or off from a switch and stores the choice. The switch
 * starts from the saved preference and defaults to on when nothing is stored. On each change the
 * choice is saved first; turning on opens the socket on a pool thread, and turning off closes it
 * directly on the current thread.
 */
package com.fenbevik.idehelper.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.CompoundButton;
import android.widget.Switch;

import cn.dorbera.xmod.idehelper.jni.IDEJNIHelper;

import com.fenbevik.idehelper2.R;
import com.fenbevik.idehelperb.constants.PrefKeys;
import com.fenbevik.idehelperb.storage.Preferences;
import com.fenbevik.idehelperb.util.ThreadPool;

/**
 * 设置：开启/关闭IDE连接服务
 */
public class SettingActivity extends AppCompatActivity {

    Switch mServiceSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        mServiceSwitch = findViewById(R.id.switch_service);
        // 先设置初始状态再设置监听，避免初始化时触发开关服务
        mServiceSwitch.setChecked(Preferences.getBoolean(PrefKeys.SERVICE_ENABLED, true));
        mServiceSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Saved before the socket call, so the stored flag follows the switch whatever
                // that call does.
                Preferences.putBoolean(PrefKeys.SERVICE_ENABLED, isChecked);
                if (isChecked) {
                    // socket操作会阻塞，放到线程池执行
                    ThreadPool.getExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            IDEJNIHelper.openSocketConnect();
                        }
                    });
                } else {
                    // Closing runs directly on the current thread, unlike opening.
                    IDEJNIHelper.closeSocketConnect();
                }
            }
        });
    }
}
