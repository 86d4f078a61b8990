/*
 * Runs one guitar-neck exercise round by round. onCreate reads the parameters, builds the
 * playlist, the answer choices, the buttons and the sound player, then startCountdown either
 * reveals the neck at once or after a six-second countdown. Each answer goes through handleAnswer
 * for notes or the chord button listener: these update the shared playlist counters, give sound,
 * vibration and text feedback, may open the end screen, and call nextRound, whose NextRoundTimer
 * loads a new series when needed and readies the next question. refreshUi redraws the score, the
 * button row and the feedback from the playlist and the stored settings after every change. Every
 * timer start cancels the earlier timer of its kind, and the sound player is released on pause or
 * stop and rebuilt on resume.
 */
package fr.dravidex.ndm_guitare;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import fr.dravidex.ndm_guitare.graphisme.MancheView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

import unnamed.AdConfig;
import unnamed.Chord;
import unnamed.ChronoTimer;
import unnamed.GameParams;
import unnamed.GameSettings;
import unnamed.Item;
import unnamed.LabelFormatter;
import unnamed.ModeCatalog;
import unnamed.Playlist;
import unnamed.QuitConfirmListener;
import unnamed.ScoreFormatter;
import unnamed.SettingsStore;
import unnamed.SoundPlayer;
import unnamed.VibrationEffects;

/**
 * Game screen for one exercise. GameParams arrives as the "ParametreJeu" extra. exerciseType 1 and
 * 2 answer with seven note buttons plus an alteration toggle; 3 and 4 answer with four chord
 * buttons. ruleType 1 has no clock and no end, 2 runs a ChronoTimer, 3 ends on the first wrong
 * answer, and 4 ends after a fixed number of answers. In the playlist, rightAnswers counts right
 * answers, wrongAnswers wrong ones and answerCount all answers.
 */
public class JeuActivity extends AppCompatActivity {
    /**
     * Application context, used for resources, colours, LabelFormatter and the intents this screen
     * starts.
     */
    public Context context;
    public FirebaseAnalytics firebaseAnalytics;
    public AdView adView;
    public String title;
    public SettingsStore settingsStore;
    /**
     * True for large and extra-large screens; in ruleType 1 it decides whether the bottom layout,
     * which holds the ad, stays visible during play.
     */
    public boolean largeScreen;
    public Playlist playlist;
    public MancheView mancheView;
    /**
     * Answer values of the seven note buttons, indexed by button position; resetChoices fills it
     * with 1, 3, 5, 6, 8, 10, 12.
     */
    public ArrayList<Integer> noteValues;
    /**
     * Chord choices: index 0 is always the expected chord and indexes 1 to 3 are the other
     * candidates picked by resetChoices.
     */
    public ArrayList<Chord> chords;
    /**
     * A permutation of the positions 0 to n-1. The note row is sorted or shuffled in refreshUi;
     * the chord row is shuffled once per chord in resetChoices. The row is laid out in this order.
     */
    public ArrayList<Integer> buttonOrder;
    /**
     * Answer buttons built by createButtons. Button i answers position buttonOrder.get(i); for
     * notes the order is sorted at build time, so button k answers position k.
     */
    public ArrayList<Button> buttons;
    public ToggleButton notationToggle;
    public TextView scoreText;
    public TextView summaryText;
    public TextView counterText;
    /**
     * Six-second pre-round countdown; cancelled by every timer start so it cannot fire once play
     * has begun.
     */
    public CountDownTimer countdownTimer;
    public TextView chronoLabelText;
    public TextView chronoValueText;
    public TextView chronoUnitText;
    /**
     * Game clock for ruleType 2, started by resetTimers when the countdown ends.
     */
    public ChronoTimer chronoTimer;
    /**
     * Delay between an answer and the next question; its ticks keep the buttons disabled.
     */
    public NextRoundTimer nextRoundTimer;
    /**
     * One-second timer that plays the question for listening exercises and then enables the
     * buttons.
     */
    public PlaybackTimer playbackTimer;
    public boolean vibrationEnabled;
    public boolean soundEnabled;
    /**
     * Note naming mode from the settings (noteType), passed to each LabelFormatter.
     */
    public int notationMode;
    /**
     * Read once from the settings in onCreate and given to both Playlist and ModeCatalog, so a
     * later change only applies to a new game.
     */
    public boolean mirrored;
    public boolean playSuccessSound;
    public boolean playErrorSound;
    public Vibrator vibrator;
    public SoundPlayer soundPlayer;
    public ModeCatalog modeCatalog;
    public TextView answerLabelText;
    public TextView feedbackText;
    /**
     * Start time in milliseconds of a ruleType 3 game; stays 0 for other rules and is sent to the
     * end screen.
     */
    public long survivalStartTimestamp;
    /**
     * Name of the expected answer, shown in feedbackText after each answer.
     */
    public String feedbackMessage;
    /**
     * Chooses the success or error colour of the feedback text.
     */
    public boolean lastAnswerCorrect;
    /**
     * State of the alteration toggle. When true, note buttons at positions 0, 1, 3, 4, 5 answer 2,
     * 4, 7, 9, 11 and positions 2 and 6 are blanked and disabled.
     */
    public boolean showAlterations;
    public GameParams gameParams;

