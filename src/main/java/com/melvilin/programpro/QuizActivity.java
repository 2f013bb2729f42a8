/*
 * Runs a timed programming-language quiz. The player picks a topic, starts a 60-second countdown,
 * and answers multiple-choice questions read one at a time from Firebase under
 * Questions/<topic>/<number>. onClick records the topic and starts the run, and UpdateQuestions
 * fetches the question, answer and four options for the current number. Each option tap scores the
 * answer and pauses briefly on a worker thread, then Update advances total and reloads on the main
 * thread. The shared counters total, correct and wrong carry the run across these calls, and
 * ShowResult ends it when question 11 is reached or when the timer runs out.
 */
package com.melvilin.programpro;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.google.firebase.database.DatabaseReference;

/**
 * Handles the topic buttons, the start button and the back button itself; the four option buttons
 * get their own listeners, set anew for each question.
 */
public class QuizActivity extends AppCompatActivity implements View.OnClickListener {
    Button html_btn,css_btn,javascript_btn,sql_btn,java_btn,php_btn,python_btn,back_btn;
    Button b1,b2,b3,b4;
    Button start_qz_btn;
    ImageView congrast_img1,congrast_img2;
    TextView correct_set_txt,wrong_set_txt,timer_text,question_txt;
    LinearLayout quiz_layout,quiz_opt_layout;
    ScrollView quiz_ans_scroll,quiz_start_scroll;
    /**
     * One animation instance, reused for every fade-in of the start panel and the answer panel.
     */
    Animation fade;
    ObjectAnimator objectAnimator;
    MediaPlayer play;
    ProgressDialog progressDialog;
    /**
     * total is the number of the question being shown, starting at 1; correct and wrong count taps
     * for the whole run and are not reset here, and ProgressInt serves only as DoWork's loop
     * counter.
     */
    public int ProgressInt = 0,total =1,correct = 0,wrong = 0;
    // Set by the first tap on an answer, so further taps before the next question count nothing.
    boolean answered;
    /**
     * get_value_of holds the chosen topic key used in the database path and the score text;
     * get_back stays null until the quiz starts, which tells the back button whether a timer
     * exists; correct_txtans is the answer text of the current question.
     */
    String get_value_of,get_back,correct_txtans;
    DatabaseReference reference;
    CountDownTimer countDownTimer;
    /**
     * One reference per child node of the current question, each replaced with a new path whenever
     * UpdateQuestions runs.
     */
    private Firebase myQues,myAns,myOption1,myOption2,myOption3,myOption4;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this and the
        // fullscreen flag come ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);

        // Created once here; ShowResult may start it or swap it for another sound, and onDestroy
        // releases whichever player play then holds.
        play = MediaPlayer.create(QuizActivity.this,R.raw.cong_sound);
        fade = AnimationUtils.loadAnimation(QuizActivity.this,R.anim.anim2);

        html_btn = findViewById(R.id.html_quiz_id);
        css_btn = findViewById(R.id.css_quiz_id);
        javascript_btn = findViewById(R.id.javascript_quiz_id);
        sql_btn = findViewById(R.id.sql_quiz_id);
        java_btn = findViewById(R.id.java_quiz_id);
        php_btn = findViewById(R.id.php_quiz_id);
        python_btn = findViewById(R.id.python_quiz_id);
        b1 = findViewById(R.id.option1_btn);
        b2 = findViewById(R.id.option2_btn);
        b3 = findViewById(R.id.option3_btn);
        b4 = findViewById(R.id.option4_btn);
        back_btn = findViewById(R.id.back_btn_id);
        start_qz_btn = findViewById(R.id.start_quizbtn_id);

        congrast_img1 = findViewById(R.id.congts_img_id_1);
        congrast_img2 = findViewById(R.id.congts_img_id_2);
        correct_set_txt = findViewById(R.id.correct_count_id);
        wrong_set_txt = findViewById(R.id.wrong_count_id);
        timer_text = findViewById(R.id.timer_txt_id);
        question_txt = findViewById(R.id.questions_txt_id);

        quiz_layout = findViewById(R.id.quiz_layout_id);
        quiz_opt_layout = findViewById(R.id.quiz_opt_layout_id);
        quiz_ans_scroll = findViewById(R.id.quiz_ans_lynr_id);
        quiz_start_scroll = findViewById(R.id.quiz_start_scrl_id);


