/*
 * Runs BaDataReceiver and BaBlController against each other on loopback, checking the lines the
 * receiver logs under its TAG. The receiver's blocking startReceive runs on its own thread. The
 * controller's send runs on retried daemon threads, with System.in replaced by the text to send
 * and the ba.host property set to 127.0.0.1. The last test checks that port 12345 is free again
 * once a link is reset.
 */
package cn.wp.bl.ba.role;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BaBlControllerTest {

	private static boolean logged(String message) {
		// Only an exact match under the receiver's TAG counts.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(BaDataReceiver.TAG)) {
			if (item.msg.equals(message)) {
				return true;
			}
		}
		return false;
	}

	private static Thread startReceiver(final BaDataReceiver receiver) {
		Thread receiverThread = new Thread(new Runnable() {
			@Override
			public void run() {
				// startReceive blocks until the receiver stops, so it gets a thread of its own.
				receiver.startReceive();
			}
		});
		receiverThread.start();
		return receiverThread;
	}

	/**
	 * send gives up at once while the receiver is not listening yet; it reads standard input only
	 * once connected. It runs on its own thread, so that a link that never answers fails the test
	 * instead of holding it.
	 */
	private static void sendUntilLogged(final BaBlController controller, final Object data,
			String input, String message) throws Exception {
		// The real stdin is kept and restored in finally, so later tests don't read the replaced
		// input.
		InputStream stdin = System.in;
		System.setProperty("ba.host", "127.0.0.1");
		System.setIn(new ByteArrayInputStream(input.getBytes("UTF-8")));
		try {
			// Up to 50 tries, each stopped early once the expected message is logged.
			for (int i = 0; i < 50 && !logged(message); i++) {
				Thread sender = new Thread(new Runnable() {
					@Override
					public void run() {
						controller.send(data);
					}
				});
				// A daemon thread can't keep the JVM alive if send never returns.
				sender.setDaemon(true);
				sender.start();
				sender.join(5000);
				// A sender still running after 5 seconds stops the retries; the caller's
				// assertions then decide the outcome.
				if (sender.isAlive()) {
					break;
				}
				// Gives the receiver time to start listening before the next try.
				Thread.sleep(100);
			}
		} finally {
			System.setIn(stdin);
		}
	}

	@Test
	public void commandLinkSendsLinesUntilStop() throws Exception {
		BaDataReceiver receiver = new BaDataReceiver();
		Thread receiverThread = startReceiver(receiver);
		try {
			// No data, so only the input lines are sent; "stop" ends the link after start and
			// reset.
			sendUntilLogged(new BaBlController(), null, "start\nreset\nstop\n", "receiveBaData, Client:start");
		} finally {
			receiver.stopReceive();
		}
		receiverThread.join(5000);

		assertTrue(logged("receiveBaData, Client:start"));
		assertTrue(logged("receiveBaData, Client:reset"));
		// The receiver thread must have ended within the 5-second join.
		assertFalse(receiverThread.isAlive());
	}

	@Test
	public void sendGivesItsDataAndEndsWithTheInput() throws Exception {
		BaBlController controller = new BaBlController();
		BaDataReceiver receiver = new BaDataReceiver();
		Thread receiverThread = startReceiver(receiver);
		try {
			// Empty input, so the "start" expected in the log can only come from the data passed
			// to send.
			sendUntilLogged(controller, "start", "", "receiveBaData, Client:start");
			// No stopReceive: the receiver ends when the controller closes the link.
			receiverThread.join(5000);
			assertTrue(logged("receiveBaData, Client:start"));
			assertFalse(receiverThread.isAlive());

			// The same controller sends again after its input ran out.
			receiver = new BaDataReceiver();
			receiverThread = startReceiver(receiver);
			sendUntilLogged(controller, null, "reset\n", "receiveBaData, Client:reset");
			assertTrue(logged("receiveBaData, Client:reset"));
		} finally {
			// Stops whichever receiver is current, the second one if it started.
			receiver.stopReceive();
			receiverThread.join(5000);
		}
	}

	@Test
	public void receiverFreesItsPortWhenTheLinkBreaks() throws Exception {
		Thread receiverThread = startReceiver(new BaDataReceiver());
		Socket client = null;
		// Retries every 100 ms, up to 50 times, until the receiver listens on 12345.
		for (int i = 0; i < 50 && null == client; i++) {
			try {
				client = new Socket("127.0.0.1", 12345);
			} catch (ConnectException e) {
				Thread.sleep(100);
			}
		}
		// Linger 0 resets the connection, so the receiver's read fails.
		client.setSoLinger(true, 0);
		client.close();
		receiverThread.join(5000);

		// Binding 12345 again throws if the receiver still holds the port, which fails the test.
		new ServerSocket(12345).close();
	}
}
