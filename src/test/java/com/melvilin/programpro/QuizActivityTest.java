/*
 * Robolectric tests of QuizActivity's flow: pick a topic, start, wait through the loading dialog,
 * answer questions read through the Firebase client from the JSON file, and get a score after ten
 * questions or when the countdown runs out. After each answer the quiz pauses on a separate thread
 * and hands the next question back to the main looper, so the helpers mix real sleeps with idling
 * the paused main looper. Expected question texts are read from the same stubs/quiz-db.json the
 * database reads, so the tests follow that file.
 */
package com.melvilin.programpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.EnumSet;

@RunWith(RobolectricTestRunner.class)
public class QuizActivityTest {

    /**
     * A short clock step, used to move the main looper forward a little between real sleeps.
     */
    private static final Duration FRAME = Duration.ofMillis(20);

    private QuizActivity quiz;

    @Before
    public void setUp() {
        Host.prepare();
        // A fresh activity for each test, built after Host.prepare so the raw sounds can be
        // played.
        quiz = Robolectric.buildActivity(QuizActivity.class).setup().get();
    }

    @Test
    public void topicButtonShowsTheStartPanel() {
        quiz.findViewById(R.id.css_quiz_id).performClick();
        assertEquals(View.GONE, quiz.quiz_opt_layout.getVisibility());
        assertTrue(quiz.start_qz_btn.isShown());
        // The tapped topic's key is kept in get_value_of for the later database path.
        assertEquals("css", quiz.get_value_of);
    }

    @Test
    public void startShowsLoadingThenTheCountdownAndQuestionOne() throws Exception {
        quiz.html_btn.performClick();
        quiz.start_qz_btn.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // One second of looper time runs the posted database read, which closes the dialog and
        // fills in the first question.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The exact text catches any change in the countdown's length or format.
        assertEquals("Your Time Finish At\n1:0", quiz.timer_text.getText().toString());
        JSONObject first = question("html", 1);
        assertEquals(first.getString("q"), quiz.question_txt.getText().toString());
        Button[] options = {quiz.b1, quiz.b2, quiz.b3, quiz.b4};
        for (int i = 0; i < 4; i++) {
            // The option keys "1" to "4" in the data map to b1 to b4 in order.
            assertEquals(first.getString(String.valueOf(i + 1)), options[i].getText().toString());
        }
        assertTrue(options[0].isShown());
    }

    @Test
    public void rightAnswerTurnsGreenWrongOneRedThenTheNextQuestionShows() throws Exception {
        start();
        Button right = answer(true);
        right.performClick(); // a second tap before the next question counts nothing
        assertEquals(R.drawable.btn_gren, shadowOf(right.getBackground()).getCreatedFromResId());
        assertEquals("1", quiz.correct_set_txt.getText().toString());
        assertTrue(quiz.congrast_img1.isShown());
        // total rises on the answer's own thread, so this polls in real time, up to 300 rounds of
        // 10 ms, without idling the looper; the extra sleep gives that thread time to post the
        // next question.
        for (int i = 0; i < 300 && quiz.total == 1; i++) {
            Thread.sleep(10);
        }
        Thread.sleep(100);
        assertEquals(2, quiz.total);
        // the answer's thread has moved on, and left the next question to the main thread
        assertEquals(R.drawable.btn_gren, shadowOf(right.getBackground()).getCreatedFromResId());
        // Idling inside next runs that posted update, which resets the option backgrounds and
        // hides the first congratulation image.
        next();
        assertEquals(question("html", 2).getString("q"), quiz.question_txt.getText().toString());
        assertEquals(R.drawable.btn1_c, shadowOf(right.getBackground()).getCreatedFromResId());
        assertFalse(quiz.congrast_img1.isShown());

        Button wrong = answer(false);
        assertEquals(R.drawable.btn_red, shadowOf(wrong.getBackground()).getCreatedFromResId());
        assertEquals("1", quiz.wrong_set_txt.getText().toString());
        // A wrong answer vibrates for 150 ms.
        assertEquals(150, shadowOf(vibrator()).getMilliseconds());
    }

    @Test
    public void eightRightAfterTenQuestionsPlaysTheCongratulation() throws Exception {
        ShadowChoreographer.setPaused(true); // animations then run only as the test moves the clock
        // Eight correct answers, then two wrong ones, reach the end of the ten questions.
        finishQuiz(8);
        // 8 right at 10 points each gives 80.
        assertScore(80);
        assertFalse(quiz.timer_text.isShown());
        assertPlayed(R.raw.cong_sound);
        shadowOf(Looper.getMainLooper()).idleFor(FRAME); // the pulse's first frame
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(quiz.congrast_img2.isShown());
        // A scale above 1 shows the pulse animation has started to grow the image.
        assertTrue(quiz.congrast_img2.getScaleX() > 1f);
    }