        // Only these nine buttons route to onClick; b1 to b4 are wired later, inside the option
        // loaders.
        back_btn.setOnClickListener(this);
        start_qz_btn.setOnClickListener(this);
        html_btn.setOnClickListener(this);
        css_btn.setOnClickListener(this);
        javascript_btn.setOnClickListener(this);
        sql_btn.setOnClickListener(this);
        java_btn.setOnClickListener(this);
        php_btn.setOnClickListener(this);
        python_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each check is a separate if rather than else-if, but a view has one id, so at most one
        // branch runs per tap.
        if(v.getId() == R.id.back_btn_id){
            // The timer only exists once the start button has set get_back, so the cancel is
            // guarded to avoid calling it on a null timer before a quiz has begun.
            if (get_back != null){
                countDownTimer.cancel();
            }
            startActivity(new Intent(QuizActivity.this,HomeActivity.class));
            // finishAffinity closes this activity and those below it in the task, so after
            // HomeActivity opens, going back cannot return to a half-run quiz.
            finishAffinity();
        }
        // Each topic button does the same thing: it hides the topic list, shows the start panel
        // with the fade, and stores the key that UpdateQuestions puts into the path, so "html"
        // gives Questions/html/1 for the first question.
        if(v.getId() == R.id.html_quiz_id){
            quiz_opt_layout.setVisibility(View.GONE);
            quiz_layout.setVisibility(View.VISIBLE);
            quiz_start_scroll.setVisibility(View.VISIBLE);
            quiz_start_scroll.startAnimation(fade);
            get_value_of = "html";

        }
        if(v.getId() == R.id.css_quiz_id){
            quiz_opt_layout.setVisibility(View.GONE);
            quiz_layout.setVisibility(View.VISIBLE);
            quiz_start_scroll.setVisibility(View.VISIBLE);
            quiz_start_scroll.startAnimation(fade);
            get_value_of = "css";
        }
        if(v.getId() == R.id.javascript_quiz_id){
            quiz_opt_layout.setVisibility(View.GONE);
            quiz_layout.setVisibility(View.VISIBLE);
            quiz_start_scroll.setVisibility(View.VISIBLE);
            quiz_start_scroll.startAnimation(fade);
            get_value_of = "javascript";
        }
        if(v.getId() == R.id.sql_quiz_id){
            quiz_opt_layout.setVisibility(View.GONE);
            quiz_layout.setVisibility(View.VISIBLE);
            quiz_start_scroll.setVisibility(View.VISIBLE);
            quiz_start_scroll.startAnimation(fade);
            get_value_of = "sql";
        }
        if(v.getId() == R.id.java_quiz_id){
            quiz_opt_layout.setVisibility(View.GONE);
            quiz_layout.setVisibility(View.VISIBLE);
            quiz_start_scroll.setVisibility(View.VISIBLE);
            quiz_start_scroll.startAnimation(fade);
            get_value_of = "java";
        }
        if(v.getId() == R.id.php_quiz_id){
            quiz_opt_layout.setVisibility(View.GONE);
            quiz_layout.setVisibility(View.VISIBLE);
            quiz_start_scroll.setVisibility(View.VISIBLE);
            quiz_start_scroll.startAnimation(fade);
            get_value_of = "php";
        }
        if(v.getId() == R.id.python_quiz_id){
            quiz_opt_layout.setVisibility(View.GONE);
            quiz_layout.setVisibility(View.VISIBLE);
            quiz_start_scroll.setVisibility(View.VISIBLE);
            quiz_start_scroll.startAnimation(fade);
            get_value_of = "python";
        }

