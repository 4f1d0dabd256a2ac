// Stand-in for the in-car device's FTP server: Apache FtpServer on loopback over a folder that stands for its SD card, with the app's FTP user.
package apiserver;

import org.apache.ftpserver.ConnectionConfigFactory;
import org.apache.ftpserver.DataConnectionConfigurationFactory;
import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.FtpException;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.listener.Listener;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.ConcurrentLoginPermission;
import org.apache.ftpserver.usermanager.impl.WritePermission;

import java.io.File;
import java.util.Arrays;

public class DeviceFtp {

    private final File sdDir;
    private FtpServer server;
    private Listener listener;

    public DeviceFtp(File sdDir) {
        this.sdDir = sdDir;
    }

    /** Listens on a free loopback port; data connections (PORT or PASV) stay on loopback too. */
    public DeviceFtp start() throws FtpException {
        DataConnectionConfigurationFactory data = new DataConnectionConfigurationFactory();
        data.setActiveLocalAddress("127.0.0.1");
        data.setPassiveAddress("127.0.0.1");
        ListenerFactory listenerFactory = new ListenerFactory();
        listenerFactory.setServerAddress("127.0.0.1");
        listenerFactory.setPort(0);
        listenerFactory.setDataConnectionConfiguration(data.createDataConnectionConfiguration());
        listener = listenerFactory.createListener();

        BaseUser user = new BaseUser();
        user.setName("root");
        user.setPassword("FTP_PASSWORD_PLACEHOLDER");
        user.setHomeDirectory(sdDir.getAbsolutePath());
        user.setAuthorities(Arrays.asList(new WritePermission(), new ConcurrentLoginPermission(0, 0)));
        UserManager users = new PropertiesUserManagerFactory().createUserManager();
        users.save(user);

        // Every app instance of a test run keeps its own connection open, so logins are not capped.
        ConnectionConfigFactory connections = new ConnectionConfigFactory();
        connections.setMaxLogins(0);
        FtpServerFactory factory = new FtpServerFactory();
        factory.addListener("default", listener);
        factory.setUserManager(users);
        factory.setConnectionConfig(connections.createConnectionConfig());
        server = factory.createServer();
        server.start();
        return this;
    }

    public int getPort() {
        return listener.getPort();
    }
}
