/*
 * Drives the BlManager singleton over real loopback sockets under Robolectric and checks which
 * cameras end up in its private camera list. Reflection reads the private fields server,
 * cameraList and mWorkHandler. The list is read or cleared only by posting to the manager's work
 * handler and waiting on a latch. Log checks poll ShadowLog because the manager does its work on
 * other threads. Each test first waits for the server field, then empties the list, because the
 * singleton keeps its state from one test to the next.
 */
package cn.wp.bl;

import static org.junit.Assert.assertEquals;

import android.os.Handler;

import cn.wp.bl.ba.data.BlDevices;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BlManagerTest {

	private final BlManager manager = BlManager.getInstance();

	private Object field(String name) throws Exception {
		// getDeclaredField throws NoSuchFieldException if the manager has no field of that name,
		// which fails the test.
		Field field = BlManager.class.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(manager);
	}

	/** Runs on the work thread after all that is queued there, as BlManager's own list access. */
	@SuppressWarnings("unchecked")
	private List<BlDevices> cameraList(final boolean clear) throws Exception {
		final List<BlDevices> list = (List<BlDevices>) field("cameraList");
		// A one-slot array carries the result out of the anonymous Runnable, whose captured locals
		// must be final.
		final Object[] copy = new Object[1];
		final CountDownLatch done = new CountDownLatch(1);
		((Handler) field("mWorkHandler")).post(new Runnable() {
			@Override
			public void run() {
				if (clear) {
					list.clear();
				}
				// toArray takes a snapshot on the work thread, so later changes by the manager
				// don't show in the returned list.
				copy[0] = list.toArray(new BlDevices[0]);
				done.countDown();
			}
		});
		// The timeout result is ignored; if the post hasn't run within 5 seconds, copy[0] is still
		// null and the next line fails with a NullPointerException.
		done.await(5, TimeUnit.SECONDS);
		return Arrays.asList((BlDevices[]) copy[0]);
	}

	private static int count(String tag, String message) {
		int n = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			// Only exact matches count, so a message with extra text is not counted.
			if (item.msg.equals(message)) {
				n++;
			}
		}
		return n;
	}

	private static void awaitLog(String tag, String message, int times) throws InterruptedException {
		// Polls up to 100 times at 50 ms, about 5 seconds, and stops early once the count is
		// reached.
		for (int i = 0; i < 100 && count(tag, message) < times; i++) {
			Thread.sleep(50);
		}
		// Equality rather than at-least, so a message logged more often than expected also fails.
		assertEquals(message, times, count(tag, message));
	}

	/** Plays the camera on 8089: answers each connection with one line while replies last. */
	private Thread camera(final ServerSocket server, final int replies, final int connections) {
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					for (int i = 0; i < connections; i++) {
						// Connections are served one at a time, in the order they are accepted.
						Socket socket = server.accept();
						BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
						in.readLine();
						// With replies 2 and connections 3, the first two get "ok" and the third
						// is closed after its line is read.
						if (i < replies) {
							new PrintWriter(socket.getOutputStream(), true).println("ok");
						}
						socket.close();
					}
				} catch (Exception e) {
					// The exception ends only this thread; the test learns of it only through the
					// log and list checks that follow.
					throw new RuntimeException(e);
				}
			}
		});
		thread.start();
		return thread;
	}

	@Before
	public void emptyCameraList() throws Exception {
		// Waits up to about 5 seconds for the manager to open its server socket before touching
		// the list.
		for (int i = 0; i < 100 && null == field("server"); i++) {
			Thread.sleep(50);
		}
		cameraList(true);
	}

	@Test
	public void cameraConnectingInIsListedAndRead() throws Exception {
		// Port 8080 is where a camera connects in to the manager.
		Socket camera = new Socket("127.0.0.1", 8080);
		new PrintWriter(camera.getOutputStream(), true).println("frame 1");

		awaitLog("BaDataReceiverRunnable", "received data from:/127.0.0.1   :frame 1", 1);
		awaitLog("BlManager", "is surely a new device:127.0.0.1", 1);
		camera.close();
		// The listed entry takes its IP from the connecting peer.
		assertEquals("127.0.0.1", cameraList(false).get(0).getCameraIp());
	}

	@Test
	public void connectToCameraListsItOnce() throws Exception {
		// Bound to loopback on 8089, the port connectToCamera connects to; try-with-resources
		// closes it after the join.
		try (ServerSocket server = new ServerSocket(8089, 50, InetAddress.getByName("127.0.0.1"))) {
			Thread camera = camera(server, 2, 3);
			manager.connectToCamera("SN1", "127.0.0.1");
			manager.connectToCamera("SN1", "127.0.0.1");
			// The third camera closes without a reply.
			manager.connectToCamera("SN2", "127.0.0.1");
			// The join's timeout result is not checked, so a stuck camera thread doesn't fail the
			// test here.
			camera.join(5000);
		}
		// One "what:2" message per connectToCamera call is expected, three in all.
		awaitLog("BlManager", "handleMessage what:2", 3);

		List<BlDevices> list = cameraList(false);
		// A repeated SN1 and SN2 without a reply leave exactly one entry.
		assertEquals(1, list.size());
		assertEquals("SN1", list.get(0).getCameraSn());

		// A camera listed by connectToCamera that connects in is not listed again.
		new Socket("127.0.0.1", 8080).close();
		// The manager logs this line and adds nothing, so the size stays 1.
		awaitLog("BlManager", "This device has already in the camera list", 1);
		assertEquals(1, cameraList(false).size());
	}
}
