/*
 * Blocking Runnable that drains one client socket line by line. The constructor only stores the
 * socket and the handler; run does all of the reading. It returns when the peer ends the stream or
 * a read fails, and it does not close the socket.
 */
package cn.wp.bl.ba.role;

import android.os.Handler;
import android.util.Log;

import cn.wp.bl.data.TcpConfig;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.Socket;

//reads and logs the lines received on a client socket
public class BaDataReceiverRunnable implements Runnable {
    private final String TAG = BaDataReceiverRunnable.class.getSimpleName();
    private Socket socket = null;
    private int port = 0;
    private Handler handler = null;
    private BaDataResolver dataResolver = null;

    public BaDataReceiverRunnable(Socket client, Handler mWorkHandler)
    {
        socket = client;
        port = TcpConfig.CLIENT_PORT;
        handler = mWorkHandler;
    }
    @Override
    public void run()
    {
        Log.i(TAG, "BaDataReceiverRunnable");
        //create the resolver used to resolve received byte array
        dataResolver = new BaDataResolver();

        DataInputStream input = null;
        //get input stream
        try
        {
            input = new DataInputStream(socket.getInputStream());

            //read buffer
            String socketMessage = input.readLine();
            // readLine returns null only at the end of the stream, so the loop runs until the peer
            // closes its side of the link.
            while(socketMessage != null)
            {
                //receive server response
                Log.i(TAG, "received data from:" + socket.getInetAddress()+ "   :" + socketMessage);

                socketMessage = input.readLine();
            }

        } catch (IOException e)
        {
            // A failed read ends run here; the error is only logged, and nothing is sent to the
            // handler.
            Log.e(TAG, "IOException:" + e.toString());
        }


    }
}
