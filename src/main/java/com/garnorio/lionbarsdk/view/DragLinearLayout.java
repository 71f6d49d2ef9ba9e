/*
 * Keeps the bar in an overlay window of its own: createBarView adds it, removeBarView takes it
 * away, and the other bar calls only change visibility. The two touch handlers share the down
 * point and the window's start position, so every move places the window relative to where the
 * finger first landed.
 */
package com.garnorio.lionbarsdk.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.LinearLayout;

/**
 * A bar floating over the screen in a window of its own, that follows the finger when dragged.
 * A tap still reaches its children.
 */
public class DragLinearLayout extends LinearLayout {

    private WindowManager mWindowManager;
    private WindowManager.LayoutParams mParams;
    private float mDownX;
    private float mDownY;
    private int mStartX;
    private int mStartY;

    public DragLinearLayout(Context context) {
        super(context);
    }

    public DragLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Must run before any touch and before removeBarView, since those use mParams and
     * mWindowManager, which only this sets. The overlay window type also needs the overlay
     * permission on the device.
     */
    public void createBarView() {
        mWindowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        mParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        // With TOP and LEFT gravity, x and y are plain offsets from the screen's top-left corner,
        // which the drag arithmetic relies on.
        mParams.gravity = Gravity.TOP | Gravity.LEFT;
        mWindowManager.addView(this, mParams);
    }

    public void openBarView() {
        setVisibility(VISIBLE);
    }

    public void closeBarView() {
        setVisibility(GONE);
    }

    public void hiddenBarView() {
        setVisibility(GONE);
    }

    public void removeBarView() {
        mWindowManager.removeView(this);
    }

    /**
     * Takes the gesture from the children once the finger has moved past the touch slop.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getRawX();
            mDownY = ev.getRawY();
            mStartX = mParams.x;
            mStartY = mParams.y;
        }
        // Only a move is taken, and only once it passes the slop, so a tap stays with the
        // children. Once this returns true, the children get a cancel and the rest of the gesture
        // goes to onTouchEvent.
        return ev.getAction() == MotionEvent.ACTION_MOVE
                && Math.hypot(ev.getRawX() - mDownX, ev.getRawY() - mDownY) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // Offsets are measured from the down point rather than the previous event, so the move
            // consumed while intercepting loses nothing. For example, a down at 10,10 followed by
            // a move to 110,60 puts the window 100,50 from its start.
            mParams.x = mStartX + (int) (ev.getRawX() - mDownX);
            mParams.y = mStartY + (int) (ev.getRawY() - mDownY);
            mWindowManager.updateViewLayout(this, mParams);
        }
        return true;
    }
}
