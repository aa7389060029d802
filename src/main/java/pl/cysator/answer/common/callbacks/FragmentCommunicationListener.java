package pl.cysator.answer.common.callbacks;

import android.os.Bundle;

import pl.cysator.answer.common.FragmentActions;

/**
 * Lets a fragment ask its host (container fragment or activity) to act. The bundle carries the
 * action's arguments and may be null.
 */
public interface FragmentCommunicationListener {

    void onFragmentAction(FragmentActions action, Bundle bundle);
}
