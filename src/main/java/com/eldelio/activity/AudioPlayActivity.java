/*
 * Plays one audio item passed in the "audio" extra. onCreate shows its title and description and
 * fetches its details by id through AudioPlayLoadListener. play prepares the shared MediaPlayer
 * asynchronously with AudioPlayPreparedListener. The prepared and duration fields, together with
 * refreshViews, updateProgress and refreshPlayState, are package-visible so that these listeners
 * and AudioPlayHandler can drive the screen. The progress loop runs on message 2, which onDestroy
 * removes before releasing the player.
 */
package com.eldelio.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.volley.Request;
import com.eldelio.R;
import com.eldelio.model.HomeAudio;
import com.eldelio.utils.XmManager;
import com.eldelio.utils.netUtils.XmJsonObjectRequest;

/**
 * 音频播放界面
 */
public class AudioPlayActivity extends BaseActivity implements View.OnClickListener {
    HomeAudio audio;
    MediaPlayer mediaPlayer = new MediaPlayer();
    boolean prepared;
    long duration;
    TextView durationView;
    TextView currentTimeText;
    ImageView playButton;
    SeekBar seekBar;
    Handler handler = new AudioPlayHandler(this);
    private TextView titleText;
    private TextView descText;

    /**
     * 毫秒转为 分:秒
     */
    static String formatTime(long time) {
        // Minutes are not wrapped at 60 and "%02d" only pads. For example, 3725000 ms gives
        // 3725000/60000 = 62 and 3725 % 60 = 5, which prints as "62:05".
        return String.format("%02d:%02d", time / 60000, time / 1000 % 60);
    }

    void play(String path) {
        try {
            // reset returns the player to idle, so a new source can be set even if one was set
            // before. A failure here is only logged and leaves prepared unchanged.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(path);
            mediaPlayer.setOnPreparedListener(new AudioPlayPreparedListener(this));
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Log.d("error", e.toString());
        }
    }

    void showAudio(HomeAudio audio) {
        setActionBarTitleText(audio.getTitle());
        titleText.setText(audio.getTitle());
        descText.setText(audio.getDesc());
    }

    /**
     * 开始刷新进度
     */
    void refreshViews() {
        // Removing any queued message 2 before sending a new one keeps a single refresh loop
        // running, however often this is called.
        handler.removeMessages(2);
        handler.sendEmptyMessage(2);
    }

    void updateProgress() {
        // Skips reading the position before preparation and avoids dividing by zero. The bar's
        // range is 0–1000, so position 30000 of duration 120000 gives 250.
        if (prepared && duration > 0) {
            long position = mediaPlayer.getCurrentPosition();
            seekBar.setProgress((int) (position * 1000 / duration));
            currentTimeText.setText(formatTime(position));
        }
    }

    void refreshPlayState() {
        playButton.setImageResource(prepared && mediaPlayer.isPlaying() ? R.mipmap.ic_audio_pause : R.mipmap.ic_audio_play);
    }

    @Override
    public void onClick(View v) {
        // Taps before the player is prepared are ignored, so start and pause never run on an
        // unprepared player.
        if (!prepared) {
            return;
        }
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        } else {
            mediaPlayer.start();
        }
        refreshPlayState();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_play);
        titleText = (TextView) findViewById(R.id.audio_title);
        descText = (TextView) findViewById(R.id.audio_desc);
        durationView = (TextView) findViewById(R.id.audio_duration);
        currentTimeText = (TextView) findViewById(R.id.audio_current_time);
        playButton = (ImageView) findViewById(R.id.audio_play_button);
        seekBar = (SeekBar) findViewById(R.id.audio_seek_bar);
        seekBar.setMax(1000);
        seekBar.setOnSeekBarChangeListener(new AudioSeekBarListener(this));
        playButton.setOnClickListener(this);
        audio = (HomeAudio) getIntent().getSerializableExtra("audio");
        showAudio(audio);
        // The detail URL is the base for request 100 followed by the audio id and a slash.
        XmJsonObjectRequest.request(Request.Method.GET, XmManager.getInstance().getRequestUrl(100) + audio.getId() + "/", null,
                100, new AudioPlayLoadListener(this), new AudioPlayErrorListener(this));
    }

    @Override
    protected void onDestroy() {
        // Pending refresh messages are dropped first, so the handler cannot query the player after
        // it is released.
        handler.removeMessages(2);
        mediaPlayer.release();
        super.onDestroy();
    }
}
