/*
 * Custom image view that draws one movable sticker bitmap through a Matrix and lets the user drag,
 * rotate, resize, delete, recolor and raise it. setBitmap resets the matrix, derives scale limits
 * from the screen width, and centers the sticker. onDraw maps the four bitmap corners through the
 * matrix, draws the frame and handles while in edit mode, and refreshes the four handle rects that
 * onTouchEvent hit-tests. A down or pointer-down sets one of the dragging, rotating or scaling
 * flags, ACTION_MOVE applies the matching matrix change, and up or cancel clears them. Any handled
 * touch also makes this view the activity's current sticker.
 */
package app.sticker;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.overlay.text.GridViewFactory;
import app.ui.listeners.ColorFilterItemClickListener;
import app.ui.listeners.OverlayEditCallback;

import com.android.doubleexposure.R;

public class StickerView extends ImageView {
  /**
   * Maps bitmap pixels to view coordinates; every draw, hit test and gesture reads or changes it.
   */
  public Matrix matrix = new Matrix();
  /**
   * When true, the frame and handle icons are drawn and handle touches are accepted.
   */
  public boolean inEdit = true;
  public Bitmap bitmap;
  /**
   * Pivot for rotation and scaling, set by updateCenter halfway between the first pointer and the
   * sticker's mapped top-left corner.
   */
  public PointF center = new PointF();
  /**
   * Unscaled bitmap width, the reference for the current scale during a pinch.
   */
  public float baseWidth = 0;
  /**
   * Hit areas around the handles, rebuilt by onDraw from the mapped corners whenever a bitmap is
   * set, so they follow the last drawn frame.
   */
  public Rect deleteRect = new Rect();
  public Rect scaleRect = new Rect();
  public Rect flipRect = new Rect();
  public Rect rotateRect = new Rect();
  public OperationListener operationListener;
  public Paint strokePaint;
  public Bitmap deleteIcon;
  public Bitmap scaleIcon;
  public Bitmap flipIcon;
  public Bitmap rotateIcon;
  public int deleteIconWidth;
  public int deleteIconHeight;
  public int scaleIconWidth;
  public int scaleIconHeight;
  public int flipIconWidth;
  public int flipIconHeight;
  public int rotateIconWidth;
  public int rotateIconHeight;
  public boolean dragging;
  public float lastX;
  public float lastY;
  public boolean rotating = false;
  public float lastAngle;
  public boolean scaling = false;
  /**
   * Last distance from the first pointer to center in a rotate gesture; each move scales by the
   * ratio of the new distance to this one.
   */
  public float lastSpacing;
  /**
   * Pointer spacing when the second finger went down, kept fixed for the whole pinch.
   */
  public float startSpacing;
  public DisplayMetrics metrics;
  public int screenWidth;
  public int screenHeight;
  /**
   * Scale bounds as ratios of the bitmap size; setBitmap replaces these defaults.
   */
  public float maxScale = 1.2f;
  public float minScale = .5f;
  /**
   * Half the bitmap's diagonal in bitmap pixels, used to turn the pointer's distance to center
   * into a scale ratio.
   */
  public double halfDiagonal;

  public StickerView(Context context) {
    super(context);

    strokePaint = new Paint();
    strokePaint.setColor(Color.parseColor("#4167FF"));
    strokePaint.setAntiAlias(true);
    strokePaint.setDither(true);
    strokePaint.setStyle(Paint.Style.STROKE);
    strokePaint.setStrokeWidth(2f);
    // Screen size is read once here; setBitmap uses it for the scale limits and the starting
    // position.
    metrics = getResources().getDisplayMetrics();
    screenWidth = metrics.widthPixels;
    screenHeight = metrics.heightPixels;
  }

  public void setImage(Bitmap bitmap) {
    // setImageBitmap is overridden to call setBitmap, so this re-centers the sticker and
    // recomputes its limits.
    setImageBitmap(bitmap);
    this.bitmap = bitmap;
    invalidate();
  }

  @Override
  public void setImageBitmap(Bitmap bitmap) {
    // ImageView's own setImageBitmap is not called by this path; the sticker appears only through
    // matrix in onDraw.
    setBitmap(bitmap);
  }

  public void setInEdit(boolean inEdit) {
    this.inEdit = inEdit;
    invalidate();
  }

