/*
 * Contract for starting an update download, as returned by DownloaderFactory.create.
 */
package app.forceupdate.download;

public interface DownloadAction {

    void download();
}
