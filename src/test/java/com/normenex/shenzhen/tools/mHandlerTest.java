/*
 * Drives an mHandler subclass on the main looper: codes 5, 7, 8 and 9 must each show a long toast
 * with a matching string and call one overridden hook, while code 6 shows nothing and calls none.
 */
package com.normenex.shenzhen.tools;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.Toast;

import com.normenex.shenzhen.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class mHandlerTest {
	/**
	 * Records which hooks fired and in what order, one word per call.
	 */
	private final StringBuilder hooks = new StringBuilder();

	@Test
	public void handledCodesToastAndCallTheirHookOthersDoNothing() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		mHandler handler = new mHandler(activity) {
			public void apn_notexist() { hooks.append("apn "); }
			public void stream_exception() { hooks.append("stream "); }
			public void network_error() { hooks.append("network "); }
			public void request_timeout() { hooks.append("timeout "); }
		};
		// Each pair is a message code and the string resource its toast must show.
		int[][] cases = { { 5, R.string.nonet }, { 7, R.string.netexception },
				{ 8, R.string.netfailture }, { 9, R.string.timeout } };
		for (int[] c : cases) {
			handler.sendEmptyMessage(c[0]);
			// sendEmptyMessage only queues the message, so the looper must be run before checking
			// the toast.
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(activity.getString(c[1]), ShadowToast.getTextOfLatestToast());
			assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
		}
		assertEquals("apn stream network timeout ", hooks.toString());

		handler.sendEmptyMessage(6);
		shadowOf(Looper.getMainLooper()).idle();
		// Still four toasts from the loop, so code 6 added none.
		assertEquals(4, ShadowToast.shownToastCount());
		assertEquals("apn stream network timeout ", hooks.toString());
	}
}
