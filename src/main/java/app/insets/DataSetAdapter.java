package app.insets;

import android.database.DataSetObservable;

/**
 * Base for adapters that report only an item count.
 */
public abstract class DataSetAdapter {

    public DataSetAdapter() {
        // The observable is created but not kept.
        new DataSetObservable();
    }

    public abstract int getCount();

}
