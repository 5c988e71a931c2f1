/*
 * Deletes one named file from the app's private storage, with each call synchronized on the
 * instance.
 */
package app.storage;

import android.content.Context;

import java.util.HashMap;

public final class FileRemover {

    public final Context context;
    public final String fileName;

    public static final HashMap fileCache = new HashMap();

    public FileRemover(Context context, String str) {
        this.context = context;
        this.fileName = str;
    }

    public final synchronized void delete() {
        // The boolean result of deleteFile is discarded, so a missing file and a failed delete
        // look the same to callers.
        this.context.deleteFile(this.fileName);
    }
}
