/*
 * Orders files by last modified time, newest to oldest.
 */
package app.ui.listeners;

import com.android.doubleexposure.MyCreationActivity;

import java.io.File;
import java.util.Comparator;

public class FileDateComparator implements Comparator<File> {

    private final MyCreationActivity galleryActivity;

    public FileDateComparator(MyCreationActivity activity) {
        galleryActivity = activity;
    }

    // Newest files first
    @Override
    public int compare(File file, File otherFile) {
        // The arguments are swapped: a file changed at 200 against one at 100 compares negative,
        // so it sorts first, and files whose time reads 0 go last.
        return Long.compare(otherFile.lastModified(), file.lastModified());
    }
}
