/*
 * Base activity that checks a set of runtime permissions and reports the outcome through a
 * callback. requestPermissions stores the callback, keeps only the permissions not yet held, and
 * either reports success at once or asks the system for the rest. The system's answer arrives in
 * onRequestPermissionsResult, which picks one of the three callback methods. Only one request is
 * tracked at a time, since each call replaces the stored callback.
 */
package app.permission;

import android.content.pm.PackageManager;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class PermissionActivity extends AppCompatActivity {

  public PermissionCallback callback;

  /**
   * At most one of these fires per request, and none fires when the stored callback is null.
   */
  public interface PermissionCallback {
    void onAllGranted();
    void onPermissionDenied();
    void onRationaleAccepted();
  }

  public String[] permissions;

  /**
   * Overloads the Activity method of the same name, taking a callback instead of a request code.
   */
  public void requestPermissions(String[] permissions, PermissionCallback callback) {
    this.permissions = permissions;
    this.callback = callback;
    ArrayList<String> permissionToRequest = new ArrayList<>();
    for (String permission : permissions) {
      // Below API level 23 every permission counts as granted, so the callback fires without a
      // prompt.
      boolean granted = Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
          ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
      if (!granted) permissionToRequest.add(permission);
    }
    // An empty permissions array also lands here and reports onAllGranted.
    if (permissionToRequest.isEmpty()) {
      if (this.callback != null) this.callback.onAllGranted();
      return;
    }
    // 200 is the only request code onRequestPermissionsResult reacts to; results with other codes
    // are ignored.
    ActivityCompat
        .requestPermissions(this, permissionToRequest.toArray(new String[permissionToRequest.size()]), 200);
  }

  @Override
  public void onRequestPermissionsResult(
      int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    switch (requestCode) {
      case 200:
        List<String> deniedPermission = new LinkedList<>();
        boolean allGranted = true;
        // grantResults and permissions are parallel arrays; an empty result array leaves
        // allGranted true and reports onAllGranted.
        for (int i = 0; i < grantResults.length; i++) {
          if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
            deniedPermission.add(permissions[i]);
            allGranted = false;
          }
        }
        if (callback != null) {
          if (allGranted) {
            callback.onAllGranted();
          } else {
            // One denied permission whose rationale flag is false is enough to choose
            // onRationaleAccepted; onPermissionDenied is used only when every denied permission
            // still wants a rationale. Example: denied {A, B} with flags {true, false} gives
            // onRationaleAccepted.
            boolean noRationaleShouldBeShown = false;
            for (String permission : deniedPermission) {
              if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                noRationaleShouldBeShown = true;
                break;
              }
            }
            if (noRationaleShouldBeShown) callback.onRationaleAccepted();
            else callback.onPermissionDenied();
          }
        }
    }
  }
}
