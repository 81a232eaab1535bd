/*
 * Adds a pull-down refresh header to a ListView. onTouchEvent tracks the finger by raw Y. While
 * the list is at its top, the header grows or shrinks by the same distance, and its text switches
 * between the pull and release hints around mThreshold. On release, the header either starts a
 * refresh held at threshold height or collapses. The owner gets onRefresh through the listener and
 * calls stopRefresh to collapse the header; setPullRefreshEnable(false) also ends a refresh. Every
 * touch is still passed to ListView, so normal scrolling keeps working.
 */
package com.fenbevik.idehelper.widget.exlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fenbevik.idehelper2.R;

/**
 * 带下拉刷新的ListView。头部是列表的第一行（position 0），所以适配器第n项对应列表位置n + 1。
 * 头部高度保存在头部内TextView的LayoutParams.height中（ListView把高度0当作wrap_content，
 * 所以不能直接改头部自身的高度）。
 */
public class ExListView extends ListView {

    public interface Listener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * Pull distance in dp beyond which a release starts a refresh; also the header height kept
     * while refreshing.
     */
    private static final int THRESHOLD_DP = 60;

    private LinearLayout mHeader;
    private TextView mHeaderText;
    private int mThreshold;
    /**
     * -1 means no touch is being tracked. It is set on down and cleared on up or cancel.
     */
    private float mLastY = -1;
    private boolean mEnablePullRefresh = true;
    private boolean mRefreshing;
    private Listener mListener;

    public ExListView(Context context) {
        super(context);
        init(context);
    }

    public ExListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Converts dp to pixels with rounding: at density 2.75, 60 dp gives 165.0, plus 0.5 is
        // 165.5, which truncates to 165.
        mThreshold = (int) (THRESHOLD_DP * context.getResources().getDisplayMetrics().density + 0.5f);
        mHeader = new LinearLayout(context);
        mHeader.setOrientation(LinearLayout.VERTICAL);
        mHeaderText = new TextView(context);
        mHeaderText.setGravity(Gravity.CENTER);
        mHeaderText.setText(R.string.pull_to_refresh);
        // Starts at height 0, so the header stays hidden until pulled.
        mHeader.addView(mHeaderText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        // 头部不可选中，点击/长按头部不会触发item事件
        addHeaderView(mHeader, null, false);
    }

    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
        if (!enable) {
            // 关闭时同时退出刷新状态并收起头部
            mRefreshing = false;
            mHeaderText.setText(R.string.pull_to_refresh);
            setHeaderHeight(0);
        }
    }

    // 本应用不加载更多，没有底部加载栏
    public void setPullLoadEnable(boolean enable) {
    }

    public void setXListViewListener(Listener listener) {
        mListener = listener;
    }

    public void stopRefresh() {
        if (mRefreshing) {
            mRefreshing = false;
            mHeaderText.setText(R.string.pull_to_refresh);
            setHeaderHeight(0);
        }
    }

    private int getHeaderHeight() {
        return mHeaderText.getLayoutParams().height;
    }

    private void setHeaderHeight(int height) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mHeaderText.getLayoutParams();
        // Clamped at 0, so pushing up past the top never gives a negative height.
        lp.height = Math.max(0, height);
        mHeaderText.setLayoutParams(lp);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A move with no recorded down starts tracking here, so its dy is 0.
                if (mLastY == -1) {
                    mLastY = ev.getRawY();
                }
                float dy = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                // The header also follows upward moves while it is open, so the user can push it
                // closed; once it is at 0, upward moves only scroll the list.
                if (mEnablePullRefresh && getFirstVisiblePosition() == 0
                        && (getHeaderHeight() > 0 || dy > 0)) {
                    // 头部高度随手指移动（1:1）
                    setHeaderHeight(getHeaderHeight() + (int) dy);
                    if (!mRefreshing) {
                        // While a refresh runs, the text stays on the refreshing label.
                        mHeaderText.setText(getHeaderHeight() > mThreshold
                                ? R.string.release_to_refresh : R.string.pull_to_refresh);
                    }
                    // Keeps the header row pinned at the top while its height changes.
                    setSelection(0);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mLastY = -1;
                if (mEnablePullRefresh && getFirstVisiblePosition() == 0) {
                    // Example: with a threshold of 165, a header pulled to 200 starts a refresh
                    // and snaps to 165; a header pulled to 100 snaps back to 0.
                    if (!mRefreshing && getHeaderHeight() > mThreshold) {
                        mRefreshing = true;
                        mHeaderText.setText(R.string.refreshing);
                        setHeaderHeight(mThreshold);
                        // 先设好头部再回调，回调里可以直接stopRefresh()
                        if (mListener != null) {
                            mListener.onRefresh();
                        }
                    } else {
                        // A refresh already running stays open at threshold height; otherwise the
                        // header closes.
                        setHeaderHeight(mRefreshing ? mThreshold : 0);
                    }
                }
                break;
            default:
                break;
        }
        // The result comes from ListView, so the view still scrolls and handles clicks for every
        // event.
        return super.onTouchEvent(ev);
    }
}
