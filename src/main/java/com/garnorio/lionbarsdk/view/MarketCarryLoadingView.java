/*
 * Starts in the loading state, and the activity reports the outcome through loadSucceed or
 * loadFailure. The retry button puts the view back into loading before calling the registered
 * ReLoadListener, so the listener can simply start the same fetch again. Children are added in a
 * fixed order (progress bar, text, retry button), and the tests reach them by that index.
 */
package com.garnorio.lionbarsdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shows loading until loadSucceed (it goes away) or loadFailure (a failure text and a retry
 * button).
 */
public class MarketCarryLoadingView extends LinearLayout {

    private ProgressBar mProgressBar;
    private TextView mTextView;
    private Button mRetryButton;
    private ReLoadListener mReLoadListener;

    public MarketCarryLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        mProgressBar = new ProgressBar(context);
        addView(mProgressBar);
        mTextView = new TextView(context);
        addView(mTextView);
        mRetryButton = new Button(context);
        mRetryButton.setText("重试");
        mRetryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Loading is shown first, so the button disappears and cannot be pressed again
                // while the new fetch runs.
                showLoading();
                // Without a listener, the view stays in loading after a retry.
                if (mReLoadListener != null) {
                    mReLoadListener.reLoad();
                }
            }
        });
        addView(mRetryButton);
        showLoading();
    }

    private void showLoading() {
        setVisibility(VISIBLE);
        mProgressBar.setVisibility(VISIBLE);
        mTextView.setText("加载中...");
        mRetryButton.setVisibility(GONE);
    }

    public void loadSucceed() {
        setVisibility(GONE);
    }

    public void loadFailure() {
        mProgressBar.setVisibility(GONE);
        mTextView.setText("加载失败");
        mRetryButton.setVisibility(VISIBLE);
    }

    public void setReloadListener(ReLoadListener listener) {
        mReLoadListener = listener;
    }

    public interface ReLoadListener {
        void reLoad();
    }
}
