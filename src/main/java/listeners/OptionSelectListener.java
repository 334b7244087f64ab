/*
 * Single-method callback that carries the picked option as a plain int.
 */
package listeners;

/** Receives the index picked in a ChoiceDialogFragment. */
public interface OptionSelectListener {
    void onOptionSelected(int option);
}
