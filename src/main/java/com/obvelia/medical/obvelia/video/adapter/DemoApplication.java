/*
 * Application class that lazily builds the ExoPlayer download stack once per process for the
 * player and the download service. getDownloadManager creates the DownloadManager on first use,
 * which pulls in the shared database provider and a SimpleCache under filesDir/downloads.
 * buildDataSourceFactory lets playback read from that same cache, with the network as fallback.
 * onCreate sets the user agent that every HTTP data source factory uses and starts Flurry
 * analytics.
 */
package com.obvelia.medical.obvelia.video.adapter;

import com.flurry.android.FlurryAgent;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.database.DatabaseProvider;
import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.offline.ActionFileUpgradeUtil;
import com.google.android.exoplayer2.offline.DefaultDownloadIndex;
import com.google.android.exoplayer2.offline.DefaultDownloaderFactory;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.scheduler.Requirements;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.FileDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Util;
import com.obvelia.medical.obvelia.ApplicationController;

import java.io.File;
import java.io.IOException;

public class DemoApplication extends ApplicationController {

  protected String userAgent;

  private DatabaseProvider databaseProvider;
  private File downloadDirectory;
  private Cache downloadCache;
  private DownloadManager downloadManager;
  private Cache previousCache;
private static final String TAG = "DemoApplication";
  private static final String DOWNLOAD_CONTENT_DIRECTORY = "downloads";

  /**
   * Action files in the download directory that upgradeActionFile migrates into the download index
   * and then deletes.
   */
  private static final String DOWNLOAD_ACTION_FILE = "actions";
  private static final String DOWNLOAD_TRACKER_ACTION_FILE = "tracked_actions";

  @Override
  public void onCreate() {
    super.onCreate();
    // Must run before any data source is built, since buildHttpDataSourceFactory reads userAgent.
    userAgent = Util.getUserAgent(this, "ExoPlayerDemo");
    new FlurryAgent.Builder().withLogEnabled(true).build(this, "YOUR_FLURRY_API_KEY");
  }

  /**
   * Cache hits are served from the download cache. Misses go upstream through
   * DefaultDataSourceFactory, which handles local URIs as well as HTTP. Nothing read on a miss is
   * written back, because the write sink factory is null.
   */
  public DataSource.Factory buildDataSourceFactory() {
//      this is to download cache
    return buildReadOnlyCacheDataSource(
            new DefaultDataSourceFactory(
                    this,
                    buildHttpDataSourceFactory()
            ), getDownloadCache());
  }

  public HttpDataSource.Factory buildHttpDataSourceFactory() {
    return new DefaultHttpDataSourceFactory(userAgent);
  }

  public RenderersFactory buildRenderersFactory(boolean preferExtensionRenderers) {
    // As written, useExtensionRenderers returns false, so the mode is EXTENSION_RENDERER_MODE_OFF
    // whatever preferExtensionRenderers says.
    @DefaultRenderersFactory.ExtensionRendererMode int extensionRendererMode =
            useExtensionRenderers() ? (preferExtensionRenderers ? DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER :
                    DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON) : DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF;
    return new DefaultRenderersFactory(/* context= */ this)
            .setExtensionRendererMode(extensionRendererMode);
  }

  public DownloadManager getDownloadManager() {
    initDownloadManager();
    return downloadManager;
  }

  /**
   * Synchronized with a null check so that only one manager is built. Both action files are
   * migrated before the manager is created, so their entries are already in the index it loads;
   * entries from the tracked file are added as completed.
   */
  private synchronized void initDownloadManager() {
    if (downloadManager == null) {
      DefaultDownloadIndex downloadIndex =
              new DefaultDownloadIndex(getDatabaseProvider());
      upgradeActionFile(
              DOWNLOAD_ACTION_FILE, downloadIndex, /* addNewDownloadsAsCompleted= */ false);
      upgradeActionFile(
              DOWNLOAD_TRACKER_ACTION_FILE, downloadIndex, /* addNewDownloadsAsCompleted= */ true);
      CacheDataSource.Factory cacheDataSourceFactory = new CacheDataSource.Factory()
              .setCache(getDownloadCache()).setUpstreamDataSourceFactory(buildHttpDataSourceFactory());
      downloadManager =
              new DownloadManager(
                      this, downloadIndex, new DefaultDownloaderFactory(cacheDataSourceFactory));
      // With zero requirement flags, downloads are not held back for network type, charging or
      // idle state.
      Requirements requirements=new Requirements(0);
      downloadManager.setRequirements(requirements);
      // Allows up to 150 retries before a download is reported failed, and runs one download at a
      // time with the rest queued.
      downloadManager.setMinRetryCount(150);
      downloadManager.setMaxParallelDownloads(1);
    }
  }

  /**
   * SimpleCache locks its folder, so a single shared instance is kept. NoOpCacheEvictor means
   * downloaded content is never evicted.
   */
  public synchronized Cache getDownloadCache() {
    if (downloadCache == null) {
      File downloadContentDirectory = new File(getDownloadDirectory(), DOWNLOAD_CONTENT_DIRECTORY);
      downloadCache = new SimpleCache(downloadContentDirectory,new NoOpCacheEvictor(), getDatabaseProvider());
    }
    return downloadCache;
  }

  public DatabaseProvider getDatabaseProvider() {
    if (databaseProvider == null) {
      databaseProvider = new ExoDatabaseProvider(this);
    }
    return databaseProvider;
  }

  /**
   * Points at app-private internal storage; the cache folder and the action files live under it.
   */
  public File getDownloadDirectory() {
    if (downloadDirectory == null) {
      downloadDirectory = getApplicationContext().getFilesDir();
      if (downloadDirectory == null) {
        downloadDirectory = getApplicationContext().getFilesDir();
      }
    }
    return downloadDirectory;
  }

  private void upgradeActionFile(
          String fileName, DefaultDownloadIndex downloadIndex, boolean addNewDownloadsAsCompleted) {
    // With deleteOnFailure true, the action file is removed even if the upgrade fails. The
    // IOException is ignored, so a failed upgrade does not stop the manager from being built.
    try {
      ActionFileUpgradeUtil.upgradeAndDelete(
              new File(getDownloadDirectory(), fileName),
              /* downloadIdProvider= */ null,
              downloadIndex,
              /* deleteOnFailure= */ true,
              addNewDownloadsAsCompleted);
    } catch (IOException e) {
    }
  }

  /**
   * Builds a read-only cache source: FileDataSourceFactory reads cached data, the null sink
   * factory disables writes, and FLAG_IGNORE_CACHE_ON_ERROR sends a request upstream if a cache
   * read fails.
   */
  protected static CacheDataSourceFactory buildReadOnlyCacheDataSource(
          DataSource.Factory upstreamFactory, Cache cache) {
    return new CacheDataSourceFactory(
            cache,
            upstreamFactory,
            new FileDataSourceFactory(),
            /* cacheWriteDataSinkFactory= */ null,
            CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR,
            /* eventListener= */ null);
  }

  public boolean useExtensionRenderers() {
    return false;
  }
}
