/*
 * Lists the files directly inside one directory, keeps those ending in .lua or .xsp as ScriptInfo
 * entries with path and byte size, and returns them sorted by name. Other files and all
 * subdirectories are skipped.
 */
package com.fenbevik.idehelperb.util;

import com.fenbevik.idehelperb.model.ScriptInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * 读取目录下的脚本（.lua与.xsp），按文件名排序
 */
public class ScriptLoader {

    public static ArrayList<ScriptInfo> loadScripts(String dir) {
        ArrayList<ScriptInfo> scripts = new ArrayList<>();
        // 目录不存在时listFiles返回null，得到空列表
        File[] files = new File(dir).listFiles();
        if (files == null) {
            return scripts;
        }
        for (File file : files) {
            String name = file.getName();
            // Directories are skipped even if their name ends in a script extension.
            if (!file.isFile()) {
                continue;
            }
            // The suffix match is case-sensitive, so A.LUA is not listed.
            if (name.endsWith(".lua")) {
                scripts.add(new ScriptInfo(name, file.getPath(), file.length(), ScriptInfo.Type.LUA));
            } else if (name.endsWith(".xsp")) {
                scripts.add(new ScriptInfo(name, file.getPath(), file.length(), ScriptInfo.Type.XSP));
            }
        }
        Collections.sort(scripts, new Comparator<ScriptInfo>() {
            @Override
            public int compare(ScriptInfo a, ScriptInfo b) {
                // String.compareTo orders by UTF-16 code units, so uppercase names sort before
                // lowercase ones and 0.lua before a.lua.
                return a.getName().compareTo(b.getName());
            }
        });
        return scripts;
    }
}
