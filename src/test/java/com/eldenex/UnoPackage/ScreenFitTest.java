/*
 * Walks every screen a touch user can reach from the login screen and checks each visible control.
 * A control must have a nonzero size and lie inside the window, unless a scrolling ancestor can
 * bring it into view. The test selects each login tab in turn, then signs in to the drawer screen,
 * then fires each plain drawer entry and checks whatever activity that entry started. assertFits
 * passes the window's decor view to the recursive fits, which carries down two flags saying
 * whether some ancestor scrolls vertically or horizontally.
 */
package com.eldenex.UnoPackage;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.eldenex.AppTestSupport;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** On a phone of 360 by 740 dp, the screens a user reaches by touch from the login screen show each of their controls
    with a size, on the screen or within a list or scrolling part that brings it there. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class ScreenFitTest extends AppTestSupport {

    @Test
    public void screensReachedFromTheLoginScreenShowTheirControls() {
        LoginScreen login = launchLoginScreen();
        TabLayout tabs = login.findViewById(R.id.tabLayout);
        // Each tab is selected and the looper idled before checking, so the check sees that tab's
        // layout rather than the previous one.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            tabs.getTabAt(i).select();
            idle();
            assertFits("login tab " + tabs.getTabAt(i).getText(), login);
        }
        MainNavigationDrawerActivity home = home("EMP001", "Emp@123");
        // The check waits until this text is shown, so the layout is measured after the screen's
        // content has loaded.
        waitForScreen(() -> shows(home, "EOHO2500911"));
        assertFits("home", home);
        Menu drawer = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
        for (int i = 0; i < drawer.size(); i++) {
            MenuItem item = drawer.getItem(i);
            // Logout is skipped because it would leave the drawer screen that the later entries
            // are fired from.
            if (!item.isVisible() || item.hasSubMenu() || item.getItemId() == R.id.nav_logout) {
                continue;
            }
            home.onNavigationItemSelected(item);
            idle();
            // Only entries that started an activity with a component are checked; an entry that
            // starts nothing yields null and is passed over.
            Intent intent = shadowOf(home).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null) {
                Activity screen = open(activityClass(intent), intent);
                idle();
                assertFits(item.getTitle().toString(), screen);
                screen.finish();
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private void assertFits(String screen, Activity activity) {
        View root = activity.getWindow().getDecorView();
        fits(screen, root, root, false, false);
    }

    private void fits(String screen, View root, View view, boolean scrollsDown, boolean scrollsAcross) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Groups with children are never checked themselves, only their leaves. A RecyclerView
        // sets both flags because it may scroll either way.
        if (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0) {
            boolean down = scrollsDown || view instanceof ScrollView || view instanceof NestedScrollView || view instanceof AbsListView
                    || view instanceof RecyclerView;
            boolean across = scrollsAcross || view instanceof HorizontalScrollView || view instanceof ViewPager || view instanceof RecyclerView;
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                fits(screen, root, ((ViewGroup) view).getChildAt(i), down, across);
            }
            return;
        }
        // Empty TextViews and plain non-clickable views are not counted as controls.
        boolean control = view.isClickable() || view instanceof EditText
                || view instanceof TextView && ((TextView) view).getText().length() > 0;
        if (!control) {
            return;
        }
        String name = screen + ": " + (view.getId() == View.NO_ID ? view.getClass().getSimpleName() : view.getResources().getResourceEntryName(view.getId()));
        assertTrue(name + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // On a 720 px window, a 200 px view at x 600 ends at 800 and fails unless an ancestor
        // scrolls across. Vertically only the bottom edge is checked, so a view starting above the
        // top still passes.
        assertTrue(name + " is off the screen", scrollsAcross || at[0] >= 0 && at[0] + view.getWidth() <= root.getWidth());
        assertTrue(name + " is below the screen", scrollsDown || at[1] + view.getHeight() <= root.getHeight());
    }
}
