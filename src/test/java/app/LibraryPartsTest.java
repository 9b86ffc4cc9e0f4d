/*
 * Robolectric tests, each driving one part of the app or its bundled libraries and checking the
 * calls, values or pixels that come out. They cover permissions, album grouping, the media viewer,
 * a lifecycle adapter, the result registry, two parcel formats, a binder proxy and window insets.
 * Several tests set static fields of the activities under test before starting them.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Binder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.MethodCallsLogger;
import androidx.viewpager.widget.ViewPager;

import activity.ResultDeliveryTask;
import activity.result.ActivityResult;
import activity.result.ActivityResultLauncher;
import activity.result.ActivityResultRegistry;
import app.customtabs.aidl.CustomTabsService;
import app.insets.InsetsApplier;
import app.parcel.ParcelBase;
import app.parcel.ParcelStream;
import app.permission.PermissionActivity;

import com.android.adshelper.utils.AppOpenManager;
import com.android.adshelper.utils.AppOpenManager_LifecycleAdapter;
import com.android.doubleexposure.MyApplication;
import com.android.doubleexposure.MyCreationActivity;
import com.android.doubleexposure.SelectImageActivity;
import com.android.doubleexposure.ShowMediaActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMimeTypeMap;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {

    @Test
    public void permissionGrantedDeniedAndRationale() {
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        List<String> calls = new ArrayList<>();
        PermissionActivity.PermissionCallback callback = new PermissionActivity.PermissionCallback() {
            public void onAllGranted() { calls.add("granted"); }
            public void onPermissionDenied() { calls.add("denied"); }
            public void onRationaleAccepted() { calls.add("rationale"); }
        };
        // CAMERA is granted up front, so its request is expected to reach onAllGranted without
        // asking.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.requestPermissions(new String[]{Manifest.permission.CAMERA}, callback);

        String[] asked = {Manifest.permission.READ_CONTACTS};
        activity.requestPermissions(asked, callback);
        // READ_CONTACTS is not granted, so a real request is expected, with code 200.
        assertEquals(200, shadowOf(activity).getLastRequestedPermission().requestCode);
        int[] denied = {PackageManager.PERMISSION_DENIED};
        // The same denial is delivered twice, first without and then with the rationale flag set
        // on the package manager.
        activity.onRequestPermissionsResult(200, asked, denied);
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(asked[0], true);
        activity.onRequestPermissionsResult(200, asked, denied);
        // The expected order pins that the first denial reaches onRationaleAccepted and the second
        // reaches onPermissionDenied.
        assertEquals(Arrays.asList("granted", "rationale", "denied"), calls);
    }

    @Test
    public void loadedCursorIsGroupedIntoImageAlbums() {
        // The MIME mappings make the .jpg and .gif extensions resolve, so the activity's type
        // lookups for them have an answer.
        ShadowMimeTypeMap mime = shadowOf(MimeTypeMap.getSingleton());
        mime.addExtensionMimeTypeMapping("jpg", "image/jpeg");
        mime.addExtensionMimeTypeMapping("gif", "image/gif");
        MatrixCursor cursor = new MatrixCursor(new String[]{"_data", "_size"});
        cursor.addRow(new Object[]{"/pics/a/1.jpg", 10L});
        cursor.addRow(new Object[]{"/pics/g/2.gif", 10L});
        // The zero-size row is expected to be left out, so /pics/b begins with 4.jpg.
        cursor.addRow(new Object[]{"/pics/b/3.jpg", 0L});
        cursor.addRow(new Object[]{"/pics/b/4.jpg", 10L});
        cursor.addRow(new Object[]{"/pics/a/5.gif", 10L});
        cursor.addRow(new Object[]{"/pics/a/6 copy.jpg", 10L});
        SelectImageActivity activity = Robolectric.buildActivity(SelectImageActivity.class).setup().get();
        // Background tasks run inline on the calling thread, and idle below runs what they post to
        // the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);

        activity.onLoadFinished(null, cursor);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, SelectImageActivity.albums.size());
        // Slot 0 of albums is expected to be null, with /pics/a before /pics/b after it.
        assertNull(SelectImageActivity.albums.get(0));
        assertEquals("/pics/a", SelectImageActivity.albums.get(1).name);
        // /pics/a keeps its three rows, the .gif and the name with a space among them.
        assertEquals(3, SelectImageActivity.albums.get(1).tracks.size());
        assertEquals("/pics/b/4.jpg", SelectImageActivity.albums.get(2).tracks.get(0).title);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void viewerShowsGivenPositionAndFollowsPageChanges() throws Exception {
        // The viewer reads its list from this static field; position 1 is the blue file.
        MyCreationActivity.creationItems = new ArrayList<>(Arrays.asList(png(Color.RED), png(Color.BLUE)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowMediaActivity.class)
                .putExtra("position", 1);
        ShowMediaActivity activity = Robolectric.buildActivity(ShowMediaActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager pager = activity.viewpager;
        // Native graphics make draw produce real pixels, so the centre pixel shows which page is
        // on screen.
        Bitmap shot = Bitmap.createBitmap(pager.getWidth(), pager.getHeight(), Bitmap.Config.ARGB_8888);
        pager.draw(new Canvas(shot));
        assertEquals(Color.BLUE, shot.getPixel(shot.getWidth() / 2, shot.getHeight() / 2));

        // With smoothScroll false, the page change is dispatched inside this call, so
        // currentPosition is already 0 below.
        pager.setCurrentItem(0, false);
        assertEquals(0, activity.currentPosition);
    }

    private static String png(int color) throws Exception {
        // The file name comes from the colour int, so each colour gets its own file in the cache
        // directory.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), color + ".png");
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /** Named, so the lifecycle runtime picks AppOpenManager's generated adapter for it. */
    static class CountingManager extends AppOpenManager {
        int starts;
        /**
         * The base constructor is given the test application cast to MyApplication, so the test
         * application must be that class.
         */
        CountingManager() { super((MyApplication) RuntimeEnvironment.getApplication()); }
        @Override public void onStart() { starts++; }
    }

    static class Owner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);
        @Override public Lifecycle getLifecycle() { return registry; }
    }

    @Test
    public void onStartReachesManagerThroughAdapterOncePerLogger() {
        CountingManager manager = new CountingManager();
        Owner owner = new Owner();
        // Counted after construction, so only the calls made below are measured.
        int before = manager.starts;
        owner.registry.addObserver(manager);
        // Through the registry, ON_START reaches onStart once.
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        assertEquals(before + 1, manager.starts);

        AppOpenManager_LifecycleAdapter adapter = new AppOpenManager_LifecycleAdapter(manager);
        MethodCallsLogger logger = new MethodCallsLogger();
        // The second call with the same logger is expected to be skipped, because the logger
        // records the method already called; a fresh logger lets a third call through.
        adapter.callMethods(owner, Lifecycle.Event.ON_START, false, logger);
        adapter.callMethods(owner, Lifecycle.Event.ON_START, false, logger);
        adapter.callMethods(owner, Lifecycle.Event.ON_START, false, new MethodCallsLogger());
        // ON_STOP with no logger is expected not to reach onStart.
        adapter.callMethods(owner, Lifecycle.Event.ON_STOP, false, null);
        assertEquals(before + 3, manager.starts);
    }

    @Test
    public void registryDeliversBuffersAndDropsResults() {
        ActivityResultRegistry registry = new ActivityResultRegistry() {};
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        List<Integer> got = new ArrayList<>();
        ActivityResultLauncher<Intent> launcher = registry.register("k", contract, r -> got.add(r.getResultCode()));
        // The request code stored for the key, read back to dispatch results as if they came from
        // the activity.
        int rc = registry.requestCodesByKey.get("k");
        // Result 5 reaches the live callback directly.
        assertTrue(registry.dispatchResult(rc, 5, null));

        // A launch awaiting its result keeps the request code: the result is buffered.
        registry.pendingKeys.add("k");
        launcher.unregister();
        // With the callback gone but the launch pending, result 6 is still accepted and held;
        // re-registering the key below delivers it.
        assertTrue(registry.dispatchResult(rc, 6, null));
        launcher = registry.register("k", contract, r -> got.add(r.getResultCode()));

        registry.pendingKeys.add("k");
        launcher.unregister();
        // Result 7 is held the same way, but unregistering the key on the registry drops it, so
        // the next registration receives nothing.
        registry.dispatchResult(rc, 7, null);
        registry.unregister("k");
        registry.register("k", contract, r -> got.add(r.getResultCode()));

        // The code is looked up afresh, since registering after a full unregister may give the key
        // a new one; the task hands result 8 to the newest callback.
        new ResultDeliveryTask(registry, registry.requestCodesByKey.get("k"),
                new ActivityResultContract.SynchronousResult<>(new androidx.activity.result.ActivityResult(8, null)))
                .run();
        assertEquals(Arrays.asList(5, 6, 8), got);
    }

    @Test
    public void activityResultSurvivesParcel() {
        Parcel parcel = Parcel.obtain();
        // Two results are written back to back and must read back in the same order from position
        // 0.
        new ActivityResult(-1, new Intent("done")).writeToParcel(parcel, 0);
        new ActivityResult(3, null).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ActivityResult ok = ActivityResult.CREATOR.createFromParcel(parcel);
        ActivityResult empty = ActivityResult.CREATOR.createFromParcel(parcel);
        assertEquals(-1, ok.resultCode);
        assertEquals("done", ok.data.getAction());
        assertEquals(3, empty.resultCode);
        // A null Intent is expected to come back as null, not as an empty Intent.
        assertNull(empty.data);
    }

    @Test
    public void parcelStreamFindsFramedFieldsOnCopy() {
        Parcel parcel = Parcel.obtain();
        ParcelStream writer = new ParcelStream(parcel);
        writer.startField(1);
        parcel.writeString("one");
        // Field 1 is not closed before field 2 starts, yet both are expected to be found.
        writer.startField(2);
        parcel.writeInt(22);
        writer.closeField();

        parcel.setDataPosition(0);
        // copy starts at position 0 here, because setDataPosition ran first; each findField then
        // leaves the parcel at that field's data.
        ParcelBase reader = new ParcelStream(parcel).copy();
        assertTrue(reader.findField(1));
        assertEquals("one", parcel.readString());
        assertTrue(reader.findField(2));
        assertEquals(22, parcel.readInt());
        // A key that was never written is expected to be reported missing.
        assertFalse(reader.findField(3));
    }

    @Test
    public void customTabsProxySendsTransactionsAndReadsReply() throws RemoteException {
        Binder callbackBinder = new Binder();
        List<String> seen = new ArrayList<>();
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // The remote side checks the interface token first. It then records the code
                // together with the long argument for code 2, or with whether the passed binder is
                // the callback's.
                data.enforceInterface("android.support.customtabs.ICustomTabsService");
                seen.add(code + ":" + (code == 2 ? data.readLong() : data.readStrongBinder() == callbackBinder));
                reply.writeNoException();
                // The reply is 0 for code 2 and 1 otherwise, which the proxy turns into false and
                // true.
                reply.writeInt(code == 2 ? 0 : 1);
                return true;
            }
        };
        CustomTabsService service = CustomTabsService.Stub.asInterface(remote);
        // A plain Binder has no local interface, so asInterface gives the Proxy, which sends
        // everything through transact.
        assertTrue(service instanceof CustomTabsService.Stub.Proxy);
        assertFalse(service.warmUp(42L));
        // The lambda supplies only asBinder, which is all the proxy writes for the callback.
        assertTrue(service.newSession(() -> callbackBinder));
        // warmUp is expected on code 2 and newSession on code 3.
        assertEquals(Arrays.asList("2:42", "3:true"), seen);
    }

    @Test
    public void insetsApplierKeepsSmallestChildInsets() {
        Context context = RuntimeEnvironment.getApplication();
        ViewPager pager = new ViewPager(context);
        View first = new View(context);
        View second = new View(context);
        ViewCompat.setOnApplyWindowInsetsListener(first, (v, i) -> i.replaceSystemWindowInsets(10, 0, 5, 30));
        ViewCompat.setOnApplyWindowInsetsListener(second, (v, i) -> i.replaceSystemWindowInsets(10, 24, 10, 20));
        pager.addView(first);
        pager.addView(second);
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder()
                .setSystemWindowInsets(Insets.of(10, 24, 10, 30)).build();

        WindowInsetsCompat result = new InsetsApplier(pager).onApplyWindowInsets(pager, insets);
        // Side by side, the smallest value wins: left 10, top min(0, 24) = 0, right min(5, 10) =
        // 5, bottom min(30, 20) = 20.
        assertEquals(Insets.of(10, 0, 5, 20), result.getSystemWindowInsets());
    }
}
