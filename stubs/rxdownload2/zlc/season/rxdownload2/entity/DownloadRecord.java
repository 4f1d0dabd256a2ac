// Stand-in for RxDownload2's DownloadRecord: where a URL is saved and the state of its download.
package zlc.season.rxdownload2.entity;

public class DownloadRecord {
    private final String savePath;
    private final String saveName;
    private volatile int flag;

    public DownloadRecord(String savePath, String saveName, int flag) {
        this.savePath = savePath;
        this.saveName = saveName;
        this.flag = flag;
    }

    public String getSavePath() {
        return savePath;
    }

    public String getSaveName() {
        return saveName;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
