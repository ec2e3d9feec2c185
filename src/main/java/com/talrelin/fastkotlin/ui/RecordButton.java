/*
 * A hold-to-record button that captures microphone audio to an .m4a file. Pressing posts a
 * one-second delayed task that checks permissions, opens a dialog and starts MediaRecorder;
 * releasing finishes the recording, or cancels and deletes it if the finger was slid up beyond
 * cancelDistance. One Handler drives the start delay, a once-per-second timer and an optional
 * max-duration stop, and clearing it cancels all three. A background AmplitudeMonitor thread polls
 * the recorder and sends volume levels to VolumeHandler, which swaps the microphone image in the
 * dialog. Recordings under two counted seconds are discarded; longer ones go to
 * OnFinishedRecordListener.
 */
package com.talrelin.fastkotlin.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.talrelin.fastkotlin.R;
import com.talrelin.fastkotlin.utils.LogUtil;
import com.talrelin.fastkotlin.utils.BitmapHelper;
import com.talrelin.fastkotlin.utils.PermissionHelper;
import com.talrelin.fastkotlin.utils.SizeUtil;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

public class RecordButton extends AppCompatButton {

    /**
     * Whole seconds counted by timerTask; the first tick comes one second after recording starts,
     * so a value under 2 means the finger was lifted before the second tick.
     */
    private int recordSeconds = 0;
    private Runnable timerTask;
    private Dialog recordDialog;
    private ImageView volumeImage;
    private TextView timeText;
    private TextView hintText;
    private String audioPath;
    private OnFinishedRecordListener finishedListener;
    private AmplitudeMonitor amplitudeMonitor;
    private MediaRecorder recorder;
    private Handler handler;
    private Handler volumeHandler;
    private String audioDir;
    private Activity activity;

    /**
     * Dismissing the dialog in any way stops the recorder; when finishRecord or cancelRecord
     * dismisses it the recorder is already null, so this second stop does nothing more.
     */
    private DialogInterface.OnDismissListener dismissListener = (DialogInterface dialog) -> stopRecording();

    private Runnable stopRecordTask = this::finishRecord;

    private Runnable startRecordTask = this::showRecordDialog;

    /**
     * Seven volume levels; VolumeHandler clamps each message to an index from 0 to 6.
     */
    private static int[] MIC_IMAGES = {R.mipmap.mic_1, R.mipmap.mic_2, R.mipmap.mic_3,
                                        R.mipmap.mic_4, R.mipmap.mic_5, R.mipmap.mic_6,
                                        R.mipmap.mic_7};

    public RecordButton setAudioDir(String audioDir){
        // Example: "records" becomes "records/", so startRecording builds paths such as records/
        // followed by a millisecond timestamp and .m4a.
        if (!audioDir.endsWith("/")){
            audioDir = audioDir + "/";
        }
        this.audioDir = audioDir;
        return this;
    }

    public void setOnFinishedRecordListener(OnFinishedRecordListener listener){
        finishedListener = listener;
    }

    /**
     * Limit in seconds; startRecording multiplies it by 1000 and schedules finishRecord, while 0
     * or a negative value sets no limit.
     */
    private int maxDuration;

    public RecordButton setMaxDuration(int maxDuration) {
        this.maxDuration = maxDuration;
        return this;
    }

    public interface OnFinishedRecordListener {
        void onFinishedRecord(String audioPath, int recordTime);
    }

