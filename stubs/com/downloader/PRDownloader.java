// Stand-in for com.downloader.PRDownloader (PRDownloader, not served here). The app only
// initialises it and asks the status of a download id it never starts, so no download runs here
// and every id is UNKNOWN. Only the members the app calls.
package com.downloader;

import android.content.Context;

public final class PRDownloader {

    private static Context context;
    private static PRDownloaderConfig config;

    private PRDownloader() {
    }

    public static void initialize(Context context) {
        initialize(context, PRDownloaderConfig.newBuilder().build());
    }

    public static void initialize(Context context, PRDownloaderConfig config) {
        PRDownloader.context = context.getApplicationContext();
        PRDownloader.config = config;
    }

    /** No download is ever started through the stand-in, so no id is known. */
    public static Status getStatus(int downloadId) {
        return Status.UNKNOWN;
    }
}
