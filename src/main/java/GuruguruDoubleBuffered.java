/*
 * Animates "Hello, World!" around a circle of radius 50: a background thread advances the angle,
 * moves the text and requests a repaint, while paint draws into an off-screen image and copies it
 * to the screen in one step. init must run before paint, because it creates that image.
 */
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JApplet;
import javax.swing.JFrame;

//	画面のチラつきが解消された!
//	ダブルバッファリングによる。
public class GuruguruDoubleBuffered extends JApplet implements Runnable
{
	int r = 50;
	int x = 110;
	int y = 70;
	double theta = 0;
	Thread thread = null;
	Dimension size;
	Image offScreen;
	Graphics gOff;

	public void init() {
		size = getSize();
		offScreen = createImage(size.width, size.height);
		gOff = offScreen.getGraphics();
	}

	public void paint(Graphics g) {
		gOff.clearRect(0, 0, size.width, size.height);
		gOff.drawString("Hello, World!", x, y);
		g.drawImage(offScreen, 0, 0, this);
	}

	public void start() {
		if (thread == null) {
			thread = new Thread(this);
			thread.start();
		}
	}

	public void stop() {
		thread = null;
	}

	public void run() {
		Thread me = Thread.currentThread();
		// The loop ends once stop sets thread to null.
		while (thread == me) {
			// At theta 0 this gives x 110 and y 70, the starting position. Subtracting for y makes
			// the text move counterclockwise on screen.
			x = 60 + (int)(r * Math.cos(theta));
			y = 70 - (int)(r * Math.sin(theta));
			repaint();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				// ignore
			}
			theta += 0.02;
		}
	}

	public static void main (String[] args) {
		JFrame frame = new JFrame("ぐるぐる!");
		JApplet applet = new GuruguruDoubleBuffered();
		applet.setPreferredSize(new Dimension(200, 150));
		frame.add(applet);
		frame.pack();
		applet.init();
		frame.setVisible(true);
		applet.start();
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	}
}
