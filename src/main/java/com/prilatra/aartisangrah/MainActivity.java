/*
 * Landing screen with a toolbar menu, two banner ads and one button that opens Dashboard. onCreate
 * sets up the toolbar, Firebase App Check, the button listener and the ads. The menu inflated from
 * main_menu offers two actions: sharing a store link with promotional text through the system
 * chooser, and opening Aboutus. Opening Dashboard or Aboutus finishes this activity, while sharing
 * leaves it open underneath the chooser.
 */
package com.prilatra.aartisangrah;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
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

public class MainActivity extends AppCompatActivity implements View.OnClickListener{

private Toolbar mToolbar;

    /**
     * links and msgBody are joined with a newline to form the shared text. msgBody already starts
     * with its own line breaks, so the text continues two lines further down.
     */
    String links= "https://play.google.com/store/apps/details?id=com.prilatra.aartisangrah";
    private String msgBody = "\n \n Welcome to Aarti Sangrah Mobile Application. All Aarti Available in the Audio Formats," +
            " It is supported all android devices. So download this Application and Enjoy the Hindunism Devotional Aarti.";


    private Button saarti;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mToolbar = findViewById(R.id.main_page_toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle(R.string.heading);


        // Initializes Firebase and installs the SafetyNet App Check provider, in that order,
        // before the ads load.
        initFirebase();

        saarti = findViewById(R.id.saarti);
        saarti.setOnClickListener(this);


        final AdView adView = findViewById(R.id.adView);
        final AdView adViews = findViewById(R.id.adViews);
        // A single AdRequest serves both banner views.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adViews.loadAd(adRequest);
    }

    private void initFirebase() {
        FirebaseApp.initializeApp(this);
        FirebaseAppCheck firebaseAppCheck = FirebaseAppCheck.getInstance();
        firebaseAppCheck.installAppCheckProviderFactory(
                SafetyNetAppCheckProviderFactory.getInstance());
    }

    @Override
    public void onClick(View v) {
        // Only the saarti button leads on to Dashboard; any other view routed here shows a toast
        // instead.
        if (v==saarti){
            Intent intent = new Intent( MainActivity.this, Dashboard.class );
            startActivity( intent );
            finish();
        }
        else {
            Toast.makeText(this, "Wrong Click Try Again", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Returning true makes the inflated menu appear in the toolbar.
        super.onCreateOptionsMenu(menu);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.main_menu, menu);
        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The superclass result is ignored; the switch alone decides whether the item counts as
        // handled.
        super.onOptionsItemSelected(item);

        switch (item.getItemId()) {
            case R.id.action_share:
                // ACTION_SEND with text/plain lets any text-sharing app receive the subject and
                // body. createChooser shows the app picker every time instead of using a
                // remembered default.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,"Aarti Sangrah");
                sendIntent.putExtra(Intent.EXTRA_TEXT, links + "\n" + msgBody);
                startActivity(Intent.createChooser(sendIntent, "Share Via"));
                return true;


            case R.id.about:
                Intent intent = new Intent(MainActivity.this, Aboutus.class);
                startActivity( intent );
                finish();
                return true;

            // Returning false leaves unknown items to other handlers.
            default:
                return false;
        }

    }




}
