/*
 * Starts GuruguruDoubleBuffered through its main and pulls the applet out of the new window. Tests
 * read its fields theta, x, y, thread and gOff directly. Each test gets a fresh window, which
 * close stops and disposes.
 */
import static org.junit.Assert.*;

import java.awt.Frame;
import java.awt.FontMetrics;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

//	main が開いたウィンドウからアプレットを取り出して試す。
public class GuruguruDoubleBufferedTest
{
	JFrame frame;
	GuruguruDoubleBuffered applet;

	@Before
	public void open() {
		GuruguruDoubleBuffered.main(new String[0]);
		// Frames disposed by close are not displayable, so they are skipped.
		for (Frame f : Frame.getFrames()) {
			if (f.isDisplayable()) {
				frame = (JFrame)f;
			}
		}
		applet = (GuruguruDoubleBuffered)frame.getContentPane().getComponent(0);
	}

	@After
	public void close() {
		applet.stop();
		frame.dispose();
	}

	@Test
	public void textCirclesAndIsPaintedAtXY() throws Exception {
		Thread.sleep(300);
		assertTrue(applet.theta > 0);
		Thread t = applet.thread;
		applet.stop();
		t.join(1000);
		// The point must lie within 1.5 of a radius-50 circle about (60, 70).
		assertEquals(50, Math.hypot(applet.x - 60, applet.y - 70), 1.5);

		BufferedImage img = new BufferedImage(200, 150, BufferedImage.TYPE_INT_RGB);
		applet.paint(img.getGraphics());
		FontMetrics fm = applet.gOff.getFontMetrics();
		int bg = img.getRGB(0, 0), drawn = 0;
		for (int i = 0; i < 200; i++) {
			for (int j = 0; j < 150; j++) {
				if (img.getRGB(i, j) != bg) {
					drawn++;
					// Each changed pixel must sit inside the string's box at (x, y).
					assertTrue(i >= applet.x && i <= applet.x + fm.stringWidth("Hello, World!"));
					assertTrue(j >= applet.y - fm.getAscent() && j <= applet.y + fm.getDescent());
				}
			}
		}
		assertTrue(drawn > 0);
	}

	@Test
	public void startStopAndResume() throws Exception {
		Thread t = applet.thread;
		applet.start();
		// Starting while running must keep the same thread.
		assertSame(t, applet.thread);
		applet.stop();
		t.join(1000);
		assertFalse(t.isAlive());
		double theta = applet.theta;
		Thread.sleep(100);
		// After stop, theta must not move at all.
		assertEquals(theta, applet.theta, 0);
		applet.start();
		Thread.sleep(100);
		assertTrue(applet.theta > theta);
	}
}
