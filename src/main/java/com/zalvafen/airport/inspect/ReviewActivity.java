/*
 * Runs a toilet-inspection screen: it ranges beacons, takes the nearest one whose MAC is on a
 * server list and that was not reviewed within the last hour, fetches its toilet and, once the
 * inspector confirms it, posts a score with one to three compressed photos. onCreate loads the MAC
 * list and asks for permissions; a grant starts scanning, and the service-connect callback begins
 * ranging and a six-second timeout tick. The searching flag and targetBeacon are shared by the
 * range callback, the toilet query and the dialogs, and keep one beacon in play at a time. Review
 * times are read from preferences in initViews and saved in onDestroy.
 */
package com.zalvafen.airport.inspect;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.os.StrictMode;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.alibaba.fastjson.JSON;
import com.zalvafen.airport.inspect.adapter.AddImageAdapter;
import com.zalvafen.airport.inspect.listener.CheckChangeListener;
import com.zalvafen.airport.inspect.listener.ViewActionListener;
import com.zalvafen.airport.inspect.bean.AddImageItemInfo;
import com.zalvafen.airport.inspect.bean.BeaconInfo;
import com.zalvafen.airport.inspect.bean.ITEM_MODE;
import com.zalvafen.airport.inspect.bean.ResponseInfo;
import com.zalvafen.airport.inspect.bean.ToiletCheckInfo;
import com.zalvafen.airport.inspect.bean.ToiletInfo;
import com.zalvafen.airport.inspect.util.CacheDirUtils;
import com.zalvafen.airport.inspect.util.ImageIntentHelper;
import com.zalvafen.airport.inspect.util.LogUtil;
import com.zalvafen.airport.inspect.util.PermissionHelper;
import com.zalvafen.airport.inspect.util.PrefsUtil;
import com.zalvafen.airport.inspect.util.ToastUtil;
import com.zalvafen.airport.inspect.http.HttpCallback;
import com.zalvafen.airport.inspect.http.HttpUtil;
import com.zalvafen.airport.inspect.http.okhttp.OkHttpEngine;
import com.zalvafen.airport.inspect.dialog.ErrorDialog;
import com.zalvafen.airport.inspect.dialog.LoadingDialog;
import com.zalvafen.airport.inspect.dialog.ToiletDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconConsumer;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.BeaconParser;
import org.altbeacon.beacon.BleNotAvailableException;
import org.altbeacon.beacon.RangeNotifier;
import org.altbeacon.beacon.Region;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ReviewActivity extends Activity implements View.OnClickListener, BeaconConsumer {

    /**
     * Used both as the permission request code and as the message id of the scan-timeout ticks, so
     * removing or posting ticks must use this same value.
     */
    private static final int PERMISSION_CODE = 1001;
    private static final int REQUEST_ENABLE_BLE = 1003;
    /**
     * Preferences key under which reviewedTimes is stored as a JSON object string.
     */
    private static final String REFRENCE = "reviewed_toilets";
    /** 服务器地址的设置项（prefs_inspect），未设置时为默认地址 */
    public static final String SERVER_URL = "server_url";
    private String serverUrl;
    private boolean portrait;
    private int orientation;

    private Region region;
    private BeaconManager beaconManager;
    private RadioGroup scoreGroup1;
    private RadioGroup scoreGroup2;
    private RecyclerView pictureList;
    private Button submitButton;
    private AddImageAdapter imageAdapter;
    private LoadingDialog loadingDialog;
    private ToiletDialog toiletDialog;
    /**
     * True once any score radio button has been checked; together with at least one preview image
     * it enables the submit button.
     */
    private boolean scored;
    private Uri tempImageUri;
    /**
     * Grid position of the tile that launched the camera; it also names the temp file, e.g.
     * position 1 writes temp1.jpg.
     */
    private int pendingImageIndex;
    private ErrorDialog errorDialog;
    private ToiletCheckInfo checkInfo = new ToiletCheckInfo();
    /**
     * Beacon accepted for this review; null while searching. It stops the timeout ticks once set,
     * and recordReviewed builds its key from it.
     */
    private Beacon targetBeacon;
    /**
     * Maps id1+id2+id3 of a beacon, concatenated as strings, to the millisecond time its review
     * was submitted.
     */
    private Map<String, Long> reviewedTimes;
    private ToiletInfo toiletInfo;
    private boolean searching = true;  //找到已注册设备后置为false,避免重复处理
    /**
     * The overridden indexOf lets callers look entries up by MAC string, ignoring case, or by a
     * BeaconInfo compared only on its MAC, where a null MAC matches an entry with a null MAC.
     * Other objects fall back to equals. onBeaconFound depends on the String lookup.
     */
    private List<BeaconInfo> beaconInfos = new ArrayList<BeaconInfo>() {
        @Override
        public int indexOf(Object o) {
            if (o == null) {
                for (int i = 0; i < beaconInfos.size(); i++) {
                    if (beaconInfos.get(i) == null) {
                        return i;
                    }
                }
            } else if (o instanceof String) {
                for (int i = 0; i < beaconInfos.size(); i++) {
                    if (beaconInfos.get(i) != null && ((String) o).equalsIgnoreCase(beaconInfos.get(i).getMac())) {
                        return i;
                    }
                }
            } else if (o instanceof BeaconInfo) {
                BeaconInfo target = (BeaconInfo) o;
                if (target.getMac() == null) {
                    for (int i = 0; i < beaconInfos.size(); i++) {
                        if (beaconInfos.get(i) != null && beaconInfos.get(i).getMac() == null) {
                            return i;
                        }
                    }
                } else {
                    for (int i = 0; i < beaconInfos.size(); i++) {
                        if (beaconInfos.get(i) != null && target.getMac().equalsIgnoreCase(beaconInfos.get(i).getMac())) {
                            return i;
                        }
                    }
                }
            } else {
                for (int i = 0; i < beaconInfos.size(); i++) {
                    if (o.equals(beaconInfos.get(i))) {
                        return i;
                    }
                }
            }

            return -1;
        }
    };
    //监听扫描超时handler
    private Handler timeoutHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // Posted by onBeaconServiceConnect, removed by onDestroy. Once a target beacon is set
            // the message is not re-posted, so the ticks stop.
            if (message.what == PERMISSION_CODE && targetBeacon == null) {
                // Ticks arrive every 6 s and each adds 6000 ms. The 10th tick reaches exactly
                // 60000, which is not over the limit; the 11th makes 66000 and ends the screen,
                // about 66 s after the first post. scanElapsed is never reset, so ticks restarted
                // by queryToilet continue the same count.
                scanElapsed += 6000;
                if (scanElapsed > 6 * 10 * 1000L) {
                    ToastUtil.showLong(ReviewActivity.this, "扫描超时,请重试");
                    finish();
                } else {
                    ToastUtil.showShort(ReviewActivity.this, "请进入待巡检卫生间内,保证设备可被探测");
                    timeoutHandler.sendEmptyMessageDelayed(PERMISSION_CODE, 6 * 1000);
                }
            }
            return false;
        }
    });

    /**
     * Only refreshes the submit button when the adapter reports a checked change, so the button
     * state follows the images that remain.
     */
    CheckChangeListener deleteListener = new CheckChangeListener() {
        @Override
        public void onCheckedChanged(int position, boolean checked) {
            if (checked) {
                updateSubmitState();
            }
        }
    };

    /**
     * Registered only when Bluetooth was off at scan start; when the adapter reports STATE_ON it
     * binds the beacon service, which leads to onBeaconServiceConnect. All other states are
     * ignored.
     */
    private BroadcastReceiver bluetoothReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }

            String action = intent.getAction();
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF);
                switch (state) {
                    case BluetoothAdapter.STATE_ON:
                        beaconManager.bind(ReviewActivity.this);
                        break;

                    default:
                        break;

                }
            }
        }
    };

    ViewActionListener imageClickListener = new ViewActionListener() {
        @Override
        public void onViewAction(View view, int position) {
            // Only taps on the add tile open the camera. The capture is written to a file Uri in
            // the photo directory, and the result comes back to onActivityResult under request
            // code 1002.
            if (view.getId() == R.id.layout_item_root_add) {
                pendingImageIndex = position;
                File fileHead = new File(StoragePaths.getPhotoDir(ReviewActivity.this), "temp" + pendingImageIndex + ".jpg");
                tempImageUri = Uri.fromFile(fileHead);
                Intent intent = ImageIntentHelper.createCameraIntent(tempImageUri);
                startActivityForResult(intent, 1002);
            }
        }
    };
    /**
     * Milliseconds of scanning counted by the timeout ticks, in 6000 ms steps.
     */
    private long scanElapsed;
    private boolean receiverRegistered;
    private long scanStartTime = 0;
    private long beaconFoundTime = 0;

    /**
     * Handles each ranging round while searching is true. It looks only at the nearest beacon, and
     * passes it to onBeaconFound when its MAC is registered and it has no review in the last hour.
     */
    private RangeNotifier rangeNotifier = new RangeNotifier() {
        @Override
        public void didRangeBeaconsInRegion(Collection<Beacon> beacons, Region region) {

            if (beacons.size() > 0 && searching) {
                LogUtil.debug("didRangeBeaconsInRegion called with beacon count:  " + beacons.size());
                if (beacons.size() > 1) {
                    //按距离从近到远排序
                    Collections.sort((List<Beacon>) beacons, new Comparator() {
                        // Sorts the list in place, nearest first, so the iterator below yields the
                        // closest beacon.
                        @Override
                        public int compare(Object o1, Object o2) {
                            return compareByDistance((Beacon) o1, (Beacon) o2);
                        }

                        public int compareByDistance(Beacon beacon, Beacon beacon2) {
                            return Double.valueOf(beacon.getDistance()).compareTo(beacon2.getDistance());
                        }
                    });

                    StringBuffer buffer = new StringBuffer();
                    for (Beacon beacon : beacons) {
                        buffer.append(beacon.getDistance()).append(",");
                    }
                    LogUtil.debug("beacon sorted>>" + buffer.toString());
                }

                // Only the nearest beacon is checked. If it is unregistered or recently reviewed,
                // farther beacons are not considered in this round.
                Beacon firstBeacon = beacons.iterator().next();
                LogUtil.debug("The first beacon " + firstBeacon.toString() + " is about " + firstBeacon.getDistance() + " meters away.");
                if (isRegisteredMac(firstBeacon.getBluetoothAddress())) {
                    // Same key format as recordReviewed, so the lookup finds times stored after a
                    // submission.
                    String key = firstBeacon.getId1().toString() + firstBeacon.getId2().toString() + firstBeacon.getId3().toString();
                    long lastReviewTime = 0;
                    if (reviewedTimes.get(key) != null) {
                        lastReviewTime = reviewedTimes.get(key);
                    }
                    long timeDelta = System.currentTimeMillis() - lastReviewTime;
                    boolean reviewed;
                    reviewed = timeDelta <= 60 * 60 * 1000;

                    // A beacon with no stored time keeps lastReviewTime 0 and is accepted at once.
                    // Otherwise an entry 30 minutes old gives timeDelta 1,800,000 ≤ 3,600,000 and
                    // is skipped, while one 2 hours old (7,200,000) is accepted.
                    if (lastReviewTime <= 0) {
                        onBeaconFound(firstBeacon);
                    } else if (reviewed) {
                        LogUtil.debug("beacon toilet already reviewed, remain some time.");
                    } else {
                        onBeaconFound(firstBeacon);
                    }
                } else {
                    LogUtil.debug("忽略非注册设备>>" + firstBeacon.getBluetoothAddress());
                }
            }
        }

    };

    /**
     * Request 1002 is the camera capture, and an OK result compresses the file at tempImageUri.
     * For REQUEST_ENABLE_BLE an OK result binds the beacon service, and any other result ends the
     * screen. A cancelled camera result does nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1002) {
                compressImage();
            } else if (requestCode == REQUEST_ENABLE_BLE) {
                beaconManager.bind(this);
            }
        } else if (requestCode == REQUEST_ENABLE_BLE) {
            ToastUtil.showLong(this, "请打开蓝牙再使用");
            finish();
        }
    }

    public void onBackClick(View view) {
        finish();
    }

    /**
     * Runs after beaconManager.bind succeeds. It attaches rangeNotifier before ranging starts so
     * the first results are not missed. The first timeout tick is posted even if starting ranging
     * throws.
     */
    @Override
    public void onBeaconServiceConnect() {
        beaconManager.setRangeNotifier(rangeNotifier);

        try {
            beaconManager.startRangingBeaconsInRegion(region);
            scanStartTime = System.currentTimeMillis();
            LogUtil.debug("onBeaconServiceConnect>>" + scanStartTime);
        } catch (RemoteException e) {
            e.printStackTrace();
            LogUtil.error("connect beacon service exception>>" + e.getMessage());
        }

        timeoutHandler.sendEmptyMessageDelayed(PERMISSION_CODE, 6000);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_review_submit) {
            submitReview();
        }
    }

    /**
     * Order matters: views must exist before initBeacon and the permission callback, because
     * startScan uses loadingDialog. The MAC list is requested before scanning so that
     * isRegisteredMac has data by the time beacons arrive.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orientation = getIntent().getIntExtra("orientation", Configuration.ORIENTATION_PORTRAIT);
        // An orientation extra of 0 selects landscape; any other value, including the default
        // Configuration.ORIENTATION_PORTRAIT, selects portrait. portrait then decides whether a
        // second score group exists and how the submit button is styled.
        if (orientation == 0) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            portrait = false;
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            portrait = true;
        }

        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View
                    .SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (sdkInt >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }

        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        LogUtil.setEnabled(false);
        ToastUtil.setGravity(Gravity.CENTER, 0, 0);
        HttpUtil.init(new OkHttpEngine(this));
        serverUrl = (String) PrefsUtil.get(this, SERVER_URL, "http://203.0.113.10:9000");

        String inspectorAccount = getIntent().getStringExtra("inspector_account");
        String inspectorName = getIntent().getStringExtra("inspector_username");
        String inspectorPhone = getIntent().getStringExtra("inspector_phone");
        // Returning before setContentView leaves the views, dialogs and beaconManager null, which
        // is why onDestroy checks loadingDialog and beaconManager for null.
        if (TextUtils.isEmpty(inspectorAccount) || TextUtils.isEmpty(inspectorName)) {
            ToastUtil.showLong(this, "巡检员信息不完整，请重新登录");
            finish();
            return;
        }

        checkInfo.setInspectorAccount(inspectorAccount);
        checkInfo.setInspectorName(inspectorName);
        checkInfo.setInspectorPhone(inspectorPhone);

        setContentView(R.layout.activity_inspect_review);
        initViews();
        initBeacon();
        loadDeviceList();

        // Scanning starts only after every listed permission is granted; on a denial the user is
        // sent to the app settings screen and no scan runs.
        PermissionHelper.requestPermissions(this, PERMISSION_CODE, new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        }, new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                startScan();
            }

            @Override
            public void onDenied() {
                PermissionHelper.openAppSettings(ReviewActivity.this);
            }
        });
    }

    /**
     * Stops pending timeout ticks first so none fires on a finishing screen, then saves the review
     * times. It unregisters the receiver only if it was registered, and unbinds the beacon
     * service, ignoring any exception from that call.
     */
    @Override
    protected void onDestroy() {
        LogUtil.debug(ReviewActivity.class.getSimpleName() + " onDestroy");
        timeoutHandler.removeMessages(PERMISSION_CODE);
        String reviewedStr = JSON.toJSONString(reviewedTimes);
        PrefsUtil.put(this, REFRENCE, reviewedStr);
        if (receiverRegistered) {
            unregisterReceiver(bluetoothReceiver);
        }

        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        try {
            if (beaconManager != null) {
                beaconManager.unbind(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();
    }

    /**
     * Hands the result to PermissionHelper so the onGranted/onDenied callback given in onCreate is
     * invoked.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.onPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Builds a three-column image grid, wires the score and image listeners, and creates the
     * dialogs. It also loads reviewedTimes, which the range callback reads on every round.
     */
    private void initViews() {
        scoreGroup1 = (RadioGroup) findViewById(R.id.group_review_score_1);
        if (portrait) {
            scoreGroup2 = (RadioGroup) findViewById(R.id.group_review_score_2);
        }
        pictureList = (RecyclerView) findViewById(R.id.recycler_review_picture);
        submitButton = (Button) findViewById(R.id.btn_review_submit);
        submitButton.setOnClickListener(this);
        pictureList.setLayoutManager(new GridLayoutManager(this, 3));
        imageAdapter = new AddImageAdapter(this, 3);
        imageAdapter.setOnItemChildClickListener(imageClickListener);
        imageAdapter.setOnItemImageDeleteListener(deleteListener);
        pictureList.setAdapter(imageAdapter);
        bindScoreListeners();
        updateSubmitState();
        loadingDialog = new LoadingDialog(this, false, true);
        loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finish();
            }
        });

        toiletDialog = new ToiletDialog(this);
        toiletDialog.setOnClickListener(new ToiletDialog.ClickListener() {
            @Override
            public void onConfirm(View view) {
                // Confirming keeps searching off and copies the toilet id, sex and staff id into
                // checkInfo for submitReview. targetBeacon stays set, so the timeout ticks stay
                // stopped.
                searching = false;
                checkInfo.setToiletId(toiletInfo.getToiletId());
                checkInfo.setToiletType(toiletInfo.getSex());
                checkInfo.setStaffId(toiletInfo.getStaffId());
            }

            @Override
            public void onCancel(View view) {
                searching = false;
                finish();
            }
        });

        try {
            String reviewedStr = (String) PrefsUtil.get(this, REFRENCE, "");
            LogUtil.debug("reviewed toilets>>" + reviewedStr);
            // An empty or unparsable stored string leaves reviewedTimes null, and the check below
            // replaces it with an empty map, so every beacon then counts as never reviewed.
            reviewedTimes = (Map<String, Long>) JSON.parse(reviewedStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (reviewedTimes == null) {
            reviewedTimes = new HashMap<>();
        }
    }

    private void initBeacon() {
        beaconManager = BeaconManager.getInstanceForApplication(getApplicationContext());
        beaconManager.setEnableScheduledScanJobs(false);
        // Standard iBeacon layout: identifiers at bytes 4-19, 20-21 and 22-23 and a power byte at
        // 24. Those three identifiers are concatenated into the review keys.
        beaconManager.getBeaconParsers().add(new BeaconParser().setBeaconLayout("m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24"));
        // The string is only the region's unique id; the null identifiers make the region match
        // every beacon of the parsed layout.
        region = new Region("E2C56DB5-DFFB-48D2-B060-D0F5A71096E0", null, null, null);
    }

    /**
     * If Bluetooth is available it binds right away. If Bluetooth is off it waits for the user to
     * enable it through the receiver and the enable request. Without BLE support it ends the
     * screen.
     */
    private void startScan() {
        loadingDialog.setMessage("正在扫描卫生间");
        loadingDialog.show();
        CacheDirUtils.createDir(this);
        try {
            boolean available = beaconManager.checkAvailability();
            if (available) {
                beaconManager.bind(this);
            } else {
                registerBluetoothReceiver();
            }
        } catch (BleNotAvailableException e) {
            e.printStackTrace();
            ToastUtil.showShort(this, "设备蓝牙不可用");
            finish();
        }
    }

    /**
     * In portrait the two groups act as one: checking a button in one group clears the other. Each
     * button's tag must hold an integer, which becomes the toilet score.
     */
    private void bindScoreListeners() {
        int count = scoreGroup1.getChildCount();
        for (int i = 0; i < count; i++) {
            ((RadioButton) scoreGroup1.getChildAt(i)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        scored = true;
                        checkInfo.setToiletScore(Integer.parseInt(compoundButton.getTag().toString()));
                        if (portrait) {
                            scoreGroup2.clearCheck();
                        }
                        LogUtil.debug("checked score " + checkInfo.getToiletScore());
                        updateSubmitState();
                    }
                }
            });
        }

        if (portrait) {
            count = scoreGroup2.getChildCount();
            for (int i = 0; i < count; i++) {
                ((RadioButton) scoreGroup2.getChildAt(i)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b) {
                            scored = true;
                            checkInfo.setToiletScore(Integer.parseInt(compoundButton.getTag().toString()));
                            scoreGroup1.clearCheck();
                            LogUtil.debug("checked score " + checkInfo.getToiletScore());
                            updateSubmitState();
                        }
                    }
                });
            }
        }
    }

    /**
     * Enabled only when a score is chosen and at least one preview image exists. Disabling uses
     * setClickable(false), so onClick is never reached in that state.
     */
    private void updateSubmitState() {
        if (scored && getSelectedImages().size() > 0) {
            submitButton.setClickable(true);
            submitButton.setTextColor(getResources().getColor(android.R.color.white));
            if (portrait) {
                submitButton.setBackgroundColor(getResources().getColor(R.color.color_toilet_dialog_blue));
            } else {
                submitButton.setBackgroundResource(R.drawable.bg_round_corner_blue_solid);
            }
        } else {
            submitButton.setClickable(false);
            submitButton.setTextColor(getResources().getColor(R.color.color_gray_dark));
            if (portrait) {
                submitButton.setBackgroundColor(getResources().getColor(R.color.color_gray_line));
            } else {
                submitButton.setBackgroundResource(R.drawable.bg_round_corner_gray_solid);
            }
        }
    }

    /**
     * Registers the state receiver before asking the user to enable Bluetooth, so a STATE_ON
     * broadcast is not missed. An OK result from the request also binds, in onActivityResult.
     */
    private void registerBluetoothReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        registerReceiver(bluetoothReceiver, intentFilter);
        receiverRegistered = true;
        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        startActivityForResult(enableBtIntent, REQUEST_ENABLE_BLE);
    }

    /**
     * Stores the current preview files into checkInfo as a side effect. It accepts one to three
     * images, e.g. zero or four fail with a prompt.
     */
    private boolean checkInput() {
        if (!scored) {
            ToastUtil.showLong(ReviewActivity.this, "请给卫生间打分");
            return false;
        }

        checkInfo.setLocalImgFiles(getSelectedImages());
        if (checkInfo.getLocalImgFiles() == null || checkInfo.getLocalImgFiles().size() < 1 || checkInfo.getLocalImgFiles().size() > 3) {
            ToastUtil.showLong(ReviewActivity.this, "请上传1～3张卫生间图片");
            return false;
        }

        return true;
    }

    /**
     * Sends the toilet from the confirmed dialog, the inspector fields from the intent, the score
     * and the image files in one POST to the assess endpoint. The loading dialog is shown in
     * onStart and dismissed in onFinish.
     */
    private void submitReview() {
        if (!checkInput()) {
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("toiletId", checkInfo.getToiletId());
        params.put("toiletType", checkInfo.getToiletType());
        params.put("staffId", checkInfo.getStaffId());
        params.put("inspectorAccount", checkInfo.getInspectorAccount());
        params.put("inspectorName", checkInfo.getInspectorName());
        params.put("inspectorPhone", checkInfo.getInspectorPhone());
        params.put("toiletScore", checkInfo.getToiletScore());
        params.put("file", checkInfo.getLocalImgFiles());
        HttpUtil.getInstance().post(serverUrl + "/toiletAssess/assess", params, new HttpCallback<ResponseInfo>() {

            @Override
            public void onFinish() {
                super.onFinish();
                loadingDialog.dismiss();
            }

            @Override
            public void onStart() {
                super.onStart();
                loadingDialog.setMessage("开始提交评价");
                loadingDialog.show();
            }

            // After success it clears the score and the cached images, then records the beacon's
            // review time so the same beacon is skipped for an hour after relaunch.
            @Override
            public void onSuccess(ResponseInfo responseInfo) {
                scoreGroup1.clearCheck();
                scored = false;
                CacheDirUtils.clearDir(ReviewActivity.this);
                imageAdapter.clearImages();
                recordReviewed();
                ToastUtil.showLong(ReviewActivity.this, "评价提交完成");
                finish();
            }

            @Override
            public void onError(String message) {
                ToastUtil.showLong(ReviewActivity.this, message);
            }
        });
    }

    /**
     * Collects the files of items in PREVIEW mode; items in any other mode, such as the add tile,
     * are skipped.
     */
    private List<File> getSelectedImages() {
        List<File> selectedFiles = new ArrayList<>();
        for (int i = 0; i < imageAdapter.getItemCount(); i++) {
            if (imageAdapter.getItem(i).getItemMode() == ITEM_MODE.PREVIEW) {
                selectedFiles.add(imageAdapter.getItem(i).getLocalFile());
            }
        }
        return selectedFiles;
    }

    /**
     * Compresses the captured photo into the photo directory, skipping paths that are empty or end
     * in .gif. Files under the 100 KB ignoreBy threshold are left uncompressed.
     */
    private void compressImage() {
        loadingDialog.setMessage("正在压缩图片..");
        loadingDialog.show();
        final File tempFile = new File(tempImageUri.getPath());
        Luban.Builder builder = Luban.with(this);
        builder.load(tempFile.getAbsolutePath());
        builder.ignoreBy(100);
        builder.setTargetDir(StoragePaths.getPhotoDir(this));
        builder.filter(new CompressionPredicate() {
            @Override
            public boolean apply(String path) {
                return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
            }
        });
        builder.setCompressListener(new OnCompressListener() {

            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                tempFile.delete();
                loadingDialog.dismiss();
                AddImageItemInfo info = new AddImageItemInfo();
                info.setLocalFile(file);
                info.setItemMode(ITEM_MODE.PREVIEW);
                // Adds the new image before the last item: with one preview and the trailing item
                // (count 2) it inserts at 1. At count 3 it overwrites position 2, so the grid
                // holds three previews.
                if (imageAdapter.getItemCount() < 3) {
                    imageAdapter.insertItem(imageAdapter.getItemCount() - 1, info);
                } else {
                    imageAdapter.setItem(imageAdapter.getItemCount() - 1, info);
                }
                updateSubmitState();
            }

            @Override
            public void onError(Throwable throwable) {
                loadingDialog.dismiss();
                ToastUtil.showShort(ReviewActivity.this, "图片压缩失败");
            }
        });

        builder.launch();
    }

    /**
     * Without a target it just resumes searching. Otherwise it looks up the toilet by the beacon's
     * MAC and reuses the scan's loading dialog for the message.
     */
    private void queryToilet() {
        if (targetBeacon == null) {
            searching = true;
            return;
        }

        if (loadingDialog != null) {
            loadingDialog.setMessage("正在查询卫生间信息..");
        }

        Map<String, Object> params = new HashMap<>();
        params.put("mac", targetBeacon.getBluetoothAddress());
        HttpUtil.getInstance().get(serverUrl + "/cleaner/getToiletInfo", params, new HttpCallback<ResponseInfo<ToiletInfo>>() {

            @Override
            public void onFinish() {
                super.onFinish();
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                if (loadingDialog != null && !loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
            }

            @Override
            public void onSuccess(ResponseInfo<ToiletInfo> info) {
                if (info != null && info.getData() != null) {
                    toiletInfo = info.getData();
                    showToiletDialog();
                } else {
                    ToastUtil.showShort(getApplicationContext(), "卫生间信息异常");
                    targetBeacon = null;
                    searching = true;
                    timeoutHandler.removeMessages(PERMISSION_CODE);
                    timeoutHandler.sendEmptyMessageDelayed(PERMISSION_CODE, 6000);
                }
            }

            @Override
            public void onError(String message) {
                showError(message);
            }
        });

    }

    /**
     * Skips showing when the screen is closing, when there is no toilet data (searching resumes),
     * or when the dialog is already up, so repeated results cannot stack dialogs.
     */
    private void showToiletDialog() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (toiletInfo == null) {
            searching = true;
            return;
        }
        if (toiletDialog != null && toiletDialog.isShowing()) {
            return;
        }
        if (toiletDialog != null && !isFinishing()) {
            toiletDialog.setToiletInfo(toiletInfo);
            toiletDialog.show();
        }
    }

    /**
     * Replaces beaconInfos only with a non-empty list. Until it arrives, or if it is empty,
     * isRegisteredMac rejects every beacon, so scanning only runs down the timeout.
     */
    private void loadDeviceList() {
        Map<String, Object> params = new HashMap<>();
        HttpUtil.getInstance().get(serverUrl + "/ibeacon/getMacList", params, new HttpCallback<ResponseInfo<List<BeaconInfo>>>() {

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(ResponseInfo<List<BeaconInfo>> info) {
                if (info != null && info.getData() != null && info.getData().size() != 0) {
                    beaconInfos.clear();
                    beaconInfos.addAll(info.getData());
                } else {
                    ToastUtil.showLong(ReviewActivity.this, "设备列表为空");
                }
            }

            @Override
            public void onError(String message) {
                ToastUtil.showLong(ReviewActivity.this, message + "\n未获取到设备列表");
            }
        });
    }

    /**
     * Reuses one error dialog and only updates its message; its button closes the dialog and ends
     * the screen.
     */
    private void showError(String msg) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (errorDialog != null) {
            errorDialog.setMessage(msg);
        } else {
            errorDialog = new ErrorDialog(ReviewActivity.this, msg, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    errorDialog.dismiss();
                    finish();
                }
            });
        }
        errorDialog.show();
    }

    /**
     * Case-insensitive MAC match against the server list; an empty or null MAC is rejected.
     */
    private boolean isRegisteredMac(String mac) {
        if (TextUtils.isEmpty(mac)) {
            return false;
        }
        boolean result = false;
        for (BeaconInfo info : beaconInfos) {
            if (info != null && mac.equalsIgnoreCase(info.getMac())) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Accepts the beacon only within its distance limit and while still searching. It then turns
     * searching off and starts the toilet query.
     */
    private void onBeaconFound(Beacon beacon) {
        if (beacon == null) {
            return;
        }

        // isRegisteredMac has already matched this address with the same case-insensitive String
        // comparison used by the overridden indexOf, so the index is not -1 here.
        int index = beaconInfos.indexOf(beacon.getBluetoothAddress());
        BeaconInfo beaconInfo = beaconInfos.get(index);
        if (beaconInfo != null && beaconInfo.getMac() != null) {
            // A limit at or below zero falls back to 5 meters. For example, limit 0 with a
            // distance of 3.2 m is accepted, while limit 2 with 3.2 m is ignored and ranging
            // continues.
            double findLimit = beaconInfo.getLimits() <= 0 ? 5 : beaconInfo.getLimits();
            if (beacon.getDistance() <= findLimit && searching) {
                beaconFoundTime = System.currentTimeMillis();
                LogUtil.debug("find beacon, cost time>>" + (beaconFoundTime - scanStartTime));
                searching = false;
                targetBeacon = beacon;
                queryToilet();
            }
        }
    }

    /**
     * Does nothing without a target. The key matches the one the range callback checks, and the
     * map is persisted in onDestroy.
     */
    public void recordReviewed() {
        if (targetBeacon == null) {
            return;
        }
        String key = targetBeacon.getId1().toString() + targetBeacon.getId2().toString() + targetBeacon.getId3().toString();
        reviewedTimes.put(key, System.currentTimeMillis());
    }
}