        // The loading dialog is shown before the first fetch so the question listener has a dialog
        // to dismiss, and the timer starts before that fetch because ShowResult, reachable from
        // the listener, cancels countDownTimer.
        if(v.getId() == R.id.start_quizbtn_id){
            intialProg();
            get_back = "run";
            start_qz_btn.setVisibility(View.GONE);
            quiz_start_scroll.setVisibility(View.GONE);
            quiz_layout.setVisibility(View.VISIBLE);
            // 60 seconds for the whole run, not per question.
            StartWork(60 , timer_text);
            UpdateQuestions();
        }
    }

    /**
     * Builds a loading dialog the user cannot dismiss; only the question listener in
     * UpdateQuestions dismisses it, once data or an error arrives.
     */
    private void intialProg() {
        progressDialog = new ProgressDialog(QuizActivity.this);
        progressDialog.show();
        // The layout is set after show so the custom loading view replaces the content the dialog
        // builds when first shown.
        progressDialog.setContentView(R.layout.loading_dialog);
        // Wrap-content size with a transparent background leaves only the loading view visible
        // instead of a full dialog frame.
        progressDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
    }

    /**
     * Loads question number total for the chosen topic: six single-value reads fetch the question
     * text, the answer and options 1 to 4 from child nodes q, ans, 1, 2, 3 and 4, and each arrives
     * on its own callback in no fixed order.
     */
    private void UpdateQuestions() {
        // Resets all four buttons so the green or red from the last answer does not carry over to
        // the next question, and lets them take one answer again.
        b1.setBackgroundResource(R.drawable.btn1_c);
        b2.setBackgroundResource(R.drawable.btn1_c);
        b3.setBackgroundResource(R.drawable.btn1_c);
        b4.setBackgroundResource(R.drawable.btn1_c);
        answered = false;

        // Numbers above 12 load nothing; Update only increments while total is below 12, so it
        // never passes 12.
        if (total <= 12){
            myQues = new Firebase("https://quiz-db.example/Questions/"+get_value_of+"/"+total+"/q");
            myAns = new Firebase("https://quiz-db.example/Questions/"+get_value_of+"/"+total+"/ans");
            myOption1 = new Firebase("https://quiz-db.example/Questions/"+get_value_of+"/"+total+"/1");
            myOption2 = new Firebase("https://quiz-db.example/Questions/"+get_value_of+"/"+total+"/2");
            myOption3 = new Firebase("https://quiz-db.example/Questions/"+get_value_of+"/"+total+"/3");
            myOption4 = new Firebase("https://quiz-db.example/Questions/"+get_value_of+"/"+total+"/4");
            // addListenerForSingleValueEvent delivers the current value once and then drops the
            // listener, so a later change at this path cannot rewrite a question already passed.
            myQues.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    String value = dataSnapshot.getValue(String.class);

                    // Reaching number 11 ends the quiz instead of showing a question: after
                    // question 10 is answered, Update raises total to 11, this read completes, and
                    // the result screen replaces the question, so a run scores at most ten
                    // questions.
                    if (total == 11){
                        congrast_img1.setVisibility(View.GONE);
                        question_txt.setVisibility(View.GONE);
                        countDownTimer.cancel();
                        ShowResult();
                    }else {
                        congrast_img1.setVisibility(View.GONE);
                        question_txt.setVisibility(View.VISIBLE);
                        quiz_ans_scroll.setVisibility(View.VISIBLE);
                        quiz_ans_scroll.startAnimation(fade);
                        // Concatenating with an empty string turns a missing value into the text
                        // "null" rather than throwing.
                        question_txt.setText(""+value);
                    }
                    // Dismissed on both branches, so the loading dialog closes once the question
                    // read returns.
                    progressDialog.dismiss();
                }

                @Override
                public void onCancelled(FirebaseError firebaseError) {
                    progressDialog.dismiss();
                        // On a failed read the dialog still closes, but the result is shown only
                        // when the question number is above 10; otherwise the screen stays as it
                        // was.
                        if (total > 10){
                            congrast_img1.setVisibility(View.GONE);
                            question_txt.setVisibility(View.GONE);

                            countDownTimer.cancel();
                            ShowResult();
                        }

                }

            });

            myAns.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // Stored in a field rather than shown, for the option click listeners to
                    // compare against; a tap before this read returns compares against null, and
                    // equalsIgnoreCase(null) is false, so it counts as wrong.
                    correct_txtans = dataSnapshot.getValue(String.class);
                }

                @Override
                public void onCancelled(FirebaseError firebaseError) {

                }
            });

            myOption1.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    String value = dataSnapshot.getValue(String.class);
                    b1.setText(""+value);
                    // setOnClickListener replaces the listener from the previous question, so each
                    // tap is judged against the current question's text and answer.
                    b1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (answered){
                                return;
                            }
                            answered = true;
                            // The comparison ignores case, so an option "True" matches a stored
                            // answer "true".
                            if(b1.getText().toString().equalsIgnoreCase(correct_txtans)){
                                b1.setBackgroundResource(R.drawable.btn_gren);
                                correct = correct + 1;
                                correct_set_txt.setText(Integer.toString(correct));
                                congrast_img1.setVisibility(View.VISIBLE);
                            }else{
                                Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                                // A 150 ms buzz marks a wrong answer; the correct branch gives no
                                // vibration.
                                vibrator.vibrate(150);
                                b1.setBackgroundResource(R.drawable.btn_red);
                                wrong = wrong + 1;
                                wrong_set_txt.setText(Integer.toString(wrong));
                            }
                            // Runs DoWork's pause off the main thread, then Update moves on to the
                            // next question on the main thread.
                            Thread thread = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // DoWork blocks this worker for about 300 ms, which keeps the
                                    // red or green colour on screen; Update must run after it so
                                    // the buttons reset only once the pause ends.
                                    DoWork();
                                    Update();
                                }
                            });
                            thread.start();
                        }
                    });
                }

                @Override
                public void onCancelled(FirebaseError firebaseError) {

                }
            });

            myOption2.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    String value = dataSnapshot.getValue(String.class);
                    b2.setText(""+value);

                    // Same scoring path as b1: one answer per question through answered, a
                    // case-insensitive match, then the pause and advance on a worker thread.
                    b2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (answered){
                                return;
                            }
                            answered = true;
                            if(b2.getText().toString().equalsIgnoreCase(correct_txtans)){
                                b2.setBackgroundResource(R.drawable.btn_gren);
                                correct = correct + 1;
                                correct_set_txt.setText(Integer.toString(correct));
                                congrast_img1.setVisibility(View.VISIBLE);
                            }else{
                                Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                                vibrator.vibrate(150);
                                b2.setBackgroundResource(R.drawable.btn_red);
                                wrong = wrong + 1;
                                wrong_set_txt.setText(Integer.toString(wrong));
                            }
                            Thread thread = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    DoWork();
                                    Update();
                                }
                            });
                            thread.start();
                        }
                    });

                }

                @Override
                public void onCancelled(FirebaseError firebaseError) {

                }
            });

            myOption3.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    String value = dataSnapshot.getValue(String.class);
                    b3.setText(""+value);
                    // Same as the other options: the first tap sets answered, scores against
                    // correct_txtans and advances.
                    b3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (answered){
                                return;
                            }
                            answered = true;
                            if(b3.getText().toString().equalsIgnoreCase(correct_txtans)){
                                b3.setBackgroundResource(R.drawable.btn_gren);
                                correct = correct + 1;
                                correct_set_txt.setText(Integer.toString(correct));
                                congrast_img1.setVisibility(View.VISIBLE);
                            }else{
                                Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                                vibrator.vibrate(150);
                                b3.setBackgroundResource(R.drawable.btn_red);
                                wrong = wrong + 1;
                                wrong_set_txt.setText(Integer.toString(wrong));
                            }
                            Thread thread = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    DoWork();
                                    Update();
                                }
                            });
                            thread.start();
                        }
                    });

                }

                @Override
                public void onCancelled(FirebaseError firebaseError) {

                }
            });

            myOption4.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    String value = dataSnapshot.getValue(String.class);
                    b4.setText(""+value);
                    b4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (answered){
                                return;
                            }
                            answered = true;
                            if(b4.getText().toString().equalsIgnoreCase(correct_txtans)){
                                b4.setBackgroundResource(R.drawable.btn_gren);
                                correct = correct + 1;
                                correct_set_txt.setText(Integer.toString(correct));
                                congrast_img1.setVisibility(View.VISIBLE);
                            }else{
                                // Here the red background is set before the vibration, unlike on
                                // the other three buttons; the visible result is the same.
                                b4.setBackgroundResource(R.drawable.btn_red);
                                Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                                vibrator.vibrate(150);
                                wrong = wrong + 1;
                                wrong_set_txt.setText(Integer.toString(wrong));
                            }
                            Thread thread = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    DoWork();
                                    Update();
                                }
                            });
                            thread.start();
                        }
                    });
                }

                @Override
                public void onCancelled(FirebaseError firebaseError) {

                }
            });

        }

    }

    // Short pause so the answer colour stays visible before the next question loads
    public void DoWork(){
        // 100 sleeps of 3 ms give a pause of roughly 300 ms or a little more, since a sleep may
        // overrun; ProgressInt ends at 101.
        for (ProgressInt = 1; ProgressInt <=100; ProgressInt++){
            try {
                Thread.sleep(3);

            } catch (InterruptedException e) {
                // An interrupt only prints the trace, and the loop carries on through its
                // remaining steps.
                e.printStackTrace();
            }
        }
    }

    /**
     * Called from the worker thread after DoWork, so the increment happens off the main thread and
     * the reload is posted back with runOnUiThread, because views may only be touched there.
     */
    public void Update(){
        // At 11 total becomes 12 and reloads; at 12 nothing happens and no further question loads.
        if (total < 12) {
            total = total + 1;
            runOnUiThread(this::UpdateQuestions);
        }
    }



    /**
     * The timer runs for seconds plus one extra second, so 60 gives 61000 ms with a tick every
     * 1000 ms, and the first tick can still show the full minute.
     */
    public void StartWork(final int seconds , final TextView time_text){
        final long second_millis = 1000;
        final long time_millis = seconds*second_millis;
        final long milliseconds = time_millis + second_millis;
         countDownTimer = new CountDownTimer(milliseconds,second_millis) {
             @Override
             public void onTick(long millisUntilFinished) {
                 // Remaining time is shown as minutes and seconds without zero padding: just under
                 // 61000 ms gives 60 seconds, shown as 1:0, then 59 shows as 0:59 and 5 as 0:5.
                 int second = (int) (millisUntilFinished/second_millis);
                 int minute = second/60;
                 time_text.setText("Your Time Finish At\n"+minute+":"+(second % 60));
             }

             @Override
             public void onFinish() {
                 // Ending the countdown shows the result even if questions remain, using whatever
                 // correct holds at that moment.
                 countDownTimer.cancel();
                 ShowResult();
             }
         }.start();
    }

    /**
     * Ends the run on the result panel and is reached either from the timer finishing or from the
     * question read at number 11.
     */
    private void ShowResult() {
        countDownTimer.cancel();
        // Each correct answer is worth 10 points, so 8 correct gives 80, and the topic key is
        // upper-cased for display, "java" becoming JAVA; Html.fromHtml turns the br and h1 tags
        // into formatting.
        question_txt.setText(Html.fromHtml("You Have Scored<br><pre><h1>"+correct*10+"</h1></pre><br>Points In The "+get_value_of.toUpperCase()+" Quiz Test"));
        congrast_img1.setVisibility(View.GONE);
        quiz_ans_scroll.setVisibility(View.GONE);
        quiz_opt_layout.setVisibility(View.GONE);
        quiz_start_scroll.setVisibility(View.VISIBLE);
        timer_text.setVisibility(View.GONE);
        question_txt.setVisibility(View.VISIBLE);
        // More than 7 correct, meaning at least 8 or 80 points, takes the congratulation branch; 7
        // correct, 70 points, takes the other.
        if (correct > 7){
            play.start();
            congrast_img2.setVisibility(View.VISIBLE);
            // Scales the image between normal size and 1.2 times, one second each way, repeating
            // without end; REVERSE makes it pulse rather than jump back.
            ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(congrast_img2,PropertyValuesHolder.ofFloat("scaleX",1.2f),PropertyValuesHolder.ofFloat("scaleY",1.2f));
            animator.setDuration(1000);
            animator.setRepeatCount(ObjectAnimator.INFINITE);
            animator.setRepeatMode(ObjectAnimator.REVERSE);
            animator.start();
        }else{
            // A 250 ms vibration, longer than the 150 ms given for a single wrong answer.
            Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            v.vibrate(250);
            // The congratulation player is not started on this path, so it is released and play
            // becomes a new player for the other sound.
            play.release();
            play = MediaPlayer.create(QuizActivity.this,R.raw.ops_sound);
            play.start();
            congrast_img2.setVisibility(View.VISIBLE);
            // The same image view is reused with a different background for this score.
            congrast_img2.setBackgroundResource(R.drawable.ops_img);

        }
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Releases the sound and closes a loading dialog still showing, so neither outlives the
        // screen.
        play.release();
        if (progressDialog != null){
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
