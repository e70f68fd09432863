package cn.wp.bl.ba.role;

import android.util.Log;

import cn.wp.bl.ba.data.BlDefine;
import cn.wp.bl.data.BlData;
import cn.wp.bl.role.DataReceiver;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;

public class BaDataReceiver extends DataReceiver {

    public static final String TAG = "BaDataReceiver";

    //communication cmd, set to "stop" by stopReceive to end the loop
    private volatile String ctlCmd = "";

    @Override
    protected void onDataReceived(BlData result) {

    }

    /**
     * Blocks until one client connects and logs its first line. Each loop pass then sends ctlCmd
     * and logs one reply line, until stopReceive sets ctlCmd to "stop" or the client closes the link.
     */
    private void receiveBaData(){
        ServerSocket server = null;
        Socket socket = null;
        try {
            try {
                server = new ServerSocket(BlDefine.Tcp_Receiver_Port);
            } catch (Exception e) {
                Log.i(TAG, "receiveBaData, e:" + e);
            }
            try {
                socket = server.accept();
            } catch (Exception e) {
                Log.i(TAG, "receiveBaData, e:" + e);
            }
            BufferedReader is = new BufferedReader(new
                    InputStreamReader(socket.getInputStream()));
            PrintWriter os = new PrintWriter(socket.getOutputStream());
            //读取客户端连接后发送的第一行数据
            Log.i(TAG, "receiveBaData, Client:" + is.readLine());

            while (!ctlCmd.equals(BlDefine.BaCmd.Stop)) {
                Log.i(TAG, "receiveBaData, os:" + os);
                os.println(ctlCmd);
                os.flush();
                //接收客户端的信息
                Log.i(TAG, "receiveBaData, Server cmd:" + ctlCmd);
                String line = is.readLine();
                Log.i(TAG, "receiveBaData, Client:" + line);
                // null: the client has closed the link, so the session ends.
                if (null == line) {
                    break;
                }
            }
            // Reset so a later startReceive call runs the loop again instead of returning at once.
            ctlCmd = "";
            os.close();
            is.close();
        } catch (Exception e) {
            Log.i(TAG, "receiveBaData, e:" + e);
        } finally {
            // After any session, failed ones too, so that a later startReceive can bind the port again.
            try {
                if (null != socket) socket.close();
                if (null != server) server.close();
            } catch (Exception e) {
                Log.i(TAG, "receiveBaData, e:" + e);
            }
        }
    }

    @Override
    protected void startReceive(){
        // Does not return until the loop ends, so the calling thread is held for the whole
        // session.
        receiveBaData();
    };

    @Override
    protected void stopReceive(){
        ctlCmd = BlDefine.BaCmd.Stop;
    };

}
