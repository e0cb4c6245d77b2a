// Stand-in for the Mojito image viewer's image fragment, under the name the app uses (Mojito is not served here).
package preview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import net.mikaelzero.mojito.MojitoView;

/** One image of the viewer, shown in a MojitoView. */
public class ImagePreviewFragment extends Fragment {
    /** The fragment's views while it has them. */
    public Binding binding;

    public static ImagePreviewFragment newInstance(String url) {
        ImagePreviewFragment fragment = new ImagePreviewFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MojitoView view = new MojitoView(requireContext());
        view.show(requireArguments().getString("url"));
        binding = new Binding(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /** Ends the viewer. */
    public void finishPreview() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /** The fragment's views. */
    public static final class Binding {
        public final View mojitoView;

        Binding(View mojitoView) {
            this.mojitoView = mojitoView;
        }
    }
}
