/*
 * Push-to-talk button. ACTION_DOWN starts a MediaRecorder writing AMR-NB audio to a timestamped
 * file, and ACTION_UP or ACTION_CANCEL stops it. The recorder, recordFile and startTime fields
 * carry one take from press to release, and a null recorder means nothing is recording. The
 * listener gets the clip only if the finger lifts inside the view, stop succeeds, and the take
 * lasted at least MIN_DURATION_MS. Otherwise the file is deleted.
 */
package com.ellelix.collaboration.weight;

import android.content.Context;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

import com.ellelix.collaboration.application.BaseApplication;
import com.ellelix.collaboration.utils.ToastUtils;
import com.hanweite.rimcould.R;

import java.io.File;
import java.io.IOException;

/**
 * 按住录音的按钮：按下开始录，松开结束并回调 (秒数, 文件路径)；不足 1 秒或手指移出按钮则作废
 */
public class AudioRecordButton extends Button {

	public interface RecordFinishListener {
		void onFinished(float seconds, String filePath);
	}

	private static final long MIN_DURATION_MS = 1000;
	private RecordFinishListener finishListener;
	private MediaRecorder recorder;
	private File recordFile;
	private long startTime;

	public AudioRecordButton(Context context) {
		this(context, null);
	}

	public AudioRecordButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setText(R.string.weight_hold_to_talk);
	}

	public void setAudioFinishRecorderListener(RecordFinishListener listener) {
		this.finishListener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				startRecord();
				break;
			case MotionEvent.ACTION_UP:
				// The lift point is in view coordinates. Lifting outside the bounds discards the
				// take.
				boolean inside = event.getX() >= 0 && event.getX() <= getWidth()
						&& event.getY() >= 0 && event.getY() <= getHeight();
				stopRecord(inside);
				break;
			case MotionEvent.ACTION_CANCEL:
				stopRecord(false);
				break;
			default:
				break;
		}
		// Consumes every event so the button keeps receiving UP after DOWN.
		return true;
	}

	private void startRecord() {
		// Uses BaseApplication.voicepath when it is set, otherwise the app's cache dir.
		File dir = BaseApplication.voicepath != null ? new File(BaseApplication.voicepath) : getContext().getCacheDir();
		dir.mkdirs();
		recordFile = new File(dir, "voice_" + System.currentTimeMillis() + ".amr");
		recorder = new MediaRecorder();
		try {
			recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			recorder.setOutputFile(recordFile.getAbsolutePath());
			recorder.prepare();
			recorder.start();
		} catch (IOException | RuntimeException e) {
			e.printStackTrace();
			recorder.release();
			recorder = null;
			return;
		}
		// startTime is set only after start succeeds.
		startTime = System.currentTimeMillis();
		setText(R.string.weight_release_to_finish);
	}

	/**
	 * @param keep 是否保留这段录音并回调
	 */
	private void stopRecord(boolean keep) {
		setText(R.string.weight_hold_to_talk);
		if (recorder == null) return;
		long duration = System.currentTimeMillis() - startTime;
		try {
			// MediaRecorder.stop throws a RuntimeException when no valid audio was captured, and
			// the take is then dropped.
			recorder.stop();
		} catch (RuntimeException e) {
			keep = false;
		}
		recorder.release();
		recorder = null;
		// A release after 800 ms shows the too-short toast and deletes the file. A release after
		// 2500 ms reports 2.5 seconds.
		if (keep && duration < MIN_DURATION_MS) {
			ToastUtils.showToast(R.string.weight_record_too_short, getContext());
			keep = false;
		}
		if (!keep) {
			recordFile.delete();
		} else if (finishListener != null) {
			finishListener.onFinished(duration / 1000f, recordFile.getAbsolutePath());
		}
	}
}
