/*
 * Lets the user edit an existing script or create a new one under a fixed directory. onCreate
 * reads the name extra: with a name, the name field is hidden and the file is loaded as UTF-8;
 * without one, save uses the trimmed name the user typed. save creates the directory if needed,
 * writes the whole content as UTF-8, posts ScriptListRefreshEvent so the list reloads, and closes
 * the screen. If the write fails, it shows a toast and the screen stays open.
 */
package com.fenbevik.idehelper.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import com.fenbevik.idehelper2.R;
import com.fenbevik.idehelperb.app.ToastUtil;
import com.fenbevik.idehelperb.constants.IntentKeys;
import com.fenbevik.idehelperb.events.EventDispatcher;
import com.fenbevik.idehelperb.model.ScriptListRefreshEvent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;

/**
 * 编辑/新建脚本：带IntentKeys.SCRIPT_NAME时编辑/sdcard/xsp/下的该文件，否则新建文件
 */
public class EditActivity extends AppCompatActivity {

    private static final String SCRIPT_DIR = "/sdcard/xsp/";

    EditText mNameEdit;
    EditText mContentEdit;
    String scriptName;  // 编辑的文件名，新建时为null

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        mNameEdit = findViewById(R.id.edit_name);
        mContentEdit = findViewById(R.id.edit_content);
        scriptName = getIntent().getStringExtra(IntentKeys.SCRIPT_NAME);
        if (scriptName != null) {
            // 编辑已有文件，不需要输入文件名
            mNameEdit.setVisibility(View.GONE);
            try {
                // The extra is joined to SCRIPT_DIR as given, so a name such as a.lua resolves to
                // /sdcard/xsp/a.lua.
                mContentEdit.setText(readFile(new File(SCRIPT_DIR, scriptName)));
            } catch (IOException e) {
                // 读不到内容时不留在界面，免得保存时用空内容覆盖原文件
                ToastUtil.show(getString(R.string.read_failed));
                finish();
                return;
            }
        }
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        String name = scriptName;
        if (name == null) {
            // A name of only spaces trims to empty and is rejected. An existing file with the
            // typed name is overwritten without asking.
            name = mNameEdit.getText().toString().trim();
            if (name.length() == 0) {
                ToastUtil.show(getString(R.string.file_name_empty));
                return;
            }
        }
        File dir = new File(SCRIPT_DIR);
        if (!dir.exists()) {
            // The mkdirs result is not checked; if the directory is still missing, the write below
            // throws and the save-failed toast is shown.
            dir.mkdirs();
        }
        try {
            writeFile(new File(dir, name), mContentEdit.getText().toString());
        } catch (IOException e) {
            ToastUtil.show(getString(R.string.save_failed));
            return;
        }
        // 通知主界面刷新脚本列表
        EventDispatcher.getInstance().post(new ScriptListRefreshEvent());
        finish();
    }

    private static String readFile(File file) throws IOException {
        Reader reader = new InputStreamReader(new FileInputStream(file), "UTF-8");
        try {
            StringBuilder builder = new StringBuilder();
            // Reads in 4096-char chunks. A read may return fewer chars than the buffer holds, so
            // only the first count chars are appended.
            char[] buffer = new char[4096];
            int count;
            while ((count = reader.read(buffer)) != -1) {
                builder.append(buffer, 0, count);
            }
            return builder.toString();
        } finally {
            // Closing the reader also closes the wrapped FileInputStream.
            reader.close();
        }
    }

    private static void writeFile(File file, String text) throws IOException {
        // FileOutputStream truncates the file first, so afterwards the file holds exactly the new
        // text.
        Writer writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
        try {
            writer.write(text);
        } finally {
            // Close flushes the encoder's buffered output; an error here propagates and counts as
            // a failed save.
            writer.close();
        }
    }
}
