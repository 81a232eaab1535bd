package com.fenbevik.idehelperb.events;

/**
 * 事件回调所在线程
 */
public enum ThreadKind {
    // 主线程：已在主线程时立即回调，否则经主线程Looper投递
    MAIN
}
