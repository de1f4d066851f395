// Stand-in for the inspect program's devices (com.zalvafen.airport.inspect), which this host lacks:
// - Bluetooth: the BLE feature and an enabled adapter (Robolectric's shadows), and AltBeacon's scanning
//   service (BeaconService) bound as a messenger that takes the manager's commands; range() then reports
//   the beacons of the data file's "nearby" list (mac, uuid, major, minor, distance in metres) through the
//   library's own ranging callbacks (the BeaconManager's RangeNotifiers), as the service's results would.
// - Media scanner: the platform hands a camera intent's file:// output to MediaStore's scanner ("media"
//   provider); the stand-in scanner answers the file's own URI.
// - Camera: takePhoto() answers the camera intent the screen started by writing a placeholder JPEG photo
//   to the intent's EXTRA_OUTPUT and returning RESULT_OK.
package inspect;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Messenger;
import android.provider.MediaStore;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.RangeNotifier;
import org.altbeacon.beacon.Region;
import org.altbeacon.beacon.service.BeaconService;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class InspectDevices {
	private final Application app;
	private final List<Beacon> nearby = new ArrayList<>();

	/** A ranged beacon as the scanner measured it: its distance is the one measured. */
	private static class MeasuredBeacon extends Beacon {
		MeasuredBeacon(Beacon beacon, double distance) {
			super(beacon);
			mDistance = distance;
		}
	}

	/** The media scanner: MediaStore.scanFile answers the scanned file's URI. */
	public static class MediaScanner extends ContentProvider {
		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
			return out;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
			return null;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] selectionArgs) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
			return 0;
		}
	}

	public InspectDevices(Application app, File dataFile) throws IOException {
		this.app = app;
		JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
		for (JsonElement e : data.getAsJsonArray("nearby")) {
			JsonObject b = e.getAsJsonObject();
			nearby.add(beacon(b.get("mac").getAsString(), b.get("uuid").getAsString(), b.get("major").getAsString(),
					b.get("minor").getAsString(), b.get("distance").getAsDouble()));
		}
		shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
		BluetoothAdapter.getDefaultAdapter().enable();
		Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
		Messenger service = new Messenger(new Handler(Looper.getMainLooper()));
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BeaconService.class), service.getBinder());
	}

	public static Beacon beacon(String mac, String uuid, String major, String minor, double distance) {
		return new MeasuredBeacon(new Beacon.Builder().setId1(uuid).setId2(major).setId3(minor)
				.setBluetoothAddress(mac).setTxPower(-59).setRssi(-70).build(), distance);
	}

	/** The beacons of the data file. */
	public List<Beacon> nearby() {
		return new ArrayList<>(nearby);
	}

	/** One ranging cycle: the beacons reported to the program's ranging callbacks, as found. */
	public void range(List<Beacon> beacons) {
		Region region = new Region("E2C56DB5-DFFB-48D2-B060-D0F5A71096E0", null, null, null);
		for (RangeNotifier notifier : BeaconManager.getInstanceForApplication(app).getRangingNotifiers()) {
			notifier.didRangeBeaconsInRegion(new ArrayList<>(beacons), region);
		}
	}

	/** The camera app: a placeholder photo written where the screen's camera intent asked, then RESULT_OK. */
	public void takePhoto(Activity activity) throws IOException {
		ShadowActivity.IntentForResult started;
		while ((started = shadowOf(activity).getNextStartedActivityForResult()) != null
				&& !MediaStore.ACTION_IMAGE_CAPTURE.equals(started.intent.getAction())) {
			// other screens started before
		}
		if (started == null) throw new IllegalStateException("相机未被打开");
		Intent camera = started.intent;
		Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		File file = new File(output.getPath());
		file.getParentFile().mkdirs();
		Bitmap photo = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
		photo.eraseColor(Color.rgb(120, 160, 200));
		try (FileOutputStream out = new FileOutputStream(file)) {
			photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
	}
}