    /**
     * Judges a note answer against the item waiting for one, updates counters and item state,
     * gives feedback, checks the end rule and schedules the next question. note is the value the
     * pressed button stands for.
     */
    public static void handleAnswer(JeuActivity activity, int note) {
        Playlist playlist = activity.playlist;
        // The sound player is null between onPause and onResume; in that case, or if playlist or
        // parameters are missing, the answer is ignored but the screen is still refreshed below.
        if (playlist != null && activity.gameParams != null && activity.soundPlayer != null) {
            boolean endOfSeries = false;
            int index = 0;
            boolean found = false;
            int currentIndex = 0;
            ArrayList<Item> items;
            // Look for the item waiting for an answer (state 4)
            while (true) {
                items = playlist.items;
                if (index >= items.size() || found) {
                    break;
                }
                if (items.get(index).state == 4) {
                    currentIndex = index;
                    found = true;
                }
                index++;
            }
            playlist.currentIndex = currentIndex;
            Item current = items.get(currentIndex);
            int result;
            // result carries the item's octave on a right answer, which is then passed to play,
            // and -1 on a wrong one; state 3 marks right and state 2 marks wrong.
            if (note == current.note) {
                playlist.rightAnswers++;
                items.get(playlist.currentIndex).state = 3;
                result = current.octave;
            } else {
                playlist.wrongAnswers++;
                items.get(playlist.currentIndex).state = 2;
                result = -1;
            }
            // answerCount grows on every answer, so it always equals rightAnswers plus
            // wrongAnswers for answers judged here.
            playlist.answerCount++;
            if (activity.soundEnabled) {
                // exerciseType 2 answers with the configured success or error sound; other note
                // exercises play the pressed note's sample, with result as the octave argument.
                if (activity.gameParams.exerciseType == 2) {
                    if (result > 0) {
                        if (activity.playSuccessSound) {
                            activity.soundPlayer.playFeedback(true);
                        }
                    } else if (activity.playErrorSound) {
                        activity.soundPlayer.playFeedback(false);
                    }
                } else {
                    SoundPlayer player = activity.soundPlayer;
                    player.play(SoundPlayer.sampleFor(note), result);
                }
            }
            // API 26 and later take a VibrationEffect from the helper; older versions use the
            // plain 50 ms vibrate call.
            if (activity.vibrationEnabled) {
                Vibrator vibrator = activity.vibrator;
                if (vibrator != null) {
                    if (Build.VERSION.SDK_INT >= 26) {
                        vibrator.vibrate(VibrationEffects.shortPulse());
                    } else {
                        vibrator.vibrate(50L);
                    }
                }
            }
            LabelFormatter formatter = new LabelFormatter(activity.context, activity.notationMode);
            // The feedback is built from the playlist's current item, not from the pressed value,
            // so it names the expected note.
            Item currentItem = activity.playlist.getCurrentItem();
            if (currentItem != null) {
                activity.feedbackMessage = formatter.noteName(currentItem.note);
            }
            activity.lastAnswerCorrect = result >= 0;
            // In exerciseType 2 the answered item is flagged revealed; refreshUi hands the items
            // to the neck view afterwards.
            if (activity.gameParams.exerciseType == 2) {
                activity.playlist.getCurrentItem().revealed = true;
            }
            GameParams params = activity.gameParams;
            int ruleType = params.ruleType;
            // ruleType 3 ends on the first wrong answer. ruleType 4 ends once answerCount reaches
            // noteChallengeCount, e.g. on the 10th answer when the count is 10. Other rules never
            // end here.
            if (ruleType != 3 ? ruleType == 4 && activity.playlist.answerCount >= params.noteChallengeCount : result < 0) {
                // openEndScreen calls finish(), which does not stop this method: the index still
                // advances and nextRound is still scheduled.
                activity.setRoundVisible(false);
                activity.openEndScreen();
            }
            // The toggle falls back to natural notes after each answer; refreshUi then unchecks
            // notationToggle to match.
            activity.showAlterations = false;
            // Moves to the next item and wraps at the end. With 4 items, answering index 3 gives
            // 4, which resets to 0 and marks the series ended, so NextRoundTimer loads a new
            // playlist.
            if (++playlist.currentIndex >= playlist.items.size()) {
                playlist.currentIndex = 0;
                endOfSeries = true;
            }
            activity.nextRound(endOfSeries);
        }
        // Runs even when the answer was ignored, so the score and buttons always reflect the
        // current state.
        activity.refreshUi();
    }

    /**
     * Called from the countdown's onFinish: cancels all four timers, then starts the clock that
     * the rule needs.
     */
    public static void resetTimers(JeuActivity activity) {
        activity.chronoValueText = (TextView) activity.findViewById(R.id.jeu_chrono_valeur);
        CountDownTimer countdown = activity.countdownTimer;
        if (countdown != null) {
            countdown.cancel();
        }
        CountDownTimer chrono = activity.chronoTimer;
        if (chrono != null) {
            chrono.cancel();
        }
        CountDownTimer nextRound = activity.nextRoundTimer;
        if (nextRound != null) {
            nextRound.cancel();
        }
        CountDownTimer playback = activity.playbackTimer;
        if (playback != null) {
            playback.cancel();
        }
        int ruleType = activity.gameParams.ruleType;
        if (ruleType != 2) {
            if (ruleType == 3) {
                // Survival records the real start time; the end screen receives it as
                // timestampDebModeSurvie.
                activity.survivalStartTimestamp = Calendar.getInstance().getTimeInMillis();
            }
        } else {
            (activity.chronoTimer = new ChronoTimer(activity, activity.gameParams.chronoMinutes * 60000L)).start();
        }
    }

