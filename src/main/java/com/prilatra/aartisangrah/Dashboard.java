/*
 * Shows a menu of five buttons, each leading to one deity's screen, with two banner ads and one
 * interstitial ad. onCreate wires the buttons to onClick, starts both banner loads and begins
 * loading the interstitial with the same AdRequest. onClick records the tapped view in
 * clickedView; if the interstitial has finished loading it shows the ad and leaves navigation to
 * the listener's onAdClosed, otherwise it opens the target activity at once. Either way the
 * dashboard finishes after starting the next screen, and the Up button opens MainActivity instead.
 */
package com.prilatra.aartisangrah;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.FirebaseApp;
import com.google.firebase.appcheck.FirebaseAppCheck;
import com.google.firebase.appcheck.safetynet.SafetyNetAppCheckProviderFactory;

public class Dashboard extends AppCompatActivity implements View.OnClickListener {

    private Button ganesh;
    private Button matarani;
    private Button bholenath;
    private Button hanuman;
    private Button krishna;
    private Toolbar mToolbar;
    /**
     * Loaded once in onCreate; onClick checks isLoaded() on it to choose between showing the ad
     * and navigating directly.
     */
    private InterstitialAd interstitial;
    AdRequest adRequest;
    /**
     * Null until the first click; written by onClick before any show() call and read later by
     * onAdClosed to pick the destination.
     */
    View clickedView;
    InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        mToolbar = findViewById(R.id.dash_page_toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle(R.string.title);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // Enable the Up button
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Runs before the ad setup below, once per creation of this activity.
        initFirebase();
        ganesh = findViewById(R.id.ganesh);
        ganesh.setOnClickListener(this);

        matarani = findViewById(R.id.matarani);
        matarani.setOnClickListener(this);

        bholenath = findViewById(R.id.bholenath);
        bholenath.setOnClickListener(this);

        hanuman = findViewById(R.id.hanuman);
        hanuman.setOnClickListener(this);

        krishna = findViewById(R.id.krishna);
        krishna.setOnClickListener(this);

        // Admob

        AdView mAdView = findViewById(R.id.adView);
        AdView mAdViewTwo = findViewById(R.id.adViews);
        // One request object is shared by both banners and the interstitial.
        adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdViewTwo.loadAd(adRequest);
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.admob_interstitial_id));
        // Loading is asynchronous, so a tap made before it completes finds isLoaded() false and
        // navigates without the ad.
        interstitial.loadAd(adRequest);
        // Navigation waits until the user closes the ad. The target comes from clickedView, which
        // onClick sets before calling show().
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
               // Views are compared by reference, so clickedView must be one of the button fields
               // assigned above.
               if (clickedView == ganesh){
                   Intent intent = new Intent(Dashboard.this, GaneshActivity.class);
                   startActivity(intent);
                   finish();
               }else if (clickedView == matarani){
                   Intent intent = new Intent(Dashboard.this, MaaActivity.class);
                   startActivity(intent);
                   finish();
               }else if (clickedView == bholenath){
                   Intent intent = new Intent(Dashboard.this, ShivActivity.class);
                   startActivity(intent);
                   finish();
               }else if (clickedView == hanuman){
                   Intent intent = new Intent(Dashboard.this, HanumanActivity.class);
                   startActivity(intent);
                   finish();
               }else if (clickedView == krishna){
                   Intent intent = new Intent(Dashboard.this, KrishnaActivity.class);
                   startActivity(intent);
                   finish();
               }else{
                   // Reached only when clickedView matches none of the five buttons, so the user
                   // stays on the dashboard.
                   Toast.makeText(Dashboard.this, "Wrong Click", Toast.LENGTH_SHORT).show();
               }
            }
        });
    }


    /**
     * Initializes the default FirebaseApp from this context, then installs the SafetyNet provider
     * factory on its App Check instance; the initialize call comes first because
     * FirebaseAppCheck.getInstance() reads the default app.
     */
    private void initFirebase() {
        FirebaseApp.initializeApp(this);
        FirebaseAppCheck firebaseAppCheck = FirebaseAppCheck.getInstance();
        firebaseAppCheck.installAppCheckProviderFactory(
                SafetyNetAppCheckProviderFactory.getInstance());

    }

    @Override
    public void onClick(View v) {
        // Stored before the branch so that onAdClosed sees this same view if the ad is shown.
        clickedView = v;
       // Each branch follows one pattern: show the ad and let onAdClosed navigate, or start the
       // activity now and finish when no ad is ready; a change to one destination must be made
       // here and in onAdClosed.
       if (v == ganesh){
           if (interstitial.isLoaded()) {
               interstitial.show();
           } else {
               Intent intent = new Intent(this, GaneshActivity.class);
               startActivity(intent);
               finish();
           }
       } else if (v == matarani) {
           if (interstitial.isLoaded()) {
               interstitial.show();
           } else {
               Intent intent = new Intent(this, MaaActivity.class);
               startActivity(intent);
               finish();
           }
       } else if (v == bholenath) {
           if (interstitial.isLoaded()) {
               interstitial.show();
           } else {
               Intent intent = new Intent(this, ShivActivity.class);
               startActivity(intent);
               finish();
           }
       } else if (v == hanuman) {
           if (interstitial.isLoaded()) {
               interstitial.show();
           } else {
               Intent intent = new Intent(this, HanumanActivity.class);
               startActivity(intent);
               finish();
           }
       } else if (v == krishna) {
           if (interstitial.isLoaded()) {
               interstitial.show();
           } else {
               Intent intent = new Intent(this, KrishnaActivity.class);
               startActivity(intent);
               finish();
           }
       } else {
           // Only the five buttons are registered with this listener in onCreate, so this runs
           // only if another view is given this listener.
           Toast.makeText(this, "Wrong Click", Toast.LENGTH_SHORT).show();
       }
    }
    /**
     * Up (android.R.id.home) opens a new MainActivity and closes the dashboard; every other item
     * is also reported as handled by returning true.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            Intent intent = new Intent(Dashboard.this, MainActivity.class);
            startActivity(intent);
            finish();
            return true;
        }
        return true;
    }
}
