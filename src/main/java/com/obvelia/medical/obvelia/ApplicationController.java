/*
 * Keeps app-wide objects on the Application instance and creates each one on first use: a Volley
 * request queue, the writable SQLite database from DatabaseHandler, and media caches backed by
 * ExoPlayer's database provider. onCreate stores the instance in a static field, so getInstance
 * returns null until the platform has run it. The download cache lives in a "downloads" folder
 * under the app's files directory.
 */
package com.obvelia.medical.obvelia;

import android.database.sqlite.SQLiteDatabase;

import androidx.multidex.MultiDexApplication;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.android.exoplayer2.database.DatabaseProvider;
import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;

import java.io.File;

public class ApplicationController extends MultiDexApplication {

    private static ApplicationController mInstance;
    private RequestQueue mRequestQueue;
    private SQLiteDatabase sqLiteDatabase;
    private DatabaseHandler databaseHandler;
    private DatabaseProvider databaseProvider;
    private Cache previousCache;
    private Cache downloadCache;
    private File downloadDirectory;
    private static final String DOWNLOAD_CONTENT_DIRECTORY = "downloads";

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static synchronized ApplicationController getInstance() {
        return mInstance;
    }

    public RequestQueue getmRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return mRequestQueue;
    }

    /**
     * Opens the database through getDatabaseManager, so the DatabaseHandler is created first if
     * needed. Later calls reuse the same handle.
     */
    public SQLiteDatabase getSqLiteDatabase() {
        if (sqLiteDatabase == null)
            synchronized (this) {
                sqLiteDatabase = getDatabaseManager().getWritableDatabase();
            }
        return sqLiteDatabase;
    }

    public synchronized Cache getDownloadCache() {

        if (downloadCache == null) {
            File downloadContentDirectory = new File(getDownloadDirectory(), DOWNLOAD_CONTENT_DIRECTORY);
            // NoOpCacheEvictor never removes entries, so cached content stays until something
            // deletes it. The provider from getDatabaseProvider is shared by every caller.
            downloadCache = new SimpleCache(downloadContentDirectory, new NoOpCacheEvictor(), getDatabaseProvider());
        }
        return downloadCache;
    }


    /**
     * Each call releases the cache returned by the previous call before opening a new one on path,
     * so only one such cache is open at a time. A caller must stop using the old cache once this
     * method is called again. Unlike getDownloadCache, this cache is built without a database
     * provider.
     */
    public synchronized Cache getDownloadCachePrev(String path) {

        if (previousCache != null)
            previousCache.release();
        File downloadContentDirectory = new File(path);
        previousCache = new SimpleCache(downloadContentDirectory, new NoOpCacheEvictor());
        return previousCache;
    }

    public DatabaseProvider getDatabaseProvider() {
        if (databaseProvider == null) {
            databaseProvider = new ExoDatabaseProvider(this);
        }
        return databaseProvider;
    }

    public File getDownloadDirectory() {
        if (downloadDirectory == null) {
            downloadDirectory = getApplicationContext().getFilesDir();
            if (downloadDirectory == null) {
                downloadDirectory = getApplicationContext().getFilesDir();
            }
        }
        return downloadDirectory;
    }


    public DatabaseHandler getDatabaseManager() {
        if (databaseHandler == null) {
            synchronized (this) {
                databaseHandler = new DatabaseHandler(getApplicationContext());
            }
        }
        return databaseHandler;
    }
}
