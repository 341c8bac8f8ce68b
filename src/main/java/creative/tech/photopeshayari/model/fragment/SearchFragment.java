package creative.tech.photopeshayari.model.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import creative.tech.photopeshayari.R;
import creative.tech.photopeshayari.widget.KeyboardButton;

/**
 * Hindi keyboard. Its keys write into the hosting screen's et_hinditext, which is also kept in
 * the static mEt so the screen's done button can read it.
 */
public class SearchFragment extends Fragment {

    public static EditText mEt;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The hosting activity's layout must contain et_hinditext. Otherwise mEt is null and the
        // first key press throws.
        mEt = getActivity().findViewById(R.id.et_hinditext);
        View.OnClickListener keyListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String key = ((KeyboardButton) view).getText().toString();
                // The selection can run backwards, so start and end are put in order before
                // editing.
                int start = Math.min(mEt.getSelectionStart(), mEt.getSelectionEnd());
                int end = Math.max(mEt.getSelectionStart(), mEt.getSelectionEnd());
                // "Del" and "Space" are labels that act as commands. Any other label is inserted
                // as it is, replacing the selection.
                if (key.equals("Del")) {
                    // Deletes the selection, or the character before the cursor.
                    if (start == end && start > 0) {
                        // With the cursor at 0 and no selection, delete(0, 0) removes nothing.
                        start--;
                    }
                    mEt.getText().delete(start, end);
                } else {
                    mEt.getText().replace(start, end, key.equals("Space") ? " " : key);
                }
            }
        };
        LinearLayout keyboard = new LinearLayout(getActivity());
        keyboard.setOrientation(LinearLayout.VERTICAL);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Each row is one string of keys separated by spaces; its keys share the screen width.
        for (String row : getResources().getStringArray(R.array.hindi_keyboard_rows)) {
            // Two spaces in a row would give an empty key and so a blank button.
            String[] keys = row.split(" ");
            LinearLayout rowLayout = new LinearLayout(getActivity());
            for (String key : keys) {
                KeyboardButton button = new KeyboardButton(getActivity());
                button.setText(key);
                button.setTextColor(Color.BLACK);
                // The share is rounded down: 1080 px over 11 keys gives 98 px each, leaving 2 px.
                button.setLayoutParams(screenWidth / keys.length, 1);
                button.setOnClickListener(keyListener);
                rowLayout.addView(button);
            }
            keyboard.addView(rowLayout);
        }
        // The ScrollView lets a keyboard taller than the space given be scrolled.
        ScrollView scrollView = new ScrollView(getActivity());
        scrollView.addView(keyboard);
        return scrollView;
    }
}
