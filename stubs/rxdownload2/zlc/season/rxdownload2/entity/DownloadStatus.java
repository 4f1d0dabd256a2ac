// Stand-in for RxDownload2's DownloadStatus: the progress of a download in bytes.
package zlc.season.rxdownload2.entity;

public class DownloadStatus {
    private long downloadSize;
    private long totalSize;

    public DownloadStatus(long downloadSize, long totalSize) {
        this.downloadSize = downloadSize;
        this.totalSize = totalSize;
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    public void setDownloadSize(long downloadSize) {
        this.downloadSize = downloadSize;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    /** Percent done, 0 while the total is unknown. */
    public long getPercentNumber() {
        return totalSize == 0 ? 0 : downloadSize * 100 / totalSize;
    }
}
