/*
 * Builds styled text piece by piece; each append records where its piece starts, so setColor
 * colors just that piece.
 */
package com.fenbevik.idehelperb.common;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * 拼接文字，setColor为最后append的一段设置颜色
 */
public class SpanTextBuilder {

    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    private int lastStart;

    public SpanTextBuilder append(String text) {
        this.lastStart = this.builder.length();
        this.builder.append(text);
        return this;
    }

    public SpanTextBuilder setColor(int color) {
        // Example: append("ab") then append("cd") sets lastStart to 2, so the color covers chars 2
        // to 4. Before any append, it covers the empty range 0 to 0.
        this.builder.setSpan(new ForegroundColorSpan(color), this.lastStart, this.builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public CharSequence build() {
        return this.builder;
    }
}