  public void setBitmap(Bitmap bitmap) {
    // The bitmap must be non-null, since its width and height are read right away.
    matrix.reset();
    this.bitmap = bitmap;

    halfDiagonal = Math.hypot(this.bitmap.getWidth(), this.bitmap.getHeight()) / 2 ;

    // Limits come from the longer side. With screen width 1080 and a 540x300 bitmap, f is 1080/8 =
    // 135, so minScale = 135/540 = 0.25 and maxScale = 1080/540 = 2. A side shorter than f gets
    // minScale 1, and a side wider than the screen gets maxScale 1.
    if (this.bitmap.getWidth() >= this.bitmap.getHeight()) {
      float f = (float) (screenWidth / 8);
      if (this.bitmap.getWidth() < f) {
        minScale = 1;
      } else
        minScale = (float) (f * 1 / this.bitmap.getWidth());
      if (this.bitmap.getWidth() > screenWidth)
        maxScale = 1;
      else
        maxScale = (float) (screenWidth * 1f / this.bitmap.getWidth());
    } else {
      float f2 = (float) (screenWidth / 8);
      if (this.bitmap.getHeight() < f2) {
        minScale = 1;
      } else minScale = (float) (f2 * 1 / this.bitmap.getHeight());

      if (this.bitmap.getHeight() > screenWidth) {
        maxScale = 1;
      } else maxScale = (float) (screenWidth * 1f / this.bitmap.getHeight());
    }

    rotateIcon = BitmapFactory.decodeResource(getResources(), R.drawable.icon_rotate_sticker);
    deleteIcon = BitmapFactory.decodeResource(getResources(), R.drawable.icon_delete_sticker);
    flipIcon = BitmapFactory.decodeResource(getResources(), R.drawable.icon_flip_sticker);
    scaleIcon = BitmapFactory.decodeResource(getResources(), R.drawable.icon_scale_sticker);
    // Handle hit rects are 70% of each icon's decoded size.
    deleteIconWidth = (int) (deleteIcon.getWidth() * 0.7f);
    deleteIconHeight = (int) (deleteIcon.getHeight() * 0.7f);
    scaleIconWidth = (int) (scaleIcon.getWidth() * 0.7f);
    scaleIconHeight = (int) (scaleIcon.getHeight() * 0.7f);
    flipIconWidth = (int) (flipIcon.getWidth() * 0.7f);
    flipIconHeight = (int) (flipIcon.getHeight() * 0.7f);
    rotateIconWidth = (int) (rotateIcon.getWidth() * 0.7f);
    rotateIconHeight = (int) (rotateIcon.getHeight() * 0.7f);


    baseWidth = bitmap.getWidth();
    int tmpHalfWidth = bitmap.getWidth() / 2;
    int tmpHalfHeight = bitmap.getHeight() / 2;
    // Starts at a quarter of the bound sum, (2 + 0.25) / 4 = 0.5625 in the example above. Scaling
    // about the bitmap's own center keeps that center fixed, and the translation then moves it to
    // the screen center, e.g. from (270,150) to (540, screenHeight/2).
    float scale = (maxScale + minScale) / 4;
    matrix.postScale(scale, scale, tmpHalfWidth, tmpHalfHeight);
    matrix.postTranslate(screenWidth / 2 - tmpHalfWidth,
        screenHeight / 2 - tmpHalfHeight);
    invalidate();
  }

  /**
   * Distance from the first pointer to center; meaningful only after updateCenter has set center
   * for the current gesture.
   */
  public final float getDistanceToCenter(MotionEvent event) {
    return (float) Math.hypot(event.getX(0) - center.x, event.getY(0) - center.y);
  }

