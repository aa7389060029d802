/*
 * Keeps a typed snapshot of view state while a fragment's view is destroyed and recreated.
 * onDestroyView asks the subclass for its state, and the next onViewCreated passes it back through
 * the three-argument hook. The state lives only in a field, not in the Bundle, so it survives
 * back-stack view teardown but not a new fragment instance.
 */
package pl.cysator.answer.common.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

public abstract class SavedStateFragment<T> extends BaseFragment {
    private T savedState;
    private boolean destroyed = false;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        onViewCreated(view, savedInstanceState, savedState);
    }

    @Override
    public void onDestroyView() {
        // The state is captured before super.onDestroyView while the views still exist. Setting
        // destroyed makes isRecreated true on the next view creation, whereas on first creation
        // savedState is null.
        destroyed = true;
        savedState = onSaveViewState();
        super.onDestroyView();
    }

    protected boolean isRecreated() {
        return destroyed;
    }

    protected T onSaveViewState() {
        return null;
    }

    protected void onViewCreated(View view, @Nullable Bundle savedInstanceState, T savedState) {

    }
}
