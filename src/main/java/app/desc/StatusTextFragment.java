/*
 * Fragment that inflates fragment_status and shows the string read from g under the key "text";
 * DescScreen.showPage builds a Bundle with that key and passes it to e() before each transaction.
 */
package app.desc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import privaza.marathistatus.R;

public class StatusTextFragment extends Fragment {

    @Override
    public View a(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        View rootView = inflater.inflate(R.layout.fragment_status, null);
        TextView descText = rootView.findViewById(R.id.desc_txt_text);
        String text = g.getString("text");
        descText.setText(text);
        return rootView;
    }
}
