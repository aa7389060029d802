package pl.cysator.answer.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import pl.cysator.answer.common.DashboardAction;
import pl.cysator.answer.common.callbacks.FragmentCommunicationListener;

/**
 * Base for screens shown as fragments: inflates getLayout, binds the views of the subclass and
 * passes requests to the host through fragmentCommunicationListener.
 */
public abstract class BaseFragment extends Fragment {

    protected FragmentCommunicationListener fragmentCommunicationListener;

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayout(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public void setFragmentCommunicationListener(FragmentCommunicationListener listener) {
        this.fragmentCommunicationListener = listener;
    }

    /**
     * Returns true when the fragment handled the back press itself.
     */
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Called when something shown by the dashboard changed; does nothing by default.
     */
    public void reloadView(DashboardAction action) {
    }

    @LayoutRes
    protected abstract int getLayout();
}
