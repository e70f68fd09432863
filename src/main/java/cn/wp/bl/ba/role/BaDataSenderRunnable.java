/*
 * Carries one command to a camera socket. run picks the action from the cmd code, and any code
 * other than CONNECT_CAMERA does nothing. For a connect, it writes a line, waits for one reply
 * line, and posts the outcome to the handler as a Message carrying the status and the devices.
 */
package cn.wp.bl.ba.role;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.wp.bl.BlManager;
import cn.wp.bl.ba.data.BlDevices;
import cn.wp.bl.data.TcpConfig;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;

//sends a command over the client socket and reports the result to the handler
public class BaDataSenderRunnable implements Runnable {
    private final String TAG = BaDataSenderRunnable.class.getSimpleName();
    private Socket socket = null;
    private int port = 0;
    private Handler handler = null;
    private BlDevices blDevices = null;
    private int cmd =-1;

    public BaDataSenderRunnable(Socket client, int cmd, Handler mWorkHandler)
    {
        socket = client;
        port = TcpConfig.CLIENT_PORT;
        handler = mWorkHandler;
        this.cmd = cmd;
    }

    /**
     * Only this constructor sets blDevices; with the other one, the bundle carries null under
     * RETURN_DATA.
     */
    public BaDataSenderRunnable(Socket client, int cmd, BlDevices devices, Handler mWorkHandler)
    {
        socket = client;
        port = TcpConfig.CLIENT_PORT;
        handler = mWorkHandler;
        this.cmd = cmd;
        this.blDevices = devices;
    }

    @Override
    public void run()
    {
        switch (cmd) {

            case  TcpConfig.CMD.CONNECT_CAMERA:
                connectCamera();
                break;
        }

    }

    private void connectCamera(){

        Log.i(TAG, "connectCamera:" + socket.getInetAddress());
        //connecting result
        boolean status = false;

        try
        {
            // Auto-flush is on, so println pushes the line out at once without an explicit flush.
            PrintWriter output = new PrintWriter(socket.getOutputStream(),true);

            // Sends only the line separator.
            output.println();

            //read the result.
            BufferedReader input = new BufferedReader(new InputStreamReader(socket.getInputStream()));

            // Blocks until one reply line arrives or the read fails; connected when a line came.
            status = null != input.readLine();

        } catch (IOException e)
        {
            Log.e(TAG, "connectCamera:" + e.toString());
        }

        // This is reached both on success and after an IOException, so the handler gets a finished
        // event either way, with status false when the write or read failed.
        Message msg = new Message();
        msg.what = BlManager.WORK_HANDLER_EVENT_CONNECT_CAMERA_FINISHED;

        Bundle bundle = new Bundle();
        bundle.putBoolean(BlManager.DATA_STATUS, status);
        //put the BlDevices
        bundle.putParcelable(BlManager.RETURN_DATA, this.blDevices);

        msg.setData(bundle);

        // handler must be non-null; the message is processed on the thread of the handler's
        // looper.
        handler.sendMessage(msg);
    }
}
