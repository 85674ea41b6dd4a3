/*
 * Streams one audio track whose address arrives in the "mpuri" intent extra, with play, pause,
 * stop and exit controls. onCreate builds a MediaPlayer, prepares it asynchronously and starts
 * playback from the prepared callback. The prepared flag is shared between those listeners and
 * onClick: it becomes true only when preparation finishes and false on an error. While it is
 * false, pause and play clicks do nothing. onDestroy releases the player.
 */
package com.prilatra.aartisangrah;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.appcheck.FirebaseAppCheck;
import com.google.firebase.appcheck.safetynet.SafetyNetAppCheckProviderFactory;

import java.io.IOException;

public class PlayActivity extends AppCompatActivity implements View.OnClickListener {
    MediaPlayer mPlayer;
    /**
     * Starts false, so clicks made while the stream is still loading are ignored.
     */
    boolean prepared;
    /**
     * Play and pause take turns on screen: a click that changes playback hides the one pressed and
     * shows the other.
     */
    private ImageButton buttonPause,buttonPlay;
    private Button buttonExit,buttonStop;
    private Toolbar mToolbar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);

        mToolbar = findViewById(R.id.play_page_toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle(R.string.mahaaarti);
        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        initFirebase();

        buttonPause = findViewById(R.id.pauseButton);
        buttonPause.setOnClickListener(this);

        buttonPlay = findViewById(R.id.playButton);
        buttonPlay.setOnClickListener(this);

        buttonExit = findViewById(R.id.buttonExit);
        buttonExit.setOnClickListener(this);

        buttonStop = findViewById(R.id.buttonStop);
        buttonStop.setOnClickListener(this);

        final AdView adView = findViewById(R.id.adView);
        final AdView adViews = findViewById(R.id.adViews);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adViews.loadAd(adRequest);

        // Receive data that passed
        Intent intent = getIntent();
        Bundle extra = intent.getExtras();
        // The caller must supply mpuri; MaaActivity and ShivActivity put an https address there.
        String mpuri = extra.getString("mpuri");

        // Parsing URI string into a Uri
        Uri uri = Uri.parse(mpuri);

        mPlayer = new MediaPlayer();
        // Set before setDataSource, since MediaPlayer needs the stream type chosen before
        // preparation.
        mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Playback starts as soon as buffering finishes, with no need to press play.
                prepared = true;
                mPlayer.start();
            }
        });
        mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Clearing the flag keeps later pause and play clicks away from a player in the
                // error state. Returning true marks the error as handled, so MediaPlayer does not
                // go on to call a completion listener.
                prepared = false;
                Toast.makeText(PlayActivity.this, R.string.audio_error, Toast.LENGTH_SHORT).show();
                return true;
            }
        });

        try {
            mPlayer.setDataSource(getApplicationContext(), uri);
            // prepareAsync returns at once; the outcome arrives later in onPrepared or onError.
            mPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.audio_error, Toast.LENGTH_SHORT).show();
        }
    }

    private void initFirebase() {
        FirebaseApp.initializeApp(this);
        FirebaseAppCheck firebaseAppCheck = FirebaseAppCheck.getInstance();
        firebaseAppCheck.installAppCheckProviderFactory(
                SafetyNetAppCheckProviderFactory.getInstance());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pauseButton:
                // Example: a pause tap while streaming hides pause and shows play. A later play
                // tap resumes from the same position and swaps the buttons back.
                if (!prepared) break;
                mPlayer.pause();
                buttonPause.setVisibility(View.INVISIBLE);
                buttonPlay.setVisibility(View.VISIBLE);
                break;

            case R.id.playButton:
                if (!prepared) break;
                mPlayer.start();
                buttonPlay.setVisibility(View.INVISIBLE);
                buttonPause.setVisibility(View.VISIBLE);
                break;

            case R.id.buttonExit:
                // finish followed by System.exit ends the whole process, not just this screen.
                PlayActivity.this.finish();
                System.exit(0);
                break;

            case R.id.buttonStop:
                // stop is called only on a prepared player; after that the screen returns to
                // MainActivity.
                if (prepared) mPlayer.stop();

                Intent intent = new Intent(PlayActivity.this, MainActivity.class);
                startActivity( intent );
                finish();
                break;

            default:
                    Toast.makeText(this, "Wrong Clicked ! Try Again !! ", Toast.LENGTH_SHORT).show();
                break;
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Up goes to Dashboard. Playback ends once this finished activity is destroyed and
        // onDestroy releases the player.
        if (item.getItemId() ==  android.R.id.home){
            Intent intent = new Intent( PlayActivity.this, Dashboard.class );
            startActivity( intent );
            finish();
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Release happens on every way out of this screen, including after stop or an error.
        mPlayer.release();
    }
}
