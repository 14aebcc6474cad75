/*
 * Starts MainActivity from a launcher intent and checks that each of its two buttons starts the
 * matching menu screen.
 */
package com.quiz.ukdrivingtheorytest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherOpensBothMenus() {
        // Built as the launcher would build it, so the activity is set up through the same entry
        // the home screen uses.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.quiz.ukdrivingtheorytest");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        activity.findViewById(R.id.btnTests).performClick();
        // getNextStartedActivity removes the intent it returns, so the next call sees the intent
        // from the flashcards tap.
        assertEquals(TestChoice.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.btnFlashcards).performClick();
        assertEquals(FlashCardChoice.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
