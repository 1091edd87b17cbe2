// Stand-in for com.downloader.Status (PRDownloader, not served here): the state of a download.
package com.downloader;

public enum Status {
    UNKNOWN
}
