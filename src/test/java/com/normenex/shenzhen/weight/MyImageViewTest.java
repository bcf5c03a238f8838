/*
 * Tests MyImageView's local and network image loading under Robolectric: local loads show a
 * decoded bitmap or leave the view empty, while network loads are fetched from an in-process HTTP
 * server, awaited through AsyncTask's serial executor, and must save the bytes to the given path
 * before showing them.
 */
package com.normenex.shenzhen.weight;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyImageViewTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * JUnit creates a new test instance per method, so each test gets a fresh, empty view.
	 */
	private final MyImageView view = new MyImageView(RuntimeEnvironment.getApplication());

	private File picture() throws Exception {
		File file = folder.newFile("pic.png");
		try (OutputStream out = new FileOutputStream(file)) {
			// A 3x2 bitmap, so width 3 marks this picture in assertShowsPicture.
			Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	private void assertShowsPicture() {
		assertEquals(3, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
	}

	@Test
	public void loadNativeImageShowsPictureAndIgnoresMissingOrEmptyFile() throws Exception {
		view.loadNativeImage(folder.getRoot() + "/missing.png");
		// The empty file exists but holds no image, so like the missing path it must leave the
		// drawable null.
		view.loadNativeImage(folder.newFile("empty.png").getPath());
		assertNull(view.getDrawable());
		view.loadNativeImage(picture().getPath());
		assertShowsPicture();
	}

	// 等后台任务结束, 再让主线程执行onPostExecute
	private void finishTasks() throws Exception {
		CountDownLatch done = new CountDownLatch(1);
		// This task queues behind any pending load on the serial executor, so its running means
		// earlier tasks have finished.
		AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
		assertTrue(done.await(10, TimeUnit.SECONDS));
		// onPostExecute was posted to the paused main looper and runs only here.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void loadNetworkImageStoresAndShowsServedPicture() throws Exception {
		byte[] png = Files.readAllBytes(picture().toPath());
		// Port 0 lets the system choose a free port, read back when building the URL.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/pic.png", exchange -> {
			exchange.sendResponseHeaders(200, png.length);
			exchange.getResponseBody().write(png);
			exchange.close();
		});
		server.start();
		// The img folder does not exist yet, so saving the download must create it.
		String path = folder.getRoot() + "/img/pic.png";
		try {
			view.loadNetworkImage("http://127.0.0.1:" + server.getAddress().getPort() + "/pic.png", path);
			finishTasks();
		} finally {
			// Stops the server even if the wait fails.
			server.stop(0);
		}
		assertArrayEquals(png, Files.readAllBytes(new File(path).toPath()));
		assertShowsPicture();
	}

	@Test
	public void loadNetworkImageFromUnreachableUrlLeavesViewEmpty() throws Exception {
		// Port 1 is expected to refuse the connection, so the download fails.
		view.loadNetworkImage("http://127.0.0.1:1/pic.png", folder.getRoot() + "/img/pic.png");
		finishTasks();
		assertNull(view.getDrawable());
	}
}
