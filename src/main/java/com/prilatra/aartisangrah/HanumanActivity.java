/*
 * Lists two Hanuman recordings as buttons under a toolbar with two banner ads and forwards the
 * selected one to PlayActivity. onCreate configures the toolbar with Up enabled, initializes
 * Firebase App Check, loads both banners from one AdRequest and registers the buttons on this
 * listener. onClick passes the audio URL in the "mpuri" extra, starts PlayActivity and finishes
 * this screen; Up opens Dashboard.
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

public class HanumanActivity extends AppCompatActivity implements View.OnClickListener {


    private Button aartihanuman;
    private Button ramayan;
    private Toolbar mToolbar;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hanuman);
        mToolbar = findViewById(R.id.hanuman_page_toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle(R.string.hanumanji);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // Enable the Up button
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Runs each time this activity is created, before the banners load.
        initFirebase();
        // Admob

        AdView mAdView = findViewById(R.id.adView);
        AdView mAdViewTwo = findViewById(R.id.adViews);
        // One request object serves both banners.
        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);
        mAdViewTwo.loadAd(adRequest);
        aartihanuman = findViewById(R.id.aartihanuman);
        aartihanuman.setOnClickListener(this);
        ramayan = findViewById(R.id.ramayan);
        ramayan.setOnClickListener(this);
    }
    /**
     * The default FirebaseApp must be initialized before FirebaseAppCheck.getInstance() can read
     * it, hence this order.
     */
    private void initFirebase() {
        FirebaseApp.initializeApp(this);
        FirebaseAppCheck firebaseAppCheck = FirebaseAppCheck.getInstance();
        firebaseAppCheck.installAppCheckProviderFactory(
                SafetyNetAppCheckProviderFactory.getInstance());

    }
    /**
     * Independent ifs; a view matches at most one button, so at most one launch happens per tap
     * and unregistered views are ignored.
     */
    @Override
    public void onClick(View v) {
        if (v == aartihanuman){
            Intent intent = new Intent(HanumanActivity.this,PlayActivity.class);
            // Sent under the "mpuri" key; the player screen must read that key to find the
            // recording.
            intent.putExtra("mpuri","https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/hanumanjiki.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN");
            startActivity(intent);
            finish();
        }
        if (v == ramayan){
            Intent intent = new Intent(HanumanActivity.this,PlayActivity.class);
            intent.putExtra("mpuri","https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/ramayanjiki.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN");
            startActivity(intent);
            finish();
        }
    }
    /**
     * Dashboard finished itself when it opened this screen, so Up starts a new one; all other
     * items also return true.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            Intent intent = new Intent(HanumanActivity.this, Dashboard.class);
            startActivity(intent);
            finish();
            return true;
        }
        return true;
    }
}
