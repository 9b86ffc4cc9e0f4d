/*
 * One touch stream drives either a drag or a pinch, chosen by scaling. A second finger turns the
 * pinch on, and it stays on until the gesture ends, so lifting one of two fingers does not drop
 * back to dragging.
 */
package app.ui.touch;

import android.view.MotionEvent;
import android.view.View;

/**
 * Moves the touched view with one finger and scales it with a two-finger pinch, through its
 * translation and scale.
 */
public class ImageTouchListener implements View.OnTouchListener {

    public float lastX;
    public float lastY;
    public boolean scaling;
    public float startSpacing;
    public float startScale;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates stay put while the view moves under the finger.
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                startSpacing = getScreenSpacing(view, event);
                startScale = view.getScaleX();
                // Two fingers at the same point give spacing 0, which would divide by zero below,
                // so no pinch starts.
                scaling = startSpacing > 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (scaling) {
                    // With one finger left after the other lifts, the pinch stays on but nothing
                    // changes.
                    if (event.getPointerCount() >= 2) {
                        // The scale follows the finger spacing: twice the spacing, twice the size.
                        float scale = startScale * getScreenSpacing(view, event) / startSpacing;
                        // Spacing 200 at scale 1.5 widening to 300 gives 1.5 * 300 / 200 = 2.25.
                        view.setScaleX(scale);
                        view.setScaleY(scale);
                    }
                } else {
                    // Only the raw change since the last event is added, so the view follows the
                    // finger exactly.
                    view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                    view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A pinch ends only when the last finger lifts.
                scaling = false;
                break;
        }
        // Returning true for ACTION_DOWN is what keeps the later events of the gesture coming.
        return true;
    }

    /**
     * Distance between the first two pointers on screen. Event coordinates are in the view's
     * own, scaled, space, so they are multiplied back by its scale.
     */
    public final float getScreenSpacing(View view, MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        // Fingers 300 px apart on screen over a view at scale 2 read as 150 apart, and 150 * 2
        // brings back 300.
        return (float) Math.sqrt(x * x + y * y) * view.getScaleX();
    }
}
