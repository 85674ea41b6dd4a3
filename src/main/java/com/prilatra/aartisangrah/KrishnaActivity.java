/*
 * Offers two Krishna and Vishnu aarti buttons under a toolbar with two banner ads and sends the
 * chosen track to PlayActivity. onCreate sets up the toolbar with Up enabled, runs the Firebase
 * App Check setup, loads both banners from one AdRequest and attaches this listener to the
 * buttons. onClick puts the audio URL in the "mpuri" extra, starts PlayActivity and finishes, and
 * Up leads back to Dashboard.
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

public class KrishnaActivity extends AppCompatActivity implements View.OnClickListener {

    private Button aartikunj;
    private Button vishnu;
    private Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_krishna);
        mToolbar = findViewById(R.id.krishna_page_toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle(R.string.krishna);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // Enable the Up button
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Repeated on every creation of this activity, ahead of the banner loads.
        initFirebase();
        // Admob

        AdView mAdView = findViewById(R.id.adView);
        AdView mAdViewTwo = findViewById(R.id.adViews);
        // Shared by both banner views.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdViewTwo.loadAd(adRequest);

        aartikunj = findViewById(R.id.aartikunj);
        aartikunj.setOnClickListener(this);
        vishnu = findViewById(R.id.vishnu);
        vishnu.setOnClickListener(this);
    }
    /**
     * FirebaseApp.initializeApp comes first because FirebaseAppCheck.getInstance() depends on the
     * default app existing.
     */
    private void initFirebase() {
        FirebaseApp.initializeApp(this);
        FirebaseAppCheck firebaseAppCheck = FirebaseAppCheck.getInstance();
        firebaseAppCheck.installAppCheckProviderFactory(
                SafetyNetAppCheckProviderFactory.getInstance());

    }
    /**
     * Two separate ifs; since v equals at most one button, a tap causes at most one launch, and
     * other views fall through with no effect.
     */
    @Override
    public void onClick(View v) {
        if (v == aartikunj){
            Intent intent = new Intent(KrishnaActivity.this,PlayActivity.class);
            // The recording URL goes under "mpuri", the key the receiving screen has to look up.
            intent.putExtra("mpuri","https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/aartikunj.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN");
            startActivity(intent);
            finish();
        }
        if (v == vishnu){
            Intent intent = new Intent(KrishnaActivity.this,PlayActivity.class);
            intent.putExtra("mpuri","https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/vishnuaarti.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN");
            startActivity(intent);
            finish();
        }
    }
    /**
     * Up starts a new Dashboard, since the one that launched this screen already finished; any
     * other item is also marked handled.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            Intent intent = new Intent(KrishnaActivity.this, Dashboard.class);
            startActivity(intent);
            finish();
            return true;
        }
        return true;
    }
}
