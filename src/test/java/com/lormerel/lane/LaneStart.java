package com.lormerel.lane;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.lormerel.lane.activity.EntryActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs the app under Robolectric, its host here, with the server stand-in in the same
 * JVM. It starts EntryActivity as the launcher does, follows the app's own flow, and after each screen
 * and each step prints what shows and writes a PNG under target/screens/.
 * Steps (system property "steps", separated by ';'): type ID TEXT | click ID | item ID N | swipe ID (a pager
 * to its next page) | back | wait.
 * Run: mvn -B test -Dtest=LaneStart -Dsteps="..." (see README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaneStart {

	private int shot;

	@Test
	public void start() throws Exception {
		Host host = new Host();
		host.onScreen = h -> show(h, "(new screen)");
		host.start(EntryActivity.class, new Intent(Intent.ACTION_MAIN));
		host.settle(30);
		show(host, "start");
		String steps = System.getProperty("steps", "");
		for (String step : steps.split(";")) {
			step = step.trim();
			if (step.isEmpty()) {
				continue;
			}
			String[] w = step.split(" ", 3);
			switch (w[0]) {
			case "type":
				host.type(w[1], w.length > 2 ? w[2] : "");
				break;
			case "click":
				host.click(w[1]);
				break;
			case "item":
				host.item(w[1], Integer.parseInt(w[2]));
				break;
			case "swipe":
				ViewPager pager = (ViewPager) host.view(w[1]);
				pager.setCurrentItem(pager.getCurrentItem() + 1);
				break;
			case "back":
				host.back();
				break;
			case "wait":
				break;
			default:
				throw new IllegalArgumentException("unknown step: " + step);
			}
			host.settle(20);
			show(host, step);
		}
	}

	private void show(Host host, String step) {
		System.out.println("\n>> " + step + "\n" + host.screen());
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
