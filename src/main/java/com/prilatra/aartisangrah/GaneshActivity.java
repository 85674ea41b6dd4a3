/*
 * Lists two Ganesh aarti buttons under a toolbar with two banner ads and hands the chosen
 * recording to PlayActivity. onCreate sets up the toolbar with Up enabled, initializes Firebase
 * App Check, loads both banners with one AdRequest and registers the buttons. onClick puts the
 * audio URL in the "mpuri" extra, starts PlayActivity and finishes this screen, while Up returns
 * to Dashboard.
 */
package com.prilatra.aartisangrah;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.appcheck.FirebaseAppCheck;
import com.google.firebase.appcheck.safetynet.SafetyNetAppCheckProviderFactory;

public class GaneshActivity extends AppCompatActivity implements View.OnClickListener {

    private Button jaiganesh;
    private Button jaidev;
    private Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ganesh);
        mToolbar = findViewById(R.id.ganesh_page_toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle(R.string.ganeshaartiya);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // Enable the Up button
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Same Firebase and App Check setup as Dashboard, run on every creation of this activity
        // before the ads load.
        initFirebase();
        // Admob

        AdView mAdView = findViewById(R.id.adView);
        AdView mAdViewTwo = findViewById(R.id.adViews);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdViewTwo.loadAd(adRequest);

        jaiganesh = findViewById(R.id.jaiganesh);
        jaiganesh.setOnClickListener(this);

        jaidev = findViewById(R.id.jaidev);
        jaidev.setOnClickListener(this);
    }
    /**
     * Initializes the default FirebaseApp first, because FirebaseAppCheck.getInstance() reads that
     * app.
     */
    private void initFirebase(){
        FirebaseApp.initializeApp(this);
        FirebaseAppCheck firebaseAppCheck = FirebaseAppCheck.getInstance();
        firebaseAppCheck.installAppCheckProviderFactory(
                SafetyNetAppCheckProviderFactory.getInstance());

    }

    /**
     * The two checks are separate ifs; since v can equal only one button, a tap starts at most one
     * PlayActivity, and a tap on any other view does nothing.
     */
    @Override
    public void onClick(View v) {
        if (v == jaiganesh){
            Intent intent = new Intent(GaneshActivity.this, PlayActivity.class);
            // The URL travels under the key "mpuri"; the receiving activity has to read the same
            // key.
            intent.putExtra("mpuri","https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/jaiganesh.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN");
            startActivity(intent);
            finish();
        }
        if (v == jaidev){
            Intent intent = new Intent(GaneshActivity.this, PlayActivity.class);
            intent.putExtra("mpuri","https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/jaidev.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN");
            startActivity(intent);
            finish();
        }
    }
    /**
     * Up builds a fresh Dashboard because the Dashboard that opened this screen called finish()
     * after starting it; every other item also returns true.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            Intent intent = new Intent(GaneshActivity.this, Dashboard.class);
            startActivity(intent);
            finish();
            return true;
        }
        return true;
    }
}
