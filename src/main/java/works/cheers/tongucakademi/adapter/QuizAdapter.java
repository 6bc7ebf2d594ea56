/*
 * Provides quiz cards, each a question with four answers, as views for a swipeable card stack.
 * getView inflates or reuses the quiz layout, fills in the text and clears any old marks. It also
 * connects each answer tap to onAnswered, which marks the tapped answer right or wrong and reports
 * the result to the AnswerListener. A hint icon opens a dialog when the quiz has a hint. addCard
 * appends to the same list the adapter was given and refreshes the stack.
 */
package works.cheers.tongucakademi.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

import works.cheers.tongucakademi.R;
import works.cheers.tongucakademi.data.model.Quiz;

/**
 * Tinder Cards için Quiz Adapter
 */
public class QuizAdapter extends BaseAdapter {

    private final LayoutInflater layoutInflater;
    /**
     * The list passed in is kept and changed by addCard, so it must be modifiable; getCount treats
     * null as empty, but the other methods index it directly.
     */
    private final List<Quiz>     cards;
    /**
     * Used to build the hint dialog and resolve its colours.
     */
    private final Context        context;
    private final AnswerListener answerListener;

    public QuizAdapter(final List<Quiz> cards, final Context context, final AnswerListener listener,
                       final LayoutInflater layoutInflater) {
        this.cards = cards;
        this.context = context;
        answerListener = listener;
        this.layoutInflater = layoutInflater;
    }

    @Override
    public int getCount() {
        return cards == null ? 0 : cards.size();
    }

    @Override
    public Object getItem(final int position) {
        return cards.get(position);
    }

    @Override
    public long getItemId(final int position) {
        // The id is the position; addCard only appends, so existing cards keep their ids.
        return position;
    }

    @Override
    public View getView(final int position, final View view, final ViewGroup viewGroup) {
        View        v     = view;

        // A passed-in view is reused; its child views are looked up again on every call.
        if (v == null) {
            v = layoutInflater.inflate(R.layout.tinder_quiz, viewGroup, false);
        }
        final Quiz      card     = cards.get(position);
        final TextView  question = (TextView) v.findViewById(R.id.tv_question);
        final ImageView hint     = (ImageView) v.findViewById(R.id.iv_hint);
        final TextView  answerA  = (TextView) v.findViewById(R.id.tv_answer_a);
        final TextView  answerB  = (TextView) v.findViewById(R.id.tv_answer_b);
        final TextView  answerC  = (TextView) v.findViewById(R.id.tv_answer_c);
        final TextView  answerD  = (TextView) v.findViewById(R.id.tv_answer_d);
        //set view
        question.setText(card.getQuizQuestion());
        answerA.setText(card.getQuizA());
        answerB.setText(card.getQuizB());
        answerC.setText(card.getQuizC());
        answerD.setText(card.getQuizD());
        // A reused view may still show the right/wrong mark of the card it showed before.
        for (TextView answer : new TextView[]{answerA, answerB, answerC, answerD}) {
            // Resource id 0 removes the compound drawables and the background.
            answer.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            answer.setBackgroundResource(0);
        }

        // An answer counts as correct when its text equals the right-answer string, so two options
        // with the same text would both count as right.
        answerA.setOnClickListener(clicked -> onAnswered(answerA, card.getQuizRightAnswer()
                                                                    .equals(card.getQuizA())));
        answerB.setOnClickListener(clicked -> onAnswered(answerB, card.getQuizRightAnswer()
                                                                    .equals(card.getQuizB())));
        answerC.setOnClickListener(clicked -> onAnswered(answerC, card.getQuizRightAnswer()
                                                                    .equals(card.getQuizC())));
        answerD.setOnClickListener(clicked -> onAnswered(answerD, card.getQuizRightAnswer()
                                                                    .equals(card.getQuizD())));
        // A null or empty hint hides the icon; the click listener is only set when the hint is
        // shown.
        if (card.getQuizHint() == null || card.getQuizHint().isEmpty()){
            hint.setVisibility(View.GONE);
        } else {
            hint.setVisibility(View.VISIBLE);
            hint.setOnClickListener(clicked -> showHint(card.getQuizHint()));
        }

        return v;
    }

    /**
     * Every tap marks the answer and calls the listener, so repeated taps on one card report more
     * than once.
     */
    private void onAnswered(final TextView answer, final boolean correct) {
        if (!correct) {
            answer.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_wrong_off, 0, 0, 0);
            answer.setBackgroundResource(R.drawable.wrong_answer_background);
        } else {
            answer.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_right_off, 0, 0, 0);
            answer.setBackgroundResource(R.drawable.correct_answer_background);
        }
        answerListener.onAnswered(correct);
    }

    /**
     * Opens a dialog with the logo, an accent-coloured title and the hint text, closed by an OK
     * button.
     */
    private void showHint(final String text) {
        new MaterialDialog.Builder(context).iconRes(R.drawable.main_logo)
                                           .limitIconToDefaultSize()
                                           .title(R.string.hint)
                                           .titleColor(ContextCompat.getColor(context, R.color.colorAccent))
                                           .content(text)
                                           .contentColor(ContextCompat.getColor(context, R.color.black))
                                           .positiveText(R.string.button_ok)
                                           .build()
                                           .show();
    }

    /**
     * Notifying after the append makes the stack redraw with the new card at the end.
     */
    public void addCard(final Quiz newCard) {
        cards.add(newCard);
        notifyDataSetChanged();
    }

    /**
     * Receives whether each tapped answer was correct.
     */
    public interface AnswerListener {
        void onAnswered(final boolean correct);
    }
}