    public RecordButton(Context context) {
        super(context);
        init();
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RecordButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public boolean dispatchTouchEvent(MotionEvent event) {
        // Requested on every event so a scrolling parent cannot take over the press while the
        // finger slides up to cancel.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(event);
    }

    private float startY;
    /**
     * Upward travel, in pixels, beyond which releasing cancels instead of saving.
     */
    private int cancelDistance = SizeUtil.dpToPx(100);
    private boolean isCancelling = false;
    private float currentY;

    private void init() {
        volumeHandler = new VolumeHandler(this);
        handler = new Handler();
        timerTask = new Runnable() {
            @Override
            public void run() {
                // timeText is assigned only in showRecordDialog; while it is null the ticking
                // stops and a finish is posted instead.
                if (timeText != null) {
                    recordSeconds++;
                    timeText.setText(BitmapHelper.INSTANCE.formatDuration(recordSeconds));
                    handler.postDelayed(timerTask, 1000);
                } else {
                    handler.removeCallbacksAndMessages(null);
                    handler.post(stopRecordTask);
                }
            }
        };
        setOnTouchListener((v, event) -> {
            int action = event.getAction();
            LogUtil.INSTANCE.d("===action===", action);
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    startY = event.getY();
                    recordSeconds = 0;
                    if (handler == null) handler = new Handler();
                    handler.removeCallbacksAndMessages(null);
                    // Recording starts only if the press lasts one second; an ACTION_UP sooner
                    // clears the handler, so this task never runs.
                    handler.postDelayed(startRecordTask, 1000);
                    break;
                case MotionEvent.ACTION_MOVE:
                    handleMove(event);
                    break;
                case MotionEvent.ACTION_UP:
                    // An armed cancel deletes the file; otherwise finishRecord decides between
                    // saving and discarding.
                    if (isCancelling) {
                        isCancelling = false;
                        LogUtil.INSTANCE.d("===cancel===", "this record canceled...");
                        cancelRecord();
                    } else {
                        finishRecord();
                    }
                    handler.removeCallbacksAndMessages(null);
                    break;
            }
            return true;
        });
    }

    public void handleMove(MotionEvent event){

        // Cancelling cannot be armed until two seconds are counted, matching the minimum length
        // finishRecord keeps.
        if (event == null || recordSeconds < 2) return;
        currentY = event.getY();
        // Y grows downward, so this is upward travel. Example: with cancelDistance 300 px, startY
        // 500 and currentY 150 give 350, which arms cancelling; moving back below the threshold
        // restores the normal hint.
        if (startY - currentY > cancelDistance) {
            hintText.setText(R.string.cancel_record_hint);
            isCancelling = true;
            LogUtil.INSTANCE.d("===cancel===", "cancel");
        } else if (isCancelling) {
            hintText.setText(R.string.cancel_record);
            isCancelling = false;
            LogUtil.INSTANCE.d("===cancel===", "show continue...");
        }
    }

    public RecordButton setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    private void showRecordDialog() {
        PermissionHelper permissionHelper = new PermissionHelper(activity);
        List<String> audio = Collections.singletonList(Manifest.permission.RECORD_AUDIO);

        // Either failed check requests permissions and returns without recording; nothing here
        // retries, so a later press is needed.
        if (!permissionHelper.hasPermissions(audio)){
            permissionHelper.requestPermissions(audio);
            return;
        }
        if (!permissionHelper.hasPermissions()){
            permissionHelper.requestPermissions();
            return;
        }
        recordDialog = new Dialog(getContext(), R.style.like_toast_dialog_style);
        LayoutInflater inflater = LayoutInflater.from(getContext());

        View view = inflater.inflate(R.layout.fastandroiddev3_record_button, null);
        volumeImage = (ImageView) view.findViewById(R.id.imageView);
        timeText = (TextView) view.findViewById(R.id.time);
        hintText = (TextView) view.findViewById(R.id.textView);
        recordDialog.setContentView(view, new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                                                                                WindowManager.LayoutParams.WRAP_CONTENT));

