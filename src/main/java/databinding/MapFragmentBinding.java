/*
 * Inflates the map_fragment layout and looks up each view that has an id once, keeping them in
 * final fields so callers need no repeated findViewById calls.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import com.zalrelio.weather.app.R;

/**
 * View binding of layout map_fragment (the build has no binding generator): one field per view
 * with an id, named after it.
 */
public final class MapFragmentBinding {
    private final View rootView;
    public final TextView buttonCsprec;
    public final TextView buttonRadar;
    public final TextView buttonSat;
    public final TextView copyrights;
    public final TextView infoBanner;
    public final ImageButton playStop;
    public final ProgressBar progressBar;
    public final View progressContainer;
    public final TextView progressVal;
    public final SeekBar seekBar;

    /**
     * Runs only after inflation. findViewById returns null for an id the layout lacks, and no
     * check is made here.
     */
    private MapFragmentBinding(View rootView) {
        this.rootView = rootView;
        buttonCsprec = rootView.findViewById(R.id.button_csprec);
        buttonRadar = rootView.findViewById(R.id.button_radar);
        buttonSat = rootView.findViewById(R.id.button_sat);
        copyrights = rootView.findViewById(R.id.copyrights);
        infoBanner = rootView.findViewById(R.id.info_banner);
        playStop = rootView.findViewById(R.id.play_stop);
        progressBar = rootView.findViewById(R.id.progress_bar);
        progressContainer = rootView.findViewById(R.id.progress_container);
        progressVal = rootView.findViewById(R.id.progress_val);
        seekBar = rootView.findViewById(R.id.seek_bar);
    }

    public View getRoot() {
        return rootView;
    }

    public static MapFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false and adds the root by hand afterwards, so parent
        // still supplies the layout params. When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.map_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Each call builds a new binding over a new view tree, so two calls give two independent
        // sets of views.
        return new MapFragmentBinding(root);
    }
}
