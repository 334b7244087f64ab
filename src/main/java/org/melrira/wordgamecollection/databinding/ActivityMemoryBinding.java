/*
 * Binds the activity_memory layout to typed fields, so callers reach its buttons, texts and
 * containers without doing their own lookups. Either inflate overload builds the view tree and
 * passes its root to bind. bind looks up each required child by id, casts it and hands all of them
 * to the private constructor. A binding is therefore only created when every required view is
 * present, and the first absent id aborts bind with a NullPointerException naming that id.
 * Instances hold only final references and keep no other state.
 */
package org.melrira.wordgamecollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.melrira.wordgamecollection.free.R;

/**
 * Holds one reference per view with an id, plus the root; the fields are final and public, so the
 * set of views is fixed once bind succeeds.
 */
public final class ActivityMemoryBinding implements ViewBinding {
  /**
   * The view the layout was inflated to; bind casts it to LinearLayout, so a layout with another
   * top-level type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button checkAll;

  @NonNull
  public final Button giveUpAll;

  @NonNull
  public final Button newGameAll;

  /**
   * Kept as plain View, so no cast is applied and any view type with this id is accepted;
   * wordListAll is handled the same way.
   */
  @NonNull
  public final View oddOneOutWordList;

  @NonNull
  public final TextView oooCorrectMessage;

  @NonNull
  public final Button oooGiveUp;

  @NonNull
  public final TextView oooIncorrectMessage;

  @NonNull
  public final Button oooNewGame;

  @NonNull
  public final LinearLayout preQuestion;

  @NonNull
  public final TextView preQuestionText;

  @NonNull
  public final LinearLayout question;

  @NonNull
  public final LinearLayout questionAll;

  @NonNull
  public final LinearLayout questionOddOneOut;

  @NonNull
  public final LinearLayout questionSubject;

  @NonNull
  public final TextView result;

  @NonNull
  public final Button start;

  @NonNull
  public final LinearLayout wordList;

  @NonNull
  public final View wordListAll;

  /**
   * Private, so bind is the only way to create a binding; it stores the arguments as given and
   * relies on bind to have checked each one.
   */
  private ActivityMemoryBinding(@NonNull LinearLayout rootView, @NonNull Button checkAll,
      @NonNull Button giveUpAll, @NonNull Button newGameAll, @NonNull View oddOneOutWordList,
      @NonNull TextView oooCorrectMessage, @NonNull Button oooGiveUp,
      @NonNull TextView oooIncorrectMessage, @NonNull Button oooNewGame,
      @NonNull LinearLayout preQuestion, @NonNull TextView preQuestionText,
      @NonNull LinearLayout question, @NonNull LinearLayout questionAll,
      @NonNull LinearLayout questionOddOneOut, @NonNull LinearLayout questionSubject,
      @NonNull TextView result, @NonNull Button start, @NonNull LinearLayout wordList,
      @NonNull View wordListAll) {
    this.rootView = rootView;
    this.checkAll = checkAll;
    this.giveUpAll = giveUpAll;
    this.newGameAll = newGameAll;
    this.oddOneOutWordList = oddOneOutWordList;
    this.oooCorrectMessage = oooCorrectMessage;
    this.oooGiveUp = oooGiveUp;
    this.oooIncorrectMessage = oooIncorrectMessage;
    this.oooNewGame = oooNewGame;
    this.preQuestion = preQuestion;
    this.preQuestionText = preQuestionText;
    this.question = question;
    this.questionAll = questionAll;
    this.questionOddOneOut = questionOddOneOut;
    this.questionSubject = questionSubject;
    this.result = result;
    this.start = start;
    this.wordList = wordList;
    this.wordListAll = wordListAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the top-level LinearLayout, which callers pass on, for example, to an activity's
    // setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityMemoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout's own root
    // rather than the parent; parent is still passed so the root's layout params are resolved
    // against it.
    View root = inflater.inflate(R.layout.activity_memory, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemoryBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each lookup that returns null breaks out with id still set to the view just sought, so the
    // throw below runs only on failure and success returns from inside the block. Lookups run in a
    // fixed order, so when several views are absent only the first is reported.
    missingId: {
      id = R.id.checkAll;
      // If a view with this id exists but is not a Button, the cast throws ClassCastException
      // instead of the missing-view error; every typed lookup below behaves the same way.
      Button checkAll = (Button) ViewBindings.findChildViewById(rootView, id);
      if (checkAll == null) {
        break missingId;
      }

      id = R.id.giveUpAll;
      Button giveUpAll = (Button) ViewBindings.findChildViewById(rootView, id);
      if (giveUpAll == null) {
        break missingId;
      }

      id = R.id.newGameAll;
      Button newGameAll = (Button) ViewBindings.findChildViewById(rootView, id);
      if (newGameAll == null) {
        break missingId;
      }

      id = R.id.oddOneOutWordList;
      View oddOneOutWordList = ViewBindings.findChildViewById(rootView, id);
      if (oddOneOutWordList == null) {
        break missingId;
      }

      id = R.id.oooCorrectMessage;
      TextView oooCorrectMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (oooCorrectMessage == null) {
        break missingId;
      }

      id = R.id.oooGiveUp;
      Button oooGiveUp = (Button) ViewBindings.findChildViewById(rootView, id);
      if (oooGiveUp == null) {
        break missingId;
      }

      id = R.id.oooIncorrectMessage;
      TextView oooIncorrectMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (oooIncorrectMessage == null) {
        break missingId;
      }

      id = R.id.oooNewGame;
      Button oooNewGame = (Button) ViewBindings.findChildViewById(rootView, id);
      if (oooNewGame == null) {
        break missingId;
      }

      id = R.id.preQuestion;
      LinearLayout preQuestion = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (preQuestion == null) {
        break missingId;
      }

      id = R.id.preQuestionText;
      TextView preQuestionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (preQuestionText == null) {
        break missingId;
      }

      id = R.id.question;
      LinearLayout question = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.questionAll;
      LinearLayout questionAll = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (questionAll == null) {
        break missingId;
      }

      id = R.id.questionOddOneOut;
      LinearLayout questionOddOneOut = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (questionOddOneOut == null) {
        break missingId;
      }

      id = R.id.questionSubject;
      LinearLayout questionSubject = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (questionSubject == null) {
        break missingId;
      }

      id = R.id.result;
      TextView result = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      id = R.id.start;
      Button start = (Button) ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.wordList;
      LinearLayout wordList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (wordList == null) {
        break missingId;
      }

      id = R.id.wordListAll;
      View wordListAll = ViewBindings.findChildViewById(rootView, id);
      if (wordListAll == null) {
        break missingId;
      }

      // Reached only when all 18 lookups found a view; rootView is cast here, after the children,
      // so a root of the wrong type fails last.
      return new ActivityMemoryBinding((LinearLayout) rootView, checkAll, giveUpAll, newGameAll,
          oddOneOutWordList, oooCorrectMessage, oooGiveUp, oooIncorrectMessage, oooNewGame,
          preQuestion, preQuestionText, question, questionAll, questionOddOneOut, questionSubject,
          result, start, wordList, wordListAll);
    }
    // getResourceName turns the failing id into a name of the form package:id/entry. For example,
    // if preQuestion is absent, the lookups for checkAll through oooNewGame succeed, id holds
    // R.id.preQuestion at the break, and the message ends in id/preQuestion.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