    /**
     * Redraws the whole screen from the fields: neck, score, button row, labels and feedback.
     * Settings are reloaded on each call, so changes made on the settings screen apply at the next
     * call, such as in onResume.
     */
    public final void refreshUi() {
        mancheView = (MancheView) findViewById(R.id.manche_biton);
        scoreText = (TextView) findViewById(R.id.jeu_score);
        counterText = (TextView) findViewById(R.id.jeu_compteur);
        this.answerLabelText = (TextView) findViewById(R.id.jeu_reponse_label);
        this.feedbackText = (TextView) findViewById(R.id.jeu_reponse);
        summaryText = (TextView) findViewById(R.id.jeu_resume);
        // The countdown text takes the neck's size so it can stand in place of the neck while the
        // neck is hidden.
        counterText.setHeight(mancheView.neckHeight);
        counterText.setWidth(mancheView.neckWidth);
        int type = gameParams.exerciseType;
        if (type != 1 && type != 2) {
            if (type == 3 || type == 4) {
                this.answerLabelText.setText(getString(R.string.jeu_question_accord));
            }
        } else {
            // setChecked fires the toggle's change listener only when the state changes, e.g.
            // after handleAnswer cleared showAlterations while the toggle was on, which relabels
            // and re-enables the buttons.
            notationToggle.setChecked(showAlterations);
            this.answerLabelText.setText(getString(R.string.jeu_question_note));
        }
        // The neck gets the playlist items, is set to mode 3 and redrawn.
        mancheView.setTabNote(playlist.items);
        mancheView.setParametreManche(3);
        mancheView.invalidate();
        int ruleType = gameParams.ruleType;
        int correct = playlist.rightAnswers;
        int answered = playlist.answerCount;
        // Percentage over judged answers. For 7 right and 3 wrong it gives 70.0; with no answers
        // it stays 0.0 rather than dividing by zero.
        int total = playlist.wrongAnswers + correct;
        double percentage;
        if (total > 0) {
            percentage = (double) correct / (double) total * 100.0;
        } else {
            percentage = 0.0;
        }
        // The last two score arguments are always 0.0 and false from this screen.
        scoreText.setText(ScoreFormatter.format(ruleType, correct, answered, percentage, 0.0, false));
        GameSettings settings = settingsStore.load();
        vibrationEnabled = settings.vibrationEnabled;
        boolean soundOn = soundEnabled = settings.soundEnabled;
        notationMode = settings.noteType;
        playSuccessSound = settings.successSound;
        playErrorSound = settings.errorSound;
        if (type != 1 && type != 2) {
            if ((type == 3 || type == 4) && chords != null && buttonOrder != null && buttons != null) {
                LinearLayout group = (LinearLayout) findViewById(R.id.jeu_boutons);
                // The same Button objects are re-added on each refresh; removing them first is
                // needed because addView throws if a child already has a parent.
                group.removeAllViewsInLayout();
                // Width 0 with weight 1 splits the row evenly; the height wraps the content. This one params
                // object is shared by all buttons, so the margins set below apply to each of them.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F);
                int margin = (int) getResources().getDimension(R.dimen.jeu_bouton_marge);
                int padding = (int) getResources().getDimension(R.dimen.jeu_bouton_espacement);
                // Buttons are added in buttonOrder order. An index out of range is skipped for the
                // layout, and its styling then falls on the last button instead.
                for (int i = 0; i < chords.size(); i++) {
                    int intValue = buttonOrder.get(i).intValue();
                    if (intValue >= 0 && intValue < buttons.size()) {
                        group.addView(buttons.get(intValue), params);
                    }
                    if (intValue < 0 || intValue >= buttons.size()) {
                        intValue = buttons.size() - 1;
                    }
                    params.setMargins(margin, margin, margin, margin);
                    buttons.get(intValue).setLayoutParams(params);
                    buttons.get(intValue).setPadding(padding, padding, padding, padding);
                    buttons.get(intValue).setGravity(Gravity.CENTER);
                    // Pixels match getDimension, since it returns pixels.
                    buttons.get(intValue).setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.jeu_bouton_texte));
                    buttons.get(intValue).setTextColor(ContextCompat.getColor(context, R.color.jeu_bouton_texte));
                    buttons.get(intValue).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.jeu_bouton, null));
                }
            }
        } else if (noteValues != null && buttonOrder != null && buttons != null) {
            LinearLayout group = (LinearLayout) findViewById(R.id.jeu_boutons);
            group.removeAllViewsInLayout();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F);
            // positionMode 2 reshuffles the note buttons on every refresh, so after every answer
            // and on resume; any other mode sorts them back to positions 0 to 6.
            if (settings.positionMode == 2) {
                Collections.shuffle(buttonOrder);
            } else {
                Collections.sort(buttonOrder);
            }
            int margin = (int) getResources().getDimension(R.dimen.jeu_bouton_marge);
            int padding = (int) getResources().getDimension(R.dimen.jeu_bouton_espacement);
            for (int i = 0; i < noteValues.size(); i++) {
                int intValue = buttonOrder.get(i).intValue();
                if (intValue >= 0 && intValue < buttons.size()) {
                    group.addView(buttons.get(intValue), params);
                }
                if (intValue < 0 || intValue >= buttons.size()) {
                    intValue = buttons.size() - 1;
                }
                params.setMargins(margin, margin, margin, margin);
                buttons.get(intValue).setLayoutParams(params);
                buttons.get(intValue).setPadding(padding, padding, padding, padding);
                buttons.get(intValue).setGravity(Gravity.CENTER);
                buttons.get(intValue).setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.jeu_bouton_texte));
                buttons.get(intValue).setTextColor(ContextCompat.getColor(context, R.color.jeu_bouton_texte));
                // Two lines leave room for alteration labels, where updateButtonLabels turns each
                // slash into a line break.
                buttons.get(intValue).setLines(2);
                buttons.get(intValue).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.jeu_bouton, null));
            }
            // The toggle goes last in the row and shares the same layout params.
            group.addView(notationToggle, params);
        }
        // Labels are set after layout since settings just reloaded may have changed notationMode.
        updateButtonLabels();
        this.feedbackText.setText(feedbackMessage);
        int color;
        if (lastAnswerCorrect) {
            color = ContextCompat.getColor(context, R.color.jeu_succes);
        } else {
            color = ContextCompat.getColor(context, R.color.jeu_erreur);
        }
        this.feedbackText.setTextColor(color);
        // exerciseType 2 cannot be played without sound, so a warning replaces the answer label
        // and the feedback; once sound is back, they return and the warning goes.
        if (gameParams.exerciseType == 2 && !soundOn) {
            summaryText.setTextColor(ContextCompat.getColor(context, R.color.jeu_erreur));
            summaryText.setText(getString(R.string.jeu_son_requis));
            this.answerLabelText.setVisibility(View.GONE);
            this.feedbackText.setVisibility(View.GONE);
        } else {
            summaryText.setText("");
            this.answerLabelText.setVisibility(View.VISIBLE);
            this.feedbackText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hands the result to the end screen: parameters, survival start time, right and wrong counts
     * and the percentage, under the extra keys used below. finish() then removes this screen so
     * back does not return to a finished game.
     */
    public final void openEndScreen() {
        Intent intent = new Intent(context, FinDeJeuActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("ParametreJeu", gameParams);
        intent.putExtra("timestampDebModeSurvie", survivalStartTimestamp);
        intent.putExtra("score_nbOK", playlist.rightAnswers);
        intent.putExtra("score_nbNOK", playlist.wrongAnswers);
        int correct = playlist.rightAnswers;
        // Same percentage rule as refreshUi: right over right plus wrong, 0.0 when nothing was
        // answered.
        int total = playlist.wrongAnswers + correct;
        double percentage;
        if (total > 0) {
            percentage = (double) correct / (double) total * 100.0;
        } else {
            percentage = 0.0;
        }
        intent.putExtra("score_pourcentage", percentage);
        startActivity(intent);
        finish();
    }

    /**
     * Builds the key naming the exercise, rule and codes for analytics. For example, exerciseType
     * 1 and ruleType 2 with chronoMinutes 3, stringNumber 1 and scaleId 2 give
     * "_LECTURENOTES_CHRONOMETRE3_C1_G2". An unknown type adds nothing for its part.
     */
    public final String buildStatsKey() {
        StringBuilder key = new StringBuilder();
        int exerciseType = this.gameParams.exerciseType;
        if (exerciseType == 1) {
            key.append("_LECTURENOTES");
        } else if (exerciseType == 2) {
            key.append("_DICTEENOTES");
        } else if (exerciseType == 3) {
            key.append("_LECTUREACCORDS");
        } else if (exerciseType == 4) {
            key.append("_DICTEEACCORDS");
        }
        int ruleType = this.gameParams.ruleType;
        if (ruleType == 1) {
            key.append("_ENTRAINEMENT");
        } else if (ruleType == 2) {
            key.append("_CHRONOMETRE");
            key.append(this.gameParams.chronoMinutes);
        } else if (ruleType == 3) {
            key.append("_SURVIE");
        } else if (ruleType == 4) {
            // The challenge size depends on the exercise kind: notes use noteChallengeCount,
            // chords chordChallengeCount.
            if (exerciseType == 1 || exerciseType == 2) {
                key.append("_DEFI");
                key.append(this.gameParams.noteChallengeCount);
            } else if (exerciseType == 3 || exerciseType == 4) {
                key.append("_DEFI");
                key.append(this.gameParams.chordChallengeCount);
            }
        }
        key.append("_C").append(this.gameParams.stringNumber);
        key.append("_G").append(this.gameParams.scaleId);
        return key.toString();
    }

    /**
     * Makes one play call per playlist item, in list order and each at its own octave; chord
     * exercises use it to sound the whole chord.
     */
    public final void playAllNotes() {
        ArrayList<Item> items = playlist.items;
        if (items != null && this.soundPlayer != null) {
            for (int i = 0; i < items.size(); i++) {
                Item item = items.get(i);
                this.soundPlayer.play(SoundPlayer.sampleFor(item.note), item.octave);
            }
        }
    }

    /**
     * Starts a round: cancels every timer, then either reveals the round at once for ruleType 1 or
     * runs a six-second countdown for rules 2, 3 and 4. Any other rule returns with the round
     * still hidden.
     */
    public final void startCountdown() {
        counterText = (TextView) findViewById(R.id.jeu_compteur);
        chronoLabelText = (TextView) findViewById(R.id.jeu_chrono_label);
        chronoValueText = (TextView) findViewById(R.id.jeu_chrono_valeur);
        chronoUnitText = (TextView) findViewById(R.id.jeu_chrono_unite);
        CountDownTimer countdown = this.countdownTimer;
        if (countdown != null) {
            countdown.cancel();
        }
        CountDownTimer chrono = this.chronoTimer;
        if (chrono != null) {
            chrono.cancel();
        }
        CountDownTimer nextRound = this.nextRoundTimer;
        if (nextRound != null) {
            nextRound.cancel();
        }
        CountDownTimer playback = this.playbackTimer;
        if (playback != null) {
            playback.cancel();
        }
        int ruleType = gameParams.ruleType;
        if (ruleType != 1) {
            CountDownTimer timer;
            if (ruleType != 2) {
                if (ruleType != 3) {
                    if (ruleType != 4) {
                        return;
                    }
                    chronoLabelText.setVisibility(View.GONE);
                    chronoValueText.setVisibility(View.GONE);
                    chronoUnitText.setVisibility(View.GONE);
                    // Counts down 6000 ms with a tick each second. The cast binds before the
                    // division and integer division truncates, so 5999 ms shows 5.
                    timer = new CountDownTimer(6000L, 1000L) {
                        @Override
                        public final void onFinish() {
                            JeuActivity activity = JeuActivity.this;
                            // Shows the round, starts the clock, and for exerciseType 2 or 4 plays
                            // the first question.
                            activity.setRoundVisible(true);
                            JeuActivity.resetTimers(activity);
                            if (activity.gameParams.exerciseType == 2 || activity.gameParams.exerciseType == 4) {
                                activity.startPlaybackTimer();
                            }
                            activity.counterText.setText("");
                        }

                        @Override
                        public final void onTick(long millisUntilFinished) {
                            JeuActivity activity = JeuActivity.this;
                            activity.counterText.setText(activity.getString(R.string.jeu_decompte) + " "
                                    + (int) millisUntilFinished / 1000 + " " + activity.getString(R.string.jeu_secondes));
                        }
                    };
                } else {
                    // Survival uses the same countdown as the challenge rule, with the clock views
                    // hidden since it has no time limit.
                    chronoLabelText.setVisibility(View.GONE);
                    chronoValueText.setVisibility(View.GONE);
                    chronoUnitText.setVisibility(View.GONE);
                    timer = new CountDownTimer(6000L, 1000L) {
                        @Override
                        public final void onFinish() {
                            JeuActivity activity = JeuActivity.this;
                            activity.setRoundVisible(true);
                            JeuActivity.resetTimers(activity);
                            if (activity.gameParams.exerciseType == 2 || activity.gameParams.exerciseType == 4) {
                                activity.startPlaybackTimer();
                            }
                            activity.counterText.setText("");
                        }

                        @Override
                        public final void onTick(long millisUntilFinished) {
                            JeuActivity activity = JeuActivity.this;
                            activity.counterText.setText(activity.getString(R.string.jeu_decompte) + " "
                                    + (int) millisUntilFinished / 1000 + " " + activity.getString(R.string.jeu_secondes));
                        }
                    };
                }
            } else {
                // The clock views stay visible only for ruleType 2, the one rule that runs a
                // ChronoTimer after the countdown.
                chronoLabelText.setVisibility(View.VISIBLE);
                chronoValueText.setVisibility(View.VISIBLE);
                chronoUnitText.setVisibility(View.VISIBLE);
                timer = new CountDownTimer(6000L, 1000L) {
                    @Override
                    public final void onFinish() {
                        JeuActivity activity = JeuActivity.this;
                        activity.setRoundVisible(true);
                        JeuActivity.resetTimers(activity);
                        if (activity.gameParams.exerciseType == 2 || activity.gameParams.exerciseType == 4) {
                            activity.startPlaybackTimer();
                        }
                        activity.counterText.setText("");
                    }

                    @Override
                    public final void onTick(long millisUntilFinished) {
                        JeuActivity activity = JeuActivity.this;
                        activity.counterText.setText(activity.getString(R.string.jeu_decompte) + " "
                                + (int) millisUntilFinished / 1000 + " " + activity.getString(R.string.jeu_secondes));
                    }
                };
            }
            // Kept in the field so nextRound, startPlaybackTimer and a new startCountdown can
            // cancel it.
            this.countdownTimer = timer;
            timer.start();
        } else {
            // Training has no clock and no countdown: the round shows immediately.
            chronoLabelText.setVisibility(View.GONE);
            chronoValueText.setVisibility(View.GONE);
            chronoUnitText.setVisibility(View.GONE);
            setRoundVisible(true);
            // Listening exercises play the first question at once through the playback timer.
            if (gameParams.exerciseType == 2 || gameParams.exerciseType == 4) {
                startPlaybackTimer();
            }
        }
    }

    /**
     * Schedules the next question after a delay: 0 ms within a series, 100 ms for a new series,
     * and 1000 ms for a new series in exerciseType 2 or 4. For example exerciseType 4 with
     * newSeries true waits 1000 ms; exerciseType 1 with newSeries false waits 0 ms.
     */
    public final void nextRound(boolean newSeries) {
        CountDownTimer countdown = this.countdownTimer;
        if (countdown != null) {
            countdown.cancel();
        }
        // Only the countdown and the previous next-round timer are cancelled; the game clock and
        // playback timer keep running.
        CountDownTimer nextRound = this.nextRoundTimer;
        if (nextRound != null) {
            nextRound.cancel();
        }
        int delay = newSeries ? 100 : 0;
        int type = gameParams.exerciseType;
        int duration = (type == 2 || type == 4) && newSeries ? 1000 : delay;
        (this.nextRoundTimer = new NextRoundTimer(duration, newSeries)).start();
    }

    /**
     * Switches between play view (neck and buttons) and waiting view (countdown text). The bottom
     * layout, which receives the ad in onCreate, is hidden during play except in ruleType 1 on
     * large screens, and always shown while waiting.
     */
    public final void setRoundVisible(boolean visible) {
        mancheView = (MancheView) findViewById(R.id.manche_biton);
        counterText = (TextView) findViewById(R.id.jeu_compteur);
        chronoValueText = (TextView) findViewById(R.id.jeu_chrono_valeur);
        LinearLayout bottomLayout = (LinearLayout) findViewById(R.id.jeu_basdepage);
        View neck = mancheView;
        if (visible) {
            neck.setVisibility(View.VISIBLE);
            counterText.setVisibility(View.GONE);
            if (gameParams.exerciseType == 2) {
                // In exerciseType 2 the playlist's played flags are cleared whenever the round is
                // shown.
                playlist.clearPlayedFlags();
            }
            int ruleType = gameParams.ruleType;
            if (ruleType != 1) {
                if (ruleType == 2 || ruleType == 3 || ruleType == 4) {
                    bottomLayout.setVisibility(View.GONE);
                }
            } else if (largeScreen) {
                bottomLayout.setVisibility(View.VISIBLE);
            } else {
                bottomLayout.setVisibility(View.GONE);
            }
        } else {
            neck.setVisibility(View.GONE);
            counterText.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
        }
        // Buttons follow visibility, so no answer can be given while the neck is hidden.
        setButtonsEnabled(visible);
        // The clock value text is reset to "0" on every switch.
        chronoValueText.setText("0");
    }

    @Override
    public final void onBackPressed() {
        // Asks for confirmation before leaving. The dialog cannot be dismissed by tapping outside,
        // so one of its two buttons must be chosen.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String message = getString(R.string.jeu_quitter_question);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.global_choice_yes), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                JeuActivity activity = JeuActivity.this;
                // On yes: stops the countdown, clock and next-round timers, releases the sound
                // player and closes the screen without opening the end screen.
                CountDownTimer countdown = activity.countdownTimer;
                if (countdown != null) {
                    countdown.cancel();
                }
                CountDownTimer chrono = activity.chronoTimer;
                if (chrono != null) {
                    chrono.cancel();
                }
                CountDownTimer nextRound = activity.nextRoundTimer;
                if (nextRound != null) {
                    nextRound.cancel();
                }
                SoundPlayer player = activity.soundPlayer;
                if (player != null) {
                    player.release();
                }
                activity.finish();
            }
        });
        builder.setNegativeButton(getString(R.string.global_choice_cancel), new CancelDialogListener());
        builder.create().show();
    }

    /**
     * The order matters: gameParams must be set before anything reads it, the playlist before
     * resetChoices (chord choices read its current chord), resetChoices before setRoundVisible and
     * refreshUi (both use the buttons), and startCountdown last.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_jeu);
        context = getApplicationContext();
        settingsStore = new SettingsStore(context);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // The launching intent must carry this extra; otherwise getExtras() or params.ruleType
        // throws here.
        GameParams params = (GameParams) getIntent().getExtras().getSerializable("ParametreJeu");
        gameParams = params;
        int ruleType = params.ruleType;
        // The toolbar title names the rule; the challenge adds its size, taken from the count
        // matching the exercise kind.
        if (ruleType == 1) {
            title = getString(R.string.jeu_titre) + " : " + getString(R.string.regle_entrainement);
        } else if (ruleType == 2) {
            title = getString(R.string.jeu_titre) + " : " + getString(R.string.regle_chrono);
        } else if (ruleType == 3) {
            title = getString(R.string.jeu_titre) + " : " + getString(R.string.regle_survie);
        } else if (ruleType == 4) {
            int type = params.exerciseType;
            if (type == 1 || type == 2) {
                title = getString(R.string.jeu_titre) + " : " + getString(R.string.regle_defi) + " " + gameParams.noteChallengeCount;
            } else if (type == 3 || type == 4) {
                title = getString(R.string.jeu_titre) + " : " + getString(R.string.regle_defi) + " " + gameParams.chordChallengeCount;
            }
        }
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(true);
            bar.setTitle(title);
            bar.show();
        }
        GameSettings settings = settingsStore.load();
        settingsStore.save(settings);
        mirrored = settings.mirrored;
        // Large and extra-large screens.
        largeScreen = (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        showAlterations = false;
        survivalStartTimestamp = 0L;
        // Built before resetChoices, since the chord branch takes the expected chord from
        // playlist.source.
        playlist = new Playlist(context, gameParams, mirrored);
        modeCatalog = new ModeCatalog(mirrored);
        resetChoices(false);
        // The round stays hidden until startCountdown reveals it.
        setRoundVisible(false);
        // The volume keys control the game sound.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // Loads the sound set chosen by ModeCatalog; onResume runs the same guard after the player
        // was released.
        if (soundPlayer == null) {
            (soundPlayer = new SoundPlayer(context)).load(modeCatalog.soundSet);
        }
        refreshUi();
        Bundle screenBundle = new Bundle();
        // The key starts with an underscore, so names look like
        // "JeuActivity__LECTURENOTES_CHRONOMETRE3_C1_G2".
        screenBundle.putString("screen_name", "JeuActivity_" + buildStatsKey());
        screenBundle.putString("screen_class", "JeuActivity_" + buildStatsKey());
        firebaseAnalytics.logEvent("screen_view", screenBundle);
        AdConfig adConfig = new AdConfig(context);
        // The banner is added to jeu_basdepage, the same layout setRoundVisible shows and hides.
        if (adConfig.isAdEnabled()) {
            (adView = new AdView(this)).setAdUnitId(adConfig.bannerAdUnitId);
            adView.setAdSize(adConfig.getAdSize());
            ((LinearLayout) findViewById(R.id.jeu_basdepage)).addView(adView);
            adView.loadAd(adConfig.buildAdRequest());
        }
        startCountdown();
    }

    /**
     * Home acts like back, with the same confirmation. Items handled here return true; unknown ids
     * go to the superclass.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        if (item != null) {
            int itemId = item.getItemId();
            if (itemId != android.R.id.home) {
                switch (itemId) {
                    case R.id.action_aide: {
                        Intent intent = new Intent(context, AideActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                        break;
                    }
                    case R.id.action_settings:
                        startActivity(new Intent(context, ParametresActivity.class));
                        // startActivity returns before the settings screen appears, so this
                        // relabels with the current settings; new settings are read by refreshUi
                        // in onResume.
                        updateButtonLabels();
                        break;
                    case R.id.action_rejouer:
                        // Replay: note exercises replay the current item, chord exercises replay
                        // all items; nothing plays when sound is off or the player is released.
                        if (soundEnabled) {
                            SoundPlayer player = this.soundPlayer;
                            if (player != null) {
                                int type = gameParams.exerciseType;
                                if (type != 1 && type != 2) {
                                    if (type != 3 && type != 4) {
                                        break;
                                    }
                                    playAllNotes();
                                    break;
                                }
                                player.play(SoundPlayer.sampleFor(playlist.getCurrentItem().note), playlist.getCurrentItem().octave);
                            }
                        }
                        break;
                    case R.id.action_quitter: {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        String message = getString(R.string.jeu_terminer_question);
                        builder.setMessage(message);
                        builder.setCancelable(false);
                        builder.setPositiveButton(getString(R.string.global_choice_yes), new QuitConfirmListener(this));
                        builder.setNegativeButton(getString(R.string.global_choice_cancel), new CancelDialogListener());
                        builder.create().show();
                        break;
                    }
                    default:
                        return super.onOptionsItemSelected(item);
                }
            } else {
                onBackPressed();
            }
            handled = true;
        }
        return handled;
    }

    /**
     * Hides replay for exerciseType 1, and help for the timed, survival and challenge rules (2, 3,
     * 4).
     */
    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem playItem = menu.findItem(R.id.action_rejouer);
        MenuItem helpItem = menu.findItem(R.id.action_aide);
        if (gameParams.exerciseType == 1) {
            playItem.setEnabled(false);
            playItem.setVisible(false);
        }
        int ruleType = gameParams.ruleType;
        if (ruleType == 2 || ruleType == 3 || ruleType == 4) {
            helpItem.setEnabled(false);
            helpItem.setVisible(false);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Rebuilds what onPause released. resetChoices(false) keeps existing choices and buttons, and
     * refreshUi applies any changed settings.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (playlist == null) {
            playlist = new Playlist(context, gameParams, mirrored);
        }
        if (soundPlayer == null) {
            (soundPlayer = new SoundPlayer(context)).load(modeCatalog.soundSet);
        }
        AdView view = adView;
        if (view != null) {
            view.resume();
        }
        resetChoices(false);
        refreshUi();
    }

    /**
     * Enables or disables every answer button. In alteration mode, positions 2 and 6 stay disabled
     * and blank whatever enabled is, e.g. enabled true leaves five note buttons active.
     */
    public final void setButtonsEnabled(boolean enabled) {
        int type = gameParams.exerciseType;
        int i = 0;
        if (type != 1 && type != 2) {
            // buttonOrder is a permutation of the button indexes, so each chord button is reached
            // exactly once.
            if ((type == 3 || type == 4) && chords != null && buttonOrder != null && buttons != null) {
                for (; i < buttons.size(); i++) {
                    int intValue = buttonOrder.get(i).intValue();
                    if (intValue >= 0 && intValue < buttons.size()) {
                        buttons.get(intValue).setEnabled(enabled);
                    }
                }
            }
        } else {
            if (noteValues != null && buttonOrder != null && buttons != null) {
                for (; i < buttons.size(); i++) {
                    int intValue = buttonOrder.get(i).intValue();
                    if (intValue >= 0 && intValue < buttons.size()) {
                        if (showAlterations) {
                            switch (intValue) {
                                case 0:
                                case 1:
                                case 3:
                                case 4:
                                case 5:
                                    break;
                                case 2:
                                case 6:
                                    // No altered note between these degrees
                                    buttons.get(intValue).setEnabled(false);
                                    buttons.get(intValue).setText("");
                                    continue;
                                default:
                                    continue;
                            }
                        }
                        buttons.get(intValue).setEnabled(enabled);
                    }
                }
            }
            // The toggle follows the same state as the note buttons.
            notationToggle.setEnabled(enabled);
        }
    }

    /**
     * Builds one button per choice with its click listener. resetChoices must have filled
     * buttonOrder and the choice list and set buttons to an empty list. Each listener captures the
     * position buttonOrder.get(i) at build time.
     */
    public final void createButtons() {
        int type = gameParams.exerciseType;
        int i = 0;
        if (type != 1 && type != 2) {
            if (type == 3 || type == 4) {
                for (; i < chords.size(); i++) {
                    Button button = new Button(this);
                    int position = buttonOrder.get(i).intValue();
                    // A chord answer is judged against playlist.source.currentChord, not against
                    // the clicked position's index.
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View clicked) {
                            JeuActivity activity = JeuActivity.this;
                            Chord chosen = activity.chords.get(position);
                            Playlist playlist = activity.playlist;
                            if (playlist != null) {
                                GameParams params = activity.gameParams;
                                if (params != null) {
                                    SoundPlayer player = activity.soundPlayer;
                                    if (player != null) {
                                        int root = chosen.root;
                                        Chord expected = playlist.source.currentChord;
                                        int result;
                                        // Right only when both root and quality match the expected
                                        // chord.
                                        if (root == expected.root && chosen.quality == expected.quality) {
                                            playlist.rightAnswers++;
                                            result = 1;
                                        } else {
                                            playlist.wrongAnswers++;
                                            result = -1;
                                        }
                                        playlist.answerCount++;
                                        if (activity.soundEnabled) {
                                            // exerciseType 4 gives the configured success or error
                                            // sound; exerciseType 3 plays the chord's notes.
                                            if (params.exerciseType == 4) {
                                                if (result > 0) {
                                                    if (activity.playSuccessSound) {
                                                        player.playFeedback(true);
                                                    }
                                                } else if (activity.playErrorSound) {
                                                    player.playFeedback(false);
                                                }
                                            } else {
                                                activity.playAllNotes();
                                            }
                                        }
                                        if (activity.vibrationEnabled) {
                                            Vibrator vibrator = activity.vibrator;
                                            if (vibrator != null) {
                                                if (Build.VERSION.SDK_INT >= 26) {
                                                    vibrator.vibrate(VibrationEffects.shortPulse());
                                                } else {
                                                    vibrator.vibrate(50L);
                                                }
                                            }
                                        }
                                        Context context = activity.context;
                                        LabelFormatter formatter = new LabelFormatter(context, activity.notationMode);
                                        Chord answer = activity.playlist.source.currentChord;
                                        // Feedback names the expected chord as root name, a space
                                        // and the quality label for qualities 1 to 7; any other
                                        // quality leaves only the root and the space.
                                        if (answer != null) {
                                            StringBuilder builder = new StringBuilder().append(formatter.noteName(answer.root)).append(" ");
                                            String qualityName;
                                            switch (answer.quality) {
                                                case 1:
                                                    qualityName = context.getString(R.string.chord_maj);
                                                    break;
                                                case 2:
                                                    qualityName = context.getString(R.string.chord_min);
                                                    break;
                                                case 3:
                                                    qualityName = context.getString(R.string.chord_7);
                                                    break;
                                                case 4:
                                                    qualityName = context.getString(R.string.chord_maj7);
                                                    break;
                                                case 5:
                                                    qualityName = context.getString(R.string.chord_min7);
                                                    break;
                                                case 6:
                                                    qualityName = context.getString(R.string.chord_aug);
                                                    break;
                                                case 7:
                                                    qualityName = context.getString(R.string.chord_dim);
                                                    break;
                                                default:
                                                    qualityName = "";
                                                    break;
                                            }
                                            activity.feedbackMessage = builder.append(qualityName).toString();
                                        }
                                        activity.lastAnswerCorrect = result >= 0;
                                        // In exerciseType 4 every item of the chord is flagged
                                        // revealed once answered.
                                        if (activity.gameParams.exerciseType == 4) {
                                            ArrayList<Item> items = activity.playlist.items;
                                            if (items != null) {
                                                for (int k = 0; k < items.size(); k++) {
                                                    items.get(k).revealed = true;
                                                }
                                            }
                                        }
                                        GameParams current = activity.gameParams;
                                        int ruleType = current.ruleType;
                                        // ruleType 3 ends on the first wrong answer. ruleType 4
                                        // ends once answerCount reaches chordChallengeCount, or
                                        // noteChallengeCount for note exercises.
                                        if (ruleType != 3) {
                                            if (ruleType == 4) {
                                                int exerciseType = current.exerciseType;
                                                if (exerciseType != 1 && exerciseType != 2
                                                        ? (exerciseType == 3 || exerciseType == 4) && activity.playlist.answerCount >= current.chordChallengeCount
                                                        : activity.playlist.answerCount >= current.noteChallengeCount) {
                                                    activity.setRoundVisible(false);
                                                    activity.openEndScreen();
                                                }
                                            }
                                        } else if (result < 0) {
                                            activity.setRoundVisible(false);
                                            activity.openEndScreen();
                                        }
                                        // Every chord answer starts a new series, so
                                        // NextRoundTimer loads a new chord and rebuilds the
                                        // choices.
                                        activity.nextRound(true);
                                    }
                                }
                            }
                            // Runs even when the answer was ignored, as in handleAnswer.
                            activity.refreshUi();
                        }
                    });
                    buttons.add(button);
                }
            }
        } else {
            for (; i < noteValues.size(); i++) {
                Button button = new Button(this);
                int position = buttonOrder.get(i).intValue();
                View.OnClickListener listener;
                // In alteration mode the buttons answer the altered notes instead
                switch (position) {
                    case 0:
                        listener = new View.OnClickListener() {
                            @Override
                            public final void onClick(View clicked) {
                                JeuActivity activity = JeuActivity.this;
                                // Position 0 answers 2 with alterations on and noteValues[0] = 1
                                // with them off; likewise position 4 answers 9 or 8. Positions 2
                                // and 6 answer the same either way, but are disabled in alteration
                                // mode.
                                JeuActivity.handleAnswer(activity, activity.showAlterations ? 2 : activity.noteValues.get(position).intValue());
                            }
                        };
                        button.setOnClickListener(listener);
                        break;
                    case 1:
                        listener = new View.OnClickListener() {
                            @Override
                            public final void onClick(View clicked) {
                                JeuActivity activity = JeuActivity.this;
                                JeuActivity.handleAnswer(activity, activity.showAlterations ? 4 : activity.noteValues.get(position).intValue());
                            }
                        };
                        button.setOnClickListener(listener);
                        break;
                    case 2:
                        listener = new View.OnClickListener() {
                            @Override
                            public final void onClick(View clicked) {
                                JeuActivity activity = JeuActivity.this;
                                JeuActivity.handleAnswer(activity, activity.noteValues.get(position).intValue());
                            }
                        };
                        button.setOnClickListener(listener);
                        break;
                    case 3:
                        listener = new View.OnClickListener() {
                            @Override
                            public final void onClick(View clicked) {
                                JeuActivity activity = JeuActivity.this;
                                JeuActivity.handleAnswer(activity, activity.showAlterations ? 7 : activity.noteValues.get(position).intValue());
                            }
                        };
                        button.setOnClickListener(listener);
                        break;
                    case 4:
                        listener = new View.OnClickListener() {
                            @Override
                            public final void onClick(View clicked) {
                                JeuActivity activity = JeuActivity.this;
                                JeuActivity.handleAnswer(activity, activity.showAlterations ? 9 : activity.noteValues.get(position).intValue());
                            }
                        };
                        button.setOnClickListener(listener);
                        break;
                    case 5:
                        listener = new View.OnClickListener() {
                            @Override
                            public final void onClick(View clicked) {
                                JeuActivity activity = JeuActivity.this;
                                JeuActivity.handleAnswer(activity, activity.showAlterations ? 11 : activity.noteValues.get(position).intValue());
                            }
                        };
                        button.setOnClickListener(listener);
                        break;
                    case 6:
                        listener = new View.OnClickListener() {
                            @Override
                            public final void onClick(View clicked) {
                                JeuActivity activity = JeuActivity.this;
                                JeuActivity.handleAnswer(activity, activity.noteValues.get(position).intValue());
                            }
                        };
                        button.setOnClickListener(listener);
                        break;
                    default:
                        break;
                }
                buttons.add(button);
            }
            (notationToggle = new ToggleButton(this)).setTextOn(getString(R.string.jeu_alteration_on));
            notationToggle.setTextOff(getString(R.string.jeu_alteration_off));
            notationToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public final void onCheckedChanged(CompoundButton button, boolean checked) {
                    JeuActivity activity = JeuActivity.this;
                    // Stores the new state, relabels the buttons and enables all of them,
                    // including the two blank ones disabled again by setButtonsEnabled.
                    if (checked) {
                        activity.showAlterations = true;
                    } else {
                        activity.showAlterations = false;
                    }
                    activity.updateButtonLabels();
                    activity.setButtonsEnabled(true);
                }
            });
        }
    }

    /**
     * Writes the button texts from the current choices and notationMode. Chord button i gets the
     * chord at buttonOrder.get(i), the same one its click listener was built with.
     */
    public final void updateButtonLabels() {
        int type = gameParams.exerciseType;
        int i = 0;
        if (type != 1 && type != 2) {
            if ((type == 3 || type == 4) && chords != null && buttonOrder != null && buttons != null) {
                LabelFormatter formatter = new LabelFormatter(context, notationMode);
                for (; i < buttons.size(); i++) {
                    int intValue = buttonOrder.get(i).intValue();
                    if (intValue >= 0 && intValue < buttons.size()) {
                        TextView view = buttons.get(i);
                        StringBuilder builder = new StringBuilder().append(formatter.noteName(chords.get(intValue).root)).append(" ");
                        String qualityName;
                        switch (chords.get(intValue).quality) {
                            case 1:
                                qualityName = context.getString(R.string.chord_maj);
                                break;
                            case 2:
                                qualityName = context.getString(R.string.chord_min);
                                break;
                            case 3:
                                qualityName = context.getString(R.string.chord_7);
                                break;
                            case 4:
                                qualityName = context.getString(R.string.chord_maj7);
                                break;
                            case 5:
                                qualityName = context.getString(R.string.chord_min7);
                                break;
                            case 6:
                                qualityName = context.getString(R.string.chord_aug);
                                break;
                            case 7:
                                qualityName = context.getString(R.string.chord_dim);
                                break;
                            default:
                                qualityName = "";
                                break;
                        }
                        view.setText(builder.append(qualityName).toString());
                    }
                }
            }
        } else if (noteValues != null && buttonOrder != null && buttons != null) {
            LabelFormatter formatter = new LabelFormatter(context, notationMode);
            for (; i < buttons.size(); i++) {
                int intValue = buttonOrder.get(i).intValue();
                if (intValue >= 0 && intValue < buttons.size()) {
                    // With alterations on, positions 0, 1, 3, 4, 5 show the names of 2, 4, 7, 9,
                    // 11 and positions 2 and 6 are blanked.
                    if (showAlterations) {
                        TextView view;
                        String label;
                        switch (intValue) {
                            case 0:
                                view = buttons.get(intValue);
                                label = formatter.noteName(2);
                                break;
                            case 1:
                                view = buttons.get(intValue);
                                label = formatter.noteName(4);
                                break;
                            case 2:
                            case 6:
                                buttons.get(intValue).setText("");
                                continue;
                            case 3:
                                view = buttons.get(intValue);
                                label = formatter.noteName(7);
                                break;
                            case 4:
                                view = buttons.get(intValue);
                                label = formatter.noteName(9);
                                break;
                            case 5:
                                view = buttons.get(intValue);
                                label = formatter.noteName(11);
                                break;
                            default:
                                continue;
                        }
                        // Any slash in the name becomes a line break, fitting the two lines
                        // refreshUi allows each note button.
                        view.setText(label.replace("/", "\n"));
                    } else {
                        buttons.get(intValue).setText(formatter.noteName(noteValues.get(intValue).intValue()));
                    }
                }
            }
        }
    }

    /**
     * Builds the answer choices and buttons. With force false it returns when they already exist,
     * so onResume keeps them; note choices are never rebuilt once made, even with force true.
     */
    public final void resetChoices(boolean force) {
        int type = gameParams.exerciseType;
        int i = 1;
        ArrayList<Button> list;
        if (type != 1 && type != 2) {
            if (type != 3 && type != 4) {
                return;
            }
            ArrayList<Chord> currentChords = chords;
            if (currentChords != null && buttonOrder != null && buttons != null && !force) {
                return;
            }
            // Old lists are emptied before being replaced; the old buttons stay in the layout
            // until refreshUi removes all views.
            if (currentChords != null && buttonOrder != null && buttons != null) {
                currentChords.clear();
                buttonOrder.clear();
                buttons.clear();
            }
            buttonOrder = new ArrayList<>();
            chords = new ArrayList<>();
            buttonOrder.add(Integer.valueOf(0));
            // The expected chord always goes in at index 0 with position 0.
            chords.add(playlist.source.currentChord);
            // Three distinct wrong answers besides the expected chord
            while (i < 4) {
                Chord candidate = playlist.pickRandomSelection();
                if (!chords.contains(candidate)) {
                    buttonOrder.add(Integer.valueOf(i));
                    chords.add(candidate);
                    i++;
                }
            }
            // Shuffling the positions places the expected chord's button anywhere in the row.
            Collections.shuffle(buttonOrder);
            list = new ArrayList<>();
        } else {
            if (buttonOrder != null && noteValues != null && buttons != null) {
                return;
            }
            buttonOrder = new ArrayList<>();
            noteValues = new ArrayList<>();
            // Positions 0 to 6 get values 1, 3, 5, 6, 8, 10, 12. The alteration values 2, 4, 7, 9,
            // 11 fill the gaps after positions 0, 1, 3, 4, 5; there is no gap after 5 or after 12,
            // matching the two blanked positions 2 and 6.
            buttonOrder.add(Integer.valueOf(0));
            noteValues.add(Integer.valueOf(1));
            buttonOrder.add(Integer.valueOf(1));
            noteValues.add(Integer.valueOf(3));
            buttonOrder.add(Integer.valueOf(2));
            noteValues.add(Integer.valueOf(5));
            buttonOrder.add(Integer.valueOf(3));
            noteValues.add(Integer.valueOf(6));
            buttonOrder.add(Integer.valueOf(4));
            noteValues.add(Integer.valueOf(8));
            buttonOrder.add(Integer.valueOf(5));
            noteValues.add(Integer.valueOf(10));
            buttonOrder.add(Integer.valueOf(6));
            noteValues.add(Integer.valueOf(12));
            list = new ArrayList<>();
        }
        // A fresh empty list that createButtons fills.
        buttons = list;
        createButtons();
    }

    /**
     * Cancels the countdown and any earlier playback, then starts a one-second timer that keeps
     * the buttons disabled, plays the question halfway and enables the buttons at the end.
     */
    public final void startPlaybackTimer() {
        CountDownTimer countdown = this.countdownTimer;
        if (countdown != null) {
            countdown.cancel();
        }
        CountDownTimer playback = this.playbackTimer;
        if (playback != null) {
            playback.cancel();
        }
        (this.playbackTimer = new PlaybackTimer()).start();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_jeu, menu);
        return true;
    }

    @Override
    public final void onDestroy() {
        AdView view = adView;
        if (view != null) {
            view.destroy();
        }
        // Releasing the player and clearing the field lets onResume build a new one; onPause and
        // onStop use the same guard.
        SoundPlayer player = this.soundPlayer;
        if (player != null) {
            player.release();
            this.soundPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        AdView view = adView;
        if (view != null) {
            view.pause();
        }
        super.onPause();
        SoundPlayer player = this.soundPlayer;
        if (player != null) {
            player.release();
            this.soundPlayer = null;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
        SoundPlayer player = this.soundPlayer;
        if (player != null) {
            player.release();
            this.soundPlayer = null;
        }
    }

    /**
     * Delay before the next question, ticking every 50 ms. On a new series it reloads the playlist
     * and refreshes; then exerciseType 1 and 2 mark the current item as waiting (state 4, which
     * handleAnswer looks for). Listening exercises start playback, which later enables the
     * buttons; exerciseType 1 and 3 enable them directly.
     */
    public final class NextRoundTimer extends CountDownTimer {
        public final boolean newSeries;

        public NextRoundTimer(long millisInFuture, boolean newSeries) {
            super(millisInFuture, 50L);
            this.newSeries = newSeries;
        }

        @Override
        public final void onFinish() {
            JeuActivity activity = JeuActivity.this;
            if (newSeries) {
                int type = activity.gameParams.exerciseType;
                if (type != 1 && type != 2) {
                    if (type == 3 || type == 4) {
                        // Chords: a new expected chord is loaded, then resetChoices(true) rebuilds
                        // the four choices and their buttons around it.
                        activity.playlist.loadFromSource();
                        activity.resetChoices(true);
                    }
                } else {
                    // Notes: a new random playlist replaces the finished series.
                    activity.playlist.loadRandomPlaylist();
                }
                activity.refreshUi();
            }
            int type = activity.gameParams.exerciseType;
            if (type != 1) {
                if (type == 2) {
                    Playlist playlist = activity.playlist;
                    int index = playlist.currentIndex;
                    // The current item, index 0 after a wrap, becomes the one waiting for an
                    // answer.
                    playlist.items.get(index).state = 4;
                    activity.startPlaybackTimer();
                    return;
                }
                if (type != 3) {
                    if (type != 4) {
                        return;
                    }
                    activity.startPlaybackTimer();
                    return;
                }
            } else {
                Playlist playlist = activity.playlist;
                int index = playlist.currentIndex;
                playlist.items.get(index).state = 4;
            }
            activity.setButtonsEnabled(true);
        }

        @Override
        public final void onTick(long millisUntilFinished) {
            // Each tick keeps the buttons disabled so no answer lands during the delay.
            JeuActivity.this.setButtonsEnabled(false);
        }
    }

    /**
     * Plays the question once in the middle of a 1000 ms window with 100 ms ticks, keeping the
     * buttons disabled until it finishes.
     */
    public final class PlaybackTimer extends CountDownTimer {
        public PlaybackTimer() {
            super(1000L, 100L);
        }

        @Override
        public final void onFinish() {
            // Buttons are enabled only after the question had its chance to play.
            JeuActivity.this.setButtonsEnabled(true);
        }

        @Override
        public final void onTick(long millisUntilFinished) {
            JeuActivity activity = JeuActivity.this;
            activity.setButtonsEnabled(false);
            // Play the question halfway through the timer
            if (millisUntilFinished >= 500L && millisUntilFinished < 600L && activity.soundEnabled) {
                Item item = activity.playlist.getCurrentItem();
                SoundPlayer player = activity.soundPlayer;
                if (player != null) {
                    int type = activity.gameParams.exerciseType;
                    if (type != 2) {
                        if (type == 4) {
                            activity.playAllNotes();
                        }
                    } else if (item != null) {
                        player.play(SoundPlayer.sampleFor(item.note), item.octave);
                    }
                }
            }
        }
    }
}
