/*
 * Looks up the question screen's views in an inflated layout, stores them in the fragment's
 * fields, and sends clicks on its two next buttons to the fragment's onNextClicked. The
 * constructor does every lookup at once against the source view, so it must run after that layout
 * exists. unbind reverses this by nulling the fragment's fields and detaching both listeners, and
 * it may run only once per binding.
 */
package seldara.models.gostudy.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltaren.R;

public class QuestionnaireQuestionFragment_ViewBinding implements Unbinder {
  private QuestionnaireQuestionFragment target;

  /**
   * btnNextView and btnNext1View keep the two clickable views so that unbind can detach their
   * listeners even after the matching fragment fields have been nulled.
   */
  private View btnNextView;

  private View btnNext1View;

  public QuestionnaireQuestionFragment_ViewBinding(final QuestionnaireQuestionFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type. When that
    // happens, the fields assigned and the listeners attached so far stay in place, and no binding
    // is returned to undo them.
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.tvQuestionStem = Utils.findRequiredViewAsType(source, R.id.tvQuestionStem, "field 'tvQuestionStem'", TextView.class);
    target.llImages = Utils.findRequiredViewAsType(source, R.id.llImages, "field 'llImages'", LinearLayout.class);
    target.llChoices = Utils.findRequiredViewAsType(source, R.id.llChoices, "field 'llChoices'", LinearLayout.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tvTotalNum, "field 'tvTotalNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onNextClicked'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    btnNextView = view;
    // The debouncing listener drops a click that arrives while another debounced click is still
    // pending on the main thread, so a fast double tap calls onNextClicked once. The anonymous
    // class captures target, which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClicked();
      }
    });
    target.typeChoice = Utils.findRequiredViewAsType(source, R.id.typeChoice, "field 'typeChoice'", ConstraintLayout.class);
    target.tvShortAnswerStem = Utils.findRequiredViewAsType(source, R.id.tvShortAnswerStem, "field 'tvShortAnswerStem'", TextView.class);
    target.etShortAnswerContent = Utils.findRequiredViewAsType(source, R.id.etShortAnswerContent, "field 'etShortAnswerContent'", EditText.class);
    // btnNext1 feeds the same no-argument onNextClicked as btnNext, so nothing in the call tells
    // the fragment which button was pressed.
    view = Utils.findRequiredView(source, R.id.btnNext1, "field 'btnNext1' and method 'onNextClicked'");
    target.btnNext1 = Utils.castView(view, R.id.btnNext1, "field 'btnNext1'", Button.class);
    btnNext1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClicked();
      }
    });
    target.typeShortAnswer = Utils.findRequiredViewAsType(source, R.id.typeShortAnswer, "field 'typeShortAnswer'", ConstraintLayout.class);
    target.llImagesInSA = Utils.findRequiredViewAsType(source, R.id.llImagesInSA, "field 'llImagesInSA'", LinearLayout.class);
    target.tvTotalNumInSA = Utils.findRequiredViewAsType(source, R.id.tvTotalNumInSA, "field 'tvTotalNumInSA'", TextView.class);
  }

  @Override
  public void unbind() {
    QuestionnaireQuestionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.description = null;
    target.tvQuestionStem = null;
    target.llImages = null;
    target.llChoices = null;
    target.tvTotalNum = null;
    target.btnNext = null;
    target.typeChoice = null;
    target.tvShortAnswerStem = null;
    target.etShortAnswerContent = null;
    target.btnNext1 = null;
    target.typeShortAnswer = null;
    target.llImagesInSA = null;
    target.tvTotalNumInSA = null;

    // Removing each listener drops the captured fragment from the view, so a view that outlives
    // the layout does not keep the fragment reachable.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnNext1View.setOnClickListener(null);
    btnNext1View = null;
  }
}
