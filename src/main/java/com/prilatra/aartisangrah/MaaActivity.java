/*
 * Shows five aarti buttons under a toolbar with an up arrow, and passes the chosen track's remote
 * audio address to PlayActivity. onCreate makes this activity the click listener for every button,
 * sets up Firebase App Check and loads two banner ads. onClick then compares the clicked view by
 * reference against the stored button fields to pick the address. Choosing a track or pressing up
 * starts the next activity and finishes this one, so this screen does not stay on the back stack.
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.appcheck.FirebaseAppCheck;
import com.google.firebase.appcheck.safetynet.SafetyNetAppCheckProviderFactory;

public class MaaActivity extends AppCompatActivity implements View.OnClickListener {

    private Toolbar mToolbar;
    /**
     * These fields are kept so onClick can match the clicked view by identity. jaiambe is bound to
     * R.id.aartihanuman and saraswatimaa to R.id.ramayan, so layout edits must keep those ids.
     */
    private Button jaiambe,jagjanni,saraswatimaa,laxmimaa,jagdambekali;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maa);

        mToolbar= findViewById(R.id.maa_page_toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle(R.string.matarani);
        // Shows the up arrow; tapping it reaches onOptionsItemSelected as android.R.id.home.
        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Runs on every creation of this screen; see initFirebase.
        initFirebase();

        jaiambe = findViewById(R.id.aartihanuman);
        jaiambe.setOnClickListener(this);

        jagjanni = findViewById(R.id.jagjanni);
        jagjanni.setOnClickListener(this);

        saraswatimaa = findViewById(R.id.ramayan);
        saraswatimaa.setOnClickListener(this);

        laxmimaa = findViewById(R.id.laxmimaa);
        laxmimaa.setOnClickListener(this);

        jagdambekali = findViewById(R.id.jagdambekali);
        jagdambekali.setOnClickListener(this);

        final AdView adView = findViewById(R.id.adView);
        final AdView adViews = findViewById(R.id.adViews);
        // One AdRequest is built and shared by both banner views.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adViews.loadAd(adRequest);
    }

    /**
     * Initializes the default FirebaseApp for this context, then installs the SafetyNet provider
     * factory on its App Check instance. FirebaseAppCheck.getInstance needs the default app to
     * exist, so these two steps must stay in this order.
     */
    private void initFirebase() {
        FirebaseApp.initializeApp(this);
        FirebaseAppCheck firebaseAppCheck = FirebaseAppCheck.getInstance();
        firebaseAppCheck.installAppCheckProviderFactory(
                SafetyNetAppCheckProviderFactory.getInstance());
    }

    @Override
    public void onClick(View v) {
        // Each branch puts the track address under the "mpuri" extra, which PlayActivity reads and
        // parses into a Uri, then finishes this screen.
        if(v == jaiambe){
            Intent intent = new Intent( MaaActivity.this, PlayActivity.class );
            intent.putExtra( "mpuri", "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_PROJECT.appspot.com/o/jaiambe.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN" );
            startActivity( intent );
            finish();
        }
        else if (v == jagjanni){
            Intent intent = new Intent( MaaActivity.this, PlayActivity.class );
            intent.putExtra( "mpuri", "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_PROJECT.appspot.com/o/jagjannijaima.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN" );
            startActivity( intent );
            finish();
        }
        else if (v == saraswatimaa){
            Intent intent = new Intent( MaaActivity.this, PlayActivity.class );
            intent.putExtra( "mpuri", "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_PROJECT.appspot.com/o/saraswatimaa.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN" );
            startActivity( intent );
            finish();
        }
        else if (v == laxmimaa){
            Intent intent = new Intent( MaaActivity.this, PlayActivity.class );
            intent.putExtra( "mpuri", "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_PROJECT.appspot.com/o/laxmimaa.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN" );
            startActivity( intent );
            finish();
        }
        else if (v == jagdambekali){
            Intent intent = new Intent( MaaActivity.this, PlayActivity.class );
            intent.putExtra( "mpuri", "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_PROJECT.appspot.com/o/ambetuhaijagdambekali.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN" );
            startActivity( intent );
            finish();
        }


        else{
            // Reached only for a view that uses this listener but is none of the five buttons.
            Toast.makeText(this, "Invalid Click!!!", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Up starts Dashboard explicitly and finishes this screen. Every item, including ones
        // other than home, is reported as handled by returning true.
        if (item.getItemId() ==  android.R.id.home){
            Intent intent = new Intent( MaaActivity.this, Dashboard.class );
            startActivity( intent );
            finish();
        }
        return true;
    }
}
