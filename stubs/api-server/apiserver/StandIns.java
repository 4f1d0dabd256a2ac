// Starts the stand-ins for the servers and the device (HTTP API with Qiniu's upload, the device's FTP server) on loopback and points the app's settings at them.
package apiserver;

import java.io.File;

public class StandIns {

    private final ApiServer api;

    private StandIns(ApiServer api) {
        this.api = api;
    }

    /** sdDir stands for the device's SD card: the FTP root, and the folder boboRpc reports the capacity of. */
    public static StandIns start(File sdDir) throws Exception {
        ApiServer api = new ApiServer().start();
        DeviceFtp ftp = new DeviceFtp(sdDir).start();
        System.setProperty("youdeliver.base_ip", "127.0.0.1:" + api.getPort());
        System.setProperty("youdeliver.ftp_ip", "127.0.0.1");
        System.setProperty("youdeliver.ftp_port", String.valueOf(ftp.getPort()));
        System.setProperty("youdeliver.device_ip", "127.0.0.1");
        System.setProperty("youdeliver.qiniu_host", "127.0.0.1:" + api.getPort());
        System.setProperty("youdeliver.sd_dir", sdDir.getAbsolutePath());
        return new StandIns(api);
    }

    public ApiServer getApi() {
        return api;
    }
}
