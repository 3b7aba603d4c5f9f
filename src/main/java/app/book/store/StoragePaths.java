package app.book.store;

import com.teltavik.romance.MMApp;

import java.io.File;

/**
 * Folders of the app's own files: baseDir is the app's files dir (no trailing separator), bookDir
 * holds one folder of saved chapters per book and ends with a separator.
 */
public final class StoragePaths {
    public static String baseDir;
    public static String bookDir;

    static {
        // Runs on first use of this class and needs MMApp.instance already set; otherwise
        // getFilesDir throws.
        baseDir = MMApp.instance.getFilesDir().getAbsolutePath();
        // For example, files dir F gives F/books/, so a book's folder is bookDir plus its name.
        bookDir = baseDir + File.separator + "books" + File.separator;
    }

    private StoragePaths() {
    }
}
