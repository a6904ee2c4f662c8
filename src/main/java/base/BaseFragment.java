package base;

import androidx.fragment.app.Fragment;

/** Common superclass of the Photos screens. */
public abstract class BaseFragment extends Fragment {
}
