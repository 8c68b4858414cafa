/*
 * Adds caption tags as children and gives each its own DragListener, which moves the tag by its
 * translation and feeds the same events to a GestureDetector. The double tap and long press that
 * the detector finds go to the one listener the view holds. The colour fields are read only when a
 * tag is added.
 */
package com.miribex.instaboxsnap.snappic.snap;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.redniz.snapcamphoto.R;

/**
 * Holds the snap tags: each a full-width caption TextView in the current text and background
 * colours, dragged by touch. A double tap or long press on a tag goes to the OnSnapListener.
 */
public class BestDragSnapView extends FrameLayout {
    /**
     * Read from resources at construction; changeTextColor and changeTextBgColor affect only tags
     * added after the call, never existing ones.
     */
    private int textColor = getResources().getColor(R.color.text_light);
    private int textBgColor = getResources().getColor(R.color.best_snap_tag_bg);
    private OnSnapListener listener;

    public BestDragSnapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void changeTextColor(int color) {
        textColor = color;
    }

    public void changeTextBgColor(int color) {
        textBgColor = color;
    }

    /** Adds a tag with the text across the middle of the view. */
    public void addSnapView(CharSequence text) {
        // Inflated without attaching, so the layout's own params apply when addView adds it next.
        TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.best_snap_tag_item, this, false);
        tv.setText(text.toString());
        tv.setTextColor(textColor);
        tv.setBackgroundColor(textBgColor);
        addView(tv);
        // Each tag gets its own listener, so the drag state and gesture detector are per tag.
        tv.setOnTouchListener(new DragListener(tv));
    }

    public boolean containsTextView(TextView textView) {
        // False for null or for a view that is not a direct child.
        return textView != null && indexOfChild(textView) >= 0;
    }

    public boolean removeTextView(TextView textView) {
        if (!containsTextView(textView)) {
            return false;
        }
        // Only reached for a child of this view, so removeTextView returns false instead of acting
        // on views it does not hold.
        removeView(textView);
        return true;
    }

    public void setOnSnapListener(OnSnapListener listener) {
        this.listener = listener;
    }

    /**
     * Serves as both the touch listener and the gesture callback, so one object keeps the last
     * pointer position and sees the detected gestures.
     */
    private class DragListener extends GestureDetector.SimpleOnGestureListener implements OnTouchListener {
        private final TextView textView;
        private final GestureDetector detector;
        private float lastX;
        private float lastY;

        DragListener(TextView textView) {
            this.textView = textView;
            detector = new GestureDetector(getContext(), this);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent e) {
            if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
                // Uses raw screen coordinates because the tag moves under the finger, which would
                // shift view-relative ones; for example, a down at rawX 100 and a move to 130 add
                // 30 to translationX.
                v.setTranslationX(v.getTranslationX() + e.getRawX() - lastX);
                v.setTranslationY(v.getTranslationY() + e.getRawY() - lastY);
            }
            // Saved on every event, including the down, so the first move is measured from where
            // the finger landed.
            lastX = e.getRawX();
            lastY = e.getRawY();
            detector.onTouchEvent(e);
            // Consumes every event so the tag keeps receiving the rest of the gesture.
            return true;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true from onDown lets the detector go on tracking the gesture for the
            // double tap and long press.
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (listener != null) {
                listener.doubleTapSnap(textView);
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            if (listener != null) {
                listener.longPressSnap();
            }
        }
    }

    public static interface OnSnapListener {
        void doubleTapSnap(TextView textView);
        void longPressSnap();
    }
}