  @SuppressLint("ClickableViewAccessibility") @Override public boolean onTouchEvent(MotionEvent event) {
    boolean handled;
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        // The checks run in order, so a handle wins over the sticker body under it, and the padded
        // scale area wins over flip and rotate. Handles take touches only while they are shown.
        if (inEdit && isPointInRect(event, deleteRect)) {
          // The listener must be an OverlayEditCallback. This branch removes the sticker from the
          // activity's list and from bokFrame, and removes nothing when no listener is set.
          if (operationListener != null) {
            OverlayEditCallback callback = (OverlayEditCallback) operationListener;
            callback.activity.stickerViews.remove(callback.overlayView);
            callback.activity.bokFrame.removeView(callback.overlayView);
          }
          handled = true;
        } else if (inEdit && isPointInSelection(event)) {
          // Near the padded scale handle, one finger both rotates and resizes. The angle and
          // spacing read here are the baselines ACTION_MOVE compares against, so center is updated
          // before lastSpacing is measured from it.
          rotating = true;
          lastAngle = getRotationAngle(event);
          updateCenter(event);
          lastSpacing = getDistanceToCenter(event);
          handled = true;
        } else if (inEdit && isPointInRect(event, flipRect)) {
          // This branch needs a listener to be set. It opens a color grid in a dialog and gives a
          // ColorFilterItemClickListener the callback's bitmap together with this view.
          OverlayEditCallback callback = (OverlayEditCallback) operationListener;
          GridView gridView = (GridView) GridViewFactory.createColorGrid(callback.activity);
          AlertDialog.Builder builder = new AlertDialog.Builder(callback.activity);
          builder.setView(gridView);
          AlertDialog dialog = builder.create();
          dialog.show();
          Window window = dialog.getWindow();
          int width = callback.activity.getScreenSize().x;
          int height = callback.activity.getScreenSize().y;
          AppCompatActivity activity = callback.activity;
          // height of the status bar, 0 if unknown
          int identifier = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
          // Dialog height is the screen height minus the status bar, bokFrame's top and bottom
          // padding, and 50 more pixels; e.g. 2000 - 60 - 0 - 0 - 50 = 1890.
          window.setLayout(width,
              height - (identifier > 0 ? activity.getResources().getDimensionPixelSize(identifier) : 0)
                  - callback.activity.bokFrame.getPaddingTop() - callback.activity.bokFrame.getPaddingBottom() - 50);
          Bitmap callbackBitmap = callback.bitmap;
          gridView.setOnItemClickListener(new ColorFilterItemClickListener(callback, this, callbackBitmap, dialog));
          handled = true;

        } else if (inEdit && isPointInRect(event, rotateRect)) {
          // A touch on rotateRect raises this view within its parent and moves it to the end of
          // stickerViews, so the list's last entry is the topmost sticker.
          bringToFront();
          if (operationListener != null) {
            OverlayEditCallback callback = (OverlayEditCallback) operationListener;
            int index = callback.activity.stickerViews.indexOf(this);
            try {
              // move this sticker to the end of the list (top of the stack)
              if (index != callback.activity.stickerViews.size() - 1) {
                callback.activity.stickerViews.add((StickerView) callback.activity.stickerViews.remove(index));
              }
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
          handled = true;
        } else {
          // The touch is inside the sticker if the four triangles it forms with the corners
          // add up to the sticker's area.
          float[] pointArr = new float[9];
          // getValues yields scaleX, skewX, transX, skewY, scaleY, transY in slots 0 to 5. So
          // x1,y1 is bitmap corner (0,0), x2,y2 is (w,0), x3,y3 is (0,h) and x4,y4 is (w,h), all
          // mapped to the view.
          matrix.getValues(pointArr);
          float x1 = pointArr[0] * 0 + pointArr[1] * 0 + pointArr[2];
          float y1 = pointArr[3] * 0 + pointArr[4] * 0 + pointArr[5];
          float x2 =
              pointArr[0] * bitmap.getWidth() + pointArr[1] * 0 + pointArr[2];
          float y2 =
              pointArr[3] * bitmap.getWidth() + pointArr[4] * 0 + pointArr[5];
          float x3 =
              pointArr[0] * 0 + pointArr[1] * bitmap.getHeight() + pointArr[2];
          float y3 =
              pointArr[3] * 0 + pointArr[4] * bitmap.getHeight() + pointArr[5];
          float x4 = pointArr[0] * bitmap.getWidth()
              + pointArr[1] * bitmap.getHeight()
              + pointArr[2];
          float y4 =
              pointArr[3] * bitmap.getWidth()
                  + pointArr[4] * bitmap.getHeight()
                  + pointArr[5];
          // Corners are stored in perimeter order 1, 2, 4, 3 so that neighbouring entries share a
          // side.
          float[] xArr = new float[4];
          xArr[0] = x1;
          xArr[1] = x2;
          xArr[2] = x4;
          xArr[3] = x3;
          float[] yArr = new float[4];
          yArr[0] = y1;
          yArr[1] = y2;
          yArr[2] = y4;
          yArr[3] = y3;
          float x = event.getX(0);
          float y = event.getY(0);
          // a1 to a4 are the side lengths, and b1 to b4 are the distances from the touch to each
          // corner.
          double a1 = Math.hypot(xArr[0] - xArr[1], yArr[0] - yArr[1]);
          double a2 = Math.hypot(xArr[1] - xArr[2], yArr[1] - yArr[2]);
          double a3 = Math.hypot(xArr[3] - xArr[2], yArr[3] - yArr[2]);
          double a4 = Math.hypot(xArr[0] - xArr[3], yArr[0] - yArr[3]);
          double b1 = Math.hypot(x - xArr[0], y - yArr[0]);
          double b2 = Math.hypot(x - xArr[1], y - yArr[1]);
          double b3 = Math.hypot(x - xArr[2], y - yArr[2]);
          double b4 = Math.hypot(x - xArr[3], y - yArr[3]);
          // Heron's formula gives each triangle's area from its three sides.
          double s1 = (a1 + b1 + b2) / 2;
          double s2 = (a2 + b2 + b3) / 2;
          double s3 = (a3 + b3 + b4) / 2;
          double s4 = (a4 + b4 + b1) / 2;
          s1 = Math.sqrt(s1 * (s1 - a1) * (s1 - b1) * (s1 - b2));
          s2 = Math.sqrt(s2 * (s2 - a2) * (s2 - b2) * (s2 - b3));
          s3 = Math.sqrt(s3 * (s3 - a3) * (s3 - b3) * (s3 - b4));
          s4 = Math.sqrt(s4 * (s4 - a4) * (s4 - b4) * (s4 - b1));
          // Every change this class makes to matrix is a uniform scale, a rotation or a
          // translation, so the mapped shape stays a rectangle of area a1*a2. Example: an
          // unrotated 100x50 sticker touched at its center gives four triangles of 1250 each,
          // which sum to 5000 = 100*50. A touch outside makes the sum larger.
          double s = a1 * a2;
          double s0 = s1 + s2 + s3 + s4;

          // A match within 0.5 square pixels starts a drag; otherwise false is returned, and the
          // rest of this gesture is not delivered to this view.
          if (Math.abs(s - s0) < 0.5) {
            dragging = true;
            lastX = event.getX(0);
            lastY = event.getY(0);
            handled = true;
          } else {
            handled = false;
          }
        }
        break;

      case MotionEvent.ACTION_POINTER_DOWN:
        // A second finger more than 20 px away starts a pinch about the midpoint of the first
        // finger and the mapped top-left corner. Any drag or rotate ends in either case.
        if (getPointerSpacing(event) > 20f) {
          startSpacing = getPointerSpacing(event);
          scaling = true;
          updateCenter(event);
        } else {
          scaling = false;
        }
        dragging = false;
        rotating = false;
        handled = true;
        break;

      case MotionEvent.ACTION_MOVE:
        // Scaling takes priority over rotating, which takes priority over dragging.
        if (!scaling) {
          if (!rotating) {
            if (dragging) {
              float currentX = event.getX(0);
              float currentY = event.getY(0);
              float shiftX = currentX - lastX;
              float shiftY = currentY - lastY;
              matrix.postTranslate(shiftX, shiftY);
              lastX = currentX;
              lastY = currentY;
              invalidate();
            }
          } else {
            // The angle change is doubled: moving the finger 10 degrees around the top-left corner
            // turns the sticker 20 degrees about center.
            matrix.postRotate((getRotationAngle(event) - lastAngle) * 2, center.x, center.y);
            lastAngle = getRotationAngle(event);
            float currentSpacing = getDistanceToCenter(event);
            // Example: lastSpacing 200 and a new distance of 220 give scale 1.1.
            // distance/halfDiagonal stands in for the current size, so shrinking is allowed only
            // above minScale and growing only below maxScale.
            float scale = currentSpacing / lastSpacing;

            // Keep the scale between minScale and maxScale
            if ((getDistanceToCenter(event) / halfDiagonal > minScale || scale >= 1) && (getDistanceToCenter(event) / halfDiagonal < maxScale || scale <= 1)) {
              lastSpacing = getDistanceToCenter(event);
            } else {
              scale = 1;
              // When blocked, the sticker keeps its size, and the gesture stops rotating once the
              // finger leaves the padded scale handle.
              if (!isPointInSelection(event))
                rotating = false;
            }
            matrix.postScale(scale, scale, center.x, center.y);
            invalidate();
          }
        } else {
          float spacing = getPointerSpacing(event);
          float scale = 1;
          // Below 20 px, or with other than two pointers (spacing 0), the size stays the same.
          if (spacing == 0 || spacing < 20) {
            scale = 1;
          } else {
            // Damped ratio: startSpacing 100 and spacing 200 give 1 + (2 - 1) * 0.09 = 1.09.
            // Because startSpacing is fixed at pointer-down, each move event applies this factor
            // again on top of the current matrix.
            scale = 1 + (spacing / startSpacing - 1) * 0.09f; // 0.09 sensitive
          }
          // flipRect and scaleRect sit on the bottom-left and bottom-right corners, so with no
          // rotation the gap between their left edges approximates the drawn width. Dividing by
          // baseWidth gives the scale, e.g. 270 / 540 = 0.5, which is then multiplied by the
          // pending factor.
          float currentScale = Math.abs(flipRect.left - scaleRect.left) * scale / baseWidth;
          if ((currentScale > minScale || scale >= 1) && (currentScale < maxScale || scale <= 1)) {
            lastSpacing = getDistanceToCenter(event);
          }
          else{
            scale=1;
          }

          matrix.postScale(scale, scale, center.x, center.y);
          invalidate();
        }
        handled = true;
        break;

      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        // Ending the gesture clears every mode, so the next down starts fresh.
        rotating = false;
        dragging = false;
        scaling = false;
        handled = true;
        break;

      default:
        // Other actions, such as one finger lifting while another stays down, change nothing.
        // scaling therefore stays set until up or cancel, and a later one-finger move yields
        // spacing 0 and scale 1.
        handled = true;
    }
    // Any handled event, including a delete touch, makes this view the current sticker and takes
    // edit mode from the previous one. setInEdit(true) runs last, so this view stays in edit mode
    // even when it was the previous one.
    if (handled && operationListener != null) {
      OverlayEditCallback callback = (OverlayEditCallback) operationListener;
      if(callback.activity.currentStickerView!= null)
        callback.activity.currentStickerView.setInEdit(false);

      callback.activity.currentStickerView= this;
      StickerView.this.setInEdit(true);

    }
    return handled;
  }





  /**
   * Edges count as inside, and only the first pointer is tested.
   */
  public final boolean isPointInRect(MotionEvent event, Rect rect) {
    return (((!(event.getX(0) < rect.left)) && !(event.getX(0) > rect.right)) &&
        !(event.getY(0) < rect.top)) && !(event.getY(0) > rect.bottom);
  }

  public final boolean isPointInSelection(MotionEvent event) {
    // The scale handle's rect grown by 20 px on every side, giving a larger target for the
    // rotate-and-resize gesture.
    int r1 = scaleRect.left - 20;
    int r2 = scaleRect.top - 20;
    int r3 = scaleRect.right + 20;
    int r4 = scaleRect.bottom + 20;

    return ((!(event.getX(0) < r1) && !(event.getX(0) > r3)) &&
        !(event.getY(0) < r2)) && !(event.getY(0) > r4);
  }

  public final void updateCenter(MotionEvent event) {
    // Takes the midpoint between the first pointer and the mapped bitmap origin; e.g. pointer
    // (300,400) with origin (100,200) gives center (200,300).
    float[] pointArr = new float[9];
    matrix.getValues(pointArr);
    float x1 = pointArr[0] * 0 + pointArr[1] * 0 + pointArr[2];
    float y1 = pointArr[3] * 0 + pointArr[4] * 0 + pointArr[5];
    center.set(
        (event.getX(0) + x1) / 2f,
        (event.getY(0) + y1) / 2f
    );
  }

  public final float getRotationAngle(MotionEvent event) {
    // Angle in degrees, between -180 and 180, of the first pointer as seen from the mapped bitmap
    // origin; callers use only the difference between successive values.
    float[] pointArr = new float[9];
    matrix.getValues(pointArr);
    float x1 = pointArr[0] * 0 + pointArr[1] * 0 + pointArr[2];
    float y1 = pointArr[3] * 0 + pointArr[4] * 0 + pointArr[5];
    return (float) Math.toDegrees(Math.atan2(event.getY(0) - y1, event.getX(0) - x1));
  }

  public final float getPointerSpacing(MotionEvent event) {
    // Returns 0 unless exactly two pointers are down, which callers treat as too close to act on.
    if(event.getPointerCount()!=2) return 0;
    float x = event.getX(0) - event.getX(1);
    float y = event.getY(0) - event.getY(1);
    return (float) Math.sqrt(x * x + y * y);
  }

  @Override public void onDraw(Canvas canvas) {
    // Draws only when a bitmap is set; super.onDraw is not called, so ImageView's own drawable is
    // not drawn.
    if (bitmap != null) {
      float[] pointArr = new float[9];
      matrix.getValues(pointArr);
      float x1 = pointArr[0] * 0 + pointArr[1] * 0 + pointArr[2];
      float y1 = pointArr[3] * 0 + pointArr[4] * 0 + pointArr[5];
      float x2 = pointArr[0] * bitmap.getWidth() + pointArr[1] * 0 + pointArr[2];
      float y2 = pointArr[3] * bitmap.getWidth() + pointArr[4] * 0 + pointArr[5];
      float x3 = pointArr[0] * 0 + pointArr[1] * bitmap.getHeight() + pointArr[2];
      float y3 = pointArr[3] * 0 + pointArr[4] * bitmap.getHeight() + pointArr[5];
      float x4 = pointArr[0] * bitmap.getWidth() + pointArr[1] * bitmap.getHeight() + pointArr[2];
      float y4 = pointArr[3] * bitmap.getWidth() + pointArr[4] * bitmap.getHeight() + pointArr[5];

      canvas.save();
      canvas.drawBitmap(bitmap, matrix, null);

      // Each handle rect is centered on a mapped corner: delete on (w,0), scale on (w,h),
      // rotateRect on (0,0) and flipRect on (0,h). rotateRect takes its size from the flip icon
      // and flipRect from the rotate icon.
      deleteRect.left = (int) (x2 - deleteIconWidth / 2);
      deleteRect.right = (int) (x2 + deleteIconWidth / 2);
      deleteRect.top = (int) (y2 - deleteIconHeight / 2);
      deleteRect.bottom = (int) (y2 + deleteIconHeight / 2);

      scaleRect.left = (int) (x4 - scaleIconWidth / 2);
      scaleRect.right = (int) (x4 + scaleIconWidth / 2);
      scaleRect.top = (int) (y4 - scaleIconHeight / 2);
      scaleRect.bottom = (int) (y4 + scaleIconHeight / 2);

      rotateRect.left = (int) (x1 - flipIconWidth / 2);
      rotateRect.right = (int) (x1 + flipIconWidth / 2);
      rotateRect.top = (int) (y1 - flipIconHeight / 2);
      rotateRect.bottom = (int) (y1 + flipIconHeight / 2);

      flipRect.left = (int) (x3 - rotateIconWidth / 2);
      flipRect.right = (int) (x3 + rotateIconWidth / 2);
      flipRect.top = (int) (y3 - rotateIconHeight / 2);
      flipRect.bottom = (int) (y3 + rotateIconHeight / 2);

      // The rects above update even when not editing; onTouchEvent tests them only in edit.
      if (inEdit) {
        // The frame follows the perimeter 1-2-4-3, so it traces the rotated rectangle.
        canvas.drawLine(x1, y1, x2, y2, strokePaint);
        canvas.drawLine(x2, y2, x4, y4, strokePaint);
        canvas.drawLine(x3, y3, x4, y4, strokePaint);
        canvas.drawLine(x3, y3, x1, y1, strokePaint);

        canvas.drawBitmap(deleteIcon, null, deleteRect, null);
        canvas.drawBitmap(scaleIcon, null, scaleRect, null);
        canvas.drawBitmap(flipIcon, null, flipRect, null);
        canvas.drawBitmap(rotateIcon, null, rotateRect, null);
      }
      canvas.restore();
    }
  }

  /**
   * Has no methods; onTouchEvent casts whatever is set to OverlayEditCallback, so any other
   * implementation throws ClassCastException on the first handled touch.
   */
  public interface OperationListener {

  }

  public void setOperationListener(OperationListener operationListener) {
    this.operationListener = operationListener;
  }
}
