/*
 * Drives the app's screens under Robolectric by clicking views and menu items and checking which
 * activity each action starts. Tests build each screen through start. They then pop the resulting
 * intent with next, which asserts its target class. up checks a screen's Up path the same way. The
 * player tests register media info or an exception for a URL with ShadowMediaPlayer before
 * building PlayActivity, so the shadow player knows how to answer that source.
 */
package com.prilatra.aartisangrah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/** Each job of the app, driven through its screens' views and menus. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    /**
     * setup runs the activity through create, start, resume and visible; with a null intent
     * Robolectric supplies a default one.
     */
    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Each call consumes one started intent, so two calls in a row expect two starts; if none was
     * started, getComponent on the null result throws and fails the test.
     */
    private static Intent next(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Clicks the home item the way the toolbar's Up arrow would, then expects the parent to start
     * and this screen to finish.
     */
    private static void up(Activity screen, Class<?> parent) {
        shadowOf(screen).clickMenuItem(android.R.id.home);
        next(screen, parent);
        assertTrue(screen.isFinishing());
    }

    private static void menu(MainActivity home, int item) {
        // Idles the main looper so posted work runs before the toolbar's menu is read;
        // performIdentifierAction returns false if no item has that id or none handles it.
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar toolbar = home.findViewById(R.id.main_page_toolbar);
        assertTrue(toolbar.getMenu().performIdentifierAction(item, 0));
    }

    @Test
    public void shareOffersTheStoreLinkAndMessage() {
        MainActivity home = start(MainActivity.class, null);
        menu(home, R.id.action_share);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Aarti Sangrah", send.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // The store link must come first, on its own line, before the message.
        assertTrue(text.startsWith(home.links + "\n"));
        assertTrue(text.contains("Welcome to Aarti Sangrah Mobile Application."));
        // Sharing leaves home running, unlike the about item checked below.
        assertFalse(home.isFinishing());
    }

    @Test
    public void aboutOpensAboutusWhoseUpReturnsHome() {
        MainActivity home = start(MainActivity.class, null);
        menu(home, R.id.about);
        Intent about = next(home, Aboutus.class);
        assertTrue(home.isFinishing());
        up(start(Aboutus.class, about), MainActivity.class);
    }

    @Test
    public void categoriesOpenTheirScreensDirectlyOrAfterTheInterstitial() {
        // The two arrays are paired by index, so they must stay the same length and order.
        int[] buttons = {R.id.ganesh, R.id.matarani, R.id.bholenath, R.id.hanuman, R.id.krishna};
        Class<?>[] screens = {GaneshActivity.class, MaaActivity.class, ShivActivity.class,
                HanumanActivity.class, KrishnaActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            // A fresh Dashboard for each button, because every click finishes the one before.
            Dashboard dashboard = start(Dashboard.class, null);
            dashboard.findViewById(buttons[i]).performClick();
            // The first intent shows the click opens the screen at once, without waiting for the
            // ad.
            next(dashboard, screens[i]);
            assertTrue(dashboard.isFinishing());
            // Reads the private field by name, so renaming it in Dashboard breaks this test.
            InterstitialAd interstitial = ReflectionHelpers.getField(dashboard, "interstitial");
            // Closing the ad must start the same screen a second time.
            interstitial.getAdListener().onAdClosed();
            next(dashboard, screens[i]);
        }
        up(start(Dashboard.class, null), MainActivity.class);
    }

    @Test
    public void everyAartiOpensThePlayerWithItsOwnAudio() {
        // Each row holds a screen class, then pairs of button id and audio file name; ids such as
        // R.id.aartihanuman are reused across layouts and map to different audio per screen, e.g.
        // in MaaActivity it must play jaiambe.
        Object[][] lists = {
                {GaneshActivity.class, R.id.jaiganesh, "jaiganesh", R.id.jaidev, "jaidev"},
                {HanumanActivity.class, R.id.aartihanuman, "hanumanjiki", R.id.ramayan, "ramayanjiki"},
                {KrishnaActivity.class, R.id.aartikunj, "aartikunj", R.id.vishnu, "vishnuaarti"},
                {MaaActivity.class, R.id.aartihanuman, "jaiambe", R.id.jagjanni, "jagjannijaima",
                        R.id.ramayan, "saraswatimaa", R.id.laxmimaa, "laxmimaa",
                        R.id.jagdambekali, "ambetuhaijagdambekali"},
                {ShivActivity.class, R.id.aartihanuman, "jayshivomkara", R.id.ramayan, "omjaijagdesh"},
        };
        for (Object[] list : lists) {
            Class<? extends Activity> screen = ((Class<?>) list[0]).asSubclass(Activity.class);
            // Steps by two from index 1, so list[i] is the button and list[i + 1] its file name.
            for (int i = 1; i < list.length; i += 2) {
                Activity activity = start(screen, null);
                activity.findViewById((Integer) list[i]).performClick();
                String mpuri = next(activity, PlayActivity.class).getStringExtra("mpuri");
                // Bounding the name by "/o/" and ".mp3?" makes the match exact, so a longer name
                // merely containing it cannot pass; the URI is the failure message.
                assertTrue(mpuri, mpuri.contains("/o/" + list[i + 1] + ".mp3?"));
                assertTrue(activity.isFinishing());
            }
            // Every list screen's Up returns to Dashboard, not home.
            up(start(screen, null), Dashboard.class);
        }
    }

    @Test
    public void playerPlaysPausesResumesAndStops() {
        GaneshActivity list = start(GaneshActivity.class, null);
        list.findViewById(R.id.jaiganesh).performClick();
        Intent intent = next(list, PlayActivity.class);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(intent.getStringExtra("mpuri")),
                new ShadowMediaPlayer.MediaInfo(60000, 1000));
        ActivityController<PlayActivity> screen = Robolectric.buildActivity(PlayActivity.class, intent).setup();
        PlayActivity player = screen.get();
        // Preparation has not finished yet, because the looper has not been idled.
        assertFalse(player.prepared);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View pause = player.findViewById(R.id.pauseButton);
        View play = player.findViewById(R.id.playButton);
        assertTrue(player.mPlayer.isPlaying());
        assertEquals(View.INVISIBLE, play.getVisibility());

        pause.performClick();
        assertFalse(player.mPlayer.isPlaying());
        assertEquals(View.INVISIBLE, pause.getVisibility());
        assertEquals(View.VISIBLE, play.getVisibility());

        play.performClick();
        assertTrue(player.mPlayer.isPlaying());
        assertEquals(View.VISIBLE, pause.getVisibility());
        assertEquals(View.INVISIBLE, play.getVisibility());

        // Keeps the player object so its state can still be checked after the activity is
        // destroyed.
        MediaPlayer mediaPlayer = player.mPlayer;
        player.findViewById(R.id.buttonStop).performClick();
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(mediaPlayer).getState());
        next(player, MainActivity.class);
        assertTrue(player.isFinishing());
        screen.destroy();
        // END means destroying the screen released the player.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(mediaPlayer).getState());
    }

    private static PlayActivity play(String mpuri) {
        // Clears earlier toasts so failed reads only the toast from this run.
        ShadowToast.reset();
        return start(PlayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PlayActivity.class).putExtra("mpuri", mpuri));
    }

    private static void failed(PlayActivity player) {
        assertEquals(player.getString(R.string.audio_error), ShadowToast.getTextOfLatestToast());
        assertFalse(player.mPlayer.isPlaying());
        // From here the shadow throws on any call that is invalid in its current state, so the
        // clicks below pass only if pause and play leave the failed player untouched.
        shadowOf(player.mPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
        player.findViewById(R.id.pauseButton).performClick();
        player.findViewById(R.id.playButton).performClick();
        assertFalse(player.prepared);
        assertFalse(player.isFinishing());
    }

    @Test
    public void playerTellsWhenItsSourceFailsAndThenLeavesThePlayerAlone() {
        String url = "https://example.invalid/missing.mp3";
        // setDataSource for this URL throws the IOException, so playback fails before preparing.
        ShadowMediaPlayer.addException(DataSource.toDataSource(url), new IOException("unreachable"));
        PlayActivity player = play(url);
        failed(player);
        // Up still works after a failed source.
        up(player, Dashboard.class);

        String lost = "https://example.invalid/lost.mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(lost), new ShadowMediaPlayer.MediaInfo(60000, 1000));
        player = play(lost);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(player.mPlayer.isPlaying());
        // Simulates an error during playback, after preparation succeeded.
        shadowOf(player.mPlayer).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        failed(player);
        player.findViewById(R.id.buttonStop).performClick();
        // Stop still leaves to MainActivity after an error.
        next(player, MainActivity.class);
    }
}
