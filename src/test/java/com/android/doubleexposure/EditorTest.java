/*
 * Drives the photo editor from BlendActivity through OverlayActivity to ShareImageActivity with
 * native graphics, checking bitmap sizes and pixels, seek bar effects, text and image stickers,
 * and the saved file. The tests read activity and view fields directly and act through three
 * helpers. click asserts that a listener ran and then drains the main looper, touch sends raw
 * motion events, and await polls until an asynchronous image has arrived. setUp reports GLES 2
 * before any activity is built. Images are compared by their centre pixel.
 */
package com.android.doubleexposure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import app.overlay.text.TextStickerView;
import app.sticker.StickerView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Reports OpenGL ES 2.0 before each test, so every activity built later sees it.
        ConfigurationInfo gles2 = new ConfigurationInfo();
        gles2.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles2);
    }

    @Test
    public void blendMixesThePhotoWithAFrameAndHandsTheResultToOverlay() throws Exception {
        // Writes an 800x600 red PNG to the cache and hands its path to BlendActivity as the "path"
        // extra.
        File photo = new File(context.getCacheDir(), "photo.png");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        solid(800, 600, Color.RED).compress(Bitmap.CompressFormat.PNG, 100, png);
        Files.write(photo.toPath(), png.toByteArray());
        BlendActivity blend = Robolectric.buildActivity(BlendActivity.class,
                new Intent(context, BlendActivity.class).putExtra("path", photo.getPath())).setup().get();
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // The photo is fitted to the screen, and the frame is a screen-wide square.
        assertEquals(screenWidth, BlendActivity.blendBitmap.getWidth());
        // An 800x600 photo fitted to width w has height w*3/4; for a 480-pixel screen that is 360.
        assertEquals(screenWidth * 3 / 4, BlendActivity.blendBitmap.getHeight());
        // The frame's height equals the screen width, which makes it square.
        assertEquals(screenWidth, blend.blendFrame.getLayoutParams().height);
        // Without a path extra, the frame still gets the full screen width.
        BlendActivity noPath = Robolectric.buildActivity(BlendActivity.class).setup().get();
        assertEquals(screenWidth, noPath.blendFrame.getLayoutParams().width);
        // The first frame loads asynchronously; its centre pixel must match the same asset decoded
        // directly.
        await(() -> blend.ivBlendBG.getDrawable() != null);
        int frame0 = asset("frames/" + blend.frameNames[0]);
        assertEquals(frame0, centre(blend.ivBlendBG));

        // Each strip item holds a view whose id is its index, so id 1 inside child 1 selects the
        // second frame.
        click(blend.horizontal_linear_layout.getChildAt(1).findViewById(1));
        int frame1 = asset("frames/" + blend.frameNames[1]);
        // The two frames must differ, so the wait below proves the image actually changed.
        assertNotEquals(frame0, frame1);
        await(() -> blend.ivBlendBG.getDrawable() != null && centre(blend.ivBlendBG) == frame1);

        // The asserts expect progress 204 to give 204/255 = 0.8 alpha, but progress 10 to give 0.5
        // rather than about 0.04, so low settings stop at 0.5.
        blend.seekOpacity.setProgress(10);
        assertEquals(0.5f, blend.ivBlend.getAlpha(), 0.001f);
        blend.seekOpacity.setProgress(204);
        assertEquals(0.8f, blend.ivBlend.getAlpha(), 0.001f);

        // The alpha at pixel (40, 75) is read before the blend bar goes to 60 and must fall
        // afterwards.
        int edgeAlpha = Color.alpha(bitmap(blend.ivBlend).getPixel(40, 75));
        blend.seekBelnd.setProgress(60);
        assertTrue(Color.alpha(bitmap(blend.ivBlend).getPixel(40, 75)) < edgeAlpha);

        // Done starts OverlayActivity, and the overlay built from that intent must show
        // resultBitmap pixel for pixel.
        click(blend.btnDone);
        Intent next = shadowOf(blend).getNextStartedActivity();
        assertEquals(OverlayActivity.class.getName(), next.getComponent().getClassName());
        OverlayActivity overlay = Robolectric.buildActivity(OverlayActivity.class, next).setup().get();
        assertNotNull(BlendActivity.resultBitmap);
        assertTrue(BlendActivity.resultBitmap.sameAs(bitmap(overlay.ivMain)));
    }

    @Test
    public void overlayStripAndTextStickers() throws Exception {
        OverlayActivity overlay = openOverlay();
        // The second strip item sets an image once its load arrives, and the item at index 0
        // clears it again.
        click(overlay.hBokLay.getChildAt(1).findViewById(1));
        await(() -> overlay.ivBok.getDrawable() != null);
        click(overlay.hBokLay.getChildAt(0).findViewById(0));
        assertNull(overlay.ivBok.getDrawable());

        // Confirming the text popup with empty input gives a toast and adds no sticker.
        overlay.text(overlay.bokFrame);
        View popup = overlay.textInput.getRootView();
        click(popup.findViewById(R.id.done));
        assertEquals("enter text", ShadowToast.getTextOfLatestToast());
        assertTrue(overlay.stickerViews.isEmpty());

        overlay.text(overlay.bokFrame);
        popup = overlay.textInput.getRootView();
        ViewGroup colours = popup.findViewById(R.id.colorRecycler);
        // Waits until the colour list has bound more than two items.
        await(() -> colours.getChildCount() > 2);
        // Under Robolectric, SystemClock.sleep moves the fake clock forward, so this first tap is
        // well clear of any earlier click.
        SystemClock.sleep(2000);
        click(colours.getChildAt(1).findViewById(R.id.container));
        click(colours.getChildAt(2).findViewById(R.id.container));
        // The second tap came too soon after the first, so ClickGuard dropped it.
        assertEquals(Color.WHITE, overlay.textColor);
        assertEquals(Color.WHITE, overlay.textInput.getCurrentTextColor());
        // After another 2 s the same tap is accepted, and item 2 sets gray.
        SystemClock.sleep(2000);
        click(colours.getChildAt(2).findViewById(R.id.container));
        assertEquals(Color.GRAY, overlay.textColor);

        // With text entered, Done adds a sticker that is in edit, registered with the overlay, and
        // drawn to a non-blank bitmap.
        overlay.textInput.setText("Hi");
        click(popup.findViewById(R.id.done));
        TextStickerView sticker = overlay.currentView;
        assertTrue(sticker.inEdit);
        assertTrue(overlay.stickerViews.contains(sticker));
        assertEquals("Hi", sticker.text);
        Bitmap blank = Bitmap.createBitmap(sticker.bitmap.getWidth(), sticker.bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        assertFalse(sticker.bitmap.sameAs(blank));

        // A tap on the sticker in edit opens the text dialog for it.
        sticker.draw(new Canvas(Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888)));
        // Mapping the bitmap's centre through the sticker's matrix gives the sticker's middle in
        // view coordinates.
        float[] middle = {sticker.bitmap.getWidth() / 2f, sticker.bitmap.getHeight() / 2f};
        sticker.matrix.mapPoints(middle);
        touch(sticker, MotionEvent.ACTION_DOWN, middle[0], middle[1]);
        touch(sticker, MotionEvent.ACTION_UP, middle[0], middle[1]);
        // A down and an up at the same point count as a tap and open the dialog for this sticker.
        assertTrue(overlay.textDialog.isShowing());
        assertEquals(sticker, overlay.textDialog.textItem);

        EditText input = overlay.textDialog.inputField;
        // 67 characters show a count of -1, so 66 is the limit. Confirming over the limit gives a
        // toast, keeps the dialog open and leaves the text as "Hi".
        input.setText(new String(new char[67]).replace('\0', 'a'));
        assertEquals("-1", overlay.textDialog.counterView.getText().toString());
        click(overlay.textDialog.confirmButton);
        assertEquals(context.getString(R.string.text_font_count_error), ShadowToast.getTextOfLatestToast());
        assertTrue(overlay.textDialog.isShowing());
        assertEquals("Hi", sticker.text);

        // Within the limit, confirming closes the dialog and updates the sticker.
        input.setText("Hello");
        click(overlay.textDialog.confirmButton);
        assertFalse(overlay.textDialog.isShowing());
        assertEquals("Hello", sticker.text);
    }

    @Test
    public void imageStickerIsAddedDeletedAndTheFrameSavedForSharing() throws Exception {
        OverlayActivity overlay = openOverlay();
        // sticker() starts StickerActivity; the result comes back with request code 11 and a
        // "position" extra naming an asset path.
        overlay.sticker(overlay.bokFrame);
        Intent pick = shadowOf(overlay).getNextStartedActivity();
        assertEquals(StickerActivity.class.getName(), pick.getComponent().getClassName());
        shadowOf(overlay).receiveResult(pick, 11, new Intent().putExtra("position", "emoji/emoji_01.png"));
        StickerView sticker = overlay.currentStickerView;
        assertTrue(sticker.inEdit);
        assertTrue(overlay.stickerViews.contains(sticker));
        // A new sticker starts in the middle of the screen.
        float[] middle = {sticker.bitmap.getWidth() / 2f, sticker.bitmap.getHeight() / 2f};
        sticker.matrix.mapPoints(middle);
        // The mapped middle may be off by up to 1 pixel.
        assertEquals(sticker.screenWidth / 2f, middle[0], 1);
        assertEquals(sticker.screenHeight / 2f, middle[1], 1);

        // The flip handle opens the colour grid, and a colour tints the sticker.
        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888));
        // The sticker is drawn before each handle touch, and the touches aim at the centres of
        // flipRect and deleteRect.
        sticker.draw(canvas);
        // The old bitmap is kept because tinting replaces sticker.bitmap, so pixel (48, 48) can be
        // compared before and after.
        Bitmap untinted = sticker.bitmap;
        touch(sticker, MotionEvent.ACTION_DOWN, sticker.flipRect.exactCenterX(), sticker.flipRect.exactCenterY());
        android.app.AlertDialog tints = ShadowAlertDialog.getLatestAlertDialog();
        ((GridView) shadowOf(tints).getView()).performItemClick(null, 9, 9);
        // Picking a colour also closes the grid.
        assertFalse(tints.isShowing());
        assertNotEquals(untinted.getPixel(48, 48), sticker.bitmap.getPixel(48, 48));

        // Out of edit the handles are hidden, and the delete corner does not remove the sticker.
        sticker.draw(canvas);
        // Out of edit, a touch on the delete corner leaves the sticker registered. Back in edit,
        // the same touch removes it from the list and from bokFrame.
        sticker.setInEdit(false);
        touch(sticker, MotionEvent.ACTION_DOWN, sticker.deleteRect.exactCenterX(), sticker.deleteRect.exactCenterY());
        assertTrue(overlay.stickerViews.contains(sticker));
        sticker.setInEdit(true);
        touch(sticker, MotionEvent.ACTION_DOWN, sticker.deleteRect.exactCenterX(), sticker.deleteRect.exactCenterY());
        assertFalse(overlay.stickerViews.contains(sticker));
        assertEquals(-1, overlay.bokFrame.indexOfChild(sticker));

        // Every name but one is taken by an earlier image; saving keeps them all.
        File folder = new File(android.os.Environment.getExternalStoragePublicDirectory("DCIM"), "DoubleExposure");
        folder.mkdirs();
        // Creates Image-0 to Image-9999 except Image-42, so the save must take the one free name.
        // The count stays at 10000 afterwards, which shows no existing file was replaced.
        for (int i = 0; i < 10000; i++) {
            if (i != 42) new File(folder, "Image-" + i + ".png").createNewFile();
        }
        click(overlay.btnDone);
        File saved = OverlayActivity.savedFile;
        assertEquals(new File(folder, "Image-42.png"), saved);
        assertEquals(10000, folder.list().length);
        byte[] header = new byte[4];
        try (FileInputStream in = new FileInputStream(saved)) {
            in.read(header);
        }
        // Bytes 1 to 3 of a PNG signature are the ASCII letters PNG.
        assertEquals("PNG", new String(header, 1, 3, "US-ASCII"));
        Intent share = shadowOf(overlay).getNextStartedActivity();
        assertEquals(ShareImageActivity.class.getName(), share.getComponent().getClassName());
        // The share screen gets the saved file's absolute path as "path".
        assertEquals(saved.getAbsolutePath(), share.getStringExtra("path"));
    }

    private OverlayActivity openOverlay() {
        // OverlayActivity shows the static resultBitmap, so a 300x300 blue bitmap is put there
        // before the overlay is built.
        BlendActivity.resultBitmap = solid(300, 300, Color.BLUE);
        return Robolectric.buildActivity(OverlayActivity.class).setup().get();
    }

    private static Bitmap solid(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    private static Bitmap bitmap(android.widget.ImageView view) {
        // Assumes the view holds a BitmapDrawable; any other drawable throws ClassCastException
        // here.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private static int centre(android.widget.ImageView view) {
        Bitmap bitmap = bitmap(view);
        // The centre pixel serves as a cheap fingerprint for telling images apart.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private int asset(String path) throws Exception {
        Bitmap bitmap = BitmapFactory.decodeStream(context.getAssets().open(path));
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static void click(View view) {
        // performClick returns true only when a click listener ran, so the assert also checks that
        // the view is wired; the looper is then drained so posted work finishes.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both the current uptime, and the meta state is 0.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /**
     * Glide decodes on its own threads and posts the result to the main looper.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 300 rounds of 20 ms looper time plus 20 ms real sleep, about 6 s of real time;
        // the final assert fails the test if the condition never held.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }
}
