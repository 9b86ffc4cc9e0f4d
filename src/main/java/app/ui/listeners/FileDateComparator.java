package app.ui.listeners;

import com.android.doubleexposure.MyCreationActivity;

import java.io.File;
import java.util.Comparator;

/**
 * Raw comparator: every element must be a File, or the cast throws.
 */
public class FileDateComparator implements Comparator {

    private final MyCreationActivity galleryActivity;

    public FileDateComparator(MyCreationActivity activity) {
        galleryActivity = activity;
    }

    // Newest files first
    @Override
    public int compare(Object obj, Object obj2) {
        // The arguments are swapped for descending order. Long.compare avoids overflow from
        // subtracting timestamps, and a missing file reports 0, so it sorts last.
        return Long.compare(((File) obj2).lastModified(), ((File) obj).lastModified());
    }
}
