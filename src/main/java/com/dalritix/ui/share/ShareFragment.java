/*
 * Puts the text held by its view model into one TextView and rewrites it each time that value
 * changes.
 */
package com.dalritix.ui.share;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.dalritix.R;

/**
 * Shows the text that ShareViewModel holds.
 */
public class ShareFragment extends Fragment {

    private ShareViewModel shareViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Scoping the view model to this fragment keeps its value across recreation of the
        // fragment's view.
        shareViewModel = new ViewModelProvider(this).get(ShareViewModel.class);
        View root = inflater.inflate(R.layout.fragment_text, container, false);
        final TextView textView = root.findViewById(R.id.text);
        // Observing through the view's lifecycle ends delivery when the view is destroyed, so the
        // captured TextView is never stale.
        shareViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                textView.setText(s);
            }
        });
        return root;
    }
}
