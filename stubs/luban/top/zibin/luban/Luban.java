// Stand-in for Luban (top.zibin.luban, not served by Maven Central): image compression.
// launch() writes one result file per loaded path into the target directory: images that pass
// the filter and are larger than ignoreBy KB are decoded and re-encoded as JPEG (quality 60,
// longest side at most 1280 px); the others are copied unchanged. The work is done inside
// launch(); onStart, onSuccess and onError are posted to the main thread, so they run after
// launch() returns.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Luban {

	private static final int MAX_SIDE = 1280;
	private static final int QUALITY = 60;

	private Luban() {
	}

	public static Builder with(Context context) {
		return new Builder(context);
	}

	public static class Builder {

		private final Context context;
		private final List<String> paths = new ArrayList<>();
		private int ignoreBy = 100;
		private String targetDir;
		private CompressionPredicate predicate;
		private OnCompressListener listener;

		private Builder(Context context) {
			this.context = context;
		}

		public Builder load(String path) {
			paths.add(path);
			return this;
		}

		/** Images of at most this many KB are not compressed. */
		public Builder ignoreBy(int sizeKb) {
			this.ignoreBy = sizeKb;
			return this;
		}

		public Builder setTargetDir(String targetDir) {
			this.targetDir = targetDir;
			return this;
		}

		public Builder filter(CompressionPredicate predicate) {
			this.predicate = predicate;
			return this;
		}

		public Builder setCompressListener(OnCompressListener listener) {
			this.listener = listener;
			return this;
		}

		public void launch() {
			Handler main = new Handler(Looper.getMainLooper());
			for (final String path : paths) {
				post(main, new Runnable() {
					@Override
					public void run() {
						listener.onStart();
					}
				});
				try {
					final File result = compress(path);
					post(main, new Runnable() {
						@Override
						public void run() {
							listener.onSuccess(result);
						}
					});
				} catch (final IOException | RuntimeException e) {
					post(main, new Runnable() {
						@Override
						public void run() {
							listener.onError(e);
						}
					});
				}
			}
		}

		private void post(Handler main, Runnable callback) {
			if (listener != null) {
				main.post(callback);
			}
		}

		private File compress(String path) throws IOException {
			File source = new File(path);
			if (!source.isFile()) {
				throw new IOException("cannot read image " + path);
			}
			File dir = targetDir != null ? new File(targetDir) : context.getCacheDir();
			if (!dir.isDirectory() && !dir.mkdirs()) {
				throw new IOException("cannot create directory " + dir);
			}
			String name = System.currentTimeMillis() + "_" + (int) (Math.random() * 1000);
			boolean wanted = predicate == null || predicate.apply(path);
			if (wanted && source.length() > ignoreBy * 1024L) {
				File target = new File(dir, name + ".jpg");
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inJustDecodeBounds = true;
				BitmapFactory.decodeFile(path, options);
				int sample = 1;
				while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
					sample *= 2;
				}
				options = new BitmapFactory.Options();
				options.inSampleSize = sample;
				Bitmap bitmap = BitmapFactory.decodeFile(path, options);
				if (bitmap == null) {
					throw new IOException("cannot decode image " + path);
				}
				OutputStream out = new FileOutputStream(target);
				try {
					bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
				} finally {
					out.close();
					bitmap.recycle();
				}
				return target;
			}
			// Not compressed: copied with its own extension.
			int dot = source.getName().lastIndexOf('.');
			File target = new File(dir, name + (dot >= 0 ? source.getName().substring(dot) : ""));
			copy(source, target);
			return target;
		}

		private static void copy(File from, File to) throws IOException {
			InputStream in = new FileInputStream(from);
			try {
				OutputStream out = new FileOutputStream(to);
				try {
					byte[] buffer = new byte[8192];
					int n;
					while ((n = in.read(buffer)) != -1) {
						out.write(buffer, 0, n);
					}
				} finally {
					out.close();
				}
			} finally {
				in.close();
			}
		}
	}
}
