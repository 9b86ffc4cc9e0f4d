/*
 * Gives other apps a content URI for a private file through the androidx FileProvider.
 */
package app.core.utils;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileUtils {

    /**
     * The content URI of file under the app's FileProvider authority, packageName + ".provider".
     * The file must lie under one of the provider's paths.
     */
    public static Uri getContentUri(Context context, File file) {
        // getUriForFile throws IllegalArgumentException for a file outside the configured paths.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
    }
}
