package cn.wp.bl.ba.role;

import cn.wp.bl.ba.data.BlDefine;
import cn.wp.bl.role.BlController;
import cn.wp.bl.role.DataSender;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;

/**
 * Only send does any work here; the four camera methods do nothing.
 */
public class BaBlController implements BlController , DataSender {

    private String ctlCmd = "";
    @Override
    public void start(String cameraID) {

    }

    @Override
    public void stop(String cameraID) {

    }

    @Override
    public void reboot(String cameraID) {

    }

    @Override
    public void config(String cameraID) {

    }

    @Override
    public void send(Object data) {
        Socket socket = null;
        if (null != data) {
            ctlCmd = data.toString();
        }
        try {
            socket = new Socket(System.getProperty("ba.host", "192.168.1.171"), BlDefine.Tcp_Receiver_Port);
            // 从标准输入读取下一条命令
            BufferedReader sin = new BufferedReader(new
                    InputStreamReader(System.in));

            // 向服务器端发送数据
            PrintWriter os = new PrintWriter(socket.getOutputStream());
            BufferedReader is = new BufferedReader(new
                    InputStreamReader(socket.getInputStream()));
            // Each pass sends ctlCmd, waits for one reply line, then reads the next command from
            // standard input. So the first line sent is data, or the empty string for null, and
            // "stop" itself is never sent; the end of standard input ends the loop as "stop" does.
            while (null != ctlCmd && !ctlCmd.equals(BlDefine.BaCmd.Stop)) {
                //将ctlCmd作为请求信息发向服务器端
                System.out.println("Client:" + ctlCmd);
                os.println(ctlCmd);
                os.flush();

                //接收从服务区的处理结果
                System.out.println("Server:" + is.readLine());
                ctlCmd = sin.readLine();
            }
            // Reset so a later send call enters the loop again instead of leaving at once.
            ctlCmd = "";
            os.close();
            is.close();
        } catch (Exception e) {
            System.out.println("Error:" + e);
        } finally {
            try {
                if (null != socket) socket.close();
            } catch (Exception closeError) {
                System.out.println("Error:" + closeError);
            }
        }
    }
}
