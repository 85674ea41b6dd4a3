/*
 * Lists two aarti buttons and sends the chosen track's audio address to PlayActivity. onCreate
 * sets up the toolbar with an up arrow, Firebase App Check, the click listeners and two banner
 * ads. onClick compares the clicked view with the stored buttons by reference. Choosing a track or
 * pressing up starts the next screen and finishes this one.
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

public class ShivActivity extends AppCompatActivity implements View.OnClickListener{
    private Toolbar mToolbar;
    /**
     * omjai is bound to R.id.aartihanuman and omjaijagdish to R.id.ramayan, the same ids
     * MaaActivity uses for its first and third buttons.
     */
    private Button omjai,omjaijagdish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shiv);

        mToolbar = findViewById(R.id.shiv_page_toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle(R.string.shiv);
        // Enables the up arrow, which onOptionsItemSelected handles as android.R.id.home.
        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        initFirebase();

        omjai = findViewById(R.id.aartihanuman);
        omjai.setOnClickListener(this);

        omjaijagdish = findViewById(R.id.ramayan);
        omjaijagdish.setOnClickListener(this);


        final AdView adView = findViewById(R.id.adView);
        final AdView adViews = findViewById(R.id.adViews);
        // Both banner views load from one shared AdRequest.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adViews.loadAd(adRequest);
    }

    /**
     * The default FirebaseApp must be initialized before App Check is fetched and given the
     * SafetyNet provider factory.
     */
    private void initFirebase() {
        FirebaseApp.initializeApp(this);
        FirebaseAppCheck firebaseAppCheck = FirebaseAppCheck.getInstance();
        firebaseAppCheck.installAppCheckProviderFactory(
                SafetyNetAppCheckProviderFactory.getInstance());
    }

    @Override
    public void onClick(View v) {
        // Each matching button passes its address in "mpuri", the key PlayActivity reads. A
        // clicked view equals at most one field, so at most one branch runs, and a view matching
        // neither does nothing.
        if(v == omjai){
            Intent intent = new Intent( ShivActivity.this, PlayActivity.class );
            intent.putExtra( "mpuri", "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_PROJECT.appspot.com/o/jayshivomkara.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN" );
            startActivity( intent );
            finish();
        }
         if(v == omjaijagdish){
            Intent intent = new Intent( ShivActivity.this, PlayActivity.class );
            intent.putExtra( "mpuri", "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_PROJECT.appspot.com/o/omjaijagdesh.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN" );
            startActivity( intent );
            finish();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Up starts Dashboard and finishes this screen; returning true reports every item as
        // handled.
        if (item.getItemId() ==  android.R.id.home){
            Intent intent = new Intent( ShivActivity.this, Dashboard.class );
            startActivity( intent );
            finish();
        }
        return true;
    }
}
