/*
 * Shows the about screen with a toolbar whose Up arrow starts MainActivity and finishes this
 * activity, so leaving by Up always opens a new home screen.
 */
package com.prilatra.aartisangrah;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Tells what the app is. Up starts MainActivity and finishes this screen, as every other screen's
 * Up opens its parent.
 */
public class Aboutus extends AppCompatActivity {

    private Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutus);
        mToolbar = findViewById(R.id.about_page_toolbar);
        setSupportActionBar(mToolbar);
        // getSupportActionBar returns non-null here only because setSupportActionBar ran on the
        // line before.
        getSupportActionBar().setTitle(R.string.about);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            Intent intent = new Intent(Aboutus.this, MainActivity.class);
            startActivity(intent);
            finish();
        }
        // Returns true for every item, so no menu item reaches the superclass handler.
        return true;
    }
}
