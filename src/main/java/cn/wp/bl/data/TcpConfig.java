package cn.wp.bl.data;

public class TcpConfig {

    /**server port used for receive data connection from port 8080 **/
    public static final int SERVER_PORT = 8080;

    /**client port used for connect socket to server*/
    public static final int CLIENT_PORT = 8089;

    /**
     * Command ids matched by the switch in BaDataSenderRunnable.run; add a case there for any new
     * id.
     */
    public  class  CMD {

        /**connect camera command **/
        public static final int CONNECT_CAMERA = 1;

    }
}
