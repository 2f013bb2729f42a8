/*
 * Checks in Robolectric that a tap on the home screen's quiz button starts QuizActivity, by
 * reading the next started intent that the activity's shadow recorded rather than by launching
 * that screen.
 */
package com.melvilin.programpro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void quizButtonOpensTheQuiz() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.quiz_btn_id).performClick();
        assertEquals(QuizActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