        recordDialog.setOnDismissListener(dismissListener);
        Window window = recordDialog.getWindow();
        WindowManager.LayoutParams params = null;
        if (window != null)
            params = window.getAttributes();
        if (params != null)
            params.gravity = Gravity.CENTER;
        startRecording();
        // The dialog is shown only when the recorder prepared; after a prepare failure recorder is
        // null and nothing appears.
        if (recorder != null) recordDialog.show();
    }

    private void finishRecord() {
        // This does nothing when no recording is running. A call from the max-duration task and a
        // later UP therefore act only once.
        if (recorder == null) return;
        stopRecording();
        recordDialog.dismiss();
        // A recording shorter than two seconds is deleted. Only two seconds or more reach the listener.
        if (recordSeconds < 2) {
            Toast.makeText(getContext(), "时间太短！", Toast.LENGTH_SHORT).show();
            new File(audioPath).delete();
        } else {
            if (finishedListener != null) {
                finishedListener.onFinishedRecord(audioPath, recordSeconds);
            }
        }
    }

    private void cancelRecord() {
        stopRecording();
        recordDialog.dismiss();
        new File(audioPath).delete();
    }

    private void startRecording() {
        audioPath = audioDir + System.currentTimeMillis() + ".m4a";
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setAudioChannels(1);
        recorder.setAudioEncodingBitRate(4000);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setOutputFile(audioPath);
        try {
            // On IOException the recorder is released and nulled before any timer is posted, so
            // showRecordDialog skips the dialog.
            recorder.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            recorder.release();
            recorder = null;
            return;
        }
        if (handler == null) handler = new Handler();
        if (maxDuration > 0) handler.postDelayed(stopRecordTask, maxDuration * 1000);
        handler.postDelayed(timerTask, 1000);
        recorder.start();
        amplitudeMonitor = new AmplitudeMonitor();
        amplitudeMonitor.start();
    }

    private void stopRecording() {
        // Clears every pending task on the shared handler: the timer, the max-duration stop and
        // the start delay.
        if (handler != null) handler.removeCallbacksAndMessages(null);
        if (amplitudeMonitor != null) {
            amplitudeMonitor.stopRunning();
            amplitudeMonitor = null;
        }
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            // Runs even if stop threw, and nulling the field lets finishRecord and later stops see
            // no recording.
            recorder.release();
            recorder = null;
        }
    }

    private class AmplitudeMonitor extends Thread {
        /**
         * volatile because stopRunning is called from the thread running stopRecording while run
         * reads the flag on this thread.
         */
        private volatile boolean running = true;

        void stopRunning() {
            running = false;
        }

        private int volumeOffset = 20;

        @Override
        public void run() {
            while (running) {
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Checked again after the sleep because stopRecording may have released and nulled
                // the recorder meanwhile.
                if (recorder == null || !running) break;
                int amplitude = recorder.getMaxAmplitude();
                if (amplitude != 0) {
                    // Level mapping: amplitude 100 gives 40 and (40 - 20) / 6 + 1 = 4; 1000 gives
                    // 60 and 7, clamped to 6; 1 gives 0 and -2, clamped to 0.
                    int audio = (int) (20 * Math.log10(amplitude));
                    LogUtil.INSTANCE.d("===audio===", audio);
                    volumeHandler.sendEmptyMessage((audio - volumeOffset) / 6 + 1);
                } else {
                    volumeHandler.sendEmptyMessage(0);
                }
            }
        }
    }

    static class VolumeHandler extends Handler{

        /**
         * Weak reference so queued volume messages do not keep the button alive; an update is
         * dropped once it is collected or while volumeImage is still unset.
         */
        private WeakReference<RecordButton> recordButtonRef;

        VolumeHandler(RecordButton button){
            recordButtonRef = new WeakReference<>(button);
        }

        @Override
        public void handleMessage(Message msg){
            int index = msg.what;
            if (index < 0)
                index = 0;
            int maxLength = MIC_IMAGES.length;
            if (index >= maxLength)
                index = maxLength -1;
            RecordButton btn = recordButtonRef.get();
            if (btn != null && btn.volumeImage != null)
                btn.volumeImage.setImageResource(MIC_IMAGES[index]);
        }
    }
}
