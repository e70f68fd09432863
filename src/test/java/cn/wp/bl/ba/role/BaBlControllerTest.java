package cn.wp.bl.ba.role;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BaBlControllerTest {

	private static boolean logged(String message) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(BaDataReceiver.TAG)) {
			if (item.msg.equals(message)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void commandLinkSendsLinesUntilStop() throws Exception {
		final BaDataReceiver receiver = new BaDataReceiver();
		Thread receiverThread = new Thread(new Runnable() {
			@Override
			public void run() {
				receiver.startReceive();
			}
		});
		receiverThread.start();
		InputStream stdin = System.in;
		System.setProperty("ba.host", "127.0.0.1");
		System.setIn(new ByteArrayInputStream("start\nreset\nstop\n".getBytes("UTF-8")));
		try {
			// send gives up at once while the receiver is not listening yet; it reads standard
			// input only once connected.
			for (int i = 0; i < 50 && !logged("receiveBaData, Client:start"); i++) {
				new BaBlController().send(null);
				Thread.sleep(100);
			}
		} finally {
			System.setIn(stdin);
			receiver.stopReceive();
		}
		receiverThread.join(5000);

		assertTrue(logged("receiveBaData, Client:start"));
		assertTrue(logged("receiveBaData, Client:reset"));
		assertFalse(receiverThread.isAlive());
	}
}
