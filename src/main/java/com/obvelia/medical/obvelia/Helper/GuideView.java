/*
 * Draws a dimming overlay over the whole activity window, with a transparent hole over a target
 * view and a white text box placed beside it. The Builder collects the target, text, gravity and
 * dismiss type, and show adds the overlay to the window's decor view. Each layout pass recomputes
 * the hole and the text position from the target's location in the window. Every touch is
 * consumed, and a finished tap removes the overlay when it matches the dismiss type.
 */
package com.obvelia.medical.obvelia.Helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Tooltip overlay: dims the window except the target view and shows the text next to it. With
 * Gravity.auto the text goes below a target in the upper half of the window and above one in
 * the lower half; center puts it in the middle. DismissType says which tap closes it.
 */
public class GuideView extends FrameLayout {

    /**
     * outside closes the overlay on a tap outside the target, targetView on a tap inside it, and
     * anywhere on any tap.
     */
    public enum DismissType {outside, anywhere, targetView}

    public enum Gravity {auto, center}

    private final View target;
    private final DismissType dismissType;
    private final Gravity gravity;
    private final TextView message;
    private final RectF targetRect = new RectF();
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private GuideView(Context context, View target, String text, DismissType dismissType, Gravity gravity) {
        super(context);
        this.target = target;
        this.dismissType = dismissType;
        this.gravity = gravity;
        // FrameLayout skips onDraw by default, so drawing must be turned on for the dim and the
        // hole to appear.
        setWillNotDraw(false);
        // The software layer gives this view its own offscreen pixels, so the CLEAR rectangle
        // becomes transparent and the target shows through.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // This is 12 dp in pixels, which also serves as the margin between the text box, the
        // target and the screen edges.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        message = new TextView(context);
        message.setText(text);
        message.setTextColor(Color.BLACK);
        message.setBackgroundColor(Color.WHITE);
        message.setPadding(padding, padding, padding, padding);
        addView(message, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * The context must be an Activity, because the overlay is added to its window's decor view and
     * fills it.
     */
    public void show() {
        ((ViewGroup) ((Activity) getContext()).getWindow().getDecorView()).addView(this,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        ((ViewGroup) getParent()).removeView(this);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int[] location = new int[2];
        int[] own = new int[2];
        target.getLocationInWindow(location);
        getLocationInWindow(own);
        // Both locations are taken in window coordinates and subtracted, so any offset of this
        // view within the window cancels out.
        targetRect.set(location[0] - own[0], location[1] - own[1],
                location[0] - own[0] + target.getWidth(), location[1] - own[1] + target.getHeight());
        int margin = message.getPaddingLeft();
        // Centres the box on the target horizontally, clamped to stay margin pixels inside both
        // edges. For example, width 1080, box 400, margin 36 and target centre 100 give max(36,
        // min(644, -100)) = 36.
        float x = Math.max(margin, Math.min(getWidth() - message.getWidth() - margin, targetRect.centerX() - message.getWidth() / 2f));
        float y;
        // center ignores the target and puts the box in the middle of the overlay.
        if (gravity == Gravity.center) {
            x = (getWidth() - message.getWidth()) / 2f;
            y = (getHeight() - message.getHeight()) / 2f;
        } else if (targetRect.centerY() < getHeight() / 2f) {
            y = targetRect.bottom + margin;
        } else {
            y = targetRect.top - message.getHeight() - margin;
        }
        message.setX(x);
        message.setY(y);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Black at alpha 0xB3 (179 of 255, about 70%) is drawn over everything, and then the
        // target rectangle is cleared.
        canvas.drawColor(0xB3000000);
        canvas.drawRect(targetRect, clearPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            boolean onTarget = targetRect.contains(event.getX(), event.getY());
            // anywhere always closes. The comparison is true exactly when outside meets a tap off
            // the target, or targetView meets a tap on it.
            if (dismissType == DismissType.anywhere || (dismissType == DismissType.outside) != onTarget) {
                dismiss();
            }
        }
        // Returning true keeps touches from reaching the views underneath while the overlay is
        // shown.
        return true;
    }

    public static class Builder {
        private Context context;
        private View target;
        private String contentText;
        /**
         * These defaults apply when the setters are not called: the overlay closes on a tap
         * outside the target, and the text is placed automatically.
         */
        private DismissType dismissType = DismissType.outside;
        private Gravity gravity = Gravity.auto;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentText(String contentText) {
            this.contentText = contentText;
            return this;
        }

        public Builder setDismissType(DismissType dismissType) {
            this.dismissType = dismissType;
            return this;
        }

        public Builder setGravity(Gravity gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setTargetView(View target) {
            this.target = target;
            return this;
        }

        /**
         * setTargetView must have been called, because layout reads the target's location and
         * size.
         */
        public GuideView build() {
            return new GuideView(context, target, contentText, dismissType, gravity);
        }
    }
}
