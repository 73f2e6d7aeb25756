// Stand-in for stfalcon's UniversalPickerDialog, written from this app's calls: only its pick listener, which the app implements.
package stfalcon.universalpickerdialog;

public class UniversalPickerDialog {
    public interface OnPickListener {
        void onPick(int[] selectedValues, int key);
    }
}
