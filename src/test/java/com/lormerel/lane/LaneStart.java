/*
 * Drives one scripted walk through the app. A single test starts the launcher activity in a Host,
 * then reads the steps property and maps each step word to one Host call. After each step it lets
 * the host settle and records the screen. Host.onScreen is set before the first start, so screens
 * that appear in the middle of a step are recorded too. The shot counter numbers every PNG in the
 * order the screens were shown.
 */
package com.lormerel.lane;

import android.content.Intent;

import com.lormerel.lane.activity.EntryActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs the app under Robolectric, its host here, with the server stand-in in the same
 * JVM (a 480x800 screen). It starts EntryActivity as the launcher does, follows the app's own flow, and as
 * each screen appears, and after each step once the screen has stayed the same for a while, prints what shows
 * and writes a PNG under target/screens/. Steps (system property "steps", separated by ';'): type ID TEXT ({sms} in TEXT: the code the
 * SMS stand-in last sent) | click ID | item ID N (row N of a list; page N of a pager, tapped) | long ID N (row N
 * pressed long) | swipe ID (a pager to its next page) | swipe ID N (row N of a list, to the left) | tap X Y (a
 * finger at that point of the screen) | back (the Back key; when the app ends its process, the run ends there) |
 * answer (the newest request that left the app, with a picture) | notification (tap the newest) | restart (a
 * later start of the app) | wait.
 * Run: mvn -B test -Dtest=LaneStart -Dsteps="..." (see README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp")
public class LaneStart {

	/**
	 * Raised on every call to show, whether from the new-screen callback or from a step. PNG names
	 * therefore start at 01 and keep the order of the screens.
	 */
	private int shot;

	@Test
	public void start() throws Exception {
		Host host = new Host();
		// Set before start, so the first activity and any screen that opens in the middle of a
		// later step are printed and saved as they appear.
		host.onScreen = h -> show(h, "(new screen)");
		host.start(EntryActivity.class, new Intent(Intent.ACTION_MAIN));
		host.settleUntilStill();
		show(host, "start");
		// An empty property gives one empty step, which the loop skips, so the run ends after the
		// start screen.
		String steps = System.getProperty("steps", "");
		for (String step : steps.split(";")) {
			step = step.trim();
			if (step.isEmpty()) {
				continue;
			}
			if (host.ended) {
				throw new IllegalStateException("the app has ended; no step can follow: " + step);
			}
			// The limit of 3 keeps the spaces of a typed TEXT in w[2]; for example "type name Li
			// Wei" gives {type, name, Li Wei}. A step missing its arguments fails with an index
			// error.
			String[] w = step.split(" ", 3);
			switch (w[0]) {
			case "type":
				// {sms} is filled through String.valueOf of Host.sms(null). A TEXT without {sms}
				// is typed as given, and a type step with no TEXT types an empty string.
				host.type(w[1], w.length > 2 ? w[2].replace("{sms}", String.valueOf(Host.sms(null))) : "");
				break;
			case "click":
				host.click(w[1]);
				break;
			case "item":
				host.item(w[1], Integer.parseInt(w[2]));
				break;
			case "long":
				host.longItem(w[1], Integer.parseInt(w[2]));
				break;
			case "swipe":
				if (w.length > 2) {
					// With N, the row is swiped left by half the list's width, read from the view
					// when the step runs.
					host.swipe(w[1], Integer.parseInt(w[2]), host.view(w[1]).getWidth() / 2);
				} else {
					host.swipe(w[1]);
				}
				break;
			case "tap":
				host.tap(Float.parseFloat(w[1]), Float.parseFloat(w[2]));
				break;
			case "back":
				host.back();
				break;
			case "answer":
				host.answerWithPicture();
				break;
			case "notification":
				host.notification();
				break;
			case "restart":
				// The same launcher intent is started again on the same Host.
				host.start(EntryActivity.class, new Intent(Intent.ACTION_MAIN));
				break;
			case "wait":
				break;
			default:
				throw new IllegalArgumentException("unknown step: " + step);
			}
			// Every step, wait included, settles until the screen stops changing before it is
			// shown, so wait only records the screen again.
			host.settleUntilStill();
			show(host, host.ended ? step + "\n(the app ended; its last screen:)" : step);
		}
	}

	private void show(Host host, String step) {
		System.out.println("\n>> " + step + "\n" + host.screen());
		// Names are NN-ActivitySimpleName.png; for example the third shot on EntryActivity is
		// 03-EntryActivity.png, and with no top activity the name part is none. The number is
		// raised even if writing the PNG fails.
		File png = new File("target/screens", String.format("%02d-%s.png", ++shot,
				host.top() == null ? "none" : host.top().getClass().getSimpleName()));
		try {
			host.png(png);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		System.out.println("(" + png + ")");
	}
}
