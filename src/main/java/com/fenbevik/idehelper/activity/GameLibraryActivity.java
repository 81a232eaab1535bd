/*
 * Lists installed apps that declare the game category and launches the one the user taps. labels
 * feeds the adapter, while packageNames holds each row's package at the same index, so a click
 * position maps straight to a package. On systems older than Android 8.0 both lists stay empty and
 * the list shows nothing.
 */
package com.fenbevik.idehelper.activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.fenbevik.idehelper2.R;

import java.util.ArrayList;

/**
 * 游戏库：列出已安装的游戏，点击启动
 */
public class GameLibraryActivity extends AppCompatActivity {

    ListView mListView;
    ArrayList<String> packageNames;  // 与列表项一一对应

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_library);
        mListView = findViewById(R.id.game_list);
        final PackageManager packageManager = getPackageManager();
        ArrayList<String> labels = new ArrayList<>();
        packageNames = new ArrayList<>();
        // ApplicationInfo.category从Android 8.0开始才有，更早的系统无法识别游戏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Flag 0 asks for no extra metadata; only the label and package name are used.
            for (ApplicationInfo info : packageManager.getInstalledApplications(0)) {
                if (info.category == ApplicationInfo.CATEGORY_GAME) {
                    labels.add(info.loadLabel(packageManager).toString());
                    packageNames.add(info.packageName);
                }
            }
        }
        mListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // No header views are added, so the click position is a direct index into
                // packageNames.
                Intent intent = packageManager.getLaunchIntentForPackage(packageNames.get(position));
                // An app with no launcher activity returns null here, and the tap does nothing.
                if (intent != null) {
                    startActivity(intent);
                }
            }
        });
    }
}
