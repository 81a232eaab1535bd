/*
 * Turns a byte count into a short label with 1024-based units and one decimal.
 */
package com.fenbevik.idehelperb.util;

import java.util.Locale;

/**
 * 文件大小显示：B、KB、MB
 */
public class FileSizeFormatter {

    public static String format(long size) {
        if (size < 1024) {
            return size + " B";
        }
        if (size < 1024 * 1024) {
            // Locale.US keeps the dot as decimal separator; 1536 gives 1536 / 1024.0 = 1.5, shown
            // as 1.5 KB.
            return String.format(Locale.US, "%.1f KB", size / 1024.0);
        }
        return String.format(Locale.US, "%.1f MB", size / (1024.0 * 1024.0));
    }
}