    @Test
    public void sevenRightAfterTenQuestionsVibratesAndShowsTheOtherImage() throws Exception {
        // Seven right, or 70 points, takes the other ending: a 250 ms vibration, the ops sound and
        // the ops image.
        finishQuiz(7);
        assertScore(70);
        assertEquals(250, shadowOf(vibrator()).getMilliseconds());
        assertPlayed(R.raw.ops_sound);
        assertEquals(R.drawable.ops_img, shadowOf(quiz.congrast_img2.getBackground()).getCreatedFromResId());
        assertTrue(quiz.congrast_img2.isShown());
    }

    @Test
    public void timeRunningOutBeforeQuestionTenShowsTheScore() throws Exception {
        start();
        answer(true);
        next();
        // One right answer, then 61 s of looper time, runs past the 60 s countdown; the score is
        // 10 and total is 2 because total already counts the question on screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertScore(10);
        assertEquals(2, quiz.total);
        assertFalse(quiz.timer_text.isShown());
        assertFalse(quiz.b1.isShown());
    }

    @Test
    public void backButtonStopsTheCountdownAndOpensHome() {
        start();
        quiz.back_btn.performClick();
        assertEquals(HomeActivity.class.getName(),
                shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());
        assertTrue(quiz.isFinishing());
        CharSequence time = quiz.timer_text.getText();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // An unchanged timer text after 3 s shows the countdown was cancelled and not just left
        // running.
        assertEquals(time, quiz.timer_text.getText());
    }

    @Test
    public void backKeyDoesNothing() {
        // The system back key is ignored, so the screen does not start finishing.
        quiz.onBackPressed();
        assertFalse(quiz.isFinishing());
    }

    @Test
    public void unreadableDatabaseLeavesTheScreenAsItIs() {
        // Pointing the database file at a missing path makes the read fail and report a cancel;
        // the property is cleared in finally so later tests read the default file.
        System.setProperty("firebase.db", "missing.json");
        try {
            start();
        } finally {
            System.clearProperty("firebase.db");
        }
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", quiz.question_txt.getText().toString());
        assertFalse(quiz.b1.isShown());
    }

    /**
     * A single short idle is enough to run the database read, which is posted with no delay.
     */
    private void start() {
        quiz.html_btn.performClick();
        quiz.start_qz_btn.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(FRAME);
    }

    /**
     * The first `right` questions are answered correctly, the rest wrongly, and each answer waits
     * for the next question or the score.
     */
    private void finishQuiz(int right) throws InterruptedException {
        start();
        for (int n = 1; n <= 10; n++) {
            answer(n <= right);
            next();
        }
    }

    /** Taps the option that matches the answer, or one that does not. */
    private Button answer(boolean right) {
        for (Button option : new Button[] {quiz.b1, quiz.b2, quiz.b3, quiz.b4}) {
            // Comparing the match with `right` picks the first option equal to the answer,
            // ignoring case, or the first that differs; if no option qualifies the test fails with
            // an AssertionError.
            if (option.getText().toString().equalsIgnoreCase(quiz.correct_txtans) == right) {
                option.performClick();
                return option;
            }
        }
        throw new AssertionError("no such option");
    }

    /** Waits for the answer's pause, on its own thread, and for what it then shows. */
    private void next() throws InterruptedException {
        // Loops until the question text changes, at most 500 rounds of 10 ms sleep plus 20 ms of
        // looper time; after the last question the score replaces the text, so the loop ends there
        // too.
        CharSequence shown = quiz.question_txt.getText();
        for (int i = 0; i < 500 && shown.equals(quiz.question_txt.getText()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(FRAME);
        }
    }

    private void assertScore(int points) {
        // \s+ accepts any whitespace, line breaks included, around the points, and the failure
        // message shows the actual text.
        assertTrue(quiz.question_txt.getText().toString(), quiz.question_txt.getText().toString()
                .matches("You Have Scored\\s+" + points + "\\s+Points In The HTML Quiz Test"));
        assertTrue(quiz.question_txt.isShown());
    }

    /** The sound was started; the clock may have run past its end since. */
    private void assertPlayed(int sound) {
        // The data source is built the same way Host.prepare registers it, so it matches the one
        // the activity set.
        assertEquals(DataSource.toDataSource("android.resource://" + quiz.getPackageName() + "/" + sound),
                shadowOf(quiz.play).getDataSource());
        // Either state passes, because idling may already have run past the 150 ms duration Host
        // gives each sound.
        assertTrue(EnumSet.of(State.STARTED, State.PLAYBACK_COMPLETED).contains(shadowOf(quiz.play).getState()));
    }

    private Vibrator vibrator() {
        // VIBRATOR_SERVICE is the constant inherited from Context.
        return (Vibrator) quiz.getSystemService(QuizActivity.VIBRATOR_SERVICE);
    }

    /**
     * Parses the data file on every call and walks Questions, then the topic, then the question
     * number as a string key.
     */
    private static JSONObject question(String topic, int n) throws Exception {
        return new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/quiz-db.json")), "UTF-8"))
                .getJSONObject("Questions").getJSONObject(topic).getJSONObject(String.valueOf(n));
    }
}
