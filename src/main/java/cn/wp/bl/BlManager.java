/*
 * Keeps one shared manager that runs a TCP server for incoming devices, opens client connections
 * to cameras, and tracks known cameras in a list. The constructor starts a work HandlerThread, and
 * its first message moves the endless accept loop onto a cached thread pool. Each accepted socket
 * is recorded by remote IP on the work thread and handed to a BaDataReceiverRunnable on the pool.
 * connectToCamera hands its socket and the work handler to a BaDataSenderRunnable. Results come
 * back as handler messages: a finished connection adds a camera by serial, and snap or catch
 * events go to the registered listener.
 */
package cn.wp.bl;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import cn.wp.bl.ba.data.BlDevices;
import cn.wp.bl.ba.role.BaDataReceiverRunnable;
import cn.wp.bl.ba.role.BaDataSenderRunnable;
import cn.wp.bl.data.TcpConfig;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BlManager {

	private final String TAG = BlManager.class.getSimpleName();

	/**
	 * Created on the first getInstance call, which also starts the work thread and the server.
	 */
	private static BlManager mBlManager = null;

	/**
	 * Runs the accept loop, every receiver and every sender; a cached pool grows a thread per
	 * blocking task.
	 */
	private ExecutorService executor = null;
	private HandlerThread mWorkHandlerThread = null;
	private Handler mWorkHandler = null;
	private ServerSocket server = null;

	/**
	 * This is a plain ArrayList. Keep every access on the work handler thread, as addNewDevice
	 * and the handler cases do.
	 */
	private List<BlDevices> cameraList = null;
	/**
	 * Must be set before a snap or catch message arrives, because those cases call it without a
	 * null check.
	 */
	private BlManagerListener managerListener = null;

	// Data Status
	public static final String DATA_STATUS = "status";
	public static final String RETURN_DATA = "return_data";

	// Work Handler Event
	public static final int WORK_HANDLER_EVENT_RECEIVE_DEVICE = 1;
	public static final int WORK_HANDLER_EVENT_CONNECT_CAMERA_FINISHED = 2;

	public static final int WORK_HANDLER_EVENT_SNAP = 3;
	public static final int WORK_HANDLER_EVENT_CATCH_ONE_BL = 4;

	private Handler.Callback mWorkHandlerCallback = new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			Log.i(TAG, "handleMessage what:" + msg.what);
			switch (msg.what) {
			case WORK_HANDLER_EVENT_RECEIVE_DEVICE:
				// The accept loop never returns, so it runs on the pool and leaves this thread free.
				executor.execute(new Runnable() {
					@Override
					public void run() {
						receiveDevice();
					}
				});
				break;
			case WORK_HANDLER_EVENT_CONNECT_CAMERA_FINISHED:

				// Bundle.getBoolean returns false when the key is absent, so such a message adds
				// nothing.
				boolean status = msg.getData().getBoolean(DATA_STATUS);
				if (status) {
					BlDevices device = msg.getData().getParcelable(RETURN_DATA);
					if (null != device) {
						// Matching is by serial only, so one IP reported under two serials gives
						// two entries.
						boolean needToAdd = true;
						for (BlDevices blD : cameraList) {
							if (blD.getCameraSn().equals(device.getCameraSn())) {
								needToAdd = false;
								break;
							}
						}
						if (needToAdd) {
							cameraList.add(device);
						}
					}
				}

				break;
			case WORK_HANDLER_EVENT_SNAP:
				managerListener.snapForOneKid("cameraSn", "blSn");
				break;
			case WORK_HANDLER_EVENT_CATCH_ONE_BL:
				managerListener.catchBlDevice("cameraSn", "blSn");
				break;
			default:
				break;
			}
			// Returning false lets Handler.handleMessage run as well; here it is the default empty
			// one.
			return false;
		}
	};

	/**
	 * The executor must be assigned before the first message is sent, because the work thread uses
	 * it as soon as that message is handled.
	 */
	private BlManager() {
		cameraList = new ArrayList<BlDevices>();
		mWorkHandlerThread = new HandlerThread(BlManager.class.getName());
		mWorkHandlerThread.start();
		mWorkHandler = new Handler(mWorkHandlerThread.getLooper(),
				mWorkHandlerCallback);
		executor = Executors.newCachedThreadPool();
		// This first message starts the accept loop on the pool.
		mWorkHandler.sendEmptyMessage(WORK_HANDLER_EVENT_RECEIVE_DEVICE);
	}

	public static BlManager getInstance() {
		if (null == mBlManager) {
			mBlManager = new BlManager();
		}
		return mBlManager;
	}

	/**
	 * The socket connects on the caller's thread and blocks it until connected or failed; on
	 * failure only a log line is written and no sender starts.
	 */
	public void connectToCamera(String cameraSn, String cameraIp) {
		BlDevices camera = new BlDevices();
		camera.setCameraSn(cameraSn);
		camera.setCameraIp(cameraIp);
		try {
			Socket socket = new Socket(cameraIp, TcpConfig.CLIENT_PORT);
			executor.execute(new BaDataSenderRunnable(socket,
					TcpConfig.CMD.CONNECT_CAMERA, camera,
					mWorkHandler));
		} catch (UnknownHostException e) {
			Log.e(TAG, "connectToCamera,UnknownHostException:" + e.toString());
		} catch (IOException e) {
			Log.e(TAG, "connectToCamera,IOException:" + e.toString());
		}
	}

	public void sendCMDToCamera() {

	}

	/**
	 * Loops until accept throws; an IOException ends it, and the server stays in its field, so a
	 * later call would reuse that socket instead of binding again.
	 */
	@SuppressWarnings("resource")
	private void receiveDevice() {
		try {
			if (null == server) {
				server = new ServerSocket(TcpConfig.SERVER_PORT);
				Log.i(TAG, "build server socket which the port is :" + TcpConfig.SERVER_PORT);
			}

			while (true) {
				final Socket client = server.accept();
				Log.i(TAG, "accept one client >>>>>" + client.getInetAddress());
				// The list update is posted to the work thread so cameraList is only touched
				// there, while the receiver starts on the pool at once.
				mWorkHandler.post(new Runnable() {
					@Override
					public void run() {
						addNewDevice(client);
					}
				});
				executor.execute(new BaDataReceiverRunnable(client, mWorkHandler));
			}

		} catch (IOException e) {
			Log.e(TAG, "receiveDevice,IOException:" + e.toString());
		}
	}

	/**
	 * A new entry gets only the remote IP, so its serial keeps the empty default until something
	 * else sets it.
	 */
	private void addNewDevice(Socket socket) {
		Log.i(TAG, "addNewDevice");
		boolean needToAdd = true;
		String cameraIp = socket.getInetAddress().getHostAddress();
		for (BlDevices camera : cameraList) {
			if (camera.getCameraIp().equals(cameraIp)) {
				Log.i(TAG, "This device has already in the camera list");
				needToAdd = false;
				break;
			}
		}
		if (needToAdd) {
			Log.i(TAG, "is surely a new device:" + cameraIp);
			BlDevices newDevice = new BlDevices();
			newDevice.setCameraIp(cameraIp);
			cameraList.add(newDevice);
		}
	}
	
	public void setListener(BlManagerListener listener) {
		managerListener = listener;
	}

}
