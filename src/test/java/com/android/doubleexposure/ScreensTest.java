/*
 * Robolectric tests that build each screen, tap its views and check what it starts, returns or
 * deletes. Results are read from the shadow application's queue of started intents. assertOpened
 * and next take intents from that queue, so assertions must follow the order the screens start
 * things. setUp resets the static state the screens share across tests. click waits past the click
 * guard before every tap. png writes real image files with controlled modification times, and the
 * Media provider lists them, so the picker and creation screens work on actual files.
 */
package com.android.doubleexposure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import app.ads.picker.AdGate;
import app.ui.click.ClickGuard;
import app.ui.click.DebouncedClickListener;

import com.android.utils.CustomViewPager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Each test writes its creations into this folder, and the creation screens are expected to
     * list what is in it.
     */
    private final File creations = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "DoubleExposure");

    /** MediaStore's part: answers the picker's query with the rows of real files. */
    public static class Media extends ContentProvider {
        /**
         * Static and shared by all tests; the picker test clears it before filling it. Each row
         * carries a path in _data and a byte length in _size.
         */
        static final List<File> files = new ArrayList<>();
        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the uri, columns, selection and order, so every query returns all files in the
         * order they were added.
         */
        @Override public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data", "_size"});
            for (File file : files) cursor.addRow(new Object[]{file.getPath(), file.length()});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String where, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
    }

    @Before
    public void setUp() {
        // Static fields on these classes outlive a test, so each one is reset here to the state
        // every test expects at the start.
        AdGate.instance = null;
        ClickGuard.progressDialog = null;
        ReflectionHelpers.setStaticField(ClickGuard.class, "lastClickTime", -1000L);
        // False makes a picker tap open BlendActivity; the picker test sets it to true to get a
        // returned result instead.
        SelectImageActivity.isActive = false;
        // The sticker test expects the screen to open on the emoji set.
        StickerActivity.category = "emoji";
        // Screens that check read permission go ahead without asking; the first test denies it
        // later on purpose.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // On a phone the public folders lie under external storage, the FileProvider's root.
        ShadowEnvironment.setExternalStorageDirectory(creations.getParentFile().getParentFile().toPath());
        // FileProvider keeps the root it first saw in this JVM; each test has its own folders.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
    }

    @Test
    public void mainOpensGalleryAndCreationsOrTellsWhyNot() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.mLLGallery);
        assertOpened(SelectImageActivity.class);
        click(main.mLLCreation);
        assertOpened(MyCreationActivity.class);

        // From here the permission is missing, so a tap asks for it. The test delivers the denied
        // answer itself with request code 200 and reads the toast the activity shows in reply.
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        String[] asked = {Manifest.permission.READ_EXTERNAL_STORAGE};
        int[] denied = {PackageManager.PERMISSION_DENIED};
        click(main.mLLGallery);
        main.onRequestPermissionsResult(200, asked, denied);
        assertEquals("Permission Denied!!", ShadowToast.getTextOfLatestToast());
        // With the rationale flag set, a freshly built main screen answers the same denial with
        // the manual-assignment toast instead.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(asked[0], true);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.mLLCreation);
        main.onRequestPermissionsResult(200, asked, denied);
        assertEquals("You need to assign permission manually", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickerGroupsDeviceImagesAndHandsOnThePath() throws Exception {
        // Robolectric's MimeTypeMap starts with no mappings; this one lets the .png files resolve
        // to image/png.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png");
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        Media.files.clear();
        // Seven images: numbers 0 to 4 go in folder a and 5 and 6 in folder b, and image i is i
        // seconds newer than image 0.
        for (int i = 0; i < 7; i++) Media.files.add(png(new File(pictures, i < 5 ? "a" : "b"), i + ".png", i));
        // MediaStore uris use the authority media, so the picker's queries reach Media.
        Robolectric.setupContentProvider(Media.class, "media");

        SelectImageActivity picker = Robolectric.buildActivity(SelectImageActivity.class).setup().get();
        // albumAdapter is set some time after setup, so the test polls for it.
        await(() -> picker.albumAdapter != null);
        assertEquals(3, SelectImageActivity.albums.size());
        // Seven images become nine adapter items. Position 1 is an empty slot, and the item at 6
        // has no title.
        assertEquals(9, picker.albumAdapter.getItemCount());
        assertNull(picker.albumAdapter.items.get(1));
        assertNull(picker.albumAdapter.items.get(6).title);

        // Position 0 is the first image, so BlendActivity must receive its path.
        click(imageAt(picker.recyclerAlbum, 0, R.id.iv_image));
        // Peek leaves the intent queued for assertOpened, which consumes it; the order of these
        // two lines matters.
        Intent blend = shadowOf(app).peekNextStartedActivity();
        assertOpened(BlendActivity.class);
        assertEquals(Media.files.get(0).getPath(), blend.getStringExtra("path"));

        SelectImageActivity.isActive = true;
        // Position 2 holds the second image because the empty slot at 1 shifts later entries by
        // one. With isActive true, the picker returns that path with result code 2 in the extra
        // mPath.
        click(imageAt(picker.recyclerAlbum, 2, R.id.iv_image));
        assertEquals(2, shadowOf(picker).getResultCode());
        assertEquals(Media.files.get(1).getPath(), shadowOf(picker).getResultIntent().getStringExtra("mPath"));

        SelectImageActivity other = Robolectric.buildActivity(SelectImageActivity.class).setup().get();
        click(other.mIvBack);
        assertTrue(other.isFinishing());
    }

    @Test
    public void stickerCategoryReloadsAndTapReturnsAssetPath() {
        StickerActivity stickers = Robolectric.buildActivity(StickerActivity.class).setup().get();
        // The emoji list has a null at index 1, which is an empty grid slot.
        assertEquals(Arrays.asList("emoji/emoji_01.png", null, "emoji/emoji_02.png", "emoji/emoji_03.png"), stickers.gridPaths);
        ArrayList<View> found = new ArrayList<>();
        stickers.getWindow().getDecorView().findViewsWithText(found, "Tattoo", View.FIND_VIEWS_WITH_TEXT);
        // Tapping the view labelled Tattoo reloads the grid with the tatto assets, keeping the
        // null slot at index 1 and a null bitmap there.
        click(found.get(0));
        assertEquals(Arrays.asList("tatto/tatto_01.png", null, "tatto/tatto_02.png", "tatto/tatto_03.png"), stickers.gridPaths);
        assertNull(stickers.gridBitmaps.get(1));

        // Position 2 is tatto_02. The result uses code 11, and its extra named position carries
        // the asset path, not an index.
        click(imageAt(stickers.gridView, 2, R.id.sticker_image_view));
        assertEquals(11, shadowOf(stickers).getResultCode());
        assertEquals("tatto/tatto_02.png", shadowOf(stickers).getResultIntent().getStringExtra("position"));

        StickerActivity other = Robolectric.buildActivity(StickerActivity.class).setup().get();
        click(other.backStickerList);
        assertTrue(other.isFinishing());
    }

    @Test
    public void shareScreenSharesDeletesAndGoesHome() throws Exception {
        File file = png(creations, "shared.png", 0);
        ShareImageActivity share = Robolectric.buildActivity(ShareImageActivity.class,
                new Intent(app, ShareImageActivity.class).putExtra("path", file.getPath())).setup().get();
        assertNotNull(share.image.getDrawable());

        click(share.mLLShare);
        // Sharing does not start the chooser at once, so the test waits for it.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        // The shared uri must be a content uri from FileProvider, which is why setUp points
        // external storage at the folder above DCIM.
        assertShares(file, next());

        click(share.mLLDelete);
        // The No button leaves the file in place; the following Yes deletes it, opens the main
        // screen and finishes the share screen.
        click(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tvNo));
        assertTrue(file.exists());
        click(share.mLLDelete);
        click(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tvYes));
        assertFalse(file.exists());
        assertOpened(MainActivity.class);
        assertTrue(share.isFinishing());

        // Back also leads to the main screen.
        share.onBackPressed();
        assertOpened(MainActivity.class);
    }

    @Test
    public void creationsListNewestFirstWithAdRowsOrCreateView() throws Exception {
        List<String> newestFirst = new ArrayList<>();
        // Each file is inserted at the front, and later files are newer, so the list runs from
        // 6.png down to 0.png.
        for (int i = 0; i < 7; i++) newestFirst.add(0, png(creations, i + ".png", i).getPath());
        MyCreationActivity list = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        // Expected items for seven creations: [6, null, 5, 4, 3, 2, 1, null, 0]. The empty slots
        // fall at positions 1 and 7.
        newestFirst.add(1, null);
        newestFirst.add(7, null);
        assertEquals(newestFirst, MyCreationActivity.creationItems);
        // The create prompt is hidden while creations exist.
        assertEquals(View.GONE, list.mRlCreate.getVisibility());

        // With the folder empty, the screen shows the create prompt instead of the list, and
        // tapping the prompt opens the picker.
        for (File file : creations.listFiles()) file.delete();
        MyCreationActivity empty = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        assertEquals(View.VISIBLE, empty.mRlCreate.getVisibility());
        assertEquals(View.GONE, empty.mRecycler.getVisibility());
        click(empty.mRlCreate);
        assertOpened(SelectImageActivity.class);
    }

    @Test
    public void viewerOpensTappedCreationSharesAndDeletes() throws Exception {
        // c is newest, so the list reads c, empty slot, b, a.
        File[] files = {png(creations, "c.png", 2), png(creations, "b.png", 1), png(creations, "a.png", 0)};
        MyCreationActivity list = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        click(imageAt(list.mRecycler, 2, R.id.container));
        Intent open = next();
        // Adapter position 2 is b, and the intent carries that adapter position.
        assertEquals(2, open.getIntExtra("position", -1));

        ShowMediaActivity viewer = Robolectric.buildActivity(ShowMediaActivity.class, open).setup().get();
        // The viewer counts without the empty slot, so adapter position 2 becomes page 1 (b,
        // files[1]), which is the file the share must carry.
        assertEquals(1, viewer.viewpager.getCurrentItem());
        click(viewer.ivShare);
        assertShares(files[1], next());

        // Each confirmed delete removes the current file, so the viewer's path list shrinks 2, 1,
        // 0.
        for (int left = 2; left >= 0; left--) {
            click(viewer.ivDelete);
            click(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tvYes));
            assertEquals(left, ShowMediaActivity.mediaPaths.size());
        }
        assertFalse(files[0].exists() || files[1].exists() || files[2].exists());
        // Deleted creations leave nothing but null entries in the shared list, and the viewer
        // closes once no paths remain.
        assertTrue(MyCreationActivity.creationItems.stream().allMatch(item -> item == null));
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void clickDebounceAndSwipeSwitch() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = activity.getWindow().getDecorView();
        int[] clicks = {0};
        view.setOnClickListener(new DebouncedClickListener() {
            @Override public void onDebouncedClick(View v) { clicks[0]++; }
        });
        view.performClick();
        // The second click comes straight after the first and is dropped.
        view.performClick();
        assertEquals(1, clicks[0]);
        // Running the queued main-looper tasks is enough to make the listener accept the next
        // click, so the block is lifted by a posted task.
        ShadowLooper.idleMainLooper();
        view.performClick();
        assertEquals(2, clicks[0]);

        CustomViewPager pager = new CustomViewPager(activity, null);
        pager.setAdapter(new PagerAdapter() {
            @Override public int getCount() { return 2; }
            @Override public boolean isViewFromObject(View v, Object o) { return v == o; }
        });
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0);
        // With two pages, the pager takes a down event at (5, 5); with swipeDisabled set, it
        // refuses both the touch and the intercept.
        assertTrue(pager.onTouchEvent(down));
        pager.swipeDisabled = true;
        assertFalse(pager.onTouchEvent(down));
        assertFalse(pager.onInterceptTouchEvent(down));
    }

    private void assertShares(File file, Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT, and that intent carries the file
        // as EXTRA_STREAM.
        Uri uri = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals(file.getName(), uri.getLastPathSegment());
    }

    private void assertOpened(Class<?> screen) {
        // Consumes the next started intent, so a mismatch can also come from an earlier start that
        // was never checked.
        assertEquals(screen.getName(), next().getComponent().getClassName());
    }

    private Intent next() {
        // Unlike peek, this removes the intent from the queue.
        return shadowOf(app).getNextStartedActivity();
    }

    /** Lets the click guard's interval pass, then clicks as a finger does. */
    private static void click(View view) {
        // 1100 ms of main-looper time passes before the tap.
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        view.performClick();
        // Runs what the tap posted, so intents, dialogs and toasts exist before the caller
        // asserts.
        ShadowLooper.idleMainLooper();
    }

    private static View imageAt(RecyclerView recycler, int position, int id) {
        // Lets the RecyclerView lay out first; a position with no bound holder still gives null
        // here, and the next call then throws.
        ShadowLooper.idleMainLooper();
        return recycler.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Gives up after 20 s. Each round runs 10 ms of main-looper time, then sleeps 10 ms of
        // real time so work on other threads can finish and post back.
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        // Fails with a plain assertion when the deadline passes first.
        assertTrue(done.getAsBoolean());
    }

    private static File png(File dir, String name, long age) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 4x4 image is enough for the screens to decode and show.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A larger age means a newer file: age 2 gives 1_000_000_002_000 ms, 2 s after age 0.
        file.setLastModified(1_000_000_000_000L + age * 1000);
        return file;
    }
}
